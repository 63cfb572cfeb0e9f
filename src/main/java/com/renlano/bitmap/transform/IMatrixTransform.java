/*
 * Contract for code that modifies a Matrix for a given frame number.
 */
package com.renlano.bitmap.transform;

import android.graphics.Matrix;

public interface IMatrixTransform {
    public void transform(Matrix m, int frame);
}
