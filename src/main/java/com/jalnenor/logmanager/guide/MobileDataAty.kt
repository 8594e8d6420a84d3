/*
 * Explains how to turn off mobile data and offers a button into system settings. The first button
 * opens settings and finishes this screen. The second button just finishes.
 */
package com.jalnenor.logmanager.guide

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.WindowManager

import com.jalnenor.logmanager.BaseMVActivity
import com.jalnenor.logmanager.R
import com.jalnenor.logmanager.databinding.LayoutMobileDataBinding
import com.jalnenor.logmanager.util.AppPermissionPageUtil
import com.jalnenor.logmanager.util.isZh
import com.jalnenor.logmanager.util.loadWebp

class MobileDataAty : BaseMVActivity<LayoutMobileDataBinding>(LayoutMobileDataBinding::inflate) {
    override fun initExtra() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.white)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun initView() {
        if (isZh()) {
            binding.ivPowerImg.loadWebp(R.raw.close_mobile_data)
        } else {
            binding.ivPowerImg.loadWebp(R.raw.close_mobile_data_en)
        }
    }

    override fun setListener() {
        // Finishing right after launching settings means returning from settings does not come
        // back to this guide.
        binding.btnPowerGo1.setOnClickListener {
            openMobileNetworkSettings(this)
            this.finish()
        }
        binding.btnPowerGo2.setOnClickListener {
            finish()
        }
    }


    /**
     * Tries three destinations in turn: the data roaming settings screen, then the general
     * settings screen, then the app settings page through AppPermissionPageUtil. Each intent is
     * checked with resolveActivity first, so a device lacking a screen falls through to the next
     * one instead of throwing ActivityNotFoundException.
     */
    fun openMobileNetworkSettings(context: Context) {
        val intent = Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
        // NEW_TASK is added unconditionally because the context parameter is not required to be an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            openSystemSettings(context)
        }
    }

    fun openSystemSettings(context: Context) {
        val intent = Intent(Settings.ACTION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            AppPermissionPageUtil.goToSetting(this)
        }
    }
}
