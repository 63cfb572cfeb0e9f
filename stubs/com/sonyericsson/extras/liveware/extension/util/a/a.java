/*
 * Stand-in for the host app's extension library, which no registry serves: the control base. The
 * on... methods and c(int) are hooks for the control; what the control shows, the vibrations and
 * the screen states go to the host app as intents to its package.
 */
package com.sonyericsson.extras.liveware.extension.util.a;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public abstract class a {

    public static final String SHOW_BITMAP = "liveware.host.SHOW_BITMAP";
    public static final String VIBRATE = "liveware.host.VIBRATE";
    public static final String SCREEN_STATE = "liveware.host.SCREEN_STATE";

    private final Context context;
    private final String host;

    public a(Context context, String host) {
        this.context = context;
        this.host = host;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onTouch(d event) {
    }

    public void onSwipe(int direction) {
    }

    public void c(int state) {
    }

    protected void showBitmap(Bitmap bitmap) {
        showBitmap(bitmap, 0, 0);
    }

    /**
     * Sends the bitmap as PNG bytes, to be drawn with its top-left corner at x, y.
     */
    protected void showBitmap(Bitmap bitmap, int x, int y) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        send(new Intent(SHOW_BITMAP).putExtra("png", png.toByteArray()).putExtra("x", x).putExtra("y", y));
    }

    protected void startVibrator(int onMillis, int offMillis, int repeats) {
        send(new Intent(VIBRATE).putExtra("on", onMillis).putExtra("off", offMillis).putExtra("repeats", repeats));
    }

    /**
     * Screen state: 0 off, 2 on, 3 auto.
     */
    protected void f(int state) {
        send(new Intent(SCREEN_STATE).putExtra("state", state));
    }

    private void send(Intent intent) {
        context.sendBroadcast(intent.setPackage(host));
    }
}
