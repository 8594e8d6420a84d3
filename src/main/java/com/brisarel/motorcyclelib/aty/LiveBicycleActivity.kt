/*
 * Shows a live video stream from a camera reached over Wi-Fi and drives that device through
 * BicycleController, which reports back by posting numbered messages to this activity's
 * main-looper handler. onResume opens a progress dialog and calls requestDeviceInfo. Most handled
 * codes then start a further controller call (zone, time, media info, parameter items, SD card,
 * parameter values, recorder entry), and code 910 starts playback. Buttons send commands to the
 * controller, but the views change only when the matching reply code arrives. The flags isRec and
 * isMic, the chosen resolution, the clock timer and the shared dialog are read by the listeners,
 * the handler and the player callbacks.
 */
package com.brisarel.motorcyclelib.aty

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.privemex.utils.LogHelper
import cn.com.privemex.utils.SimpleConfig
import cn.com.privemex.utils.ToastUtils

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener
import com.dueeeke.videoplayer.player.IjkPlayer
import com.dueeeke.videoplayer.player.IjkVideoView
import com.dueeeke.videoplayer.player.PlayerConfig
import com.google.gson.Gson
import com.brisarel.motorcyclelib.BicycleController
import com.brisarel.motorcyclelib.Constant
import com.brisarel.motorcyclelib.R
import com.brisarel.motorcyclelib.album.AlbumAty
import com.brisarel.motorcyclelib.base.BaseMVActivity
import com.brisarel.motorcyclelib.databinding.ActivityBiLiveBinding
import com.brisarel.motorcyclelib.util.ProgressDialog
import com.brisarel.motorcyclelib.util.ResolutionDialog
import com.brisarel.motorcyclelib.util.log
import com.brisarel.motorcyclelib.util.toast

import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

/**
 * The lateinit controller is assigned in initView, so any listener or handler branch reached
 * before that throws; the controller posts its results to the handler field below.
 */
class LiveBicycleActivity : BaseMVActivity<ActivityBiLiveBinding>(ActivityBiLiveBinding::inflate) {

    private val TAG = "LiveBicycleActivity_TAG"

    /**
     * Mirrors the microphone state last applied by setMic; the mic button sends the opposite
     * value.
     */
    private var isMic = false
    /**
     * Mirrors recording state from setRec; while true the settings, resolution and album buttons
     * are refused, and the countdown only restarts itself while it stays true.
     */
    private var isRec = false
    lateinit var bicycleController: BicycleController
    private var dialog: ProgressDialog? = null
    private var isTag = 0
    /**
     * Counts player recovery attempts and is reset in onStart. The error path retries while it is
     * below 4 and the completion path refreshes while it is below 2, and both paths add to the
     * same counter.
     */
    private var connectNum = 0
    /**
     * Clock for the recording time display; displayTimeCountdown replaces it, and setRec and
     * destroyVideo cancel it.
     */
    private var timer: Timer? = null

    /**
     * Created on the first resolution list and then reused, so later lists only replace its click
     * listener, not its items.
     */
    private var switchResolutionPopupView: ResolutionDialog? = null
    /**
     * Last resolution labels and their matching device indexes, as stored by initSwitchResolution.
     */
    private var array: Array<String>? = null
    private var indexs: List<Int>? = null
    /**
     * Label and list position of the current resolution; code 113 writes the label back to the
     * resolution text after a switch.
     */
    private var selectResolution = ""
    private var selectResolutionPos = 0
    private var itemList: MutableList<ResolutionDialog.ItemResd>? = null
    // Set by the resolution button: the values its request brings open the resolution picker.
    private var isResolutionTap = false
    /**
     * Asks the controller for the camera count; stopPeriodicTask removes any pending post of it
     * from the handler.
     */
    private val runnable = Runnable {
        bicycleController.getCamNum()
    }
    /**
     * Portrait height of the video frame, read in initVideo; switchScreen restores it when leaving
     * fullscreen, and leaves the size alone while it is zero.
     */
    private var screenHeight = 0

