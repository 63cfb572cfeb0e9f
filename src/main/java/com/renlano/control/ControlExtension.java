/*
 * A base control that turns touch and swipe events into screen-timer restarts and tap counts. It
 * also turns the timer's on, off and auto callbacks into state values passed to f. The ScreenTimer
 * is built with toAuto set, so when its delay runs out the listener gets onScreenAuto. TapDetector
 * reports counts to onTap, which does nothing unless a subclass overrides it.
 */
package com.renlano.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.sonyericsson.extras.liveware.extension.util.a.a;
import com.sonyericsson.extras.liveware.extension.util.a.d;

public abstract class ControlExtension extends a implements ScreenStateListener, TapListener {
	private final ScreenTimer timer;
	private final TapDetector tapDetector;
	
	private int state = -1;

	protected Handler handler;

	public ControlExtension(final Context context, final String hostAppPackageName, final Handler handler) {
		super(context, hostAppPackageName);
		// The timer posts its timeout task on this handler, so a null handler is refused at once.
		if (handler == null) {
			throw new IllegalArgumentException("handler == null");
		}
		
		this.handler = handler;
		this.timer = new ScreenTimer(this, handler, true);
		this.tapDetector = new TapDetector(this);
	}

	protected ScreenTimer getTimer() {
		return timer;
	}

	/**
	 * Forwards to f only when the state changes; because the state starts at -1, the first call
	 * always forwards.
	 */
	protected void setScreenState(final int state) {
		if (state != this.state) {
			this.state = state;
			f(state);
		}
	}

	@Override
	protected void showBitmap(final Bitmap bitmap, final int x, final int y) {
		super.showBitmap(bitmap, x, y);
	}

	@Override
	public void onTouch(final d event) {
		super.onTouch(event);
		Log.d("ColtControlExtension", "onTouch() " + event.a());
		// Only events whose a() returns 2 are handled here; for those, the timer restarts and
		// event.b() goes to the tap detector as the tap time in milliseconds.
		if (event.a() == 2) {
			getTimer().touch();
			tapDetector.registerTap(event.b());
		}
	}
	
	protected Handler getHandler() {
		return handler;
	}

	@Override
	public void onSwipe(final int direction) {
		super.onSwipe(direction);
		// Swipes keep the screen timer running but are not counted as taps.
		timer.touch();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// getHandler returns null after this point.
		handler = null;
	}

	@Override
	public void c(final int state) {
		super.c(state);
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.d("ColtControlExtension", "onStart()");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d("ColtControlExtension", "onStop()");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("ColtControlExtension", "onResume()");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d("ColtControlExtension", "onPause()");
	}

	@Override
	public void onTap(final int tapCount) {/* ignored by default */}

	/**
	 * onScreenOn maps to state 2, onScreenOff to 0 and onScreenAuto to 3.
	 */
	@Override
	public void onScreenOn() {
		Log.d("ColtControlExtension", "Screen On");
		setScreenState(2);
	}

	@Override
	public void onScreenOff() {
		Log.d("ColtControlExtension", "Screen Off");
		setScreenState(0);
	}

	@Override
	public void onScreenAuto() {
		Log.d("ColtControlExtension", "Screen Auto");
		setScreenState(3);
	}
}
