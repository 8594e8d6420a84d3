/*
 * Bottom sheet asking the user to accept a tip text: confirming runs the caller's callback and
 * closes the sheet, while declining closes the sheet and also finishes the hosting Activity.
 */
package com.jalnenor.common_xpopup

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod

import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.common_xpopup.databinding.LayoutPopupTipBinding

open class AgreePopup(
    context: Context,  private val title: String?,private val tip: CharSequence?,private val confirmClick: ()-> Unit,
) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_tip
    }


    override fun onCreate() {
        super.onCreate()
        // Raises the content 120 pixels above where the base class placed it.
        popupImplView.y = popupImplView.y - 120
        val binding = LayoutPopupTipBinding.bind(popupImplView)
        binding.tvTitile.text = title
        binding.tvTip.text = tip

        binding.tvTip.isClickable = true
        // This lets clickable spans inside tip react to taps, and highlightColor sets the colour
        // shown while a span is pressed.
        binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTip.highlightColor = context.getColor(R.color.popup_bg_transparency_)
        binding.tvConfirm.text = "同意并继续"
        binding.tvCancel.text = "不同意"



        binding.tvConfirm.setOnClickListener {
            confirmClick.invoke()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            // The popup must be built with an Activity context, or this cast throws.
            dismiss()
            (context as Activity).finish()
        }
    }

}
