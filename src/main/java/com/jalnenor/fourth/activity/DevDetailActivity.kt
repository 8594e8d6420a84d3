/*
 * Device detail screen with a fixed "LD06" title and a right-hand icon. It opens DevDetailPopup as
 * soon as its view is set up.
 */
package com.jalnenor.fourth.activity

import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.ActivityDevDetailBinding
import com.jalnenor.fourth.model.DevDetailModel

/**
 *  设备详情
 */
class DevDetailActivity : BaseMVActivity<ActivityDevDetailBinding, DevDetailModel>() {
    override fun initView() {
        super.initView()
        getPageHead().setTitleText("LD06")
        getPageHead().setRightIconResource(R.mipmap.dev_detail)
        showPop()
    }

    fun showPop() {
        // Each call builds and shows a new popup instance.
        XPopup.Builder(this)
            .asCustom(DevDetailPopup(this))
            .show()
    }
}
