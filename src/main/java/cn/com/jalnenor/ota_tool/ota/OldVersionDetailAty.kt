/*
 * Shows a device's name and current firmware version, with a dot that appears when a newer
 * firmware is known. On each resume it waits two seconds, requests firmware info over whichever
 * network has internet access, then reads the device's version either from JSON cached under the
 * device SSID or, when Wi-Fi has no internet, from OtaUtils.getNova3012. setUpdateInfo waits for
 * the firmware list under FW_DETAIL_INFO, and setFwInfo matches its entries against the device
 * version string, stores the match and sets the dot. Tapping the update row opens VersionInfoAty
 * only while the dot is visible.
 */
package cn.com.jalnenor.ota_tool.ota

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cn.com.jalnenor.baselib.BaseInitializer
import cn.com.jalnenor.baselib.base.BaseActivity
import cn.com.jalnenor.baselib.util.LogHelper
import cn.com.jalnenor.baselib.util.NetworkBindingUtils
import cn.com.jalnenor.baselib.util.SpUtil
import cn.com.jalnenor.baselib.util.getCurrentWifiSSid
import cn.com.jalnenor.ota_tool.CommonPop
import cn.com.jalnenor.ota_tool.OtaModel
import cn.com.jalnenor.ota_tool.R
import cn.com.jalnenor.ota_tool.bean.UpdateEntity
import cn.com.jalnenor.ota_tool.bean.VersionInfoBean
import cn.com.jalnenor.ota_tool.databinding.LayoutOldDetailBinding
import cn.com.jalnenor.ota_tool.util.OtaUtils
import cn.com.jalnenor.ota_tool.util.hasInternetAccess
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OldVersionDetailAty : BaseActivity<LayoutOldDetailBinding, OtaModel>() {
    var commonPop: CommonPop? = null
    var appType: OtaModel.AppType? = null
    /**
     * Parsed device version, where 0 means unknown or unparsable; setFwInfo leaves the dot
     * untouched while it is 0.
     */
    private var currentVer = 0
    /**
     * Filled by either version source; setFwInfo looks for each entry's fwIdentifi inside its
     * string.
     */
    private var versionInfoBean: VersionInfoBean? = null
    /**
     * Doubles as the SpUtil key for the cached version JSON and as the displayed device name.
     */
    var deviceWifiSSID = ""

    /**
     * FW_DETAIL_INFO holds the firmware list JSON; FW_VERSION_INFO and FW_VERSION receive the
     * entry that matches this device.
     */
    companion object {
        const val FW_VERSION = "fw_version"
        const val FW_VERSION_INFO = "fw_version_info"
        const val FW_DETAIL_INFO = "fw_detail_info"
        const val FW_PATH = "fw_path"
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): LayoutOldDetailBinding {
        return LayoutOldDetailBinding.inflate(layoutInflater)
    }

    /**
     * The int extra "AppType" is mapped to the enum by id, and an unmatched id leaves appType
     * null. Without extras the SSID stays empty, which later makes the name come from the version
     * string.
     */
    override fun initExtra() {
        getPageHead().setTitleText(getString(R.string.device_detail_title))
        intent?.extras?.let {
            val apId = it.getInt("AppType")
            deviceWifiSSID = it.getString("deviceWifiSSID", getCurrentWifiSSid())
            appType = OtaModel.AppType.values().firstOrNull { at -> at.id == apId }
        }
        LogUtils.e("deviceWifiSSID:$deviceWifiSSID")
        LogUtils.e("AppType:${appType?.id}")
        binding.tvDeviceName.text = "$deviceWifiSSID"
    }

    override fun initView() {
    }

    override fun setListener() {
        binding.layoutUpdate.setOnClickListener {
            // The dot's visibility is the only check for whether an update exists, so this row
            // depends on setFwInfo having run.
            if (binding.tvDot.visibility == View.VISIBLE) {
                val context: Context = this
                val bundle = Bundle().apply {
                    // Passes the same id on so the next screen resolves the same AppType; a null
                    // appType sends no extra.
                    appType?.let { putInt("AppType", it.id) }
                }
                LogHelper.e("跳转页面到：${VersionInfoAty::class.simpleName}")
                val intent = Intent(context, VersionInfoAty::class.java)
                intent.putExtras(bundle)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } else
                viewModel.showToast(getString(R.string.cur_version_fw_is_new))
        }
    }

    override fun onResume() {
        super.onResume()
        // These calls run before the delayed check, which reads BaseInitializer.wifiNetwork and
        // mobileNetwork.
        NetworkBindingUtils.getWifiNetWork()
        NetworkBindingUtils.getMobileNetWork()
        viewModel.showDialog()
        binding.tvFwVersion.postDelayed({
            // Any exception thrown in this block ends it silently; the getNova3012 callback runs
            // later, outside this try.
            try {
                viewModel.dismissDialog()
                val hasWifi = hasInternetAccess(this, BaseInitializer.wifiNetwork)
                val hasMobile = hasInternetAccess(this, BaseInitializer.mobileNetwork)
                LogUtils.e("dd1:$hasWifi")
                LogUtils.e("dd2:$hasMobile")
                // When both networks have internet, Wi-Fi is used; when neither does, no firmware
                // request is made.
                if (hasWifi && hasMobile) {
                    BaseInitializer.wifiNetwork?.let { viewModel.getAzDomeFwInfo(this, it, appType) }
                }

                if (hasWifi && !hasMobile) {
                    BaseInitializer.wifiNetwork?.let { viewModel.getAzDomeFwInfo(this, it, appType) }
                }

                if (hasMobile && !hasWifi) {
                    BaseInitializer.mobileNetwork?.let { viewModel.getAzDomeFwInfo(this, it, appType) }
                }

                var gas = SpUtil.decodeString(deviceWifiSSID)
                if (gas.isNullOrEmpty()) {
                    LogUtils.e("版本信息 没有缓存")
                    // The device is queried only when Wi-Fi lacks internet access; with Wi-Fi
                    // internet the user is instead asked to connect to the device's Wi-Fi.
                    if (!hasWifi) {
                        viewModel.showDialog()
                        OtaUtils.getNova3012 { bean ->
                            runOnUiThread {
                                // A null result means the device could not be read, so the
                                // connect-to-device prompt is shown.
                                if (bean == null) {
                                    viewModel.dismissDialog()
                                    showDialog(need = true)
                                } else {
                                    versionInfoBean = bean
                                    LogUtils.e("current_version:${bean.string}")
                                    // Takes the last "-" segment and drops "CV". For example,
                                    // "A-B-CV105" gives "105", which becomes 105. A non-numeric
                                    // segment gives 0.
                                    var current_ver = bean.string.split("-").last()
                                    if (current_ver.contains("CV"))
                                        current_ver = current_ver.replace("CV", "")
                                    LogUtils.e("current_ver:$current_ver")
                                    currentVer = current_ver.toIntOrNull() ?: 0
                                    if (deviceWifiSSID.isEmpty()) {
                                        // Uses the second "-" segment, so "A-B-CV105" shows "B".
                                        binding.tvDeviceName.text = bean.string.split("-")[1]
                                    } else {
                                        binding.tvDeviceName.text = "$deviceWifiSSID"
                                    }
                                    binding.tvFwVersion.text = "$current_ver"
                                    viewModel.dismissDialog()
                                    setUpdateInfo()
                                }

                            }
                        }
                    } else {
                        showDialog(need = true)
                    }

                } else {
                    LogUtils.e("版本信息 有缓存")
                    // Same parsing as the device path, but toInt throws on a non-numeric segment,
                    // and the outer catch then skips the rest of this branch.
                    var bean = Gson().fromJson(gas, VersionInfoBean::class.java)
                    versionInfoBean = bean
                    bean?.let {
                        var current_version = it.string.split("-").last()
                        if (current_version.contains("CV")) current_version =
                            current_version.replace("CV", "")
                        currentVer = current_version.toInt()
                        if (deviceWifiSSID.isEmpty()) {
                            binding.tvDeviceName.text = it.string.split("-")[1]
                        } else {
                            binding.tvDeviceName.text = "$deviceWifiSSID"
                        }
                        binding.tvFwVersion.text = "$current_version"
                        setUpdateInfo()
                    }
                }
            } catch (_: Throwable) {

            }
        }, 2000)
    }

    /**
     * Retries once: if the firmware list is absent, it shows the loading dialog, waits 2000 ms,
     * and checks again. launchWhenStarted suspends the wait while the activity is stopped. A
     * second miss shows the use-network prompt.
     */
    fun setUpdateInfo() {
        SpUtil.decodeString(FW_DETAIL_INFO).let { str ->
            if (str.isNullOrEmpty()) {
                LogUtils.e("新版本信息 没有信息")
                // Give the firmware info request time to finish before checking again
                lifecycleScope.launchWhenStarted {
                    viewModel.showDialog()
                    delay(2000)
                    viewModel.dismissDialog()
                    SpUtil.decodeString(FW_DETAIL_INFO).let { s ->
                        if (s.isNullOrEmpty()) {
                            showDialog(need = false)
                        } else {
                            setFwInfo()
                        }
                    }
                }
            } else {
                setFwInfo()
            }
        }
    }

    /**
     * Every entry whose fwIdentifi occurs in the device version string is written to storage, so
     * when several match, the last one wins. For example, currentVer 105 with ver "110" shows the
     * dot, while ver "100" hides it. A non-numeric ver makes toInt throw.
     */
    fun setFwInfo() {
        SpUtil.decodeString(FW_DETAIL_INFO).let { str ->
            Gson().fromJson(str, UpdateEntity::class.java).let {
                LogUtils.e("新版本信息 有信息0")
                it?.data?.forEach { ent ->
                    LogUtils.e("新版本信息 有信息1")
                    if (versionInfoBean?.string?.contains(ent.fwIdentifi) == true) {
                        SpUtil.encode(FW_VERSION_INFO, Gson().toJson(ent))
                        SpUtil.encode(FW_VERSION, ent.ver)
                        if (currentVer != 0)
                            binding.tvDot.isVisible = currentVer < ent.ver.toInt()
                    }
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the prompt so it is not left showing while the user is away, for example in
        // Wi-Fi settings.
        commonPop?.dismiss()
    }

    /**
     * Reuses a single CommonPop and only changes its title, where need true asks for the device
     * Wi-Fi and false asks for a network. The confirm listener is set again on every call and
     * opens the system Wi-Fi settings.
     */
    private fun showDialog(need: Boolean) {
        val text = if (need) {
            getString(R.string.please_connect_device_wifi)
        } else {
            getString(R.string.please_use_network)
        }
        if (commonPop == null)
            commonPop = CommonPop(text)
        else
            commonPop?.setTitle(text)
        commonPop?.show(supportFragmentManager, "comm_update2")
        commonPop?.setConfirmClickListener(object : CommonPop.ConfirmClickListener {
            override fun onConfirmClick() {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
        })
    }


}
