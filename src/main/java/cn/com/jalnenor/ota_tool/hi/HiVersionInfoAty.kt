/*
 * Drives a firmware update screen: it shows version info, downloads the firmware package to a
 * local file on a background thread, then pushes it to a device reached over that device's Wi-Fi.
 * The single tvDownloadApk button acts as a state machine keyed on its current text: download,
 * cancel or push now. A push is a chain of GET requests to the device host:
 * checkupgradepktinfo.cgi, then otafiledownload.cgi, then an upload through UploadUtils, then
 * updateFw.cgi after handleEvent receives message 14. Progress and results arrive as UIMessage
 * codes in handleEvent, which switches layouts. filePath and isClickCancel are shared across these
 * steps, and the network prompt dialog is kept on OtaUtils rather than on the activity.
 */
package cn.com.jalnenor.ota_tool.hi

import cn.com.jalnenor.azdome.constant.Constant
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.lifecycleScope

import cn.com.jalnenor.baselib.BaseInitializer
import cn.com.jalnenor.baselib.base.BaseActivity
import cn.com.jalnenor.baselib.base.UIMessage
import cn.com.jalnenor.baselib.http.HttpUtil
import cn.com.jalnenor.baselib.util.getCurrentWifiSSid
import cn.com.jalnenor.baselib.util.LogHelper
import cn.com.jalnenor.baselib.util.NetworkBindingUtils
import cn.com.jalnenor.baselib.util.SpUtil
import cn.com.jalnenor.baselib.util.toastStr
import cn.com.jalnenor.ota_tool.CommonPop
import cn.com.jalnenor.ota_tool.OtaModel
import cn.com.jalnenor.ota_tool.R
import cn.com.jalnenor.ota_tool.bean.UpdateInfoItem
import cn.com.jalnenor.ota_tool.databinding.ActivityUpdateTwoBinding
import cn.com.jalnenor.ota_tool.util.DownLoadApk
import cn.com.jalnenor.ota_tool.util.hasInternetAccess
import cn.com.jalnenor.ota_tool.util.OtaUtils
import cn.com.jalnenor.ota_tool.util.UploadUtils

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson

import java.io.File
import java.net.HttpURLConnection

import kotlin.concurrent.thread

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 固件更新详情页
 */
class HiVersionInfoAty : BaseActivity<ActivityUpdateTwoBinding, OtaModel>() {
    /**
     * model and softversion come from intent extras and are placed in the device CGI query text; a
     * null value is interpolated as the text "null".
     */
    var model: String? = null
    var softversion: String? = null
    /**
     * Resolved from the "AppType" extra; it stays null when no AppType id matches, and getInt
     * yields 0 when the key is absent.
     */
    var appType: OtaModel.AppType? = null
    /**
     * Set from the update info's urlFw; while it is null, tapping download does nothing.
     */
    var urlString: String? = null
    /**
     * Set when the user cancels an upload and cleared again by rightNowPush; while it is true,
     * handleEvent drops message 18.
     */
    var isClickCancel: Boolean = false

    /**
     * Built on first use with the activity's viewModel; downloadFile's returned connection is kept
     * in httpURLConnection so the cancel branch can disconnect it.
     */
    val downloadApk by lazy {
        DownLoadApk(viewModel)
    }
    /**
     * Written from the download thread and read on the main thread by the cancel branch.
     */
    var httpURLConnection: HttpURLConnection? = null
    var downLoadThread: Thread? = null
    /**
     * Starts as the firmware directory plus a slash; the updateInfoEvent observer appends the
     * firmware name, giving the full package path used by push, upload and deletion.
     */
    var filePath = BaseInitializer.firmwarePath + "/"
    private val uploadUtils by lazy {
        UploadUtils()
    }

