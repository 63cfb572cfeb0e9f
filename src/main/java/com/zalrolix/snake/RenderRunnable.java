/*
 * Calls renderFrame on its control, so that a frame can be posted to the control's handler.
 */
package com.zalrolix.snake;

final class RenderRunnable implements Runnable {

    final SnakeSmartwatchControl control;

    RenderRunnable(SnakeSmartwatchControl control) {
        this.control = control;
    }

    @Override
    public void run() {
        control.renderFrame();
    }

}
