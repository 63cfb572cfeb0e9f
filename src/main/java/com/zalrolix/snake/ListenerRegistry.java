/*
 * Static list of registered GameListeners. The watch control adds itself on resume and removes
 * itself on pause. A repeated registration is stored twice.
 */
package com.zalrolix.snake;

import java.util.ArrayList;

public final class ListenerRegistry {

    private static final ArrayList<GameListener> listeners = new ArrayList<GameListener>();

    public static void register(GameListener listener) {
        listeners.add(listener);
    }

    public static void unregister(GameListener listener) {
        listeners.remove(listener);
    }

}