    //当前连接的WiFi是否为设备WiFi
    private fun isSupportedWifi(): Boolean {
        // Substring match on the SSID: any SSID containing either listed text counts as device
        // Wi-Fi.
        val currentWifiSSid = getCurrentWifiSSid()
        return listOf("PG17PRO", "D600").any { currentWifiSSid.contains(it) }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityUpdateTwoBinding {
        return ActivityUpdateTwoBinding.inflate(layoutInflater)
    }

    override fun initExtra() {
        intent?.extras?.apply {
            val appTypeId = getInt("AppType")
            appType =
                OtaModel.AppType.values().find { appType -> appType.id == appTypeId }
            model = getString("model")
            softversion = getString("softversion")
        }
    }

    override fun initView() {
        getPageHead().setTitleText(getString(R.string.app_update_new))
        // Restores the update info and package path saved by the observer, so a package downloaded
        // earlier can be pushed without downloading again.
        val updateInfoStr = SpUtil.decodeString("fw_version_info")
        val filePath = SpUtil.decodeString("fw_path")
        // A missing or empty path gives length 0, and File.length also returns 0 for a file that
        // does not exist.
        val length = if (!filePath.isNullOrEmpty()) {
            File(filePath).length()
        } else {
            0L
        }
        LogHelper.e("是否有缓存的固件Size：$length")
        updateInfoStr?.let {
            val updateInfoItem = Gson().fromJson(updateInfoStr, UpdateInfoItem::class.java)
            // postValue delivers later on the main thread to the observer in initViewObservable,
            // which fills the version layout and rebuilds filePath.
            viewModel.updateInfoEvent.postValue(updateInfoItem)
            //如果缓存的文件大于32M
            if (length > 32 * 1024 * 1024) {
                binding.tvDownloadApk.text = getString(R.string.right_now_push)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the Wi-Fi and mobile network handles kept in BaseInitializer before the
        // reachability check.
        NetworkBindingUtils.getWifiNetWork()
        NetworkBindingUtils.getMobileNetWork()
        //是否可以访问互联网
        if (hasInternetAccess(this, BaseInitializer.wifiNetwork)) {
            // Closes the switch-network prompt once Wi-Fi reaches the internet, for example after
            // the user returns from system Wi-Fi settings.
            OtaUtils.commonPop?.dismiss()
        }
    }

    override fun onDestroy() {
        // Clearing the shared reference makes the next showConnectPop build a new CommonPop
        // instead of reusing this screen's instance.
        OtaUtils.commonPop = null
        super.onDestroy()
    }


    override fun setListener() {
        //下载与取消
        binding.tvDownloadApk.setOnClickListener {
            // The label is the state; each branch compares against a localized string, so the
            // three labels must differ.
            val textBtn = binding.tvDownloadApk.text
            if (textBtn == getString(R.string.download_apk)) {
                urlString?.let {
                    val hasMobileNetwork: Boolean =
                        hasInternetAccess(this, BaseInitializer.mobileNetwork)
                    //连接着设备WiFi且移动网络不可用时，提示切换网络
                    if (isSupportedWifi() && hasMobileNetwork.not()) {
                        connectDeviceWifiDialog(false)
                        // return@let leaves only the urlString block, so no download starts.
                        return@let
                    }

                    NetworkBindingUtils.getWifiNetWork()
                    NetworkBindingUtils.getMobileNetWork()

                    viewModel.showDialog()
                    // The download thread starts two seconds after the loading dialog appears and
                    // the network handles are refreshed.
                    lifecycleScope.launch {
                        delay(2000L)
                        viewModel.dismissDialog()
                        // downloadFile blocks the worker thread; handleEvent treats messages 11,
                        // 12 and 13 as download progress, success and failure.
                        downLoadThread = thread {
                            httpURLConnection = downloadApk.downloadFile(it, filePath)
                        }
                        // The label becomes cancel as soon as the thread starts, so the next tap
                        // takes the cancel branch.
                        binding.tvDownloadApk.text = getString(R.string.common_cancel)
                    }
                }
            } else if (textBtn == getString(R.string.common_cancel)) {
                // Disconnecting ends the transfer itself; interrupting the thread does not stop
                // blocking socket reads on its own.
                this.httpURLConnection?.disconnect()
                downLoadThread?.interrupt()
                binding.acvCircleTwo.stopAnim()
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvDownloadApk.visibility = View.VISIBLE
                binding.downloadingTv.visibility = View.GONE
                viewModel.showToast(getString(R.string.you_cancel_download))
                binding.acvCircleTwo.setShowText(false)
                binding.acvCircleTwo.startAnim(0)
                binding.layoutVersion.visibility = View.VISIBLE
                // Removes the partial package, so a later initView size check does not count it as
                // a finished download.
                deleteTempBin()
                binding.tvDownloadApk.text = getString(R.string.download_apk)
            } else if (textBtn == getString(R.string.right_now_push)) {
                connectDeviceWifiDialog(true)
            }
        }
        //立即推送
        binding.tvPushSubmit.setOnClickListener {
            connectDeviceWifiDialog(true)
        }
        //取消推送
        binding.tvPushCancel.setOnClickListener {
            // Returns the screen to the push now state and keeps the downloaded package on disk.
            binding.layoutUpdatePush.visibility = View.GONE
            binding.tvDownloadApkCancel.visibility = View.GONE
            binding.tvDownloadApkCancel.visibility = View.GONE
            binding.tvUploadApkCancel.visibility = View.GONE
            binding.tvDownloadApk.text = getString(R.string.right_now_push)
            binding.tvDownloadApk.visibility = View.VISIBLE
        }
        //取消上传
        binding.tvUploadApkCancel.setOnClickListener {
            // Marks the cancel, so a message 18 that arrives later is ignored.
            isClickCancel = true
            this.binding.acvCircleTwo.stopAnim()
            // Disconnects the upload connection held by UploadUtils; the failure UI then comes
            // from the delayed message 15 below.
            uploadUtils.httpURLConnection?.disconnect()

            lifecycleScope.launch {
                //延迟后发送推送失败事件
                delay(1500)
                // Message 15 shows the push-failed layout, whose close button offers the push
                // again if the package still exists.
                viewModel.postUiMessageEvent(UIMessage(15))
            }
        }
        //下载失败和超时弹框关闭按钮
        binding.layoutDismissDownFailed.setOnClickListener {
            binding.layoutPushTips.visibility = View.GONE
            binding.downloadingTv.visibility = View.GONE
            binding.layoutDddDownloadFailed.visibility = View.GONE
            // After a push failure with the package still on disk, the screen returns to the
            // downloaded state; any other failure, such as a failed download, resets it to
            // download.
            if (binding.tipsDddddddddd.text == getString(R.string.push_failed) && File(filePath).isFile) {
                binding.layoutUpdatePush.visibility = View.VISIBLE
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvDownloadApk.visibility = View.VISIBLE
                binding.tvDownloadApk.text = getString(R.string.had_download)
            } else {
                binding.tvDownloadApk.visibility = View.VISIBLE
                binding.tvDownloadApk.text = getString(R.string.download_apk)
            }
        }
        //推送成功后关闭
        binding.tvDddCancel.setOnClickListener {
            finish()
        }
    }


    override fun initViewObservable() {
        super.initViewObservable()
        //获取更新信息成功
        viewModel.updateInfoEvent.observe(this) {
            viewModel.dismissDialog()
            urlString = it?.urlFw
            //设置缓存的路径
            filePath = filePath + it?.fwName
            SpUtil.encode("fw_path", filePath)
            LogUtils.e("下载固件的路径：$filePath")
            binding.layoutVersion.visibility = View.VISIBLE
            binding.tvVersionNameDd.text = it?.ver
            binding.tvUpdateVersionNewsTwo1.text = it?.ver
            binding.tvUpdateVersionNewsTwo2.text =
                "${getString(R.string.fw_size)}${it?.size}"
            binding.acvCircleTwo.setVer(it?.ver)

            var content = it?.content
            if (content != null) {
                // "#" acts as a line separator, so "a#b" is shown on two lines.
                if (content.contains("#")) {
                    content = content.replace("#", "\n")
                }
                binding.tvUpdateText1.text = content
            }
        }
    }

    //删除路径
    private fun deleteTempBin() {
        // Deletes only the package file at filePath; if the file is missing, nothing happens.
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
    }

    //处理固件更新的View
    override fun handleEvent(message: UIMessage) {
        super.handleEvent(message)
        // 11 to 13 cover the download, 14 and 15 the upload result, 16 calls viewModel.updatePush,
        // 18 and 19 the update command result, 17 a rejected package, and 13333 the network
        // prompt.
        when (message.what) {
            //设备返回固件包不完整
            17 -> {
                LogHelper.e("固件不完整")
                binding.tvDownloadApk.visibility = View.VISIBLE
                toastStr(this, getString(R.string.file_upload_failed_need_upload1))
                // Uses the push-failure path (message 15) for the UI, then removes the local file
                // so the package must be downloaded again.
                viewModel.postUiMessageEvent(UIMessage(15))
                deleteTempBin()
            }
            //下载进度
            11 -> {
                binding.layoutVersion.visibility = View.GONE
                binding.acvCircleTwo.setShowText(true)
                // arg3 carries the progress value and is converted to Int for the circle
                // animation.
                binding.acvCircleTwo.startAnim(message.arg3.toInt(), 0L)
            }
            //下载成功
            12 -> {
                LogHelper.e("下载的固件大小：${File(filePath).length()}")
                LogHelper.e("固件更新包下载成功")
                binding.acvCircleTwo.setShowText(true)
                binding.acvCircleTwo.startAnim(100)
                binding.layoutUpdatePush.visibility = View.VISIBLE
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvDownloadApk.visibility = View.VISIBLE
                binding.tvDownloadApk.text = getString(R.string.had_download)
                if (BaseInitializer.mobileNetwork != null) {
                    NetworkBindingUtils.getWifiNetWork()
                }
            }
            //下载失败
            13 -> {
                LogHelper.e("固件更新包下载失败")
                binding.tipsDddddddddd.text = getString(R.string.update_failed_download)
                binding.layoutDddDownloadFailed.visibility = View.VISIBLE
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvDownloadApk.visibility = View.VISIBLE
                binding.acvCircleTwo.setShowText(false)
                binding.acvCircleTwo.startAnim(0)
                binding.layoutVersion.visibility = View.VISIBLE
                deleteTempBin()
            }
            //固件推送成功
            14 -> {
                LogHelper.e("固件推送成功")
                binding.acvCircleTwo.stopAnim()
                // The two coroutines run independently: the circle fills to 100 after 0.5 s, and
                // the update command goes out after 2 s.
                lifecycleScope.launch {
                    delay(500)
                    binding.acvCircleTwo.startAnim(100)
                }
                lifecycleScope.launch {
                    //推送升级命令：添加延迟
                    delay(2000)
                    pushUpdateFw()
                }
            }
            //固件推送失败
            15 -> {
                LogHelper.e("固件推送失败")
                binding.tipsDddddddddd.text = getString(R.string.push_failed)
                binding.downloadingTv.visibility = View.GONE
                binding.acvCircleTwo.stopAnim()
                binding.acvCircleTwo.startAnim(0)
                binding.layoutDddDownloadFailed.visibility = View.VISIBLE
            }
            16 -> viewModel.updatePush()
            //固件推送升级命令失败
            19 -> {
                LogHelper.e("固件推送升级命令失败")
                binding.tvDownloadApk.visibility = View.VISIBLE
                toastStr(this, getString(R.string.push_cmd_failed_tips))
            }
            //固件推送升级命令成功
            18 -> {
                // A result that arrives after the user cancelled the upload is dropped, leaving
                // the failure UI in place.
                if (isClickCancel) {
                    return
                }
                LogHelper.e("固件推送升级命令成功，等待机器重启")
                deleteTempBin()
                viewModel.dismissDialog()
                OtaUtils.commonPop?.dismiss()
                binding.layoutDddPushSuccess.visibility = View.VISIBLE
                binding.tvDownloadApk.visibility = View.VISIBLE
            }

            13333 -> {
                binding.tvDownloadApk.visibility = View.VISIBLE
                binding.tvDownloadApk.text = getString(R.string.download_apk)
                //提示切换网络
                connectDeviceWifiDialog(false)
            }
        }
    }

    // 推送升级命令
    fun pushUpdateFw() {
        // A response body without "Success" schedules another request two seconds later and
        // repeats until one matches; a transport error posts message 15 instead.
        HttpUtil.requestGetNo("http://${Constant.hiHost()}/cgi-bin/hisnet/updateFw.cgi",
            object : HttpUtil.Callback {
                override fun OnSuccess(response: Any) {
                    if (response.toString().contains("Success")) {
                        // runOnUiThread moves the view changes onto the main thread.
                        runOnUiThread {
                            binding.downloadingTv.text = getString(R.string.file_upload_success)
                            binding.tvDownloadApk.visibility = View.VISIBLE
                            toastStr(
                                this@HiVersionInfoAty,
                                getString(R.string.hi_device_update_tops1)
                            )

                            LogHelper.e("固件推送升级命令成功，等待机器重启")
                            // Repeats the finishing steps of message 18 and also sets the success
                            // tips text.
                            deleteTempBin()
                            viewModel.dismissDialog()
                            OtaUtils.commonPop?.dismiss()
                            binding.layoutDddPushSuccess.visibility = View.VISIBLE
                            binding.tvUpdateTips.text = getString(R.string.push_cmd_success_tips)
                            binding.tvDownloadApk.visibility = View.VISIBLE
                        }
                    } else {
                        lifecycleScope.launch {
                            delay(2000)
                            pushUpdateFw()
                        }
                    }

                }

                override fun OnError(statusCode: Int, message: String?) {
                    viewModel.postUiMessageEvent(UIMessage(15))
                }
            })
    }

    private fun connectDeviceWifiDialog(push: Boolean) {
        // push chooses which prompt text is used; both texts go through the same dialog.
        val connectDeviceWifiTips = if (push) {
            getString(R.string.please_connect_device_wifi)
        } else {
            getString(R.string.please_use_network)
        }
        // Off device Wi-Fi the prompt is shown in both cases; on device Wi-Fi a push starts at
        // once, while a download request still shows the use-network prompt.
        if (!isSupportedWifi()) {
            showConnectPop(connectDeviceWifiTips, push)
            return
        }

        if (push) {
            rightNowPush()
        } else {
            showConnectPop(connectDeviceWifiTips, push)
        }
    }

    private fun showConnectPop(connectDeviceWifiTips: String, push: Boolean) {
        // A single CommonPop is reused through OtaUtils, and later calls only change its title.
        if (OtaUtils.commonPop == null) {
            OtaUtils.commonPop = CommonPop(connectDeviceWifiTips)
        } else {
            OtaUtils.commonPop?.setTitle(connectDeviceWifiTips)
        }
        // Shown under the tag "comm_update2"; its confirm button opens the system Wi-Fi settings.
        OtaUtils.commonPop?.show(supportFragmentManager, "comm_update2")
        OtaUtils.commonPop?.setConfirmClickListener(object :
            CommonPop.ConfirmClickListener {
            override fun onConfirmClick() {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
        })
    }

    private fun rightNowPush() {
        lifecycleScope.launch {
            // Clears any earlier upload cancel, so message 18 is handled for this push.
            isClickCancel = false
            viewModel.dismissDialog()
            // Checked again inside the coroutine; if the SSID no longer matches, only a toast is
            // shown.
            if (isSupportedWifi()) {
                binding.layoutVersion.visibility = View.GONE
                binding.acvCircleTwo.startAnim(0)
                binding.tvDownloadApk.visibility = View.GONE
                binding.layoutUpdatePush.visibility = View.GONE
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvUploadApkCancel.visibility = View.GONE
                binding.acvCircleTwo.setShowText(true)
                binding.downloadingTv.text = getString(R.string.file_uploading)
                binding.acvCircleTwo.startAnim(80, 10 * 1000)

                // Sends the model, the version and the local package length in bytes; for example,
                // a 40,000,000-byte file gives -pktlen=40000000.
                val url =
                    "http://${Constant.hiHost()}/cgi-bin/hisnet/checkupgradepktinfo.cgi&-model=$model&-softversion=$softversion&-pktlen=${
                        File(filePath).length()
                    }"
                httpPostFile(url)
            } else {
                toastStr(this@HiVersionInfoAty, getString(R.string.please_connect_device_wifi))
            }
        }
    }

    //校验升级包信息，失败时延迟重试
    fun httpPostFile(
        postURL: String
    ) {
        // A body containing "Success" moves on to otaFileDownload, and any other body only shows a
        // toast. A transport error refreshes Wi-Fi and retries the same URL after four seconds.
        HttpUtil.requestGetNo(postURL, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any) {
                if (response.toString().contains("Success")) {
                    //启动otaFileDownload.cgi
                    otaFileDownload()

                } else {
                    toastStr(this@HiVersionInfoAty, getString(R.string.push_cmd_failed_tips))
                }
            }

            override fun OnError(statusCode: Int, message: String?) {
                NetworkBindingUtils.getWifiNetWork()
                lifecycleScope.launch {
                    delay(4000)
                    httpPostFile(postURL)
                }

            }
        })
    }


    //通知设备接收固件后上传固件
    fun otaFileDownload() {
        // Sends the same model, version and length to otafiledownload.cgi; the upload to the
        // device's /sd path starts only after a body containing "Success".
        HttpUtil.requestGetNo(
            "http://${Constant.hiHost()}/cgi-bin/hisnet/otafiledownload.cgi&-model=$model&-softversion=$softversion&-pktlen=${
                File(filePath).length()
            }",
            object : HttpUtil.Callback {
                override fun OnSuccess(response: Any) {
                    if (response.toString().contains("Success")) {
                        //开始上传
                        uploadUtils.uploadFile(
                            File(filePath),
                            "http://${Constant.hiHost()}/sd",
                            viewModel
                        )
                    } else {
                        toastStr(this@HiVersionInfoAty, getString(R.string.push_cmd_failed_tips))
                        viewModel.postUiMessageEvent(UIMessage(15))
                    }
                }

                // On error a toast is shown and the push-failed event is posted.
                override fun OnError(statusCode: Int, message: String?) {
                    toastStr(this@HiVersionInfoAty, getString(R.string.push_cmd_failed_tips))
                    viewModel.postUiMessageEvent(UIMessage(15))
                }
            }

        )
    }
}
