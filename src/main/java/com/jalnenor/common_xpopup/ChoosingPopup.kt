/*
 * Bottom sheet with two choices and a cancel button: each choice runs its own callback and then
 * requests dismissal, while cancel only dismisses.
 */
package com.jalnenor.common_xpopup

import android.content.Context

import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.common_xpopup.databinding.LayoutPopupChoosingBinding

open class ChoosingPopup(
    context: Context, private val firstClick: () -> Unit,  private val secClick: () -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_choosing
    }

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutPopupChoosingBinding.bind(popupImplView)
        // Each callback is invoked before dismiss is called, so a callback runs while the sheet is
        // still showing.
        binding.tvFirst.setOnClickListener {
            firstClick.invoke()
            dismiss()
        }
        binding.tvSec.setOnClickListener {
            secClick.invoke()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

    }
}
