/*
 * Shows one recorded track of a device on a map and replays it, with a seek bar, a speed choice
 * and a panel that follows the current point. initIntent parses the device and track JSON extras,
 * fills the summary panel and looks up the start and end addresses off the main thread. onCreate
 * builds the MapImap wrapper and registers its playback callback, which moves the seek bar and
 * calls updateUiByEntity. initData requests the track points, and the trackInfo observer filters
 * them, hands them to the map and draws the path. The flags mIsPlaying, mIsPause, mIsPlayEnd and
 * isReplay hold the play state and are set by playingManage, playGps, pause, end and the lifecycle
 * callbacks.
 */
package com.jalnenor.fourth.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.LatLng
import com.jalnenor.calendar.CalendarListener
import com.jalnenor.commen_tools.dateutil.DateUtil
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.DomainListPopup
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.impl.DeleteConfirmPopupView
import com.jalnenor.fourth.DataUtil
import com.jalnenor.fourth.GpsEntity
import com.jalnenor.fourth.MapImap
import com.jalnenor.fourth.R
import com.jalnenor.fourth.convertTimestampToDateString
import com.jalnenor.fourth.databinding.ActivityTrackDetailsBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.TrackEntity
import com.jalnenor.fourth.entity.TrackItemEntity
import com.jalnenor.fourth.model.TrackDetailsModel
import com.jalnenor.fourth.reverseGeocode
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackDetailsActivity :
    BaseMVActivity<ActivityTrackDetailsBinding, TrackDetailsModel>(),CalendarListener {

    private val TAG = "bieji"
    /**
     * Points left after filtering in the trackInfo observer; while it is empty, playingManage only
     * shows the no-data toast.
     */
    private var mTrackEntity: MutableList<TrackEntity> = mutableListOf()
    lateinit var device: DeviceListItemEntity
    /**
     * Set by end() so the next press of the play button resets the seek bar and redraws the path
     * before playing again.
     */
    private var isReplay: Boolean = false

    /**
     * Used as a modulus in updateUiByEntity: with 5, playback indexes 5, 10, 15 and so on trigger
     * a reverse geocode.
     */
    private var mMoveThreshold: Int =  5 // 每隔多少个点解析一次当前地址

    /**
     * LatLng copies of mTrackEntity in the same order; updateUiByEntity indexes it with gpsIndex.
     */
    private val mReverseEntity : MutableList<LatLng> = mutableListOf()
    /**
     * Each emission of calendarSpotsRes appends the dates that are flagged true.
     */
    private val mCalendarList = ArrayList<Calendar>()
    /**
     * Newest timestamp among flagged dates; 0 means no date has been seen yet.
     */
    var lastDate = 0L
    var lastDateStr = ""
    private var mDeviceSn = ""
    private var mTrackId = 0
    private var mTrackPanelOpen = true // 轨迹面板是否显示
    private var mDeleteTrackPopup: DeleteConfirmPopupView?= null
    /**
     * mSpeedList, mSpeedInt and mSpeedIndex work as parallel lists: the index picks both the label
     * and the factor, and 1 is the 1.0x default.
     */
    private val mSpeedList = mutableListOf("2.0x","1.0x","0.5x")
    private val mSpeedInt = mutableListOf(2f,1f,0.5f)
    private var mSpeedIndex = 1
    private var mMapInterface : MapImap ?= null
    private var mTrackInfo : TrackItemEntity?= null
    /**
     * The summary values from mTrackStartAddress to mTrackSpeed are filled in initIntent;
     * updateUiByEntity shows them again when playback is at the start or has ended.
     */
    private var mTrackStartAddress : String?= null
    private var mTrackEndAddress : String?= null
    private var mTrackStartTime : String?= null
    private var mTrackEndTime : String?= null
    private var mTrackMileage = 0.0
    private var mTrackSpeed : String?= null
    /**
     * Derived from shareStatus == 0 in initIntent; only then does initView add the delete icon.
     */
    private var mIsOwnDev = true // 共享的设备没有一些功能
    private var mIsPlaying = false
    private var mIsPause = false
    private var mIsPlayEnd = false
    private var mShowEmptyByUpgrade = false // 正在升级

    /**
     * Shows a DevDetailPopup through XPopup, with default builder settings.
     */
    fun showPop(){
        XPopup.Builder(this)
            .asCustom(DevDetailPopup(this))
            .show()
    }


    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        getPageHead().setTitleText(getString(R.string.track_desc_title))
        // Must run before the mIsOwnDev check below, because it sets that flag from the parsed
        // device.
        initIntent()
        if (mIsOwnDev) {
            getPageHead().setRightIconResource(R.mipmap.delete_plus)
                .setOnClickListener {
                    deleteTrack()
                }
        }

        viewModel.trackInfo.observe(this@TrackDetailsActivity, Observer{ it ->
            run {
                // An empty list only shows a toast; the points, path and seek bar from earlier
                // stay as they were.
                if(it.isEmpty()){
                    toastStr(
                        this@TrackDetailsActivity,
                        resources.getString(R.string.have_no_data)
                    )
                    return@Observer
                }

                Log.i(TAG, "trackData = $it")
                // Keeps points whose positioningState is 1, then drops points at exactly 0.0, 0.0.
                mTrackEntity = it.filter { it.positioningState == 1 }.toMutableList()
                mTrackEntity.removeIf {
                    it.longitude == 0.0 && it.latitude == 0.0
                }
                Log.i("bieji", "经纬度的原始数据大小:${mTrackEntity.size} 控制进度的阀值:${mMoveThreshold}")
                // Sampling step passed to the map: for more than 1500 filtered points it is the
                // received list's size divided by 1500 with integer division (4000 gives 2);
                // otherwise it is 1.
                var dividend = 0
                if(mTrackEntity.size> 1500){
                    dividend = it.size / 1500
                }else{
                    dividend = 1
                }
                mReverseEntity.clear()
                LogHelper.e("dividend = ${dividend}");
                // The callback gets the seek bar length and the last point. It resets the panel to
                // the summary values and sets seek bar max, which the play button check relies on.
                mMapInterface?.initTrackData(mTrackMileage,dividend,mTrackEntity){
                    size,last ->
                        updateUiByEntity(0,0,last)
                        Log.i("bieji","seekBar max:${size}")
                        binding.seekBar.max = size
                }

                // Rebuilt from scratch after the clear above, so gpsIndex stays aligned with the
                // current points.
                for (entity in mTrackEntity) {
                    mReverseEntity.add(LatLng(entity.latitude,entity.longitude))
                }
                // This catches the case where every point was filtered out; by now initTrackData
                // has already been called with the empty list.
                if (mTrackEntity.size == 0){
                    toastStr(
                        this@TrackDetailsActivity,
                        resources.getString(R.string.have_no_data)
                    )
                    return@Observer
                }
                Log.i(TAG, "地理位置 过滤后的大小:${mTrackEntity.size}")
                // A freshly loaded track plays without the reset and redraw step in playingManage.
                isReplay = false
                drawGps()
            }
        })


    }

    override fun initViewObservable() {
        // Only code 6500 is handled: it sets mShowEmptyByUpgrade and shows the track_service_close
        // toast. Other codes are ignored here.
        viewModel.uiChangeLiveData.codeEvent.observe(this, Observer {
            if(it == 6500){
                mShowEmptyByUpgrade = true
                showEmptyTips()
            }
        })
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built after super.onCreate so that binding.rlTrackMapParent can be passed in; initMap
        // also receives the saved state and the fragment manager.
        mMapInterface = MapImap(this,binding.rlTrackMapParent)
        mMapInterface?.initMap(savedInstanceState,supportFragmentManager)
        // Playback callback: at the end it marks mIsPlayEnd, runs end() and restores the summary
        // panel. Otherwise it moves the seek bar to pro and updates the panel for that point.
        mMapInterface?.drawTrackPath { isEnd,pro, seekBarPro,entity ->
            if(isEnd){
                mIsPlayEnd = true
                end()
                updateUiByEntity(0,0, entity)
            }else{
                binding.seekBar.setProgress(pro)
                updateUiByEntity(pro,seekBarPro, entity)
            }
        }


        // 监听将要展示的日期
        viewModel.calendarSpotsRes.observe(this, Observer {
            run {
                LogHelper.e("calendarSpotsRes = $it")
                //列出来的日期处于后端是已有数据，装点符 true-为有数据
                for (entry in it.entries.iterator()) {
                    if (entry.value) {
                        //将后端要展示的日期 装进mCalendarList
                        val v = entry.key.split("-")
                        val calendar = Calendar()
                        calendar.year = v[0].toInt()
                        calendar.month = v[1].toInt()
                        calendar.day = v[2].toInt()


                        // 找出最大的时间赋值给日历，为了拿到最近有数据的地方
                        mCalendarList.add(calendar)
                        // Keeps the largest timeInMillis, so the request below asks for the newest
                        // day that has data.
                        if(lastDate == 0L){
                            lastDate = calendar.timeInMillis
                        }else{
                            if(lastDate < calendar.timeInMillis){
                                lastDate = calendar.timeInMillis
                            }
                        }
                    }
                }

                LogHelper.e("lastDate = ${lastDate}")
                Log.i(TAG,lastDate.toString())
                // If no entry is true, lastDate keeps its earlier value (0 on the first emission)
                // and the request is still sent.
                lastDateStr = convertTimestampToDateString(lastDate)

                LogHelper.e("getEventListxxx ")

                // deviceSn must be non-null here, or the !! throws.
                viewModel.getDayTrack(device.deviceSn!!,lastDateStr)
            }
        })

        // 删除结果
        viewModel.deleteTrackResult.observe(this, Observer {
            // Any emission counts as success: the caller gets RESULT_OK with success=true and the
            // screen closes.
            val data = Intent()
            data.putExtra("success", true)
            setResult(RESULT_OK, data)
            finish()
        })
    }

    override fun initData() {
        super.initData()
        // Depends on initIntent having set mDeviceSn and mTrackId; the points arrive through the
        // trackInfo observer.
        viewModel.getTrackInfo(mDeviceSn,mTrackId)
    }


    override fun getValue(calendar: Calendar?) {
        LogHelper.e("calendar = ${calendar}")
        // Expects a non-null date. The current points are cleared and playback is stopped before
        // the chosen day's track is requested.
        var ms = calendar!!.timeInMillis
        lastDateStr = convertTimestampToDateString(ms)
        dataClear()
        viewModel.getDayTrack(device.deviceSn!!,lastDateStr)
    }

    override fun setListener() {
        super.setListener()
        binding.trackPlayer.setOnClickListener {
            Log.i(TAG, "progress:${binding.seekBar.progress}")
            Log.i(TAG, "max:${binding.seekBar.max}")

            // 如果误差0-2，但是没有播放完毕
            if(binding.seekBar.progress == binding.seekBar.max-2){
                mMapInterface?.trackSeek(0,false)
            }
            playingManage()

        }

        binding.ivTrackPanel.setOnClickListener {
            updatePanelState()
        }
        binding.clTrackPanelOpen.setOnClickListener {
            updatePanelState()
        }
        binding.tvMultiple.setOnClickListener {
            // 倍速切换
            showPlaySpeedTips()
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                p0: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            // pauseTrackBySeek leaves mIsPlaying true, so onStopTrackingTouch can resume playback
            // from the new position.
            override fun onStartTrackingTouch(p0: SeekBar?) {
                Log.i(TAG, "onStartTrackingTouch process:${p0?.progress}")

                if(mIsPlaying){
                    mMapInterface?.pauseTrackBySeek()
                }

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                Log.i(TAG, "StopTrack process:${p0?.progress}")

                // Seeks to the released position; the second argument resumes playback only if it
                // was playing before the drag.
                mMapInterface?.trackSeek(p0?.progress!!,mIsPlaying)

            }

        })
    }

    private fun initIntent(){
        val device = intent.getStringExtra("dev_info")
        val trackInfo = intent.getStringExtra("track_info")

        LogHelper.e("devInfo = $device")
        // Parsed with Gson. If track_info is absent, mTrackId falls back to 0 and the summary
        // panel is left unset.
        this.device = Gson().fromJson(device,DeviceListItemEntity::class.java)
        mTrackInfo = Gson().fromJson(trackInfo,TrackItemEntity::class.java)

        mDeviceSn = this.device.deviceSn.toString()
        mIsOwnDev = (this.device.shareStatus == 0)
        mTrackId = mTrackInfo?.id ?: 0

        mTrackInfo?.let {
            mTrackStartTime = DateUtil.formatTimeRangeHour(it.startTime)
            mTrackEndTime = DateUtil.formatTimeRangeHour(it.endTime)
            binding.tvStartTime.text = mTrackStartTime
            binding.tvEndTime.text = mTrackEndTime
            binding.tvTrackDate.text = DateUtil.formatTimeRangeDay(it.startTime)
            // reverseGeocode returns an address and also delivers one through its callback. The
            // callbacks update the views on Main, and the block below writes the returned values
            // after both calls, so whichever write runs last is what stays on screen.
            lifecycleScope.launch(Dispatchers.IO) {
                mTrackStartAddress = reverseGeocode(this@TrackDetailsActivity, it.startLatitude, it.startLongitude) { _,result ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            mTrackStartAddress = result
                            binding.tvStartAddress.text = mTrackStartAddress
                            binding.tvCurrentAddr.text = mTrackStartAddress
                        }

                    }

                mTrackEndAddress = reverseGeocode(this@TrackDetailsActivity, it.endLatitude, it.endLongitude) { _,result ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            mTrackEndAddress = result
                            binding.tvEndAddress.text = mTrackEndAddress
                        }
                    }


                withContext(Dispatchers.Main) {
                    binding.tvStartAddress.text = mTrackStartAddress
                    binding.tvEndAddress.text = mTrackEndAddress
                    binding.tvCurrentAddr.text = mTrackStartAddress
                }
            }


            // These are shown at once; the current-point fields start from the summary until
            // playback moves.
            binding.tvRoute.text = "${it.mileage} km"
            mTrackMileage = it.mileage.toDouble()
            binding.tvDuration.text = DateUtil.convertSecondsToTimeFormat(it.travelDuration,"h","min")
            mTrackSpeed = "${it.avgSpeed}km/h"
            binding.tvAvgSpeed.text =mTrackSpeed
            binding.tvCurrentDuration.text = mTrackStartTime
            binding.tvCurrentSpeed.text = mTrackSpeed
        }

    }

    override fun onResume() {
        super.onResume()
        // Only clears the pause flag; playback does not restart until the play button is pressed.
        mIsPause = false
        mMapInterface?.mapLifecycle("onResume")
    }

    override fun onPause() {
        super.onPause()
        // Every time the screen leaves the foreground, playback stops and mIsPause is set.
        pause()

        mMapInterface?.mapLifecycle("onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapInterface?.destroyMap()
    }

    /*=====================================以下为模仿高德地图的轨迹回放===========================*/

    /**
     * 画轨迹
     */
    private fun drawGps() {
        mMapInterface?.drawPath()
    }

    /**
     * 轨迹播放结束
     */
    private fun end() {
        // isReplay true together with mIsPause false is the condition playingManage uses to reset
        // and redraw before the next play.
        isReplay = true
        stopStatus()
        mIsPause = false
        binding.seekBar.setProgress(0)
        toastStr(this, getString(R.string.play_complete))
    }



    /**
     * Only the flag and the icon change; the map's playback is stopped by the callers.
     */
    private fun stopStatus() {
        mIsPlaying = false
        binding.trackPlayer.setImageResource(R.mipmap.track_play_icon)
    }

    /**
     * 暂停
     */
    private fun pause() {
        mMapInterface?.pauseTrack(false)
        stopStatus()
        mIsPause = true
    }


    /**
     * Example: after end(), isReplay is true and both flags are false, so a press resets the seek
     * bar, redraws the path and plays. A press while playing pauses; a press while paused resumes
     * without a redraw.
     */
    private fun playingManage() {
        if(mTrackEntity.size <= 0){
            noDataToast()
            return
        }
        if (isReplay && !mIsPlaying && !mIsPause) {
            binding.seekBar.setProgress(0)
            drawGps()
            isReplay = false
        }
        if (!mIsPlaying) {
            playGps()
        } else {
            pause()
        }
    }
    private fun noDataToast() {
        // Called only when there are no points; it stops any map playback before the toast.
        mMapInterface?.pauseTrack()
        toastStr(this, getString(R.string.do_not_have_track_data))
    }

    /**
     * 轨迹播放
     */
    private fun playGps() {
        binding.trackPlayer.setImageResource(R.mipmap.pause_icon)
        mMapInterface?.playTrack()
        // The flags change after playTrack, so the map is already playing when mIsPlaying turns
        // true.
        mIsPlaying = true
        mIsPause = false
        mIsPlayEnd = false
    }

    /**
     * Resets the panel and playback and empties mTrackEntity; mReverseEntity and the drawn path
     * are left until new data arrives.
     */
    private fun dataClear(){
        binding.tvCurrentSpeed.text = "--"
        binding.tvStartTime.text = "--"
        binding.tvEndTime.text = "--"
        mMapInterface?.pauseTrack()
        stopStatus()
        binding.seekBar.setProgress(0)

        mTrackEntity.clear()

    }

    private fun updatePanelState() {
        // Exactly one of the full panel and the collapsed bar is visible at any time.
        mTrackPanelOpen = !mTrackPanelOpen
        if (mTrackPanelOpen) {
            binding.clTrackPanel.visibility = View.VISIBLE
            binding.clTrackPanelOpen.visibility = View.GONE
        } else {
            binding.clTrackPanel.visibility = View.GONE
            binding.clTrackPanelOpen.visibility = View.VISIBLE
        }
    }
    /*====================删除轨迹start============================*/
    private fun deleteTrack(){
        showDeleteTips()
    }

    private fun showDeleteTips() {
        // 删除轨迹
        if (mDeleteTrackPopup == null
            || !mDeleteTrackPopup!!.isShow
        ) { // 未展示或者不存在
            mDeleteTrackPopup = DeleteConfirmPopupView(this)
            mDeleteTrackPopup!!.setTitleContent(
                this.resources.getString(R.string.track_delete_title),
                this.resources.getString(R.string.track_delete_title_tips)
            )
            // On confirm, sends a one-element id list with the current track; deleteTrackResult
            // then closes the screen.
            mDeleteTrackPopup!!.setListener {
                var ids = ArrayList<Int>()
               ids.add(mTrackId)
                viewModel.deleteTrack(mDeviceSn,ids)
            }
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(mDeleteTrackPopup)
                .show()
        }
    }
    /*====================删除轨迹end=============================*/

    // 播放速度
    private fun showPlaySpeedTips() {
        Log.i(TAG, "mSpeedIndex:${mSpeedIndex}")

        // The chosen position indexes both parallel lists: position 0 sets speed 2f and the label
        // "2.0x".
        XPopup.Builder(this)
            .enableDrag(true)
            .asCustom(
                DomainListPopup(
                    this,
                    getString(R.string.track_selection_speed),
                    mSpeedList,
                    mSpeedIndex,
                    false
                ) { position ->
                    mSpeedIndex = position
                    Log.i(TAG, "mSpeedIndex select:${mSpeedIndex}")
                    mMapInterface?.setPlaySpeed(mSpeedInt[mSpeedIndex])
                    binding.tvMultiple.setText(mSpeedList[mSpeedIndex])
                }
            )
            .show()
    }


    /**
     * index 0 with gpsIndex 0, or a finished playback, shows the summary values. Otherwise speed
     * and time come from curEntity, and the address is looked up at every mMoveThreshold-th index,
     * or at any index while not playing (for example after a seek while paused).
     */
    fun updateUiByEntity(index :Int,gpsIndex : Int,curEntity:GpsEntity){
        // 播放结束在展示之前的数据
        if((index == 0 && gpsIndex == 0) || mIsPlayEnd){
            binding.tvCurrentAddr.text = mTrackStartAddress
            binding.tvCurrentDuration.text = mTrackStartTime
            binding.tvCurrentSpeed.text = mTrackSpeed
        }else{
            val speed = curEntity.speed
            val date = curEntity.date
            binding.tvCurrentSpeed.text = "${DataUtil.fomant(speed.toDouble())}km/h"
            binding.tvCurrentDuration.text =
                DateUtil.formatTimeRangeHMS(date!!)
            if (index % mMoveThreshold == 0) {
                // Uses the stored LatLng when gpsIndex is inside mReverseEntity, and otherwise the
                // coordinates of curEntity.
                if(gpsIndex <= mReverseEntity.size - 1){
                    lifecycleScope.launch(Dispatchers.IO) {
                        var ss =  reverseGeocode(this@TrackDetailsActivity,
                            mReverseEntity[gpsIndex].latitude, mReverseEntity[gpsIndex].longitude) { _,result  ->
                                lifecycleScope.launch(Dispatchers.Main) {
                                    binding.tvCurrentAddr.text = result
                        }
                    }
                        withContext(Dispatchers.Main) {
                            // An empty or null result keeps the previous address on screen; the
                            // callback path may still overwrite it.
                            if(!ss.isNullOrEmpty()){
                                binding.tvCurrentAddr.text = ss
                            }
                        }
                    }

                }else{
                    lifecycleScope.launch(Dispatchers.IO) {
                        var ss =  reverseGeocode(this@TrackDetailsActivity,
                            curEntity.latitude, curEntity.longitude) { _,result  ->
                                lifecycleScope.launch(Dispatchers.Main) {
                                    binding.tvCurrentAddr.text = result
                                }
                        }
                        withContext(Dispatchers.Main) {
                            if(!ss.isNullOrEmpty()){
                                binding.tvCurrentAddr.text = ss
                            }
                        }
                }
                }

            } else if (!mIsPlaying) {
                lifecycleScope.launch(Dispatchers.IO) {
                    var ss =  reverseGeocode(this@TrackDetailsActivity,
                        mReverseEntity[gpsIndex].latitude, mReverseEntity[gpsIndex].longitude) { _,result  ->
                            lifecycleScope.launch(Dispatchers.Main) {
                                binding.tvCurrentAddr.text = result
                        }
                    }
                    withContext(Dispatchers.Main) {
                        if(!ss.isNullOrEmpty()){
                            binding.tvCurrentAddr.text = ss
                        }
                    }
                }
            }
        }
    }
    private fun showEmptyTips(){
        // Shows the track_service_close text; it is called when code 6500 arrives.
        toastStr(this@TrackDetailsActivity,resources.getString(R.string.track_service_close))
    }
}
