/*
 * Reads and writes one named SharedPreferences file of the app. The store holds the application
 * context, falling back to the given context when that is null. withName must run before any other
 * method, because every read and write goes through the preferences field it sets, and before that
 * the field is null. Each put or remove commits its own edit with apply, so it returns at once and
 * the file is written in the background.
 */
package com.belvoro.player.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvoro.player.config.App;

/**
 * A named SharedPreferences file of the app. The file is chosen by name once (withName); reads
 * of a missing key give "" for text, 0 for numbers unless a default is passed.
 */
public class PreferenceStore {

    private final Context context;
    /**
     * Null until withName runs. A second withName call switches the store to another file.
     */
    private SharedPreferences preferences;

    public PreferenceStore() {
        this(App.getContext());
    }

    public PreferenceStore(Context context) {
        // Keeping the application context stops the store from holding on to a short-lived
        // activity that was passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Opens the preferences file of this name; later reads and writes go to it.
     */
    public PreferenceStore withName(String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return this;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public PreferenceStore putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return this;
    }

    public PreferenceStore put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public PreferenceStore put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        return this;
    }

    public PreferenceStore put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return this;
    }

    public PreferenceStore remove(String key) {
        preferences.edit().remove(key).apply();
        return this;
    }
}
