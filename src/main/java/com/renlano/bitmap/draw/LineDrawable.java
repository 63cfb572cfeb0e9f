/*
 * Draws a fixed line with a paint of a single colour. The private constructor leaves
 * horizontalLine as the only factory.
 */
package com.renlano.bitmap.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class LineDrawable implements Drawable {
	private float startX, startY, endX, endY;
	private Paint paint;
	
	private LineDrawable(final float startX, final float startY, final float endX, final float endY, final int color) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		
		paint = new Paint();
		paint.setColor(color);
	}
	
	public static Drawable horizontalLine(final float width, final float y, final int color) {
		// The line runs from x 0 to the given width at height y; for example, horizontalLine(128,
		// 20, c) draws from (0,20) to (128,20).
		return new LineDrawable(0, y, width, y, color);
	}
	
	@Override
	public void draw(int frameCount,Canvas canvas) {
		canvas.drawLine(startX, startY, endX, endY, paint);
	}
}
