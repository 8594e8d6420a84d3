/*
 * Collects a feedback report (a description, a phone number or email, up to three photos or
 * videos, app log files and an optional device log fetched over Wi‑Fi) and posts it as one
 * multipart request through postFilesAndParams. initExtra reads the connection details passed by
 * the caller, initView sets up the photo grid and asks for media permission, and setListener wires
 * every button and text field. The device-log path runs startDownloadDeviceLog, then the location
 * permission, onPerConnectDevice, a Wi‑Fi connect, a protocol check, downloadDeviceLog, and then
 * either startDownload or the reboot prompt. The submit path runs submit, uploadFiles (which
 * copies the app logs into a logcache folder), requestUpload and finally deleteCacheFile.
 */
package com.jalnenor.logmanager

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jalnenor.logmanager.databinding.ActivityFeedBackBinding
import com.jalnenor.logmanager.util.DeviceUtil
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.logmanager.util.ProgressDialog
import com.jalnenor.logmanager.util.TypeRecognitionUtil
import com.jalnenor.logmanager.util.WifiConnectTool
import com.jalnenor.logmanager.util.getDeviceLogDownloadPath
import com.jalnenor.logmanager.util.getVersionName
import com.jalnenor.logmanager.util.isNetworkOnline
import com.jalnenor.logmanager.util.log
import com.jalnenor.logmanager.util.observeKeyboardChange
import com.jalnenor.logmanager.util.postFilesAndParams
import com.jalnenor.logmanager.util.toastStr
import com.jalnenor.logmanager.view.ConnectProgressDialog
import com.jalnenor.logmanager.view.DownloadProgressDialog
import com.jalnenor.logmanager.view.LogManagerDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Locale
import kotlin.math.min

class LogActivity : BaseMVActivity<ActivityFeedBackBinding>(ActivityFeedBackBinding::inflate){

    /**
     * Folder holding the app logs, taken from the extras. In submit, a null or empty value falls
     * back to a fixed logger folder under the app's external files directory.
     */
    private var logPath : String? = null
    /**
     * Holds the chosen photos plus, while fewer than three are chosen, a placeholder Photo whose
     * path is "add" and which acts as the add tile. It is assigned in initView, so setListener,
     * onBack and submit must not run before that.
     */
    lateinit var adapter: ImgAdapter
    /**
     * Wi‑Fi name from the extras; it is sent as deviceWifi only when it is not null.
     */
    private var link_wifi: String? = null
    private var brand: String? = null
    /**
     * Read from the extras and sent as ipAddress only when it is not null.
     */
    private var link_wifi_ip: String? = null
    /**
     * Sent as wirelessData, "1" or "0". If the extras bundle exists but lacks the key,
     * Bundle.getBoolean returns false, which replaces this default of true.
     */
    private var isOpenGPS: Boolean = true
    /**
     * Created on first use by showProgressDialog and reused after that.
     */
    private var progressDialog: ProgressDialog? = null

