/*
 * Runs a camera barcode scanner and turns a scanned or gallery-picked code into a device binding
 * flow. Camera frames and decoded gallery images both end in bindByResult. It either binds
 * directly with a share code through bindByShareCode or looks up the device's bind state with
 * getBindState and shows ScanResPopup. The scanTag flag is cleared when a camera result is taken
 * and set again after a failure delay, a popup dismissal or a continue choice, so later camera
 * frames are ignored meanwhile. The popup reads the activity's sn, devType, bindState, popTitle
 * and bottomTip fields, so these must be set before showPop runs.
 */
package com.jalnenor.fourth.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.fileutil.FilePathUtil
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_constant.CommonActivityManager
import com.jalnenor.common_round.RoundTextView
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.core.BasePopupView
import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.R
import com.jalnenor.fourth.fourthApiService
import com.jalnenor.fourth.getValueFromUrl
import com.jalnenor.fourth.databinding.ScanResBinding
import com.jalnenor.fourth.entity.BindDevRequestResponseEntity
import cn.com.jalnenor.GlideEngine
import com.google.zxing.Result
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.king.zxing.util.CodeUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Overrides the hooks of the library's camera scan activity: getLayoutId, initUI, createAnalyzer
 * and onScanResultCallback.
 */
class ScanActivity : BarcodeCameraScanActivity() {
    private var mPermissions: List<String>? = null
    private var mClOpenGallery: ConstraintLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered with the shared activity manager before super.onCreate runs; onDestroy
        // removes it again, so the two must stay paired.
        CommonActivityManager.getInstance().addActivity(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onDestroy() {
        CommonActivityManager.getInstance().removeActivity(this)
        super.onDestroy()
    }

    /**
     * Assigned in initUI; setListener makes it open BindManualActivity.
     */
    var rtvManualInput: RoundTextView? = null

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    override fun getLayoutId(): Int = R.layout.activity_scan

    override fun initUI() {
        super.initUI()
        //沉浸式状态栏
        ImmersionBar.with(this, false).apply {
            statusBarColor(android.R.color.white)
            //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色
            fitsSystemWindows(false)
            //透明状态栏，不写默认透明色
            transparentStatusBar()
            navigationBarAlpha(1f)
            statusBarDarkFont(true)
            init()
        }
        rtvManualInput = findViewById(R.id.rtv_manual_input)
        mClOpenGallery = findViewById(R.id.cl_open_gallery)
        // All three views are looked up after super.initUI, so the layout from getLayoutId is
        // already in place.
        ivBack = findViewById(R.id.iv_back)
        // Must follow the findViewById calls; setListener uses safe calls, so on a null view it
        // silently attaches nothing.
        setListener()
    }

    override fun createAnalyzer(): Analyzer<Result> {
        return MultiFormatAnalyzer(
            DecodeConfig().apply {
                // ALL_HINTS lets the analyzer try every supported barcode format, not only QR
                // codes.
                setHints(DecodeFormatManager.ALL_HINTS)
                // Full-area scan decodes the whole frame rather than only a framed region.
                setFullAreaScan(true) // 设置扫描整个图片
            }
        )
    }

    /**
     * Log tag shared by every Log call in this class except compressPicture.
     */
    private val TAG = "bieji"
    /**
     * Gate for camera results: while false, onScanResultCallback returns at once, so the
     * continuous frame stream cannot start a second lookup or bind.
     */
    var scanTag = true

    /**
     * Last popup shown; showPop keeps it to avoid stacking a second popup while one is visible.
     */
    var pop: BasePopupView? = null

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        if (!scanTag) return
        LogHelper.d("result = ${result?.result?.text}")
        println("result = ${result?.result?.text}")
        // Only reached when scanTag is true; the decoded text is passed on unchanged.
        var text = result?.result?.text!!
        Log.i(TAG, "text:" + text)
        bindByResult(text)
    }

    /**
     * Shared between getBindState, which fills them, and ScanResPopup, which reads them when it is
     * created and when its button is pressed.
     */
    var bindState: Int? = null
    var sn: String? = null
    var mShareCode: String? = null
    var devType: String? = null
    var ivBack: ImageView? = null
    var popTitle: String? = null
    var bottomTip: String? = null


