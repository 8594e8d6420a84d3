/*
 * Network helpers built on ConnectivityManager. getNetState asks the system for a Wi-Fi or
 * cellular network with internet capability and, once one arrives, binds the whole process to it
 * so later sockets use that network. getNetworkState and getAPNType read the currently active
 * network, and getAPNType maps it to a small code. The instance members hold a callback that binds
 * the process to a network when it appears and unbinds it when it is lost. isHaveFourFile matches
 * the stored camera SSID against fixed model names.
 */
package cn.com.jalnenor.azdome.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.com.jalnenor.azdome.constant.Constant;

//判断4G或者网络连接信息
public class NetWorkUtil {

    /**
     * 以太网
     */
    public static final int NET_ETHNET = 0;

    /**
     * 运营商网络
     */
    public static final int NET_CELLULAR = 1;
    /**
     * Last tag passed to getNetState. It is static, so every caller sees the latest value.
     */
    public static int CURRENT_TAG;
    private ConnectivityManager connManager;
    /**
     * Network most recently reported by the instance callback, or null after onLost.
     */
    private Network wifiNetwork;
    private ConnectivityManager.NetworkCallback wifiNetworkCallback;

    /**
     * 监听wifi无网络连接下，是否有4G网络连接，并，申请此网络
     *
     * @param context
     * @param tag            NetWorkUtil.NET_ETHNET 或者 NetWorkUtil.NET_CELLULAR
     */
    public static void getNetState(Context context, int tag) {
        CURRENT_TAG = tag;
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // A tag other than the two constants adds no transport, so any network with internet
        // capability satisfies the request.
        if (tag == NET_ETHNET) {
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        } else if (tag == NET_CELLULAR) {
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        }
        // The system holds this request until a matching network appears. Binding routes all new
        // sockets of the process over that network until bindProcessToNetwork(null) is called.
        // Unregistering right away means later network changes do not rebind.
        mConnectivityManager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                //绑定网络
                mConnectivityManager.bindProcessToNetwork(network);
                //移除网络监听
                mConnectivityManager.unregisterNetworkCallback(this);
            }
        });
    }

    public static NetworkInfo getNetworkState(Context context) {
        //获取系统的连接服务
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null means there is no usable network: the service is missing, there is no active
        // network, or the active one is reported unavailable.
        if (connManager == null) {
            return null;
        }
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return null;
        }
        return networkInfo;
    }

    //----------------------------------------------------------------------------------------------
    private void AddNetworkListener() {
        // onAvailable binds the process to the new network and onLost clears the binding, so
        // traffic follows this network while it exists.
        wifiNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                Log.d("ltnq", "onAvailable:---" + network.toString());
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
     * clean=true clears the process binding so traffic returns to the system default. false binds
     * to wifiNetwork, which after onLost is null and so has the same effect.
     */
    private void bindProcessToNetwork(boolean clean) {
        if (clean) {
            connManager.bindProcessToNetwork(null);
        } else {
            connManager.bindProcessToNetwork(wifiNetwork);
        }
    }
    //------------------------------------------------------------------------------------------

    /**
     * 获取当前网络类型<br>
     *
     * @param context
     * @return 0：没有网络   1：wifi网络   2：2G等其他移动网络   3：3G网络   4：4G网络 <br>
     */
    public static int getAPNType(Context context) {
        // Starts at 0, which is also what is returned for active types other than Wi-Fi and
        // mobile, such as Ethernet.
        int netType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        //判断是wifi网络
        if (ConnectivityManager.TYPE_WIFI == nType) {
            netType = 1;
        }
        //判断是MOBILE网络
        else if (ConnectivityManager.TYPE_MOBILE == nType) {
            int nSubType = networkInfo.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            //判断是电信还是联通，3g 还是4g
            if (nSubType == TelephonyManager.NETWORK_TYPE_LTE && !mTelephony.isNetworkRoaming()) {
                netType = 4;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || (nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephony.isNetworkRoaming())) {
                netType = 3;
            } else {
                //2G、2.5G及其他移动网络
                netType = 2;
            }
        }
        return netType;
    }

    /**
     * 根据 SSID 判断设备是否属于指定型号
     */
    public static boolean isHaveFourFile() {
        // A null SSID returns false. Matching is a case-sensitive substring test, so any SSID
        // containing "X4G", such as "CAM_X4G", returns true.
        String ssid = Constant.DF_SSID;
        if (ssid != null) {
            return ssid.contains("DAI170C") ||
                    ssid.contains("Provision X4G") ||
                    ssid.contains("X4G");
        }
        return false;
    }
}
