/*
 * Centred dialog showing a title and message with a single button labelled by btnLeft. Tapping the
 * button only closes the dialog. onCreate binds the custom centre layout that getImplLayoutId
 * names.
 */
package com.jalnenor.common_xpopup.tips

import android.content.Context

import com.jalnenor.common_xpopup.R
import com.jalnenor.common_xpopup.core.CenterPopupView
import com.jalnenor.common_xpopup.databinding.LayoutCenterImplCustomBinding

class TipPopupCustom(
    context: Context,
    val title: String?,
    val tip: String?,
    val btnLeft: String?,
    val confirmClick: () -> Unit
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        LayoutCenterImplCustomBinding.bind(popupImplView).apply {
            tvContent.text = tip
            tvTitle.text = title
            // A null btnLeft leaves the button with empty text.
            tvCancel.text = btnLeft
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_center_impl_custom
    }

}
