package com.renlano.b.matrix;

import android.graphics.Matrix;

/**
 * Implementations adjust the given matrix for the given frame index.
 */
public interface MatrixTransform {
    public void transform(Matrix m, int frame);
}
