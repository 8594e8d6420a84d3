/*
 * Runs a single-device home screen: it shows the vehicle's latest position on a map, its online
 * state, a last live frame and a paged grid of feature shortcuts, and it lets the user switch
 * devices. initView reads the starting device from the "dev_info" JSON extra, and each onResume
 * asks the view model for the device list. That observer settles the current device and calls
 * updateUI, which starts a 5 s polling loop whose results feed the map, speed, time, address and
 * status badges. Remote capture runs as request, polling and result observers that share job,
 * mCaptureJob, mIsCaptureRequest and mIsIntoCaptureDetail. Switching devices rewrites mCurDevSn,
 * mCurDevImei, device and the SIM flags before updateFunction rebuilds the pager.
 */
package com.jalnenor.fourth.activity

import android.animation.ObjectAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_constant.ConstantName
import com.jalnenor.common_xpopup.MeKnowPopup
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.LoadingPopup
import com.jalnenor.fourth.MapImap
import com.jalnenor.fourth.R
import com.jalnenor.fourth.adapter.DevFunctionPagerAdapter
import com.jalnenor.fourth.databinding.ActivityDevHomePageBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.entity.FunctionEntity
import com.jalnenor.fourth.entity.emptyDeviceListItemEntity
import com.jalnenor.fourth.model.DevHomePageModel
import com.jalnenor.fourth.utils.LocationUtils
import com.jalnenor.fourth.view.AlertPopupView
import com.jalnenor.fourth.formatTimestampWith
import com.jalnenor.fourth.getLastBitmapFromPrivateStorage
import com.jalnenor.fourth.justJump
import com.jalnenor.fourth.onClick
import com.jalnenor.fourth.fourthApiService
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DevHomePageActivity : BaseMVActivity<ActivityDevHomePageBinding, DevHomePageModel>() {

    private val TAG = "bieji"

    /**
     * Becomes true on the first location update and is never reset here; intoFindCar refuses to
     * open the car finder while it is still false.
     */
    private var isCarLocation = false

    /**
     * Holds the latest device list from deviceList. It is cleared and refilled in place, so the
     * list object passed to the switch popup stays the same one.
     */
    var dataList: MutableList<DeviceListItemEntity> = mutableListOf()

    /**
     * The device currently shown. It starts as the shared empty entity rather than null, and the
     * deviceList observer, the switch popup and onlineStateUI replace it or change its status.
     */
    var device: DeviceListItemEntity? = emptyDeviceListItemEntity

    /**
     * The device parsed from the launch intent. It is read only during initView for the first
     * serial, IMEI, SIM flags and flow-info request.
     */
    private var deviceT: DeviceListItemEntity? = null

    /**
     * Serial of the shown device. The polling loop reads it on each tick, so the loop follows a
     * device switch without being restarted.
     */
    var mCurDevSn = ""
    private var mCurDevImei = ""

    var locationJob: Job? = null

    private var mIsECar = true
    private var mIsDXCar = true
    private var mIsCnSim = false
    private var mIccId: String? = ""
    private var mDeviceModel: String? = null
    private var mDeviceType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The map is created before any observer is registered, because the location observer and
        // switch handling call mMapInterface on their first events.
        mMapInterface = MapImap(this, binding.rlMapParent)
        mMapInterface?.initMap(savedInstanceState, supportFragmentManager)

        // Each location update sets the map marker, speed, server-timezone time, status badges and
        // GPS icon. It also mirrors onlineState into the matching dataList entries so the switch
        // popup shows current status.
        viewModel.lastLocation.observe(this) {
            LogHelper.e("lastLocation = $it")
            isCarLocation = true
            mMapInterface?.setMapOption(it.latitude, it.longitude, it.direction.toFloat())

            binding.tvSpeed.text = it.speed.toString()
            Log.i(TAG, "${IndexSpUtil.decodeStringWithDefault("serverTimeZone","Asia/Shanghai")}")
            // The server timezone comes from preferences and falls back to "Asia/Shanghai" when
            // absent; the result is asserted non-null before formatting.
            binding.tvTime.text = formatTimestampWith(it.time,IndexSpUtil.decodeStringWithDefault("serverTimeZone","Asia/Shanghai")!!)

            dataList?.forEach { device ->
                if (device.deviceSn == this.device?.deviceSn) {
                    device.status = it.onlineState
                }
            }

            onlineStateUI(it.onlineState)

            if (it.positioningState == 1) {
                binding.ivGps.setImageResource(R.mipmap.gps_available)
            } else {
                binding.ivGps.setImageResource(R.mipmap.gps_unavailable)
            }

            // Reverse geocoding runs on IO while fewer than mReverseErrorMaxCount (4) failures
            // have been counted. After that, the raw "lat lon" pair is written directly.
            if (mReverseGeocodeCount < mReverseErrorMaxCount) {
                lifecycleScope.launch(Dispatchers.IO) {
                    reverseGeocodeAddress(it)
                }
            } else {
                binding.tvAddr.text = "${it.latitude} ${it.longitude}"
            }

            // Counts a failure whenever the address text currently contains the latitude string.
            // Once the raw-coordinate branch has run, every later update also matches, so the
            // count keeps rising past 4 and geocoding stays off.
            if (binding.tvAddr.text.toString().contains(it.latitude.toString())) {
                mReverseGeocodeCount++
            }
        }
        // 遥拍回调
        viewModel.captureRes.observe(this) {
            LogHelper.d("captureRes = $it")
            Log.i(TAG, "captureRes:${it}")
            mIsCaptureRequest = false

            if(binding.rlcResultCapture.visibility == View.VISIBLE){
                mCaptureJob?.cancel()
                binding.rlcResultCapture.visibility = View.GONE
            }
            showCaptureLoading(0)
            job = MainScope().launch {
                pollCaptureResult(this@DevHomePageActivity, it)
            }
        }
        // 遥拍结果回调
        viewModel.captureResultResponse.observe(this) {
            LogHelper.d("captureResultResponse = $it")
            job?.cancel()
            cancelCaptureLoading()
            if(mIsIntoCaptureDetail){
                Log.i("DevHome","已经进入了返回:$it")
                return@observe
            }
            mCaptureResult = it
            val mediaInfo = it.mediaInfo
            // For one entry the URL is loaded without an emptiness check. For two or three entries
            // the first non-empty URL wins, e.g. ["", "b", "c"] loads "b". For zero or more than
            // three entries nothing is loaded, but the panel is still shown.
            if (mediaInfo.size == 1) {
                Glide.with(this).load(mediaInfo[0].mediaUrl).into(binding.ivResultCapture)
            }else if(mediaInfo.size == 2){
                if(mediaInfo[0].mediaUrl.isNotEmpty()){
                    Glide.with(this).load(mediaInfo[0].mediaUrl).into(binding.ivResultCapture)
                }else if(mediaInfo[1].mediaUrl.isNotEmpty()){
                    Glide.with(this).load(mediaInfo[1].mediaUrl).into(binding.ivResultCapture)
                }
            }else if(mediaInfo.size == 3){
                if(mediaInfo[0].mediaUrl.isNotEmpty()){
                    Glide.with(this).load(mediaInfo[0].mediaUrl).into(binding.ivResultCapture)
                }else if(mediaInfo[1].mediaUrl.isNotEmpty()){
                    Glide.with(this).load(mediaInfo[1].mediaUrl).into(binding.ivResultCapture)
                }else if(mediaInfo[2].mediaUrl.isNotEmpty()){
                    Glide.with(this).load(mediaInfo[2].mediaUrl).into(binding.ivResultCapture)
                }
            }
            binding.rlcResultCapture.visibility = View.VISIBLE

            mIvReadView?.visibility = View.VISIBLE
            mCaptureJob = lifecycleScope.launch(Dispatchers.IO) {
                hideResultCapture()
            }
            mIsIntoCaptureDetail = true
        }

        // Resolves which device to show. A serial match stops the loop early. Otherwise, on the
        // last element (count == size) the last device becomes current and its serial, IMEI and
        // flags are copied before the pager and location card are reset. Example: three devices,
        // none matching, so the third is chosen.
        viewModel.deviceList.observe(this) { it1 ->
            LogHelper.e("getEventListRes = $it1")
            if (it1 != null) {
                var count = 0
                run loop@{
                    it1.forEach {
                        count++
                        if (it.deviceSn == mCurDevSn) {
                            device = it
                            return@loop
                        }
                        if (count == it1.size) {
                            LogHelper.e("device = it1[0] count = $count")
                            device = it1[it1.size - 1]
                            // The fallback device must carry a non-null serial and IMEI, or these
                            // assertions throw.
                            mCurDevSn = device!!.deviceSn!!
                            mCurDevImei = device!!.imei!!
                            mCanRemotePlay = device?.canRemotePlayBack == 1
                            mIsECar = if (device?.simManufacturer == ConstantName.SimName.E_CAL) true else false
                            mIsDXCar = if (device?.simManufacturer == ConstantName.SimName.DX_CAL) true else false
                            updateFunction()
                            initLocationInfo()
                        }
                    }
                }
                if (dataList != null) {
                    dataList.clear()
                    dataList.addAll(it1)
                    LogHelper.d("dataList size = ${dataList.size}")
                }
                binding.tvCarNo.text = device?.carName
                // updateUI runs on every list emission, and each emission comes from onResume, so
                // the polling loop restarts after each resume.
                updateUI()
                viewModel.getEventList(mCurDevSn)
            }
        }
        // Null flow data opens the deactivated-SIM flow directly. A missing ICCID stops handling.
        // Otherwise only the statuses "Unknown", "Activation Ready" and "Deactivated" react; any
        // other status does nothing.
        viewModel.flowInfoRes.observe(this) { dataX ->
            dataX?.let {
                mIccId = it.iccid
                if (mIccId == null) {
                    return@observe
                }
                mDeviceType = it.deviceType ?: 0
                when (it.status) {
                    "Unknown" -> {
                        justPrompt(getString(R.string.sim_unknown))
                    }

                    "Activation Ready" -> {
                        justJump(
                            mContext,
                            getString(R.string.deactivated),
                            mCurDevSn,
                            mIccId ?: "",
                            mDeviceType,
                            mIsCnSim
                        )
                    }

                    "Deactivated" -> {
                        justPrompt(getString(R.string.sim_stop))
                    }
                }
            } ?: run {
                justJump(
                    mContext,
                    getString(R.string.deactivated),
                    mCurDevSn,
                    mIccId ?: "",
                    mDeviceType,
                    mIsCnSim
                )
            }
        }
        // Records that the server reported a non-matching SIM, which also makes intoTraffic show
        // the invalid-SIM tip. The popup appears only when the device requires the official card.
        viewModel.uiChangeLiveData.noIsECarEvent.observe(this) {
            LogHelper.d("不是翼卡的结果回调,弹出提示")
            mIsNoECarByReq = true
            if (mIsCardBinding) {
                showNoECarTips(0)
            }
        }
        viewModel.scanChannel.observe(this) {
            Log.i(TAG, "scanChannel observe:${it}")
            // Only the value "0" continues to scanChannelOrToast (on an IO coroutine). Any other
            // value shows the channel tip toast.
            if (it == "0") {
                MainScope().launch(Dispatchers.IO) {
                    scanChannelOrToast()
                }
            } else {
                toastStr(
                    this,
                    resources.getString(R.string.dev_live_channel_tips)
                )
            }

        }

        viewModel.uiChangeLiveData.codeEvent.observe(this) {
            // Code 3104 shows the snapshot-channel toast only while a capture request is pending.
            // Codes 3003, 3002, 3001 and 2001 switch the capture overlay to the failure state
            // (type 1), which hides itself after 2 s.
            when (it) {
                3104 -> {
                    if (mIsCaptureRequest) {
                        toastStr(
                            this,
                            resources.getString(R.string.dev_snapshot_channel_tips)
                        )
                    }
                }
                3003, 3002, 3001, 2001 -> {
                    showCaptureLoading(1)
                }
            }

        }

        // A timeout matters here only while a capture request is pending: the failure overlay
        // appears and the flag is cleared so a later timeout is ignored.
        viewModel.uiChangeLiveData.timeoutEvent.observe(this) {
            if (mIsCaptureRequest) {
                showCaptureLoading(1)
                mIsCaptureRequest = false
            }
        }
    }

    private fun updateUI() {
        // The loop polls the latest location every 5 s. MainScope is not tied to the lifecycle, so
        // the loop only stops when a new loop replaces it or onPause or onDestroy cancels
        // locationJob.
        locationJob?.cancel()
        locationJob = MainScope().launch {
            while (true) {
                LogHelper.e("updateUI")
                viewModel.getLatestLocation(mCurDevSn)
                delay(5000)
            }
        }
        // Overseas value 2 marks mIsCnSim, which is forwarded to the flow jump and getFlowInfo.
        mIsCnSim = device?.overseas == 2
        binding.tvCarNo.text = device?.carName
    }

    override fun onDestroy() {
        super.onDestroy()
        LogHelper.e("live track *** home page onDestroy")
        mMapInterface?.destroyMap()
        LogHelper.e("onDestroy")
        job?.cancel()
        locationJob?.cancel()
        mCaptureAnimator?.cancel()
    }

    private var mIsPause = false
    /**
     * Both the capture poll and the location loop run in MainScope, so they are cancelled here
     * explicitly. mIsPause tells onResume to reload the stored last frame.
     */
    override fun onPause() {
        super.onPause()
        mMapInterface?.mapLifecycle("onPause")
        window.decorView.setBackgroundColor(Color.BLACK)
        mIsPause = true
        LogHelper.e("onStop")
        job?.cancel()
        locationJob?.cancel()
    }

    override fun onStop() {
        super.onStop()
        LogHelper.e("onStop")
    }

    override fun onResume() {
        super.onResume()
        // Refetching the device list on every resume is what restarts location polling, through
        // the deviceList observer and updateUI.
        viewModel.getDeviceList()
        mMapInterface?.mapLifecycle("onResume")
        LogHelper.d("curDevSn: $mCurDevSn")
        if (mIsPause) {
            updateLastLiveFrame()
            mIsPause = false
        }
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    private var mCanRemotePlay = false

    override fun initView() {
        super.initView()
        ImmersionBar.with(this@DevHomePageActivity, false).apply {
            statusBarColor(android.R.color.white)
            fitsSystemWindows(false)
            transparentStatusBar()
            statusBarDarkFont(false)
            navigationBarColor(android.R.color.white)
            navigationBarDarkIcon(true)
        }.init()

        // The "dev_info" extra must be JSON with a non-null deviceSn and imei; the assertions
        // below throw otherwise.
        val devInfo = intent.getStringExtra("dev_info")
        deviceT = Gson().fromJson(devInfo, DeviceListItemEntity::class.java)

        mDeviceModel = deviceT?.deviceModel
        Log.i(javaClass.name, "deviceModel:${mDeviceModel}")

        mCurDevSn = deviceT?.deviceSn!!
        mCurDevImei = deviceT?.imei!!
        mCanRemotePlay = deviceT?.canRemotePlayBack == 1
        mIsECar = if (deviceT?.simManufacturer == ConstantName.SimName.E_CAL) true else false
        mIsDXCar = if (deviceT?.simManufacturer == ConstantName.SimName.DX_CAL) true else false
        mIsCnSim = deviceT?.overseas == 2
        mIsCardBinding = deviceT?.requireOfficialSimCard == 1
        updateFunction()
        // After a 200 ms delay, flow info is requested only for E_CAL or DX_CAL SIMs on devices
        // that require the official card. If the ICCID is missing, a toast is shown instead of a
        // request.
        lifecycleScope.launch {
            delay(200L)
            LogHelper.d("viewModel.getFlowInfo")
            if ((mIsECar || mIsDXCar) && mIsCardBinding) {
                if (deviceT?.iccid == null) {
                    ToastUtils.showShort(R.string.no_flow_info)
                } else {
                    viewModel.getFlowInfo(deviceT?.iccid.toString(), deviceT?.deviceSn!!,mIsCnSim)
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        binding.ivLastLive.onClick {
            MainScope().launch(Dispatchers.IO) {
                openLiveFourG()
            }
        }
        // A non-null answer to getDeviceListx opens the switch popup. Tapping the car name or the
        // triangle triggers that request.
        viewModel.deviceListx.observe(this) {
            if (it != null) {
                showPop()
            }
        }
        binding.tvCarNo.setOnClickListener {
            viewModel.getDeviceListx()
        }
        binding.ivTriangle.setOnClickListener {
            viewModel.getDeviceListx()
        }
        binding.ivLeftArrow.setOnClickListener {
            finish()
        }
        binding.ivClickLocation.setOnClickListener {
            moveCam()
        }
        binding.ivSimInvalid.setOnClickListener {
            showNoECarTips(0)
        }
        // Opens capture details only once a result exists. The result is passed as JSON under
        // "eventEntity", with shareStatus when known and doRead set to true.
        binding.rbIntoCapture.setOnClickListener {
            if(mCaptureResult != null){
                val context: Context = this
                val bundle = Bundle().apply{
                    putString("eventEntity",Gson().toJson(mCaptureResult))
                    device?.shareStatus?.let {
                        putInt("shareStatus",it)
                    }
                    putBoolean("doRead",true)
                }
                val intent = Intent(context, NotifyCaptureDetailActivity::class.java)
                intent.putExtras(bundle)
                // This is an Activity, so the Application check is false here and no NEW_TASK flag
                // is added.
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }
    }

    private var mMapInterface: MapImap? = null
    private fun moveCam() {
        mMapInterface?.moveCamera()
    }

    /**
     * Marks the current device as selected in dataList and on device before showing the popup.
     * device must be non-null. The selection callback resets the map tag and card, fetches the new
     * device's location, copies its serial, IMEI and SIM flags, rebuilds the pager and loads its
     * events.
     */
    fun showPop() {
        for (item in dataList) {
            if (item.deviceSn == mCurDevSn) {
                item.isSelect = true
                break
            }
        }

        XPopup.Builder(this).asCustom(
            DevSwitchPopup(
                this,
                dataList,
                device!!.apply {
                    isSelect = true
                })
            {
                mMapInterface?.updateSomeTag(0)
                this.device = it
                initLocationInfo()
                // The location request uses the newly picked device's serial directly, because
                // mCurDevSn is only updated on the next line.
                viewModel.getLatestLocation(this.device?.deviceSn.toString())
                mCurDevSn = this.device?.deviceSn.toString()
                mCurDevImei = this.device?.imei.toString()
                mCanRemotePlay = this.device?.canRemotePlayBack == 1
                mIsECar = if (this.device?.simManufacturer == ConstantName.SimName.E_CAL) true else false
                mIsDXCar = if (this.device?.simManufacturer == ConstantName.SimName.DX_CAL) true else false
                updateFunction()
                viewModel.getEventList(mCurDevSn)
            }).show()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The read indicator view comes from the pager adapter. It is visible when the event page
        // has any records and hidden when the page is empty.
        viewModel.getEventListRes.observe(this) {
            LogHelper.e("getEventListRes = $it")
            if (it != null) {
                if (it.pageRecords.isNotEmpty()) {
                    mIvReadView?.visibility = View.VISIBLE
                } else {
                    mIvReadView?.visibility = View.GONE
                }
            }
        }
        // When the server reports no location, online state is fetched separately so the status
        // badge still updates.
        viewModel.uiChangeLiveData.haveNoLocation.observe(this) {
            LogHelper.d("*** haveNoLocation ***")

            viewModel.getOnlineState(mCurDevSn)
        }

        viewModel.getOnlineStateRes.observe(this) {
            onlineStateUI(it.status)
        }

        viewModel.devAwaken.observe(this) {
            Log.i(TAG, "it:${it}")
            lifecycleScope.launch(Dispatchers.IO) {
                hideCaptureTipsAfterDelay(this@DevHomePageActivity)
            }
        }
    }

    /**
     * Resets the location card to the offline badge and "--" placeholders and clears the map
     * marker until the next location update arrives.
     */
    fun initLocationInfo() {
        binding.tvCarNo.text = device?.carName

        binding.btnDevStatus.apply {
            text = getString(R.string.dev_switch_offline)
            setBgColor(getColor(R.color.four_black_ccc))
        }

        binding.tvTime.text = "--"
        binding.tvSpeed.text = "--"
        binding.tvAddr.text = "--"
        mMapInterface?.initMark()
    }

    /**
     * job is the capture-result polling coroutine. It is cancelled when a result arrives, on pause
     * and on destroy.
     */
    private var job: Job? = null
    private var mCaptureAnimator: ObjectAnimator? = null
    /**
     * type 0 and 2 show a spinner rotating 360°→0° every 500 ms until cancelled, with different
     * tip texts. Types 1, 3 and 4 show a static icon (offline icon for 4, error icon otherwise)
     * and hide after 2 s. Any other type shows the overlay with no new content.
     */
    fun showCaptureLoading(type: Int) {
        // The earlier animator is cancelled and rotation reset so a static error icon is not left
        // spinning.
        mCaptureAnimator?.cancel()
        binding.ivCaptureProgress.rotation = 0f
        binding.rlcCaptureTips.visibility = View.VISIBLE
        when (type) {
            0, 2 -> {
                Glide.with(this)
                    .load(R.mipmap.loading_white)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivCaptureProgress)
                val animator = ObjectAnimator.ofFloat(binding.ivCaptureProgress, "rotation", 360f, 0f)
                animator.duration = 500
                animator.repeatCount = ObjectAnimator.INFINITE // 无限重复
                animator.repeatMode = ObjectAnimator.RESTART // 重轉
                animator.start()
                mCaptureAnimator = animator
                binding.tvCaptureTips.text =
                    if (type == 0) resources.getString(R.string.dev_snapshot_tips_two) else resources.getString(
                        R.string.dev_snapshot_tips_four
                    )
            }

            1, 3, 4 -> {
                if(type == 4){
                    Glide.with(this)
                        .load(R.mipmap.dev_offline_tips)
                        .into(binding.ivCaptureProgress)
                }else{
                    Glide.with(this)
                        .load(R.mipmap.unbind_error_tips)
                        .into(binding.ivCaptureProgress)
                }
                binding.tvCaptureTips.text =
                    if (type == 1) resources.getString(R.string.dev_snapshot_tips_three) else if(type == 4) resources.getString(R.string.device_offline) else resources.getString(
                        R.string.dev_snapshot_tips_five
                    )
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(2000L)
                    withContext(Dispatchers.Main) {
                        hideCaptureTips()
                    }
                }
            }
        }

    }

     /**
      * Stops the spinner and hides the whole capture tips overlay, including any static error
      * state.
      */
     fun cancelCaptureLoading() {
        mCaptureAnimator?.cancel()
        binding.rlcCaptureTips.visibility = View.GONE
    }

    private var mIsNoECarByReq = false
    private var mIsHaveLastLive = false
    /**
     * Set when a capture result is shown. While true, later capture results are dropped in the
     * result observer.
     */
    var mIsIntoCaptureDetail = false
    private val mContext = this
    /**
     * Page 0 shows the first indicator; any other page shows the second.
     */
    private fun setMargin(position: Int) {
        if(position == 0){
            binding.ivIndicate.visibility = View.VISIBLE
            binding.ivIndicateTwo.visibility = View.GONE
        }else{
            binding.ivIndicate.visibility = View.GONE
            binding.ivIndicateTwo.visibility = View.VISIBLE
        }
    }

    /**
     * Handles statuses 0 (offline), 1 (online) and 3 (sleep) by updating device.status, the badge
     * and the GPS icon. Other values change none of these, but updateLiveBg still runs for any
     * status.
     */
    fun onlineStateUI(status: Int) {
        when (status) {
            0 -> {
                LogHelper.d("it.status == 1 ***")
                device?.status = 0
                binding.btnDevStatus.apply {
                    text = getString(R.string.dev_switch_offline)
                    setBgColor(getColor(R.color.four_black_ccc))
                }
                binding.ivGps.visibility = View.GONE
            }

            1 -> {
                LogHelper.d("it.status == 1")
                device?.status = 1
                binding.btnDevStatus.apply {
                    text = getString(R.string.dev_switch_online)
                    setBgColor(getColor(R.color.four_main_green))
                }
                binding.ivGps.visibility = View.VISIBLE
            }

            3 -> {
                LogHelper.d("it.status == 2")
                device?.status = 3
                binding.btnDevStatus.apply {
                    text = getString(R.string.dev_switch_sleep)
                    setBgColor(getColor(R.color.four_app_color_e0ff6100))
                }
                binding.ivGps.visibility = View.GONE
            }
        }
        // Any non-zero status, sleep included, takes the online branch of updateLiveBg.
        updateLiveBg(status)
    }

    private fun openRemotePlay() {
        MainScope().launch(Dispatchers.IO) {
            if (NetworkUtils.isAvailable()) {
                withContext(Dispatchers.Main) {
                    remotePlayNavigation()
                }
            } else {
                toastStr(this@DevHomePageActivity, getString(R.string.no_net_tip))
            }
        }

    }

    /**
     * Status 0 shows the offline popup. Status 3 shows the sleep popup and also starts awakenDev.
     * Any other status shows the popup with an empty title and text.
     */
    private fun showRemoteTips(statues: Int) {
        var content = ""
        var contentTitle = ""
        when (statues) {
            0 -> {
                contentTitle = resources.getString(R.string.dev_offline_title)
                content = resources.getString(R.string.dev_offline_tips)
            }

            3 -> {
                contentTitle = resources.getString(R.string.dialog_title)
                content = resources.getString(R.string.dev_sleep_tips)
                awakenDev()
            }
        }
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                MeKnowPopup(
                    this,
                    contentTitle,
                    content,
                    2
                )
                {

                }
            ).show()
    }

    /**
     * Opens the car finder only when location services are on and permission is granted, passing
     * the current device and the whole list as JSON. Otherwise a popup guides the user to settings
     * or to the permission screen.
     */
    fun checkLocationPermission() {
        val context: Context = this
        // 查询GPS是否打开
        if (LocationUtils.getInstance(context).isLocationEnabled()) {
            // 检查定位权限
            if (LocationUtils.getInstance(context).isLocationPermissionGranted()) {
                val bundle = Bundle()
                bundle.putString("dev_info", Gson().toJson(device))
                bundle.putString("dev_list", Gson().toJson(dataList))
                val intent = Intent(context, OneTouchCarFinder::class.java)
                intent.putExtras(bundle)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } else {
                showNotLocationPermission()
            }
        } else {
            showNotOpenLocation()
        }
    }

    private fun showNotOpenLocation() {
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                AlertPopupView(
                    this,
                    getString(R.string.please_open_location),
                    getString(R.string.one_click_car_search_need_location_services),
                    getString(R.string.dialog_cancel),
                    getString(R.string.go)
                ) {
                    // 引导用户前往设置页面手动打开定位服务
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)

                }
            )
            .show()
    }

    private fun showNotLocationPermission() {
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                AlertPopupView(
                    this,
                    getString(R.string.please_open_location_permission),
                    getString(R.string.one_click_car_search_need_permission),
                    getString(R.string.dialog_cancel),
                    getString(R.string.go)
                ) {
                    // 请求位置权限
                    XXPermissions.startPermissionActivity(
                        this,
                        listOf(Permission.ACCESS_FINE_LOCATION)
                    )
                }
            )
            .show()
    }

    /**
     * Counts reverse geocode failures as detected in the location observer. It is never reset in
     * this class, so after 4 failures every device shows raw coordinates.
     */
    private var mReverseGeocodeCount = 0
    private var mReverseErrorMaxCount = 4
    /**
     * Starts as true and is overwritten from requireOfficialSimCard == 1 in initView. Device
     * switches do not update it.
     */
    private var mIsCardBinding = true

    fun justPrompt(tip: String) {
        XPopup.Builder(this).dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                TipPopupWithoutCancel(
                    this,
                    getString(R.string.dialog_title),
                    tip
                ) {}
            ).show()
    }

    /**
     * mFunctionKey, mFunctionName and mFunctionIcon are parallel lists: entry i of each describes
     * one shortcut, so all three must keep the same order and length.
     */
    private val mFunctionKey = listOf<String>(
        "playBack", "remoteCapture", "track", "notifyCenter", "fence",
        "findCar", "traffic", "device"
    )
    private val mFunctionName = listOf<Int>(
        R.string.dev_page_item6, R.string.hp_remote_capture,
        R.string.dev_page_item1, R.string.dev_item_msg_center, R.string.electronic_fence,
        R.string.one_click_car_search, R.string.dev_page_item4, R.string.dev_page_item5
    )
    private val mFunctionIcon = listOf<Int>(
        R.mipmap.tab_icon_remote_play,
        R.mipmap.tab_icon_remote_snapshot,
        R.mipmap.tab_icon_1,
        R.mipmap.tab_icon_msg_center,
        R.mipmap.ic_virtual_fence,
        R.mipmap.ic_one_touch_car_finder,
        R.mipmap.tab_icon_4,
        R.mipmap.tab_icon_5
    )

    /**
     * Rebuilds the shortcut pager for the current flags, then reloads the stored last frame for
     * mCurDevSn.
     */
    private fun updateFunction() {
        initFunctionPager()
        updateLastLiveFrame()
    }

    private fun initFunctionPager() {
        val functionList = ArrayList<FunctionEntity>()
        // Each entry keeps its original index i, so positions in the full key list survive the
        // removals below.
        for (i in mFunctionKey.indices) {
            functionList.add(
                FunctionEntity(
                    mFunctionKey[i],
                    i,
                    mFunctionName[i],
                    mFunctionIcon[i]
                )
            )
        }

        // Removals go from the highest index to the lowest: traffic (6), fence (4), playBack (0).
        // Removing playBack first would shift the others and remove the wrong entries.
        if (!mIsECar && !mIsDXCar) {
            functionList.removeAt(mFunctionKey.indexOf("traffic"))
        }

        if (!CommonController.mIsHaveFence) {
            functionList.removeAt(mFunctionKey.indexOf("fence"))
        }

        if (!mCanRemotePlay) {
            functionList.removeAt(mFunctionKey.indexOf("playBack"))
        }

        // The list holds at most eight entries, so with these keys the indicator container is
        // hidden; it would show only with nine or more.
        if (functionList.size < 9) {
            binding.rllIndicateContainer.visibility = View.INVISIBLE
        } else {
            binding.rllIndicateContainer.visibility = View.VISIBLE
        }
        val viewPager = findViewById<ViewPager2>(R.id.vp_function)
        viewPager.adapter = DevFunctionPagerAdapter(
            this,
            functionList,
            { position, key -> intoFunction(position, key) },
            {
                Log.i(TAG, "readView:${it}")
                // The adapter hands back the read indicator view, which later event and capture
                // observers toggle.
                mIvReadView = it
            }
        )
        // 监听 ViewPager 页面滑动事件
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setMargin(position)
            }
        })
        binding.bottomSheetLayout.carImageView = binding.ivClickLocation
        binding.bottomSheetLayout.setOnProgressListener(FunctionPagerVisibility(viewPager,this)::invoke)
    }

    /**
     * Looks up the saved last frame for the current serial. mIsHaveLastLive records whether it
     * exists, for updateLiveBg, and a placeholder is shown when it is missing. Both images use a
     * 10-pixel corner radius.
     */
    private fun updateLastLiveFrame() {
        Log.i(TAG, "deviceSn:${mCurDevSn}")
        val exists = getLastBitmapFromPrivateStorage(this, mCurDevSn)
        if (exists == null) {
            mIsHaveLastLive = false
            Log.i(TAG, "不存在")
            Glide.with(this)
                .load(R.mipmap.offline_default_bg)
                .transform(RoundedCorners(10))
                .into(binding.ivLastLive)
        } else {
            mIsHaveLastLive = true
            Log.i(TAG, "存在")
            Glide.with(this)
                .load(exists)
                .transform(RoundedCorners(10))
                .into(binding.ivLastLive)
        }
    }

    /**
     * Offline: the small icon and dim overlay appear only when a saved frame exists. Any other
     * status: the overlay is hidden, both live icons show, and the online placeholder replaces the
     * image only when no frame was saved.
     */
    private fun updateLiveBg(status: Int) {
        if (status == 0) {
            if(!mIsHaveLastLive){
                binding.ivLiveIconSmall.visibility = View.GONE
                binding.ivLiveIconState.visibility = View.GONE
                binding.viewLastLiveBg.visibility = View.GONE
            }else{
                binding.ivLiveIconSmall.visibility = View.VISIBLE
                binding.ivLiveIconState.visibility = View.GONE
                binding.viewLastLiveBg.visibility = View.VISIBLE
            }
            binding.ivLiveIconSmall.setImageResource(R.mipmap.offline_last_frame_one)
        } else {
            binding.viewLastLiveBg.visibility = View.GONE
            binding.ivLiveIconSmall.visibility = View.VISIBLE
            binding.ivLiveIconState.visibility = View.VISIBLE
            if (!mIsHaveLastLive) {
                Glide.with(this)
                    .load(R.mipmap.online_no_last_live)
                    .into(binding.ivLastLive)
            }
            binding.ivLiveIconSmall.setImageResource(R.mipmap.live_play_icon)
            Glide.with(this)
                .load(R.mipmap.live_play_state_icon)
                .into(binding.ivLiveIconState)
        }
    }

    private var mIvReadView: ImageView? = null

    /**
     * Dispatches a pager tap by key; unknown keys do nothing. Most targets first check the network
     * on an IO coroutine and toast no_net_tip when it is down.
     */
    private fun intoFunction(position: Int, key: String) {
        when (key) {
            "playBack" -> intoRemotePlay()
            "fence" -> intoFence()
            "findCar" -> intoFindCar()
            "alert" -> intoAlert()
            "track" -> intoTrack()
            "capture" -> captureRecord()
            "remoteCapture" -> intoCapture()
            "device" -> intoDevice()
            "notifyCenter" -> initMsgCenter()
            "traffic" -> intoTraffic()
        }
    }

    /**
     * Shows the invalid-SIM icon and a non-dismissable popup. tipType 0 uses the first tip text
     * and any other value uses the second.
     */
    private fun showNoECarTips(tipType: Int) {
        binding.ivSimInvalid.visibility = View.VISIBLE
        val tipTitle = resources.getString(R.string.invalid_sim_title)
        val tip = if (tipType == 0) resources.getString(R.string.dev_sim_invalid_tips) else
            resources.getString(R.string.dev_sim_invalid_tips_two)
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                MeKnowPopup(
                    this,
                    tipTitle,
                    tip,
                    2,
                    true
                )
                {

                }
            ).show()
    }

    /**
     * Cleared when a capture acknowledgement or timeout arrives. The code observer uses it to
     * decide whether code 3104 and timeouts concern a capture.
     */
    var mIsCaptureRequest = false
    private var loadingCapturePopup: LoadingPopup? = null
    private fun intoCapture() {
        MainScope().launch(Dispatchers.IO) {
            if (NetworkUtils.isAvailable()) {
                withContext(Dispatchers.Main) {
                    com.jalnenor.fourth.activity.intoCapture(this@DevHomePageActivity)
                }
            } else {
                toastStr(this@DevHomePageActivity, getString(R.string.no_net_tip))
            }
        }
    }

    /**
     * Auto-hide job for the capture result panel. It is cancelled when a new capture
     * acknowledgement arrives while the panel is visible.
     */
    private var mCaptureJob: Job? = null
    private var mCaptureResult: EventEntity? = null

    private fun captureRecord() {
        MainScope().launch(Dispatchers.IO) {
            if (NetworkUtils.isAvailable()) {
                withContext(Dispatchers.Main) {
                    com.jalnenor.fourth.activity.captureRecord(this@DevHomePageActivity)
                }
            } else {
                toastStr(this@DevHomePageActivity, getString(R.string.no_net_tip))
            }
        }
    }

    private fun intoAlert() {
        MainScope().launch(Dispatchers.IO) {
            if (NetworkUtils.isAvailable()) {
                withContext(Dispatchers.Main) {
                    com.jalnenor.fourth.activity.intoAlert(this@DevHomePageActivity)
                }
            } else {
                toastStr(this@DevHomePageActivity, getString(R.string.no_net_tip))
            }
        }
    }

    private fun intoTrack() {
        MainScope().launch(Dispatchers.IO) {
            if (NetworkUtils.isAvailable()) {
                withContext(Dispatchers.Main) {
                    com.jalnenor.fourth.activity.intoTrack(this@DevHomePageActivity)
                }
            } else {
                toastStr(this@DevHomePageActivity, getString(R.string.no_net_tip))
            }
        }
    }

    private fun intoRemotePlay() {
        // Only status 1 (online) opens remote playback; other statuses go to showRemoteTips.
        // device and its status must be non-null here.
        if (device?.status == 1) {
            openRemotePlay()
        } else {
            showRemoteTips(device?.status!!)
        }
    }

    private fun intoFence() {
        MainScope().launch(Dispatchers.IO) {
            if (NetworkUtils.isAvailable()) {
                withContext(Dispatchers.Main) {
                    com.jalnenor.fourth.activity.intoFence(this@DevHomePageActivity)
                }
            } else {
                toastStr(this@DevHomePageActivity, getString(R.string.no_net_tip))
            }
        }
    }

    private fun intoFindCar() {
        MainScope().launch(Dispatchers.IO) {
            if (NetworkUtils.isAvailable()) {
                // The car finder needs at least one received location; without one a toast is
                // shown and navigation stops.
                if (!isCarLocation) {
                    toastStr(
                        this@DevHomePageActivity,
                        getString(R.string.no_device_location)
                    )
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    com.jalnenor.fourth.activity.intoFindCar(this@DevHomePageActivity)
                }
            } else {
                toastStr(this@DevHomePageActivity, getString(R.string.no_net_tip))
            }
        }
    }

    private fun intoTraffic() {
        // Kotlin groups this as ((!mIsECar && !mIsDXCar) && mIsCardBinding) || mIsNoECarByReq.
        // Example: an E_CAL card flagged by the server still shows the tip; a non-E_CAL,
        // non-DX_CAL device that does not require the card proceeds.
        if ((!mIsECar && !mIsDXCar) && mIsCardBinding || mIsNoECarByReq) {
            showNoECarTips(1)
            return
        }

        MainScope().launch(Dispatchers.IO) {
            if (NetworkUtils.isAvailable()) {

                withContext(Dispatchers.Main) {
                    startFlowFromDevice()
                }
            } else {
                toastStr(this@DevHomePageActivity, getString(R.string.no_net_tip))
            }
        }
    }

    /**
     * The device settings screen receives the current device as JSON, with isSingle set to false.
     */
    private fun intoDevice() {
        MainScope().launch(Dispatchers.IO) {
            if (NetworkUtils.isAvailable()) {
                val context: Context = this@DevHomePageActivity
                val bundle = Bundle()
                bundle.putString("dev_info", Gson().toJson(device))
                bundle.putBoolean("isSingle", false)
                val intent = Intent(context, DevInfoActivity::class.java)
                intent.putExtras(bundle)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } else {
                toastStr(this@DevHomePageActivity, getString(R.string.no_net_tip))
            }
        }
    }

    private fun initMsgCenter() {
        MainScope().launch(Dispatchers.IO) {
            if (NetworkUtils.isAvailable()) {
                val context: Context = this@DevHomePageActivity
                val bundle = Bundle()
                // The serial is added only when present; without it the notification center opens
                // with no "device_sn" extra.
                device?.deviceSn?.let {
                    bundle.putString("device_sn", it)
                }
                val intent = Intent(context, NotificationCenterActivity::class.java)
                intent.putExtras(bundle)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } else {
                toastStr(this@DevHomePageActivity, getString(R.string.no_net_tip))
            }
        }
    }

    /**
     * Shows the wake-up spinner (type 2) and calls the wake-up API with the current IMEI. Code 200
     * keeps the spinner for 2 more seconds. A null result, any other code or a thrown exception
     * switches to the failure state (type 3), which hides itself after 2 s.
     */
    fun awakenDev() {
        showCaptureLoading(2)
        lifecycleScope.launch {
            val result = try {
                fourthApiService.deviceWakeup(mCurDevImei)
            } catch (e: CancellationException) {
                // Rethrowing keeps lifecycle cancellation working. The generic catch below would
                // otherwise swallow it and go on to show the failure overlay.
                throw e
            } catch (e: Exception) {
                null
            }
            if (result?.code == 200) {
                delay(2000)
                cancelCaptureLoading()
            } else {
                cancelCaptureLoading()
                showCaptureLoading(3)
            }
        }
    }
}
