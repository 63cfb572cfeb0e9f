package com.zalrolix.snake;

/**
 * Implementations are called from a java.util.Timer thread, so UI work has to be posted elsewhere.
 */
public interface FrameCallback {

    /**
     * Called on every frame tick
     */
    void onFrame();
}
