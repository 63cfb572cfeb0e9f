/*
 * When run, a success refreshes the control's screen. A failure logs the message and shows the
 * fallback or error text instead. Its fields must be set before it runs.
 */
package com.zalrolix.snake;

import android.util.Log;

import com.zalrolix.snake.messages.ErrorMessage;
import com.zalrolix.snake.messages.FallbackMessage;

class ResultRunnable implements Runnable {
    boolean success;
    String message;
    boolean useFallback;
    SnakeSmartwatchControl control;

    @Override
    public void run() {
        if (success) {
            control.refresh();
        } else {
            Log.e("SnakeSmartwatchControl", message != null ? message : "No message");
            String text;
            if (useFallback) {
                text = FallbackMessage.text();
            } else {
                text = ErrorMessage.text();
            }
            control.showText(text);
        }
    }
}
