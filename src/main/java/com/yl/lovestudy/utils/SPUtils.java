/*
 * Stores and reads values in one private preferences file, "share_data". The Java type of the
 * value decides how it is stored: Integer, Boolean, or else text.
 */
package com.yl.lovestudy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small settings (the web page's font size), kept in preferences.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other type, such as Long or Float, is stored as its text, so 5L becomes "5" and
            // null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes in the background and does not report a failure.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default's type picks the getter, so it must match the type the key was put with.
        // Reading an int key with a String default makes the preferences throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultValue));
        }
        // A null or String default reads text. A default of any other type fails this cast with
        // ClassCastException.
        return (T) sp.getString(key, (String) defaultValue);
    }
}
