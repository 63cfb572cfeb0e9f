/*
 * Pairs a bitmap of changed pixels with the region of the full frame it covers, where the region's
 * right and bottom edges are inclusive. recycle frees the bitmap's pixel memory.
 */
package com.renlano.bitmap;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class FrameUpdate {
	private final Bitmap bitmap;
	private final Rect region;
	
	public FrameUpdate(final Bitmap bitmap, final Rect region) {
		this.bitmap = bitmap;
		this.region = region;
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	
	public Rect getRegion() {
		return region;
	}
	
	public void recycle() {
		bitmap.recycle();
	}
	
	@Override
	public String toString() {
		return region.toString();
	}
}
