package cn.com.privemex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings. Built with isShared true it uses the file every screen
 * shares; with false a file of the calling component's own.
 */
public class PreferencesUtil {

    public static final String SHARED_NAME = "dashcam_preferences";

    private final SharedPreferences mPreferences;

    public PreferencesUtil(Context context, boolean isShared) {
        String name = isShared ? SHARED_NAME : context.getClass().getName();
        mPreferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
