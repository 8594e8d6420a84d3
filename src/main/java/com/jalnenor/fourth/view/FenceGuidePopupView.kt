/*
 * Shows a centered guide popup: create_fence_btn runs createFence and then dismisses, while
 * close_fence_btn only dismisses.
 */
package com.jalnenor.fourth.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.jalnenor.common_round.RoundButton
import com.jalnenor.common_xpopup.core.CenterPopupView
import com.jalnenor.fourth.R

@SuppressLint("ViewConstructor")
class FenceGuidePopupView(context: Context, val createFence: () -> Unit = {}, val onClose: () -> Unit = {}) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_what_virtual_fence_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val closeBtn = findViewById<RoundButton>(R.id.create_fence_btn)
        closeBtn.setOnClickListener {
            // createFence runs before dismiss, so on this path onClose, which is called from
            // onDismiss, comes after it.
            createFence()
            dismiss()
        }
        val dialogClose = findViewById<TextView>(R.id.close_fence_btn)
        dialogClose.setOnClickListener {
            dismiss()
        }
    }


    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal handling, whichever button triggered it.
        onClose()
    }
}
