package cn.com.privemex.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

/**
 * Application-wide context and main-thread helpers.
 */
public class AppUtils {

    private static Context mContext;
    private static Handler mUiHandler;

    /**
     * Keeps the application context; until it is called, getContext falls back to the running
     * Application.
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (mContext == null) {
            mContext = Utils.getApp();
        }
        return mContext;
    }

    /**
     * Runs the task at once when called on the main thread, otherwise posts it there.
     */
    public static void runOnUIThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return;
        }
        if (mUiHandler == null) {
            mUiHandler = new Handler(Looper.getMainLooper());
        }
        mUiHandler.post(task);
    }
}
