/*
 * Converts dp to pixels with the context's density, rounding half up, and gives the display width
 * in pixels.
 */
package cn.com.jalnenor.lddialog.manager;

import android.content.Context;

public class ScreenUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
