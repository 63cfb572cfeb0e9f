/*
 * Holds the shared state for drawables placed at an offset: an optional per-frame matrix
 * transform, the x and y offset, and a matrix that subclasses reset on each draw.
 */
package com.renlano.bitmap.draw;

import android.graphics.Matrix;

import com.renlano.bitmap.transform.IMatrixTransform;

public abstract class BaseDrawable implements Drawable {
	protected final IMatrixTransform source; 
	protected final float x, y;
	
	protected final Matrix matrix = new Matrix();
	
	public BaseDrawable(final IMatrixTransform transform, final float offsetX,final float offsetY) {
		this.source = transform;
		this.x = offsetX;
		this.y = offsetY;
	}
}
