/*
 * Lets the user reach one device either over 4G or over the device's own Wi-Fi hotspot. initData
 * decodes the chosen device and the full device list from JSON extras. It then polls the current
 * Wi-Fi name every two seconds to keep a hint up to date. The 4G click checks internet and the
 * stored token, then either binds the device through the view model or opens DevHomePageActivity.
 * The Wi-Fi click asks for fine location permission before handing off to WifiConnectTool. Two
 * broadcast receivers also lead into that Wi-Fi flow, and onResume closes the screen when the
 * database no longer holds the device for the current key.
 */
package com.jalnenor.fourth.activity

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_base.title.PageHeadx
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_constant.ContextProvider
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.ISkill
import com.jalnenor.fourth.NetWorkUtil
import com.jalnenor.fourth.R
import com.jalnenor.fourth.WifiConnectTool
import com.jalnenor.fourth.commonTip
import com.jalnenor.fourth.dao.DatabaseSingleton
import com.jalnenor.fourth.databinding.ActivityFourGAndWifiBinding
import com.jalnenor.fourth.getDevTypesList
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.isWlanEnabled
import com.jalnenor.fourth.model.FourGAndWifiModel
import com.jalnenor.fourth.noNetWorkTip
import com.jalnenor.fourth.onClick
import com.jalnenor.logmanager.guide.WifiGuideAty
import com.jalnenor.logmanager.util.GuideConfig
import com.bumptech.glide.Glide
import com.fingerth.supdialogutils.SYSDiaLogUtils
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FourGAndWifiActivity : BaseMVActivity<ActivityFourGAndWifiBinding, FourGAndWifiModel>() {
    /**
     * Decoded from the "dev_info" extra in initData. Later click, observer and lifecycle code
     * dereferences it with !!, so those paths assume a non-null device was decoded.
     */
    var device: DeviceListItemEntity? = null

    /**
     * Written only by the polling loop in initData: true while the current Wi-Fi name starts with
     * the prefix of one of the device types.
     */
    var mIsRecorderWifi: Boolean = false

    /**
     * Holds the name returned by DevInfoActivity, or the empty string after a cancelled result.
     */
    private var mNewCarName: String? = null
    /**
     * Built once in setListener and handed to WifiGuideAty. onDestroy unregisters it with !!, so
     * setListener must have run before the activity is destroyed.
     */
    private var mReceiver: BroadcastReceiver? = null

    /**
     * Replaced wholesale in initData and serialized again as "dev_list" whenever the home page is
     * opened.
     */
    var dataList = mutableListOf<DeviceListItemEntity>()
    /**
     * Opens DevInfoActivity from the header's right icon. A RESULT_OK result carries "car_name",
     * which renames the device.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mNewCarName = result.data?.getStringExtra("car_name").toString()
            // Writing the name into device makes later "dev_info" extras carry the new name, not
            // only the title.
            device?.carName = mNewCarName
            getPageHead().setTitleText(device?.carName)
        } else {
            mNewCarName = ""
        }
    }

    override fun initView() {
        super.initView()
        // The callback is empty, so this early request only raises the prompt, or the settings
        // popup after a permanent denial.
        requestLocationPermission {  }
        getPageHead().setRightIconResource(R.mipmap.dev_detailx)
            .setOnClickListener {
                LogHelper.d("device:$device")
                val intent = Intent(this, DevInfoActivity::class.java)
                val extras = Bundle()
                extras.putString("dev_info", Gson().toJson(device))
                extras.putBoolean("isSingle", false)
                // True when bindTime is null or blank, the same test that marks a device as not
                // yet bound.
                extras.putBoolean("isWifi", device?.bindTime.isNullOrBlank())
                intent.putExtras(extras)
                launcher.launch(intent)
            }
        getPageHead().setBackClick(object : PageHeadx.IBack {
            override fun onPressBack() {
                LogHelper.d("onPressBack()")
                // Stored before finish() so the guide settings record that this screen was left
                // with the back button.
                GuideConfig.setParam(this@FourGAndWifiActivity, "open_link_num", 1)
                finish()
            }

        })
    }

    override fun initData() {
        super.initData()
        val devInfo = intent.getStringExtra("dev_info")
        LogHelper.e("xxxdevInfo = $devInfo")
        // Gson returns null for a null string, which leaves device null.
        device = Gson().fromJson(devInfo, DeviceListItemEntity::class.java)
        getPageHead().setTitleText(device?.carName)
        val devdataListString = intent.getStringExtra("dev_list")
        LogHelper.e("xxxdevdataListString = $devdataListString")
        val devDataList: Array<DeviceListItemEntity> =
            Gson().fromJson(devdataListString, Array<DeviceListItemEntity>::class.java)
        dataList = devDataList.toMutableList()
        binding.tvModel.text = device?.deviceModel ?: ""
        LogHelper.d("xxx picPath = $device?.largeImage")
        Glide.with(this).load(device?.largeImage)
            .placeholder(R.mipmap.cam_icon)
            .error(R.mipmap.cam_icon)
            .into(binding.ivDevIconBig)
        // 注册广播接收器，监听无网络引导广播
        val filter = IntentFilter()
        filter.addAction("com.cn.ld.guide.nonet")
        // Registered on the application instance with RECEIVER_NOT_EXPORTED, so only broadcasts
        // sent from inside this app reach the receiver.
        ContextCompat.registerReceiver(CommonApp.instance, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // The loop runs on Default and hops to Main for each check, because that check reads the
        // Wi-Fi name and writes views. lifecycleScope cancels the loop when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            while (isActive) { // 判断协程是否处于活跃状态
                withContext(Dispatchers.Main) {
                    val foundDevTypes = getDevTypesList().filter {
                        // A type with no prefix is compared against the fallback "xxx". Example:
                        // the name "xxx123" would match such a type.
                        NetWorkUtil.getWifiName(this@FourGAndWifiActivity).startsWith(it.wifiPrefix ?: "xxx")
                    }
                    if (foundDevTypes.isNotEmpty()) {
                        binding.tvWifiTip.text = getString(R.string.connected_dev_wifi)
                        mIsRecorderWifi = true
                    } else {
                        binding.tvWifiTip.text = getString(R.string.goto_wifi_page_tip)
                        mIsRecorderWifi = false
                    }
                }
                // A change of network shows in the hint within about two seconds.
                delay(2000L)
            }
        }
    }

    override fun setListener() {
        super.setListener()
        binding.llWifi.onClick(3000L) {
            requestLocationPermission { intoWifiActivity() }
        }
        binding.llFourG.onClick {
            lifecycleScope.launch {
                // The dialog stays up for the whole check and is dismissed at the end, whatever
                // branch ran.
                progressDialog?.show()
                LogHelper.d("xxx clicked 4g button")
                val hasNet = NetworkUtil.hasInternet()
                if (!hasNet) {
                    noNetWorkTip(this@FourGAndWifiActivity)
                } else {
                    val token = IndexSpUtil.decodeString("token") ?: ""
                    // A missing or blank token counts as logged out and shows the login popup
                    // instead of continuing.
                    val isNoLogin = token.isBlank()
                    if (isNoLogin) {
                        loginTipPop()
                    } else {
                        if (isNoLogin.not()) {
                            LogHelper.d("xxx dev = $device")
                            // Elvis binds tighter than ==, so this reads (bindTime ?: "") == "".
                            // Null or "" means unbound. A value of only spaces counts as bound
                            // here, although the check on the isWifi extra treats it as unbound.
                            if (device?.bindTime ?: "" == "") {
                                LogHelper.d("xxx未绑定")
                                // Nothing navigates here. The result arrives through
                                // viewModel.bindRes, whose observer opens the home page.
                                viewModel.bindDevice(device!!.deviceSn!!, device!!.deviceModel!!)
                            } else {
                                val extras = Bundle().apply {
                                    putString("dev_info", Gson().toJson(device))
                                    putString("dev_list", Gson().toJson(dataList))
                                }
                                val context: Context = this@FourGAndWifiActivity
                                val homeIntent = Intent(context, DevHomePageActivity::class.java)
                                homeIntent.putExtras(extras)
                                if (context is Application) {
                                    homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                                context.startActivity(homeIntent)
                            }
                        }
                    }
                }
                progressDialog?.dismiss()
            }
        }

        // Only the first call builds the receiver, so the same object is the one later
        // unregistered.
        if (mReceiver == null) {
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Drops broadcasts that arrive after the activity is destroyed, because the
                    // code below touches views and lifecycleScope.
                    if (isDestroyed) return
                    if ("WIFI_ACTIVITY_FINISH" == intent.action) {
                        LogHelper.d("WIFI_GUIDE_ATY")
                        lifecycleScope.launch(Dispatchers.Default) {
                            withContext(Dispatchers.Main) {
                                progressDialog?.show()
                            }
                            // Six checks, one second apart, give the hotspot about six seconds to
                            // appear after the guide closes. A match needs a nonzero
                            // deviceNetworkingType and a non-blank prefix that starts the current
                            // Wi-Fi name.
                            repeat(6) { index ->
                                delay(1000L)
                                LogHelper.d("wifi name = ${NetWorkUtil.getWifiName(this@FourGAndWifiActivity)}")
                                val found =
                                    getDevTypesList().firstOrNull { type -> type.deviceNetworkingType != 0 && type.wifiPrefix != null && type.wifiPrefix!!.isNotBlank() && NetWorkUtil.getWifiName(
                                        this@FourGAndWifiActivity
                                    ).startsWith(type.wifiPrefix!!) }
                                if (found != null) {
                                    withContext(Dispatchers.Main) {
                                        progressDialog?.dismiss()
                                    }
                                    val iSkillService = ARouter.getInstance()
                                        .build("/mydata/ISkillImpl").navigation() as ISkill?
                                    iSkillService?.gotoWifiPage()
                                    // Ends the whole coroutine, so the last-attempt fallback below
                                    // never runs after a match.
                                    return@launch
                                }
                                // Index 5 is the sixth and final attempt. With no match, the code
                                // simulates a Wi-Fi click, which repeats the permission request
                                // and intoWifiActivity.
                                if (index == 5) {
                                    withContext(Dispatchers.Main) {
                                        progressDialog?.dismiss()
                                        binding.llWifi.callOnClick()
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Passed on every setListener call, together with the receiver built above.
        WifiGuideAty.registerFinishReceiver(this, mReceiver!!)
    }

    override fun onPause() {
        super.onPause()
        // Hides the dialog whenever the screen leaves the foreground, even while a coroutine that
        // showed it is still running.
        progressDialog?.dismiss()
    }

    fun loginTipPop() {
        LogHelper.d("loginTipPop")
        // With no stored "user", the popup says the user is not logged in. Otherwise it says the
        // token has expired.
        val content = IndexSpUtil.decodeString("user").let {
            if (it.isNullOrEmpty()) getString(R.string.dialog_login_no)
            else getString(R.string.dialog_token_expired)
        }
        //提示登录弹窗
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(TipPopupWithoutCancel(this, getString(R.string.dialog_title), content, false) {
                // The popup has no cancel button, so confirming is the only way out: it opens the
                // login route and closes this screen.
                ARouter.getInstance().build("/app/login").navigation()
                finish()
            })
            .show()
    }

    fun intoWifiActivity() {
        Log.i("bieji", "点击了进入记录仪")
        lifecycleScope.launch {
            LogHelper.d("xxx clicked wifi button isWlanEnabled = ${isWlanEnabled(this@FourGAndWifiActivity)}")
            // When WLAN is off, the tip appears and the coroutine returns before the progress
            // dialog is shown.
            if (isWlanEnabled(this@FourGAndWifiActivity).not()) {
                commonTip(this@FourGAndWifiActivity, getString(R.string.connect_wifi_tip))
                return@launch
            }
            progressDialog?.show()
            LogHelper.d("xxx clicked wifi button")
            // The callback does not run the navigation directly. It launches tailCall, which
            // switches to Main itself.
            WifiConnectTool.connectToWifi(this@FourGAndWifiActivity, binding.layoutMainIndexx, NetworkUtil.hasInternet()) {
                LogHelper.d("tail stalker:")
                lifecycleScope.launch {
                    tailCall()
                }
            }
            progressDialog?.dismiss()
        }
    }

    private fun requestLocationPermission(permissionOkInvoke: () -> Unit) {
        XXPermissions.with(this)
            .permission("android.permission.ACCESS_FINE_LOCATION")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant does nothing, so the action runs only when every requested
                    // permission was granted.
                    if (!allGranted) return
                    permissionOkInvoke.invoke()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // An ordinary denial is ignored. Only a permanent one shows the popup that
                    // leads to the system permission page.
                    if (doNotAskAgain) {
                        showPop(permissions)
                        return
                    }
                }
            })
    }

    fun showPop(permissions: MutableList<String>) {
        val content = getString(R.string.location_permission_tip)
        //提示定位权限弹窗
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                TipPopupWithoutCancel(
                    this,
                    getString(R.string.dialog_title),
                    content,
                    false
                ) {
                    // Opens the system settings page for exactly the permissions that were denied.
                    XXPermissions.startPermissionActivity(this, permissions)
                })
            .show()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.bindRes.observe(this) {
            // Any non-empty bindTime makes the 4G click take the bound branch from now on, and
            // sets the isWifi extra to false.
            device!!.bindTime = "1991"
            LogHelper.d("xxx dev after = $device")
            lifecycleScope.launch(Dispatchers.Default) {
                val dao = DatabaseSingleton.getDatabase(this@FourGAndWifiActivity).deviceListDao()
                // The device row gets networking type 1 under the key made from domainIndex
                // (default 1000) followed by "f_acc". Example: domainIndex 3 with f_acc "u1" gives
                // "3u1".
                dao.updateDeviceNetworkingType(
                    device!!.deviceSn!!,
                    1,
                    "${IndexSpUtil.decodeIntWithDefault("domainIndex", 1000)}${
                        IndexSpUtil.decodeString(
                            "f_acc"
                        )
                    }"
                )
                // The database write runs on Default, and the activity is started only after
                // switching back to Main.
                withContext(Dispatchers.Main) {
                    val extras = Bundle().apply {
                        putString("dev_info", Gson().toJson(device))
                        putString("dev_list", Gson().toJson(dataList))
                    }
                    val context: Context = this@FourGAndWifiActivity
                    val homeIntent = Intent(context, DevHomePageActivity::class.java)
                    homeIntent.putExtras(extras)
                    if (context is Application) {
                        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(homeIntent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.Default) {
            val dao = DatabaseSingleton.getDatabase(this@FourGAndWifiActivity).deviceListDao()
            // The device counts as present under either key: domainIndex followed by f_acc, or
            // domainIndex alone. Example: 3 and "u1" check both "3u1" and "3". If the device is
            // absent under both, the screen finishes.
            if (!dao.hasDeviceByDeviceSn(device!!.deviceSn!!,
                    listOf(
                        "${IndexSpUtil.decodeIntWithDefault("domainIndex", 1000)}${
                            IndexSpUtil.decodeString(
                                "f_acc"
                            )
                        }",
                        "${IndexSpUtil.decodeIntWithDefault("domainIndex", 1000)}"
                    )
                )
            ) {
                withContext(Dispatchers.Main) {
                    finish()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes any progress dialog that SYSDiaLogUtils opened, separate from progressDialog.
        SYSDiaLogUtils.dismissProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both receivers are unregistered here. The no-network receiver was registered on
        // CommonApp.instance but is unregistered through ContextProvider.context.
        WifiGuideAty.unRegisterFinishReceiver(this, mReceiver!!)
        ContextProvider.context.unregisterReceiver(receiver)
    }

    /**
     * Must be initialized before initData registers it. A property initializer runs during
     * construction, so that holds.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LogHelper.d("Broadcast received!")
            when (intent?.action) {
                "com.cn.ld.guide.nonet" -> {
                    // Passes true for the internet flag without checking the network first, unlike
                    // intoWifiActivity.
                    WifiConnectTool.connectToWifi(this@FourGAndWifiActivity, binding.layoutMainIndexx, true) {
                        LogHelper.d("tail stalker:")
                        lifecycleScope.launch {
                            tailCall()
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the Wi-Fi guide receiver, this uses a non-null cast, so an ARouter lookup that
     * returns null throws instead of being skipped.
     */
    suspend fun tailCall() {
        withContext(Dispatchers.Main) {
            val iSkillService =
                ARouter.getInstance()
                    .build("/mydata/ISkillImpl").navigation() as ISkill
            iSkillService.gotoWifiPage()
        }
    }
}
