/*
 * Shows cached firmware update info for a device, downloads the firmware file, then uploads it to
 * the device over the device's own Wi-Fi, whose SSID contains "M2E". Startup reads cached JSON and
 * posts it to updateInfoEvent. Its observer then fills urlString and filePath, which the download,
 * cancel, delete and upload steps all depend on. The main button's text acts as the state,
 * choosing between download, cancel and push now. Progress and results come back as numbered
 * UIMessages in handleEvent. One CommonPop held in OtaUtils is shared across screens and cleared
 * in onDestroy.
 */
package cn.com.jalnenor.ota_tool.ota

import cn.com.jalnenor.azdome.constant.Constant
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.com.jalnenor.baselib.BaseInitializer
import cn.com.jalnenor.baselib.base.BaseActivity
import cn.com.jalnenor.baselib.base.UIMessage
import cn.com.jalnenor.baselib.util.LogHelper
import cn.com.jalnenor.baselib.util.NetworkBindingUtils
import cn.com.jalnenor.baselib.util.SpUtil
import cn.com.jalnenor.baselib.util.getCurrentWifiSSid
import cn.com.jalnenor.baselib.util.toastStr
import cn.com.jalnenor.ota_tool.CommonPop
import cn.com.jalnenor.ota_tool.OtaModel
import cn.com.jalnenor.ota_tool.R
import cn.com.jalnenor.ota_tool.bean.UpdateInfoItem
import cn.com.jalnenor.ota_tool.databinding.ActivityUpdateTwoBinding
import cn.com.jalnenor.ota_tool.util.DownLoadApk
import cn.com.jalnenor.ota_tool.util.OtaUtils
import cn.com.jalnenor.ota_tool.util.UploadUtils
import cn.com.jalnenor.ota_tool.util.hasInternetAccess
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import java.io.File
import java.net.HttpURLConnection
import kotlin.concurrent.thread
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MstarVersionInfoAty : BaseActivity<ActivityUpdateTwoBinding, OtaModel>() {

    /**
     * Resolved in initExtra by matching the "AppType" int extra against each AppType id. It stays
     * null if there are no extras or no id matches. A missing key reads as 0.
     */
    var appType: OtaModel.AppType? = null

    /**
     * Set when a download starts and read by the cancel branch, which interrupts the thread and
     * disconnects the connection.
     */
    var downLoadThread: Thread? = null
    var httpURLConnection: HttpURLConnection? = null
    /**
     * Filled from the observed update info. While it is null, the download branch does nothing.
     */
    var urlString: String? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityUpdateTwoBinding {
        return ActivityUpdateTwoBinding.inflate(layoutInflater)
    }

    override fun initExtra() {
        intent?.let {
            it.extras?.let { data ->
                val intValue = data.getInt("AppType")
                appType = OtaModel.AppType.values().find {
                    it.id == intValue
                }
            }
        }
    }

    override fun initView() {
        getPageHead().setTitleText(resources.getString(R.string.app_update_new))
        // Cached update info is stored as JSON under "fw_version_info". The observer writes the
        // firmware file path under "fw_path".
        var updateInfo = SpUtil.decodeString("fw_version_info")
        val fwPath = SpUtil.decodeString("fw_path")
        // File.length() returns 0 for a missing file, so a stale path also gives 0 here.
        val payLoad = if (!fwPath.isNullOrEmpty()) {
            File(fwPath).length()
        } else {
            0L
        }
        LogHelper.e("是否有缓存的固件Size：$payLoad")
        updateInfo?.let {
            val updateInfoTmp = Gson().fromJson(it, UpdateInfoItem::class.java)
            // postValue delivers on the main thread later. The observer registered in
            // initViewObservable then sets urlString and filePath.
            viewModel.updateInfoEvent.postValue(updateInfoTmp)

            // The threshold is 30 × 1024 × 1024 = 31,457,280 bytes. A cached 40 MB file skips the
            // download and offers a push instead.
            if (payLoad > 30 * 1024 * 1024) {
                // 本地已有完整的固件包，可直接推送
                binding.tvDownloadApk.text = getString(R.string.right_now_push)
            }
        }
    }

    /**
     * The user may come back from the Wi-Fi settings opened by the popup. If the Wi-Fi network now
     * reaches the internet, the shared prompt is closed.
     */
    override fun onResume() {
        super.onResume()
        NetworkBindingUtils.getWifiNetWork()
        NetworkBindingUtils.getMobileNetWork()
        val internetAccess = hasInternetAccess(this, BaseInitializer.wifiNetwork)
        if (internetAccess) {
            OtaUtils.commonPop?.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup is held statically in OtaUtils, so clearing it stops the next screen from
        // reusing this activity's instance.
        OtaUtils.commonPop = null
    }

    override fun setListener() {
        // The branches compare the current button text with string resources, so any text set
        // elsewhere must be exactly one of these resources to be acted on.
        binding.tvDownloadApk.setOnClickListener {
            val buttonText = binding.tvDownloadApk.text
            when (buttonText) {
                getString(R.string.download_apk) -> {
                    urlString?.let {
                        val hasInternetAccess: Boolean =
                            hasInternetAccess(this, BaseInitializer.mobileNetwork)
                        // Being on the device Wi-Fi without internet over mobile means the file
                        // cannot be fetched, so the user is asked to switch networks.
                        if (getCurrentWifiSSid()
                                .contains("M2E") && !hasInternetAccess
                        ) {
                            //如果连接了设备的WIFI
                            connectDeviceWifiDialog(false)
                        } else {
                            NetworkBindingUtils.getWifiNetWork()
                            NetworkBindingUtils.getMobileNetWork()
                            // The loading dialog covers a 2-second pause after the network handles
                            // are refreshed, before the transfer starts.
                            viewModel.showDialog()
                            // 开启线程用于下载
                            lifecycleScope.launch {
                                // 挂起两秒
                                delay(2000)

                                viewModel.dismissDialog()
                                // The download runs on a plain thread, not the coroutine. The
                                // returned connection is kept so that cancel can disconnect it.
                                downLoadThread = thread {
                                    httpURLConnection = downloadApk.downloadFile(it, filePath)
                                }

                                binding.tvDownloadApk.text = getString(R.string.common_cancel)
                            }
                        }
                    }
                }

                // Cancel resets the progress ring to 0, shows the version layout again, and
                // deletes the partial file so a later size check cannot see it.
                getString(R.string.common_cancel) -> {
                    //取消下载
                    httpURLConnection?.disconnect()
                    downLoadThread?.interrupt()
                    binding.acvCircleTwo.stopAnim()
                    binding.tvDownloadApkCancel.visibility = View.GONE
                    binding.tvDownloadApk.visibility = View.VISIBLE
                    binding.downloadingTv.visibility = View.GONE
                    viewModel.showToast(getString(R.string.you_cancel_download))
                    binding.acvCircleTwo.setShowText(false)
                    binding.acvCircleTwo.startAnim(0)
                    binding.layoutVersion.visibility = View.VISIBLE
                    deleteTempBin()
                    binding.tvDownloadApk.text = getString(R.string.download_apk)
                }

                getString(R.string.right_now_push) -> {
                    //立即重试推送
                    connectDeviceWifiDialog(true)
                }
            }
        }

        binding.tvPushSubmit.setOnClickListener {
            //立即推送之前的判断是否连接设备的WIFI
            connectDeviceWifiDialog(true)
        }


        // Backing out of the push layout leaves the main button offering push now, because the
        // downloaded file is kept.
        binding.tvPushCancel.setOnClickListener {
            binding.layoutUpdatePush.visibility = View.GONE
            binding.tvDownloadApkCancel.visibility = View.GONE
            binding.tvDownloadApkCancel.visibility = View.GONE
            binding.tvUploadApkCancel.visibility = View.GONE
            binding.tvDownloadApk.text = getString(R.string.right_now_push)
            binding.tvDownloadApk.visibility = View.VISIBLE
        }

        // Only the ring is stopped and the upload connection closed here. Any result after that
        // comes through handleEvent.
        binding.tvUploadApkCancel.setOnClickListener {
            binding.acvCircleTwo.stopAnim()
            uploadUtils.httpURLConnection?.disconnect()
        }

        // The push_failed text is set only by message 15. If the file still exists, the user may
        // retry the push. Otherwise the screen falls back to download.
        binding.layoutDismissDownFailed.setOnClickListener {
            binding.layoutPushTips.visibility = View.GONE
            binding.downloadingTv.visibility = View.GONE
            binding.layoutDddDownloadFailed.visibility = View.GONE
            if (binding.tipsDddddddddd.text == getString(R.string.push_failed) && File(filePath).exists()) {
                binding.layoutUpdatePush.visibility = View.VISIBLE
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvDownloadApk.visibility = View.VISIBLE
                binding.tvDownloadApk.text = getString(R.string.had_download)
            } else {
                binding.tvDownloadApk.visibility = View.VISIBLE
                binding.tvDownloadApk.text = getString(R.string.download_apk)
            }
        }

        binding.tvDddCancel.setOnClickListener {
            finish()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.updateInfoEvent.observe(this) {
            viewModel.dismissDialog()
            //获取最新的版本信息
            urlString = it?.urlFw
            // Only the last path segment of fwName is appended to the directory. The result is
            // persisted so initView can size the cached file on the next launch.
            filePath += it?.fwName?.let { name -> firmwareFileName(name) }
            SpUtil.encode("fw_path", filePath)
            LogUtils.e("下载固件的路径：$filePath")

            binding.layoutVersion.visibility = View.VISIBLE
            binding.tvVersionNameDd.text = it?.ver
            binding.tvUpdateVersionNewsTwo1.text = it?.ver

            binding.tvUpdateVersionNewsTwo2.text = getString(R.string.fw_size) + it?.size
            binding.acvCircleTwo.setVer(it?.ver)
            it?.content?.let { content ->
                var text = content
                // "#" in the content marks line breaks.
                if (text.contains("#")) {
                    text = text.replace("#", "\n")
                }
                binding.tvUpdateText1.text = text
            }
        }
    }

    /**
     * Starts as the firmware directory with a trailing slash. The observer appends the file name.
     */
    var filePath = BaseInitializer.firmwarePath + "/"

    private val uploadUtils by lazy {
        UploadUtils()
    }

    /**
     * 只保留固件名中的文件名部分
     */
    private fun firmwareFileName(name: String): String {
        // The directory part is dropped, so "../x/fw.bin" becomes "fw.bin". "." and ".." give "",
        // which leaves filePath at the directory.
        val fileName = File(name).name
        return if (fileName == "." || fileName == "..") "" else fileName
    }

    /**
     * 删除缓存的固件包
     */
    private fun deleteTempBin() {
        // Both the cancel and the failure paths call this, so filePath must already hold the full
        // file name.
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
    }


    val downloadApk: DownLoadApk by lazy {
        // Receives the view model. The download outcomes handled below arrive as messages 11 to
        // 13.
        DownLoadApk(viewModel)
    }

    override fun handleEvent(message: UIMessage) {
        super.handleEvent(message)
        when (message.what) {
            // During the download, the ring shows text and animates to arg3 converted to Int, with
            // 0 as the second argument.
            11 -> {
                binding.layoutVersion.visibility = View.GONE
                binding.acvCircleTwo.setShowText(true)
                binding.acvCircleTwo.startAnim(message.arg3.toInt(), 0)
            }

            12 -> {
                // A finished download is checked by size. A 12 MB file is below 31,457,280 bytes,
                // so it is deleted and message 13 is posted instead of success.
                val file = File(filePath)
                val payLoad = file.length()
                // 固件包小于30MB视为下载不完整
                LogHelper.e("下载的固件大小：$payLoad")
                if (payLoad < 30 * 1024 * 1024) {
                    deleteTempBin()
                    viewModel.postUiMessageEvent(UIMessage(13))
                    return
                }
                LogHelper.e("固件更新包下载成功")

                binding.acvCircleTwo.setShowText(true)
                binding.acvCircleTwo.startAnim(100)

                binding.layoutUpdatePush.visibility = View.VISIBLE

                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvDownloadApk.visibility = View.VISIBLE

                binding.tvDownloadApk.text = getString(R.string.had_download)

                // With a mobile network present, the Wi-Fi network is fetched again, ahead of the
                // upload over device Wi-Fi.
                val mobileNetwork = BaseInitializer.mobileNetwork

                if (null != mobileNetwork) {
                    NetworkBindingUtils.getWifiNetWork()
                }
            }

            13 -> {
                //下载失败
                LogHelper.e("固件更新包下载失败")
                // Download failure shows the failure layout with the download text. Its dismiss
                // listener therefore resets the button to download.
                binding.tipsDddddddddd.text = getString(R.string.update_failed_download)
                binding.layoutDddDownloadFailed.visibility = View.VISIBLE
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvDownloadApk.visibility = View.VISIBLE
                binding.acvCircleTwo.setShowText(false)
                binding.acvCircleTwo.startAnim(0)
                binding.layoutVersion.visibility = View.VISIBLE
                deleteTempBin()
            }

            15 -> {
                LogHelper.e("固件推送失败")
                // This text is what the failure dismiss listener checks when deciding to offer a
                // retry push.
                binding.tipsDddddddddd.text = getString(R.string.push_failed)
                binding.downloadingTv.visibility = View.GONE
                binding.acvCircleTwo.stopAnim()
                binding.acvCircleTwo.startAnim(0)
                binding.layoutDddDownloadFailed.visibility = View.VISIBLE
            }

            16 -> {
                // Message 16 only forwards to the view model.
                viewModel.updatePushByMstar()
            }

            14 -> {
                // After the upload succeeds, the ring stops and, 500 ms later, jumps to 100. The
                // file is still on disk, so its length can be reported. Deletion waits for message
                // 18.
                LogHelper.e("固件推送成功")
                binding.acvCircleTwo.stopAnim()
                lifecycleScope.launch {
                    //挂起500毫秒
                    delay(500)
                    binding.acvCircleTwo.startAnim(100)
                }
                viewModel.pushSizeByMstar(File(filePath).length())
                binding.downloadingTv.text = getString(R.string.file_upload_success)

                binding.tvDownloadApk.visibility = View.VISIBLE

            }

            17 -> {
                LogHelper.e("固件不完整")

                binding.tvDownloadApk.visibility = View.VISIBLE

                // An incomplete firmware is shown as a toast, then as the push-failed state via
                // message 15. The file is deleted after posting, so dismissing that state offers
                // download rather than push.
                val file_upload_failed_need_upload =
                    getString(R.string.file_upload_failed_need_upload1)
                toastStr(this, file_upload_failed_need_upload)
                //推送失败
                viewModel.postUiMessageEvent(UIMessage(15))
                deleteTempBin()
            }

            18 -> {
                // The upgrade command succeeded, so the local file is no longer needed, and both
                // the loading dialog and the shared popup are closed.
                LogHelper.e("固件推送升级命令成功，等待机器重启")
                // 推送成功后删除下载好的固件包
                deleteTempBin()
                viewModel.dismissDialog()
                OtaUtils.commonPop?.dismiss()
                binding.layoutDddPushSuccess.visibility = View.VISIBLE
                binding.tvDownloadApk.visibility = View.VISIBLE
            }

            19 -> {
                LogHelper.e("固件推送升级命令失败")
                binding.tvDownloadApk.visibility = View.VISIBLE
                // Only a toast is shown. The file is kept, so the push can be tried again.
                val push_cmd_failed_tips = getString(R.string.push_cmd_failed_tips)
                toastStr(this, push_cmd_failed_tips)
            }

            13333 -> {
                // The screen resets to download and asks the user to use a network that can
                // download.
                binding.tvDownloadApk.visibility = View.VISIBLE
                binding.tvDownloadApk.text = getString(R.string.download_apk)
                connectDeviceWifiDialog(false)
            }
        }
    }

    /**
     * 提示连接设备wifi
     */
    private fun connectDeviceWifiDialog(isPush: Boolean) {
        // isPush true asks for the device Wi-Fi, and false asks for an internet network.
        val connectWifi = if (isPush) {
            getString(R.string.please_connect_device_wifi)
        } else {
            getString(R.string.please_use_network)
        }
        // Only a push already on the device Wi-Fi starts at once. A download request on that Wi-Fi
        // still shows the prompt, because it needs another network.
        if (!getCurrentWifiSSid().contains("M2E")) {
            showConnectPop(connectWifi, isPush)
        } else {
            //如果已经连接了设备的WIFI
            if (isPush) {
                rightNowPush()
                return
            }
            showConnectPop(connectWifi, isPush)
        }
    }

    private fun showConnectPop(msg: String, isPush: Boolean) {
        // One popup instance is reused, with only its title changed. The confirm listener is set
        // again after each show and opens the system Wi-Fi settings.
        if (OtaUtils.commonPop == null) {
            OtaUtils.commonPop = CommonPop(msg)
        } else {
            OtaUtils.commonPop?.setTitle(msg)
        }

        OtaUtils.commonPop?.show(
            supportFragmentManager, "comm_update2"
        )
        OtaUtils.commonPop?.setConfirmClickListener(object : CommonPop.ConfirmClickListener {
            override fun onConfirmClick() {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
        })
    }

    private fun rightNowPush() {
        //判断是否连接了设备的WiFi
        lifecycleScope.launch {
            viewModel.dismissDialog()
            // The SSID is checked again inside the coroutine, because this is also reached from
            // the retry path without an earlier check.
            if (getCurrentWifiSSid().contains("M2E")) {
                binding.layoutVersion.visibility = View.GONE
                binding.acvCircleTwo.startAnim(0)
                binding.tvDownloadApk.visibility = View.GONE
                binding.layoutUpdatePush.visibility = View.GONE
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvUploadApkCancel.visibility = View.VISIBLE
                binding.acvCircleTwo.setShowText(true)
                binding.downloadingTv.text = getString(R.string.file_uploading)
                // The ring is started with a target of 80 and a second argument of 10,000, ahead
                // of real upload results.
                binding.acvCircleTwo.startAnim(80, 10 * 1000)
                //直接上传固件包到设备里面去
                thread {
                    // The file is posted on a plain thread to the device host's /action/upload
                    // endpoint. The outcome comes back through the view model as messages 14, 15
                    // or 17.
                    uploadUtils.uploadFile(
                        File(filePath), "http://${Constant.mstarLeLianHost()}/action/upload", viewModel
                    )
                }
            } else {
                toastStr(
                    this@MstarVersionInfoAty, getString(R.string.please_connect_device_wifi)
                )
            }
        }
    }
}
