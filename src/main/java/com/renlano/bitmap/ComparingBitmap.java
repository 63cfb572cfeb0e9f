/*
 * Keeps two bitmaps of the same size: a work bitmap that callers draw on, and a frame bitmap that
 * holds the last committed frame. It reports the bounding box of the pixels that differ between
 * them. On its first call extractChanges returns a copy of the whole work bitmap. After that it
 * returns a cropped copy of only the changed rectangle, or null when nothing differs. commit then
 * copies the work bitmap onto the frame bitmap and counts the frame, so calling extractChanges
 * before commit each frame measures the changes since the previous commit.
 */
package com.renlano.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;

public final class ComparingBitmap {
	private final Bitmap frameBitmap;
	private final Bitmap workBitmap;
	
	private final Canvas frameCanvas;
	private final Canvas workCanvas;
	
	private final Matrix transform = new Matrix();
	private final Paint paint;
	
	private int frameCount;

	private final int[] framePixels, workPixels;
	
	private final int width, height;

	private boolean firstFrame = true;
	
	public ComparingBitmap(final int width, final int height, final Bitmap.Config config) {
		Log.d("ComparingBitmap","New comparing bitmap");
		this.width = width;
		this.height = height;
		
		frameBitmap = Bitmap.createBitmap(width, height, config);
		frameBitmap.setDensity(DisplayMetrics.DENSITY_MEDIUM);
		
		workBitmap = Bitmap.createBitmap(width, height, config);
		workBitmap.setDensity(DisplayMetrics.DENSITY_MEDIUM);
		
		frameCanvas = new Canvas(frameBitmap);
		workCanvas = new Canvas(workBitmap);
		
		// Filtering, anti-aliasing and dithering are off so that commit copies each pixel value
		// unchanged, which the exact per-pixel comparison depends on.
		paint = new Paint();
		
		paint.setARGB(0xff, 0xff, 0xff, 0xff);
		paint.setAntiAlias(false);
		paint.setFilterBitmap(false);
		paint.setDither(false);
		
		// The work bitmap starts filled with opaque white, while the frame bitmap keeps its
		// initial contents.
		workCanvas.drawPaint(paint);
		
		framePixels = new int[this.width * this.height];
		workPixels = new int[this.width * this.height];
	}
	
	private int pixelAt(final int[] pixels, final int x, final int y) {
		return pixels[x + width * y];
	}
	
	/**
	 * Scans rows from the top, then rows from the bottom, then columns from each side, and returns
	 * a box whose right and bottom edges are inclusive. For example, if only pixel (5,7) differs,
	 * the result is (5,7,5,7).
	 */
	private Rect findChangedRegion() {
		frameBitmap.getPixels(framePixels, 0, width, 0, 0, width, height);
		workBitmap.getPixels(workPixels, 0, width, 0, 0, width, height);
		
		int x1 = -1, y1 = -1, x2 = -1, y2 = -1;
		
		// Find first row with changes from top down
		y1:
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (pixelAt(framePixels, x, y) != pixelAt(workPixels, x, y)) {
						y1 = y;
						break y1;
					}
				}
			}
		
		if (y1 == -1) {
			return null; // No changes
		}
		
		// Find first row with changes from bottom up
		y2:
			for (int y = height - 1; y >= y1; y--) {
				for (int x = 0; x < width; x++) {
					if (pixelAt(framePixels, x, y) != pixelAt(workPixels, x, y)) {
						y2 = y;
						break y2;
					}
				}
			}
		
		if (y2 == -1) {
			return null; // No changes
		}
		
		// Find first column with changes from left
		x1:
			for (int x = 0; x < width; x++) {
				// Column scans only look at rows y1 to y2, because every other row matches.
				for (int y = y1; y <= y2; y++) {
					if (pixelAt(framePixels, x, y) != pixelAt(workPixels, x, y)) {
						x1 = x;
						break x1;
					}
				}
			}
		
		if (x1 == -1) {
			return null; // No changes
		}
		
		// Find first column with changes from right
		x2:
			for (int x = width - 1; x >= x1; x--) {
				for (int y = y1; y <= y2; y++) {
					if (pixelAt(framePixels, x, y) != pixelAt(workPixels, x, y)) {
						x2 = x;
						break x2;
					}
				}
			}
		
		if (x2 == -1) {
			return null; // No changes
		}
		
		return new Rect(x1, y1, x2, y2);
	}
	
	public Canvas getWorkCanvas() {
		return workCanvas;
	}
	
	/**
	 * This also clears firstFrame, so committing before the first extractChanges skips the full
	 * snapshot.
	 */
	public void commit() {
		frameCanvas.drawBitmap(workBitmap, transform, paint);
		frameCount++;
		firstFrame = false;
	}
	
	public FrameUpdate snapshot() {
		// The region uses inclusive edges, the same form that findChangedRegion returns.
		return new FrameUpdate(workBitmap.copy(workBitmap.getConfig(), true), new Rect(0, 0, workBitmap.getWidth() - 1, workBitmap.getHeight() - 1));
	}
	
	public FrameUpdate extractChanges() {
		if (firstFrame) {
			firstFrame = false;
			return snapshot();
		}
		
		Rect rect = findChangedRegion();
		if (rect == null) {
			return null;
		}

		// Adds 1 to each size because the rect edges are inclusive; a box of (5,7,5,7) gives a 1
		// by 1 bitmap.
		Bitmap updateBitmap = Bitmap.createBitmap(workBitmap, rect.left, rect.top, rect.right - rect.left + 1, rect.bottom - rect.top + 1);
		return new FrameUpdate(updateBitmap, rect);
	}
	
	public int getFrameCount() {
		return frameCount;
	}
	
	public Bitmap getFrameBitmap() {
		return frameBitmap;
	}
}
