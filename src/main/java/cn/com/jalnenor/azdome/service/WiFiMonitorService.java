/*
 * Keeps one connectivity receiver registered from onCreate to onDestroy and tracks the Wi-Fi state
 * between broadcasts. Only a change from connected to not connected acts. A client that binds gets
 * the service from LocalBinder.getService() and may set a Callback. onUnbind clears that callback,
 * so later drops open DialogActivity instead.
 */
package cn.com.jalnenor.azdome.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import cn.com.jalnenor.azdome.ui.widgets.DialogActivity;

/**
 * Watches the phone's Wi-Fi while a cam screen is open. When the link to the cam drops, a bound
 * screen is told through its Callback; with no screen bound, the "connection lost" dialog opens.
 */
public class WiFiMonitorService extends Service {

    public interface Callback {
        void wifiStatus(boolean isConnect);
    }

    public class LocalBinder extends Binder {
        public WiFiMonitorService getService() {
            return WiFiMonitorService.this;
        }
    }

    private final LocalBinder binder = new LocalBinder();
    private Callback callback;
    /**
     * Starts true, so a first broadcast that finds Wi-Fi already down also counts as a drop.
     */
    private boolean wasConnected = true;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean connected = info != null && info.isConnected();
            // Fires only on the connected-to-disconnected edge. Further broadcasts while down
            // don't repeat it, and reconnecting calls nothing, so the callback only ever gets
            // false.
            if (wasConnected && !connected) {
                if (callback != null) {
                    callback.wifiStatus(false);
                } else {
                    Intent dialog = new Intent(context, DialogActivity.class);
                    // Starting an activity from a service context needs a new task.
                    dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialog);
                }
            }
            // Updated on every broadcast, so the next drop is detected only after a connected
            // state has been seen.
            wasConnected = connected;
        }
    };

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // With the callback gone, a later drop falls through to the dialog.
        callback = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
