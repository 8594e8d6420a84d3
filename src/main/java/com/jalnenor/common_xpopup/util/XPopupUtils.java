/*
 * Reports the display width in pixels, read from the context's resource display metrics.
 */
package com.jalnenor.common_xpopup.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class XPopupUtils {

    public static int getWindowWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
