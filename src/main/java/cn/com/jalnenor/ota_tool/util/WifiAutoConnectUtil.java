/*
 * Adds a WPA-PSK network for the given SSID and password and asks WifiManager to switch to it. On
 * Android Q and above it also opens the system Wi-Fi settings screen on the main thread. It then
 * still runs the same disconnect, enable and reconnect calls.
 */
package cn.com.jalnenor.ota_tool.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cn.com.jalnenor.baselib.util.LogHelper;

public class WifiAutoConnectUtil {

    public static void connectToWifiNetwork(Context context, String SSID, String password) {
        // 获取WifiManager实例
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // 创建WifiConfiguration对象
        WifiConfiguration wifiConfig = createWifiConfiguration(SSID, password);

        // 添加网络配置到WifiManager
        int netId = wifiManager.addNetwork(wifiConfig);
        // addNetwork returns -1 when the configuration is rejected, and nothing further is
        // attempted in that case.
        if (netId == -1) {
            LogHelper.e("Failed to add the network configuration");
            return;
        }

        // 适用于Android Q and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 引导用户手动连接Wi-Fi
            openWifiSettings(context);
        }
        // Disconnecting first and passing true to enableNetwork makes the new network the one
        // chosen on reconnect, with the other configured networks disabled.
        wifiManager.disconnect();
        wifiManager.enableNetwork(netId, true);
        wifiManager.reconnect();
    }

    // 创建Wi-Fi配置
    private static WifiConfiguration createWifiConfiguration(String SSID, String password) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        // WifiConfiguration expects an ASCII SSID and passphrase wrapped in double quotes;
        // unquoted text would be read as hex.
        wifiConfig.SSID = "\"" + SSID + "\"";
        wifiConfig.preSharedKey = "\"" + password + "\"";

        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        return wifiConfig;
    }

    // 打开Wi-Fi设置页面
    private static void openWifiSettings(Context context) {
        // Posting to the main looper lets callers on any thread open the settings screen. A
        // missing settings activity is logged instead of thrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogHelper.e("Error opening Wi-Fi settings: " + e.getMessage());
                }
            });

        }
    }
}
