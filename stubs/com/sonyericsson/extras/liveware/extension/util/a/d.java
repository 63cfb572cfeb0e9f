/*
 * Stand-in for the host app's extension library, which no registry serves: a touch event that the
 * host relays from the watch.
 */
package com.sonyericsson.extras.liveware.extension.util.a;

public class d {

    private final int action;
    private final long time;

    public d(int action, long time) {
        this.action = action;
        this.time = time;
    }

    /**
     * 0 press, 1 long press, 2 release.
     */
    public int a() {
        return action;
    }

    /**
     * When the touch happened, in milliseconds.
     */
    public long b() {
        return time;
    }
}
