/*
 * Stand-in for the host app's extension library, which no registry serves: the registration
 * information that the extension service gives the host.
 */
package com.sonyericsson.extras.liveware.extension.util.c;

import android.content.ContentValues;

public abstract class i {

    /**
     * a() to e(): the API versions that the extension asks of the host.
     */
    public abstract int a();

    /**
     * Whether the extension can show on a display of this size.
     */
    public abstract boolean a(int width, int height);

    public abstract int b();

    public abstract int c();

    public abstract int d();

    public abstract int e();

    /**
     * The registration values sent to the host.
     */
    public abstract ContentValues f();
}
