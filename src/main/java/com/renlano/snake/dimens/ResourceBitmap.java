/*
 * Decodes one drawable resource into an ARGB_8888 bitmap at construction, and returns that same
 * bitmap from every later getBitmap call.
 */
package com.renlano.snake.dimens;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

public abstract class ResourceBitmap {

    private final Bitmap bitmap;

    public ResourceBitmap(Resources resources, int id) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = DisplayMetrics.DENSITY_MEDIUM;
        // With scaling off, the bitmap keeps the file's pixel size on any screen density.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmap = BitmapFactory.decodeResource(resources, id, options);
        bitmap.setDensity(DisplayMetrics.DENSITY_MEDIUM);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

}
