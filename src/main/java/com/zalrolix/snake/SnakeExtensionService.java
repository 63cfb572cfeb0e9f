/*
 * Service that backs the watch extension; it passes its extension key to the base class. a(String)
 * builds one SnakeSmartwatchControl per registration id, with a new Handler and the SMARTWATCH2
 * screen size. It throws IllegalArgumentException when b.a rejects the id. a() supplies a
 * SnakeRegistrationInfo.
 */
package com.zalrolix.snake;

import android.os.Handler;
import android.util.Log;

import com.renlano.bitmap.ScreenSize;
import com.sonyericsson.extras.liveware.extension.util.a.a;
import com.sonyericsson.extras.liveware.extension.util.c.b;

/**
 * Provides functionality for a smart accessory.
 */
public final class SnakeExtensionService extends com.sonyericsson.extras.liveware.extension.util.b_2 {

    public SnakeExtensionService() {
        super("com.sonyericsson.extras.liveware.extension.samplecontrol.key");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("ControlExtension", "SampleControlService: onCreate");
    }

    @Override
    protected boolean b() {
        return false;
    }

    @Override
    public a a(String registrationId) {
        if (!b.a(this, registrationId)) {
            throw new IllegalArgumentException("No control for: " + registrationId);
        }
        Log.d("ControlExtension", "Smartwatch 2");
        // new Handler() binds to the calling thread's looper, and every later frame render is
        // posted there.
        return new SnakeSmartwatchControl(registrationId, this, new Handler(), ScreenSize.SMARTWATCH2);
    }

    @Override
    protected com.sonyericsson.extras.liveware.extension.util.c.i a() {
        return new SnakeRegistrationInfo(this);
    }

}
