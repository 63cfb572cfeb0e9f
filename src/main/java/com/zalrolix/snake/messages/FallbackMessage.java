package com.zalrolix.snake.messages;

/**
 * Text shown on the watch; lines are split at \r\n.
 */
public final class FallbackMessage {

    public static String text() {
        return "Not available\r\nPlease try later";
    }
}
