/*
 * Stores and reads single values in one private SharedPreferences file, always reached through the
 * application context, so any Context may be passed. setParam chooses the typed put from the
 * runtime class of the value. getParam chooses the typed get from the class of the default, so a
 * reader must pass a default of the same type the value was written with.
 */
package com.jalnenor.logmanager.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value settings of the log and guide screens (open_link_num, countryCode) in one
 * SharedPreferences file. The type of the default value picks how a value is read.
 */
public class GuideConfig {

    private static final String FILE_NAME = "simple_config_ddd";

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, including null, is stored as String.valueOf text, so a null value
            // becomes the text "null" and reads back as a String.
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk in the background, and a getParam right after already sees the new
        // value.
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // String defaults and all other types read with getString. With a null default, a missing
        // key gives null.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
