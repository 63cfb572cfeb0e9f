/*
 * The Runnable that ScreenTimer posts when built toward auto; when it runs, it calls the
 * listener's onScreenAuto.
 */
package com.renlano.control;

import android.util.Log;

class ScreenAutoTask implements Runnable {
	final ScreenTimer timer; 

	ScreenAutoTask(ScreenTimer timer) {
		this.timer = timer;
	}

	@Override
	public void run() {
		Log.d("ScreenTimer", "Turning To auto");
		timer.listener.onScreenAuto();
	}
}
