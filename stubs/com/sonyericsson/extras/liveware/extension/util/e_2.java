/*
 * Stand-in for the host app's extension library, which no registry serves: resource URIs.
 */
package com.sonyericsson.extras.liveware.extension.util;

import android.content.Context;

public final class e_2 {

    /**
     * The android.resource URI of the resource in the extension's package.
     */
    public static String a(Context context, int resId) {
        return "android.resource://" + context.getPackageName() + "/" + resId;
    }
}
