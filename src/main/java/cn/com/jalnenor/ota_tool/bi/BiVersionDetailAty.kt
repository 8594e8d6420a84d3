/*
 * Shows a BI device's name and current firmware version, and marks whether a different firmware is
 * available by showing tvDot. On each resume it waits two seconds, then calls
 * viewModel.getAzDomeFwInfo over whichever network has internet access. It reads the device's
 * version from a cache keyed by its SSID; if that cache is empty and Wi-Fi has no internet, it
 * asks the device through OtaUtils.getBiVersion instead. Once the current version is known,
 * setUpdateInfo waits for the firmware list stored under FW_DETAIL_INFO, retrying once. setFwInfo
 * then matches an entry to the device and sets the dot. One CommonPop is reused for every
 * connection prompt and is dismissed in onPause.
 */
package cn.com.jalnenor.ota_tool.bi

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
import cn.com.jalnenor.ota_tool.bean.UpdateInfoItem
import cn.com.jalnenor.ota_tool.databinding.ActivityVersionDetailBinding
import cn.com.jalnenor.ota_tool.hi.DeviceInfoParser
import cn.com.jalnenor.ota_tool.util.BroadcastUtils
import cn.com.jalnenor.ota_tool.util.hasInternetAccess
import cn.com.jalnenor.ota_tool.util.OtaUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BiVersionDetailAty : BaseActivity<ActivityVersionDetailBinding, OtaModel>() {
    /**
     * Holds the last dash-separated part of otaver as a number. The value 0 means unknown, and
     * setFwInfo then leaves tvDot as it is.
     */
    private var currentVer = 0// 当前版本号
    /**
     * Set by setFwInfo from the matched entry's ver and passed on as "softversion".
     */
    private var newVersion: String? = null // 新版本号
    private var commonPop: CommonPop? = null
    private var appType: OtaModel.AppType? = null// app类型
    /**
     * Serves as the SpUtil key for the cached device info string and as the displayed device name.
     */
    private var deviceWifiSSID: String = ""
    private var versionInfoBean: BiDeviceInfo? = null
    override fun initExtra() {
        getPageHead().setTitleText(getString(R.string.device_detail_title))
        intent?.extras?.let {
            val appTypeId = it.getInt("AppType")
            // Falls back to the phone's current SSID only when the extra is absent. If there are
            // no extras at all, this stays empty.
            deviceWifiSSID = it.getString("deviceWifiSSID", getCurrentWifiSSid())
            // An unknown id leaves appType null, so no AppType is put in the bundle and
            // getAzDomeFwInfo receives null.
            appType = OtaModel.AppType.values().firstOrNull { it.id == appTypeId }
        }
        LogUtils.e("deviceWifiSSID:$deviceWifiSSID")
        LogUtils.e("AppType:${appType?.id}")
        binding.tvDeviceName.text = "$deviceWifiSSID"
    }

    override fun initView() {
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityVersionDetailBinding {
        return ActivityVersionDetailBinding.inflate(layoutInflater)
    }

    override fun setListener() {
        binding.layoutUpdate.setOnClickListener {
            // tvDot is visible only after setFwInfo matched an entry whose ver differs from
            // currentVer, so only then is there a version to open.
            if (binding.tvDot.isVisible) {
                val context: Context = this@BiVersionDetailAty
                val bundle = Bundle()
                appType?.let {
                    bundle.putInt("AppType", it.id)
                }
                bundle.putString("model", versionInfoBean?.ssid)
                bundle.putString("softversion", newVersion)
                LogHelper.e("跳转页面到：" + BiVersionInfoAty::class.java.simpleName)
                val intent = Intent(context, BiVersionInfoAty::class.java)
                intent.putExtras(bundle)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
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
        binding.tvCancel.setOnClickListener {
            // Only tvCancel broadcasts the unbind action and closes the screen; tvConfirm and
            // tapping the overlay just hide it.
            BroadcastUtils.sendBroadcast(this, "cn.com.jalnenor.ota.unbind.device", mapOf("result_key" to "unbind_device"))
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            binding.layoutUnbind.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        NetworkBindingUtils.getWifiNetWork()
        NetworkBindingUtils.getMobileNetWork()
        viewModel.showDialog()
        // runCatching swallows any exception in this block. For example, a non-numeric version at
        // toInt stops the remaining steps without an error being shown.
        binding.tvFwVersion.postDelayed({
            kotlin.runCatching {
                viewModel.dismissDialog()
                val hasWifi = hasInternetAccess(this, BaseInitializer.wifiNetwork)
                val hasMobile = hasInternetAccess(this, BaseInitializer.mobileNetwork)
                LogUtils.e("dd1:$hasWifi")
                LogUtils.e("dd2:$hasMobile")
                // 1.wifi有网  移动有网 则使用wifi请求
                if (hasWifi && hasMobile) {
                    BaseInitializer.wifiNetwork?.let { viewModel.getAzDomeFwInfo(this, it, appType) }
                }
                // 2.如果wifi有网 移动无网 则使用wifi请求
                if (hasWifi && !hasMobile) {
                    BaseInitializer.wifiNetwork?.let { viewModel.getAzDomeFwInfo(this, it, appType) }
                }
                // 3.移动有网  wifi无网 则使用移动请求
                if (!hasWifi && hasMobile) {
                    BaseInitializer.mobileNetwork?.let { viewModel.getAzDomeFwInfo(this, it, appType) }
                }

                val biInfo = SpUtil.decodeString(deviceWifiSSID)
                //获取版本信息
                if (!biInfo.isNullOrEmpty()) {
                    LogUtils.e("版本信息 有缓存")
                    versionInfoBean = DeviceInfoParser.parseBiDeviceInfo(biInfo)
                    versionInfoBean?.let {
                        // For example, "abc-105" gives "105" and currentVer 105. Unlike
                        // onGetBiVersionInfo, toInt here throws on a non-numeric part.
                        val ver = it.otaver.split("-").last()
                        currentVer = ver.toInt()
                        if (deviceWifiSSID.isEmpty()) {
                            binding.tvDeviceName.text = it.ssid
                        } else {
                            binding.tvDeviceName.text = "$deviceWifiSSID"
                        }
                        binding.tvFwVersion.text = ver
                        //更新信息
                        setUpdateInfo()
                    }
                } else {
                    LogUtils.e("版本信息 没有缓存")
                    // The device is queried only when Wi-Fi has no internet. Otherwise the user is
                    // shown the prompt to connect to the device's Wi-Fi.
                    if (!hasWifi) {
                        viewModel.showDialog()
                        //获取版本信息
                        OtaUtils.getBiVersion {
                            // onGetBiVersionInfo updates views, so the callback result is handed
                            // to the UI thread.
                            runOnUiThread {
                                onGetBiVersionInfo(it)
                            }
                        }
                    } else {
                        showDialog(true)
                    }
                }
            }
        }, 2000L)
    }

    fun onGetBiVersionInfo(it: String?) {
        // A null result closes the loading dialog and shows the connect-Wi-Fi prompt instead of
        // parsing.
        if (it == null) {
            viewModel.dismissDialog()
            //连接框无信息
            showDialog(true)
            return
        }
        versionInfoBean = DeviceInfoParser.parseBiDeviceInfo(it)
        val ver = versionInfoBean?.otaver?.split("-")?.last()
        // toIntOrNull turns a malformed version into 0, and that value keeps setFwInfo from
        // changing tvDot.
        currentVer = ver?.toIntOrNull() ?: 0
        LogUtils.e("current_ver:$ver")
        if (deviceWifiSSID.isEmpty()) {
            binding.tvDeviceName.text = versionInfoBean?.ssid ?: ""
        }else{
            binding.tvDeviceName.text = "$deviceWifiSSID"
        }
        binding.tvFwVersion.text = "$ver"
        viewModel.dismissDialog()
        setUpdateInfo()
    }

    /**
     * 更新信息
     */
    private fun setUpdateInfo() {
        // If the firmware list is missing, a loading dialog is shown for two seconds and the list
        // is read once more. It then either shows the use-network prompt or proceeds.
        val sequence = SpUtil.decodeString(FW_DETAIL_INFO)
        if (sequence.isNullOrEmpty()) {
            LogUtils.e("新版本信息 没有信息")
            lifecycleScope.launch {
                viewModel.showDialog()
                delay(2000)
                viewModel.dismissDialog()
                val sequence = SpUtil.decodeString(FW_DETAIL_INFO)
                if (sequence.isNullOrEmpty()) {
                    showDialog(false)
                } else {
                    setFwInfo()
                }
            }
        } else {
            setFwInfo()
        }
    }
    fun setFwInfo(){
        val sequence = SpUtil.decodeString(FW_DETAIL_INFO)
        // Gson returns null for a null string, and the safe calls below then make this method do
        // nothing.
        val updateBean = Gson().fromJson(sequence, UpdateEntity::class.java)
        var updateInfoBean: UpdateInfoItem? = null
        // Keeps the last entry whose fwIdentifi occurs in otaver. For example, with otaver
        // "A-B-105", entries "A" and "A-B" both match and whichever is listed later wins.
        updateBean?.data?.forEach {
            if (versionInfoBean?.otaver?.contains(it.fwIdentifi) == true) {
                updateInfoBean = it
            }
        }
        updateInfoBean?.let {
            //缓存更新信息bean
            SpUtil.encode(FW_VERSION_INFO, Gson().toJson(it))
            SpUtil.encode(FW_VERSION, it.ver)
            newVersion = it.ver
            // The dot marks any difference, not only a newer version. With current 105, ver "106"
            // or "104" shows it and "105" hides it.
            if (currentVer != 0) {
                binding.tvDot.isVisible = currentVer != it.ver.toInt()
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
    }

    override fun onPause() {
        super.onPause()
        commonPop?.dismiss()
    }

    /**
     * The popup is created once and only retitled afterwards. The confirm listener is set again on
     * every call and opens the system Wi-Fi settings.
     */
    private fun showDialog(showWifiTip: Boolean) {
        //连接wifi
        val text = if (showWifiTip) getString(R.string.please_connect_device_wifi) else getString(R.string.please_use_network)
        if (null == commonPop) {
            commonPop = CommonPop(text)
        } else {
            commonPop?.setTitle(text)
        }
        commonPop?.show(supportFragmentManager, "comm_update2")
        commonPop?.setConfirmClickListener(object : CommonPop.ConfirmClickListener {
            override fun onConfirmClick() {
                val intent = Intent(
                    Settings.ACTION_WIFI_SETTINGS
                )
                startActivity(intent)
            }
        })
    }

    /**
     * These are SpUtil keys. FW_VERSION_INFO holds the matched entry as JSON, FW_VERSION holds its
     * ver, and FW_DETAIL_INFO is the firmware list that setFwInfo reads.
     */
    companion object {
        const val FW_VERSION_INFO = "fw_version_info"
        const val FW_VERSION = "fw_version"
        const val FW_DETAIL_INFO = "fw_detail_info"
        const val FW_PATH = "fw_path"
    }
}
