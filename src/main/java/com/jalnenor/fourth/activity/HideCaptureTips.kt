/*
 * Hides the capture tips view and removes it from the layout.
 */
package com.jalnenor.fourth.activity

import android.view.View

fun DevHomePageActivity.hideCaptureTips() {
    binding.rlcCaptureTips.visibility = View.GONE
}