    //处理扫码结果
    private fun bindByResult(text: String) {
        // Links are split by whether they carry a share code; other text is handled in the else
        // branch below.
        if (text?.startsWith("http") == true) {
            scanTag = false
            if (text?.contains("shareCode") == true) {
                sn = getValueFromUrl(text, "deviceSn")
                mShareCode = getValueFromUrl(text, "shareCode")
                lifecycleScope.launch {
                    // Runs in lifecycleScope, so the request is cancelled if the activity is
                    // destroyed.
                    bindByShareCode(sn.toString(), mShareCode.toString())
                }
            } else {
                sn?.let {
                    lifecycleScope.launch {
                        getBindState(it)
                    }
                } ?: let {
                    scanTag = true

                }

            }
        } else {
            if (text.contains("shareCode")) {
                scanTag = false

                // A share-code text that is not a full link gets a fixed base prepended so
                // getValueFromUrl can read it the same way as a scanned link.
                val textNew = "http://test.com$text"
                sn = getValueFromUrl(textNew, "deviceSn")
                mShareCode = getValueFromUrl(textNew, "shareCode")
                lifecycleScope.launch {
                    bindByShareCode(sn.toString(), mShareCode.toString())
                }
            } else {
                // Any other plain text is taken as the serial itself; for example "ABC123" sets sn
                // to "ABC123" and calls getBindState("ABC123").
                scanTag = false
                sn = text
                lifecycleScope.launch {
                    getBindState(text)
                }
            }
        }
    }

    fun showPop() {
        // Returns early while the previous popup is still visible; a dismissed popup is replaced
        // by a fresh ScanResPopup.
        if (pop != null && pop!!.isShow) return
        pop = XPopup.Builder(this).asCustom(ScanResPopup(this))
            .show()
    }


    fun setListener() {
        rtvManualInput?.setOnClickListener {
            //手动输入
            startActivity(Intent(this, BindManualActivity::class.java))
        }
        ivBack?.setOnClickListener {
            finish()
        }
        mClOpenGallery?.setOnClickListener {
            selectPhoto()
        }
    }

    /**
     * Only bindState 0, 1 and 2 open the popup. A null body shows the server's message, and any
     * other state nothing; both re-enable scanning after 5 s.
     */
    suspend fun getBindState(sn: String) {
        // A thrown request, such as a network failure, only logs, waits 5 s and reopens the gate,
        // with no message shown to the user.
        val res = try {
            fourthApiService.getBindState(sn)
        } catch (e: Exception) {
            Log.e(TAG, "getBindState failed", e)
            delay(5000L)
            scanTag = true
            return
        }
        println("xxx BaseResponse = ${res.data}")
        res.data?.let {
            // A missing device model falls back to the generic unknown-device text; state 2 below
            // overwrites it the same way.
            devType = it.deviceModel ?: getString(R.string.unknown_dev)
            // 绑定状态 1=已绑定 0=未绑定 2=未知设备
            bindState = it.bindState
            bindState?.let {
                when (bindState) {
                    0 -> {
                        bottomTip = getString(R.string.go_to_bind)
                        popTitle = getString(R.string.recog_device)
                        showPop()
                    }

                    1 -> {
                        bottomTip = getString(R.string.dev_res_continue)
                        popTitle = getString(R.string.device_already_bind)
                        showPop()
                    }

                    2 -> {
                        bottomTip = getString(R.string.dev_res_continue)
                        popTitle = getString(R.string.unknown_dev_2)
                        devType = getString(R.string.unknown_dev)
                        showPop()
                    }

                    else -> {
                        delay(5000L)
                        scanTag = true
                    }
                }
            }
        } ?: run {
            // getMsgByCode turns known error codes into local texts; any other code shows the
            // server's message.
            toastStr(this@ScanActivity, getMsgByCode(res.code, res.message.toString()))
            delay(5000L)
            scanTag = true
        }
    }

