/*
 * Runs a firmware update screen: it downloads a firmware file to local storage, uploads it to a
 * device over the device's Wi-Fi, and then asks the device to apply it. initExtra loads saved
 * update metadata (JSON in SpUtil) and optional Wi-Fi credentials from the intent, and fixes the
 * local file path. initView and handleEvent read fileName, ssid and updateInfoItem, so they rely
 * on initExtra having filled them. initView uses the size of that file to pick the main button's
 * action, and the button's label text then acts as the screen's state. Downloads run through
 * DownLoadApk and uploads through UploadUtils on worker threads, and handleEvent turns UIMessage
 * codes 11 to 19 into visibility changes.
 */
package cn.com.jalnenor.ota_tool.update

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
import cn.com.jalnenor.baselib.util.hasSimCard
import cn.com.jalnenor.baselib.util.toastStr
import cn.com.jalnenor.ota_tool.CommonPop
import cn.com.jalnenor.ota_tool.OtaModel
import cn.com.jalnenor.ota_tool.R
import cn.com.jalnenor.ota_tool.TitlePop
import cn.com.jalnenor.ota_tool.bean.UpdateInfoItem
import cn.com.jalnenor.ota_tool.bean.VersionInfoBean
import cn.com.jalnenor.ota_tool.databinding.ActivityUpdateTwoBinding
import cn.com.jalnenor.ota_tool.util.DownLoadApk
import cn.com.jalnenor.ota_tool.util.InternetCheck
import cn.com.jalnenor.ota_tool.util.UploadUtils
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.thanosfisherman.wifiutils.WifiUtils
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionErrorCode
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionSuccessListener
import java.io.File
import java.net.HttpURLConnection
import kotlin.concurrent.thread
import kotlinx.coroutines.launch

