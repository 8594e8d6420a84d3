/*
 * Shows a device's firmware version and whether a newer firmware is available. On resume it waits
 * two seconds, then asks the view model for firmware info over whichever network has internet
 * access. It takes the device's version string from SpUtil, keyed by the SSID, or fetches it
 * through OtaUtils.getMstarVersion when nothing is cached. That string fills the labels and
 * currentVer, and setUpdateInfo and setFwInfo compare it against the cached FW_DETAIL_INFO list to
 * show tvDot when a higher version exists. Tapping the update row opens MstarVersionInfoAty while
 * tvDot is visible; the unbind prompt can broadcast an unbind and close the screen.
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
import cn.com.jalnenor.ota_tool.databinding.ActivityVersionDetailBinding
import cn.com.jalnenor.ota_tool.util.BroadcastUtils
import cn.com.jalnenor.ota_tool.util.hasInternetAccess
import cn.com.jalnenor.ota_tool.util.OtaUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MstarVersionDetailAty :
    BaseActivity<ActivityVersionDetailBinding, OtaModel>() {

    /**
     * Also the SpUtil key under which the device's version string is looked up in onResume.
     */
    var deviceWifiSSID: String = ""
    var commonPop: CommonPop? = null
    /**
     * Stays null when no AppType has the id from the extras; it is then passed as null to
     * getAzDomeFwInfo and left out of the bundle for MstarVersionInfoAty.
     */
    var appType: OtaModel.AppType? = null
    @JvmField
    var currentVer: Int = 0
    /**
     * Raw version string; setFwInfo uses it to pick the data entries whose fwIdentifi it contains.
     */
    var versionInfoString: String? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityVersionDetailBinding {
        return ActivityVersionDetailBinding.inflate(layoutInflater)
    }

    override fun initExtra() {
        getPageHead().setTitleText(getString(R.string.device_detail_title))

        intent?.extras?.let {
            // getInt gives 0 when "AppType" is absent.
            val int = it.getInt("AppType")
            // Falls back to the currently connected Wi-Fi SSID when the extra has no SSID.
            deviceWifiSSID = it.getString("deviceWifiSSID", getCurrentWifiSSid())
            appType = OtaModel.AppType.values().firstOrNull { it.id == int }
        }
        LogUtils.e("deviceWifiSSID:${deviceWifiSSID}")
        LogUtils.e("AppType:${appType?.id}")

        // Initial label; onResume replaces it with the version text when the SSID is empty.
        binding.tvDeviceName.text = "$deviceWifiSSID"

    }

    override fun setListener() {
        binding.layoutUpdate.setOnClickListener {
            val tvDot = binding.tvDot
            // setFwInfo makes tvDot visible only when a matching entry has a higher version, so
            // its visibility serves as the update-available flag.
            if (tvDot.visibility == View.VISIBLE) {
                val context: Context = this
                val bundle = Bundle().apply {
                    appType?.let {
                        putInt("AppType", it.id)
                    }
                }
                LogHelper.e("跳转页面到：${MstarVersionInfoAty::class.simpleName}")
                val intent = Intent(context, MstarVersionInfoAty::class.java)
                intent.putExtras(bundle)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } else {
                viewModel.showToast(getString(R.string.cur_version_fw_is_new))
            }
        }
        binding.tvUnbindDevice.setOnClickListener { binding.layoutUnbind.isVisible = true }
        binding.layoutUnbind.setOnClickListener {
            binding.layoutUnbind.isVisible = false
        }

        // This button broadcasts the unbind with result_key "unbind_device" and closes the screen,
        // while tvConfirm only hides the prompt.
        binding.tvCancel.setOnClickListener {
            val map = mapOf("result_key" to "unbind_device")
            BroadcastUtils.sendBroadcast(this@MstarVersionDetailAty, "cn.com.jalnenor.ota.unbind.device", map)
            finish()
        }

        binding.tvConfirm.setOnClickListener {
            binding.layoutUnbind.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()

        // The delayed block below reads BaseInitializer.wifiNetwork and mobileNetwork after these
        // two calls.
        NetworkBindingUtils.getWifiNetWork()
        NetworkBindingUtils.getMobileNetWork()

        viewModel.showDialog()

        // The 2000 ms delay runs on the main thread through the view's handler, and its first step
        // dismisses the dialog shown just above.
        binding.tvFwVersion.postDelayed({
            try {
                viewModel.dismissDialog()
                val hasWifi = hasInternetAccess(this@MstarVersionDetailAty, BaseInitializer.wifiNetwork)
                val hasMobile = hasInternetAccess(this@MstarVersionDetailAty, BaseInitializer.mobileNetwork)
                LogUtils.e("dd1:${hasWifi}")
                LogUtils.e("dd2:${hasMobile}")

                // These three checks choose one network: Wi-Fi whenever it has access, otherwise
                // mobile; with neither, no fetch is made.
                if (hasWifi && hasMobile) {
                    BaseInitializer.wifiNetwork?.let { viewModel.getAzDomeFwInfo(this, it, appType) }
                }

                if (hasWifi && !hasMobile) {
                    BaseInitializer.wifiNetwork?.let { viewModel.getAzDomeFwInfo(this, it, appType) }
                }

                if (hasMobile && !hasWifi) {
                    BaseInitializer.mobileNetwork?.let { viewModel.getAzDomeFwInfo(this, it, appType) }
                }
                val decodeString = SpUtil.decodeString(deviceWifiSSID)
                if (!decodeString.isNullOrEmpty() && decodeString.isNotEmpty()) {
                    LogUtils.e("版本信息 有缓存")
                    versionInfoString = decodeString
                    // The version number is the last "-" field of the value after the last "=", without "CV"
                    var split = decodeString.split("=").last()
                    if (split.contains("CV")) split = split.replace("CV", "")
                    // Example: "x=V1-CV120" gives "V1-120", so currentVer is 120. Here toInt
                    // throws on a non-numeric field, and the catch below then skips the labels and
                    // setUpdateInfo.
                    currentVer = split.split("-").last().toInt()

                    if (deviceWifiSSID.isEmpty()) {
                        // With no SSID, the name label shows the version text instead.
                        binding.tvDeviceName.text = "$split"
                    } else {
                        binding.tvDeviceName.text = "$deviceWifiSSID"
                    }
                    binding.tvFwVersion.text = "$split"
                    setUpdateInfo()
                } else {
                    LogUtils.e("版本信息 没有缓存")
                    // On a cache miss, the version is fetched only when Wi-Fi has no internet
                    // access; otherwise the connect-to-device-Wi-Fi prompt is shown.
                    if (!hasWifi) {
                        viewModel.showDialog()
                        OtaUtils.getMstarVersion(deviceWifiSSID) {
                            // The result touches views, so it is applied on the UI thread; a null
                            // result shows the connect-to-device prompt.
                            runOnUiThread {
                                if (it == null) {
                                    viewModel.dismissDialog()
                                    showDialog(true)
                                } else {
                                    versionInfoString = it
                                    var split = it.split("=").last()
                                    if (split.contains("CV")) split = split.replace("CV", "")
                                    // A non-numeric field gives 0 here, so setFwInfo will not
                                    // change tvDot.
                                    currentVer = split.split("-").last().toIntOrNull() ?: 0
                                    if (deviceWifiSSID.isEmpty()) {
                                        binding.tvDeviceName.text = "$split"
                                    } else {
                                        binding.tvDeviceName.text = "$deviceWifiSSID"
                                    }
                                    binding.tvFwVersion.text = "$split"
                                    viewModel.dismissDialog()
                                    setUpdateInfo()
                                }
                            }
                        }
                    } else {
                        showDialog(true)
                    }
                }
            } catch (e: Throwable) {
                // Failures are ignored
            }
        }, 2000)
    }

    /**
     * If FW_DETAIL_INFO is empty, it shows the spinner, waits 2 s and reads the value once more.
     * If it is still empty, the use-network prompt (false) appears; otherwise setFwInfo runs. The
     * coroutine belongs to lifecycleScope, so it ends with the activity.
     */
    fun setUpdateInfo() {
        val decodeString = SpUtil.decodeString(FW_DETAIL_INFO)
        if (decodeString.isNullOrEmpty() || decodeString.isEmpty()) {
            LogUtils.e("新版本信息 没有信息")
            lifecycleScope.launch {
                viewModel.showDialog()
                delay(2000)
                viewModel.dismissDialog()
                val decodeString1 = SpUtil.decodeString(FW_DETAIL_INFO)
                if (decodeString1.isNullOrEmpty() || decodeString1.isEmpty()) {
                    showDialog(false)
                } else {
                    setFwInfo()
                }
            }
        } else {
            setFwInfo()
        }
    }

    /**
     * Parses the cached detail JSON into UpdateEntity. For each entry whose fwIdentifi occurs in
     * versionInfoString, it stores the entry under FW_VERSION_INFO and its ver under FW_VERSION.
     * When several entries match, the last one wins. Example: with currentVer 120, ver "121" shows
     * tvDot and ver "120" hides it.
     */
    fun setFwInfo() {
        val decodeString2 = SpUtil.decodeString(FW_DETAIL_INFO)
        val fromJson = Gson().fromJson(decodeString2, UpdateEntity::class.java)
        LogUtils.e("新版本信息 有信息0")
        fromJson?.data?.forEach {
            LogUtils.e("新版本信息 有信息1")
            if (versionInfoString?.contains(it.fwIdentifi) == true) {
                SpUtil.encode(FW_VERSION_INFO, Gson().toJson(it))
                SpUtil.encode(FW_VERSION, it.ver)
                if (currentVer != 0)
                    binding.tvDot.isVisible = !(currentVer >= it.ver.toInt())
            }
        }
    }

    override fun initView() {

    }

    override fun initViewObservable() {
        super.initViewObservable()
    }

    /**
     * The prompt closes on pause; onResume can show it again.
     */
    override fun onPause() {
        super.onPause()
        commonPop?.dismiss()
    }

    /**
     * true asks the user to connect to the device Wi-Fi and false asks them to use a network. One
     * CommonPop instance is reused with a new title, shown under tag "comm_update2", and its
     * confirm button opens the system Wi-Fi settings.
     */
    private fun showDialog(type: Boolean) {
        val text = if (type) getString(R.string.please_connect_device_wifi) else getString(R.string.please_use_network)
        if (commonPop == null) {
            commonPop = CommonPop(text)
        } else {
            commonPop?.setTitle(text)
        }

        commonPop?.show(supportFragmentManager, "comm_update2")
        commonPop?.setConfirmClickListener(object : CommonPop.ConfirmClickListener {
            override fun onConfirmClick() {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        })
    }


    /**
     * SpUtil keys: FW_DETAIL_INFO is read in this class, and setFwInfo writes FW_VERSION and
     * FW_VERSION_INFO.
     */
    companion object {
        const val FW_PATH = "fw_path"
        const val FW_VERSION = "fw_version"
        const val FW_VERSION_INFO = "fw_version_info"
        const val FW_DETAIL_INFO = "fw_detail_info"
    }

}
