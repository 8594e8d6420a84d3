/*
 * Shows the signed-in user's devices as a list, switching between an empty-state layout and a
 * populated one, with a promotional banner, an unread-message dot and pull-to-refresh. Device
 * requests come from onResume, the shared refresh event and pull-to-refresh, and each goes out
 * only when a stored token exists. The view model's list, deviceList, adList, noRead and
 * networkError LiveData drive the UI. Network changes update each device's online status in the
 * Room DAO. A broadcast receiver, registered in setListener and unregistered in onDestroy, handles
 * BLE scan, Wi-Fi rename and OTA unbind actions, and the adapter must be built in initView before
 * netWorkChangeInvoke or changeWifiName read it.
 */
package com.jalnenor.fourth.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jalnenor.baselib.util.NetworkBindingUtils
import cn.com.jalnenor.ota_tool.OtaModel
import cn.com.jalnenor.ota_tool.hi.HiVersionDetailAty
import cn.com.jalnenor.ota_tool.ota.MstarVersionDetailAty
import cn.com.jalnenor.ota_tool.ota.VersionDetailAty
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.getCountryCode
import com.jalnenor.commen_tools.getLocaleCode
import com.jalnenor.commen_tools.deviceInfo.DeviceIdUtil
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.fragment.BaseMVFragment
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_constant.ContextProvider
import com.jalnenor.common_repository.entity.ReportedEntity
import com.jalnenor.common_xpopup.UnbindTipPopup
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.NetWorkUtil
import com.jalnenor.fourth.R
import com.jalnenor.fourth.WifiConnectTool
import com.jalnenor.fourth.activity.AddDeviceActivity
import com.jalnenor.fourth.activity.BannerWebActivity
import com.jalnenor.fourth.activity.FourGAndWifiActivity
import com.jalnenor.fourth.activity.NotificationCenterActivity
import com.jalnenor.fourth.adapter.DevAdapter
import com.jalnenor.fourth.adapter.MyBannerImageAdapter
import com.jalnenor.fourth.adapter.MyCusCircleIndicator
import com.jalnenor.fourth.dao.DatabaseSingleton
import com.jalnenor.fourth.databinding.FragmentDeviceBinding
import com.jalnenor.fourth.entity.BannerClickEntity
import com.jalnenor.fourth.entity.BannerPage
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.MonetEntity
import com.jalnenor.fourth.getAppVersionName
import com.jalnenor.fourth.isBleModuelEnable
import com.jalnenor.fourth.isNotificationEnabled
import com.jalnenor.fourth.model.DeviceFragmentModel
import com.jalnenor.fourth.model.SharedViewModel
import com.jalnenor.fourth.onClick
import com.jalnenor.fourth.setChannels
import com.jalnenor.fourth.showNoLoginTip
import com.jalnenor.logmanager.util.GuideConfig
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ld.ble_wifi_util.BleWifiUtil
import com.ld.ble_wifi_util.utils.ConnectProcessListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceFragment : BaseMVFragment<FragmentDeviceBinding, DeviceFragmentModel>() {

    /**
     * Log tag used by most Log.i calls here; the unread observer writes the same literal directly.
     */
    val TAG = "bieji"

    private var mClickJob: Job? = null
    var mIsCarNameChange = false

    /**
     * Set when a pull-to-refresh actually sends a request, and cleared when one is refused because
     * no token is stored.
     */
    var mIsRefreshing = false

    /**
     * Makes requestPermissions run only on the first initView of this fragment instance.
     */
    private var mIsReqPermission = false

    /**
     * elapsedRealtime of the last accepted requestDevData; starting at 0 lets the first call pass
     * whenever the device has been up more than five seconds.
     */
    private var lastRequestTime = 0L

    /**
     * Assigned in initView; netWorkChangeInvoke and changeWifiName iterate adapter.dataList, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: DevAdapter
    /**
     * Handed to DevAdapter at construction and serialized as dev_list for networking type 1; the
     * list observer never writes it directly but goes through adapter.setList.
     */
    var dataList = mutableListOf<DeviceListItemEntity>()
    /**
     * Holds the token-polling coroutine from initView; uploadRegisterId cancels it when both push
     * IDs are empty or after a 200 upload.
     */
    private var mUpdateIdJob: Job? = null
    /**
     * Built on first access with requireActivity, so that first access must happen while attached;
     * later accesses reuse the same DAO.
     */
    val mDeviceDao by lazy{
        DatabaseSingleton.getDatabase(requireActivity()).deviceListDao()
    }
    /**
     * Recreated each time the banner is rebuilt in the adList observer.
     */
    private var mCusCircleIndicator: MyCusCircleIndicator? = null
    /**
     * Set by checkTokenBack so the next adList emission rebuilds the banner even when it is not on
     * its first page; cleared after any rebuild.
     */
    private var mIsGetAdByCheckToken = false

    /**
     * Becomes true once an upload returns 200, after which uploadRegisterId returns early.
     */
    var registerIdUploadTag = false
    private var bannerData = emptyList<BannerPage>()

    /**
     * Serials from the latest deviceList emission with null serials dropped; an empty list hides
     * the red dot instead of querying unread events.
     */
    private var mDeviceSnList = mutableListOf<String>()

    /**
     * Last connectivity value seen by the callback, used to drop repeated values after the first
     * three callbacks.
     */
    private var mLastIsConnect = false
    /**
     * True means the next onResume may fetch the banner; onStop and checkTokenBack set it true,
     * and the fetch sets it false.
     */
    private var mIsAdExposure = true // 先设置没有曝光

    /**
     * Scoped to the host activity: receives refresh signals from other screens and publishes
     * whether the device list is empty.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Serial of the device whose version page was opened last, used when the OTA unbind broadcast
     * arrives.
     */
    private var mIntoOatDeviceSn = ""

    /**
     * Counts callbacks since the fragment was created and is never reset in onPause, so only the
     * first three ever bypass the duplicate filter.
     */
    private var mIsConnectUpdateCount = 0 // 联网更新次数

    /**
     * Starts the per-resume work: BLE activity state, a throttled device request, a live
     * connectivity callback, a delayed internet check and a once-per-exposure banner fetch.
     */
    override fun onResume() {
        super.onResume()
        // Paired with setActivityState(false) in onPause so BleWifiUtil only treats the screen as
        // active while it is resumed.
        BleWifiUtil.getBleWifiUtil(CommonApp.instance).setActivityState(true)
        Log.i(TAG, "DeviceFragment onResume mIsAdExposure:$mIsAdExposure")
        try{
            // Only non-drive-cam builds query the Wi-Fi and mobile networks; any exception is only
            // printed, so the rest of onResume still runs.
            if(!CommonController.mIsDriveCam){
                NetworkBindingUtils.getWifiNetWork()
                NetworkBindingUtils.getMobileNetWork()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        viewModel.updateTrigger()

        LogHelper.d("guide guide onResume")
        requestDevData()

        // Replaced on every resume and set to null in onPause. Example with values true, true,
        // true, true, false: counts 0–2 forward all three, count 3 drops the repeated true, and
        // count 4 forwards false because it differs.
        NetworkUtil.networkChangedCallBack = { networkChangedCallBack ->
            LogHelper.d("networkChangedCallBack = $networkChangedCallBack")
            if (mIsConnectUpdateCount < 3) {
                netWorkChangeInvoke(networkChangedCallBack)
            } else {
                if (mLastIsConnect != networkChangedCallBack) {
                    netWorkChangeInvoke(networkChangedCallBack)
                }
            }
            mLastIsConnect = networkChangedCallBack
            mIsConnectUpdateCount++
        }

        // Statuses get refreshed once per resume even if no connectivity callback arrives, after
        // 600 ms and off the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            delay(600)
            val result = NetworkUtil.hasInternet()
            netWorkChangeInvoke(result)
        }

        checkTokenAndReload()

       // After 200 ms the banner is fetched only in builds with a device banner and only while the
       // exposure flag is set; clearing it keeps a resume without an intervening onStop from
       // fetching again.
       lifecycleScope.launch(Dispatchers.Default) {
           delay(200)
           if(CommonController.mIsHaveDevBanner && mIsAdExposure){
               viewModel.getBannerData()
               mIsAdExposure = false
           }
       }

    }

    override fun onStart() {
        super.onStart()
        LogHelper.d("guide guide onStart")
    }
    override fun onPause() {
        super.onPause()
        LogHelper.d("guide guide onPause")
        // Detaches the callback so connectivity changes do not update device statuses while
        // paused.
        NetworkUtil.networkChangedCallBack = null
        BleWifiUtil.getBleWifiUtil(CommonApp.instance).setActivityState(false)

    }

    override fun onStop() {
        super.onStop()
        LogHelper.d("guide guide onStop")
        // Re-arms banner exposure so coming back from the background fetches the banner again.
        mIsAdExposure = true
    }

    override fun checkTokenBack() {
        super.checkTokenBack()
        // 重新登录后 返回时重新开启曝光
        mIsAdExposure = true
        // Lets the adList observer rebuild the banner even when the user has scrolled past its
        // first page.
        mIsGetAdByCheckToken = true
    }

    /**
     * Uploads the push registration once per fragment: it stops when both the register ID and FCM
     * token are empty or an upload already succeeded, otherwise waits 3 s and retries every 3 s
     * until a request returns code 200.
     */
    suspend fun uploadRegisterId() {
        withContext(Dispatchers.Default){
            val register = IndexSpUtil.decodeString("onRegister")
            val fcmToken = IndexSpUtil.decodeString("fcmToken")
            if(register  == "" && fcmToken  == ""){
                // 都是空
                Log.i("uploadRegisterId","都是空 不申请")
                mUpdateIdJob?.cancel()
                return@withContext
            }
            if(registerIdUploadTag){return@withContext}
            delay(3000) //延时 收集

            // Any code other than 200 leads to another attempt three seconds later; the loop only
            // ends through the break after success.
            var code = async { UploadRegisterIdRequest().run() }.await().code
            LogHelper.d("onRegister a = $code")
            while (true) {
                Log.i(TAG, "215:$code")
                if(code == 200){
                    registerIdUploadTag = true
                    mUpdateIdJob?.cancel()
                }
                LogHelper.d("code stalk:$code")

                if(registerIdUploadTag)break

                delay(3000)
                code = async { UploadRegisterIdRequest().run() }.await().code
                LogHelper.d("onRegister a = $code")
            }

        }

    }

    /**
     * A null or empty link opens nothing, though the banner click listener still reports the click
     * with adClick.
     */
    private fun toBannerDetails(linkUrl: String?, title: String?) {
        if(!linkUrl.isNullOrEmpty()){
            val intent = Intent(context, BannerWebActivity::class.java)
            intent.putExtra("web_url",linkUrl)
            intent.putExtra("web_title",title)
            startActivity(intent)
        }
    }

    /**
     * Wires the observers, the token poll, the adapter callbacks and pull-to-refresh; it must run
     * before anything reads adapter.
     */
    override fun initView() {
        super.initView()

        startAnimal()

        // The permission request is shown at most once per fragment instance even if the view is
        // recreated.
        if(!mIsReqPermission){
            mIsReqPermission = true
            requestPermissions()
        }


        // External refresh requests still go through requestDevData's five-second throttle.
        sharedViewModel.sharedEvent.observe(this) { isUpdate ->
            if (isUpdate) {
                // 当接收到更新的信号时，刷新设备列表
                Log.i(TAG,"requestDevData")
                requestDevData()
            }
        }


        // An empty list shows the no-device layout with its empty-style icons and publishes
        // isDevEmpty true; a non-empty list shows the list layout and publishes false.
        viewModel.list.observe(this) { it ->
            LogHelper.d("")
            if (it.isEmpty()) {
                binding.clNoDevice.visibility = View.VISIBLE
                binding.llGotDevice.visibility = View.GONE
                Glide.with(this).load(R.mipmap.no_dev_bg_show).into(binding.ivNoDevShow)
                binding.ivAddDevice.setImageResource(R.mipmap.add_device_icon_empty)
                binding.ivDevNotification.setImageResource(R.mipmap.icon_dev_notification_empty)
                binding.clGreetingBg.setBackgroundResource(R.mipmap.greetings_bg_empty)

                // Car-life and KaCam builds use dark greeting text on the empty background; other
                // builds use white.
                val color = if(CommonController.mIsCarLife ||  CommonController.mIsKaCam){
                    R.color.black_333
                }else{
                    R.color.fourth_white
                }
                binding.ivRobotGreetings.setTextColor(
                    resources.getColor(
                        color,
                        null
                    )
                )
               sharedViewModel.isDevEmpty.postValue(true)


            } else {
                binding.clNoDevice.visibility = View.GONE
                binding.llGotDevice.visibility = View.VISIBLE
                binding.ivAddDevice.setImageResource(R.mipmap.add_device_icon)
                binding.ivDevNotification.setImageResource(R.mipmap.icon_dev_notification)
                binding.clGreetingBg.setBackgroundResource(R.mipmap.greetings_bg)
                binding.ivRobotGreetings.setTextColor(
                    resources.getColor(
                        R.color.black_333,
                        null
                    )
                )
                sharedViewModel.isDevEmpty.postValue(false)
            }

            // The adapter gets its own list instance rather than the one held by the LiveData.
            val newList = mutableListOf<DeviceListItemEntity>()
            newList.addAll(it)

            mDaoDevDataList.addAll(it)

            adapter.setList(newList)

            Glide.with(this).load(R.mipmap.robot).into(binding.ivRobot)

        }

        viewModel.adList.observe(this) { it ->
            Log.i("retrofit", "316:${binding.clNoDevice.visibility == View.VISIBLE}")
           // The banner is always hidden while the no-device layout is visible, so this depends on
           // the list observer having set that visibility already.
           if(binding.clNoDevice.visibility == View.VISIBLE){
               binding.cvBanner.visibility = View.GONE
               return@observe
           }
            if (!it.isNullOrEmpty()) {
                binding.cvBanner.visibility = View.VISIBLE
            } else {
                binding.cvBanner.visibility = View.GONE
            }

            // If the banner is beyond its first page and the data did not come from a re-login,
            // only visibility is updated and the current pages stay.
            if (binding.itemBanner.currentItem > 0) {
                if (!mIsGetAdByCheckToken) { // token过期获取的 ad 要重新设置
                    return@observe
                }
            }
            mIsGetAdByCheckToken = false

            bannerData = it!!
            // Each rebuild creates a new indicator and adapter from the latest pages.
            mCusCircleIndicator = MyCusCircleIndicator(requireContext())
            val mBannerImgAdapter = MyBannerImageAdapter(bannerData)
            binding.itemBanner.apply {
                setAdapter(mBannerImgAdapter)
                setIndicator(mCusCircleIndicator!!)
                setIndicatorSpace(10)
                setIndicatorWidth(10, 30)
                // A tap opens the page's link, if any, and reports the click with the page's adId
                // and id.
                setOnBannerListener { data, _ ->
                    data as BannerPage
                    toBannerDetails(data.linkUrl, data.linkTitle)
                    viewModel.adClick(BannerClickEntity(data.adId, data.id))
                }
                start() }
        }

        val previousToken = IndexSpUtil.decodeString("token")!!
        Log.i(TAG, "previousToken:$previousToken")
        // pollToken gets a getter for the last token seen and a block that stores the newly read
        // token and calls updateTrigger; the job is kept so uploadRegisterId can cancel it.
        mUpdateIdJob = lifecycleScope.launch{
            var lastToken: String = previousToken
            pollToken(this@DeviceFragment, { lastToken }) {
                lastToken = IndexSpUtil.decodeString("token")!!
                viewModel.updateTrigger()
            }
        }

        initCustomer()

        val layoutManager = LinearLayoutManager(getActivity())
        binding.recyclerView.layoutManager = layoutManager
        LogHelper.d("dataList.size = ${dataList.size}")


        val unbind: (DeviceListItemEntity) -> Unit = { it -> unbindDev(it) }
        // Dispatches on deviceNetworkingType: 0 runs wifiFlow, 1 opens FourGAndWifiActivity with
        // the device and the whole list as JSON, 2 to 4 show the progress dialog and run
        // openDevHome; any other value does nothing.
        val onConnectClick: (DeviceListItemEntity) -> Unit = {
            LogHelper.d("it.deviceNetworkingType:${it.deviceNetworkingType}")
            LogHelper.d("connect stalker:${it.deviceSn}")

            when (it.deviceNetworkingType) {
                0 -> {
                    lifecycleScope.launch { wifiFlow(it) }
                }

                1 -> {
                    GuideConfig.setParam(activity, "open_link_num", 1)
                    activity?.let { actx ->
                        val bundle = Bundle()
                        bundle.putString("dev_info", Gson().toJson(it))
                        bundle.putString("dev_list", Gson().toJson(dataList))
                        val intent = Intent(actx, FourGAndWifiActivity::class.java).apply {
                            putExtras(bundle)
                            if (actx is Application) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        actx.startActivity(intent)
                    }

                }
                //ka 盒子
                2,3,4 -> {
                    Log.i(TAG, "301 click item")
                    progressDialog?.show()
                    lifecycleScope.launch { openDevHome(it) }
                }
            }

        }

        // Chooses the version page by SSID substring in order, so an SSID like "AZDOME-PG17Ultra"
        // matches "PG17Ultra" first and opens VersionDetailAty; a null SSID falls through to
        // VersionDetailAty.
        val version: (DeviceListItemEntity) -> Unit = {
            val newVersionUseAty : Intent = if (it.wifiSSID?.contains("M2E") == true) {
                Intent(getContext(), MstarVersionDetailAty::class.java)
            } else if (it.wifiSSID?.contains("PG17Ultra") == true) {
                Intent(getContext(), VersionDetailAty::class.java)
            }else if (it.wifiSSID?.contains("AZDOME-PG17") == true) {
                Intent(getContext(), HiVersionDetailAty::class.java)
            }else {
                Intent(getContext(), VersionDetailAty::class.java)
            }
            var AppType = if (context?.packageName == "cn.com.jalnenor.azdome") {
                OtaModel.AppType.AZDOME.id
            } else if (context?.packageName == "com.jzones.dashcam.global") {
                OtaModel.AppType.JZONES.id
            } else {
                OtaModel.AppType.LINDUCARLIFE.id
            }
            mIntoOatDeviceSn = it.deviceSn.toString()
            newVersionUseAty.putExtra("AppType", AppType)
            newVersionUseAty.putExtra("deviceWifiSSID", "" + it.wifiSSID)
            startActivity(newVersionUseAty)
        }

        adapter = DevAdapter(dataList, unbind, onConnectClick, version)
        binding.recyclerView.adapter = adapter

        // Unlike requestDevData this path is not throttled; without a token it shows a toast and
        // stops the spinner immediately.
        binding.pullRefreshLayout.setOnRefreshListener {
            val previousToken = IndexSpUtil.decodeString("token")!!
            if (previousToken.isNotBlank()) {
                mIsRefreshing = true
                viewModel.requestDeviceList()
            } else {
                toastStr(
                    this@DeviceFragment,
                    this@DeviceFragment.getString(R.string.dialog_login_no)
                )
                mIsRefreshing = false
                binding.pullRefreshLayout.isRefreshing = false
            }

        }

        // Refreshes the serial list and unread query for non-null data, then runs the list sync in
        // the background for every emission, including null.
        viewModel.deviceList.observe(this){
            Log.i(TAG," 610 it:$it")
            it?.let {
                Log.i(TAG," 610 it:${it.size}")
                mDeviceSnList.clear()
                val list = it.mapNotNull { it.deviceSn }
                mDeviceSnList.addAll(list)
                requestNotifyNoRead()
            }
            lifecycleScope.launch(Dispatchers.Default) { DeviceListSyncCoroutine(this@DeviceFragment, it).run() }
        }

        viewModel.networkError.observe(this) {
            // Only this error code stops the refresh spinner; other codes leave it as is.
            if (it == 100777) {
                binding.pullRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun initData() {
        super.initData()

        // Only a failed check is forwarded, which marks statuses offline early; a successful check
        // is just logged.
        lifecycleScope.launch {
            val result = NetworkUtil.hasInternet()
            if (!result){
                LogHelper.d("NetworkUtil.hasInternet(): false")
                netWorkChangeInvoke(false)
            }else{
                LogHelper.d("NetworkUtil.hasInternet(): true")
            }
        }

        LogHelper.d("isNotificationEnabled = ${isNotificationEnabled(requireContext())}")
        // Without notification permission the user is asked first, and channels are created only
        // after the grant in openNotification.
        if (!isNotificationEnabled(requireContext())) {
            showTip()
        } else {
            setChannels(requireContext())
        }

        // 启动上传
        if(CommonController.mIsKaCam
            ||CommonController.mIsCarLife
            ||CommonController.mIsAzDome
        ){
            uploadStartInfo()
        }
    }

    /**
     * Explains why notifications are needed; confirming starts the permission request.
     */
    fun showTip() {
        XPopup.Builder(activity).asCustom(
            TipPopup(
                requireContext(),
                getString(R.string.delete_tip_title),
                getString(R.string.notice_tip)
            ) {
                openNotification()
            }
        ).show()
    }

    /**
     * Channels are created only when every requested permission is granted; a denial just logs and
     * returns.
     */
    fun openNotification() {
        XXPermissions.with(requireContext())
            .permission(Manifest.permission.POST_NOTIFICATIONS)
            .request { permissions, allGranted ->  //如果是被拒绝的，那么allGranted =false
                if (!allGranted) {
                    LogHelper.d("*** allGranted ***")
                    return@request
                }
                setChannels(requireContext())
            }
    }

    /**
     * Throttles device requests to one per five seconds except in car-life builds. Example: calls
     * at 10,000 ms and 13,000 ms differ by 3,000, so the second is skipped and one at 15,500
     * passes.
     */
    private fun requestDevData() {
        val currentTime = SystemClock.elapsedRealtime() // 获取当前时间
        if (currentTime - lastRequestTime < REQUEST_INTERVAL && !CommonController.mIsCarLife) {
            Log.i(TAG, "请等待5秒再进行下一次请求")
            return
        }

        // The timestamp is taken before the token check, so a call without a token still uses up
        // the five-second window.
        lastRequestTime = currentTime // 更新时间戳
        lifecycleScope.launch {
            Log.i(TAG, "进行请求")
            val previousToken = IndexSpUtil.decodeString("token")!!
            if (previousToken.isNotBlank()) {
                Log.i(TAG, "getDeviceList")
                viewModel.requestDeviceList()
            } else {
                Log.i(TAG, "no token *******")
            }

        }
    }

    /**
     * Queries unread events for the known serials, or hides the red dot when there are none.
     */
    private fun requestNotifyNoRead() {
        if (mDeviceSnList.size > 0) {
            viewModel.getEventUnRead(mDeviceSnList)
        } else {
            // 清除未读
            if (binding.ivRedDot.visibility == View.VISIBLE) {
                binding.ivRedDot.visibility = View.GONE
            }
        }
    }

    /**
     * Milliseconds, compared with elapsedRealtime differences in requestDevData.
     */
    private val REQUEST_INTERVAL = 5000 // 5秒间隔

    /**
     * Handles this app's local actions: BLE scan start and stop, the mobile-data tip, device Wi-Fi
     * rename and unbind after OTA.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LogHelper.d("Broadcast received!")
            Log.i(TAG, "onReceive onReceive :${intent?.action}")
            when(intent?.action){
                "com.cn.ld.scan.ble" ->{
                    startBleScan()
                }
                "com.cn.ld.guide.checkmobile" ->{
                    // The mobile-data tip is anchored to the fragment's root layout, so
                    // requireActivity throws if a broadcast arrives while detached.
                    WifiConnectTool.showMobilePop(this@DeviceFragment.requireActivity(), binding.layoutMainIndexx)
                }
                "com.cn.ld.stop.ble" ->{
                    BleWifiUtil.getBleWifiUtil(ContextProvider.context as Application).removeSth()
                }
                "com.ld.change.wifi_name" ->{
                    // The rename is applied only when both old and new names are present.
                    val oldName = intent.getStringExtra("old_name")
                    val newName = intent.getStringExtra("new_name")
                    if(oldName != null && newName != null){
                        changeWifiName(oldName,newName)
                    }
                }
                "cn.com.jalnenor.ota.unbind.device" ->{
                    // Uses the serial saved when the version page was opened; it stays an empty
                    // string if none was opened.
                    unBindByOta(mIntoOatDeviceSn)
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in setListener.
        context?.unregisterReceiver(receiver)
    }

    /**
     * Registers the receiver, the add-device and bell clicks, and the BLE/Wi-Fi connection
     * listener.
     */
    override fun setListener() {
        super.setListener()


        val intentFilter = IntentFilter().apply {
            addAction("com.cn.ld.scan.ble")
            addAction("com.cn.ld.stop.ble")
            addAction("com.ld.change.wifi_name")
            addAction("cn.com.jalnenor.ota.unbind.device")
            addAction("com.cn.ld.guide.checkmobile")
        }
// 注册接收器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context?.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else{
            context?.registerReceiver(receiver, intentFilter)
        }


        // Both add buttons open AddDeviceActivity the same way.
        binding.btnAddDevice.onClick {
            activity?.let { actx ->
                val intent = Intent(actx, AddDeviceActivity::class.java).apply {
                    if (actx is Application) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                actx.startActivity(intent)
            }
        }

        binding.ivAddDevice.setOnClickListener {
            activity?.let { actx ->
                val intent = Intent(actx, AddDeviceActivity::class.java).apply {
                    if (actx is Application) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                actx.startActivity(intent)
            }
        }

        binding.ivDevNotification.setOnClickListener {
            // The notification center opens only for a logged-in user; otherwise a login tip is
            // shown.
            if (IndexSpUtil.isFourLogin()){
                activity?.let { actx ->
                    val intent = Intent(actx, NotificationCenterActivity::class.java).apply {
                        if (actx is Application) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    actx.startActivity(intent)
                }
            }else{
                showNoLoginTip(requireContext())
            }
        }

        // Of these callbacks only connectWifiSuccess acts; the others only log.
        BleWifiUtil.getBleWifiUtil(CommonApp.instance).setConnectProcessListener(
            object : ConnectProcessListener {

                override fun startConnectBle() {
                    LogHelper.d("ConnectProcessListener stalk startConnectBle")
                    activity?.runOnUiThread {
                    }

                }

                override fun connectBleSuccess() {
                    LogHelper.d("ConnectProcessListener stalk connectBleSuccess")

                }

                override fun connectBleFail() {
                    LogHelper.d("ConnectProcessListener stalk connectBleFail")

                }

                override fun startConnectWifi() {
                    LogHelper.d("ConnectProcessListener stalk startConnectWifi")
                }

                override fun connectWifiSuccess() {
                    LogHelper.d("ConnectProcessListener stalk connectWifiSuccess")

                    val wifiSsid = NetWorkUtil.getWifiName(activity)

                    // The current Wi-Fi name serves as both serial and SSID, and every key and
                    // password field is left empty.
                    val monetEntity = MonetEntity(
                        cardType = 0,
                        dv = "",
                        key = "",
                        deviceSn = NetWorkUtil.getWifiName(activity),
                        deviceKey = "",
                        wifiSSID = wifiSsid,
                        wifiPWD = "",
                        bleName = "",
                    )
                    lifecycleScope.launch { connectWifiSuccessLaunch(monetEntity) }

                }

                override fun connectWifiFail() {
                    LogHelper.d("ConnectProcessListener stalk connectWifiFail")
                }

                override fun startBleScan() {
                    LogHelper.d("ConnectProcessListener stalk startBleScan")

                }
            })
    }

    /**
     * Launches the card addition on IO and returns without waiting; addCard then switches to Main.
     */
    private suspend fun connectWifiSuccessLaunch(monet: MonetEntity) {
        lifecycleScope.launch(Dispatchers.IO) { monet.cardType = 0;addCard(monet) }
    }

    /**
     * With customer service the robot and greeting open the help page and show the first message;
     * otherwise they get no click handler and show the second message.
     */
    private fun initCustomer() {
        if (CommonController.mIsHaveCustomer) {
            binding.ivRobot.setOnClickListener {
                intoCustomerPage()
            }

            binding.clGreetingBg.setOnClickListener {
                intoCustomerPage()
            }
            binding.ivRobotGreetings.text =
                resources.getString(R.string.dev_robot_msg_one)
        } else {
            binding.ivRobotGreetings.text =
                resources.getString(R.string.dev_robot_msg_two)
        }
    }

    /**
     * Skips the request when the activity is gone or closing, or when all four location, nearby
     * and Bluetooth permissions are granted; the media permissions are only requested together
     * with a missing one of those four.
     */
    private fun requestPermissions() {
        if (getActivity() == null) return
        if (getActivity()!!.isDestroyed) return
        if (getActivity()!!.isFinishing) return

        val list = listOf(
            Permission.ACCESS_FINE_LOCATION,
            Permission.NEARBY_WIFI_DEVICES,
            Permission.BLUETOOTH_SCAN,
            Permission.BLUETOOTH_CONNECT
        )
        var isPermiGrant = XXPermissions.isGranted(requireContext(), list)
        if (isPermiGrant) {
            Log.i(TAG, "权限已经授予,不申请")
            return
        }

        XXPermissions.with(this)
            .permission(list)
            .permission(Permission.READ_MEDIA_IMAGES)
            .permission(Permission.READ_MEDIA_VIDEO)
            .request(RequestPermissionsCallback())
    }


    /**
     * On confirm, ShowPopTipPermissionAction runs with the host activity and the given
     * permissions.
     */
    fun showPop(permissions: List<String>) {

        val xPoopup = getActivity()?.let {
            TipPopupWithoutCancel(
                it, getString(R.string.dialog_title), getString(
                    R.string.location_permission_tip
                ), confirmClick = {
                    ShowPopTipPermissionAction(it, permissions)()
                }
            )
        }

        XPopup.Builder(getActivity())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(xPoopup).show()
    }


    /**
     * Cannot be dismissed by touching outside; confirming opens the login route and finishes the
     * host, which requires the context to be an Activity.
     */
    fun loginTipPop() {
        val xPoopup = TipPopupWithoutCancel(
            requireContext(),
            getString(R.string.dialog_title),
            getString(R.string.dialog_token_expired),
            confirmClick = {
                ARouter.getInstance().build("/app/login").navigation()
                (requireContext() as Activity).finish()
            }
        )
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(xPoopup).show()
    }


    override fun initViewObservable() {
        super.initViewObservable()

        // Shows the red dot when the view model reports unread messages and hides it otherwise.
        viewModel.noRead.observe(this){ aBoolean ->
            if (aBoolean) {
                Log.i("bieji", "有未读消息")
                binding.ivRedDot.visibility = View.VISIBLE
            } else {
                Log.i("bieji", "没有未读")
                binding.ivRedDot.visibility = View.GONE
            }
        }
    }


    /**
     * Shows the device SSID with an unbind button; the unbind runs on MainScope, so it is not
     * cancelled when this fragment is destroyed.
     */
    private fun unbindDev(device: DeviceListItemEntity) {

        val xPop = UnbindTipPopup(
            context = requireContext(),
            title = getString(R.string.dev_info),
            tip = getString(R.string.dev_detail_info_4) + ":" + device.wifiSSID,
            btnLeft = getString(R.string.unbind_dev),
            confirmClick = {
                MainScope().launch(Dispatchers.Default) {
                    UnbindDeviceCoroutine(this@DeviceFragment, device).run()
                }

            }
        )

        XPopup.Builder(activity)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(xPop)
            .show()

    }

    /**
     * Scanning is started only when the BLE module is enabled.
     */
    open fun startBleScan() {
        LogHelper.d("startBleScan xxx")
        if (isBleModuelEnable()) {
            BleWifiUtil.getBleWifiUtil(CommonApp.instance).delayScanBle(
                getActivity()
            )
        }
    }

    /**
     * addDeviceCard always runs on the main thread, whatever the caller's dispatcher.
     */
    suspend fun addCard(monet: MonetEntity) {
        withContext(Dispatchers.Main){addDeviceCard(monet, this@DeviceFragment)}
    }

    suspend fun tailCall() {
        withContext(Dispatchers.Main){TailCallCoroutine().run()}
    }

    /**
     * Looks the device up under two user keys, domainIndex (default 1000) followed by f_acc and
     * domainIndex alone, and returns false when it or its prefix is missing. With prefix "CAM_",
     * exist 0 and current Wi-Fi "CAM_12" it returns true, with Wi-Fi "HOME" false, and exist 1
     * always gives true.
     */
    suspend fun checkWifiName(sn:String):Boolean{
        return withContext(Dispatchers.IO) {
            val device = mDeviceDao.getDeviceByDeviceSn(
                sn,
                listOf(
                    IndexSpUtil.decodeIntWithDefault("domainIndex",1000).toString()+IndexSpUtil.decodeString("f_acc"),
                    IndexSpUtil.decodeIntWithDefault("domainIndex",1000).toString())
            )
            val wifiPrefix = device?.wifiPrefix
            val mDevStatus = device?.exist

            LogHelper.d("xxx wifiName = ${NetWorkUtil.getWifiName(activity)}")
            if (wifiPrefix == null) {
                LogHelper.d("wifiPrefix == null")
               return@withContext false
            } else {
                var wifiName = NetWorkUtil.getWifiName(activity)
                var matchResult = wifiName.startsWith(wifiPrefix)
                if (matchResult) LogHelper.d("wifi 名匹配")
               return@withContext (mDevStatus != 1 && matchResult) || mDevStatus == 1
            }
        }
    }

    /**
     * Matches serials exactly and case-sensitively; each match gets the new name as both SSID and
     * serial and is saved in the background.
     */
    open fun changeWifiName(oldName:String,newName:String) {
        Log.i(TAG, "oldName:$oldName")
        Log.i(TAG, "newName:$newName")
        for (it in adapter.dataList) {
            if (it.deviceSn.equals(oldName,ignoreCase = false)) {
                it.wifiSSID = newName
                it.deviceSn = newName
                lifecycleScope.launch(Dispatchers.Default) {
                    Log.i(TAG, "WifiSSID:${it.wifiSSID}")
                    mDeviceDao.update(it)
                }
            }
        }
    }

    /**
     * Deletes the device row under the same two user keys checkWifiName uses, on MainScope so it
     * is not tied to this fragment's lifecycle.
     */
    open fun unBindByOta(deviceSn:String) {
        MainScope().launch(Dispatchers.Default) {
            mDeviceDao.deleteByDeviceSnUserId(deviceSn, listOf(
                IndexSpUtil.decodeIntWithDefault("domainIndex",1000).toString()+IndexSpUtil.decodeString("f_acc"),
                IndexSpUtil.decodeIntWithDefault("domainIndex",1000).toString()))
        }
    }

    /**
     * For types 0 and 1 a status is written only when no token is stored, setting it to 0. Other
     * types get 1 when the current Wi-Fi name starts with the device SSID, e.g. "CAM_1234" with
     * "CAM_12", and 0 otherwise.
     */
    fun netWorkChangeInvoke(isConnected: Boolean){
        LogHelper.d("xxx netWorkChange isConnected = $isConnected")
        LogHelper.d("xxx netWorkChange dataList = ${dataList.size}")
        // Read once before the loop, so every device is compared against the same Wi-Fi name.
        var currWifiSSid = NetWorkUtil.getWifiName(CommonApp.instance)
        if (adapter.dataList.isNotEmpty()) {
            adapter.dataList.forEach { it ->
                LogHelper.d("xxx netWorkChange currWifiSSid = $currWifiSSid")
                LogHelper.d("xxx netWorkChange currWifiSSid  it= $it")

                if (it.deviceNetworkingType == 0 || it.deviceNetworkingType == 1) {
                    val previousToken = IndexSpUtil.decodeString("token")!!
                    if (previousToken.isBlank()) {
                        lifecycleScope.launch(Dispatchers.Default) {
                            mDeviceDao.updateStatus(it.deviceSn!!, 0)
                        }
                    }
                } else {
                    lifecycleScope.launch(Dispatchers.Default) {
                        if (currWifiSSid.startsWith(it.wifiSSID.toString())) {
                            mDeviceDao.updateStatus(it.deviceSn!!, 1)
                        } else {
                            mDeviceDao.updateStatus(it.deviceSn!!, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends app version, IP address, OS release, model, platform, device ID, country and locale in
     * one ReportedEntity.
     */
    private fun uploadStartInfo() {
        Log.i(TAG, "uploadStartInfo")
        val vName = getAppVersionName()
        val ipAddress = NetworkUtil.getDeviceIpAddress(requireContext()).toString()
        Log.i(TAG, "ipAddress:$ipAddress")
        val deviceSystem = Build.VERSION.RELEASE
        val model = Build.MODEL
        val deviceSn = DeviceIdUtil.getDeviceId(requireContext())
        viewModel.uploadTrack(
            ReportedEntity(
                vName,
                ipAddress,
                deviceSystem,
                model,
                "Android",
                deviceSn,
                getCountryCode(),
                getLocaleCode(),
            )
        )

    }

    /**
     * Car-life builds load the help page by class name, so it throws ClassNotFoundException if
     * that class is not in the app; other builds use the router path.
     */
    private fun intoCustomerPage(){
        if(CommonController.mIsCarLife){
            val clz = Class.forName("cn.com.jalnenor.community.ui.activity.HelpAndFeedbackAty")
            val intent = Intent(context, clz)
            startActivity(intent)
        }else if(CommonController.mIsKaCam){
            ARouter.getInstance().build("/app/help_feedback").navigation()
        }else{
            ARouter.getInstance().build("/app/help_feedback").navigation()
        }
    }

    /**
     * Without a bell the icon becomes invisible but keeps its space. Otherwise it swings through
     * the rotation keyframes for 1,000 ms, and repeatCount 3 plays that four times, about four
     * seconds in all.
     */
    private fun startAnimal() {
        if (!CommonController.mIsHaveBell){
            binding.ivDevNotification.visibility = View.INVISIBLE
            return
        }
        val animator = ObjectAnimator.ofFloat(binding.ivDevNotification, "rotation", -15f, 15f, -10f, 10f, -5f, 5f, 0f)
        animator.duration = 1000
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.repeatCount = 3
        animator.start()
    }

    /**
     * Receives each emitted device list from the list observer in initView.
     */
    var mDaoDevDataList: MutableList<DeviceListItemEntity> = mutableListOf()


}
