/*
 * Checks connectivity once, as soon as an instance is built. It first asks whether the system
 * reports an active, connected network, then whether a TCP connection to a fixed address opens
 * within two seconds. The check runs on its own thread, and the result is handed to the Consumer
 * on the main looper, so the callback may touch the UI.
 */
package cn.com.jalnenor.ota_tool.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkStatusChecker {
    private Context context;

    private Consumer mConsumer;

    /**
     * Receives true only when both checks pass, and is called once per instance.
     */
    public interface Consumer {
        void accept(Boolean connected);
    }

    public NetworkStatusChecker(Context context, Consumer consumer) {
        this.context = context;
        this.mConsumer = consumer;

        // 在后台线程检查，结果回调到主线程
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            boolean isConnected = checkInternetConnection();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                mConsumer.accept(isConnected);
            });
        });
        // Shutting down right after submitting still lets the queued check run to completion; it
        // only stops the thread from taking new work, so the thread ends afterwards.
        executor.shutdown();
    }

    // 检查是否连接到网络
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // 检查当前活动网络是否已连接
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }

    // 检查是否能连通外网
    private boolean checkInternetConnection() {
        // With no active network, the socket attempt and its timeout are skipped entirely.
        if (!isNetworkAvailable()) {
            return false; // 没有网络
        }
        try {
            Socket socket = new Socket();
            // 尝试连接DNS服务器的53端口
            socket.connect(new InetSocketAddress("180.76.76.76", 53), 2000);
            socket.close();
            return true; // 网络连通
        } catch (IOException e) {
            return false; // 网络不通
        }
    }
}
