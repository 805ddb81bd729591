/*
 * Wraps one private SharedPreferences file named by NAME, with boolean reads and writes and a
 * check for whether a key exists. getInstance builds a new wrapper on each call. Every wrapper
 * reads the same file, so a value written through one instance is seen through any other.
 */
package com.eldevel.reactnative.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * The app's own settings, kept in SharedPreferences so they last across restarts.
 */
public final class SharedPreferencesHelper {
    private static final String NAME = "eldevel";

    private final SharedPreferences preferences;

    private SharedPreferencesHelper(@NonNull Context context) {
        // The application context is used, so the wrapper never holds on to an activity passed in
        // as context.
        this.preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    @NonNull
    public static SharedPreferencesHelper getInstance(@NonNull Context context) {
        return new SharedPreferencesHelper(context);
    }

    /**
     * @return true when the value was written
     */
    public boolean putBoolean(@NonNull String key, boolean value) {
        // commit writes synchronously and returns whether the write succeeded, unlike apply. It
        // blocks the calling thread until the write finishes.
        return this.preferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    public boolean hasName(@NonNull String key) {
        return this.preferences.contains(key);
    }
}
