package cn.com.privemex.exoplayer.util;

import android.content.Context;

/**
 * dp to pixels by the screen density of the given context.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
