/*
 * Centred rename dialog. onCreate sets the title and cancel label, cancel closes the dialog, and
 * save passes the edit field's current text to confirmClick. Save does not dismiss, so the dialog
 * stays open until the callback or the cancel button closes it.
 */
package com.jalnenor.common_xpopup.tips

import android.content.Context

import com.jalnenor.common_xpopup.R
import com.jalnenor.common_xpopup.core.CenterPopupView
import com.jalnenor.common_xpopup.databinding.LayoutCenterImplRenameBinding

class TipPopupRename(
    context: Context,
    val title: String?,
    val tip: String?,
    val btnLeft: String?,
    val confirmClick: (String) -> Unit
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        LayoutCenterImplRenameBinding.bind(popupImplView).apply {
            tvTitleRename.text = title
            tvCancelRename.text = btnLeft
            tvCancelRename.setOnClickListener {
                dismiss()
            }
            tvSaveRename.setOnClickListener {
                // The text is read at tap time, so an empty field passes "".
                confirmClick(etNameRename.text.toString())
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_center_impl_rename
    }

}