    override fun initExtra() {
        getPageHead(this).hideTitleBar()
        // Keeps the display on while the stream is watched.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }

    override fun initView() {
        // The player listener uses bicycleController only when a playback state arrives, and by
        // then the controller below exists; initVideo also records screenHeight before any layout
        // change.
        initVideo()
        bicycleController = BicycleController(this, handler)
        // 在这里获取当前连接的WiFi的SSID
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // WifiManager reports the SSID wrapped in double quotes, so they are stripped before the
        // substring test.
        val ssid = wifiInfo.ssid.replace("\"", "")
        // Sets the shared Constant.DF_SSID only when the name matches; there is no else branch, so
        // an earlier value is kept.
        if (ssid.contains("M600")) {
            Constant.DF_SSID = "M600"
        }
    }

    override fun setListener() {
        binding.llBackDevicesLive.setOnClickListener {
            // Tells the device to leave recorder mode before closing, as onBackPressed also does.
            bicycleController.exitRecorder()
            finish()
        }

        binding.llFullBack.setOnClickListener {
            switchScreen()
        }

        binding.llSetDevicesLive.setOnClickListener {
            if (isRec) {
                toast(getString(R.string.live_stop_video))
                return@setOnClickListener
            }
            showDialog()
            // isResolutionTap stays false on this path, so the reply code 1104 opens the settings
            // screen.
            bicycleController.getParamValue(true)
        }

        binding.cvResolutionDevicesLive.setOnClickListener {
            if (isRec) {
                toast(getString(R.string.live_stop_video))
                return@setOnClickListener
            }
            showDialog()
            isResolutionTap = true
            // The same request as the settings button, but with the flag set, so code 1104 sends
            // it to the code 104 handling and opens the resolution picker.
            bicycleController.getParamValue(true)
        }

        binding.cvMicDevicesLive.setOnClickListener {
            // The icon changes only when the controller answers with code 105 or 106.
            if (isMic) {
                bicycleController.setMic(false)
            } else {
                bicycleController.setMic(true)
            }
        }

        binding.cvPlayDevicesLive.setOnClickListener {
            // The dialog stays open until code 107, 108 or 1078 dismisses it.
            showDialog()
            if (isRec) {
                bicycleController.setRec(false)
            } else {
                bicycleController.setRec(true)
            }
        }

        binding.cvCamDevicesLive.setOnClickListener {
            // Lens switching needs at least two cameras. Three cameras use switchLens, and two use
            // switchLensBetweenTwo.
            if (bicycleController.curCamNum < 2) {
                toast(getString(R.string.not_support))
                return@setOnClickListener
            }
            showDialog()
            // The spinner is hidden when the player next reaches STATE_PLAYING.
            binding.ivProgressDevicesLive.visibility = View.VISIBLE
            if (bicycleController.curCamNum == 3) {
                bicycleController.switchLens()
            } else {
                bicycleController.switchLensBetweenTwo()
            }
        }
        binding.cvModeDevicesLive.setOnClickListener {
            toast(getString(R.string.not_support))
        }
        binding.clCapDevicesLive.setOnClickListener {
            bicycleController.tackPhoto()
        }

        binding.flIjkDeviceLive.setOnClickListener {
            // Tapping the video shows or hides the control bar.
            if (binding.llControlVDevicesLive.visibility == View.VISIBLE) {
                binding.llControlVDevicesLive.visibility = View.GONE
            } else {
                binding.llControlVDevicesLive.visibility = View.VISIBLE
            }
        }
        // switchScreen compares this tag with false and casts it to Boolean, so it must start as a
        // Boolean; false means portrait.
        binding.llFullDevicesLive.tag = false
        binding.llFullDevicesLive.setOnClickListener {
            switchScreen()
        }

        binding.cvAlbumDevicesLive.setOnClickListener {
            // The album cannot be opened while the device is recording.
            if (isRec) {
                toast(getString(R.string.live_stop_video))
                return@setOnClickListener
            }
            val context: Context = this
            val intent = Intent(context, AlbumAty::class.java)
            if (context is Application) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Flips the tag and moves between portrait and fullscreen. Going to fullscreen locks sensor
     * landscape, hides navigation with sticky immersive mode, stretches the video frame to its
     * parent and hides the surrounding views. Going back clears those flags, unlocks orientation
     * and shows the views again.
     */
    private fun switchScreen() {
        if (binding.llFullDevicesLive.tag == false) {
            binding.llFullDevicesLive.tag = !(binding.llFullDevicesLive.tag as Boolean)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            binding.flIjkDeviceLive.layoutParams = binding.flIjkDeviceLive.layoutParams.apply {
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                height = ConstraintLayout.LayoutParams.MATCH_PARENT
            }
            binding.clTitleDevicesLive.visibility = View.GONE
            binding.tvTips.visibility = View.GONE
            binding.clFunctionDevicesLive.visibility = View.GONE
            binding.tvDevicesNameLive.visibility = View.GONE
            binding.llFullBack.visibility = View.VISIBLE
        } else {
            binding.llFullDevicesLive.tag = false
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            // A zero height means none was captured, so the frame keeps MATCH_PARENT rather than
            // collapsing.
            if (screenHeight != 0) {
                binding.flIjkDeviceLive.layoutParams = binding.flIjkDeviceLive.layoutParams.apply {
                    width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    height = screenHeight
                }
            }
            binding.clTitleDevicesLive.visibility = View.VISIBLE
            binding.tvTips.visibility = View.VISIBLE
            binding.clFunctionDevicesLive.visibility = View.VISIBLE
            binding.tvDevicesNameLive.visibility = View.VISIBLE
            binding.llFullBack.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Each return to the screen gets a fresh retry budget for the player.
        isTag = 0
        connectNum = 0
    }

    /**
     * Runs on the main looper, so every branch may touch views directly. The controller posts the
     * codes, and each branch below is known only by what it does.
     */
    val handler = @SuppressLint("HandlerLeak") object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                8001 -> {
                    // Picks the lens indicator: three cameras use setLensV3, and two or fewer use
                    // setLens with camera id 0 as front. Counts above three change nothing here.
                    Log.e("devlog", "摄像头数量 ${bicycleController.curCamNum} --- 当前摄像头id ${bicycleController.curcamid}")
                    if (bicycleController.curCamNum == 3) {
                        setLensV3()
                    } else if (bicycleController.curCamNum <= 2) {
                        setLens(if (bicycleController.curcamid == 0) true else false)
                    }
                }

                104 -> {
                    LogHelper.eLog("bi_live:104")
                    // Walks every parameter from the controller. Either resolution name fills the
                    // label and the picker, mic and rec update their buttons, and the listed keys
                    // with empty bodies are ignored.
                    bicycleController.mAllParams?.forEach { item ->
                        when (item.name) {
                            "rec_resolution" -> {
                                selectResolution = item.value ?: ""
                                selectResolutionPos = item.pos ?: 0
                                LogHelper.e("ssdfs333:$selectResolutionPos")
                                binding.tvResolutionDevicesLive.text = item.value
                                val items = item.items
                                val index = item.index
                                val pos = item.pos
                                // The picker is built only when list, index and pos are all
                                // present; with three labels and pos 1, the second entry starts
                                // selected.
                                if (items != null && index != null && pos != null) {
                                    initSwitchResolution(items.toTypedArray(), index, pos)
                                }
                            }

                            "VideoResolution" -> {
                                selectResolution = item.value ?: ""
                                selectResolutionPos = item.pos ?: 0
                                LogHelper.e("selectResolution:$selectResolution 》》》selectResolutionPos：$selectResolutionPos")
                                binding.tvResolutionDevicesLive.text = item.value ?: "null"
                                val items = item.items
                                val index = item.index
                                val pos = item.pos
                                if (items != null && index != null && pos != null) {
                                    initSwitchResolution(items.toTypedArray(), index, pos)
                                }
                            }

                            "mic" -> setMic(item.value == "on")

                            "rec" -> setRec(item.value == "on")

                            "speaker", "language", "encodec", "gsr_sensitivity", "parking_monitor",
                            "osd", "time_lapse", "rec_split_duration", "logo_osd" -> {
                            }
                        }
                    }
                }

                113 -> {
                    // After a resolution switch, waits a second, then shows the chosen label and
                    // refreshes the stream.
                    postDelayed({
                        binding.tvResolutionDevicesLive.text = selectResolution
                        binding.ijkDevicesLive.refresh()
                    }, 1000)
                }

                105 -> setMic(true)

                106 -> setMic(false)

                107 -> {
                    // Waits 500 ms, then marks recording on and closes the dialog opened by the
                    // record button.
                    postDelayed({
                        setRec(true)
                        toast(getString(R.string.record_start))
                        disDialog()
                    }, 500)
                }

                108 -> {
                    // The same delay for the stop reply, which resets the clock text through
                    // setRec(false).
                    postDelayed({
                        setRec(false)
                        toast(getString(R.string.record_stop))
                        disDialog()
                    }, 500)
                }

                // Lens change replies. Here any count other than three goes to setLens, and the
                // stream refreshes a second later.
                109, 110, 111 -> {
                    if (bicycleController.curCamNum == 3) {
                        setLensV3()
                    } else if (bicycleController.curcamid == 0) {
                        setLens(true)
                    } else {
                        setLens(false)
                    }
                    postDelayed({
                        binding.ijkDevicesLive.refresh()
                    }, 1000)
                }

                114 -> ToastUtils.showToast(R.string.live_captured)

                115 -> ToastUtils.showToast(R.string.live_capture_failed)

                1078 -> {
                    // Closes any pending dialog and reports the error without leaving the screen.
                    disDialog()
                    toast("Device Error")
                }

                9002 -> {
                    // Unrecoverable reply: the screen closes.
                    toast("device error,please try again")
                    finish()
                }

                9001 -> {
                    LogHelper.eLog("bi_live>: 首次获取不到设备信息的重试机制 9001")
                    // Retries the first step of the sequence.
                    bicycleController.requestDeviceInfo()
                }

                9004 -> {
                    LogHelper.eLog("bi_live>:首次获取不到设备信息的重试机制 9004")
                    // Retries the media info step.
                    bicycleController.getMediainfo()
                }

                116 -> {
                    LogHelper.e("bbb已录制秒数：" + bicycleController.resTime)
                    // Restarts the clock from resTime, the seconds already recorded, with
                    // resTotalTime as its limit.
                    displayTimeCountdown(binding.tvTimeDevicesLive, bicycleController.resTotalTime, bicycleController.resTime)
                }

                1104 -> {
                    disDialog()
                    // Reuses the code 104 handling, which shows the picker and clears the flag.
                    // Clearing it again here means a reply with no resolution data does not leave
                    // the flag set for the settings button.
                    if (isResolutionTap) {
                        handleMessage(obtainMessage(104))
                        isResolutionTap = false
                        return
                    }
                    LogHelper.eLog("bi_live:1104")
                    // Otherwise every parameter is serialized with Gson into the SettingList extra
                    // for BiSettingAty. This screen then finishes, and onPause and onDestroy
                    // release the player.
                    val params = bicycleController.mAllParams
                    LogHelper.d("跳转设置页_mAllParams" + Gson().toJson(bicycleController.mAllParams))
                    LogHelper.d("跳转设置页_myParams" + Gson().toJson(bicycleController.mParamsValue))
                    val json = Gson().toJson(params)
                    LogHelper.e("bi_live:1104->$json")
                    val context: Context = this@LiveBicycleActivity
                    val bundle = Bundle()
                    bundle.putString("SettingList", json)
                    val intent = Intent(context, BiSettingAty::class.java)
                    intent.putExtras(bundle)
                    if (context is Application) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                    finish()
                }

                // Each step of the startup sequence starts the next controller request.
                900 -> bicycleController.setSysZone()

                901 -> {
                    LogHelper.eLog("bi_live:901")
                    bicycleController.setSysTime()
                    // Shows the device SSID and sets the lens indicator in the same way as code
                    // 8001.
                    binding.tvDevicesNameLive.text = getString(R.string.connect_device) + "：" + bicycleController.deviceInfo?.ssid
                    if (bicycleController.curCamNum == 3) {
                        setLensV3()
                    } else if (bicycleController.curCamNum <= 2) {
                        setLens(if (bicycleController.curcamid == 0) true else false)
                    }
                }

                902 -> {
                    LogHelper.eLog("bi_live:902")
                    bicycleController.setSysTime()
                }

                903 -> {
                    LogHelper.eLog("bi_live:903")
                    bicycleController.getMediainfo()
                }

                905 -> {
                    LogHelper.eLog("bi_live:905")
                    bicycleController.getParamItems()
                }

                906 -> {
                    LogHelper.eLog("bi_live:906")
                    bicycleController.getSdcardInfo()
                }

                907 -> {
                    LogHelper.eLog("bi_live:907")
                    bicycleController.getParamValue()
                    // Maps the SD status: 0 normal, 2 no card, 3 card error, and any other value,
                    // 1 included, unknown.
                    when (bicycleController.sdStatus) {
                        0 -> binding.tivSdDevicesLive.text = getString(R.string.normal)

                        2 -> binding.tivSdDevicesLive.text = getString(R.string.no_card)

                        3 -> binding.tivSdDevicesLive.text = getString(R.string.card_error)

                        else -> binding.tivSdDevicesLive.text = getString(R.string.unknow)
                    }
                }

                908 -> {
                    LogHelper.eLog("bi_live:908")
                    bicycleController.getParamValue()
                }

                909 -> {
                    LogHelper.eLog("bi_live:909")
                    bicycleController.enterRecorder()
                }

                910 -> {
                    LogHelper.eLog("bi_live:910")
                    // Last step of the sequence: playback starts only from here.
                    startVideo()
                }

            }
        }
    }


    private fun startPeriodicTask() {
    }

    /**
     * Removes any pending post of runnable; called from both onPause and onDestroy.
     */
    private fun stopPeriodicTask() {
        handler.removeCallbacks(runnable)
    }

    fun initVideo() {
        // The player gets one of two video configurations, chosen from the stored device_ssid,
        // before it is handed to the view.
        val player = IjkPlayer(this)
        if (SimpleConfig.getParam(this, "device_ssid", "").toString().contains("VR10")) {
            player.setVideoConfiguration(10092)
        } else {
            player.setVideoConfiguration(10088)
        }

        binding.ijkDevicesLive.setPlayerConfig(PlayerConfig.Builder().usingSurfaceView().setCustomMediaPlayer(player).build())
        binding.ijkDevicesLive.setScreenScale(3)
        binding.ijkDevicesLive.addOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {

            }

            override fun onPlayStateChanged(playState: Int) {
                Log.d(TAG, "playState:$playState")
                when (playState) {
                    // On error the player and clock are torn down and device info is requested
                    // again, the same call onResume makes, while connectNum is 0 to 3; after four
                    // tries only a toast is shown.
                    IjkVideoView.STATE_ERROR -> {
                        LogHelper.logE("视频 播放 异常 connectNum:" + connectNum)
                        destroyVideo()
                        if (connectNum < 4) {
                            connectNum++
                            bicycleController.requestDeviceInfo()
                        } else {
                            ToastUtils.showToast("video Error")
                        }
                    }

                    IjkVideoView.STATE_PLAYING -> {
                        // The first frame closes the dialog and the lens spinner.
                        disDialog()
                        binding.ivProgressDevicesLive.visibility = View.GONE
                    }

                    IjkVideoView.STATE_PLAYBACK_COMPLETED -> {
                        // Refreshes a second after the stream ends. The counter goes up inside the
                        // delayed block, so two completions within that second both pass the
                        // check.
                        if (connectNum < 2) {
                            handler.postDelayed({
                                connectNum++
                                if (binding.ijkDevicesLive != null) {
                                    binding.ijkDevicesLive.refresh()
                                }
                            }, 1000)
                        }
                    }
                }
            }
        })
        // Read here, before any fullscreen switch replaces the layout params.
        screenHeight = binding.flIjkDeviceLive.layoutParams.height
    }

    /**
     * Points the view at the controller's RTSP URL, starts it, sets the scale again, and asks the
     * device to record; its code 107 reply updates the record button.
     */
    fun startVideo() {
        binding.ijkDevicesLive.setUrl(bicycleController.rtspURL)
        binding.ijkDevicesLive.start()
        binding.ijkDevicesLive.setScreenScale(3)
        bicycleController.setRec(true)
    }

    /**
     * Cancels the clock, then stops playback before releasing the player.
     */
    fun destroyVideo() {
        timer?.cancel()
        binding.ijkDevicesLive.stopPlayback()
        binding.ijkDevicesLive.release()
    }

    override fun onBackPressed() {
        bicycleController.exitRecorder()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // onPause released the player, so each resume shows the dialog and runs the whole startup
        // sequence again.
        showDialog()
        bicycleController.requestDeviceInfo()
        startPeriodicTask()
    }

    override fun onPause() {
        super.onPause()
        stopPeriodicTask()
        destroyVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPeriodicTask()
        // Drops pending delayed posts (record, resolution and refresh blocks) that would otherwise
        // touch views after destruction.
        handler.removeCallbacksAndMessages(null)
        destroyVideo()
    }

    /**
     * Builds ItemResd entries with only the entry at pos selected, wraps them in the dialog once,
     * and stores the labels and indexes. A pick pauses the stream, shows the dialog, stores the
     * label and position, and sends the device index at that position: with indexes [4, 7, 9],
     * tapping the second label calls switchResolution(7).
     */
    private fun initSwitchResolution(array: Array<String>, resolutionIndexes: List<Int>, pos: Int) {
        LogHelper.e("initSwitchResolution:$pos")
        if (switchResolutionPopupView == null) {
            itemList = mutableListOf()
            var index = 0
            array.forEach {
                // index++ compares before it adds one, so pos 1 with three labels gives false,
                // true, false.
                itemList?.add(if (index++ == pos) ResolutionDialog.ItemResd(true, it) else ResolutionDialog.ItemResd(false, it))
            }
            itemList?.let {
                switchResolutionPopupView = ResolutionDialog(it)
            }
        }
        this.array = array
        this.indexs = resolutionIndexes
        switchResolutionPopupView?.itemClickListener = (object : ResolutionDialog.ItemClickListener {
            override fun setItemClickListener(selectText: String, position: Int) {
                switchResolutionPopupView?.dismiss()
                binding.ijkDevicesLive.pause()
                showDialog()
                this@LiveBicycleActivity.selectResolution = selectText
                this@LiveBicycleActivity.selectResolutionPos = position
                bicycleController.switchResolution(resolutionIndexes[position])
            }
        })
        // Only a request from the resolution button opens the picker, and the flag is cleared
        // first so later parameter replies do not open it again.
        if (isResolutionTap) {
            isResolutionTap = false
            switchResolutionPopupView?.show(supportFragmentManager, "")
        }
    }

    fun setRec(isRec: Boolean) {
        // Any running clock stops first. Turning recording on shows the animated marker and asks
        // for the recorded time, whose code 116 reply starts a new clock; turning it off resets
        // the text to 00:00.
        timer?.cancel()
        this.isRec = isRec
        if (isRec) {
            binding.gifDevicesLive.visibility = View.VISIBLE
            bicycleController.getRecTime()
        } else {
            binding.gifDevicesLive.visibility = View.GONE
            binding.tvTimeDevicesLive.text = "00:00"
        }
        // The button label and icon show the next action: stop while recording, start otherwise.
        binding.tivPlayDevicesLive.setText(if (isRec) R.string.live_video_stop else R.string.live_video_start)
        binding.tivPlayDevicesLive.setTextColor(resources.getColor(R.color.black))
        binding.tivPlayDevicesLive.setDrawableTop(binding.tivPlayDevicesLive, if (isRec) R.mipmap.domestic_live_stop_video else R.mipmap.domestic_live_start_video)
    }

    fun setMic(isMic: Boolean) {
        // Stores the state and swaps the mic icon.
        this.isMic = isMic
        binding.tivMicVDevicesLive.setDrawableTop(binding.tivMicVDevicesLive, if (isMic) R.mipmap.domestic_live_mic_on_r else R.mipmap.domestic_live_mic_off_r)
        binding.tivMicVDevicesLive.setTextColor(resources.getColor(R.color.black))
    }

    fun setLens(isFront: Boolean) {
        val ssid = SimpleConfig.getParam(this, "device_ssid", "").toString()
        // For SSIDs matching these markers (the one with a trailing S excluded) the indicator
        // comes from curcamid through setLensM500, and isFront is not used.
        if ((ssid.contains("M500") && !ssid.contains("M500S")) || ssid.contains("VR14")) {
            if (bicycleController.curcamid == 0) {
                setLensM500(true)
            } else {
                setLensM500(false)
            }
            return
        }



        binding.tivCamDevicesLive.setDrawableTop(binding.tivCamDevicesLive, R.mipmap.domestic_live_switch)
        // Camera 0 gets the front image and any other camera the rear image.
        binding.ivCamFrDevicesLive.setImageResource(if (isFront) R.mipmap.devices_img_live_f else R.mipmap.devices_img_live_r)
    }

    private fun setLensM500(isFront: Boolean) {
        binding.tivCamDevicesLive.setDrawableTop(binding.tivCamDevicesLive, R.mipmap.domestic_live_switch)
        // The second camera uses the _i image rather than the rear image.
        binding.ivCamFrDevicesLive.setImageResource(if (isFront) R.mipmap.devices_img_live_f else R.mipmap.devices_img_live_i)
    }

    fun setLensV3() {
        // Camera 0 maps to the front image, 1 to the _i image, and any other id to the rear image.
        when (bicycleController.curcamid) {
            0 -> binding.ivCamFrDevicesLive.setImageResource(R.mipmap.devices_img_live_f)

            1 -> binding.ivCamFrDevicesLive.setImageResource(R.mipmap.devices_img_live_i)

            else -> binding.ivCamFrDevicesLive.setImageResource(R.mipmap.devices_img_live_r)
        }
    }

    /**
     * 显示倒计时
     *@param durationMinutes 倒计时总时长，单位为分钟
     *@param startTime 显示的开始时间点
     */
    fun displayTimeCountdown(textView: TextView, durationMinutes: Int, startTime: Int) {
        // Splits startTime seconds into minutes and seconds: 125 gives 2 and 5. The first tick
        // runs at once and adds one, so 02:06 is the first text shown.
        var minute = 0
        var second = 0
        if (startTime > 59) {
            minute = startTime / 60
            second = startTime % 60
        } else {
            minute = 0
            second = startTime
        }
        val decimalFormat = DecimalFormat("00") // 自定义时间格式，确保分钟和秒钟都是两位数
        timer?.cancel()
        // Timer(false) runs on a non-daemon thread, firing at once and then every 1000 ms. Its
        // ticks are off the main thread, so text changes go through runOnUiThread.
        timer = Timer(false).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    second++
                    if (second == 60) {
                        minute++
                        second = 0
                    }
                    // When the minute count reaches durationMinutes the timer stops, and it
                    // restarts from zero only if recording is still on and no newer timer has
                    // replaced it. With durationMinutes 3, 03:00 is shown and the next text is
                    // 00:01.
                    if (minute == durationMinutes) {
                        this@apply.cancel()
                        runOnUiThread {
                            if (isRec && timer === this@apply) {
                                displayTimeCountdown(textView, durationMinutes, 0)
                            }
                        }
                    }
                    // DecimalFormat("00") pads both fields, so 2 minutes and 5 seconds gives
                    // 02:05.
                    val currentTime = "${decimalFormat.format(minute)}:${decimalFormat.format(second)}"
                    runOnUiThread {
                        textView.text = currentTime
                    }
                }
            }, 0, 1000)
        }
    }

    /**
     * 弹框
     */
    fun showDialog() {
        // One ProgressDialog is created and reused; any throwable from creating or showing it is
        // only logged.
        try {
            if (dialog == null) {
                dialog = ProgressDialog(this)
            }
            dialog?.show()
        } catch (e: Throwable) {
            log("弹窗错误--------------------------------")
        }
    }

    /**
     * 取消弹框
     */
    fun disDialog() {
        // Does nothing if no dialog was ever created; errors are only logged.
        try {
            dialog?.dismiss()
        } catch (e: Throwable) {
            log("弹窗错误--------------------------------")
        }
    }

}
