package cn.com.privemex.utils;

import androidx.core.content.ContextCompat;

/**
 * Resources of the running app, for code without a Context at hand.
 */
public class ResourcesUtils {

    public static String getString(int resId) {
        return AppUtils.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppUtils.getContext(), resId);
    }
}
