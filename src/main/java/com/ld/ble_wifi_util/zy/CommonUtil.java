/*
 * Sets the hidden noInternetAccessExpected flag on a Wi-Fi configuration through reflection; a
 * null config is skipped.
 */
package com.ld.ble_wifi_util.zy;

import android.net.wifi.WifiConfiguration;

import java.lang.reflect.Field;

public class CommonUtil {

    public static void setWifiConfigNoInternetAccessExpected(WifiConfiguration config){
        if(config == null){
            return;
        }

        try{
            // If the platform lacks this field or refuses access, the exception is printed and the
            // config stays unchanged.
            Field f = config.getClass().getDeclaredField("noInternetAccessExpected");
            f.setAccessible(true);
            f.set(config,true);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
