/*
 * Shows the add-device screen with a looping frame animation in ivProgress while a Wi-Fi device
 * connects. The activity itself holds no other state or logic.
 */
package com.jalnenor.fourth.activity

import android.graphics.drawable.AnimationDrawable
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.ActivityConnectingWifiDevBinding
import com.jalnenor.fourth.model.ConnectingWifiDevModel

/**
 * 连接wifi的设备
 */
class ConnectingWifiDevActivity :
    BaseMVActivity<ActivityConnectingWifiDevBinding, ConnectingWifiDevModel>() {
    override fun initView() {
        super.initView()
        getPageHead().setTitleText(getString(R.string.add_device))
        showAnimation()
    }

    fun showAnimation(){
        val drawable = getDrawable(R.drawable.progress_animation) as AnimationDrawable
        binding.ivProgress.setImageDrawable(drawable)
        // Turning off one-shot before start makes the frames repeat instead of stopping on the
        // last one.
        drawable.isOneShot = false
        drawable.start()
    }
}
