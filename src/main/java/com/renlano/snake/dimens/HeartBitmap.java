/*
 * Loads the heart icon resource as an unscaled bitmap through ResourceBitmap.
 */
package com.renlano.snake.dimens;

import android.content.res.Resources;

import com.renlano.snake.IconIds;

public final class HeartBitmap extends ResourceBitmap {
    public HeartBitmap(Resources resources) {
        super(resources, IconIds.heart9);
    }
}
