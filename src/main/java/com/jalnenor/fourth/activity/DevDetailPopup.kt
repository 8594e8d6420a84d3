/*
 * Bottom popup that inflates four_popup_dev_detail and binds its views when it is created.
 */
package com.jalnenor.fourth.activity

import android.content.Context
import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.FourPopupDevDetailBinding

class DevDetailPopup(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.four_popup_dev_detail

    override fun onCreate() {
        super.onCreate()
        val binding = FourPopupDevDetailBinding.bind(popupImplView)
    }
}
