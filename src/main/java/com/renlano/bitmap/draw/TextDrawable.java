/*
 * Draws a string at a baseline position, either directly or through a matrix that an
 * IMatrixTransform updates from the frame count. The static helpers measure the text with the same
 * paint that will draw it, then shift x to center or right-align the text within a given width. A
 * null paint is replaced by a white, anti-aliased default.
 */
package com.renlano.bitmap.draw;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.renlano.bitmap.transform.IMatrixTransform;

public final class TextDrawable extends BaseDrawable {

	private final Matrix canvasMatrix = new Matrix();
	
	private final String text;
	private final Paint paint;
	
	public TextDrawable(final String text, final float x, final float y, final Paint paint, IMatrixTransform transform) {
		super(transform, x, y);
		this.text = text;
		this.paint = paint == null ? createDefaultPaint() : paint;
	}
	
	/**
	 * Sums the per-character widths from getTextWidths; an empty string gives 0.
	 */
	public static float measureText(final String text, final Paint paint) {
		float widthBuffer[] = new float[text.length()];
		paint.getTextWidths(text, widthBuffer);
		float width = 0;
		for (float f : widthBuffer) {
			width += f;
		}
		return width;
	}
	
	private static Paint createDefaultPaint() {
		Paint paint = new Paint();
		paint.setDither(true);
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
		paint.setARGB(0xff, 0xff, 0xff, 0xff);
		return paint;
	}
	
	public static Drawable centeredText(final String text, final float width, final float x, final float y, final Paint paint, final IMatrixTransform transform) {
		Paint textPaint = paint == null ? createDefaultPaint() : paint;
		
		float textWidth = measureText(text, textPaint);
		// For example, a width of 128 and a text width of 40 place the text at x + 44.
		return new TextDrawable(text, x + (width - textWidth) / 2, y, textPaint, transform);
	}

	public static Drawable rightAlignedText(final String text, final float width, final float x, final float y, final Paint paint, final IMatrixTransform transform) {
		Paint textPaint = paint == null ? createDefaultPaint() : paint;
		
		float textWidth = measureText(text, textPaint);
		// With the same numbers, the text starts at x + 88 and ends at the right edge of the
		// width.
		return new TextDrawable(text, x + width - textWidth, y, textPaint, transform);
	}
	
	@Override
	public void draw(int frameCount, Canvas canvas) {
		if (source != null) {
			// The offset goes into the matrix, so the text itself is drawn at the origin.
			matrix.setTranslate(x, y);
			source.transform(matrix, frameCount);
			// setMatrix replaces the whole canvas matrix, so the old matrix is saved here and
			// restored after drawing.
			canvas.getMatrix(canvasMatrix);
			canvas.setMatrix(matrix);
			canvas.drawText(text, 0, 0, paint);
			canvas.setMatrix(canvasMatrix);
		} else {
			canvas.drawText(text, x, y, paint);
		}
	}
}
