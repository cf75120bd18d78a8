/*
 * Reads and writes single strings in one private preferences file.
 */
package com.yiyatech.utils.newAdd;

import android.content.Context;

/**
 * Strings kept in the app's "config" preferences.
 */
public class SharedPrefrenceUtils {
    private static final String NAME = "config";

    public static String getString(Context context, String key) {
        // A key that was never saved reads back as the default given here, not null.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        // apply() writes to disk in the background, but getString sees the new value at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
