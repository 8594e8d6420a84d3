/*
 * Stores string and boolean values in one private preference file; each writer opens it through
 * getSharedPreferences and saves in the background with apply.
 */
package cn.com.jalnenor.azdome.jieli.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The JL screens' stored preferences (language code, speed unit, offline map).
 */
public class PreferencesHelper {
    private static final String NAME = "jieli_preferences";

    public static SharedPreferences getSharedPreferences(Context context) {
        // Going through the application context opens the same file whichever screen calls.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putStringValue(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void putBooleanValue(Context context, String key, boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
