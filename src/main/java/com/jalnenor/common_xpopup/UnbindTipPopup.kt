/*
 * Bottom sheet that asks the user to confirm an unbind-style action. onCreate fills the shared tip
 * layout with the title and tip. The confirm button runs confirmClick and then closes, and the
 * cancel button only closes. A non-empty btnLeft replaces the confirm button's label.
 */
package com.jalnenor.common_xpopup

import android.content.Context

import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.common_xpopup.databinding.LayoutPopupTipBinding

open class UnbindTipPopup(
    context: Context,
    private val title: String?,
    private val tip: String?,
    private val btnLeft: String = "",
    private val confirmClick: () -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_tip
    }

    override fun onCreate() {
        super.onCreate()
        LayoutPopupTipBinding.bind(popupImplView).apply {
            tvTitile.text = title
            tvTip.text = tip
            tvConfirm.setOnClickListener {
                confirmClick()
                dismiss()
            }
            //左边按钮文字
            if (btnLeft!=""){
                tvConfirm.text = btnLeft
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }
}
