/*
 * Passes every broadcast it receives to SnakeExtensionService. It points the same intent, with its
 * action and extras, at that service and starts it.
 */
package com.zalrolix.snake;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class ExtensionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent intent) {
        Log.d("ControlExtension", "onReceive: " + intent.getAction());
        intent.setClass(ctx, SnakeExtensionService.class);
        ctx.startService(intent);
    }
}
