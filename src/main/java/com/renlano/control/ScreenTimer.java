/*
 * Keeps the screen on for a timeout in milliseconds after each touch, then posts a single task
 * that switches the listener to auto or off. Every reschedule cancels the pending task first, so
 * at most one task is queued. The timeout starts at 0, which means auto at once.
 */
package com.renlano.control;

import android.os.Handler;
import android.util.Log;

public final class ScreenTimer {
	private int timeout;
	/**
	 * Package-private so that the posted timeout tasks can call it.
	 */
	final ScreenStateListener listener;

	private final Handler handler;
	private final Runnable timeoutTask;

	public ScreenTimer(final ScreenStateListener listener, final Handler handler, final boolean toAuto) {
		this.listener = listener;
		this.handler = handler;
		
		this.timeoutTask = toAuto ? new ScreenAutoTask(this) : new ScreenOffTask(this);
	}

	private void reschedule() {
		cancel();

		// With a timeout of 0, for example before any setTimeout call, the listener goes to auto
		// at once and nothing is posted.
		if (timeout == 0) {
			Log.d("ScreenTimer", "Screen to Auto");
			listener.onScreenAuto();
		} else {
			listener.onScreenOn();
			Log.d("ScreenTimer", "Registering");
			handler.postDelayed(timeoutTask, timeout);
		}
	}

	public void cancel() {
		Log.d("ScreenTimer", "Unregistering");
		handler.removeCallbacks(timeoutTask);
	}

	public void setTimeout(final int timeout) {
		if (this.timeout != timeout) {
			Log.d("ScreenTimer", "Timeout Change to " + Integer.toString(timeout));
			// The comparison uses the raw value and the clamping happens afterwards, so
			// setTimeout(-5) stores 0 and reschedules.
			this.timeout = Math.max(0, timeout);
			reschedule();
		}
	}

	public void restart() {
		reschedule();
	}

	public void touch() {
		reschedule();
	}

}
