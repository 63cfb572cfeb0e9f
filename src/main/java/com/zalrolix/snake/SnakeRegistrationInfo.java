/*
 * Supplies the values used to register the extension: fixed integers, a screen-size check, and a
 * ContentValues record with names, icons and the settings activity.
 */
package com.zalrolix.snake;

import android.content.ContentValues;
import android.content.Context;

import com.sonyericsson.extras.liveware.extension.util.e_2;

/**
 * Registration information for this control extension.
 */
public final class SnakeRegistrationInfo extends com.sonyericsson.extras.liveware.extension.util.c.i {

    final Context context;

    protected SnakeRegistrationInfo(Context context) {
        // A null context is refused at once, since later methods read resources and the package
        // name from it.
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        this.context = context;
    }

    @Override
    public int a() {
        return 2;
    }

    @Override
    public boolean a(int width, int height) {

        // Only the exact width and height from the watch dimension resources are accepted.
        return (width == SnakeSmartwatchControl.getWidth(context) &&
                height == SnakeSmartwatchControl.getHeight(context))
                ;
    }

    @Override
    public int b() {
        return 2;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public int d() {
        return 0;
    }

    @Override
    public int e() {
        return 0;
    }

    @Override
    public ContentValues f() {
        String iconLargeUri = e_2.a(context, R.drawable.ic_launcher);
        String extensionIconUri = e_2.a(context, R.drawable.icon_36);
        String extension48PxIconUri = e_2.a(context, R.drawable.icon_48);
        // The launcher icon serves as both the large icon and the black-and-white icon.
        String extensionIconUriBlackWhite = e_2.a(context, R.drawable.ic_launcher);

        ContentValues values = new ContentValues();
        // The settings activity edits the same "colt_snake" file that Preferences reads.
        values.put("configurationActivity", SnakePreferenceActivity.class.getName());
        values.put("configurationText", context.getString(R.string.configuration_text));
        values.put("name", context.getString(R.string.extension_name));
        // This is the same key string that SnakeExtensionService passes to its base class.
        values.put("extension_key", "com.sonyericsson.extras.liveware.extension.samplecontrol.key");
        values.put("iconLargeUri", iconLargeUri);
        values.put("extensionIconUri", extensionIconUri);
        values.put("extension48PxIconUri", extension48PxIconUri);
        values.put("extensionIconUriBlackWhite", extensionIconUriBlackWhite);
        // The version comes from d(), so it is 0 and follows any change made there.
        values.put("notificationApiVersion", d());
        values.put("packageName", context.getPackageName());
        return values;
    }
}
