/*
 * Shows the string returned by getCurrentWifiSSid and opens LiveBicycleActivity when the connect
 * button is tapped. initExtra asks for fine location permission. initView writes the SSID text
 * once, and onGranted writes it again when every requested permission is granted. A permanent
 * denial sends the user to the app's permission settings page, while a plain denial or a partial
 * grant is only logged.
 */
package com.brisarel.motorcyclelib.aty

import android.app.Application
import android.content.Context
import android.content.Intent
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.brisarel.motorcyclelib.base.BaseMVActivity
import com.brisarel.motorcyclelib.databinding.ActivityMotorcycleBinding
import com.brisarel.motorcyclelib.util.getCurrentWifiSSid
import com.brisarel.motorcyclelib.util.log

class MotorcycleActivity : BaseMVActivity<ActivityMotorcycleBinding>(ActivityMotorcycleBinding::inflate) {

    override fun initExtra() {
        requestPermission()
    }

    override fun initView() {
        binding.tvCurrentSsid.text = getCurrentWifiSSid(this)
    }

    override fun setListener() {
        binding.btnConnectWifiDevice.setOnClickListener {
            val context: Context = this
            Intent(context, LiveBicycleActivity::class.java).apply {
                if (context is Application) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(this)
            }
        }
    }

    fun requestPermission() {
        //申请权限
        XXPermissions.with(this)
            // 申请单个权限
            .permission("android.permission.ACCESS_FINE_LOCATION")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // A partial grant returns early and leaves the SSID text as initView set it.
                    if (!allGranted) {
                        log("获取部分权限成功，但部分权限未正常授予")
                        return
                    }
                    val currentWifiSSID = getCurrentWifiSSid(this@MotorcycleActivity)
                    binding.tvCurrentSsid.text = currentWifiSSID
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        log("被永久拒绝授权")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(this@MotorcycleActivity, permissions);
                    } else {
                        log("获取权限失败")
                    }
                }
            })
    }
}
