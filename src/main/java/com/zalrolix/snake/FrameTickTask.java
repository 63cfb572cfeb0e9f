package com.zalrolix.snake;

import android.util.Log;

import java.util.TimerTask;

/**
 * Timer task that forwards each tick to the owner's callback, skipping a tick while the previous one is still running
 */
class FrameTickTask extends TimerTask {

    final FrameTimer owner;
    /**
     * Read and written only from the timer's single background thread.
     */
    private boolean running;

    FrameTickTask(FrameTimer owner) {
        this.owner = owner;
    }

    private void reset() {
        running = false;
    }

    /**
     * Tries to mark the start of a new frame
     *
     * @return true unless a frame is already running
     */
    private boolean tryBeginFrame() {
        if (running) {
            return false;
        }
        running = true;
        return true;
    }

    @Override
    public void run() {
        Log.d("FrameTicker", "Frame tick");
        try {
            if (!tryBeginFrame()) {
                Log.d("FrameTicker", "Skipped frame");
                return;
            }
            Log.d("FrameTicker", "Inside frame tick");
            // The callback runs on the timer thread, not the UI thread.
            owner.callback.onFrame();
        } finally {
            reset();
        }
    }
}
