/*
 * Receives the running tap count from TapDetector after each tap.
 */
package com.renlano.control;

public interface TapListener {
	public void onTap(int tapCount);
}
