/*
 * Singleton over the private "colt_snake" SharedPreferences file. initialize must run before any
 * getter or setter, because prefs stays null until then. Preferences registers itself for change
 * events and passes each one on to every listener added with addListener. As a LengthListener it
 * keeps the longest snake as the high score, and it stores the saved game as a string under
 * "gameState".
 */
package com.renlano.snake.dimens;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.renlano.snake.LengthListener;

import java.util.ArrayList;

public enum Preferences implements SharedPreferences.OnSharedPreferenceChangeListener, LengthListener {
    Instance;

    private SharedPreferences prefs;
    private final ArrayList<SharedPreferences.OnSharedPreferenceChangeListener> listeners =
            new ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>();

    private void putPreference(final String key, final String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes the value before returning.
        editor.commit();
    }

    private void loadPreferences(Context context) {
        prefs = context.getSharedPreferences("colt_snake", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    public String getGameState() {
        String result = prefs.getString("gameState", null);
        Log.d("Preferences", "Loaded game state: " + result);
        return result;
    }

    @Override
    public void onLengthChanged(int length) {
        // Only a strictly longer snake is written: with 12 stored, length 13 saves 13, while
        // length 12 writes nothing.
        if (length > getHighscore()) {
            prefs.edit().putInt("highscore", length).commit();
        }
    }

    public void initialize(Context context) {
        loadPreferences(context);
    }

    public void addListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        listeners.add(listener);
    }

    public void saveGameState(String value) {
        Log.d("Preferences", "Saving game state: " + value);
        putPreference("gameState", value);
    }

    public int getTableStyle() {
        // The settings screen stores values as strings, so they are parsed here. A non-numeric
        // value throws NumberFormatException.
        return Integer.parseInt(prefs.getString("tableStyle", "0"));
    }

    public void removeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    public int getTimeout() {
        return Integer.parseInt(prefs.getString("timeout", "30000"));
    }

    public int getHighscore() {
        return prefs.getInt("highscore", 0);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : listeners) {
            listener.onSharedPreferenceChanged(sharedPreferences, key);
        }
    }
}
