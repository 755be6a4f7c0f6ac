/*
 * Each getInstance call wraps the application context's preferences file, so all instances share
 * one store and none holds on to an Activity. Reads return fixed defaults for missing keys (null,
 * 0, 0L, false), which can't be told apart from a stored zero or false; use contains for that.
 * Writes use apply, which updates memory at once and writes the file in the background.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, one private preferences file. getInstance, get and with are the same
 * entry point under the names the callers use.
 */
public class SpUtils {

    private static final String FILE_NAME = "brarotia_prefs";

    private final SharedPreferences preferences;

    private SpUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(Context context) {
        return new SpUtils(context);
    }

    public static SpUtils get(Context context) {
        return getInstance(context);
    }

    public static SpUtils with(Context context) {
        return getInstance(context);
    }

    /**
     * null when the key is not stored.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * Reading a key stored under another type throws ClassCastException.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void putString(String key, String value) {
        // A null value removes the key, as SharedPreferences.Editor does.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
