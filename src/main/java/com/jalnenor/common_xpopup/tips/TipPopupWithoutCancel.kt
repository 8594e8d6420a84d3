/*
 * Tip popup that can hide its cancel button. After TipPopup's onCreate sets the texts and
 * listeners, it rebinds the same view to set cancel's visibility, optionally relabel confirm, and
 * widen confirm when cancel is gone. The default cancelHide of true gives a single-button popup.
 */
package com.jalnenor.common_xpopup.tips

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.jalnenor.common_xpopup.R
import com.jalnenor.common_xpopup.databinding.LayoutPopupTipBinding

class TipPopupWithoutCancel(
    context: Context,
    title: String?,
    tip: String?,
    private val cancelHide:Boolean = true,
    private val rightBtnType: Int = 0,
    confirmClick: () -> Unit
) : TipPopup(context, title, tip, confirmClick) {
    override fun onCreate() {
        super.onCreate()
        LayoutPopupTipBinding.bind(popupImplView).apply {
            if (cancelHide){
                tvCancel.visibility = View.GONE
            }else{
                tvCancel.visibility = View.VISIBLE
            }

            // Only type 1 changes the label, to the retry string. The default 0 and any other
            // value keep the layout's label.
            when(rightBtnType){
                1 -> {
                    tvConfirm.text = context.getString(R.string.btn_retry)
                }
            }

            // Fresh params replace the ones from the layout file, so confirm fills the row's width
            // with weight 2 while cancel is GONE.
            if (cancelHide){
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.weight = 2f
                tvConfirm.layoutParams = params
            }
        }
    }
}
