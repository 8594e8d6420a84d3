/*
 * Lets the user add a camera, either a 4G model by scanning a QR code or a Wi-Fi model by joining
 * its hotspot. The 4G button checks for internet and a saved token, then asks for camera
 * permission and opens ScanActivity. Each Wi-Fi button asks for fine location, records a
 * networking type, and hands off to WifiConnectTool, whose callback runs tailCall. tailCall
 * matches the current Wi-Fi name to known device types, reads device info and passes it to
 * invokeAfterGetWifiDevInfo, which stores a new device row or reports a duplicate.
 * mDeviceNetworkingType is shared state: the buttons write it, and the guide-finish receiver and
 * the stored row read it.
 */
package com.jalnenor.fourth.activity

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.IndexInitializer
import com.jalnenor.fourth.NetWorkUtil
import com.jalnenor.fourth.R
import com.jalnenor.logmanager.util.TypeRecognitionUtil
import com.jalnenor.fourth.WifiConnectTool
import com.jalnenor.fourth.dao.DatabaseSingleton
import com.jalnenor.fourth.databinding.ActivityAddDeviceBinding
import com.jalnenor.fourth.getDevTypesList
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.MonetEntity
import com.jalnenor.fourth.model.AddDeviceModel
import com.jalnenor.fourth.noNetWorkTip
import com.jalnenor.fourth.wifi.RequestWifiDevProxy
import com.jalnenor.logmanager.guide.WifiGuideAty
import com.fingerth.supdialogutils.SYSDiaLogUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddDeviceActivity : BaseMVActivity<ActivityAddDeviceBinding, AddDeviceModel>() {

    /**
     * Filled only by the camera permission onDenied callback, just before that callback calls
     * showPop(), which reads it; being lateinit, it must be set before showPop() runs.
     */
    lateinit var permissions: List<String>

    /**
     * Defaults to 2. The three Wi-Fi buttons set it to 2, 3 or 4, and a non-blank vendorId changes
     * it to 1. It is saved in the device row and picks which button the guide receiver clicks
     * again.
     */
    var mDeviceNetworkingType = 2

    override fun initView() {
        super.initView()

        getPageHead().setTitleText(getString(R.string.add_device))
    }

    override fun setListener() {
        super.setListener()

        // The 4G path needs no Wi-Fi hotspot. Without internet it shows the no-network tip and
        // stops; with a null or blank "token" it asks the user to log in; otherwise it goes on to
        // the camera permission request.
        binding.rlFourGCam.setOnClickListener {
            lifecycleScope.launch {
                progressDialog?.show()

                val isConnected = NetworkUtil.hasInternet()
                if (!isConnected) {
                    noNetWorkTip(this@AddDeviceActivity)
                    progressDialog?.dismiss()
                    return@launch
                }
                val token = IndexSpUtil.decodeString("token")
                if (token.isNullOrBlank()) {
                    loginTipPop()
                } else {
                    requestCameraPermission()
                }
                progressDialog?.dismiss()
            }
        }

        binding.rlHaveScreenCam.setOnClickListener {
            requestLocationPermission {
                lifecycleScope.launch {
                    progressDialog?.show()
                    // Set before connecting, so both the receiver replay and the saved row see the
                    // type of the button the user pressed.
                    mDeviceNetworkingType = 2
                    val isConnected = NetworkUtil.hasInternet()
                    // tailCall is a suspend function, so the completion callback starts it in a
                    // new lifecycleScope coroutine.
                    WifiConnectTool.connectToWifi(
                        this@AddDeviceActivity,
                        binding.layoutMainIndex, isConnected
                    ) {
                        lifecycleScope.launch {
                            tailCall()
                        }
                    }

                    // Runs as soon as connectToWifi returns; tailCall dismisses the dialog again
                    // when it finishes.
                    progressDialog?.dismiss()
                }
            }
        }

        binding.rlNoScreenCam.setOnClickListener {
            requestLocationPermission {
                lifecycleScope.launch {
                    progressDialog?.show()

                    mDeviceNetworkingType = 3
                    val isConnected = NetworkUtil.hasInternet()
                    WifiConnectTool.connectToWifi(
                        this@AddDeviceActivity,
                        binding.layoutMainIndex, isConnected
                    ) {
                        lifecycleScope.launch {
                            tailCall()
                        }
                    }
                    progressDialog?.dismiss()
                }
            }
        }

        binding.rlBackCam.setOnClickListener {
            requestLocationPermission {
                lifecycleScope.launch {
                    progressDialog?.show()

                    mDeviceNetworkingType = 4
                    val isConnected = NetworkUtil.hasInternet()

                    WifiConnectTool.connectToWifi(
                        this@AddDeviceActivity,
                        binding.layoutMainIndex, isConnected
                    ) {
                        lifecycleScope.launch {
                            tailCall()
                        }
                    }


                    progressDialog?.dismiss()
                }
            }
        }


        // The null check means the receiver object is only ever created once; it is registered
        // with WifiGuideAty just below.
        if (mGuideReceiver == null) {
            mGuideReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Ignore broadcasts once the activity is destroyed
                    if (isDestroyed) {
                        return
                    }
                    // When the Wi-Fi guide finishes, the button matching the last type is clicked
                    // again, which reruns the permission and connect flow. For example, a
                    // no-screen camera leaves the type at 3, so rlNoScreenCam is clicked. Type 1
                    // or any other value falls back to the screen-camera button.
                    when (intent.action) {
                        "WIFI_ACTIVITY_FINISH" -> {
                            LogHelper.d("WIFI_GUIDE_ATY")
                            if (mDeviceNetworkingType == 2) {
                                binding.rlHaveScreenCam.callOnClick()
                            } else if (mDeviceNetworkingType == 3) {
                                binding.rlNoScreenCam.callOnClick()
                            } else if (mDeviceNetworkingType == 4) {
                                binding.rlBackCam.callOnClick()
                            } else {

                                binding.rlHaveScreenCam.callOnClick()
                            }
                        }
                    }
                }
            }
        }
        WifiGuideAty.registerFinishReceiver(this, mGuideReceiver!!)
    }

    private var mGuideReceiver: BroadcastReceiver? = null

    /**
     * Scan QR code
     */
    fun requestCameraPermission() {
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // If only some permissions are granted, nothing happens and the scanner does
                    // not open.
                    if (!all) {
                        return
                    }
                    val context: Context = this@AddDeviceActivity
                    val intent = Intent(context, ScanActivity::class.java)
                    // The context here is the activity, so NEW_TASK is only added if an
                    // Application context is ever used.
                    if (context is Application) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    this@AddDeviceActivity.permissions = permissions
                    // Only a permanent denial shows the settings prompt; a plain denial leaves the
                    // user on the page.
                    if (never) {
                        showPop()
                    }
                }
            })
    }

    /**
     * Camera-permission prompt. Its confirm button opens the system permission page for the list
     * stored in permissions, and tapping outside closes it.
     */
    fun showPop() {
        val customPopupView = TipPopupWithoutCancel(
            this,
            getString(R.string.dialog_title),
            getString(R.string.camera_permission_tip),
            confirmClick = {
                XXPermissions.startPermissionActivity(
                    this,
                    permissions
                )
            })
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(customPopupView)
            .show()
    }

    override fun initViewObservable() {
        super.initViewObservable()

    }

    fun loginTipPop() {
        LogHelper.d("loginTipPop")
        // A stored "f_acc" value means the user has logged in before, so the message says the
        // token expired. With no value, it says the user is not logged in.
        val token = IndexInitializer.getStrValue("f_acc")
        val tip = if (!token.isNullOrEmpty()) {
            getString(R.string.dialog_token_expired)
        } else {
            getString(R.string.dialog_login_no)
        }
        val customPopupView = TipPopupWithoutCancel(
            this@AddDeviceActivity,
            getString(R.string.dialog_title),
            tip,
            confirmClick = {
                ARouter.getInstance().build("/app/login").navigation()
                finish()
            }
        )
        // Tapping outside does not close this popup; the only way out is confirm, which opens the
        // /app/login route and closes this page.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(customPopupView)
            .show()
    }

    /**
     * Shown when the device serial is already stored; confirm closes the page.
     */
    fun alreadyConnected() {
        val customPopupView = TipPopupWithoutCancel(
            this@AddDeviceActivity,
            getString(R.string.dialog_title),
            getString(R.string.already_connected_device),
            confirmClick = {
                finish()
            }
        )
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(customPopupView)
            .show()
    }


    override fun onDestroy() {
        super.onDestroy()
        SYSDiaLogUtils.dismissProgress()
        // The !! relies on setListener having created and registered the receiver.
        WifiGuideAty.unRegisterFinishReceiver(this, mGuideReceiver!!)
    }

    private fun invokeAfterGetWifiDevInfo(monet: MonetEntity) {
        LogHelper.d("getWifiDevInfoRes = $monet")

        // A device that reports a vendorId is stored with type 1, whichever button started the
        // flow.
        if (!monet.vendorId.isBlank()) {
            mDeviceNetworkingType = 1
        }

        val deviceListDao = DatabaseSingleton.getDatabase(this).deviceListDao()
        // The owner key is domainIndex (1000 when unset) joined to the "f_acc" string. For
        // example, an unset index and account u1 give "1000u1".
        val deviceListItem = DeviceListItemEntity(
            0, monet.vendorId, "", monet.deviceSn, 0, "", "", "", 0, "",
            "", 0, "", monet.imei, monet.iccid, "", false, monet.exist, monet.wifiSSID,
            monet.wifiPWD, mDeviceNetworkingType,
            IndexSpUtil.decodeIntWithDefault("domainIndex", 1000)
                .toString() + IndexSpUtil.decodeString("f_acc"),
            monet.wifiPrefix, 0
        )

        LogHelper.d("mDeviceNetworkingType:$mDeviceNetworkingType")
        // The database lookup runs on Dispatchers.Default.
        lifecycleScope.launch(Dispatchers.Default) {
            // A device counts as existing if its serial is stored under either the full owner key
            // or the bare domainIndex string, such as "1000u1" or "1000".
            val isExist = deviceListDao.hasDeviceByDeviceSn(
                monet.deviceSn,
                listOf(
                    IndexSpUtil.decodeIntWithDefault("domainIndex", 1000)
                        .toString() + IndexSpUtil.decodeString("f_acc"),
                    IndexSpUtil.decodeIntWithDefault("domainIndex", 1000).toString()

                )
            )
            // A new device is inserted and the page closes. A duplicate switches to Main to close
            // both progress dialogs and show the already-connected popup.
            if (!isExist) {
                deviceListDao.insertAll(deviceListItem)
                finish()
            } else {
                withContext(Dispatchers.Main) {
                    progressDialog?.dismiss()
                    SYSDiaLogUtils.dismissProgress()
                    alreadyConnected()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the progress dialog whenever another screen covers this one, such as the
        // permission settings page or the Wi-Fi guide.
        progressDialog?.dismiss()
    }

    /**
     * Runs permissionOkInvoke only when every requested permission is granted. A permanent denial
     * shows the location prompt with the denied list.
     */
    private fun requestLocationPermission(permissionOkInvoke: () -> Unit) {
        XXPermissions.with(this)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (!all) {
                        return
                    }
                    permissionOkInvoke()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        showPop(permissions)
                    }
                }
            })
    }

    /**
     * Location version of the settings prompt; it takes the denied list directly instead of
     * reading the permissions field.
     */
    fun showPop(permissions: List<String>) {
        val customPopupView = TipPopupWithoutCancel(
            this,
            getString(R.string.dialog_title),
            getString(R.string.location_permission_tip),
            confirmClick = {
                XXPermissions.startPermissionActivity(
                    this,
                    permissions
                )
            })
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(customPopupView)
            .show()
    }

    /**
     * Runs on Main. Each device type with a non-zero networking type and a non-blank wifiPrefix is
     * checked against the current Wi-Fi name.
     */
    suspend fun tailCall() {
        withContext(Dispatchers.Main) {
            LogHelper.d("WifiConnectTool.guideTail")
            var tag = 0
            for (it in getDevTypesList()) {
                if (it.deviceNetworkingType == 0) continue
                if (it.wifiPrefix.isNullOrBlank()) continue
                LogHelper.d("wifi name = " + NetWorkUtil.getWifiName(this@AddDeviceActivity))
                // Each match adds one to tag, builds a proxy for that model and reads its info.
                // Several matching types can each pass a non-null result to
                // invokeAfterGetWifiDevInfo.
                if (NetWorkUtil.getWifiName(this@AddDeviceActivity).startsWith(it.wifiPrefix!!)) {
                    tag++
                    LogHelper.d("it.deviceModel = " + it.devModel)
                    val proxy = RequestWifiDevProxy(it.devModel!!)
                    val monet = proxy.getWifiDevInfo()
                    LogHelper.d("device stalk: " + monet?.deviceSn)
                    if (monet != null) {
                        invokeAfterGetWifiDevInfo(monet)
                    }
                }

            }
            // If no prefix matched, TypeRecognitionUtil is asked to identify the protocol. A known
            // protocol leads to a MonetEntity built from the current Wi-Fi name and stored the
            // same way.
            if (tag == 0) {
                Log.d("TypeRecognitionUtil", "xxxb start")
                val recognitionUtil = TypeRecognitionUtil.getInstance()
                val protocol = recognitionUtil.whichType()
                Log.d("TypeRecognitionUtil", "type:$protocol ")
                if (protocol != TypeRecognitionUtil.Protocols.UN_KNOWN) {
                    RequestWifiDevProxy("")
                    val monet = MonetEntity(
                        0, "", "", NetWorkUtil.getWifiName(this@AddDeviceActivity),
                        "", NetWorkUtil.getWifiName(this@AddDeviceActivity), "", ""
                    )
                    invokeAfterGetWifiDevInfo(monet)
                }
            }
            // Closes the progress dialog whether or not a device was found.
            progressDialog?.dismiss()
        }

    }

}
