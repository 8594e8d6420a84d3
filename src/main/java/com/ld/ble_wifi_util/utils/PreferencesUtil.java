package com.ld.ble_wifi_util.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the BLE provisioning cache (cam SSID, password, BLE MAC, refusal flag) in one
 * SharedPreferences file. With commitNow the writes are committed at once, else applied.
 */
public class PreferencesUtil {

    private static final String NAME = "ble_wifi_util";

    private final SharedPreferences preferences;
    private final boolean commitNow;

    public PreferencesUtil(Context context, boolean commitNow) {
        this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        this.commitNow = commitNow;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        save(preferences.edit().putString(key, value));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        save(preferences.edit().putBoolean(key, value));
    }

    private void save(SharedPreferences.Editor editor) {
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
