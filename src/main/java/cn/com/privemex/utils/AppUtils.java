package cn.com.privemex.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import cn.com.privemex.global.GlobalApplication;

/**
 * Application-wide context and main-thread helpers.
 */
public class AppUtils {

    private static Handler mUiHandler;

    /**
     * The application context kept by GlobalApplication; before it has started (or under another
     * Application) the running Application.
     */
    public static Context getContext() {
        Context context = GlobalApplication.getContext();
        return context != null ? context : Utils.getApp();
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
