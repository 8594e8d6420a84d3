package cn.com.jalnenor.baselib.util

import android.content.res.Resources

object ScreenUtils {
    /** dp in pixels on this screen, rounded. */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
