package com.zalrolix.snake.timeout;

/**
 * Process-wide timeout service that the control stops on destroy. Nothing starts it, so stop has
 * nothing to end.
 */
public enum TimeoutService {

    Instance;

    public void stop() {
    }
}
