/*
 * Counts taps that each follow the previous tap by less than 500 ms, and reports the running count
 * after every tap.
 */
package com.renlano.control;

public final class TapDetector {
	private final TapListener listener;
	
	private long lastTapTime;
	private long maxTapInterval = 500L;
	private int tapCount;
	
	public TapDetector(final TapListener listener) {
		if (listener == null) {
			throw new RuntimeException("null argument tap listener");
		}
		this.listener = listener;
	}
	
	private void notifyListener() {
		listener.onTap(tapCount);
	}
	
	public void registerTap(long timeMillis) {
		long diff = lastTapTime + maxTapInterval;
		// For example, taps at 1000, 1300 and 1800 ms give counts 1, 2 and 1, because 1800 is not
		// before 1300 + 500.
		if (diff > timeMillis) {
			tapCount++;
		} else {
			tapCount = 1;
		}
		lastTapTime = timeMillis;
		notifyListener();
	}
}
