/*
 * Shows a connected device's current firmware version and flags whether a newer one is available.
 * Intent extras supply the device SSID and app type. Each time the screen resumes, it waits two
 * seconds, then asks the view model for firmware info over whichever network has internet access.
 * It then reads the device version, either from a cache keyed by SSID or from the device through
 * OtaUtils.getNova3012. Stored update info is matched against that version to show the update dot,
 * and the dot decides whether tapping the update row opens VersionInfoAty.
 */
package cn.com.jalnenor.ota_tool.ota

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cn.com.jalnenor.baselib.BaseInitializer
import cn.com.jalnenor.baselib.base.BaseActivity
import cn.com.jalnenor.baselib.util.LogHelper
import cn.com.jalnenor.baselib.util.SpUtil
import cn.com.jalnenor.baselib.util.getCurrentWifiSSid
import cn.com.jalnenor.ota_tool.CommonPop
import cn.com.jalnenor.ota_tool.OtaModel
import cn.com.jalnenor.ota_tool.R
import cn.com.jalnenor.ota_tool.bean.UpdateEntity
import cn.com.jalnenor.ota_tool.bean.VersionInfoBean
import cn.com.jalnenor.ota_tool.databinding.ActivityVersionDetailBinding
import cn.com.jalnenor.ota_tool.util.OtaUtils
import cn.com.jalnenor.ota_tool.util.hasInternetAccess
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 设备固件升级相关
 */
class VersionDetailAty : BaseActivity<ActivityVersionDetailBinding, OtaModel>() {


    /**
     * Filled from the SSID-keyed cache or from the device callback; setFwInfo matches update
     * entries against its string.
     */
    private var versionInfoBean: VersionInfoBean? = null
    /**
     * Stays 0 until a version string is parsed; setFwInfo only updates the dot when this is
     * non-zero.
     */
    private var currentVer: Int = 0//当前设备固件版本

    override fun initExtra() {
        getPageHead().setTitleText(getString(R.string.device_detail_title))
        intent?.extras?.apply {
            val appTypeId = getInt("AppType")
            // Falls back to the phone's current Wi-Fi SSID when the extra is missing or null.
            deviceWifiSSID = getString("deviceWifiSSID", getCurrentWifiSSid())
            // Null when no AppType id matches, in which case no AppType extra is forwarded to
            // VersionInfoAty.
            appType = OtaModel.AppType.values().find { it.id == appTypeId }
        }
        LogUtils.e("deviceWifiSSID:$deviceWifiSSID")
        LogUtils.e("AppType:${appType?.id}")
        binding.tvDeviceName.text = "$deviceWifiSSID"
    }

    var deviceWifiSSID: String = ""
    var appType: OtaModel.AppType? = null
    var commonPop: CommonPop? = null

