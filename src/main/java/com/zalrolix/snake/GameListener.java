package com.zalrolix.snake;

/**
 * Marker for components registered with {@link ListenerRegistry}
 */
interface GameListener {
}
