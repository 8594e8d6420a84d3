/*
 * Shows the newest firmware version for a camera, downloads the firmware file over a network with
 * internet access, then pushes it to the camera over the camera's own Wi-Fi. The text of the main
 * button holds the screen's state: download, cancel or push-now. Clicks on that button start the
 * download thread or the push. Download and push results come back as numbered UI messages that
 * handleEvent turns into layout changes. The firmware path is built when version info arrives, is
 * kept in SpUtil across launches, and is deleted after a cancel, a failure or a finished upgrade.
 */
package cn.com.jalnenor.ota_tool.ota

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.com.jalnenor.baselib.BaseInitializer
import cn.com.jalnenor.baselib.base.BaseActivity
import cn.com.jalnenor.baselib.base.UIMessage
import cn.com.jalnenor.baselib.http.HttpUtil
import cn.com.jalnenor.baselib.util.LogHelper
import cn.com.jalnenor.baselib.util.NetworkBindingUtils
import cn.com.jalnenor.baselib.util.SpUtil
import cn.com.jalnenor.baselib.util.getCurrentWifiSSid
import cn.com.jalnenor.baselib.util.toastStr
import cn.com.jalnenor.ota_tool.CommonPop
import cn.com.jalnenor.ota_tool.OtaModel
import cn.com.jalnenor.ota_tool.R
import cn.com.jalnenor.ota_tool.bean.CamCmdBean
import cn.com.jalnenor.ota_tool.bean.UpdateInfoItem
import cn.com.jalnenor.ota_tool.databinding.ActivityUpdateTwoBinding
import cn.com.jalnenor.ota_tool.util.DownLoadApk
import cn.com.jalnenor.ota_tool.util.OtaUtils
import cn.com.jalnenor.ota_tool.util.UploadUtils
import cn.com.jalnenor.ota_tool.util.hasInternetAccess
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.thoughtworks.xstream.XStream
import java.io.File
import java.net.HttpURLConnection
import kotlin.concurrent.thread
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VersionInfoAty : BaseActivity<ActivityUpdateTwoBinding, OtaModel>() {
    /**
     * Download address taken from the latest version info; while it is null the download button
     * does nothing.
     */
    var urlString: String? = null
    /**
     * Lazy, so viewModel is read only after the activity has set it up; the downloader reports
     * progress through that model.
     */
    val downloadApk by lazy {
        DownLoadApk(viewModel)
    }
    /**
     * Starts as the firmware directory plus "/". The version observer appends the firmware name,
     * so "<dir>/" plus "fw.bin" becomes "<dir>/fw.bin".
     */
    var filePath = BaseInitializer.firmwarePath + "/"
    var appType: OtaModel.AppType? = null

    //设备wifi名字
    var deviceWifiSSID: String? = null
    /**
     * Holds its own connection, which the upload-cancel button disconnects.
     */
    private val uploadUtils by lazy {
        UploadUtils()
    }

    /**
     * Written from the click handler and read by cancel, which disconnects the connection first so
     * the blocking download can end, then interrupts the thread.
     */
    var downLoadThread: Thread? = null
    var httpURLConnection: HttpURLConnection? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityUpdateTwoBinding {
        return ActivityUpdateTwoBinding.inflate(layoutInflater)
    }

    var supportedSsids: MutableList<String> = mutableListOf()

    /**
     * Substring match of the current SSID against the known camera names, so an SSID such as
     * "CAM_M300S_01" matches "M300S". An SSID that contains none of them returns false.
     */
    private fun isSupportedWifi(): Boolean {
        val currentSsid: String = getCurrentWifiSSid()


        supportedSsids.addAll(
            listOf(
                "M660",
                "S41",
                "V820",
                "M550",
                "D100",
                "LD06",
                "PG17Ultra",
                "AR09",
                "M300S"
            )
        )

        for (ssid in supportedSsids) {
            if (currentSsid.contains(ssid)) {
                return true
            }
        }
        return false
    }

    /**
     * An AppType id with no matching enum entry leaves appType null, and a missing SSID extra
     * becomes an empty string.
     */
    override fun initExtra() {
        if (intent != null && intent.extras != null) {
            val bundle = intent!!.extras
            bundle?.apply {
                val keys = bundle.getInt("AppType")
                appType = OtaModel.AppType.values().firstOrNull { it.id == keys }
                deviceWifiSSID = bundle.getString("deviceWifiSSID", "")
            }
        }
    }

    /**
     * Restores a firmware cached by an earlier visit. Posting the saved JSON runs the version
     * observer, which rebuilds filePath and the address.
     */
    override fun initView() {
        getPageHead().setTitleText(resources.getString(R.string.app_update_new))
        //获取是否有下载缓存的固件
        val fwVerInfo = SpUtil.decodeString("fw_version_info")
        val fwpath = SpUtil.decodeString("fw_path")
        // Stays 0 when no path was saved, so the push text is never shown without a cached file.
        var fileSize = 0L

        if (fwpath != null && fwpath.isNotEmpty()) {
            val bin = File(fwpath)
            fileSize = bin.length()
        }
        LogHelper.e("是否有缓存的固件Size：$fileSize")
        fwVerInfo?.let {
            val updateInfo = Gson().fromJson(fwVerInfo, UpdateInfoItem::class.java)
            viewModel.updateInfoEvent.postValue(updateInfo)
            // Only a cached file larger than 35 × 1024 × 1024 = 36,700,160 bytes counts as
            // downloaded. A smaller leftover keeps the download label.
            if (fileSize > 35 * 1024 * 1024) {
                binding.tvDownloadApk.text = getString(R.string.right_now_push)
            }
        }
    }

    /**
     * Network handles are refreshed on every return, for example from the system Wi-Fi settings.
     * If the Wi-Fi now reaches the internet, the shared network popup is closed.
     */
    override fun onResume() {
        super.onResume()
        NetworkBindingUtils.getWifiNetWork()
        NetworkBindingUtils.getMobileNetWork()
        if (hasInternetAccess(this, BaseInitializer.wifiNetwork)) {
            if (OtaUtils.commonPop != null) {
                OtaUtils.commonPop!!.dismiss()
            }
        }
    }

    /**
     * The popup lives in the shared OtaUtils holder. Clearing it here makes the next screen build
     * a new one in showWifiPop.
     */
    override fun onDestroy() {
        OtaUtils.commonPop = null
        super.onDestroy()
    }

    override fun setListener() {
        binding.apply {
            //开始下载固件包 或者立即推送
            tvDownloadApk.setOnClickListener {
                // The label decides the action, so every branch below must leave the button with
                // one of the three compared strings.
                var buttonText = tvDownloadApk.text
                if (buttonText == getString(R.string.download_apk)) {
                    urlString?.let {
                        val hasMobile =
                            hasInternetAccess(this@VersionInfoAty, BaseInitializer.mobileNetwork)
                        // On camera Wi-Fi without a mobile network that reaches the internet, the
                        // download cannot run, so the user is asked to switch networks.
                        if (isSupportedWifi() && !hasMobile){
                            connectDeviceWifiDialog(false)
                        }else {
                            NetworkBindingUtils.getWifiNetWork()
                            NetworkBindingUtils.getMobileNetWork()
                            // The dialog stays up for 2 seconds after the network handles are
                            // refreshed, then the download starts on a plain thread because it
                            // blocks.
                            viewModel.showDialog()
                            lifecycleScope.launch {
                                delay(
                                    2000
                                )
                                viewModel.dismissDialog()
                                downLoadThread =  thread {
                                    httpURLConnection =downloadApk.downloadFile(
                                        it, filePath
                                    )
                                }

                                // Set right after the thread starts, so the next click on this
                                // button takes the cancel branch.
                                binding.tvDownloadApk.text = getString(R.string.common_cancel)
                            }
                        }
                    }
                } else if (buttonText == getString(R.string.common_cancel)) {
                    // Resets the progress ring and the layouts to the state before the download,
                    // and deletes the partial file so a later size check cannot see it.
                    httpURLConnection?.disconnect()
                    downLoadThread?.interrupt()
                    binding.acvCircleTwo.stopAnim()
                    binding.tvDownloadApkCancel.visibility = View.GONE
                    binding.tvDownloadApk.visibility = View.VISIBLE
                    binding.downloadingTv.visibility = View.GONE
                    val youCancelDownload = getString(R.string.you_cancel_download)
                    viewModel.showToast(youCancelDownload)
                    binding.acvCircleTwo.setShowText(false)
                    binding.acvCircleTwo.startAnim(0)
                    binding.layoutVersion.visibility = View.VISIBLE
                    deleteTempBin()
                    tvDownloadApk.text = getString(R.string.download_apk)
                } else if (buttonText == getString(R.string.right_now_push)) {
                    //前往设备wifi，推送立即执行
                    connectDeviceWifiDialog(true)
                }
            }
            //立即推送 推送升级 点击事件
            tvPushSubmit.setOnClickListener {
                //重新升级，跳转设备wifi
                connectDeviceWifiDialog(true)
            }
            //取消立即升级
            tvPushCancel.setOnClickListener {
                // Keeps the downloaded file and sets the label back to push-now, so the next click
                // pushes it.
                binding.layoutUpdatePush.visibility = View.GONE
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvUploadApkCancel.visibility = View.GONE

                tvDownloadApk.text = getString(R.string.right_now_push)
                tvDownloadApk.visibility = View.VISIBLE
            }
            tvUploadApkCancel.setOnClickListener {
                acvCircleTwo.stopAnim()
                uploadUtils.httpURLConnection?.disconnect()
            }
            //关闭失败提示
            layoutDismissDownFailed.setOnClickListener {
                binding.layoutPushTips.visibility = View.GONE
                binding.downloadingTv.visibility = View.GONE
                binding.layoutDddDownloadFailed.visibility = View.GONE
                // The push layout comes back only if the shown failure was a push failure and the
                // file still exists. A download failure, or an incomplete-file case whose file was
                // deleted, goes back to the download label.
                if (tipsDddddddddd.text == getString(R.string.push_failed) && File(filePath).exists()) {
                    //推送失败，恢复到推送界面
                    binding.layoutUpdatePush.visibility = View.VISIBLE
                    binding.tvDownloadApkCancel.visibility = View.GONE
                    binding.tvDownloadApk.visibility = View.VISIBLE
                    binding.tvDownloadApk.text = getString(R.string.had_download)
                } else {
                    binding.tvDownloadApk.visibility = View.VISIBLE
                    binding.tvDownloadApk.text = getString(R.string.download_apk)
                }
            }
            //退出页面
            tvDddCancel.setOnClickListener {
                finish()
            }
        }
    }
    override fun initViewObservable() {
        super.initViewObservable()
        // Runs for each version info, whether from the server or from the cache in initView. It
        // stores the built path under "fw_path", which initView reads on the next launch.
        viewModel.updateInfoEvent.observe(this) {
            viewModel.dismissDialog()
            urlString = it?.urlFw
            //生成固件包路径
            filePath += it?.fwName
            SpUtil.encode("fw_path", filePath)
            LogUtils.e("下载固件的路径：$filePath")
            binding.apply {
                layoutVersion.visibility = View.VISIBLE
                tvVersionNameDd.text = it?.ver
                tvUpdateVersionNewsTwo1.text = it?.ver
                tvUpdateVersionNewsTwo2.text = getString(R.string.fw_size) + it?.size
                acvCircleTwo.setVer(it?.ver)
                var fwDes = it?.content
                if (fwDes != null) {
                    if (fwDes.contains("#")) {
                        fwDes = fwDes.replace("#", "\n")
                    }
                }
            }
        }
    }

    private fun deleteTempBin() {
        val bin = File(filePath)
        if (bin.exists()) {
            bin.delete()
        }
    }

    /**
     * The message codes are shared with the model, the downloader and the uploader, which post
     * them. Progress for code 11 comes in arg3.
     */
    override fun handleEvent(message: UIMessage) {
        super.handleEvent(message)
        when (message.what) {
            11      -> {//开始下载固件包
                binding.layoutVersion.visibility = View.GONE
                binding.acvCircleTwo.setShowText(true)
                binding.acvCircleTwo.startAnim(message.arg3.toInt(), 0)
            }

            12      -> { //固件包下载成功
                val bin = File(filePath)
                LogHelper.e("下载的固件大小：${bin.length()}")
                LogHelper.e("固件更新包下载成功")
                binding.acvCircleTwo.setShowText(true)
                // The ring is forced to 100 because the download has finished, whatever the last
                // progress value was.
                binding.acvCircleTwo.startAnim(100)
                binding.layoutUpdatePush.visibility = View.VISIBLE
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvDownloadApk.visibility = View.VISIBLE
                binding.tvDownloadApk.text = getString(R.string.had_download)
                // After a download over mobile data, the Wi-Fi handle is refreshed again before
                // the push over Wi-Fi.
                if (BaseInitializer.mobileNetwork != null) {
                    NetworkBindingUtils.getWifiNetWork()
                }
            }

            13      -> { //固件包下载失败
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

            14      -> { //更新包推送成功
                LogHelper.e("固件推送成功")
                viewModel.dismissDialog()
                binding.acvCircleTwo.stopAnim()
                // The ring is stopped first, then set to 100 after 500 ms, so the final value is
                // not overwritten by the running upload animation.
                lifecycleScope.launch {
                    delay(500)
                    binding.acvCircleTwo.startAnim(100)
                }
                val bin = File(filePath)
                // The pushed size is read from the local file, which still exists at this point.
                // Code 18 deletes it later.
                viewModel.pushSize(bin.length())
                binding.downloadingTv.text = getString(R.string.file_upload_success)
                binding.tvDownloadApk.visibility = View.VISIBLE
            }

            15      -> { //更新包推送失败
                LogHelper.e("固件推送失败")
                binding.tipsDddddddddd.text = getString(R.string.push_failed)
                binding.downloadingTv.visibility = View.GONE
                binding.acvCircleTwo.stopAnim()
                binding.acvCircleTwo.startAnim(0)
                binding.layoutDddDownloadFailed.visibility = View.VISIBLE
            }

            16      -> {
                viewModel.updatePush()
            }

            18      -> {//固件推送命令成功，
                LogHelper.e("固件推送升级命令成功，等待机器重启")
                // The camera now holds the firmware, so the local copy is removed. initView then
                // finds no file on the next launch, and its size stays 0.
                deleteTempBin()
                viewModel.dismissDialog()
                if (OtaUtils.commonPop != null) {
                    OtaUtils.commonPop!!.dismiss()
                }
                binding.layoutDddPushSuccess.visibility = View.VISIBLE
                binding.tvDownloadApk.visibility = View.VISIBLE
            }

            17      -> { //固件不完整
                LogHelper.e("固件不完整")
                binding.tvDownloadApk.visibility = View.VISIBLE
                toastStr(this, getString(R.string.file_upload_failed_need_upload1))
                // The push-failure message is reused to show the failure layout. Because the file
                // is deleted, closing that layout returns to download rather than push.
                viewModel.postUiMessageEvent(UIMessage(15))//上传失败

                deleteTempBin()
            }

            19      -> {
                LogHelper.e("固件推送升级命令失败")
                binding.tvDownloadApk.visibility = View.VISIBLE
                toastStr(this, getString(R.string.push_cmd_failed_tips))
            }

            13333   -> {
                binding.tvDownloadApk.visibility = View.VISIBLE
                binding.tvDownloadApk.text = getString(R.string.download_apk)
                // Puts the screen back in the download state and asks the user to change network.
                connectDeviceWifiDialog(false)

            }
        }
    }

    /**
     * isPush true means the file should go to the camera, so this pushes at once when already on
     * camera Wi-Fi. False means an internet connection is needed, and on camera Wi-Fi the user is
     * always sent to the network popup.
     */
    private fun connectDeviceWifiDialog(
        isPush: Boolean,
    ) {

        val errMsg = if (isPush) getString(R.string.please_connect_device_wifi)
        else getString(R.string.please_use_network)
        if (!isSupportedWifi()) {
            showWifiPop(errMsg, isPush)
            return
        }
        // isPush 为true 立即推送，false 提示连接网络
       if (isPush) {
           rightNowPush()
       }else{
           showWifiPop(errMsg, isPush)
       }
    }

    /**
     * Reuses one shared popup, only changing its title. Confirm opens the system Wi-Fi settings,
     * and onResume closes the popup once the Wi-Fi reaches the internet.
     */
    private fun showWifiPop(msg: String, isPush: Boolean) {
        if (OtaUtils.commonPop == null) {
            OtaUtils.commonPop = CommonPop(msg)
        } else {
            OtaUtils.commonPop?.setTitle(msg)
        }
        OtaUtils.commonPop?.show(supportFragmentManager, "comm_update2")
        OtaUtils.commonPop?.setConfirmClickListener(object : CommonPop.ConfirmClickListener {
            override fun onConfirmClick() {
                val wifiIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(wifiIntent)
            }
        })
    }

    /**
     * Wi-Fi is checked again inside the coroutine, because the user may have switched networks
     * since the dialog was shown.
     */
    private fun rightNowPush() {
        lifecycleScope.launch {
            viewModel.dismissDialog()
            if (isSupportedWifi()) {
                binding.layoutVersion.visibility = View.GONE
                binding.acvCircleTwo.startAnim(0)
                binding.tvDownloadApk.visibility = View.GONE
                binding.layoutUpdatePush.visibility = View.GONE
                binding.tvDownloadApkCancel.visibility = View.GONE
                binding.tvUploadApkCancel.visibility = View.VISIBLE
                binding.acvCircleTwo.setShowText(true)
                binding.downloadingTv.text = getString(R.string.file_uploading)
                // The progress ring is moved toward 80 before the upload reports anything.
                binding.acvCircleTwo.startAnim(80, 1000 * 10)
                // Asks the camera over Wi-Fi for its upload address. The XML reply is parsed with
                // XStream, limited to CamCmdBean, and the address comes from its String field.
                HttpUtil.requestGetWifi("?custom=1&cmd=3026", object : HttpUtil.Callback {
                    override fun OnSuccess(response: Any) {
                        val xStream = XStream()
                        xStream.processAnnotations(
                            CamCmdBean::class.java
                        )
                        xStream.allowTypes(arrayOf(CamCmdBean::class.java))
                        val bean = xStream.fromXML(response.toString()) as CamCmdBean
                        var requestURL: String? = bean.String
                        LogHelper.e("requestURL:$requestURL")
                        deviceWifiSSID?.let {
                            if (!StringUtils.isEmpty(deviceWifiSSID)){
                                // For an SSID containing "M300S" and an address ending in ".bin"
                                // (any case), the file name is removed: "/dir/fw.bin" becomes
                                // "/dir/". The upload then goes to the directory. Other cameras
                                // use the address as returned.
                                if (requestURL!!.endsWith(".bin",true) && deviceWifiSSID!!.contains("M300S")) {
                                    val index = requestURL.lastIndexOf('/')
                                    // Check if the last occurrence of '/' exists
                                    if (index != -1) {
                                        // Extract the substring up to and including the last '/'
                                        requestURL = requestURL.substring(0, index+1)
                                    }
                                }
                            }
                        }
                        uploadUtils.uploadFile(File(filePath), requestURL, viewModel)
                    }

                    // A failed request reuses the push-failure message, so the failure layout
                    // appears as for a failed upload.
                    override fun OnError(ErrorCode: Int, errMsg: String?) {
                        ToastUtils.showShort("error:" + errMsg)
                        viewModel.postUiMessageEvent(UIMessage(15))
                    }
                })
            } else {
                toastStr(this@VersionInfoAty, getString(R.string.please_connect_device_wifi))
            }
        }
    }


}
