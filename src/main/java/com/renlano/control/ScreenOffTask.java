/*
 * The Runnable that ScreenTimer posts when not built toward auto; when it runs, it calls the
 * listener's onScreenOff.
 */
package com.renlano.control;

import android.util.Log;

class ScreenOffTask implements Runnable {
	final ScreenTimer timer; 

	ScreenOffTask(ScreenTimer timer) {
		this.timer = timer;
	}

	@Override
	public void run() {
		Log.d("ScreenTimer", "Turning Off");
		timer.listener.onScreenOff();
	}
}
