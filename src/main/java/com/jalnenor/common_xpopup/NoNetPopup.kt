/*
 * Shows a bottom popup where a tap anywhere on its root layout runs confirmClick and then
 * dismisses it; the root is the only view that gets a click listener here.
 */
package com.jalnenor.common_xpopup

import android.content.Context
import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.common_xpopup.databinding.LayoutPopupNoNetBinding

/**

@NoNetPopup：没网络的弹框
 */
open class NoNetPopup(context: Context, private val confirmClick:()-> Unit): BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_no_net
    }

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutPopupNoNetBinding.bind(popupImplView)

        binding.rlRoot.setOnClickListener {
            confirmClick.invoke()
            dismiss()
        }
    }
}
