/*
 * Base bottom sheet for the tip layout. onCreate binds the inflated view and sets the title and
 * tip. Confirm gets a callback-then-close action, while cancel only closes. Subclasses call
 * super.onCreate first, then rebind the same view to relabel buttons or replace listeners.
 */
package com.jalnenor.common_xpopup.tips

import android.content.Context

import com.jalnenor.common_xpopup.R
import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.common_xpopup.databinding.LayoutPopupTipBinding

open class TipPopup(
    context: Context,
    private val title: String?,
    private val tip: String?,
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
            // A subclass that sets a new listener on this button replaces this close-only one.
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }
}
