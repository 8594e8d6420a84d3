// Stand-in for WifiUtils' WeakHandler: a Handler on the creating thread's looper (posts held strongly, not weakly).
package com.thanosfisherman.wifiutils;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler {
    private final Handler mHandler;

    public WeakHandler() {
        // Falls back to the main looper on a thread without one, where the library's constructor
        // throws.
        Looper looper = Looper.myLooper();
        mHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public final boolean post(Runnable runnable) {
        return mHandler.post(runnable);
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return mHandler.postDelayed(runnable, delayMillis);
    }

    public final void removeCallbacks(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    public final void removeCallbacksAndMessages(Object token) {
        mHandler.removeCallbacksAndMessages(token);
    }
}
