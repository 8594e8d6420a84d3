/*
 * Bottom sheet that asks for a line of text. The tip string becomes the edit field's hint, not its
 * content. Confirm hands the typed text to confirmClick and closes, and cancel just closes without
 * calling back.
 */
package com.jalnenor.common_xpopup.tips

import android.content.Context

import com.jalnenor.common_xpopup.R
import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.common_xpopup.databinding.LayoutPopupTipWithEditBinding

open class TipPopupWithEdit(
    context: Context,
    private val title: String?,
    private val tip: String?,
    private val confirmClick: (String) -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_tip_with_edit
    }

    override fun onCreate() {
        super.onCreate()
        LayoutPopupTipWithEditBinding.bind(popupImplView).apply {
            tvTitile.text = title
            etName.hint = tip
            tvConfirm.setOnClickListener {
                // The text is read when confirm is tapped. An untouched field yields "", because
                // the hint is not part of the text.
                confirmClick(etName.text.toString())
                dismiss()
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }
}
