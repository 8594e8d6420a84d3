/*
 * Bottom sheet where both buttons report back. onCreate fills the shared tip layout, then confirm
 * runs confirmClick and cancel runs cancelClick. Each is followed by dismiss, so every button
 * press closes the popup after its callback returns.
 */
package com.jalnenor.common_xpopup.tips

import android.content.Context

import com.jalnenor.common_xpopup.R
import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.common_xpopup.databinding.LayoutPopupTipBinding

open class TipConfirmCancelPopup(
    context: Context,
    private val title: String?,
    private val tip: String?,
    private val confirmClick: () -> Unit,
    private val cancelClick: () -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_tip
    }

    override fun onCreate() {
        super.onCreate()
        LayoutPopupTipBinding.bind(popupImplView).apply {
            // A null title or tip shows empty text rather than keeping the layout's default text.
            tvTitile.text = title
            tvTip.text = tip
            tvConfirm.setOnClickListener {
                confirmClick()
                dismiss()
            }
            tvCancel.setOnClickListener {
                cancelClick()
                dismiss()
            }
        }
    }
}
