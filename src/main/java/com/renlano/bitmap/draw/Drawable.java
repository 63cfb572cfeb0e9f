/*
 * Anything that draws onto a canvas, given the frame count so it can animate.
 */
package com.renlano.bitmap.draw;

import android.graphics.Canvas;

public interface Drawable {
	public void draw(int frameCount, Canvas canvas);
}
