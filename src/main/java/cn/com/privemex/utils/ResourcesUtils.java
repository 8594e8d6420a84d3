package cn.com.privemex.utils;

import androidx.core.content.ContextCompat;

/**
 * Resources of the running app, for code without a Context at hand.
 */
public class ResourcesUtils {

    /**
     * Id 0 stands for no text (callers pass it for a dialog without a title) and gives "".
     */
    public static String getString(int resId) {
        return resId == 0 ? "" : AppUtils.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppUtils.getContext(), resId);
    }
}
