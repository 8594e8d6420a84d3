/*
 * Plays a live camera stream from a vehicle device and shows the device's map position, address,
 * speed, time and data usage next to it. Setup is a chain: initView reads the device from the
 * intent, configures the player and starts a 5-second polling loop, then calls startLive. The
 * onCreate observers carry it on from startLiveRes to getStreamUrl to urlRes and then initVideo.
 * mLiveSetUp records the furthest step reached, so showSetUpTip can report that step and
 * retryBySetUp can repeat it. The video state listener counts failures in errorTime and restarts
 * the stream through stopLiveRetry and startLive, or gives up with a dialog after more than three.
 * Capture, recording, channel switching, voice intercom and a three-minute watch prompt run
 * alongside.
 */
package com.jalnenor.fourth.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_xpopup.CameraListPopup
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithCustomBtn
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.LoadingPopup
import com.jalnenor.fourth.MapImap
import com.jalnenor.fourth.R
import com.jalnenor.fourth.RtmpRecordUtils
import com.jalnenor.fourth.databinding.ActivityLiveIndexBinding
import com.jalnenor.fourth.entity.VoiceEntity
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.StopLiveEntity
import com.jalnenor.fourth.entity.getEmptyDeviceListItemEntity
import com.jalnenor.fourth.getFourthApiService
import com.jalnenor.fourth.formatSize
import com.jalnenor.fourth.formatTwoDigits
import com.jalnenor.fourth.formatTimestampWith
import com.jalnenor.fourth.getCurrentByte
import com.jalnenor.fourth.onClick
import com.jalnenor.fourth.saveLastBitmapToPrivateStorage
import com.jalnenor.fourth.sendBroadcastToRefresh
import com.jalnenor.fourth.requestNoCheck
import com.jalnenor.fourth.model.LiveModel
import com.jalnenor.fourth.voice.AudioPermissionUtil
import com.jalnenor.fourth.voice.AudioStreamSenderG711a
import com.jalnenor.indexplayer.videocontroller.StandardVideoControllerPlus
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener
import com.dueeeke.videoplayer.player.IjkPlayer
import com.dueeeke.videoplayer.player.IjkVideoView
import com.dueeeke.videoplayer.player.PlayerConfig
import com.jalnenor.indexplayer.videoplayer.player.PlayerOptionSet
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.showStatusBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialog.v3.WaitDialog
import com.ld.ble_wifi_util.utils.LogHelperx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The binding and LiveModel are reached through getBinding() and viewModel. Every server step of
 * the live session reports back through the LiveData observers registered in onCreate, not through
 * return values.
 */
class LiveFourGActivity : BaseMVActivity<ActivityLiveIndexBinding, LiveModel>() {
    val TAG = "bieji"
    /**
     * Runs checkBufferingTimeout while the player is in STATE_BUFFERING. onPlayStateChanged
     * cancels it on every state change, so it never outlives the buffering phase that started it.
     */
    private var mIsBufferJob: Job? = null
    var controller: StandardVideoControllerPlus? = null
    var time: CountDownTimer? = null
    var videoView: IjkVideoView? = null
    /**
     * Starts true, so the stream opens silent. initVideo applies it after each start through
     * setMutex, and the sound button toggles it only while stateOk is true.
     */
    var isMute = true
    var ijkPlayer: IjkPlayer? = null
    /**
     * One-based channel number, 1 to 4, used by every server call and by the tvFr label.
     * CameraListPopup receives channelNo - 1 and returns a zero-based index, so the conversion
     * happens at both ends.
     */
    var channelNo = 1
    /**
     * The most recent URL delivered by urlRes. checkLive, retryBySetUp step 2 and getLastPhone
     * reuse it after a player rebuild.
     */
    var mLiveUrl = ""
    /**
     * Gates the polling loop. retry sets it false and urlRes sets it true again, so location and
     * flow polling pauses between a restart request and the arrival of a new stream URL.
     */
    var excuteTag = true
    /**
     * Becomes true on STATE_BUFFERED or STATE_PLAYING. It becomes false on buffering, on
     * completeRestart and on a 3/4-channel switch. Mute, capture and record do nothing, or only
     * show a toast, while it is false.
     */
    var stateOk = false
    /**
     * Assigned only in requestCameraPermission's permanent-denial branch. showPermissionPop reads
     * it, and reading a lateinit before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var permissions: List<String>
    lateinit var device: DeviceListItemEntity
    /**
     * Byte counter baseline taken in initView. Displayed usage is always the current counter minus
     * this value.
     */
    var firstByte = 0L
    var lastByte = 0L
    /**
     * Camera labels for CameraListPopup, filled only when the device has 3 or 4 channels. Label i
     * stands for channel i + 1.
     */
    var types = mutableListOf<String>()
    /**
     * Held so stopStream can cancel the request that startStreamWithOkHttp started.
     */
    var call: Call? = null
    private var mFlowJob: Job? = null
    /**
     * Runs checkPreparingTimeout during STATE_PREPARING. STATE_PREPARED and STATE_PLAYING cancel
     * it if it is still active.
     */
    private var mPreparingJob: Job? = null

    private var mMapInterface: MapImap? = null

    var fiveMinJob: Job? = null

    /**
     * Bytes used since firstByte, converted to Int and refreshed every 5 seconds by the polling
     * loop. onStop sends it in the stopLive report and finishVoiceStream sends it in closeChannel.
     */
    var currByte = 0

    /**
     * While non-null, showSetUpTip will not open another dialog. It is cleared by the retry button
     * and by STATE_PLAYING.
     */
    private var mSetupTipPopup: TipPopupWithCustomBtn? = null
    private var mOfflineSleepTipPopup: TipPopupWithoutCancel? = null
    /**
     * Compared exactly, case-sensitively, with device.deviceModel to choose the player option set
     * in initView.
     */
    private var mModelOne = "S17 Pro"

    /**
     * The lazy delegate builds the sender on first use. Because onDestroy calls finishVoiceStream,
     * the sender is built at the latest there, even when intercom was never opened.
     */
    val audioStreamSenderG711a by lazy {
        AudioStreamSenderG711a()
    }

    /**
     * Counts location updates whose address text still holds the latitude, meaning no street
     * address was shown. Once it reaches mReverseErrorMaxCount (4), the lastLocation observer
     * stops calling loadAddress and writes raw coordinates instead.
     */
    private var mReverseGeocodeCount = 0
    private var mReverseErrorMaxCount = 4

    /**
     * 时间戳，用于记录直播开始时间
     */
    var mLiveBeginTime = 0L

