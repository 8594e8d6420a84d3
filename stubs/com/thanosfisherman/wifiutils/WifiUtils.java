// Stand-in for the WifiUtils library: connect, disconnect and remove Wi-Fi networks through the platform's
// WifiManager (a saved configuration, then enableNetwork, polling the connection until the timeout); where the
// platform refuses saved configurations (Android 10+), connect goes through a WifiNetworkSpecifier request instead.
package com.thanosfisherman.wifiutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiRemove.RemoveErrorCode;
import com.thanosfisherman.wifiutils.wifiRemove.RemoveSuccessListener;

import java.util.List;

@SuppressWarnings("deprecation")
public final class WifiUtils implements WifiConnectorBuilder, WifiConnectorBuilder.WifiUtilsBuilder,
        WifiConnectorBuilder.WifiSuccessListener {
    private static final long POLL_MILLIS = 500;
    /** The request of the last specifier connection; disconnect() drops it. */
    private static ConnectivityManager.NetworkCallback sNetworkCallback;

    private final Context mContext;
    private final WifiManager mWifiManager;
    private final ConnectivityManager mConnectivityManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mSsid;
    private String mPassword;
    private long mTimeoutMillis = 30000;
    private ConnectionSuccessListener mConnectionListener;
    private boolean mDone;

    private WifiUtils(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static WifiUtilsBuilder withContext(Context context) {
        return new WifiUtils(context);
    }

    @Override
    public void disableWifi() {
        if (mWifiManager != null) mWifiManager.setWifiEnabled(false);
    }

    @Override
    public WifiSuccessListener connectWith(String ssid, String password) {
        mSsid = ssid;
        mPassword = password;
        return this;
    }

    @Override
    public WifiSuccessListener setTimeout(long timeOutMillis) {
        mTimeoutMillis = timeOutMillis;
        return this;
    }

    @Override
    public WifiConnectorBuilder onConnectionResult(ConnectionSuccessListener successListener) {
        mConnectionListener = successListener;
        return this;
    }

    @Override
    public void start() {
        mDone = false;
        if (mWifiManager == null || mSsid == null) {
            finish(ConnectionErrorCode.COULD_NOT_CONNECT);
            return;
        }
        if (!mWifiManager.isWifiEnabled() && !mWifiManager.setWifiEnabled(true)) {
            finish(ConnectionErrorCode.COULD_NOT_ENABLE_WIFI);
            return;
        }
        if (isWifiConnected(mSsid)) {
            finish(null);
            return;
        }
        // Goes straight to saved or new configurations, where the library first scans for the SSID
        // and fails with DID_NOT_FIND_NETWORK_BY_SCANNING when the scan does not find it.
        int netId = savedNetworkId(mSsid);
        if (netId == -1) netId = mWifiManager.addNetwork(configuration());
        if (netId != -1 && mWifiManager.enableNetwork(netId, true)) {
            mWifiManager.reconnect();
            final long deadline = System.currentTimeMillis() + mTimeoutMillis;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isWifiConnected(mSsid)) {
                        finish(null);
                    } else if (System.currentTimeMillis() >= deadline) {
                        finish(ConnectionErrorCode.TIMEOUT_OCCURRED);
                    } else {
                        mHandler.postDelayed(this, POLL_MILLIS);
                    }
                }
            }, POLL_MILLIS);
        } else if (Build.VERSION.SDK_INT >= 29 && mConnectivityManager != null) {
            requestBySpecifier();
        } else {
            finish(ConnectionErrorCode.COULD_NOT_CONNECT);
        }
    }

    private WifiConfiguration configuration() {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quoted(mSsid);
        // Any non-empty password is set as a WPA pre-shared key, where the library picks WEP, WPA
        // or enterprise settings from the security reported in the scan result.
        if (mPassword == null || mPassword.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = quoted(mPassword);
        }
        return config;
    }

    private void requestBySpecifier() {
        WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder().setSsid(mSsid);
        if (mPassword != null && !mPassword.isEmpty()) specifier.setWpa2Passphrase(mPassword);
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier.build())
                .build();
        dropRequest();
        final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mConnectivityManager.bindProcessToNetwork(network);
                mHandler.post(() -> finish(null));
            }

            @Override
            public void onUnavailable() {
                mHandler.post(() -> finish(ConnectionErrorCode.USER_CANCELLED));
            }
        };
        sNetworkCallback = callback;
        mConnectivityManager.requestNetwork(request, callback);
        mHandler.postDelayed(() -> {
            if (!mDone) {
                if (sNetworkCallback == callback) dropRequest();
                finish(ConnectionErrorCode.TIMEOUT_OCCURRED);
            }
        }, mTimeoutMillis);
    }

    private void dropRequest() {
        if (sNetworkCallback != null && mConnectivityManager != null) {
            try {
                mConnectivityManager.unregisterNetworkCallback(sNetworkCallback);
            } catch (IllegalArgumentException ignored) {
                // already unregistered
            }
            mConnectivityManager.bindProcessToNetwork(null);
        }
        sNetworkCallback = null;
    }

    private void finish(ConnectionErrorCode errorCode) {
        if (mDone) return;
        mDone = true;
        mHandler.removeCallbacksAndMessages(null);
        if (mConnectionListener == null) return;
        if (errorCode == null) {
            mConnectionListener.success();
        } else {
            mConnectionListener.failed(errorCode);
        }
    }

    @Override
    public boolean isWifiConnected(String ssid) {
        if (mWifiManager == null || ssid == null) return false;
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info != null && quoted(ssid).equals(info.getSSID());
    }

    @Override
    public boolean isWifiConnected() {
        if (mConnectivityManager == null) return false;
        Network network = mConnectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : mConnectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    @Override
    public void disconnect(DisconnectionSuccessListener disconnectionSuccessListener) {
        if (mWifiManager == null) {
            disconnectionSuccessListener.failed(DisconnectionErrorCode.COULD_NOT_GET_WIFI_MANAGER);
            return;
        }
        if (sNetworkCallback != null) {
            dropRequest();
            disconnectionSuccessListener.success();
        } else if (mWifiManager.disconnect()) {
            disconnectionSuccessListener.success();
        } else {
            disconnectionSuccessListener.failed(DisconnectionErrorCode.COULD_NOT_DISCONNECT);
        }
    }

    @Override
    public void remove(String ssid, RemoveSuccessListener removeSuccessListener) {
        if (mWifiManager == null) {
            removeSuccessListener.failed(RemoveErrorCode.COULD_NOT_GET_WIFI_MANAGER);
            return;
        }
        int netId = savedNetworkId(ssid);
        if (netId != -1 && mWifiManager.removeNetwork(netId)) {
            mWifiManager.saveConfiguration();
            removeSuccessListener.success();
        } else {
            removeSuccessListener.failed(RemoveErrorCode.COULD_NOT_REMOVE);
        }
    }

    private int savedNetworkId(String ssid) {
        List<WifiConfiguration> saved = mWifiManager.getConfiguredNetworks();
        if (saved == null || ssid == null) return -1;
        for (WifiConfiguration config : saved) {
            if (quoted(ssid).equals(config.SSID)) return config.networkId;
        }
        return -1;
    }

    private static String quoted(String ssid) {
        return "\"" + ssid + "\"";
    }
}
