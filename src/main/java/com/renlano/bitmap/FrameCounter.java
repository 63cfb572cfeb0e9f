/*
 * Holds a private count that each increment call raises by one; nothing here reads it back.
 */
package com.renlano.bitmap;

public final class FrameCounter {
	private int count;
	
	public void increment() {
		count++;
	}
}