class UpdateAty2 :
    BaseActivity<ActivityUpdateTwoBinding, OtaModel>() {

    /**
     * Built on first use and given the view model, which is the same object whose UI messages
     * reach handleEvent.
     */
    val downloadApk by lazy { DownLoadApk(viewModel) }
    /**
     * Kept together with httpURLConnection so the cancel button and a repeated download can stop
     * the transfer in progress.
     */
    private var downLoadThread: Thread? = null
    /**
     * Written from the download worker thread once downloadFile returns, and read on the main
     * thread by the cancel handler.
     */
    var httpURLConnection: HttpURLConnection? = null
    private var titlePop: TitlePop? = null
    var commonPop: CommonPop? = null
    var versionBean: VersionInfoBean? = null
    var updateInfoItem: UpdateInfoItem? = null
    var ssid: String? = null
    var pwd: String? = null
    /**
     * Its own connection is what the upload cancel button disconnects.
     */
    private val uploadUtils: UploadUtils by lazy {
        UploadUtils()
    }

    /**
     * Full path of the firmware file; it stays empty until initExtra resolves it.
     */
    var fileName = ""

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityUpdateTwoBinding {
        return ActivityUpdateTwoBinding.inflate(layoutInflater)
    }

    override fun initExtra() {
        // A null value means nothing was stored. Message 18 later stores an empty string, which is
        // not null, so Gson is still called; Gson returns null for empty input, which leaves the
        // field null.
        val info = SpUtil.decodeString("current_info")
        if (info != null) {
            versionBean = Gson().fromJson(info, VersionInfoBean::class.java)
        }
        val update = SpUtil.decodeString("update_info")
        if (update != null) {
            updateInfoItem = Gson().fromJson(update, UpdateInfoItem::class.java)
        }
        // A non-empty wifi_ssid switches several later steps: the size threshold, network
        // switching, the upload URL and the auto-connect after download.
        intent?.extras?.apply {
            ssid = getString("wifi_ssid")
            pwd = getString("wifi_pwd")
            LogHelper.e("wifi_ssid:$ssid")
        }

        // With no stored name, the path falls back to FW98529Z.bin inside
        // BaseInitializer.firmwarePath; otherwise the stored name is appended to that directory.
        val fileNames = SpUtil.decodeString("file_name")
        fileName = if (fileNames.isNullOrEmpty()) {
            "${BaseInitializer.firmwarePath}/FW98529Z.bin"
        } else {
            "${BaseInitializer.firmwarePath}/$fileNames"
        }
    }

    override fun initView() {
        getPageHead().setTitleText(resources.getString(R.string.app_update_new))
        binding.layoutVersion.visibility = View.VISIBLE
        binding.tvVersionNameDd.text = updateInfoItem?.ver
        binding.tvUpdateVersionNewsTwo1.text = updateInfoItem?.ver
        binding.tvUpdateVersionNewsTwo2.text = "${getString(R.string.fw_size)}${updateInfoItem?.size}"
        binding.acvCircleTwo.setVer(updateInfoItem?.ver)
        // Release notes use # as a line separator, so each # becomes a newline before display.
        updateInfoItem?.content?.let { content ->
            var result = content
            if (content.contains("#")) {
                result = content.replace("#", "\n")
            }
            binding.tvUpdateText1.text = result
        }
        // The threshold is 18 MiB (18,874,368 bytes) without an ssid and 41 MiB (42,991,616 bytes)
        // with one. A missing file reports length 0, so it counts as not yet downloaded.
        if (File(fileName).length() < ((if (ssid.isNullOrEmpty()) 18 else 41) * 1024 * 1024)
        ) {
            // Removes any partial file so that the next download starts from nothing.
            deleteTempBin()
            // With an ssid, the phone leaves the current network before downloading: the SIM case
            // goes through NetworkBindingUtils, and otherwise Wi-Fi is disconnected with callbacks
            // that ignore the result.
            if (ssid != null && ssid!!.isNotEmpty()) {
                if (hasSimCard()) {
                    NetworkBindingUtils.getMobileNetWork()
                } else {
                    WifiUtils.withContext(this).disconnect(object : DisconnectionSuccessListener {
                        override fun success() {

                        }

                        override fun failed(errorCode: DisconnectionErrorCode) {
                        }
                    })
                }
            }
            // The label chosen here is compared in the click handler to decide between downloading
            // and pushing.
            binding.tvDownloadApk.text = getString(R.string.download_apk)
        } else {
            // The file is already large enough, so the button offers to push it straight away.
            binding.tvDownloadApk.text = getString(R.string.right_now_push)
        }
    }

    private fun deleteTempBin() {
        val file = File(fileName)
        if (file.exists()) {
            file.delete()
        }
    }

    override fun setListener() {
        binding.tvDownloadApk.setOnClickListener {
            // Both actions run only after the media read permissions are granted.
            XXPermissions.with(this)
                // 申请单个权限
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .request(object : OnPermissionCallback {

                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // Labels are compared after trimming against the current string resources,
                        // so the text set in initView and handleEvent decides the branch.
                        if (binding.tvDownloadApk.text.trim() == getString(R.string.download_apk)) {
                            // Without an ssid, internet access is checked before downloading. With
                            // an ssid, downloadFirmware is called directly and does its own
                            // network handling.
                            if (ssid == null || ssid!!.isEmpty()) {
                                //判断是否联网
                                InternetCheck {
                                    if (it) {
                                        downloadFirmware()
                                    } else {
                                        Dc42NoNetworkToLink()
                                    }
                                }
                            } else {
                                downloadFirmware()
                            }
                        } else if (binding.tvDownloadApk.text.trim() == getString(R.string.right_now_push)) {
                            // Without an ssid the push first checks the current Wi-Fi name; with
                            // one it goes straight to rightNowPush, which still checks the name.
                            if (ssid == null || ssid!!.isEmpty()) {
                                Dc42NoNetwork()
                            } else {
                                rightNowPush()
                            }
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // When the user has blocked further prompts, the only route left is the
                        // app's permission settings page.
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(
                                this@UpdateAty2,
                                permissions
                            )
                        } else {
                            viewModel.showToast(getString(R.string.storage_permissions_tips))
                        }
                    }
                })

        }
        // Stops the transfer by both closing the connection and interrupting the thread, then
        // resets the ring to 0 with its text hidden and shows the version panel again.
        binding.tvDownloadApkCancel.setOnClickListener {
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
        }

        binding.tvPushSubmit.setOnClickListener {
            if (ssid == null || ssid!!.isEmpty()) {
                Dc42NoNetwork()
            } else {
                rightNowPush()
            }
        }

        // Returns to the push label, so the next tap on the main button uploads the file already
        // on disk rather than downloading again.
        binding.tvPushCancel.setOnClickListener {
            binding.layoutUpdatePush.visibility = View.GONE
            binding.tvDownloadApkCancel.visibility = View.GONE
            binding.tvDownloadApkCancel.visibility = View.GONE
            binding.tvUploadApkCancel.visibility = View.GONE
            binding.tvDownloadApk.text = getString(R.string.right_now_push)
            binding.tvDownloadApk.visibility = View.VISIBLE
        }
        binding.tvUploadApkCancel.setOnClickListener {
            binding.acvCircleTwo.stopAnim()
            uploadUtils.httpURLConnection?.disconnect()
        }
        // Decides which state to restore by the failure tip text: the push-failed text set by
        // message 15 leads back to the push panel, and any other text leads back to downloading.
        binding.layoutDismissDownFailed.setOnClickListener {
            binding.layoutPushTips.visibility = View.GONE
            binding.downloadingTv.visibility = View.GONE
            binding.layoutDddDownloadFailed.visibility = View.GONE
            if (binding.tipsDddddddddd.text == getString(R.string.push_failed)) {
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

    /**
     * Pushes at once when the current Wi-Fi name contains DC42. Otherwise it shows a dialog asking
     * the user to join the device's Wi-Fi, and confirming it opens the system Wi-Fi settings.
     */
    fun Dc42NoNetwork() {
        if (getCurrentWifiSSid().contains("DC42")) {
            rightNowPush()
        } else {
            // A single CommonPop is reused across calls; only its title changes. It is shared with
            // Dc42NoNetworkToLink.
            if (commonPop == null) {
                commonPop =
                    CommonPop(getString(R.string.please_connect_device_wifi))
            } else {
                commonPop!!.setTitle(getString(R.string.please_connect_device_wifi))
            }
            commonPop?.show(supportFragmentManager, "comm_update2")
            commonPop?.setConfirmClickListener(object : CommonPop.ConfirmClickListener {

                override fun onConfirmClick() {
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    startActivity(intent)
                }
            })
        }
    }

    /**
     * Same dialog flow as Dc42NoNetwork, but with the no-internet message and without a push
     * shortcut.
     */
    fun Dc42NoNetworkToLink() {
        if (commonPop == null) {
            commonPop =
                CommonPop(getString(R.string.please_use_network))
        } else {
            commonPop!!.setTitle(getString(R.string.please_use_network))
        }
        commonPop?.show(supportFragmentManager, "comm_update1")
        commonPop?.setConfirmClickListener(object : CommonPop.ConfirmClickListener {

            override fun onConfirmClick() {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
        })
    }

    fun rightNowPush() {
        // Runs on the main thread through lifecycleScope. It accepts a Wi-Fi name containing
        // either DashView60 or DC42; any other name only shows a toast.
        lifecycleScope.launch {
            viewModel.dismissDialog()
            if (getCurrentWifiSSid().contains("DashView60") || getCurrentWifiSSid().contains("DC42")) {
                binding.layoutVersion.visibility = View.GONE
                binding.acvCircleTwo.startAnim(0)
                binding.tvDownloadApk.visibility = View.GONE
                binding.layoutUpdatePush.visibility = View.GONE
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvUploadApkCancel.visibility = View.VISIBLE
                binding.acvCircleTwo.setShowText(true)
                binding.downloadingTv.text = getString(R.string.file_uploading)
                binding.acvCircleTwo.startAnim(60, 8000)
                // The upload runs on a plain thread because Android does not allow blocking
                // network I/O on the main thread.
                Thread {
                    // The DC42 path is the default; a non-empty ssid switches the target to the
                    // UNIDEN path on the same host.
                    var requestURL = "http://${Constant.novaHost()}/DC42"
                    if (ssid != null && ssid!!.isNotEmpty()) {
                        requestURL = "http://${Constant.novaHost()}/UNIDEN/"
                    }
                    LogHelper.e("requestURL:$requestURL")
                    uploadUtils.uploadFile(
                        File(fileName),
                        requestURL, viewModel
                    )
                }.start()
            } else {
                toastStr(this@UpdateAty2, getString(R.string.please_connect_device_wifi))
            }
        }
    }

    fun downloadFirmware() {
        // A non-null mobile network starts the download immediately; otherwise internet access is
        // checked first, and a failed check shows a dialog pointing to the Wi-Fi settings.
        if (BaseInitializer.mobileNetwork != null) {
            updateInfoItem?.urlFw?.let { url ->
                binding.downloadingTv.visibility = View.VISIBLE
                binding.downloadingTv.text = getString(R.string.downloading)
                binding.tvDownloadApkCancel.visibility = View.VISIBLE
                binding.tvDownloadApk.visibility = View.GONE
                binding.layoutPushTips.visibility = View.VISIBLE
                binding.layoutVersion.visibility = View.GONE
                // Any earlier attempt is disconnected and interrupted before the new thread is
                // started.
                httpURLConnection?.disconnect()
                downLoadThread?.interrupt()
                downLoadThread = thread {
                    // The connection is stored only after downloadFile returns.
                    httpURLConnection = downloadApk.downloadFile(url)
                }
            }
        } else {
            lifecycleScope.launch {
                InternetCheck {
                    if (!it) {
                        if (titlePop == null) {
                            titlePop = TitlePop()
                        }
                        titlePop?.setTitle(getString(R.string.please_use_network))
                        titlePop?.show(supportFragmentManager, "titlePop1")
                        titlePop?.setButtonListener(object : TitlePop.ClickListener {
                            override fun allowClick() {
                                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                                startActivity(intent)
                            }

                            override fun denyClick() {
                            }
                        })
                    } else {
                        // Same start sequence as the mobile network branch, reached once the
                        // internet check succeeds.
                        updateInfoItem?.urlFw?.let { url ->
                            binding.downloadingTv.visibility = View.VISIBLE
                            binding.downloadingTv.text = getString(R.string.downloading)
                            binding.tvDownloadApkCancel.visibility = View.VISIBLE
                            binding.tvDownloadApk.visibility = View.GONE
                            binding.layoutPushTips.visibility = View.VISIBLE
                            binding.layoutVersion.visibility = View.GONE
                            httpURLConnection?.disconnect()
                            downLoadThread?.interrupt()
                            downLoadThread = thread {

                                httpURLConnection = downloadApk.downloadFile(url)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun handleEvent(message: UIMessage) {
        super.handleEvent(message)
        when (message.what) {
            // download progress
            11 -> {
                binding.layoutVersion.visibility = View.GONE
                binding.acvCircleTwo.setShowText(true)
                binding.acvCircleTwo.startAnim(message.arg3.toInt(), 0)
            }

            // Message 12 marks a finished download, but the file size is checked again with the
            // same thresholds as initView. A short file is deleted and turned into failure message
            // 13. Example: a 30 MiB file with an ssid set is below 41 MiB, so message 13 is posted
            // and the rest of this branch is skipped.
            12 -> {
                if (ssid == null || ssid!!.isEmpty()) {
                    if (File(fileName).length() < 1024 * 1024 * 18
                    ) {
                        deleteTempBin()
                        viewModel.postUiMessageEvent(UIMessage(13))
                        return
                    }
                } else {
                    if (File(fileName).length() < 1024 * 1024 * 41
                    ) {
                        deleteTempBin()
                        viewModel.postUiMessageEvent(UIMessage(13))
                        return
                    }
                }
                LogHelper.e("固件更新包下载成功")
                binding.acvCircleTwo.setShowText(true)
                binding.acvCircleTwo.startAnim(100)
                binding.layoutUpdatePush.visibility = View.VISIBLE
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvDownloadApk.visibility = View.VISIBLE
                binding.tvDownloadApk.text = getString(R.string.had_download)
                // Without an ssid, Dc42NoNetwork either pushes at once if the phone is already on
                // DC42 Wi-Fi or asks the user to connect.
                if (ssid == null || ssid!!.isEmpty()) {
                    Dc42NoNetwork()
                } else {
                    // With an ssid, a bound mobile network is swapped back through
                    // NetworkBindingUtils. Otherwise the app tries to join the saved Wi-Fi itself,
                    // waiting up to 60,000 ms.
                    if (BaseInitializer.mobileNetwork != null) {
                        NetworkBindingUtils.getWifiNetWork()
                    } else {
                        toastStr(this@UpdateAty2, getString(R.string.please_connect_device_wifi))
                        if (ssid != null && ssid!!.isNotEmpty()) {
                            // The automatic connection is attempted only when a password is
                            // present; the toast above is shown in either case.
                            if (pwd != null && pwd!!.isNotEmpty())
                                WifiUtils.withContext(this)
                                    .connectWith(ssid!!, pwd!!)
                                    .setTimeout(60000)
                                    .onConnectionResult(object :
                                        ConnectionSuccessListener {
                                        override fun success() {
                                            LogHelper.e("connect wifi success")
                                            // The pushed-ready state is restored 2,500 ms after
                                            // the connection succeeds.
                                            binding.acvCircleTwo.postDelayed({
                                                viewModel.dismissDialog()
                                                binding.acvCircleTwo.setShowText(true)
                                                binding.acvCircleTwo.startAnim(100)
                                                binding.layoutUpdatePush.visibility = View.VISIBLE
                                                binding.tvDownloadApkCancel.visibility = View.GONE
                                                binding.tvDownloadApk.visibility = View.VISIBLE
                                                binding.tvDownloadApk.text =
                                                    getString(R.string.had_download)
                                            }, 2500)
                                        }

                                        override fun failed(errorCode: ConnectionErrorCode) {
                                            LogHelper.e("connect wifi error:$errorCode")
                                            viewModel.dismissDialog()
                                            toastStr(
                                                this@UpdateAty2,
                                                "Auto connect wifi error"
                                            )
                                        }
                                    })
                                    .start()
                        }
                    }
                }
            }

            // Deleting the file here makes initView offer a fresh download the next time the
            // screen opens.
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

            // Upload finished: the pushed file's length is passed to viewModel.pushSize.
            14 -> {
                LogHelper.e("固件推送成功")
                binding.acvCircleTwo.startAnim(100, 2000)
                viewModel.pushSize(File(fileName).length())
                binding.downloadingTv.text = getString(R.string.file_upload_success)
                binding.tvDownloadApk.visibility = View.VISIBLE
            }

            15 -> {
                LogHelper.e("固件推送失败")
                // This tip text is what the dismiss handler for the failure panel checks to return
                // to the push state.
                binding.tipsDddddddddd.text = getString(R.string.push_failed)
                binding.downloadingTv.visibility = View.GONE
                binding.acvCircleTwo.stopAnim()
                binding.acvCircleTwo.startAnim(0)
                binding.layoutDddDownloadFailed.visibility = View.VISIBLE
            }

            // upload finished, send the update command to the device
            16 -> {
                viewModel.updatePush()
            }

            // An incomplete file reuses the push-failure UI by posting message 15 after the toast.
            17 -> {
                LogHelper.e("固件不完整")
                binding.tvDownloadApk.visibility = View.VISIBLE
                toastStr(
                    this,
                    getString(R.string.file_upload_failed_need_upload1)
                )
                viewModel.postUiMessageEvent(UIMessage(15))
            }

            // After the device accepts the update command, the local file is deleted and both
            // stored JSON entries are overwritten with empty strings, so initExtra finds no update
            // the next time.
            18 -> {
                LogHelper.e("固件推送升级命令成功，等待机器重启")
                deleteTempBin()
                binding.layoutDddPushSuccess.visibility = View.VISIBLE
                binding.tvDownloadApk.visibility = View.VISIBLE
                SpUtil.encode("update_info", "")
                SpUtil.encode("current_info", "")
            }

            // Failure of the update command only shows a toast and leaves the file and stored data
            // in place.
            19 -> {
                LogHelper.e("固件推送升级命令失败")
                binding.tvDownloadApk.visibility = View.VISIBLE
                toastStr(
                    this@UpdateAty2,
                    getString(R.string.push_cmd_failed_tips)
                )
            }

        }
    }
}
