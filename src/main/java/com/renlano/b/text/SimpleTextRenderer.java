/*
 * Concrete text renderer that adds nothing beyond TextBitmapRenderer's constructor.
 */
package com.renlano.b.text;

import com.renlano.bitmap.ScreenSize;

public final class SimpleTextRenderer extends TextBitmapRenderer {

	public SimpleTextRenderer(String text, ScreenSize ss) {
		super(text, ss);
	}	
}
