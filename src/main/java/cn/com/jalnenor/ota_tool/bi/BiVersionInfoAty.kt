/*
 * Shows an offered firmware version, downloads the firmware to local storage, then uploads it over
 * HTTP to a device reached on its own Wi-Fi. initExtra reads the launch extras and initView
 * replays cached version info through updateInfoEvent, whose observer fills in the screen and sets
 * urlString and filePath. The text of tvDownloadApk acts as the screen's state and picks the
 * action: download, cancel or push. Progress and results come back as numeric UIMessage codes that
 * handleEvent turns into screen states. filePath, isClickCancel and the static OtaUtils.commonPop
 * are shared across all these paths.
 */
package cn.com.jalnenor.ota_tool.bi

import com.brisarel.motorcyclelib.Constant
import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import android.util.Log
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class BiVersionInfoAty : BaseActivity<ActivityUpdateTwoBinding, OtaModel>() {


    /**
     * Each emission hides the loading dialog and takes urlString from urlFw. It also appends
     * fwName to filePath, which starts as the firmware directory with a trailing slash. From then
     * on filePath is the one full path used by the download, the push, deleteTempBin and the size
     * check on the next launch.
     */
    @SuppressLint("SetTextI18n")
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.updateInfoEvent.observe(this, { newsData ->
            viewModel.dismissDialog()
            urlString = newsData?.urlFw
            filePath += newsData?.fwName
            // Stored under "fw_path" so initView can measure the cached file the next time the
            // screen opens.
            SpUtil.encode("fw_path", filePath)
            LogUtils.e("下载固件的路径：" + filePath)
                super@BiVersionInfoAty.binding?.layoutVersion?.visibility=View.VISIBLE
                super@BiVersionInfoAty.binding?.tvVersionNameDd?.text =   newsData?.ver
                super@BiVersionInfoAty.binding?.tvUpdateVersionNewsTwo1?.text =  newsData?.ver
                super@BiVersionInfoAty.binding?.tvUpdateVersionNewsTwo2?.text = getString(R.string.fw_size) + newsData?.size
                super@BiVersionInfoAty.binding?.acvCircleTwo?.setVer(newsData?.ver)
                // '#' in the content marks a line break, so "Fix A#Fix B" shows as two lines.
                newsData?.content?.let {
                    binding.tvUpdateText1?.text = if (it.contains("#")) {
                        it.replace("#", "\n")
                    } else {
                        it
                    }
                }
        })
    }

    var filePath: String = BaseInitializer.firmwarePath + "/"
    /**
     * Lazy, so the view model already exists when the helper is first built.
     */
    private val downloadApk: DownLoadApk by lazy { DownLoadApk(viewModel) }
    private val uploadUtils: UploadUtils by lazy { UploadUtils() }
    private var urlString: String? = null

    private var appType: OtaModel.AppType? = null
    private var model: String? = null
    private var softversion: String? = null
    /**
     * Both fields are kept so the cancel branch of tvDownloadApk can disconnect the connection and
     * interrupt the download thread.
     */
    var downLoadThread: Thread? = null
    var httpURLConnection: HttpURLConnection? = null
    private val TAG = "BiVersionInfoAty" // 日志 TAG 常量 
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityUpdateTwoBinding {
        return ActivityUpdateTwoBinding.inflate(layoutInflater)
    }

    /**
     * getInt returns 0 when "AppType" is absent. An id with no matching OtaModel.AppType leaves
     * appType null.
     */
    override fun initExtra() {
        intent?.extras?.let {
            val appType = it.getInt("AppType")
            this.appType = OtaModel.AppType.values().firstOrNull { type -> type.id == appType }
            this.model = it.getString("model")
            this.softversion = it.getString("softversion")
        }
    }

    override fun initView() {
        getPageHead().setTitleText(resources?.getString(R.string.app_update_new))

        // 从SP读取缓存的版本信息，关联固件文件并回显
        val cacheVersionJson = SpUtil.decodeString("fw_version_info")
        // When no path is stored the size is 0. File.length also gives 0 for a file that no longer
        // exists, so in both cases the button keeps its download text.
        val firmwarePath = SpUtil.decodeString("fw_path")
        val firmwareFileSize = if (!firmwarePath.isNullOrEmpty()) File(firmwarePath).length() else 0L

        LogHelper.e("是否有缓存的固件Size："+firmwareFileSize)

         //仅当缓存存在时才回显
        if (cacheVersionJson != null) {
            // 反序列化缓存的版本信息
            val cacheInfoItem = Gson().fromJson(cacheVersionJson, UpdateInfoItem::class.java)
            // 将缓存的版本信息发给LiveData，触发initViewObservable()中的UI赋值逻辑
            viewModel.updateInfoEvent.postValue(cacheInfoItem)
            // 固件文件大于32MB，修改按钮文案
            if (firmwareFileSize > 32 * 1024*1024*1.0) {
                binding.tvDownloadApk.text = getString(R.string.right_now_push)
            }
        }
    }

    /**
     * Bindings are refreshed on each resume. This covers a return from the Wi-Fi settings screen
     * that showConnectPop opens; if the Wi-Fi network now reaches the internet, the shared prompt
     * is dismissed.
     */
    override fun onResume() {
        super.onResume()
        NetworkBindingUtils.getWifiNetWork()
        NetworkBindingUtils.getMobileNetWork()
        val hasInternet = hasInternetAccess(this@BiVersionInfoAty, BaseInitializer.wifiNetwork)
        if (hasInternet) {
            OtaUtils.commonPop?.dismiss()
        }
    }

    /**
     * Clearing the static pop makes the next showConnectPop build a new one instead of reusing
     * this screen's instance.
     */
    override fun onDestroy() {
        OtaUtils.commonPop = null
        super.onDestroy()
    }

    /**
     * The button's text drives a small cycle. download_apk starts a download and sets
     * common_cancel; cancel restores download_apk; right_now_push starts a push. had_download, set
     * after a finished download, matches no branch, so tapping then does nothing.
     */
    override fun setListener() {
        // tvDownloadApk 点击事件
        binding.tvDownloadApk.setOnClickListener {
            // 判断按钮当前文案，处理对应逻辑
            when (binding.tvDownloadApk.text) {

                getString(R.string.download_apk) -> {
                    // 下载逻辑
                    urlString?.let {
                        val mobileNetWork = hasInternetAccess(this@BiVersionInfoAty, BaseInitializer.mobileNetwork)
                        // On a supported device Wi-Fi with no internet over mobile data, nothing
                        // can be downloaded, so the user is asked to use another network.
                        if (isSupportedWifi() && !mobileNetWork) {
                            connectDeviceWifiDialog(false)
                        } else {
                            NetworkBindingUtils.getWifiNetWork()
                            NetworkBindingUtils.getMobileNetWork()
                            viewModel.showDialog()
                            // The two-second wait gives the network bindings refreshed just above
                            // time to take effect before the download starts.
                            lifecycleScope.launch {
                                // 等待2秒，网络切换完成
                                delay(2000)
                                viewModel.dismissDialog()
                                // 下载逻辑
                                downLoadThread = thread {
                                    httpURLConnection = downloadApk.downloadFile(it, filePath)
                                }
                                // With this text set, the next tap goes to the cancel branch.
                                binding.tvDownloadApk.text = getString(R.string.common_cancel)
                            }
                        }
                    }
                }

                // The connection is disconnected before the thread is interrupted. The circle goes
                // back to 0 and the partial file is deleted, so no incomplete firmware is pushed
                // later.
                getString(R.string.common_cancel) -> {
                    // 取消下载逻辑
                    httpURLConnection?.disconnect()
                    downLoadThread?.interrupt()
                    super@BiVersionInfoAty.binding?.acvCircleTwo?.stopAnim()
                    super@BiVersionInfoAty.binding?.tvDownloadApkCancel?.visibility = View.GONE
                    binding.tvDownloadApk?.visibility = View.VISIBLE
                    super@BiVersionInfoAty.binding?.downloadingTv?.visibility = View.GONE

                    viewModel.showToast(getString(R.string.you_cancel_download))
                    super@BiVersionInfoAty.binding?.acvCircleTwo?.setShowText(false)
                    super@BiVersionInfoAty.binding?.acvCircleTwo?.startAnim(0)
                    super@BiVersionInfoAty.binding?.layoutVersion?.visibility = View.VISIBLE
                    deleteTempBin()
                    binding.tvDownloadApk?.text = getString(R.string.download_apk)
                }

                getString(R.string.right_now_push) -> {
                    // 立即推送逻辑
                        connectDeviceWifiDialog(true)
                }

                else -> {}
            }
        }

        binding.tvPushSubmit?.setOnClickListener {
                connectDeviceWifiDialog(true)
        }

        // Returns from the push prompt to the push-ready state: the button reads right_now_push
        // and stays visible.
        binding.tvPushCancel?.setOnClickListener {
            binding.layoutUpdatePush?.visibility = View.GONE
            binding.tvDownloadApkCancel?.visibility = View.GONE
            binding.tvDownloadApkCancel?.visibility = View.GONE
            binding.tvUploadApkCancel?.visibility = View.GONE
            binding.tvDownloadApk?.text = getString(R.string.right_now_push)
            binding.tvDownloadApk?.visibility = View.VISIBLE
        }

        // Setting isClickCancel makes a later code 18 be ignored. After 1.5 seconds, code 15 is
        // posted so the screen shows the push-failure layer.
        binding.tvUploadApkCancel?.setOnClickListener {
                isClickCancel = true
            super@BiVersionInfoAty.binding?.acvCircleTwo?.stopAnim()
                uploadUtils?.httpURLConnection?.disconnect()
                lifecycleScope.launch {
                    delay(1500)
                    viewModel.postUiMessageEvent(UIMessage(what = 15))

                }
        }

        binding.layoutDismissDownFailed?.setOnClickListener {
            binding.layoutPushTips?.visibility = View.GONE
            binding.downloadingTv?.visibility = View.GONE
            binding.layoutDddDownloadFailed?.visibility = View.GONE
            // The shared failure dialog tells push failures from download failures by its text.
            // After a push failure with the downloaded file still present, the user goes back to
            // the pushed-ready state rather than to downloading again.
            if( binding.tipsDddddddddd?.text == getString(R.string.push_failed) && File(filePath).exists()){
                binding.layoutUpdatePush?.visibility = View.VISIBLE
                binding.tvDownloadApkCancel?.visibility = View.GONE
                binding.tvDownloadApk?.visibility = View.VISIBLE
                binding.tvDownloadApk?.text = getString(R.string.had_download)
            }else{
                binding.tvDownloadApk?.visibility = View.VISIBLE
                binding.tvDownloadApk?.text = getString(R.string.download_apk)
            }

        }
        // One result layer serves both success and failure. After a failure it is only hidden, so
        // the user can retry; otherwise the screen closes.
        binding.tvDddCancel?.setOnClickListener {
            if( binding.tvPushTitle?.text == getString(R.string.push_fail)){
                binding.layoutDddPushSuccess?.visibility = View.GONE
            }else{
                finish()
            }

        }
    }

    /**
     * Codes 11–13 cover the download, 14–19 the push, and 13333 sends the screen back to the
     * download state with a network prompt.
     */
    override fun handleEvent(message: UIMessage) {
        super.handleEvent(message)
        when (message.what) {

            // 下载进度更新
            11 -> {

                super@BiVersionInfoAty.binding?.layoutVersion?.visibility = View.GONE
                super@BiVersionInfoAty.binding?.acvCircleTwo?.setShowText(true)
                // arg3 becomes the circle's target with 0 duration. Completion (12) drives the
                // same circle to 100 and failure (13) to 0.
                super@BiVersionInfoAty.binding?.acvCircleTwo?.startAnim(message.arg3.toInt(), 0)

            }

            // 下载完成
            12 -> {
                val file = File(filePath)
                LogHelper.e("下载的固件大小："+file.length())
                LogHelper.e("固件更新包下载成功")
                super@BiVersionInfoAty.binding?.acvCircleTwo?.setShowText(true)
                super@BiVersionInfoAty.binding?.acvCircleTwo?.startAnim(100)
                super@BiVersionInfoAty.binding?.layoutUpdatePush?.visibility = View.VISIBLE
                super@BiVersionInfoAty.binding?.tvDownloadApkCancel?.visibility = View.GONE
                binding.tvDownloadApk?.visibility = View.VISIBLE
                binding.tvDownloadApk?.text = getString(R.string.had_download)

                // 有移动网络时切回 WiFi 网络
                if (BaseInitializer.mobileNetwork != null) {
                    NetworkBindingUtils.getWifiNetWork()
                }


            }

            // 下载失败
            13 -> {
                LogHelper.e("固件更新包下载失败")
                // This text tells the dismiss handler on layoutDismissDownFailed to offer the
                // download again.
                binding.tipsDddddddddd?.text  = getString(R.string.update_failed_download)
                super@BiVersionInfoAty.binding?.layoutDddDownloadFailed?.visibility = View.VISIBLE
                super@BiVersionInfoAty.binding?.tvDownloadApkCancel?.visibility = View.GONE
                binding.tvDownloadApk?.visibility = View.VISIBLE
                super@BiVersionInfoAty.binding?.acvCircleTwo?.setShowText(false)
                super@BiVersionInfoAty.binding?.acvCircleTwo?.startAnim(0)
                super@BiVersionInfoAty.binding?.layoutVersion?.visibility = View.VISIBLE
                // 删除临时文件
                deleteTempBin()
            }

            // 推送升级命令
            16 -> {
                viewModel.updatePush()
            }

            // 推送失败
            15 ->{
                LogHelper.e("固件推送失败")
                // With this text, dismissing the failure layer returns to the had_download state,
                // but only while the file at filePath still exists.
                binding.tipsDddddddddd?.text  = getString(R.string.push_failed)
                binding?.downloadingTv?.visibility = View.GONE
                binding.acvCircleTwo?.stopAnim()
                binding.acvCircleTwo?.startAnim(0)
                super@BiVersionInfoAty.binding?.layoutDddDownloadFailed?.visibility = View.VISIBLE
            }
            // 固件不完整
            17 ->{
                LogHelper.e("固件不完整")
                binding.tvDownloadApk?.visibility = View.VISIBLE
                val failed = getString(R.string.file_upload_failed_need_upload1)
                toastStr(this@BiVersionInfoAty, failed)
                // Posting 15 reuses the push-failure display. Because the file is deleted right
                // after, the dismiss handler finds no file and offers the download again.
                viewModel.postUiMessageEvent(UIMessage(what = 15))
                deleteTempBin()
            }

            // 推送升级命令成功
            18 ->{
                // 推送升级命令成功，机器重启
           if (isClickCancel) return
                // Reached only if upload cancel was not tapped since the last rightNowPush, since
                // the return above leaves handleEvent. The file is deleted because the push
                // completed.
                LogHelper.e("固件推送升级命令成功，等待机器重启")
                deleteTempBin()

                viewModel.dismissDialog()
                OtaUtils.commonPop?.dismiss()
                super@BiVersionInfoAty.binding?.layoutDddPushSuccess?.visibility = View.VISIBLE
                binding.tvDownloadApk?.visibility = View.VISIBLE

            }
            // 推送升级命令失败
            19 ->{
                LogHelper.e("固件推送升级命令失败")
                binding.tvDownloadApk?.visibility = View.VISIBLE
                val failed = getString(R.string.push_cmd_failed_tips)
                toastStr(this@BiVersionInfoAty, failed)
            }

            // Falls back to download mode and shows the "use network" prompt, since
            // connectDeviceWifiDialog(false) never pushes.
            13333 -> {
                binding.tvDownloadApk?.visibility = View.VISIBLE
                binding.tvDownloadApk?.text = getString(R.string.download_apk)
                connectDeviceWifiDialog(false)
            }

            // 推送结果
            14-> {
                // Expected shape: {"result":0,"info":...}, where info may be an object or a
                // string. Result 0 leads to onPushSuccess, and 2 or 3 to onPushFail with that
                // code. Any other result is only logged and leaves the screen as it is. A missing
                // "result" or "info" throws JSONException, which is caught and logged.
                if (message.obj != null) {
                    val responseString = message.obj.toString()
                    try {
                        // 解析JSON
                        val json = JSONObject(responseString)
                        val result = json.getInt("result")
                        val info = if (json.get("info") is JSONObject) {
                            json.getJSONObject("info").toString()  // 如果是对象，转为字符串
                        } else {
                            json.getString("info")  // 默认当作字符串
                        }

                        // 根据result值处理不同状态
                        when (result) {
                            0 -> {  // 上传成功
                                Log.e(TAG, "上传成功，信息: $info")
                                onPushSuccess()

                            }
                            2 -> {  // TF卡未插入
                                Log.e(TAG, "上传失败: TF卡或SD卡已拔出，信息: $info")
                                // 调用后续逻辑，如弹出对话框
                                onPushFail(2)
                            }
                            3 -> {  // TF卡未格式化
                                Log.e(TAG, "上传失败: TF卡或SD卡未格式化，信息: $info")
                                // 调用后续逻辑，如弹出对话框
                                onPushFail(3)
                            }
                            else -> {
                                Log.e(TAG, "未知返回码: $result，信息: $info")
                            }
                        }

                    } catch (e: JSONException) {
                        Log.e(TAG, "JSON解析失败: ${e.message}")
                    }
                } else {
                    // 没有返回内容时按推送成功处理
                    onPushSuccess()
                }
            }
        }
    }

    /**
     * 删除临时二进制文件
     */
    private fun deleteTempBin() {
        // Every flow shares the same path, so this removes the downloaded firmware whether it was
        // partial, failed or already pushed.
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Set true by upload cancel and reset to false at the start of each rightNowPush. It is read
     * only by code 18.
     */
    private var isClickCancel = false
    /**
     * 固件推送失败
     */
    private fun onPushFail(t:Int) {
        LogHelper.e("固件推送失败")
        super.binding?.acvCircleTwo?.stopAnim()
        lifecycleScope.launch {

            delay(500)
            super.binding?.acvCircleTwo?.startAnim(0)
            if(t == 2) {
                binding.tvUpdateTips.text =  getString(R.string.no_tf_card)
            }else if (t == 3){
                binding.tvUpdateTips.text = getString(R.string.tf_need_format)
            }

            viewModel.dismissDialog()
            OtaUtils.commonPop?.dismiss()
            super@BiVersionInfoAty.binding?.layoutDddPushSuccess?.visibility = View.VISIBLE
            binding.tvPushTitle.text = getString(R.string.push_fail)
            binding.tvDownloadApk?.visibility = View.VISIBLE
            binding.tvDownloadApk?.text = getString(R.string.right_now_push)

        }
    }
    /**
     * 固件推送成功
     */
    private fun onPushSuccess() {
        LogHelper.e("固件推送成功")
        super.binding?.acvCircleTwo?.stopAnim()
        lifecycleScope.launch {

            delay(500)
            super.binding?.acvCircleTwo?.startAnim(100)
            super.binding?.downloadingTv?.text = getString(R.string.file_upload_success)
            binding.tvDownloadApk?.visibility = View.VISIBLE
            val success = getString(R.string.hi_device_update_tops1)
            toastStr(this@BiVersionInfoAty, success)
            LogHelper.e("固件推送升级命令成功，等待机器重启")
            deleteTempBin()
            viewModel.dismissDialog()
            OtaUtils.commonPop?.dismiss()
            super@BiVersionInfoAty.binding?.layoutDddPushSuccess?.visibility = View.VISIBLE
            binding.tvPushTitle.text = getString(R.string.file_upload_success)
            binding.tvUpdateTips.text= getString(R.string.push_cmd_success_tips)
            binding.tvDownloadApk?.visibility = View.VISIBLE
        }
    }

    /**
     * Matches by substring, so an SSID such as "xx-LD4K-01" counts as supported. If
     * getCurrentWifiSSid returns an empty string, the check fails.
     */
    private fun isSupportedWifi(): Boolean {
        val ssid = getCurrentWifiSSid()
        // 支持三种
        val supportedWifiList = listOf(
            "M330MAX",
            "LD4K",
            "HS880B-AIR",
        )
        return supportedWifiList.any { ssid.contains(it) }
    }

    /**
     * 连接设备wifi的弹窗
     * @param isCancel true 时提示连接设备 WiFi 并推送，false 时提示使用网络
     */
    private fun connectDeviceWifiDialog(isCancel:Boolean) {
        val supportedWifi = isSupportedWifi()
        val failed = if(isCancel){getString(R.string.please_connect_device_wifi)}else{getString(R.string.please_use_network)}
        if (!supportedWifi) {
            showConnectPop(failed, isCancel)
        } else {
            // 立即推送
            if(isCancel){
                rightNowPush()
            }else{
                // 默认提示框
                showConnectPop(failed, isCancel)
            }

        }
    }

    /**
     * One pop is shared through OtaUtils and retitled when it already exists. Its confirm button
     * opens the system Wi-Fi settings, and onResume dismisses it once Wi-Fi reaches the internet.
     */
    private fun showConnectPop(failed: String, isCancel: Boolean) {
        if (OtaUtils.commonPop == null) {
            OtaUtils.commonPop = CommonPop(failed)
        } else {
            OtaUtils.commonPop?.setTitle(failed)
        }
        OtaUtils.commonPop?.show(supportFragmentManager,"comm_update2")
        OtaUtils.commonPop?.setConfirmClickListener(object : CommonPop.ConfirmClickListener {
            override fun onConfirmClick() {
                // 打开系统 WiFi 设置界面
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
        })
    }

    /**
     * 固件立即推送到机器
     */
    private fun rightNowPush() {

        // The Wi-Fi check is repeated inside the coroutine because the network may have changed
        // since the tap. The cancel flag is cleared first so the coming code 18 is handled.
        lifecycleScope.launch {
            isClickCancel = false
            viewModel.dismissDialog()

            if(isSupportedWifi()){
                super@BiVersionInfoAty.binding?.layoutVersion?.visibility = View.GONE
                super@BiVersionInfoAty.binding?.acvCircleTwo?.startAnim(0)
                super@BiVersionInfoAty.binding?.tvDownloadApk?.visibility = View.GONE
                super@BiVersionInfoAty.binding?.layoutUpdatePush?.visibility = View.GONE
                super@BiVersionInfoAty.binding?.tvDownloadApkCancel?.visibility = View.GONE
                super@BiVersionInfoAty.binding?.tvUploadApkCancel?.visibility = View.GONE
                super@BiVersionInfoAty.binding?.acvCircleTwo?.setShowText(true)
                super@BiVersionInfoAty.binding?.downloadingTv?.text = getString(R.string.file_uploading)
                // The circle climbs toward 80 while the upload runs. onPushSuccess later takes it
                // to 100 and onPushFail to 0.
                super@BiVersionInfoAty.binding?.acvCircleTwo?.startAnim(80, 10*1000L)

                val filePathT = filePath
        val file  = File(filePathT )

                // With no firmware file there is nothing to upload, so the push stops here after a
                // toast.
                if (!file.exists()) {
                    //  文件不存在，提示失败
                    val failed = getString(R.string.push_cmd_failed_tips)
                    toastStr(this@BiVersionInfoAty, failed)
                    return@launch
                }
                // The upload runs on the IO dispatcher. The file name on the device is the byte
                // length, so a 40,000,000-byte file goes to .../upload/mnt/card/40000000.
                lifecycleScope.launch(Dispatchers.IO) {
                    val length = file.length()

                    val newFileName = "$length"
                    // 推送文件到到板的指定目标
                    val url = "http://${Constant.BI_HOST}/upload/mnt/card/$newFileName"
                    LogHelper.e("开始推送固件：$url")
                    uploadUtils.uploadFile(file, url, viewModel)
                }
            }else{
                val failed = getString(R.string.please_connect_device_wifi)
                toastStr(this@BiVersionInfoAty, failed)
            }
        }




    }

}
