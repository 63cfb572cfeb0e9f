package com.zalrolix.snake.messages;

/**
 * Text shown on the watch; lines are split at \r\n.
 */
public final class ErrorMessage {

    public static String text() {
        return "Something went wrong\r\nPlease try again";
    }
}