    override fun setListener() {
        binding.layoutUpdate.setOnClickListener {
            // The dot is only made visible by setFwInfo when the available version is higher, so a
            // hidden dot means there is nothing to install.
            if (!binding.tvDot.isVisible) {
                viewModel.showToast(getString(R.string.cur_version_fw_is_new))
            } else {
                val context: Context = this
                val bundle = Bundle().apply {
                    appType?.let {
                        putInt("AppType", it.id)
                    }
                    putString("deviceWifiSSID", deviceWifiSSID)
                }
                LogHelper.e("跳转页面到：${VersionInfoAty::class.simpleName}")
                val intent = Intent(context, VersionInfoAty::class.java)
                intent.putExtras(bundle)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }
        // Unbinding goes through an overlay: tapping the overlay or tvConfirm hides it again, and
        // only tvCancel sends the unbind broadcast.
        binding.tvUnbindDevice.setOnClickListener {
            binding.layoutUnbind.isVisible = true

        }
        binding.layoutUnbind.setOnClickListener {
            binding.layoutUnbind.isVisible = false
        }
        binding.tvCancel.setOnClickListener {
            val rs = mapOf("result_key" to "unbind_device")
            // Sends the unbind action with a result map, then closes this screen.
            cn.com.jalnenor.ota_tool.util.BroadcastUtils.sendBroadcast(this, "cn.com.jalnenor.ota.unbind.device", rs)
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            binding.layoutUnbind.isVisible = false
        }
    }


    override fun onResume() {
        super.onResume()
        // These run before the delayed check below, which reads BaseInitializer.wifiNetwork and
        // mobileNetwork.
        cn.com.jalnenor.baselib.util.NetworkBindingUtils.getWifiNetWork()
        cn.com.jalnenor.baselib.util.NetworkBindingUtils.getMobileNetWork()
        // The loading dialog covers the two-second delay and is dismissed first thing in the
        // delayed block.
        viewModel.showDialog()
        //检查wifi和流量网络是否可用
        binding.tvFwVersion.postDelayed({

            try {
                viewModel.dismissDialog()
                val hasWifi = hasInternetAccess(this, BaseInitializer.wifiNetwork)
                val hasMobile = hasInternetAccess(this, BaseInitializer.mobileNetwork)
                LogUtils.e("dd1:$hasWifi")
                LogUtils.e("dd2:$hasMobile")
                // Whenever Wi-Fi has internet, the request goes over Wi-Fi whatever the mobile
                // state is; mobile is used only when it alone has access.
                if (hasWifi && hasMobile) BaseInitializer.wifiNetwork?.apply {
                    viewModel.getAzDomeFwInfo(this@VersionDetailAty, this, appType)
                }
                if (hasWifi && !hasMobile) BaseInitializer.wifiNetwork?.apply {
                    viewModel.getAzDomeFwInfo(this@VersionDetailAty, this, appType)
                }
                if (hasMobile && !hasWifi) BaseInitializer.mobileNetwork?.apply {
                    viewModel.getAzDomeFwInfo(this@VersionDetailAty, this, appType)
                }
                // The cached device version is stored under the device SSID as JSON for
                // VersionInfoBean.
                val versionInfo = SpUtil.decodeString(deviceWifiSSID)
                //读取缓存 如果不存在 直接从按端获取
                if (!versionInfo.isNullOrEmpty()) {
                    versionInfoBean = Gson().fromJson(versionInfo, VersionInfoBean::class.java)
                    LogUtils.e("版本信息 有缓存:$versionInfo")
                    versionInfoBean?.apply {
                        // The version number is the last dash-separated segment with any "CV"
                        // removed, e.g. "A-B-CV12" gives "CV12", then "12", then 12.
                        var curVer = string.split("-").last()
                        if (curVer.contains("CV")) {
                            curVer = curVer.replace("CV", "")
                        }
                        // A non-numeric segment throws here, and the outer catch ends the block
                        // quietly with currentVer unchanged.
                        currentVer = curVer.toInt()
                        if (deviceWifiSSID.isEmpty()) {
                            // With no SSID, the second dash segment of the version string is used
                            // as the device name.
                            binding.tvDeviceName.text = string.split("-")[1]
                        } else {
                            binding.tvDeviceName.text = "$deviceWifiSSID"
                        }
                        binding.tvFwVersion.text = "$curVer"
                        setUpdateInfo()
                    }
                } else {
                    LogUtils.e("版本信息 没有缓存")
                    // The device is queried only when Wi-Fi lacks internet access; when Wi-Fi has
                    // internet, the user is prompted to connect to the device Wi-Fi instead.
                    if (!hasWifi) {
                        viewModel.showDialog()
                        //Nova3012版本获取
                        OtaUtils.getNova3012 {
                            // The callback result touches views, so it is handled on the UI
                            // thread.
                            runOnUiThread {
                                if (it == null) {
                                    viewModel.dismissDialog()
                                    // A null result means no version could be read, so the device
                                    // Wi-Fi prompt is shown.
                                    showDialog(true)
                                } else try {
                                    versionInfoBean = it
                                    LogUtils.e("current_version:${it.string}")
                                    // Same parsing as the cached path, but this runs later in a
                                    // callback, outside the surrounding try, so it has its own.
                                    var curVer = it.string.split("-").last()
                                    if (curVer.contains("CV")) {
                                        curVer = curVer.replace("CV", "")
                                    }
                                    LogUtils.e("current_ver:$curVer")
                                    currentVer = curVer.toInt()
                                    if (deviceWifiSSID.isEmpty()) {
                                        binding.tvDeviceName.text = it.string.split("-")[1]
                                    } else {
                                        binding.tvDeviceName.text = "$deviceWifiSSID"
                                    }
                                    binding.tvFwVersion.text = "$curVer"
                                    viewModel.dismissDialog()
                                    setUpdateInfo()
                                } catch (T: Throwable) {
                                    viewModel.dismissDialog()
                                }
                            }
                        }

                    } else {
                        showDialog(true)
                    }
                }

            } catch (T: Throwable) {
            }
        }, 2000)
    }

    /**
     * Needs versionInfoBean and currentVer set first. If no update info is stored yet, it re-reads
     * once after a two-second wait and shows the network prompt if it is still empty.
     */
    fun setUpdateInfo(){
        val fwInfo = SpUtil.decodeString(FW_DETAIL_INFO)
        if (fwInfo.isNullOrEmpty()) {
            LogUtils.e("新版本信息 没有信息")
            lifecycleScope.launch {
                viewModel.showDialog()
                delay(2000)
                viewModel.dismissDialog()
                val fw = SpUtil.decodeString(FW_DETAIL_INFO)
                if (fw.isNullOrEmpty()){
                    showDialog(false)
                }else{
                    setFwInfo()
                }

            }
        } else {
            setFwInfo()
        }
    }

    fun setFwInfo() {
        val updateInfo = SpUtil.decodeString(FW_DETAIL_INFO)
        val updateEntity = Gson().fromJson(updateInfo, UpdateEntity::class.java)
        // The entries are scanned from the end, so when several identifiers appear in the version
        // string, the last matching entry wins. With no match, nothing is saved and the dot keeps
        // its state.
        val updateInfoItem = updateEntity?.data?.findLast {
            versionInfoBean?.string?.contains(it.fwIdentifi) == true
        }
        updateInfoItem?.apply {
            // Saves the matched entry and its version under the companion keys.
            SpUtil.encode(cn.com.jalnenor.ota_tool.ota.VersionDetailAty.FW_VERSION_INFO, Gson().toJson(updateInfoItem))
            SpUtil.encode(cn.com.jalnenor.ota_tool.ota.VersionDetailAty.FW_VERSION, ver)
            // For example, currentVer 105 and ver "106" show the dot, while "105" hides it.
            if (currentVer != 0) binding.tvDot.isVisible = currentVer < ver.toInt()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityVersionDetailBinding {
        return ActivityVersionDetailBinding.inflate(layoutInflater)
    }


    override fun initViewObservable() {
        super.initViewObservable()
    }

    override fun initView() {
    }

    override fun onPause() {
        super.onPause()
        // Closes any open prompt when the screen leaves the foreground.
        commonPop?.dismiss()

    }
    /**
     * One CommonPop is reused with its title updated. True asks for the device Wi-Fi and false
     * asks for a working network; confirming opens the system Wi-Fi settings.
     */
    private fun showDialog(isConnect: Boolean){
        val message = if (isConnect) getString(R.string.please_connect_device_wifi) else getString(R.string.please_use_network)
        //提示连接设备Wi-Fi或使用可用网络
        if (commonPop == null) {
            commonPop = CommonPop(message)
        }else {
            commonPop?.setTitle(message)
        }
        commonPop?.show(supportFragmentManager, "comm_update2")
        commonPop?.setConfirmClickListener(object : CommonPop.ConfirmClickListener {
            override fun onConfirmClick() {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
        })
    }

    /**
     * Key names for values stored in SpUtil.
     */
    companion object {
        /**
         * 版本信息
         */
        const val FW_VERSION_INFO = "fw_version_info"

        /**
         * 固件版本
         */
        const val FW_VERSION = "fw_version"

        /**
         * 固件升级信息
         */
        const val FW_DETAIL_INFO = "fw_detail_info"

        /**
         * 固件下载路径
         */
        const val FW_PATH = "fw_path"
    }
}
