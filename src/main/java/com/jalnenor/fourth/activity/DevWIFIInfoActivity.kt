/*
 * Shows the device WIFI info screen on DevWIFIInfoModel and adds nothing to the base view setup.
 */
package com.jalnenor.fourth.activity

import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.fourth.databinding.ActivityDevWifiInfoBinding
import com.jalnenor.fourth.model.DevWIFIInfoModel

class DevWIFIInfoActivity : BaseMVActivity<ActivityDevWifiInfoBinding, DevWIFIInfoModel>(){

    override fun initView() {
        super.initView()
    }
}
