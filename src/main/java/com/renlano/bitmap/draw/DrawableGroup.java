/*
 * A composite drawable that draws its children in insertion order with the same frame count and
 * canvas, so later children paint over earlier ones. Groups can nest inside other groups.
 */
package com.renlano.bitmap.draw;

import android.graphics.Canvas;

import java.util.ArrayList;

public final class DrawableGroup implements Drawable {
	private final ArrayList<Drawable> drawables = new ArrayList<Drawable>(); 
	
	public DrawableGroup() {}
	
	public void clear() {
		drawables.clear();
	}
	
	@Override
	public void draw(int frameCount, Canvas canvas) {
		for (Drawable drawable : drawables) {
			drawable.draw(frameCount, canvas);
		}
	}
	
	public void add(Drawable drawable) {
		drawables.add(drawable);
	}
	
	public int size() {
		return drawables.size();
	}
}
