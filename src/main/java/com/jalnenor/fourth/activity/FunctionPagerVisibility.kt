/*
 * A progress callback that shows or hides the function pager and the line tips together.
 */
package com.jalnenor.fourth.activity

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class FunctionPagerVisibility(private val viewPager: ViewPager2, private val activity:DevHomePageActivity) :
    (Float) -> Unit {
    override fun invoke(progress: Float) {
        // The comparison is exact, so only a progress of exactly 0 hides both views; a value such
        // as 0.001 shows them.
        if (progress == 0.0f) {
            viewPager.visibility = View.INVISIBLE
            activity.binding.rllLineTips.visibility = View.INVISIBLE
        } else {
            viewPager.visibility = View.VISIBLE
            activity.binding.rllLineTips.visibility = View.VISIBLE
        }
    }
}
