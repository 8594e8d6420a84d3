/*
 * Static helpers over ConnectivityManager, plus an internet probe. getNetState keeps one network
 * request registered and binds the whole process to the network it delivers. bindNetworkToProcess
 * binds synchronously by legacy type, and convertNetworkType produces that type. getNetworkState,
 * getAPNType and getWifiName read the current connection. isInternetAvailable races an
 * asynchronous OkHttp GET against a 3-second timer, and claimResult lets only the first of the two
 * answer.
 */
package com.jalnenor.fourth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.jalnenor.commen_tools.logutil.LogHelper;
import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetWorkUtil {
    public static final String TAG = "NetWorkUtil";

    /**
     * Last tag passed to getNetState.
     */
    public static int CURRENT_TAG;
    /**
     * This tag, like any value other than the two below, adds no transport, so any network with
     * internet capability matches.
     */
    public static final int TYPE_DEFAULT = -1;
    public static final int TYPE_WIFI_STA = 0;
    public static final int TYPE_WIFI_P2P = 1;
    private ConnectivityManager connManager;

    private Network wifiNetwork;
    private ConnectivityManager.NetworkCallback wifiNetworkCallback;
    /**
     * Longer than the 3-second timer, so a connection still pending at 3 s is reported
     * unavailable.
     */
    private static final long TIMEOUT_SECONDS = 4;  // 自定义超时时间

    /**
     * The currently registered callback, kept so the next getNetState can unregister it.
     */
    private static ConnectivityManager.NetworkCallback netStateCallback;

    public static void getNetState(Context context, int tag) {
        NetWorkUtil.CURRENT_TAG = tag;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        //设置为Internet的网络
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // TYPE_WIFI_STA restricts the request to Wi-Fi; TYPE_WIFI_P2P restricts it to cellular.
        if (tag == TYPE_WIFI_STA) {
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        } else if (tag == TYPE_WIFI_P2P) {
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        }
        NetworkRequest request = builder.build();
        ConnectivityManager.NetworkCallback previous = netStateCallback;
        // The new request is registered before the old one is removed, so one request is always
        // registered.
        connectivityManager.requestNetwork(request, netStateCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                Log.d("goood", "onAvailable:---");
                // Every socket the process opens afterwards goes through this network; onLost does
                // not undo the binding.
                boolean bindResult = connectivityManager.bindProcessToNetwork(network);
                LogHelper.INSTANCE.d("onAvailable:" + bindResult);

            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                Log.d("goood", "onLost:---");
            }
        });
        if (previous != null) {
            connectivityManager.unregisterNetworkCallback(previous);
        }
    }


    /**
     * @desc : 获取当前可用的网络信息，没有可用网络时返回null
     */
    public static NetworkInfo getNetworkState(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Null when the service, an active network or its availability is missing.
        if (connManager == null)
            return null;
        //获取代表联网状态的NetWorkInfo对象
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            return networkInfo;
        }

        return null;

    }

    /**
     * 1.创建ConnectivityManager的NetworkCallback的回调对象
     */
    private void AddNetworkListener() {
        wifiNetworkCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                Log.d("ltnq", "onAvailable:" + "---" + network.toString());
                wifiNetwork = network;
                bindProcessToNetwork(false);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                Log.d("ltnq", "onLost");
                wifiNetwork = null;
                bindProcessToNetwork(true);
            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();
                Log.d("ltnq", "onUnavailable");
            }
        };
    }

    /**
     * process中的所有请求,强制走连接的网络
     */
    private void bindProcessToNetwork(boolean isClear) {
        if (isClear) {
            connManager.bindProcessToNetwork(null);
        } else {
            connManager.bindProcessToNetwork(wifiNetwork); //请求强制走wifi
        }
    }


    public static final int NET_CELLULAR = 1;
    /**
     * Only NET_ETHNET maps to a platform type in convertNetworkType.
     */
    public static final int NET_ETHNET = 0;

    /**
     * 1.WIFI 2.2G 3.3G 4.4G 0. 默认/未知
     */
    public static int getAPNType(Context context) {
        ConnectivityManager networkStateReceiver = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = networkStateReceiver.getActiveNetworkInfo();
        int netType = 0;
        // No active network gives 0, as does any active type that is neither Wi-Fi nor mobile.
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = networkInfo.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
            // Roaming LTE fails this test and falls through to 2.
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE && !mTelephony.isNetworkRoaming()) {
                netType = 4;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephony.isNetworkRoaming()) {
                // && binds tighter than ||, so the roaming test covers only EVDO_0: UMTS and HSDPA
                // give 3 even while roaming.
                netType = 3;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE) {
                netType = 2;
            } else {
                netType = 2;
            }
        }
        return netType;
    }


    /**
     * 获取连接的wifi名称
     */
    public static String getWifiName(Context context) {
        if (context == null)
            return "Not connected";

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (null != wifiManager) {
            final WifiInfo winfo = wifiManager.getConnectionInfo();
            if (null != winfo && !winfo.getSSID().equals(WifiManager.UNKNOWN_SSID)) {
                String s = winfo.getSSID();
                // Surrounding quotes are stripped, so "Home" in quotes becomes Home; an SSID
                // without them is returned unchanged.
                if (s.startsWith("\"") && s.endsWith("\"")) {
                    return s.substring(1, s.length() - 1);
                }
                return s;
            }
        }
        return "Not connected";
    }


    /**
     * 将当前进程绑定到指定类型的网络中
     */
    public static void bindNetworkToProcess(Context context, final int type) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // -1 clears the process binding, so sockets use the default network again.
            if (type == -1) {
                connectivityManager.bindProcessToNetwork(null);
                LogUtils.d(TAG, "unbindNetworkToProcess");
                return;
            }
            // The process binds to the first network of the matching type; if none matches, the
            // current binding stays.
            for (Network network : connectivityManager.getAllNetworks()) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getType() == type) {
                    LogUtils.e(TAG, "bindNetworkToProcess: " + networkInfo.toString());
                    LogUtils.e(TAG, "connManager.bindProcessToNetwork(network)" + connectivityManager.bindProcessToNetwork(network));
                    return;
                }
            }
            LogUtils.e(TAG, "bindNetworkToProcess not found type: " + type);
        } else {
            LogUtils.e(TAG, "bindNetworkToProcess get CONNECTIVITY_SERVICE failed!");
        }
    }


    public static int convertNetworkType(int netType) {

        // NET_ETHNET (0) gives TYPE_WIFI; anything else, NET_CELLULAR included, gives -1, which
        // bindNetworkToProcess treats as unbinding.
        switch (netType) {
            case NET_ETHNET:
                return ConnectivityManager.TYPE_WIFI;
        }
        return -1;
    }

    /**
     * 判断当前是否有流量的定义方法
     */
    public static void isInternetAvailable(Context context, ResultCallback callback) {

        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).build();
        Call call = okHttpClient.newCall(new Request.Builder().url("https://www.baidu.com").build());
        // Each call has its own flag, so a later check does not reopen an earlier one's result.
        boolean[] flag = {false}; // 用标志位判断callback是否已被调用过
        requestNetConnect(callback, call, flag);

        // new Handler() uses the calling thread's Looper, so the caller needs one; at 3 s the
        // timer answers false and cancels the call if nothing answered yet.
        new Handler().postDelayed(() -> {
            if (claimResult(flag)) {
                call.cancel();
                callback.onResult(false);
            }
        }, 3000L);
    }

    private static void requestNetConnect(ResultCallback callback, Call call, boolean[] flag) {
        // OkHttp calls back on its own threads, so onResult may run there or on the timer's
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (claimResult(flag)) {
                    // A completed exchange counts as available only with a 2xx code.
                    callback.onResult(response.isSuccessful());
                    call.cancel();
                }
                // Closed even after the timer answered, so the response is released either way.
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached when the timer's cancel aborts the call; the flag is already
                // claimed then, so no second answer follows.
                if (claimResult(flag)) {
                    callback.onResult(false);
                    call.cancel();
                }
            }
        });
    }

    private static boolean claimResult(boolean[] flag) {
        // Locking on the class makes the check and set atomic between the timer and OkHttp
        // threads; only the first caller per flag gets true.
        synchronized (NetWorkUtil.class) {
            if (flag[0]) {
                return false;
            }
            flag[0] = true;
            return true;
        }
    }

    public interface ResultCallback {
        /**
         * Called at most once per check.
         */
        void onResult(boolean isAvailable);
    }

}
