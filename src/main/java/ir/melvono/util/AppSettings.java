/*
 * Thin static wrappers that read and write string values in the framework's default
 * SharedPreferences.
 */
package ir.melvono.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String key/values kept in the app's default SharedPreferences.
 */
public class AppSettings {

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, but getString sees the new value immediately.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
