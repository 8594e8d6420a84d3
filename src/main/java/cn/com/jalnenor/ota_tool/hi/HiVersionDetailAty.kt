/*
 * Shows a paired device's name and firmware version, and marks with a dot when newer firmware
 * exists, letting the user open HiVersionInfoAty in that case. On each resume it waits two seconds
 * and asks the view model to fetch the firmware catalogue over whichever network reaches the
 * internet. It then reads the device's version either from a cache keyed by the device SSID or
 * from the device itself through OtaUtils.getHiVersion. setUpdateInfo and setFwInfo compare that
 * version with the catalogue cached under FW_DETAIL_INFO, and fwInfoEvent reruns that comparison.
 * The fields currentVer, newVersion and versionInfoBean carry results between these steps, so the
 * device version must be parsed before the dot can change.
 */
package cn.com.jalnenor.ota_tool.hi

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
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
import cn.com.jalnenor.ota_tool.bean.UpdateInfoItem
import cn.com.jalnenor.ota_tool.databinding.ActivityVersionDetailBinding
import cn.com.jalnenor.ota_tool.util.BroadcastUtils
import cn.com.jalnenor.ota_tool.util.OtaUtils
import cn.com.jalnenor.ota_tool.util.hasInternetAccess
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HiVersionDetailAty : BaseActivity<ActivityVersionDetailBinding, OtaModel>() {
    var commonPop: CommonPop? = null

    var appType: OtaModel.AppType? = null
    /**
     * Numeric device firmware version; 0 means unknown, and in that case setFwInfo leaves the
     * update dot as it is.
     */
    var currentVer = 0
    /**
     * Version of the matched catalogue entry, set in setFwInfo and passed on as softversion when
     * the detail page is opened.
     */
    var newVersion: String? = null
    var versionInfoBean: HiDeviceInfo? = null
    /**
     * The device SSID names the device on screen and keys its cached info, and a "D600" substring
     * in it selects the fixed-version handling.
     */
    var deviceWifiSSID: String = ""

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityVersionDetailBinding {
        return ActivityVersionDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initExtra() {
        getPageHead().setTitleText(getString(R.string.device_detail_title))

        intent?.extras?.run {
            val appTypeId = getInt("AppType")
            // The fallback applies only when no SSID is passed, so an empty SSID is kept, and the
            // name shown later then falls back to the device model.
            deviceWifiSSID = getString("deviceWifiSSID", getCurrentWifiSSid())
            // An unknown id leaves appType null, and it is then left out of the next page's
            // extras.
            appType = OtaModel.AppType.entries.find { it.id == appTypeId }
        }
        LogUtils.e("deviceWifiSSID:"+deviceWifiSSID)
        LogUtils.e("AppType:${appType?.id}")
        binding.tvDeviceName.text = "$deviceWifiSSID"
    }

    override fun setListener() {
        binding.layoutUpdate.setOnClickListener {
            // The dot is visible only when setFwInfo found a newer version, so it decides between
            // opening the update page and the up-to-date toast.
            if(binding.tvDot.visibility == View.VISIBLE){
                val context: Context = this
                val bundle = Bundle().apply {
                    appType?.let { putInt("AppType", it.id) }
                    putString("model", versionInfoBean?.model)
                    putString("softversion", newVersion)
                }
                LogHelper.e("跳转页面到：" + HiVersionInfoAty::class.simpleName)
                val infoIntent = Intent(context, HiVersionInfoAty::class.java)
                infoIntent.putExtras(bundle)
                if (context is Application) {
                    infoIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(infoIntent)
            } else {
                viewModel.showToast(getString(R.string.cur_version_fw_is_new))
            }
        }

        binding.tvUnbindDevice.setOnClickListener {
            binding.layoutUnbind.visibility = View.VISIBLE
        }

        binding.layoutUnbind.setOnClickListener {
            binding.layoutUnbind.visibility = View.GONE
        }


        // Cancel in the unbind overlay is the button that broadcasts the unbind result and closes
        // the page, while confirm only hides the overlay.
        binding.tvCancel.setOnClickListener {
            val result = mapOf(
                "result_key" to "unbind_device"
            )
            BroadcastUtils.sendBroadcast(this,"cn.com.jalnenor.ota.unbind.device",result)
            finish()
        }

        binding.tvConfirm.setOnClickListener {
            binding.layoutUnbind.visibility = View.GONE
        }
    }


    companion object{
        // sp 存储的缓存键
        const val FW_VERSION_INFO = "fw_version_info"
        const val FW_VERSION = "fw_version"
        const val FW_DETAIL_INFO = "fw_detail_info"
        const val FW_PATH = "fw_path"
    }


    override fun onResume() {
        super.onResume()

        NetworkBindingUtils.getWifiNetWork()
        NetworkBindingUtils.getMobileNetWork()
        viewModel.showDialog()
        // The two-second delay runs before internet access is tested, and the loading dialog shown
        // just before is dismissed first thing in the callback.
        binding.tvFwVersion.postDelayed({
            try {
                viewModel.dismissDialog()
                val hasWifi = hasInternetAccess(this, BaseInitializer.wifiNetwork)
                val hasMobile = hasInternetAccess(this, BaseInitializer.mobileNetwork)
                LogUtils.e("dd1:${hasWifi}")
                LogUtils.e("dd2:${hasMobile}")
                // Wi-Fi is used when both networks reach the internet. With neither, no catalogue
                // request is made.
                if (hasWifi && hasMobile) {
                    BaseInitializer.wifiNetwork?.let { viewModel.getAzDomeFwInfo(this,it,appType) }
                }
                if (hasWifi && !hasMobile) {
                    BaseInitializer.wifiNetwork?.let { viewModel.getAzDomeFwInfo(this,it,appType) }
                }
                if (hasMobile && !hasWifi) {
                    BaseInitializer.mobileNetwork?.let { viewModel.getAzDomeFwInfo(this,it,appType) }
                }

                // Device info is cached under the SSID itself, so each device has its own entry.
                val versionInfo = SpUtil.decodeString(deviceWifiSSID)
                if (!versionInfo.isNullOrEmpty()) {
                    LogUtils.e("版本信息 有缓存")
                    versionInfoBean = DeviceInfoParser.parseDeviceInfo(versionInfo)
                    versionInfoBean?.softVersion?.let { sv ->
                        if (sv.contains("-")) {
                            // The current version is the text after the last dash, e.g. "X-241213"
                            // gives 241213. A non-numeric suffix yields 0, which setFwInfo treats
                            // as unknown, as on the device path below.
                            val ver = sv.split("-").last()
                            currentVer = ver.toIntOrNull() ?: 0
                            if(deviceWifiSSID.isEmpty()){
                                binding.tvDeviceName.text = versionInfoBean?.model ?: ""
                            }else{
                                binding.tvDeviceName.text = "$deviceWifiSSID"
                            }
                            binding.tvFwVersion.text = "$ver"
                            setUpdateInfo()
                        } else if(deviceWifiSSID.contains("D600")){
                            currentVer = 241213
                            if(deviceWifiSSID.isEmpty()){
                                binding.tvDeviceName.text = versionInfoBean?.model ?: ""
                            }else{
                                binding.tvDeviceName.text = "$deviceWifiSSID"
                            }
                            binding.tvFwVersion.text = "241213"
                            viewModel.dismissDialog()
                            setUpdateInfo()
                        } else {
                            // Without a dash or a D600 SSID, the raw version string is shown and
                            // no update check runs.
                            viewModel.dismissDialog()
                            binding.tvFwVersion.text = "${versionInfoBean?.softVersion}"
                        }
                    }
                } else {
                    LogUtils.e("版本信息 没有缓存")
                    // Without internet on Wi-Fi the device is queried directly. With internet on
                    // Wi-Fi the user is instead asked to join the device's Wi-Fi.
                    if (!hasWifi){
                        viewModel.showDialog()
                        OtaUtils.getHiVersion {
                            // The reply updates views, so the handling is posted to the UI thread.
                            runOnUiThread() {
                                // A null reply leads to the prompt to join the device's Wi-Fi.
                                if(it == null){
                                    viewModel.dismissDialog()
                                    showDialog(true)
                                }else{
                                    versionInfoBean = DeviceInfoParser.parseDeviceInfo(it)
                                    if (versionInfoBean?.softVersion?.contains("-") == true) {
                                        val ver = versionInfoBean?.softVersion?.split("-")?.last()
                                        // A null or non-numeric version suffix yields 0, which
                                        // setFwInfo treats as unknown and leaves the dot unchanged.
                                        currentVer = ver?.toIntOrNull() ?: 0
                                        LogUtils.e("current_ver:$ver")
                                        if(deviceWifiSSID.isEmpty()){
                                            binding.tvDeviceName.text = versionInfoBean?.model ?: ""
                                        }else{
                                            binding.tvDeviceName.text = "$deviceWifiSSID"
                                        }
                                        binding.tvFwVersion.text = "$ver"
                                        viewModel.dismissDialog()
                                        setUpdateInfo()
                                    } else if(deviceWifiSSID.contains("D600")){
                                        currentVer = 241213
                                        if(deviceWifiSSID.isEmpty()){
                                            binding.tvDeviceName.text = versionInfoBean?.model ?: ""
                                        }else{
                                            binding.tvDeviceName.text = "$deviceWifiSSID"
                                        }
                                        binding.tvFwVersion.text = "241213"
                                        viewModel.dismissDialog()
                                        setUpdateInfo()
                                    } else {
                                        viewModel.dismissDialog()
                                        binding.tvFwVersion.text = "${versionInfoBean?.softVersion}"
                                    }
                                }
                            }
                        }
                    }else{
                        showDialog(true)
                    }
                }
            }catch (t:Throwable){}
        }, 2000)
    }

    /**
     * Runs setFwInfo once the firmware catalogue is cached. If it is missing, it waits two seconds
     * behind the loading dialog and checks once more, then asks for an internet connection if it
     * is still absent. The coroutine lives in the activity's lifecycle scope, so it ends with the
     * activity.
     */
    fun setUpdateInfo() {
        val fwInfo = SpUtil.decodeString(FW_DETAIL_INFO)
        if (fwInfo.isNullOrEmpty()) {
            LogUtils.e("新版本信息 没有信息")
            lifecycleScope.launch {
                viewModel.showDialog()
                delay(2000)
                viewModel.dismissDialog()
                val fwInfo1 = SpUtil.decodeString(FW_DETAIL_INFO)
                if (fwInfo1.isNullOrEmpty()) {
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
     * Picks the catalogue entry for this device. For D600 SSIDs that is the entry whose identifier
     * is "D600 Pro-GC4663"; otherwise it is any entry whose identifier appears inside the device's
     * softVersion. Each match overwrites the previous one, so the last match in the list wins.
     */
    fun setFwInfo() {
        val fwInfo = SpUtil.decodeString(FW_DETAIL_INFO)
        // Gson returns null for a null or empty string, and the safe calls below then find no
        // entry.
        val updateEntity = Gson().fromJson(fwInfo, UpdateEntity::class.java)
        var updateInfoItem: UpdateInfoItem? = null
        updateEntity?.data?.forEach {
            if(deviceWifiSSID.contains("D600")){
                if (it.fwIdentifi == "D600 Pro-GC4663") {
                    updateInfoItem = it
                }
            } else {
                if (versionInfoBean?.softVersion?.contains(it.fwIdentifi) == true) {
                    updateInfoItem = it
                }
            }
        }
        updateInfoItem?.let {
            // The chosen entry and its version are stored under FW_VERSION_INFO and FW_VERSION
            // even when currentVer is unknown.
            SpUtil.encode(FW_VERSION_INFO, Gson().toJson(it))
            SpUtil.encode(FW_VERSION, it.ver)
            newVersion = it.ver
            // Example: a currentVer of 241213 against a ver of "250101" shows the dot, and against
            // "241213" hides it.
            if (currentVer != 0) {
                binding.tvDot.visibility = if (currentVer >= it.ver.toInt()) View.GONE else View.VISIBLE
            }
        }
    }


    override fun initViewObservable() {
        super.initViewObservable()
        // Each fwInfoEvent reruns the check, so a catalogue that arrives after the first attempt
        // still updates the dot.
        viewModel.fwInfoEvent.observe(this) { setUpdateInfo() }
    }

    override fun onPause() {
        super.onPause()
        // Dismissing here stops the popup from staying open when the user leaves the page, for
        // example to open Wi-Fi settings.
        commonPop?.dismiss()
    }

    /**
     * One CommonPop is reused and retitled. True asks the user to join the device's Wi-Fi and
     * false asks for an internet connection, and in both cases confirm opens the system Wi-Fi
     * settings.
     */
    private fun showDialog(deviceWifi:Boolean) {
        val msg = if(deviceWifi) {
            getString(R.string.please_connect_device_wifi)
        } else {
            getString(R.string.please_use_network)
        }

        if (commonPop == null) {
            commonPop = CommonPop(msg)
        } else {
            commonPop!!.setTitle(msg)
        }
        commonPop?.show(supportFragmentManager, "comm_update2")
        // The confirm listener is set again on every call, after the popup is shown.
        commonPop?.setConfirmClickListener(object :CommonPop.ConfirmClickListener{
            override fun onConfirmClick() {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
        })

    }
}
