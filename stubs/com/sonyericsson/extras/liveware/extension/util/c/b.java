/*
 * Stand-in for the host app's extension library, which no registry serves: whether a host may get a
 * control, from the hosts that the extension service recorded at registration.
 */
package com.sonyericsson.extras.liveware.extension.util.c;

import android.content.Context;

public final class b {

    /**
     * Preferences file holding, for each host, whether its display was accepted.
     */
    public static final String HOSTS = "registered_hosts";

    public static boolean a(Context context, String host) {
        return context.getSharedPreferences(HOSTS, Context.MODE_PRIVATE).getBoolean(host, false);
    }
}
