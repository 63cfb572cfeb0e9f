package com.zalrolix.snake;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen named as the configuration activity in the registration values.
 */
public final class SnakePreferenceActivity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The settings live in the preferences file that Preferences reads.
        getPreferenceManager().setSharedPreferencesName("colt_snake");
        addPreferencesFromResource(R.xml.preferences);
    }
}
