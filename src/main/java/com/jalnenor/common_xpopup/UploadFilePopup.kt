/*
 * Bottom sheet with a single button for upload notices. onCreate binds the upload layout, lifts
 * the panel, and fills the title and content only when they are given. The one button runs
 * confirmClick before closing, and btnState 1 switches the popup to a red-title look with a
 * different button label.
 */
package com.jalnenor.common_xpopup

import android.content.Context

import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.common_xpopup.databinding.LayoutPopupUploadFileBinding

class UploadFilePopup(
    context: Context,
    val title: String?,
    val tip: String?,
    private var btnState: Int = 0,
    val confirmClick: () -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_upload_file
    }

    override fun onCreate() {
        super.onCreate()
        LayoutPopupUploadFileBinding.bind(popupImplView).apply {
            // Moves the panel 120 pixels up from the position it has at this point.
            popupImplView.y = popupImplView.y - 120
            title?.let {
                tvTitleTipsOne.text = it
            }
            tip?.let {
                tvContentTips.text = it
            }
            // Any btnState other than 1, including the default 0, keeps the layout's button label
            // and title colour.
            if (btnState == 1) {
                tvCancelDownload.text = context.resources.getString(R.string.btn_me_know)
                tvTitleTipsOne.setTextColor(context.resources.getColor(R.color.popup_red_live))
            }
            tvCancelDownload.setOnClickListener {
                confirmClick()
                dismiss()
            }
        }
    }
}