    /**
     * Inner class so it can read and write the activity's fields, including scanTag.
     */
    inner class ScanResPopup(context: Context) : BottomPopupView(context) {
        override fun getImplLayoutId(): Int {
            return R.layout.scan_res
        }

        override fun onDismiss() {
            super.onDismiss()
            // Every way the popup closes reopens the scanner, including the dismiss after starting
            // BindSecActivity.
            scanTag = true
        }

        override fun onCreate() {
            super.onCreate()
            val biding = ScanResBinding.bind(popupImplView)
            bottomTip?.let { biding.tvDevResContinue.text = it }
            popTitle?.let { biding.tvTitle.text = it }
            sn?.let { biding.tvSn.text = "SN: $it" }
            devType?.let { biding.tvType.text = getString(R.string.dev_res_type) + it }

            biding.tvDevResContinue.setOnClickListener {
                when (bindState) {
                    0 -> {
                        // For an unbound device, the button opens BindSecActivity with deviceSn
                        // and, when known, devType in the extras.
                        sn?.let { sn ->
                            startActivity(
                                Intent(
                                    this@ScanActivity,
                                    BindSecActivity::class.java
                                ).apply {
                                    val bundle = Bundle()
                                    bundle.putString("deviceSn", sn)
                                    devType?.let {
                                        bundle.putString("devType", it)
                                    }
                                    putExtras(bundle)
                                }
                            )
                        }
                    }

                    // For bound or unknown devices the button only reopens scanning; dismiss()
                    // below closes the popup in every case.
                    1 -> {
                        scanTag = true
                    }

                    2 -> {
                        scanTag = true
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * 根据分享码绑定
     * */
    suspend fun bindByShareCode(sn: String, shareCode: String) {
        Log.i(TAG, "sn:" + sn + " shareCode:" + shareCode)
        // Sends the serial and share code from the scanned text, with carName set to a single
        // space.
        val bindDev = BindDevRequestResponseEntity(
            deviceSn = sn,
            carName = " ",
            shareCode = shareCode
        )
        val res = try {
            fourthApiService.bindDevice(bindDev)
        } catch (e: Exception) {
            // Shows the exception's message, or its toString when there is no localized message,
            // then waits 5 s before scanning resumes.
            toastStr(this@ScanActivity, e.localizedMessage ?: e.toString())
            delay(5000L)
            scanTag = true
            return
        }
        Log.i(TAG, "res code:" + res.code)
        Log.i(TAG, "res message:" + res.message)
        Log.i(TAG, "res data:" + res.data)

        // Only code 200 counts as success; any other code, for example 3109, shows the mapped text
        // and reopens scanning after 5 s.
        if (res.code != 200) {
            toastStr(this@ScanActivity, getMsgByCode(res.code, res.message.toString()))
            delay(5000L)
            scanTag = true
        } else {
            val str = resources.getString(R.string.dev_bind_ok_tips)
            toastStr(this@ScanActivity, str)
            // After success, waits 2 s, routes to "/main/activity" and finishes this screen;
            // scanTag stays false since the screen is closing.
            delay(2000)
            ARouter.getInstance().build("/main/activity").navigation()
            finish()
        }
    }

    private fun selectPhoto() {
        // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        var permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        val content = getString(R.string.select_pic_permission_tip)
        var permission = {
            initPhoto()
        }
        // When the permission is already granted, the gallery opens directly; otherwise an
        // explanation popup is shown and its callback opens the gallery.
        if (XXPermissions.isGranted(this, permissions)) {
            permission.invoke()
        } else {
            val permissionPop = TipPopupWithoutCancel(
                this,
                this.getString(R.string.dialog_title),
                content,
                false,
                0,
                {
                    permission.invoke()
                }
            )
            XPopup.Builder(this).dismissOnTouchOutside(false).enableDrag(false)
                .asCustom(permissionPop).show()
        }

    }

    private fun initPhoto() {
        // Opens the gallery for exactly one image with no camera entry; the chosen file is copied
        // through MeSandboxFileEngine and delivered to callBack.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .isDisplayCamera(false)
            .forResult(getCallBack())
    }

    /**
     * Turns the selected image into a file path, decodes a QR code from it and hands the text to
     * bindByResult like a camera scan, but without checking scanTag.
     */
    private val callBack: OnResultCallbackListener<LocalMedia> = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia?>) {
                var path: String?
                val compressPath = result[0]?.compressPath
                // Prefers the compressed copy when present; either path may be a URI string, which
                // FilePathUtil turns into a file path first.
                if (compressPath != null) {
                    path = if (FilePathUtil.isUriFile(compressPath)) {
                        FilePathUtil.getFileFromUri(this@ScanActivity, Uri.parse(compressPath)).toString()
                    } else {
                        compressPath
                    }
                } else {
                    val toUri = if (FilePathUtil.isUriFile(result[0]?.path)) {
                        FilePathUtil.getFileFromUri(this@ScanActivity, Uri.parse(result.get(0)?.path)).toString()
                    } else {
                        result[0]?.path
                    }
                    path = toUri
                }
                val it = path
                // An empty or null path ends here without any message.
                if (it != null && it.isNotEmpty()) {
                    Log.i(TAG, "it2:" + it)
                    val qrCode = CodeUtils.parseQRCode(it)
                    Log.i(TAG, "result:" + qrCode)
                    // No decodable code shows the dev_qr_error toast and leaves scanTag as it was.
                    if (qrCode != null && !qrCode.isEmpty()) {
                        bindByResult(qrCode)
                        Log.i(TAG, "setZxingResult result:" + qrCode)
                    } else {
                        //未识别到二维码时提示
                        val string = this@ScanActivity.resources.getString(R.string.dev_qr_error)
                        toastStr(this@ScanActivity, string, true)
                    }

                }
            }

            override fun onCancel() {
            }
        }

    /**
     * Returns the same listener instance on each call.
     */
    fun getCallBack(): OnResultCallbackListener<LocalMedia> {
        return callBack
    }

    /**
     * 按采样率压缩图片，目标宽高约为100px
     */
    fun compressPicture(imgPath: String): Bitmap {
        //定义默认100长宽
        var reqWidth = 100
        var reqHeight = 100
        // Decodes twice: first with inJustDecodeBounds set to read only the size without
        // allocating pixels, then for real with the chosen sample size.
        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        //只解析图片宽高
        BitmapFactory.decodeFile(imgPath, options)
        //设置inSampleSize的值后，得到的返回图片将是对原图按inSampleSize的值宽高各除以inSampleSize(整数)，像素数除以它的平方(整数)的图片
        val imgWidth = options.outWidth
        val imgHeight = options.outHeight
        // The size estimate assumes 4 bytes per pixel with integer division: 4000x3000 gives
        // 48,000,000 / 1024 / 1024 = 45 M.
        Log.e(
            "log",
            "未压缩之前图片的宽：" + imgWidth + "--" + "未压缩之前图片的高：" + imgHeight + "--" + "未压缩之前图片大小:" + imgWidth * imgHeight * 4 / 1024 / 1024 + "M"
        )
        val inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        Log.e("log", " inSampleSize:" + inSampleSize)
        // inJustDecodeBounds must be reset to false, or the second decode would return no bitmap.
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(imgPath, options)
        Log.e(
            "log",
            " 图片的宽：" + bitmap.width + "--" + "图片的高：" + bitmap.height + "--" + "图片大小:" + bitmap.width * bitmap.height * 4 / 1024 / 1024 + "M"
        )
        return bitmap
    }

    /**
     * Picks the largest power of two that keeps both half dimensions at or above the requested
     * size; images no larger than the request keep 1.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val imgHeight = options.outHeight
        val imgWidth = options.outWidth
        //默认压缩值为1
        var inSampleSize = 1
        if (imgHeight > reqHeight || imgWidth > reqWidth) {
            val halfHeight = imgHeight / 2
            val halfWidth = imgWidth / 2
            // Example with 4000x3000 and 100x100: halves are 2000 and 1500; sizes 2, 4, 8 and 16
            // pass, and at 16, 1500/16 = 93 < 100 stops, giving 16 and about 250x187.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Maps known server error codes to local texts; every other code returns msg unchanged.
     */
    private fun getMsgByCode(code: Int, msg: String): String {
        return when (code) {
            2105 ->
                resources.getString(com.jalnenor.common_repository.R.string.uniform_prompt5)
            2120 ->
                resources.getString(com.jalnenor.common_repository.R.string.uniform_prompt26)
            2121 ->
                resources.getString(com.jalnenor.common_repository.R.string.uniform_prompt27)

            // Codes 3105, 3109 and 3110 share one message.
            3105,
            3109,
            3110 ->
                resources.getString(com.jalnenor.common_repository.R.string.uniform_prompt33)

            3106 ->
                resources.getString(com.jalnenor.common_repository.R.string.uniform_prompt34)

            3107 ->
                resources.getString(com.jalnenor.common_repository.R.string.uniform_prompt35)

            3108 ->
                resources.getString(com.jalnenor.common_repository.R.string.uniform_prompt36)

            else -> msg
        }
    }

    /**
     * Sandbox engine used by initPhoto.
     */
    private class MeSandboxFileEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(
            context: Context,
            srcPath: String,
            mineType: String,
            call: OnKeyValueResultCallbackListener
        ) {
            // Reports the original path as key and the sandbox copy's path as value back to the
            // picker.
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }

    private var file: File? = null

}