    /**
     * Reset to 0 by the checkLive observer and by showSetUpTip's -1 branch.
     */
    var mBufferNum = 0

    /**
     * Set true on STATE_PLAYING and false on STATE_ERROR. saveLastPhone saves a frame only while
     * it is true.
     */
    private var mIsPlayFine = false//当前是否播放正常

    var mIsBuffering = false//当前是否在缓冲中

    /**
     * libijkplayer.so 打包失败不要管它！！！直接重新打包工程再试一次
     */
    override fun initView() {
        super.initView()
        // Resets the stored camIndex to 0 every time this page is built.
        IndexSpUtil.encode("camIndex", 0)


        videoView = getBinding().ijkDevicesLive
        // Taken before any stream starts, so the first flow reading covers only this session's
        // traffic.
        firstByte = getCurrentByte()
        val devInfo = intent.getStringExtra("dev_info")
        // A missing extra or unparsable JSON makes fromJson return null or throw. The !! turns
        // null into an exception, so both cases fall back to getEmptyDeviceListItemEntity.
        device = try {
            Gson().fromJson(devInfo, DeviceListItemEntity::class.java)!!
        } catch (e: Exception) {
            getEmptyDeviceListItemEntity()
        }
        Log.i(TAG, "device = $device")

        /**
         * 处理初始化下语音对讲按钮状态
         */
        getBinding().iv4gVoice.visibility = if (device.voiceSupport != 0) View.VISIBLE else View.GONE

        // The switch button appears only for devices with more than one channel. For two channels
        // the switch handler toggles directly, without a list.
        getBinding().ivLiveSwitch.visibility = if (device.channelCount > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (device.channelCount == 3) {
            types.add(resources.getString(R.string.switch_cam_type1))
            types.add(resources.getString(R.string.switch_cam_type2))
            types.add(resources.getString(R.string.switch_cam_type3))
        } else if (device.channelCount == 4) {
            types.add(resources.getString(R.string.four_switch_cam_type1))
            types.add(resources.getString(R.string.four_switch_cam_type2))
            types.add(resources.getString(R.string.four_switch_cam_type3))
            types.add(resources.getString(R.string.four_switch_cam_type4))
        }
        getPageHead().setTitleText(device.carName)

        val cxt = this

        ijkPlayer = IjkPlayer(cxt)

        // A null or empty model, or any model other than mModelOne, gets FOUR_G_LIVE. Only an
        // exact match with mModelOne gets Gs63mlicon.
        if (device.deviceModel.isNullOrEmpty()) {
            ijkPlayer?.setPlayerOptionSet(PlayerOptionSet.FOUR_G_LIVE)
        } else {
            /**
             * 只有S17 Pro才使用gs63ml的设置，其他的使用公共
             */
            if (device.deviceModel.toString() == mModelOne) {
                Log.i(TAG, "is S17 Pro")
                ijkPlayer?.setPlayerOptionSet(PlayerOptionSet.Gs63mlicon)
            } else {
                ijkPlayer?.setPlayerOptionSet(PlayerOptionSet.FOUR_G_LIVE)
            }
        }

        // Reuses an existing controller, so a second initView call does not replace it.
        if (controller == null) {
            controller = StandardVideoControllerPlus(cxt)
        }
        // Hides the play and refresh buttons whenever the controller reports playing. playError
        // only logs, because recovery is driven by mOnVideoViewStateChangeListener.
        controller?.setPlayStateListener(object : StandardVideoControllerPlus.PlayStateListener {
            override fun playIng() {
                // 播放中，隐藏播放按钮
                controller?.mPlayButton?.visibility = View.GONE
                controller?.mRefreshButton?.visibility = View.GONE
            }

            override fun playError() {
                LogHelper.d("*** playError ***")
            }

            override fun playComplete() {

            }
        })
        controller?.setVideoEdit(false)
        controller?.setVideoDownload(false)
        controller?.setFullscreen(false)
        controller?.setLive()
        videoView!!.setVideoController(controller)
        // This same ijkPlayer instance is also the target of setVolume in setMutex and the sound
        // button, so volume changes reach the playing stream.
        videoView!!.setPlayerConfig(PlayerConfig.Builder().setCustomMediaPlayer(ijkPlayer!!).build())

        // Loops every 5 seconds until onStop cancels mFlowJob or the lifecycle ends. Example:
        // firstByte 1,000,000 and a current counter of 3,500,000 give lastRead 2,500,000, which is
        // shown with formatSize and stored in currByte. The label is not touched while usage is
        // still 0. Location results arrive later through the lastLocation observer. deviceSn!!
        // throws if the parsed device has no serial.
        mFlowJob = lifecycleScope.launch {
            while (true) {
                if (excuteTag) {
                    val lastRead = getCurrentByte() - firstByte
                    currByte = lastRead.toInt()
                    LogHelper.d("show flow = ${formatSize(lastRead)}")
                    if (lastRead != 0L) {
                        getBinding().tvFlow.text = getString(R.string.flow_str) + formatSize(lastRead)
                    }
                    /**
                     * 去拿取直播信息，比如位置等
                     */
                    viewModel.getLatestLocation(device.deviceSn!!)
                    LogHelper.e("black screen stalk: getLatestLocation")
                    lastByte = getCurrentByte()
                }
                LogHelper.e("delay(5000)")
                delay(5000)
            }
        }

        // The callback tells the two save operations apart by file name. A path ending in .png
        // closes the capture popup, and any other path closes the recording popup. Either way the
        // file is then broadcast so the album refreshes. onError closes both popups because it
        // cannot tell which operation failed.
        RtmpRecordUtils.getRtmpRecordUtils().setOnRxFFmpegCallback(object : RtmpRecordUtils.OnRxFFmpegCallback {
            override fun onComplete(filePath: String) {
                LogHelper.e("test", "x onComplete: $filePath")
                WaitDialog.dismiss()
                if (filePath.endsWith(".png")) {
                    var mString = getString(R.string.pic_saved_to_album)
                    toastStr(this@LiveFourGActivity, mString)
                    mLoadingCapturePopup?.dismiss()
                } else {
                    var mString = getString(R.string.video_saved_to_album)
                    toastStr(this@LiveFourGActivity, mString)
                    mLoadingPopup?.dismiss()
                }
                sendBroadcastToRefresh(this@LiveFourGActivity, filePath)
            }

            override fun onError(message: String) {
                LogHelper.e("test", "onError: ")
                WaitDialog.dismiss()
                mLoadingCapturePopup?.dismiss()
                mLoadingPopup?.dismiss()
            }

            override fun onCancel() {
                LogHelper.e("test", "onCancel: ")
            }

            override fun onProgressTime(progressTime: Long) {
                LogHelper.e("test", "progressTime: $progressTime")
            }
        })
        // The three-minute watch timer starts at page creation, before the stream is even
        // requested.
        showFiveMinTip()
        LogHelper.e("black screen stalk: startLive")
        // Step 0 is set before startLive, so a failure or timeout from here shows the first-step
        // error message.
        mLiveSetUp = 0
        getBinding().tvLiveSetup.text = getString(R.string.live_setup_one)
        viewModel.startLive(device.deviceSn!!, channelNo)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is painted black before super.onCreate runs.
        window.decorView.setBackgroundColor(Color.BLACK)
        super.onCreate(savedInstanceState)
        // The map needs savedInstanceState and the fragment manager, which is why it is set up
        // here and not in initView.
        mMapInterface = MapImap(this, getBinding().rlLiveMapParent)
        mMapInterface?.initMap(savedInstanceState, supportFragmentManager)

        // Each location update moves the map marker and refreshes the address, speed and time. It
        // also checks online state, since this poll is the only place state arrives.
        viewModel.lastLocation.observe(this) {
            LogHelper.e("lastLocation = $it")
            mMapInterface?.setMapOption(it.latitude, it.longitude, it.direction.toFloat())

            // Reverse geocoding runs on the IO dispatcher so it does not block the main thread.
            if (mReverseGeocodeCount < mReverseErrorMaxCount) {
                lifecycleScope.launch(Dispatchers.IO) {
                    loadAddress(it)
                }
            } else {
                getBinding().tvAddr.text = "${it.latitude} ${it.longitude}"
            }
            // loadAddress is still running asynchronously at this point, so this test reads the
            // text as it stood before that call finishes. It matches when the else branch above
            // just wrote coordinates, or when an earlier update left coordinates with the same
            // latitude.
            if (getBinding().tvAddr.text.toString().contains(it.latitude.toString())) {
                mReverseGeocodeCount++
            }
            getBinding().tvSpeed.text = it.speed.toString()
            // Times are formatted in the stored serverTimeZone, falling back to Asia/Shanghai.
            getBinding().tvTime.text = formatTimestampWith(it.time, IndexSpUtil.decodeStringWithDefault("serverTimeZone", "Asia/Shanghai")!!)
            /**
             * 拿到了经纬度得刷新一下，状态在这里拿到，并刷新界面
             */
            Log.i(TAG, "测试当前状态:it.onlineState:${it.onlineState}")
            Log.i(TAG, "当前播放状态:mIsPlayFine:$mIsPlayFine")
            Log.i(TAG, "当前播放状态:videoView isPlaying:${videoView?.isPlaying}")
            // A null videoView counts as not playing. A state other than 1 therefore shows the
            // dialog only while no stream is running.
            if (it.onlineState != 1 && (videoView == null || !videoView?.isPlaying!!)) {//当前不在线且没有在播放
                /**
                 * 状态 0 离线, 1 在线, 3 休眠
                 */
                showStatueDialog(it.onlineState)
            }
        }
        // An empty URL means the second step failed, so the tip shows with mLiveSetUp still 1. A
        // non-empty URL advances to step 2, resumes polling, stores the URL and starts the player.
        // The player is started on the Default dispatcher, and initVideo posts its work back to
        // the UI thread.
        viewModel.urlRes.observe(this) {
            if (it.isNullOrEmpty()) {
                showSetUpTip()
            } else {
                mLiveSetUp = 2
                getBinding().tvLiveSetup.text = getString(R.string.live_setup_three)
                excuteTag = true
                LogHelper.i("black screen stalk: urlRes=$it")
                mLiveUrl = it
                lifecycleScope.launch(Dispatchers.Default) {
                    initVideo(it)
                }
            }
        }
        // Both stop results restart the stream with the current channelNo. The switch handlers
        // change channelNo right after calling stopLive, so this startLive opens the newly chosen
        // channel.
        viewModel.stopLiveRes.observe(this) {
            LogHelper.e("stopLiveRes = $it")
            viewModel.startLive(device.deviceSn!!, channelNo)
        }
        viewModel.stopLiveResRetry.observe(this) {
            LogHelper.e("stopLiveRes = $it")
            viewModel.startLive(device.deviceSn!!, channelNo)
        }
        // Step 1 is recorded for any result code. Only 200 and 3004 continue to getStreamUrl. 3005
        // shows a dialog that closes the page, 3003 shows the setup tip, and any other code stops
        // here without a message.
        viewModel.startLiveRes.observe(this) {
            mLiveSetUp = 1
            getBinding().tvLiveSetup.text = getString(R.string.live_setup_two)
            LogHelper.e("startLiveRes = $it")
            if (it == 200 || it == 3004) {
                when (channelNo) {
                    1 -> {
                        getBinding().tvFr.text = getString(R.string.front)
                    }

                    2 -> {
                        getBinding().tvFr.text = getString(R.string.back)
                    }
                    /**
                     * 四通道 左
                     */
                    3 -> {
                        // Channel 3 is labelled left on four-channel devices and internal
                        // otherwise.
                        getBinding().tvFr.text = if (device.channelCount == 4) {
                            getString(R.string.c_left)
                        } else {
                            getString(R.string.internal)
                        }
                    }

                    /**
                     * 四通道 右
                     */
                    4 -> {
                        getBinding().tvFr.text = getString(R.string.c_right)
                    }
                }
                viewModel.getStreamUrl(device.deviceSn!!, channelNo)
            } else if (it == 3005) {
                /**
                 * 如果code为3005则提示没有后置摄像头
                 */
                val havaNoTips = TipPopupWithoutCancel(this, getString(R.string.dialog_title), getString(R.string.have_no_back_cam)) {
                    finish()
                }
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false) //点击外部是否关闭弹窗。默认为true
                    .enableDrag(false) //是否允许拖动，如果开启，弹窗会跟随手势而移动。默认为true
                    .asCustom(havaNoTips) //尽量少用show()方法展示，使用asCustom(BasePopupView popupView)实现更加方便
                    .show()
            } else if (it == 3003) {
                showSetUpTip()
            }
        }
        viewModel.checkLive.observe(this) {
            mBufferNum = 0
            Log.i(TAG, "checkLive:$it")
            // "0" means no channel is open, so the stored URL can be played. Any other value goes
            // to restartLive.
            if ("0" == it) {//没有通道开启，可以打开
                videoView?.setUrl(mLiveUrl)
                videoView?.start()
            } else {
                lifecycleScope.launch {
                    restartLive()
                }
            }
        }
        // A request timeout shows the failure message for whichever step mLiveSetUp records.
        viewModel.uiChangeLiveData.timeoutEvent.observe(this) {
            LogHelper.e("timeoutEvent")
            showSetUpTip()
        }
    }

