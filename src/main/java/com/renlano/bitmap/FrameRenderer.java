/*
 * Ties a drawable group to a ComparingBitmap sized from a ScreenSize. drawFrame paints every
 * drawable onto the work canvas, passing the committed frame count so drawables can animate.
 * nextFrame then takes the changes against the last committed frame and commits, so drawing for a
 * frame belongs before that frame's nextFrame call.
 */
package com.renlano.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.renlano.bitmap.draw.DrawableGroup;

public final class FrameRenderer {
	private final DrawableGroup drawables = new DrawableGroup();
	
	private final ScreenSize size;
	
	public final ComparingBitmap comparer;
	
	private final FrameCounter counter = new FrameCounter();
	
	public FrameRenderer(final ScreenSize size) {
		this.size = size;
		this.comparer = new ComparingBitmap(size.getWidth(), size.getHeight(), size.getConfig());
	}
	
	public Canvas getCanvas() {
		return comparer.getWorkCanvas();
	}
	
	public int getFrameCount() {
		return comparer.getFrameCount();
	}
	
	public FrameUpdate nextFrame() {
		// This is null when no pixel changed, but the frame is still committed and counted.
		FrameUpdate update = comparer.extractChanges();
		comparer.commit();
		counter.increment();
		return update;
	}
	
	public void drawFrame() {
		Canvas canvas = getCanvas();
		int frameCount = getFrameCount();
		drawables.draw(frameCount, canvas);
	}

	public DrawableGroup getDrawables() {
		return drawables;
	}
	
	public Bitmap getFrameBitmap() {
		return comparer.getFrameBitmap();
	}
}
