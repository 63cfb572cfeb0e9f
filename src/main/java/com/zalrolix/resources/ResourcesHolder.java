/*
 * Process-wide slot for Resources. It holds null until setResources runs, and GameBoard reads it
 * to load the heart bitmap.
 */
package com.zalrolix.resources;

import android.content.res.Resources;

public enum ResourcesHolder {

    INSTANCE;

    private Resources resources;

    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }
}
