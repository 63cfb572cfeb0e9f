/*
 * Callbacks that ScreenTimer and its posted tasks use to change the screen state.
 */
package com.renlano.control;

public interface ScreenStateListener {
	public void onScreenOn();

	public void onScreenOff();

	public void onScreenAuto();
}
