/*
 * Renders a fixed block of white text lines onto a black frame, centered both horizontally and
 * vertically. The constructor builds the frame's drawable list once: first a black fill so it lies
 * beneath, then one centered text drawable per line. render then draws that list and returns the
 * resulting bitmap.
 */
package com.renlano.b.text;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.renlano.bitmap.FrameRenderer;
import com.renlano.bitmap.FrameUpdate;
import com.renlano.bitmap.ScreenSize;
import com.renlano.bitmap.draw.DrawableGroup;
import com.renlano.bitmap.draw.SolidColorDrawable;
import com.renlano.bitmap.draw.TextDrawable;

abstract public class TextBitmapRenderer {

	private final FrameRenderer renderer;

	public TextBitmapRenderer(String text, ScreenSize ss) {
		renderer = new FrameRenderer(ss);
		// Splits only on CRLF, so a lone newline stays inside a line.
		final String[] tokens = text.split("\r\n");
		final DrawableGroup dg = renderer.getDrawables();

		dg.add(SolidColorDrawable.BLACK);

		final Paint text_paint = new Paint();
		text_paint.setARGB(0xff, 0xff, 0xff, 0xff);

		final float line_offs = 2f;
		final float line_height = text_paint.getTextSize() + line_offs;
		// Center the block of lines vertically
		float text_height_start = (ss.getHeight() - line_height * tokens.length) / 2f;
		// Example with text size 12, height 100 and three lines: (100 - 42) / 2 = 29, plus 12
		// gives 41, then 55 and 69 for the following lines.
		text_height_start += text_paint.getTextSize();

		int line = 0;
		for (String txt : tokens) {
			dg.add(TextDrawable.centeredText(txt,
					ss.getWidth(), 0f, line_height * line++ + text_height_start,
					text_paint, null));
		}
	}

	public Bitmap render() {
		renderer.drawFrame();
		final FrameUpdate fu = renderer.nextFrame();
		// Recycles any frame update produced by the draw, since callers receive only the bitmap.
		if(fu != null)
			fu.recycle();
		return renderer.getFrameBitmap();
	}
}
