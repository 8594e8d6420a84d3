/*
 * Tip popup with caller-chosen labels and a separate action on the right button. It builds on
 * TipPopup's onCreate, then rebinds the same view to relabel both buttons. It also replaces the
 * cancel button's close-only listener with one that runs rightClick and closes.
 */
package com.jalnenor.common_xpopup.tips

import android.content.Context

import com.jalnenor.common_xpopup.R
import com.jalnenor.common_xpopup.databinding.LayoutPopupTipBinding

class TipPopupWithCustomBtn(
    context: Context,
    title: String?,
    tip: String?,
    val leftStr: String?,
    val rightStr: String?,
    confirmClick: () -> Unit,
    val rightClick: () -> Unit
) : TipPopup(context, title, tip, confirmClick) {
    override fun onCreate() {
        super.onCreate()
        LayoutPopupTipBinding.bind(popupImplView).apply {
            leftStr?.let {
                tvConfirm.text = leftStr
            }
            rightStr?.let {
                tvCancel.text = rightStr
            }
            // An empty rightStr is first written by the let above, then replaced with the retry
            // string. A null rightStr keeps the layout's label.
            if (rightStr=="") tvCancel.text = context.getString(R.string.btn_retry)
            tvCancel.setOnClickListener {
                rightClick()
                dismiss()
            }
        }
    }
}
