/*
 * Holds one shared DeviceClient built from the application context and created on first request.
 * release shuts it down and clears the reference, so the next getClient builds a new one. Both
 * methods lock ClientManager.class, so creation and release never interleave.
 */
package cn.com.jalnenor.azdome.jieli.bean;

import android.util.Log;

import cn.com.jalnenor.azdome.global.DashCamApplication;

import com.jieli.lib.dv.control.DeviceClient;

public class ClientManager {
    /**
     * Null until the first getClient and again after release.
     */
    private static DeviceClient instance;

    /**
     * 获取设备控制器
     *
     * @return 设备控制器
     */
    public static DeviceClient getClient() {
        synchronized (ClientManager.class) {
            if (null == instance) {
                Log.e("ltnq ClientImpl", "create client instance");
                instance = new DeviceClient(DashCamApplication.getAppContext());
            }
            return instance;
        }
    }

    /**
     * 释放设备控制器
     */
    public static synchronized void release() {
        if (null != instance) {
            instance.release();
            instance = null;
        }
    }
}
