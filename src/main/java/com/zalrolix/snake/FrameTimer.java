package com.zalrolix.snake;

import java.util.Timer;

/**
 * Calls back on a {@link FrameCallback} at a fixed rate
 */
public final class FrameTimer {

    final FrameCallback callback;
    public Timer timer;
    private final int periodMillis;

    public FrameTimer(FrameCallback callback, int framesPerSecond) {
        // Integer division: 6 fps gives a 166 ms period. Zero fps throws ArithmeticException.
        periodMillis = 1000 / framesPerSecond;
        if (callback == null) {
            throw new RuntimeException("Null callback");
        }
        this.callback = callback;
        timer = new Timer();
    }

    public void stop() {

        timer.cancel();
        // A cancelled Timer takes no more tasks, so start() after this gets a new one.
        timer = new Timer();
    }

    public void start() {
        // Fixed rate: the first tick runs at once, then every period. Late ticks run back to back
        // to catch up.
        timer.scheduleAtFixedRate(new FrameTickTask(this), 0, periodMillis);
    }
}
