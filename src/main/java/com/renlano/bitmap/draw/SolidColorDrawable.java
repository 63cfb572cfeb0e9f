/*
 * Fills the whole canvas, within its clip, with one ARGB colour on every frame and ignores the
 * frame count. BLACK and WHITE are shared opaque instances whose paint is not changed after
 * construction.
 */
package com.renlano.bitmap.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class SolidColorDrawable implements Drawable {
	public final static Drawable BLACK = new SolidColorDrawable(0xff, 0, 0 ,0);
	public final static Drawable WHITE = new SolidColorDrawable(0xff, 0xff, 0xff ,0xff);
	
	private final Paint paint = new Paint();
	
	public SolidColorDrawable(int a, int r, int g, int b) {
		paint.setARGB(a, r, g, b);
	}
	
	@Override
	public void draw(int frameCount, Canvas canvas) {
		canvas.drawPaint(paint);
	}
}