    // 打开设备详情弹窗
    fun showPop() {
        XPopup.Builder(this).asCustom(DevDetailPopup(this)).show()
    }

    /**
     * 初始化播放视频
     */
    fun initVideo(url: String) {
        /**
         * ui 线程
         */
        runOnUiThread {
            videoView?.setUrl(url)
            videoView?.removeOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener)
            videoView?.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener)
            videoView?.setScreenScale(IjkVideoView.SCREEN_SCALE_DEFAULT)
            LogHelper.d("videoView!!.start()")
            videoView?.start()
            // Applies the current mute flag to the new stream, so a restart keeps the user's
            // choice.
            setMutex(isMute)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        LogHelper.e("live track onDestroy")
        /**
         * 销毁地图
         */
        mMapInterface?.destroyMap()
        // The map is destroyed, then the player is released, the watch timer cancelled and the
        // remaining listeners cleared. Voice is closed last.
        onDestroyVideo()
        fiveMinJob?.cancel()
        videoView?.clearOnVideoViewStateChangeListeners()
        finishVoiceStream()
    }

    /**
     * 播放正常时保存最后一帧到私有存储
     */
    private fun saveLastPhone() {
        // Frames are saved only while playback is known good. The file is keyed by the device
        // serial, so each save replaces that device's earlier frame.
        if (!mIsPlayFine) return
        try {
            val bitMap = videoView?.getLastPhone(mLiveUrl)
            if (bitMap != null) {
                Log.i("bieji", "success:" + saveLastBitmapToPrivateStorage(this, bitMap, device.deviceSn.toString()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        // The report runs in its own MainScope on the IO dispatcher, not in lifecycleScope, so it
        // is not cancelled when the activity finishes right after. If mLiveBeginTime is still 0 it
        // is set to now, so the report never carries a zero start time.
        MainScope().launch(Dispatchers.IO) {
            try {
                if (mLiveBeginTime == 0L) {
                    mLiveBeginTime = System.currentTimeMillis()
                }
                getFourthApiService().stopLive(
                    StopLiveEntity(
                        device.deviceSn!!,
                        channelNo,
                        2,
                        currByte,
                        mLiveBeginTime,
                        System.currentTimeMillis()
                    )
                )
            } catch (e: Exception) {
                LogHelper.e("stopLive error = " + e.message)
            }
        }
        super.onStop()
        LogHelper.e("live track onStop")
        // Stopping the page always cancels polling and finishes the activity, so coming back to
        // the app requires opening the live page again.
        mFlowJob?.cancel()
        finish()
    }

    override fun setListener() {
        super.setListener()
        // The toggle is ignored until stateOk is true. The icon is updated together with the
        // volume so the two stay in sync.
        getBinding().ivLiveSonance.onClick {
            if (!stateOk) {
                return@onClick
            }
            isMute = !isMute
            if (isMute) {
                LogHelper.d("ijkPlayer?.setVolume(0f, 0f)")
                ijkPlayer?.setVolume(0f, 0f)
                getBinding().ivLiveSonance.setImageResource(R.mipmap.live_silence_icon)
            } else {
                LogHelper.d("ijkPlayer?.setVolume(1f, 1f)")
                ijkPlayer?.setVolume(1f, 1f)
                getBinding().ivLiveSonance.setImageResource(R.mipmap.live_sonance_icon)
            }
        }

        /**
         * 拍照
         */
        getBinding().ivLiveCapture.onClick(3000) {
            //这两个都需要保证已经直播好了才有用
            if (!stateOk) {
                return@onClick
            }
            //截图
            //展示加载中
            showCaptureLoading()
            var mString = getString(R.string.save_pic_permission_tip)
            if (XXPermissions.isGranted(this@LiveFourGActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                // With permission already granted, requestCameraPermission still runs, and
                // captureGranted is invoked from its onGranted callback.
                requestCameraPermission { this.captureGranted() }
            } else {
                val tipPopup = TipPopupWithoutCancel(this@LiveFourGActivity, getString(R.string.dialog_title), mString) {
                    this@LiveFourGActivity.captureDeniedPermission()
                }
                XPopup.Builder(this@LiveFourGActivity)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(tipPopup)
                    .show()
            }
        }


        /**
         * 录屏
         */
        getBinding().ivLiveRecord.onClick(2000) {
            // Unlike capture, recording tells the user why nothing happened.
            if (!stateOk) {
                toastStr(this, getString(R.string.not_ready))
                return@onClick
            }
            val mString = getString(R.string.save_video_permission_tip)

            if (XXPermissions.isGranted(this@LiveFourGActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                requestCameraPermission { this.recordGranted() }
            } else {
                val tipPopup = TipPopupWithoutCancel(this@LiveFourGActivity, getString(R.string.dialog_title), mString) {
                    this@LiveFourGActivity.recordDeniedPermission()
                }
                XPopup.Builder(this@LiveFourGActivity)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(tipPopup)
                    .show()
            }
        }

        /**
         * 切换摄像头
         */
        getBinding().ivLiveSwitch.onClick(3000) {
            when (device.channelCount) {
                1 -> {
                    //只有一个摄像头时直接提示
                    toastStr(this, getString(R.string.only_one_camera))
                }

                2 -> {
                    /**
                     * 通道1和2之间切换
                     */
                    showLastFrame()
                    onDestroyVideo()
                    getBinding().switchPb.visibility = View.VISIBLE
                    viewModel.stopLive(device.deviceSn!!, channelNo)
                    channelNo = if (channelNo == 1) 2 else 1
                    LogHelper.d("channelNo = $channelNo")
                }

                3, 4 -> {
                    LogHelper.d("xxx channelNo = $channelNo")
                    XPopup.Builder(this)
                        .enableDrag(false)
                        .asCustom(
                            CameraListPopup(
                                this,
                                getString(R.string.cam_switch),
                                types,
                                channelNo - 1
                            ) {
                                /**
                                 * 切换摄像头，显示最后一帧并重新开启直播
                                 */
                                showLastFrame()
                                onDestroyVideo()
                                //只要尝试切换通道，那么将缓冲重试的标志先去掉，防止出问题
                                stateOk = false
                                getBinding().switchPb.visibility = View.VISIBLE
                                viewModel.stopLive(device.deviceSn!!, channelNo)
                                // Converts the zero-based list index back to a channel number.
                                // Example: picking the third entry (index 2) opens channel 3.
                                channelNo = it + 1
                                LogHelper.d("channelNo = $channelNo")
                            }
                        )
                        .show()
                }
            }
        }
        /**
         * 全屏按钮单独功能
         */
        getBinding().ivLiveFullscreen.setOnClickListener {
            // Fullscreen changes come back as PLAYER_FULL_SCREEN and PLAYER_NORMAL in
            // mOnVideoViewStateChangeListener, which adjusts the system bars.
            controller?.doStartStopFullScreen()
        }

        /**
         * 控制条的隐藏与展示
         */
        getBinding().vLive.setOnClickListener {
            getBinding().layoutVideoBtn.isVisible = !getBinding().layoutVideoBtn.isVisible
        }

        // Opens intercom only after the recording permission is held. Otherwise the request result
        // arrives in onRequestPermissionsResult.
        getBinding().iv4gVoice.setOnClickListener {
            //查看是否有录音权限
            if (AudioPermissionUtil.hasAudioPermission(this)) {
                //有权限，继续进行语音对讲逻辑
                startVoiceIntercom()
            } else {
                //没有权限，请求权限
                AudioPermissionUtil.requestAudioPermission(this)
            }
        }

        /**
         * 录音权限提示-取消
         */
        getBinding().btnPermissionCancel.setOnClickListener {
            getBinding().layoutVoicePermission.visibility = View.GONE
        }

        /**
         * 录音权限提示-立即设置
         */
        getBinding().btnPermissionSetting.setOnClickListener {
            getBinding().layoutVoicePermission.visibility = View.GONE
            //跳转权限设置界面
            AudioPermissionUtil.goToAppSettings(this)
        }

        /**
         * 点击语音对讲界面隐藏语音对讲
         */
        getBinding().layoutVoice.setOnClickListener {
            // Closing the panel also stops the audio sender and asks the server to close the
            // channel.
            getBinding().layoutBottom.visibility = View.VISIBLE
            getBinding().layoutVoice.visibility = View.GONE
            finishVoiceStream()
        }
        //长按语音对讲
        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            // A long press shows the panel and animation. It records when the sender is connected;
            // otherwise it hides the animation again and redoes the intercom setup.
            override fun onLongPress(e: MotionEvent) {
                getBinding().layoutVoice.visibility = View.VISIBLE
                //显示动画，隐藏提示文字
                getBinding().ivVoiceDance11.visibility = View.VISIBLE
                getBinding().ivVoiceDance22.visibility = View.VISIBLE
                getBinding().ivVoiceDance33.visibility = View.VISIBLE
                getBinding().tvVoiceText.visibility = View.GONE
                //加载动图
                val circleCrop: Transformation<Bitmap> = CircleCrop()
                // The three animations load the same webp, each circle-cropped. The second
                // optionalTransform applies the crop to animated WebpDrawable frames as well as to
                // static bitmaps.
                Glide.with(this@LiveFourGActivity).load(R.mipmap.ic_voice_dance_webp).optionalTransform(circleCrop)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(circleCrop)).into(getBinding().ivVoiceDance11)
                Glide.with(this@LiveFourGActivity).load(R.mipmap.ic_voice_dance_webp).optionalTransform(circleCrop)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(circleCrop)).into(getBinding().ivVoiceDance22)
                Glide.with(this@LiveFourGActivity).load(R.mipmap.ic_voice_dance_webp).optionalTransform(circleCrop)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(circleCrop)).into(getBinding().ivVoiceDance33)
                //录音
                if (audioStreamSenderG711a.isConnected()) {
                    audioStreamSenderG711a.startAudioCapture()
                } else {
                    getBinding().ivVoiceDance11.visibility = View.GONE
                    getBinding().ivVoiceDance22.visibility = View.GONE
                    getBinding().ivVoiceDance33.visibility = View.GONE
                    startVoiceIntercom()
                }
            }
        })

        //长按时录音，松开时关闭
        getBinding().ivVoice.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                getBinding().ivVoiceDance11.visibility = View.GONE
                getBinding().ivVoiceDance22.visibility = View.GONE
                getBinding().ivVoiceDance33.visibility = View.GONE
                getBinding().tvVoiceText.visibility = View.VISIBLE
                audioStreamSenderG711a.pauseAudioCapture()
            }
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    /**
     * 停止播放并释放播放器
     */
    fun reset() {
        videoView?.stopPlayback()
        videoView?.release()
    }

    /**
     * 停止播放并且释放canvas
     */
    fun onDestroyVideo() {
        // The listener is removed before stopping, so the state changes caused by stopping and
        // releasing are not handled as errors that would start completeRestart.
        videoView?.let {
            it.removeOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener)
            it.stopPlayback()
            it.release()
        }
    }

    private fun showStatueDialog(statue: Int) {
        // Only one offline or sleep dialog at a time. Once it is dismissed, isShow is false and
        // the next location poll may show it again.
        if (mOfflineSleepTipPopup != null && mOfflineSleepTipPopup!!.isShow) return
        val ms: String
        // State 0 shows the offline message and 3 shows the sleep message. Any other state returns
        // without a dialog.
        ms = if (statue == 0) {//0 离线
            getString(R.string.dev_offline)
        } else if (statue == 3) {//3 休眠
            getString(R.string.device_sleep)
        } else {
            getString(R.string.dev_offline)
            return
        }
        mOfflineSleepTipPopup = TipPopupWithoutCancel(this, getString(R.string.dialog_title), ms, confirmClick = {
            finish()
        })
        XPopup.Builder(this)
            .dismissOnTouchOutside(true) //点击外部是否关闭弹窗。默认为true
            .enableDrag(false) //是否允许拖动，如果开启，弹窗会跟随手势而移动。默认为true
            .asCustom(mOfflineSleepTipPopup) //尽量少用show()方法展示，使用asCustom(BasePopupView popupView)实现更加方便
            .show()
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE and runs myFunction on any grant, including a partial one. A
     * permanent denial stores the denied list and opens the system settings page. An ordinary
     * denial only shows a toast, and permissions!! throws if the library passes null.
     */
    fun requestCameraPermission(myFunction: () -> Unit = {}) {
        XXPermissions.with(this)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    LogHelperx.e(
                        if (all) "恭喜，所有请求的权限已被完全授权"
                        else "恭喜，权限已被授予，但权限不完整"
                    )
                    myFunction()
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    if (never) {
                        toastStr(this@LiveFourGActivity, getString(R.string.storage_permission_tip))
                        // 被永久拒绝时，引导用户到系统设置页中授予此权限
                        this@LiveFourGActivity.permissions = permissions!!
                        XXPermissions.startPermissionActivity(this@LiveFourGActivity, this@LiveFourGActivity.permissions)
                    } else {
                        toastStr(this@LiveFourGActivity, getString(R.string.storage_permission_tip))
                    }
                }
            })
    }

    fun showPermissionPop() {
        val havaNoTips = TipPopupWithoutCancel(this, getString(R.string.dialog_title), getString(R.string.storage_permission_tip)) {
            // Relies on permissions having been set by a permanent denial in
            // requestCameraPermission.
            XXPermissions.startPermissionActivity(this@LiveFourGActivity, permissions)
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(true) //点击外部是否关闭弹窗。默认为true
            .enableDrag(false) //是否允许拖动，如果开启，弹窗会跟随手势而移动。默认为true
            .asCustom(havaNoTips) //尽量少用show()方法展示，使用asCustom(BasePopupView popupView)实现更加方便
            .show()
    }

    override fun onResume() {
        super.onResume()
        LogHelper.e("live track onResume")
        // Forwards activity lifecycle events to the map, which needs them to pause and resume its
        // own rendering.
        mMapInterface?.mapLifecycle("onResume")
    }

    override fun onPause() {
        super.onPause()
        mMapInterface?.mapLifecycle("onPause")
        // Saves the current frame whenever the page leaves the foreground, provided playback was
        // good.
        saveLastPhone()
    }

    /**
     * 3分钟后提示是否继续观看，10秒内不操作则退出
     */
    fun showFiveMinTip() {
        // Waits 180,000 ms (1000 * 60 * 3), then shows the prompt. A further 10,000 ms later the
        // page finishes unless this job was cancelled. The continue button cancels this running
        // job, which also drops the pending finish, and starts a fresh three-minute cycle. The
        // other button finishes at once.
        fiveMinJob = lifecycleScope.launch {
            delay(1000 * 60 * 3)
            val popup = TipPopupWithCustomBtn(
                this@LiveFourGActivity,
                getString(R.string.dialog_title),
                getString(R.string.already_five_min),
                getString(R.string.do_not_continue_watch),
                getString(R.string.continue_watch),
                {
                    // 退出当前直播
                    finish()
                },
                {
                    // 继续播放，重新计时
                    fiveMinJob?.cancel()
                    showFiveMinTip()
                }
            )
            XPopup.Builder(this@LiveFourGActivity)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(popup)
                .show()
            delay(1000 * 10)
            // 如果不做任何操作，则直接退出页面
            finish()
        }
    }


    /**
     * 展示录制窗口加载状态
     */
    private var mLoadingPopup: LoadingPopup? = null
    /**
     * Kept in a field so the recording callbacks in initView can dismiss it.
     */
    fun showLoading() {
        mLoadingPopup = LoadingPopup(this, getString(R.string.recording))
        XPopup.Builder(this)
            .dismissOnTouchOutside(false) //点击外部是否关闭弹窗。默认为true
            .enableDrag(false) //是否允许拖动，如果开启，弹窗会跟随手势而移动。默认为true
            .asCustom(mLoadingPopup) //尽量少用show()方法展示，使用asCustom(BasePopupView popupView)实现更加方便
            .show()
    }


    /**
     * 设置静音
     */
    private fun setMutex(isMute: Boolean) {
        // The parameter shadows the isMute field; callers pass the field.
        if (isMute) {
            LogHelper.d("ijkPlayer?.setVolume(0f, 0f)")
            ijkPlayer?.setVolume(0f, 0f)
        } else {
            LogHelper.d("ijkPlayer?.setVolume(1f, 1f)")
            ijkPlayer?.setVolume(1f, 1f)
        }
    }

    /**
     * The live page never runs in the background: moving the app to the background closes it.
     */
    override fun onAppBackgrounded() {
        super.onAppBackgrounded()
        LogHelper.d("bg bg bg")
        finish()
    }

    /**
     * 截图保存的加载框
     */
    private var mLoadingCapturePopup: LoadingPopup? = null

    /**
     * 10秒倒计时
     */
    fun countDown() {
        getBinding().rlCountDown.visibility = View.VISIBLE
        // Ten one-second ticks show elapsed time. Example: with 7,400 ms left, 7 whole seconds
        // remain, so the text reads 00:03 and the dot is visible because 7 is odd. At 6 seconds
        // left it is hidden, which makes the dot blink.
        time = object : CountDownTimer(10 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                getBinding().tvCountDown.setText("00:" + formatTwoDigits((10 - millisUntilFinished / 1000).toInt()))
                if (millisUntilFinished / 1000 % 2 == 0L) {
                    getBinding().rtvDot.visibility = View.INVISIBLE
                } else {
                    getBinding().rtvDot.visibility = View.VISIBLE
                }
            }

            override fun onFinish() {
                getBinding().rlCountDown.visibility = View.GONE
                // On finish, the countdown is hidden and the idle record icon restored.
                getBinding().ivLiveRecord.setImageResource(R.mipmap.ic_4g_record)
            }
        }
        time!!.start()
    }

    /**
     * 展示截图保存加载中弹框
     */
    fun showCaptureLoading() {
        // Kept in a field so the capture callbacks can dismiss it.
        mLoadingCapturePopup = LoadingPopup(this, getString(R.string.pic_saving))
        XPopup.Builder(this)
            .dismissOnTouchOutside(false) //点击外部是否关闭弹窗。默认为true
            .enableDrag(false) //是否允许拖动，如果开启，弹窗会跟随手势而移动。默认为true
            .asCustom(mLoadingCapturePopup) //尽量少用show()方法展示，使用asCustom(BasePopupView popupView)实现更加方便
            .show()
    }

    /**
     * 播放异常需要重新播放时
     * 1.销毁播放器
     * 2.请求停止直播
     * 3.停止成功后重新开启流
     */
    var errorTime = 0
    /**
     * Returns to step 0 and pauses polling, then releases the player. It waits one second before
     * sending stopLiveRetry, and the stopLiveResRetry observer then calls startLive. errorTime is
     * left unchanged here, so repeated failures still add up toward the limit in completeRestart.
     */
    internal suspend fun retry() {
        Log.i(TAG, "重试播放,销毁播放器-请求Stop直播")
        mLiveSetUp = 0
        LogHelper.d("*** retry ***")
        excuteTag = false
        onDestroyVideo()
        delay(1000)
        viewModel.stopLiveRetry(device.deviceSn!!, channelNo)
    }

    /**
     * Set to 0 in initView and retry, 1 in startLiveRes, 2 in urlRes, and -1 on STATE_PLAYING or
     * after more than three errors.
     */
    var mLiveSetUp = 0 // -1 播放中或多次出错  0 开始直播  1 开启直播成功，获取url  2 拿到url，开始播放  10000 检测通道
    /**
     * The first STATE_PLAYING clears the locked loading overlay once; later playing states skip
     * this.
     */
    private var mIsPlayInit = true//初始化是不显示黑屏,显示加载等待

    /**
     * True from STATE_PREPARING until STATE_PREPARED.
     */
    var mIsPlayPreparing = true//播放初始化,防止状态重复回调

    /**
     * Repeats only the step that was reached: 0 requests the live again, 1 fetches the URL, and 2
     * replays the stored URL. -1 and any other value do a full stop-and-start through retry.
     */
    private fun retryBySetUp() {
        when (mLiveSetUp) {
            0 -> {
                viewModel.startLive(device.deviceSn!!, channelNo)
            }

            1 -> {
                viewModel.getStreamUrl(device.deviceSn!!, channelNo)
            }

            2 -> {
                initVideo(mLiveUrl)
            }

            else -> {

                /**
                 * 其他情况重新停止并开启直播
                 */
                lifecycleScope.launch {
                    retry()
                }
            }
        }
    }

    fun showSetUpTip() {
        var msg = ""
        // Each step has its own message, and -1 also resets mBufferNum. Other values show nothing.
        // The message is chosen before the already-showing check, so the -1 reset happens even
        // when a dialog is already open.
        when (mLiveSetUp) {
            0 -> {
                msg = getString(R.string.live_error_tips_one)
            }

            1 -> {
                msg = getString(R.string.live_error_tips_two)
            }

            2 -> {
                msg = getString(R.string.live_error_tips_three)
            }

            -1 -> {
                msg = getString(R.string.live_error_tips_four)
                mBufferNum = 0
            }

            else -> {
                return
            }
        }
        if (mSetupTipPopup != null) {//已经在弹窗中
            return
        }
        // The first lambda closes the page. The trailing lambda clears mSetupTipPopup before
        // retrying, so a later failure can open the dialog again.
        mSetupTipPopup = TipPopupWithCustomBtn(this, getString(R.string.dialog_title), msg,
            getString(R.string.do_not_continue_watch), "", {
                //退出
                finish()
            }) {
            //再试一次
            mSetupTipPopup?.dismiss()
            mSetupTipPopup = null
            retryBySetUp()
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(false) //点击外部是否关闭弹窗。默认为true
            .enableDrag(false) //是否允许拖动，如果开启，弹窗会跟随手势而移动。默认为true
            .asCustom(mSetupTipPopup) //尽量少用show()方法展示，使用asCustom(BasePopupView popupView)实现更加方便
            .show()

        // An open intercom panel is closed with the dialog, so no audio keeps streaming while the
        // live session is failing.
        if (getBinding().layoutVoice.visibility == View.VISIBLE) {//对讲界面打开时一并关闭对讲
            getBinding().layoutVoice.visibility = View.GONE
            finishVoiceStream()
        }
    }

    /**
     * Stops audio, cancels any pending OkHttp call and reports the bytes used and begin time when
     * closing the server channel. It is called from onDestroy, from the voice panel and from
     * showSetUpTip.
     */
    private fun finishVoiceStream() {
        audioStreamSenderG711a.stopStreaming()
        stopStream()
        viewModel.closeChannel(device.deviceSn!!, channelNo, currByte, mLiveBeginTime)
    }

    private val mOnVideoViewStateChangeListener: OnVideoViewStateChangeListener = object : OnVideoViewStateChangeListener {

        override fun onPlayerStateChanged(playerState: Int) {
            when (playerState) {
                // Fullscreen hides the navigation bar and makes the status bar transparent.
                // PLAYER_NORMAL restores system-window fitting and black navigation.
                IjkVideoView.PLAYER_FULL_SCREEN -> {
                    LogHelper.e("onPlayerStateChanged")
                    controller?.setIvBackVisibility(true)
                    controller?.setFullscreen(true)
                    ImmersionBar.with(this@LiveFourGActivity, false).let {
                        it.statusBarColor(android.R.color.white)
                        it.fitsSystemWindows(false)
                        it.transparentStatusBar()
                        it.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                        this@LiveFourGActivity.showStatusBar()
                        it.statusBarDarkFont(true)
                        it.init()
                    }
                }

                IjkVideoView.PLAYER_NORMAL -> {
                    LogHelper.e("onPlayerStateChanged")
                    controller?.setIvBackVisibility(false)
                    controller?.setFullscreen(false)
                    CommonController.mIsKaCam
                    ImmersionBar.with(this@LiveFourGActivity, false).let {
                        it.statusBarColor(android.R.color.white)
                        it.fitsSystemWindows(true)
                        it.navigationBarColor(android.R.color.black)
                        it.statusBarDarkFont(true)
                        it.navigationBarColorInt(Color.BLACK)
                        it.init()
                    }
                }
            }
        }

        // Every state change first clears the buffering flag and cancels its timeout job, so only
        // a new STATE_BUFFERING starts another check.
        override fun onPlayStateChanged(playState: Int) {
            Log.i(TAG, "onPlayStateChanged:$playState")
            LogHelper.i("black screen stalk: playState:$playState")
            mIsBuffering = false
            mIsBufferJob?.cancel()
            when (playState) {
                // lifecycleScope runs on Dispatchers.Main.immediate. When this runs on the main
                // thread, completeRestart's coroutine runs showLastFrame before returning, while
                // mIsPlayFine is still true. That final frame can therefore still be saved.
                IjkVideoView.STATE_ERROR -> {
                    errorTime++
                    Log.i(TAG, "播放错误 errorTime $errorTime")
                    LogHelper.e("play error IjkVideoView.STATE_ERROR errorTime $errorTime")
                    completeRestart()
                    mIsPlayFine = false
                }

                IjkVideoView.STATE_IDLE -> {
                    //正在初始化
                }

                // A paused stream is treated like an error: it counts toward the limit and
                // restarts.
                IjkVideoView.STATE_PAUSED -> {
                    errorTime++
                    LogHelper.e("errorTime $errorTime")
                    Log.i(TAG, "STATE_PAUSED 准备重新开始 errorTime $errorTime")
                    completeRestart()
                }

                IjkVideoView.STATE_BUFFERING -> {
                    // Controls are disabled while buffering, and checkBufferingTimeout watches how
                    // long it lasts.
                    stateOk = false
                    mIsBuffering = true
                    mIsBufferJob = lifecycleScope.launch {
                        checkBufferingTimeout()
                    }
                }

                IjkVideoView.STATE_BUFFERED -> {
                    stateOk = true
                    mIsBuffering = false
                }

                IjkVideoView.STATE_PLAYING -> {
                    if (mIsPlayInit) {
                        //初始化黑屏,显示出来等待界面
                        controller?.setIsShowLockedLoad(false)
                        mIsPlayInit = false
                    }
                    // Playback is confirmed, so every setup helper is cleared: the switch spinner,
                    // the preparing timeout, the setup dialog and the step text.
                    mIsPlayFine = true
                    if (getBinding().switchPb.isVisible) {
                        getBinding().switchPb.isVisible = false
                    }
                    //移除Job
                    if (mPreparingJob != null && mPreparingJob!!.isActive) {
                        mPreparingJob?.cancel()
                    }
                    //关闭Dialog
                    if (mSetupTipPopup != null && mSetupTipPopup!!.isShow) {
                        mSetupTipPopup?.dismiss()
                    }
                    mSetupTipPopup = null
                    // With -1, a later showSetUpTip shows the fourth, during-playback message.
                    mLiveSetUp = -1 //播放则重置
                    getBinding().tvLiveSetup.text = ""
                    getBinding().tvLiveSetup.visibility = View.GONE
                    /**
                     * 流播放不出啥问题，我就再减一个
                     */
                    if (errorTime > 0) {
                        errorTime--
                    }
                    Log.i(TAG, "STATE_PLAYING errorTime $errorTime")
                    stateOk = true
                    // Hides the last-frame overlay now that live video is on screen.
                    removeLive()
                }

                IjkVideoView.STATE_PLAYBACK_COMPLETED -> {
                    errorTime++
                    Log.i(TAG, "STATE_PLAYBACK_COMPLETED errorTime $errorTime")
                    LogHelper.e("play error IjkVideoView.STATE_PLAYBACK_COMPLETED errorTime $errorTime")
                    completeRestart()
                }

                IjkVideoView.STATE_PREPARING -> {
                    mIsPlayPreparing = true
                    // checkPreparingTimeout watches the prepare phase. STATE_PREPARED or STATE_PLAYING
                    // cancels it.
                    mPreparingJob = lifecycleScope.launch {
                        checkPreparingTimeout()
                    }
                }

                IjkVideoView.STATE_PREPARED -> {
                    //准备完成 不显示任何弹窗
                    if (mPreparingJob != null && mPreparingJob!!.isActive) {
                        mPreparingJob?.cancel()
                    }
                    // Preparing finished, so any wait dialog is closed.
                    WaitDialog.dismiss()
                    mIsPlayPreparing = false
                }
            }

        }
    }

    //流播放有误得重试，出错超过3次则弹窗提示
    private fun completeRestart() {
        // Only a count above 3 gives up. Example: a fourth failure with no play in between makes
        // errorTime 4, which resets it to 0, sets step -1 and shows the tip. Smaller counts freeze
        // the last frame and wait 2 seconds before retry, which waits one more second before the
        // stop request.
        if (errorTime > 3) {
            errorTime = 0
            mLiveSetUp = -1
            showSetUpTip()
        } else {
            stateOk = false
            lifecycleScope.launch {
                showLastFrame()
                delay(2000)
                retry()
            }
        }
    }

    /**
     * The overlay covers the black view while the player is rebuilt, and STATE_PLAYING hides it
     * through removeLive.
     */
    fun showLastFrame() {
        //先去展示最后一帧
        val bitMap = videoView?.getLastPhone(mLiveUrl)
        if (bitMap != null) {
            getBinding().lastZhen.setImageBitmap(bitMap)
            getBinding().lastZhen.visibility = View.VISIBLE
        }
        saveLastPhone()
    }

    private fun removeLive() {
        getBinding().lastZhen.visibility = View.GONE
    }

    /**
     * 使用 OKhttp3
     */
    private fun startStreamWithOkHttp(url: String) {
        // A new client is built for each call. The callbacks only log; the call is kept so
        // stopStream can cancel it.
        val client = OkHttpClient()
        val request: Request = Request.Builder()
            .url(url)
            .build()
        call = client.newCall(request)
        call?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogHelperx.e("流拉取失败: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                LogHelperx.e("流拉取已连接")
            }
        })
    }

    /**
     * 结束播放不用的流
     */
    private fun stopStream() {
        // With no call started, call is null and this only logs.
        call?.cancel()
        LogHelperx.e("流拉取已断开")
    }

    /**
     * 初始化语音对讲所需的WebSocket链接并且开启语音对讲
     */
    private fun startVoiceIntercom() {
        // 显示正在加载框
        viewModel.showDialog()
        //超过15秒即使没有结果，也停止加载框
        lifecycleScope.launch {
            try {
                delay(15000)
                viewModel.dismissDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // 通道检测
        viewModel.requestNoCheck({
            // The channel must report "0" before voiceBroadcast is sent. Any other value shows
            // talkie_tips_two and closes the loading dialog.
            getFourthApiService().channelCheck(
                device.deviceSn!!, channelNo, 0
            )
        }, {
            //接口回调
            if (it.data == "0") {
                //可打开链接
                viewModel.requestNoCheck({
                    getFourthApiService().voiceBroadcast(VoiceEntity(channelNo, device.deviceSn!!))
                }, { //超时回调
                    // This second lambda reports talkie_tips_one and closes the loading dialog.
                    LogHelperx.e("startVoiceIntercom 超时了")
                    viewModel.showToast(resources.getString(R.string.talkie_tips_one))
                    viewModel.dismissDialog()
                })
            } else {
                val msg = resources.getString(R.string.talkie_tips_two)
                viewModel.showToast(msg)
                viewModel.dismissDialog()
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // AudioPermissionUtil reads the result. A full grant continues into startVoiceIntercom,
        // and anything else shows the in-page permission panel with its settings button.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 处理权限结果
        AudioPermissionUtil.handlePermissionsResult(requestCode, grantResults, { //权限全部通过，继续语音对讲逻辑
            startVoiceIntercom()
        }, { //权限未通过，显示权限提示框
            getBinding().layoutVoicePermission.visibility = View.VISIBLE
        })
    }
}