    //重复点击时间
    private var mLastClickTime: Long = 0
    private val emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}"

    /**
     * Paints the status bar white with dark icons, then copies the caller's extras into the fields
     * that submit uses later.
     */
    override fun initExtra() {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.white)
        //状态栏使用浅色模式
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // With no extras, every field keeps its default: null strings and isOpenGPS true.
        intent?.extras?.apply {
            link_wifi = getString("link_wifi")
            link_wifi_ip = getString("ling_wifi_ip")
            isOpenGPS = getBoolean("isGPSOpen")
            brand = getString("brand")
            logPath = getString("logPath")
        }

    }

    /**
     * Sets the page title and routes its back button to onBack, builds a three-column photo grid
     * that stays hidden until photos are chosen, and asks for media access if none is held yet.
     */
    override fun initView() {
        pageHead.apply {
            setTitleText(getString(R.string.feedback_problem))
            setBackClick(object : PageHead.IBack{
                override fun onPressBack() {
                    onBack()
                }

            })
        }
        isEnableHideSoftInputFromWindow = true
        adapter = ImgAdapter()
        binding.photoFeedRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.photoFeedRecyclerView.setHasFixedSize(true)
        binding.photoFeedRecyclerView.adapter = adapter
        binding.photoFeedRecyclerView.isVisible = false
        val permissions = XXPermissions.with(this)
        // Asks only when neither the media pair nor the storage pair is granted. If either pair is
        // already granted, preLoadAlbums is not called here at all.
        if (!XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)
            && !XXPermissions.isGranted(this, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)) {
            val huaWei = DeviceUtil.isHuaWei()
            // h is true for Huawei devices on API 31 or later. Those devices take the
            // media-permission branch even below API 33.
            val h =  huaWei and (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            // Only devices below API 33 that are not in the Huawei case ask for the old storage
            // permissions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU&&!h) {
//                低版本API
                permissions.permission(Permission.READ_EXTERNAL_STORAGE)
                permissions.permission(Permission.WRITE_EXTERNAL_STORAGE)
                permissions.request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        preLoadAlbums()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        toastStr(this@LogActivity, "Permission denial")
                        // On a denial the user gets a toast and is sent to the app's permission
                        // settings screen, so that access can be granted by hand.
                        XXPermissions.startPermissionActivity(this@LogActivity, permissions)
                    }
                })
            } else {
                permissions.permission(Permission.READ_MEDIA_IMAGES)
                permissions.permission(Permission.READ_MEDIA_VIDEO)
                permissions.request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        preLoadAlbums()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        toastStr(this@LogActivity, "Permission denial")
                        XXPermissions.startPermissionActivity(this@LogActivity, permissions)
                    }
                })
            }
        }
    }

    /**
     * Returning true consumes the back key, so the Activity closes only through onBack's own
     * decision.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_BACK->{
                onBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Closes at once only when nothing has been entered: both text fields and the device-log label
     * are blank and the adapter is empty. Because the "add" placeholder counts as an item, any
     * earlier picker result keeps the list non-empty, and the exit prompt is shown instead.
     */
    private fun onBack(){
        if(binding.etFeedbackText.text.isBlank()
            &&binding.etFeedbackPhone.text.isBlank()
            &&binding.tvDeviceLogInfo.text.isBlank()
            &&!(adapter.data!=null&&adapter.data.size>0)){
            finish()
        }else{
            showBackTipDialog()
        }

    }

    /**
     * The exit prompt closes the Activity only on confirm. Choosing cancel leaves everything that
     * was entered in place.
     */
    private fun showBackTipDialog(){
        val dialog = LogManagerDialog.newInstance(
            resources.getString(R.string.feed_back_exit_title),
            null,
            resources.getString(R.string.feed_back_exit_tip),
            resources.getString(R.string.device_download_log_cancel),
            resources.getString(R.string.confirm),
            object : LogManagerDialog.OnClickListener {
                override fun onConfirmClick() {
                    finish()
                }
            }
        )
        dialog.showDialog(supportFragmentManager, "showSubmitSwitchNetPop")
    }

    private fun preLoadAlbums() {
        EasyPhotos.preLoad(this)
    }

    /**
     * Shown by the submit button when isNetworkOnline reports no connection. On confirm it opens
     * the system Wi‑Fi settings in a new task.
     */
    private fun showSubmitSwitchNetPop(){
        val dialog = LogManagerDialog.newInstance(
            null,
            resources.getString(R.string.network_error_tip),
            resources.getString(R.string.device_connect_fail_un_set),
            resources.getString(R.string.device_connect_fail_go_set),
            object : LogManagerDialog.OnClickListener {
                override fun onConfirmClick() {
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        )
        dialog.showDialog(supportFragmentManager, "showSubmitSwitchNetPop")
    }

    /**
     * Wires the views. The submit bar is hidden while the keyboard is up or while either text
     * field has focus, and it reappears only through the keyboard-closed callback.
     */
    override fun setListener() {
        observeKeyboardChange { isKeyboardVisible ->
            if (isKeyboardVisible) {
                binding.layoutSubmit.visibility = View.GONE
            } else {
                // The submit bar is shown again 500 ms after the keyboard closes, not at once.
                binding.layoutSubmit.postDelayed({
                    binding.layoutSubmit.visibility = View.VISIBLE
                }, 500)
            }
        }
        binding.etFeedbackPhone.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.layoutSubmit.visibility = View.GONE
            }
        }
        binding.etFeedbackText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.layoutSubmit.visibility = View.GONE
            }
        }

        // Opens the picker with the current adapter list as the selection already made.
        binding.layoutAddFeedback.setOnClickListener {
            selectPhoto(adapter.data)
        }

        // Checks connectivity before any validation, so an offline user sees the network prompt
        // and not input errors.
        binding.layoutSubmit.setOnClickListener {
            if(!isNetworkOnline(this@LogActivity )){
                showSubmitSwitchNetPop()
                return@setOnClickListener
            }
           submit()
        }
        // Starts the device-log flow. isFastClick in startDownloadDeviceLog drops repeated taps.
        binding.tvGetDeviceLog.setOnClickListener {
            startDownloadDeviceLog()
        }
        binding.llDeviceLogQuestion.setOnClickListener {
            showDeviceLogQuestionPop()

        }
        binding.llAppLogQuestion.setOnClickListener {
            showAppLogQuestionPop()
        }
        // Switches to the second submit label only when both fields have at least one character.
        // Spaces count here, while submit trims before it checks.
        binding.etFeedbackText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val num1 = binding.etFeedbackText.text.length
                val num2 = binding.etFeedbackPhone.text.length
                if(num1>0&&num2>0){
                    binding.tvFeedbackSubmit1.visibility = View.GONE
                    binding.tvFeedbackSubmit2.visibility = View.VISIBLE
                }else{
                    binding.tvFeedbackSubmit1.visibility = View.VISIBLE
                    binding.tvFeedbackSubmit2.visibility = View.GONE
                }
            }

        })
        // Same check as the watcher on the description field, run when the contact field changes,
        // so the label follows whichever field was edited last.
        binding.etFeedbackPhone.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val num1 = binding.etFeedbackText.text.length
                val num2 = binding.etFeedbackPhone.text.length
                if(num1>0&&num2>0){
                    binding.tvFeedbackSubmit1.visibility = View.GONE
                    binding.tvFeedbackSubmit2.visibility = View.VISIBLE
                }else{
                    binding.tvFeedbackSubmit1.visibility = View.VISIBLE
                    binding.tvFeedbackSubmit2.visibility = View.GONE
                }
            }
        })

        // Handles taps on the add and close icons inside the grid items.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iv_item_add->{
                    selectPhoto(adapter.data as MutableList<Photo>)
                }
                R.id.iv_item_close->{
                    // After a removal the add tile is put back if it is missing. contains relies
                    // on Photo's equality to spot the existing placeholder.
                    adapter.removeAt(position)
                    val photos = adapter.data as MutableList<Photo>
                    val addP = Photo(null, null, "add", 0L, 0, 0, 0, 0, 0, null)
                    // Traced cases: removing one of three photos leaves 2 items, so the tile is
                    // added and the list has 3 again. With two photos plus the tile, removing a
                    // photo leaves a photo and the tile, so nothing is added. If only the tile is
                    // left (size 1), the grid is hidden and the large add area is shown.
                    when(adapter.data.size){
                        0->{
                            binding.photoFeedRecyclerView.isVisible = false
                            binding.layoutAdd.isVisible = true
                        }
                        1->{
                            if(!photos.contains(addP)){
                                this@LogActivity.adapter.addData(addP)
                            } else{
                                binding.photoFeedRecyclerView.isVisible = false
                                binding.layoutAdd.isVisible = true
                            }
                        }
                        2->{
                            if(!photos.contains(addP)){
                                this@LogActivity.adapter.addData(addP)
                            }
                        }
                    }
                }
            }
        }

        // Keeps the counter as "length/150". The counter only shows the count; nothing here stops
        // input beyond 150.
        binding.etFeedbackText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val etString = binding.etFeedbackText.text.toString()
                val tvString = "${etString.length}/150"
                binding.tvInputNum.text = tvString
            }

        })

    }

    /**
     * Created once and reused; onPerConnectDevice shows it, and the connect callbacks or
     * downloadDeviceLog dismiss it.
     */
    internal var connectProgressPop: ConnectProgressDialog? = null
    internal var tag = "jdoe"

    /**
     * Drops taps that come within 1.5 s of the last accepted one, then asks for fine location
     * before it connects to the device's Wi‑Fi.
     */
    private fun startDownloadDeviceLog() {
        if(isFastClick()){
            return
        }
        requestLocationPermission {
            onPerConnectDevice()
        }
    }

    /**
     * Shows the connect progress, checks for internet access and hands both results to
     * WifiConnectTool. The first callback closes the progress and shows the connect-failure guide.
     * The second moves to the IO dispatcher to find out which protocol the device speaks.
     */
    private fun onPerConnectDevice() {
        //准备好再连接设备
        if (connectProgressPop == null) {
            connectProgressPop = ConnectProgressDialog()
        }
        connectProgressPop?.showDialog(supportFragmentManager, "ConnectProgressDialog")
        lifecycleScope.launch(Dispatchers.Main) {
            val hasInternet = NetworkUtil.hasInternet()
            WifiConnectTool.connectToWifi(this@LogActivity, hasInternet, {
                connectProgressPop?.dismissDialog()
                guide()
            }, {
                lifecycleScope.launch(Dispatchers.IO) {
                    val typeRecognition = TypeRecognitionUtil.getInstance()
                    // Only the LD_SIG_MASTAR protocol goes on to the log download. Any other
                    // result closes the progress and shows the unsupported notice, switched back
                    // to Main because this block runs on IO.
                    when(typeRecognition.whichType()){
                        TypeRecognitionUtil.Protocols.LD_SIG_MASTAR->{
                            // downloadDeviceLog starts its own lifecycleScope coroutine, which
                            // runs on the main dispatcher by default, so its dialog work does not
                            // stay on IO.
                            downloadDeviceLog()
                        }
                        else->{
                            lifecycleScope.launch(Dispatchers.Main) {
                                connectProgressPop?.dismissDialog()
                                showUnSupportTipPop()
                            }
                        }
                    }
                }
            })
        }

    }

    internal fun showUnSupportTipPop(){
        val dialog = LogManagerDialog.newInstance(
            resources.getString(R.string.device_log_un_support)
        )
        dialog.showDialog(supportFragmentManager, "LogManagerDialog1")
    }

    /**
     * Connect-failure guide. On confirm it opens the main system Settings screen in a new task.
     */
    fun guide() {
        val dialog = LogManagerDialog.newInstance(
            resources.getString(R.string.device_connect_fail_tip1),
            resources.getString(R.string.device_connect_fail_tip2),
            resources.getString(R.string.device_connect_fail_un_set),
            resources.getString(R.string.device_connect_fail_go_set),
            object : LogManagerDialog.OnClickListener {
                override fun onConfirmClick() {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        )
        dialog.showDialog(supportFragmentManager, "LogManagerDialog2")
    }

    /**
     * Created once, with its listener captured at that point. Later calls to startDownload reuse
     * the same instance.
     */
    internal var downloadDialog: DownloadProgressDialog? = null

    /**
     * Reads the device's GS log switch and dismisses the connect progress either way. If the
     * switch is off, the user is asked to turn it on and reboot; if it is on, the download starts.
     */
    internal fun downloadDeviceLog(){
        lifecycleScope.launch {
            val typeRecognition = TypeRecognitionUtil.getInstance()
            val gSLogStatus = typeRecognition.getGSLogStatus()
            Log.e(tag,"获取GS日志开关状态为：${gSLogStatus}")
            connectProgressPop?.dismissDialog()
            if(!gSLogStatus){
                showRebootDevicePop()
            }else{
                Log.e(tag,"GS日志开关已开启，准备下载日志")
                startDownload()
            }
        }
    }

    /**
     * Builds the download dialog once and shows it. The result comes back through the listener.
     */
    private fun startDownload() {
        if (downloadDialog == null) {
            downloadDialog = DownloadProgressDialog.newInstance(object :
                DownloadProgressDialog.DownloadListener {
                override fun onSuccess(file: File) {
                    // The success handling switches to Main before it touches the views.
                    lifecycleScope.launch(Dispatchers.Main) {

                    downloadDialog?.dismiss()
                    file?.also {
                        if (it.exists()) {
                            val name = file.name
                            // Size in KB, rounded half-up to one decimal through BigDecimal.
                            // Example: 2560 bytes gives 2.5, so the label reads "name (2.5KB)";
                            // 1000 bytes gives 0.9765625, which shows as "1.0KB".
                            val size = file.length().toDouble()/1024
                            val sizeStr = BigDecimal("$size").setScale(1, RoundingMode.HALF_UP).toString()
                            val sizeFormat = "$name ($sizeStr" + "KB)"
                            Log.e(tag,"文件下载成功，界面显示：$sizeFormat")
                            // The non-blank label also makes onBack ask before leaving.
                            binding.tvDeviceLogInfo.visibility = View.VISIBLE
                            binding.tvDeviceLogInfo.text = sizeFormat
                            // After a successful download it turns the device's GS logging off
                            // again, then asks the user to switch Wi‑Fi, since the upload needs
                            // the internet.
                            val closeGSLog = TypeRecognitionUtil.getInstance().openGSLog(false)
                            Log.e(tag,"文件下载成功，关闭日志模式：$closeGSLog")
                            showSwitchNetPop()
                        }
                    }
                    }
                }

                // On failure it closes the download dialog and shows a generic failure notice.
                override fun onFail(msg: String) {
                    downloadDialog?.dismiss()
                    onDownloadFail()
                }

                // Cancelling does nothing beyond what the dialog itself does.
                override fun onCancel() {

                }
            })
        }

        downloadDialog?.showDialog(supportFragmentManager, "DownloadProgressDialog3")
    }

    /**
     * On confirm it opens the system Wi‑Fi settings in a new task.
     */
    internal fun showSwitchNetPop(){
        val dialog = LogManagerDialog.newInstance(
            resources.getString(R.string.switch_internet_tip1),
            resources.getString(R.string.switch_internet_tip2),
            resources.getString(R.string.device_connect_fail_un_set),
            resources.getString(R.string.device_connect_fail_go_set),
            object : LogManagerDialog.OnClickListener {
                override fun onConfirmClick() {
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        )
        dialog.showDialog(supportFragmentManager, "LogManagerDialog4")
    }

    private fun onDownloadFail(){
        val dialog = LogManagerDialog.newInstance(
            resources.getString(R.string.device_download_log_fail)
        )
        dialog.showDialog(supportFragmentManager, "LogManagerDialog5")
    }
    private fun showSubmitSuccessPop(){
        val dialog = LogManagerDialog.newInstance(
            resources.getString(R.string.upload_feed_back_success_tip),
            object : LogManagerDialog.OnClickListener {
                override fun onConfirmClick() {
                    finish()
                }
            }
        )
        dialog.showDialog(supportFragmentManager, "LogManagerDialog6")
    }

    private fun showAppLogQuestionPop(){
        val dialog = LogManagerDialog.newInstance(
            resources.getString(R.string.get_device_log_tip)
        )
        dialog.showDialog(supportFragmentManager, "LogManagerDialog7")
    }

    private fun showDeviceLogQuestionPop(){
        val dialog = LogManagerDialog.newInstance(
            resources.getString(R.string.device_log_upload_tip1),
            resources.getString(R.string.device_log_upload_tip2)
        )
        dialog.showDialog(supportFragmentManager, "LogManagerDialog8")
    }

    /**
     * On confirm it turns on GS logging and then reboots the device, with a progress dialog over
     * both steps. If the switch cannot be turned on, it shows the unsupported notice and skips the
     * reboot. The progress dialog is dismissed on both paths.
     */
    private fun showRebootDevicePop(){
        val dialog = LogManagerDialog.newInstance(
            null,
            resources.getString(R.string.device_get_log_reboot_tip1),
            resources.getString(R.string.device_download_log_cancel),
            resources.getString(R.string.sure),
            object : LogManagerDialog.OnClickListener {
                override fun onConfirmClick() {
                    showProgressDialog()
                    lifecycleScope.launch {
                    // This coroutine runs on lifecycleScope's default main dispatcher, so the
                    // inner switch to Main only posts the UI steps again.
                    val openGSLog = TypeRecognitionUtil.getInstance().openGSLog(true)
                        Log.e(tag,"GS日志开关状态切换为：${openGSLog}")
                    if(!openGSLog){
                        lifecycleScope.launch(Dispatchers.Main) {
                            showUnSupportTipPop()
                            dismissProgressDialog()
                            Log.e(tag,"开启GS日志开关失败")
                        }
                        return@launch
                    }
                    val rGSDevice = TypeRecognitionUtil.getInstance().rebootGSDevice()
                    Log.e(tag,"GS设备重启："+rGSDevice)
                    dismissProgressDialog()
                    }
                }
            }
        )
        dialog?.showDialog(supportFragmentManager, "LogManagerDialog9")
    }

    /**
     * Reuses one ProgressDialog instance for the whole Activity.
     */
    fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
        }
        progressDialog?.show()
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Validation order: a non-blank description, then a non-blank contact, then
     * checkPhoneAndEmail. The first failure shows its toast and stops. After that it gathers the
     * attachments and parameters and hands them to requestUpload.
     */
    private fun submit(){
        val input = binding.etFeedbackText.text
        if(input.trim().isEmpty()){
            toastStr(this, getString(R.string.input1))
            return
        }
        val inputNum = binding.etFeedbackPhone.text
        if(!(inputNum.trim().isNotEmpty())){
            toastStr(this, getString(R.string.input2))
            return
        }
        if(!checkPhoneAndEmail(binding.etFeedbackPhone.text.toString())){
            return
        }else{
            val file = ArrayList<File>()
            // The "add" placeholder is skipped; every other item's path becomes an attachment.
            for (photo in adapter.data){
                if(photo.path!="add"){
                    file.add(File(photo.path))
                }
            }
            // location and localNetwork are always sent as "1"; wirelessData follows isOpenGPS.
            val map :Map<String,String> = mutableMapOf<String,String>().apply {
                put("phonePlatform","Android")
                put("phoneModel","${Build.BRAND}:${Build.MODEL}")
                put("osVersion","${Build.VERSION.SDK_INT}")
                put("location","1")
                put("localNetwork","1")
                put("wirelessData",if (isOpenGPS) "1" else "0")
                link_wifi_ip?.also {
                    put("ipAddress",it)
                }
                // countryName carries the language code of the default Locale, for example "en",
                // not a country.
                put("countryName",Locale.getDefault().language)
                put("operatorName",DeviceUtil.getNetworkOperatorName(this@LogActivity)!!)
                put("appId",packageName)
                put("appName",DeviceUtil.getAppName(application))
                put("appVersion",getVersionName(this@LogActivity))
                // A brand passed by the caller overrides the name that DeviceUtil reports.
                if(brand .isNullOrEmpty()){
                    put("deviceModel",DeviceUtil.getDeviceName())
                }else{
                    put("deviceModel",brand!!)
                }
                link_wifi?.also {
                    put("deviceWifi",it)
                }
                // firmwareVersion, bluetoothName and userId are always sent as empty strings.
                put("firmwareVersion","")
                put("bluetoothName","")
                put("feedbackContent", binding.etFeedbackText.text.toString())
                put("contactInfo", binding.etFeedbackPhone.text.toString())
                put("userId","")
            }
            "params:$map".log()
            // App logs come from the caller's folder or the fixed logger folder. If that folder is
            // missing, a lingdu_log folder is tried instead. If neither exists, no app logs are
            // attached.
            val logPath = if (logPath.isNullOrEmpty()){
                File("/storage/emulated/0/Android/data/${packageName}/files/Download/logger")
            }else{
                File(logPath!!)
            }
            if(logPath.exists()){
                uploadFiles(logPath,file)
            }else{
                val parentFile = File("/storage/emulated/0/Android/data/${packageName}/files/Download/lingdu_log")
                if(parentFile.exists()){
                    uploadFiles(parentFile,file)
                }
            }
            // The archive saved by the device-log download is attached only if it is still on
            // disk.
            val deviceLogDir = getDeviceLogDownloadPath(this)
            val deviceLogFile = File(deviceLogDir, "DashCamLogs.tar.gz")
            if(deviceLogFile.exists()){
                file.add(deviceLogFile)
            }
            requestUpload(map,file)

        }
    }

    /**
     * Copies every entry of parentFile into logcache, replacing any file with the same name, then
     * adds the last one or two entries of logcache's listing to files. Callers only check that
     * parentFile exists before calling.
     */
    private fun uploadFiles(parentFile : File,files :MutableList<File>){
        val destinationDir = File("/storage/emulated/0/Android/data/${packageName}/files/Download/logcache")
        if (!destinationDir.exists()) {
            destinationDir.mkdirs()
        }
        val childs  = parentFile.listFiles()!!
        for (item in childs){
           val sourceFile = File(destinationDir,item.name)
            if(sourceFile.exists()){
                sourceFile.delete()
            }
            val originFile =  File(item.path)
            originFile.copyTo(sourceFile)
        }

        //把复制出来的文件中最后两个加入上传列表
        val copyFiles = destinationDir.listFiles()
        copyFiles?.also {
            if(copyFiles.isNotEmpty()){
                val numFiles = min(2,copyFiles.size)
                for (i in 1..numFiles){
                    val file = copyFiles[copyFiles.size - i]
                    files.add(file)
                }
            }
        }
    }

    /**
     * Shows a cancellable progress dialog and posts the parameters and files. Cancelling only sets
     * isCancel, which hides the result dialogs and toasts; the request itself still runs to the
     * end.
     */
    private fun requestUpload(params: Map<String, String>, files: List<File>) {
        var isCancel = false
        val progressPop = com.jalnenor.logmanager.view.ProgressDialog.newInstance(
            resources.getString(R.string.upload_feed_back_tip1),
            resources.getString(R.string.upload_feed_back_tip2),
            object : com.jalnenor.logmanager.view.ProgressDialog.OnCancelListener{
                override fun onCancel() {
                    isCancel = true
                }
            }
        )
        progressPop.showDialog(supportFragmentManager, "ProgressDialog")
        postFilesAndParams(
            params,
            files,
            object : Callback {
                // OkHttp calls onResponse for any HTTP status that arrives, so this branch checks
                // the status code before reporting success.
                override fun onResponse(call: Call, response: Response) {
                    // 请求成功
                    Log.e(tag, "提交意见反馈success")
                    // The status is read before the response is closed. Dialogs and toasts are
                    // then moved to the UI thread with runOnUiThread.
                    val success = response.isSuccessful
                    response.close()
                    runOnUiThread {
                        progressPop.dismissDialog()
                        if(!isCancel){
                            if (success) {
                                showSubmitSuccessPop()
                            } else {
                                toastStr(this@LogActivity, getString(R.string.input3))
                            }
                        }

                    }
                    // logcache is cleared after both success and failure. This call runs on the
                    // callback's thread, not on the UI thread.
                    deleteCacheFile()
                }

                override fun onFailure(call: Call, e: IOException) {
                    // 请求失败
                    Log.e(tag, "提交意见反馈:onFailure->${e}")
                    runOnUiThread {
                        // When the upload was cancelled, a failure neither dismisses the progress
                        // dialog nor shows a toast.
                        if(!isCancel){
                            progressPop.dismissDialog()
                            toastStr(this@LogActivity, getString(R.string.input3))
                        }

                    }
                    deleteCacheFile()
                }
            })
    }

    /**
     * Deletes only the direct entries of logcache. File.delete fails on a folder that is not
     * empty, so nested files would stay.
     */
    private fun deleteCacheFile(){
        val cacheFile = File("/storage/emulated/0/Android/data/${packageName}/files/Download/logcache")
        val files = cacheFile.listFiles()
        if(files!=null){
            for (f in files){
                f?.delete()
            }
        }
    }

    /**
     * Opens the EasyPhotos picker (no camera, Glide for images) with up to 3 items and videos of
     * up to 60 seconds. The current adapter list is passed as the existing selection.
     */
    private fun selectPhoto(photo: MutableList<Photo>) {
        // 打开相册，图片加载引擎使用 GlideEngine
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
            //FileProvider 的 authority
            .setFileProviderAuthority(packageName + ".fileprovider")
            //最大选择数量为3
            .setCount(3)
            //限制视频选择的时长，单位为S
            .setVideoMaxSecond(60)
            .setSelectedPhotos(photo as ArrayList<Photo>?)
            .complexSelector(false, 1, 2)
            //调用start方法开始选择
            .start(object : SelectCallback() {
                // Replaces the grid with the new result, adding the "add" tile when fewer than 3
                // items were chosen.
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    // photos为选中的结果数据，isOriginal表示用户是否选取原图
                    photos.toString().log()
                    // An empty result hides the grid and shows the large add area. The placeholder
                    // is still added, so the adapter holds one item.
                    binding.photoFeedRecyclerView.isVisible = photos.size > 0
                    binding.layoutAdd.isVisible = !(photos.size > 0)
                    // Example: 2 items chosen gives 3 entries, the last being the add tile. 3
                    // items chosen gives no tile.
                    if (photos.size < 3) {
                        photos.add(
                            Photo(
                                null,
                                null,
                                "add",
                                0L,
                                0,
                                0,
                                0,
                                0,
                                0,
                                null
                            )
                        )
                    }
                    adapter.setNewInstance(photos)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * An email that matches returns true. Otherwise, input shorter than 10 characters gets the
     * input4 toast. A number that parses to a Long passes only at exactly 11 characters; other
     * lengths get input5. Anything that does not parse gets input6. Examples: "13800001111"
     * passes; "1234567890" gets input5; "+8613800001111" parses but has 14 characters, so input5;
     * a 20-digit number overflows Long, so input6.
     */
    private fun checkPhoneAndEmail(input:String):Boolean{
        val regexEmail = Regex(emailPattern)
        if(regexEmail.matches(input)){
            return true
        }else if(input.length<10){
            toastStr(this, getString(R.string.input4))
            return false
        }else{
            if(input.toLongOrNull() != null){
                if(input.length == 11){
                    return true
                }else{
                    toastStr(this, getString(R.string.input5))
                }
            }else{
                toastStr(this, getString(R.string.input6))
            }
        }
        return false
    }

    /**
     * Runs permissionOkInvoke only when every requested permission is granted. A permanent denial
     * shows a dialog that leads to the app's permission settings, while a plain denial ends
     * quietly.
     */
    private fun requestLocationPermission(permissionOkInvoke: () -> Unit) {
        XXPermissions.with(this)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        return
                    }
                    permissionOkInvoke()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        LogManagerDialog.newInstance(
                            resources.getString(R.string.location_permission_tip),
                            object : LogManagerDialog.OnClickListener {
                                override fun onConfirmClick() {
                                    XXPermissions.startPermissionActivity(
                                        this@LogActivity,
                                        permissions
                                    )
                                }
                            }
                        )?.showDialog(
                            supportFragmentManager,
                            "LogManagerDialog0"
                        )
                    }
                }
            })
    }

    /**
     * Returns true for a tap 1 to 1499 ms after the last accepted one. Only accepted taps move the
     * timestamp. Example: taps at t, t+1000 and t+1600 give accepted, blocked, accepted, because
     * the third is measured from t. A delay of 0 ms counts as not fast.
     */
    protected fun isFastClick(): Boolean {
        val currentTime: Long = System.currentTimeMillis()
        val delay = currentTime - mLastClickTime
        if (1L <= delay && delay < 1500L) {
            return true
        } else {
            mLastClickTime = currentTime
        }
        return false
    }
}
