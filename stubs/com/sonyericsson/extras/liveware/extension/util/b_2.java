/*
 * Stand-in for the host app's extension library, which no registry serves: the extension service.
 * It takes the host's intents that ExtensionReceiver hands on: a registration request, which it
 * answers with the registration values when the host's display is accepted, and the steps, touches
 * and swipes of the host's control.
 */
package com.sonyericsson.extras.liveware.extension.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sonyericsson.extras.liveware.extension.util.a.a;
import com.sonyericsson.extras.liveware.extension.util.a.d;
import com.sonyericsson.extras.liveware.extension.util.c.b;
import com.sonyericsson.extras.liveware.extension.util.c.i;

public abstract class b_2 extends Service {

    public static final String REGISTER = "liveware.extension.REGISTER";
    public static final String START = "liveware.extension.START";
    public static final String RESUME = "liveware.extension.RESUME";
    public static final String PAUSE = "liveware.extension.PAUSE";
    public static final String STOP = "liveware.extension.STOP";
    public static final String DESTROY = "liveware.extension.DESTROY";
    public static final String TOUCH = "liveware.extension.TOUCH";
    public static final String SWIPE = "liveware.extension.SWIPE";
    /**
     * The answer to a registration request, sent to the host's package.
     */
    public static final String REGISTERED = "liveware.host.REGISTERED";

    private final String key;
    private a control;

    public b_2(String key) {
        this.key = key;
    }

    /**
     * Whether the service keeps running with no control.
     */
    protected abstract boolean b();

    /**
     * Creates the control for the host.
     */
    public abstract a a(String host);

    protected abstract i a();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Each intent names the host in "host"; all but the registration request carry the extension
     * key in "extension_key", and one with another key is ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        String host = intent.getStringExtra("host");
        if (REGISTER.equals(action)) {
            register(host, intent.getIntExtra("width", 0), intent.getIntExtra("height", 0));
        } else if (key.equals(intent.getStringExtra("extension_key"))) {
            if (START.equals(action)) {
                control = a(host);
                control.onStart();
            } else if (control != null) {
                relay(action, intent);
            }
        }
        if (control == null && !b()) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void register(String host, int width, int height) {
        i info = a();
        boolean accepted = info.a(width, height);
        getSharedPreferences(b.HOSTS, MODE_PRIVATE).edit().putBoolean(host, accepted).commit();
        if (accepted) {
            sendBroadcast(new Intent(REGISTERED).setPackage(host).putExtra("values", info.f())
                    .putExtra("apiVersions", new int[] {info.a(), info.b(), info.c(), info.d(), info.e()}));
        }
    }

    private void relay(String action, Intent intent) {
        switch (action) {
            case RESUME:
                control.onResume();
                break;
            case PAUSE:
                control.onPause();
                break;
            case STOP:
                control.onStop();
                break;
            case DESTROY:
                control.onDestroy();
                control = null;
                break;
            case TOUCH:
                control.onTouch(new d(intent.getIntExtra("action", 0), intent.getLongExtra("time", 0)));
                break;
            case SWIPE:
                control.onSwipe(intent.getIntExtra("direction", -1));
                break;
        }
    }
}
