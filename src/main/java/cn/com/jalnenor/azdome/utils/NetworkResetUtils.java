package cn.com.jalnenor.azdome.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkResetUtils {

    // 解除进程的网络绑定，并上报网络连接状态以触发重新验证
    public static void resetNetworkConnection(Context context) {
        // For each network the process is unbound and then that network is set as the process
        // default; after the loop the process is unbound again. Wi-Fi and cellular networks are
        // reported as not connected so the system revalidates them.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            // 获取所有可用的网络
            Network[] networks = connectivityManager.getAllNetworks();

            // 遍历每种网络，解除绑定并设置默认网络
            for (Network network : networks) {
                // 解绑网络
                connectivityManager.bindProcessToNetwork(null);

                // 设置进程默认网络
                ConnectivityManager.setProcessDefaultNetwork(network);

                // 获取当前网络状态，确认网络状态
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                    // 报告该网络无法连通，让系统重新验证
                    connectivityManager.reportNetworkConnectivity(network, false);
                }
            }
            connectivityManager.bindProcessToNetwork(null);
        }
    }
}
