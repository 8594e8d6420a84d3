/*
 * Every public method ends up in show. It resolves the text first, and show then hops to the main
 * thread through AppUtils.runOnUIThread. The last toast is kept in a static field so that the next
 * call can cancel it.
 */
package cn.com.privemex.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.privemex.R;

/**
 * Toasts in the app's own layout (az_toast). Each call replaces the toast still on screen, and
 * may come from any thread.
 */
public class ToastUtils {

    /**
     * Only read and written inside the task posted to the main thread, so every access happens on
     * that one thread.
     */
    private static Toast mToast;

    public static void showToast(int resId) {
        // The resource id is resolved on the caller's thread, before the hop to the main thread.
        showToast(AppUtils.getContext().getString(resId));
    }

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT, Gravity.BOTTOM, false);
    }

    public static void showShort(int resId) {
        showToast(resId);
    }

    public static void showToastCenter(String msg) {
        show(msg, Toast.LENGTH_SHORT, Gravity.CENTER, false);
    }

    public static void showToastError(int resId) {
        showToastError(AppUtils.getContext().getString(resId));
    }

    /**
     * Same toast with its text in red, for failures.
     */
    public static void showToastError(String msg) {
        // Long duration, while every other entry point here uses the short one.
        show(msg, Toast.LENGTH_LONG, Gravity.BOTTOM, true);
    }

    private static void show(String msg, int duration, int gravity, boolean error) {
        AppUtils.runOnUIThread(() -> {
            Context context = AppUtils.getContext();
            // Cancelling before building the new toast keeps only one on screen instead of
            // queueing them one after another.
            if (mToast != null) {
                mToast.cancel();
            }
            View view = LayoutInflater.from(context).inflate(R.layout.az_toast, null);
            TextView text = view.findViewById(R.id.toast_text);
            text.setText(msg);
            if (error) {
                text.setTextColor(Color.RED);
            }
            // makeText also gets msg, but setView then swaps in the inflated layout, whose
            // TextView is what shows the text.
            mToast = Toast.makeText(context, msg, duration);
            mToast.setView(view);
            // Only CENTER changes placement; BOTTOM keeps the system's default position.
            if (gravity == Gravity.CENTER) {
                mToast.setGravity(Gravity.CENTER, 0, 0);
            }
            mToast.show();
        });
    }
}
