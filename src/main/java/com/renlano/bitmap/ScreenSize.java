/*
 * Lists the supported display sizes, each with a width, a height and a pixel format. Both use the
 * 16-bit RGB_565 format, and ComparingBitmap sizes its bitmaps and pixel arrays from these values.
 */
package com.renlano.bitmap;

import android.graphics.Bitmap;

public enum ScreenSize {
	SMARTWATCH1(128, 128, Bitmap.Config.RGB_565), SMARTWATCH2(220, 176, Bitmap.Config.RGB_565);
	
	private final int width, height;
	private final Bitmap.Config config;
	
	ScreenSize(final int width, final int height, final Bitmap.Config config) {
		this.width = width;
		this.height = height;
		this.config = config;
	}
	
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	public Bitmap.Config getConfig() {
		return config;
	}
}
