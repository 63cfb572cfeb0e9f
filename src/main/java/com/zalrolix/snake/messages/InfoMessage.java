package com.zalrolix.snake.messages;

/**
 * Text shown on the watch; lines are split at \r\n.
 */
public final class InfoMessage {

    public static String text() {
        return "Swipe to steer\r\nDouble tap for a new game";
    }
}
