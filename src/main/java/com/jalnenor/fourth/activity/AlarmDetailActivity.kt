/*
 * Shows one alarm event passed in as JSON: a map marker, a reverse-geocoded address, the event
 * time, and either an image banner or one to three video streams with a play button, seek bar and
 * a landscape full-screen player. onCreate parses the event and starts the map, onResume picks
 * banner or video by mediaType and fills the page, and play() binds streams to views, which
 * initIJKViedo then starts. A shared timer coroutine polls player positions into whichever seek
 * bar matches the orientation. Flags such as mIsPlayComplete and the pause-by-activity pair carry
 * state between click handlers, the player state listener and lifecycle callbacks.
 */
package com.jalnenor.fourth.activity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_base.title.PageHeadx
import com.jalnenor.common_constant.CommonActivityManager
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.core.BasePopupView
import com.jalnenor.fourth.MapImap
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.ActivityAlarmDetailBinding
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.model.AlarmDetailModel
import com.jalnenor.fourth.formatTwoDigits
import com.jalnenor.fourth.isLandscape
import com.jalnenor.fourth.onClick
import com.jalnenor.fourth.reverseGeocode
import com.jalnenor.fourth.setScreenOrientation
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener
import com.dueeeke.videoplayer.player.IjkPlayer
import com.dueeeke.videoplayer.player.IjkVideoView
import com.dueeeke.videoplayer.player.PlayerConfig
import com.jalnenor.indexplayer.videoplayer.player.PlayerOptionSet
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.showStatusBar
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import androidx.lifecycle.lifecycleScope
import coil.load
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each switch between the small views and full screen releases the current players before new ones
 * are bound, so the player fields below change identity across mode switches.
 */
class AlarmDetailActivity :
    BaseMVActivity<ActivityAlarmDetailBinding, AlarmDetailModel>() {

    /**
     * Parsed in onCreate from the JSON string extra "eventEntity"; the map callback, onResume and
     * every handler read it, so it must be set before any of them run.
     */
    private lateinit var eventEntity: EventEntity
    /**
     * Position-polling coroutine, started by initTimeJob and cancelled on completion, on mode
     * switches and in onDestroy. The play buttons restart it when they find it cancelled.
     */
    var timerJob: Job? = null
    /**
     * Full-screen player; showFullScreen binds it, and the exit handlers and releaseExo clear it.
     */
    var mIjkFullPlay: IjkVideoView? = null
    /**
     * Small-screen players bound in play(): single for one media item, left and right for two,
     * plus top for three.
     */
    private var mIjkPlayDoubleLeft: IjkVideoView? = null
    private var mIjkPlayDoubleRight: IjkVideoView? = null
    private var mIjkPlayThreeTop: IjkVideoView? = null
    private var mIjkPlaySingle: IjkVideoView? = null
    /**
     * Set when any player reports playback completed and cleared when one reports playing; the
     * play buttons call refresh() instead of start() while it is set.
     */
    private var mIsPlayComplete = false
    /**
     * Set in onStop when the small players were playing; onResume then returns early instead of
     * auto-playing again.
     */
    private var mIsPauseByActivity = false
    /**
     * Set in onStop when the full-screen player was playing, so the next onResume resumes it and
     * clears the flag.
     */
    private var mIsFullPauseByActivity = false
    private val TAG = "AlarmDetailActivity"
    /**
     * True once play() has run, and cleared in onStop only when playback was paused there.
     * onResume auto-plays only while it is false.
     */
    private var isPlayed = false
    /**
     * Latest polled position in milliseconds, written by the timer loop and copied by the
     * full-screen button into mPlayPross.
     */
    private var mProgressPlay: Long = 0
    private var mMapInterface: MapImap? = null
    private var mMapIsOk = false// 地图状态回调
    private var mPlayPross: Long = 0
    /**
     * Picks the multi-stream player that goes full screen: 1 left, 2 right, 3 top, set by the
     * ivLeft, ivRight and ivTop selectors.
     */
    private var selectedIndex = 1
    /**
     * URL read from the chosen player's tag just before entering full screen.
     */
    private var selectedUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = intent.getStringExtra("eventEntity")
        // Parsing must come before the map starts, because the map callback reads the coordinates
        // and car name from this entity.
        eventEntity = Gson().fromJson(content, EventEntity::class.java)
        mMapInterface = MapImap(this, binding.rlMapParent)
        // The callback receives the map status flag, and the marker is added inside it rather than
        // right after initMap returns. The isInitialized check guards the read of the lateinit
        // entity.
        mMapInterface?.initMap(savedInstanceState, supportFragmentManager) {
            mMapIsOk = it
            Log.i("bieji", "mMapIsOk:" + mMapIsOk)
            if (::eventEntity.isInitialized) {
                mMapInterface?.addMapMark(
                    eventEntity.latitude,
                    eventEntity.longitude,
                    eventEntity.carName
                )
            }
        }

    }

    /**
     * Runs on every return to the screen, so the header, banner, read marking, address lookup and
     * seek bar limits are all set again each time.
     */
    override fun onResume() {
        super.onResume()

        mMapInterface?.mapLifecycle("onResume")
        if (mIsFullPauseByActivity) {
            mIsFullPauseByActivity = false
            binding.ivPlayx.isSelected = true
            mIjkFullPlay?.start()
        }
        getPageHead().setTitleText(getString(R.string.event_alarm_shake))
        getPageHead().setBackClick(object : PageHeadx.IBack {
            override fun onPressBack() {
                LogHelper.d("onPressBack()")
                myFinish()
            }
        })

        LogHelper.e("gooood eventEntity = ${eventEntity}")
        // mediaType 1 shows the media URLs as an image banner with the video controls hidden, and
        // 2 drives the video path. Any other value changes neither.
        when (eventEntity.mediaType) {
            1 -> {
                binding.bottomContainer.visibility = View.GONE
                binding.flExo.visibility = View.GONE
                binding.flBanner.visibility = View.VISIBLE
                // URLs are ordered by channelNo before reaching the adapter; channels 3, 1, 2 show
                // as 1, 2, 3. An empty list leaves the banner without an adapter.
                if (eventEntity.mediaInfo.size > 0) {
                    binding.banner.addBannerLifecycleObserver(this) //添加生命周期观察者
                        .setAdapter(ImageNetAdapter(eventEntity.mediaInfo.sortedBy { it.channelNo }
                            .map { it.mediaUrl }))
                        .setIndicator(CircleIndicator(this)).apply {
                            start()
                        }
                    binding.banner.isAutoLoop(false);
                }
            }

            2 -> {
                // This return leaves onResume entirely, so after a stop that paused playback, the
                // read marking, address lookup and seek bar setup below are skipped on that
                // resume.
                if (mIsPauseByActivity) {
                    return
                }
                // The button shows as playing and seeking is disabled before any player exists;
                // play() starts half a second later on the main thread.
                binding.ivPlay.isSelected = true
                binding.seekBar.isEnabled = false
                if (!isPlayed) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(500) // 等待500毫秒
                        play() // 然后执行播放逻辑
                    }
                } else {
                    // Already played and not stopped since, so the button shows paused instead of
                    // starting the streams again.
                    binding.ivPlay.isSelected = false
                }
            }
        }

        // Marks the event read through the view model, keyed by device serial and event id.
        viewModel.readEvent(eventEntity.deviceSn, eventEntity.id)
        binding.tvTime.text = eventEntity.eventTime
        LogHelper.d("xxx addr = ${eventEntity.latitude},${eventEntity.longitude}")

        // The lookup runs on IO. Both its callback result and its return value can set the label,
        // each switched back to Main, since views may only be touched there. A null or empty
        // return value leaves the label unchanged.
        lifecycleScope.launch(Dispatchers.IO) {
            val rr = reverseGeocode(
                applicationContext,
                eventEntity.latitude,
                eventEntity.longitude
            ) { _, result2 ->
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.tvAddr.text = result2
                }
            }
            withContext(Dispatchers.Main) {
                if (!rr.isNullOrEmpty()) {
                    binding.tvAddr.text = rr
                }
            }
        }

        // Seek bars count milliseconds while videoDuration is in seconds, taken from the first
        // media item: a 15-second clip gives max 15000. The minutes part of the labels is always
        // 00.
        binding.seekBar.max = eventEntity.mediaInfo[0].videoDuration * 1000
        binding.seekBarx.max = eventEntity.mediaInfo[0].videoDuration * 1000
        binding.totalTime.text = "00:${formatTwoDigits(eventEntity.mediaInfo[0].videoDuration)}"
        binding.totalTimex.text =
            "00:${formatTwoDigits(eventEntity.mediaInfo[0].videoDuration)}"
    }


    override fun onPause() {
        super.onPause()
        mMapInterface?.mapLifecycle("onPause")
    }

    /**
     * Pauses the small players, and the full-screen one if it is visible and playing, recording
     * each in a flag so onResume can tell a lifecycle pause from a user pause.
     */
    override fun onStop() {
        super.onStop()
        if (binding.ivPlay.isSelected) {
            mIsPauseByActivity = true
            isPlayed = false
            Log.i(TAG, "onStop 暂停播放")
            binding.ivPlay.isSelected = false
            mIjkPlaySingle?.pause()
            mIjkPlayDoubleLeft?.pause()
            mIjkPlayDoubleRight?.pause()
            mIjkPlayThreeTop?.pause()
        }
        if (binding.flFull.visibility == View.VISIBLE && binding.ivPlayx.isSelected) {
            mIsFullPauseByActivity = true
            binding.ivPlayx.isSelected = false
            mIjkFullPlay?.pause()
        }
        mMapInterface?.mapLifecycle("onStop")
    }


    /**
     * Shows a DevDetailPopup through XPopup and returns the popup view to the caller.
     */
    fun showPop(): BasePopupView {
        return XPopup.Builder(this)
            .asCustom(DevDetailPopup(this@AlarmDetailActivity))
            .show()
    }


    /**
     * The timer is cancelled first, then every bound player is released and the map destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimeJob()
        releaseExo()
        mMapInterface?.destroyMap()
    }

    /**
     * Does nothing while a job is still active; otherwise resets the position to 0 and starts a
     * new loop.
     */
    fun initTimeJob() {
        if (timerJob != null) {
            //计时任务仍在运行时不重复启动
            if (timerJob!!.isActive) {
                return
            }
        }
        mProgressPlay = 0
        timerJob = lifecycleScope.launch {
            // Loops until cancelled, every 150 ms. When several players are bound, later checks
            // overwrite earlier ones, so left wins over full-screen, which wins over single; right
            // and top are not read.
            while (true) {
                if (mIjkPlaySingle != null) {
                    Log.i(TAG, "mIjkPlaySingle progress")
                    mProgressPlay = mIjkPlaySingle!!.currentPosition.toLong()
                }
                if (mIjkFullPlay != null) {
                    mProgressPlay = mIjkFullPlay!!.currentPosition.toLong()
                    Log.i(TAG, "mIjkFullPlay progress")
                }
                if (mIjkPlayDoubleLeft != null) {
                    mProgressPlay = mIjkPlayDoubleLeft!!.currentPosition.toLong()
                }
                // Writes to the landscape controls only when landscape was requested, else to the
                // portrait ones. For example, 7350 ms sets progress 7350 and a label built from 7
                // whole seconds.
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    binding.apply {
                        seekBarx.progress = mProgressPlay.toInt()
                        currTimex.text = "00:${formatTwoDigits((mProgressPlay / 1000).toInt())}"
                    }
                } else {
                    binding.apply {
                        seekBar.progress = mProgressPlay.toInt()
                        currTime.text = "00:${formatTwoDigits((mProgressPlay / 1000).toInt())}"
                    }
                }
                delay(150)
            }
        }
    }

    /**
     * For a media Player: on STATE_ENDED it resets the current orientation's controls to 00:00,
     * stops the timer and releases the player; any other state does nothing.
     */
    fun ifComplete(player: Player) {
        if (player.playbackState == Player.STATE_ENDED) {
            if (isLandscape(this)) {
                binding.ivPlayx.isSelected = false
                binding.currTimex.text = "00:00"
                binding.seekBarx.progress = 0
            } else {
                LogHelper.d("ivPlay onClick 2 ***")
                binding.ivPlay.isSelected = false
                binding.currTime.text = "00:00"
                binding.seekBar.progress = 0
            }
            cancelTimeJob()
            player.release()
        }
    }

    fun cancelTimeJob() {
        timerJob?.cancel()
    }

    /**
     * Wires the two play/pause toggles, full-screen entry and exit, and the three stream
     * selectors.
     */
    override fun setListener() {
        super.setListener()
        // Toggles all small players together. The selected state of ivPlay is what onStop and
        // onAppBackgrounded check to know whether playback is on.
        binding.ivPlay.onClick {
            LogHelper.d("ivPlay onClick")
            if (binding.ivPlay.isSelected) {
                binding.ivPlay.isSelected = false
                mIjkPlaySingle?.pause()
                mIjkPlayDoubleLeft?.pause()
                mIjkPlayDoubleRight?.pause()
                mIjkPlayThreeTop?.pause()
            } else {
                LogHelper.d("ivPlay onClick 2")
                binding.ivPlay.isSelected = true
                // A cancelled timer means playback ended or the mode changed, so the labels reset
                // to 00:00 and polling restarts before playing.
                if (timerJob != null && timerJob!!.isCancelled) {
                    binding.currTime.text = "00:00"
                    binding.seekBar.progress = 0
                    initTimeJob()
                }
                if (mIsPlayComplete) {
                    mIjkPlaySingle?.refresh()
                    mIjkPlayDoubleLeft?.refresh()
                    mIjkPlayDoubleRight?.refresh()
                    mIjkPlayThreeTop?.refresh()
                } else {
                    mIjkPlaySingle?.start()
                    mIjkPlayDoubleLeft?.start()
                    mIjkPlayDoubleRight?.start()
                    mIjkPlayThreeTop?.start()
                }
            }
        }

        // Same toggle for the single full-screen player, using the landscape label and seek bar.
        binding.ivPlayx.onClick {
            if (binding.ivPlayx.isSelected) {
                binding.ivPlayx.isSelected = false
                mIjkFullPlay?.pause()
            } else {
                binding.ivPlayx.isSelected = true
                if (timerJob != null && timerJob!!.isCancelled) {
                    binding.currTimex.text = "00:00"
                    binding.seekBarx.progress = 0
                    initTimeJob()
                }
                if (mIsPlayComplete) {
                    mIjkFullPlay?.refresh()
                } else {
                    mIjkFullPlay?.start()
                }
            }
        }



        // With one stream it goes straight to full screen using the URL stored in the player's
        // tag. With several, the first tap only shows a gesture hint framed over ivRight; later
        // taps, or any tap after a selector was picked, open the player chosen by selectedIndex.
        this.binding.fullscreen.setOnClickListener {
            mPlayPross = mProgressPlay
            if (eventEntity.mediaInfo.size == 1) {
                mIjkPlaySingle?.let {
                    selectedUrl = it.tag as String
                    showFullScreen(selectedUrl!!)
                }
            } else {
                if (isFirstClickFullscreen) {
                    isFirstClickFullscreen = false
                    val transformation = CircleCrop()
                    Glide.with(this)
                        .load(R.mipmap.gesture)
                        .optionalTransform(
                            WebpDrawable::class.java,
                            WebpDrawableTransformation(transformation)
                        )
                        .into(binding.ivRight)
                    binding.ivRight.background =
                        getDrawable(R.drawable.frame)
                } else {
                    // An index outside 1 to 3, or an unbound player, yields null and the tap does
                    // nothing.
                    val selectedPlayer = when (selectedIndex) {
                        1 -> mIjkPlayDoubleLeft
                        2 -> mIjkPlayDoubleRight
                        3 -> mIjkPlayThreeTop
                        else -> null
                    }
                    selectedPlayer?.let {
                        selectedUrl = it.tag as String
                        showFullScreen(selectedUrl!!)
                    }
                }
            }
        }

        // Each selector clears the first-tap flag, records its index, frames itself and unframes
        // the other two. It also loads a transparent color into ivRight, which removes the gesture
        // animation.
        binding.ivLeft.setOnClickListener {
            isFirstClickFullscreen = false
            selectedIndex = 1
            binding.ivLeft.background =
                getDrawable(R.drawable.frame)
            binding.ivRight.background = getDrawable(android.R.color.transparent)
            binding.ivTop.background = getDrawable(android.R.color.transparent)
            Glide.with(this)
                .load(android.R.color.transparent)
                .into(binding.ivRight)
        }

        binding.ivRight.setOnClickListener {
            isFirstClickFullscreen = false
            selectedIndex = 2
            binding.ivRight.background =
                getDrawable(R.drawable.frame)
            binding.ivLeft.background = getDrawable(android.R.color.transparent)
            binding.ivTop.background = getDrawable(android.R.color.transparent)
            Glide.with(this)
                .load(android.R.color.transparent)
                .into(binding.ivRight)
        }

        binding.ivTop.setOnClickListener {
            isFirstClickFullscreen = false
            selectedIndex = 3
            binding.ivTop.background =
                getDrawable(R.drawable.frame)
            binding.ivLeft.background = getDrawable(android.R.color.transparent)
            binding.ivRight.background = getDrawable(android.R.color.transparent)
            Glide.with(this)
                .load(android.R.color.transparent)
                .into(binding.ivRight)
        }

        // Leaving full screen drops the full player and timer, restores bars and title and sets
        // orientation back with true. After 500 ms, play() rebuilds the small players, which were
        // released on entry.
        binding.fullscreenx.setOnClickListener {
            lifecycleScope.launch {
                cancelTimeJob()
                releaseExo()
                mIjkFullPlay = null
                val statusColor = if (CommonController.mIsKaCam) {
                    R.color.kacam_white_index
                } else {
                    android.R.color.white
                }
                ImmersionBar.with(this@AlarmDetailActivity, false)
                    .statusBarColor(statusColor)
                    .fitsSystemWindows(true)
                    .navigationBarColor(android.R.color.black)
                    .statusBarDarkFont(true)
                    .navigationBarColorInt(Color.BLACK)
                    .init()
                getPageHead().getLayoutTitle().visibility = View.VISIBLE
                setScreenOrientation(this@AlarmDetailActivity, true)
                binding.ivPlay.isSelected = true
                binding.seekBar.isEnabled = false
                delay(500)
                play()
                binding.flFull.visibility = View.GONE
                binding.ijkFullPlay.visibility = View.GONE
            }
        }

        // Same exit path as fullscreenx, for the back arrow inside the full-screen layer.
        binding.ivFullBack.setOnClickListener {
            lifecycleScope.launch {
                cancelTimeJob()
                releaseExo()
                mIjkFullPlay = null
                val statusColor = if (CommonController.mIsKaCam) {
                    R.color.kacam_white_index
                } else {
                    android.R.color.white
                }

                ImmersionBar.with(this@AlarmDetailActivity, false)
                    .statusBarColor(statusColor)
                    .fitsSystemWindows(true)
                    .navigationBarColor(android.R.color.black)
                    .statusBarDarkFont(true)
                    .navigationBarColorInt(Color.BLACK)
                    .init()
                getPageHead().getLayoutTitle().visibility = View.VISIBLE
                setScreenOrientation(this@AlarmDetailActivity, true)
                binding.ivPlay.isSelected = true
                binding.seekBar.isEnabled = false
                delay(500)
                play()
                binding.flFull.visibility = View.GONE
                binding.ijkFullPlay.visibility = View.GONE
            }
        }

    }

    /**
     * Stores the URL in the view's tag for the full-screen button and gives the view its own
     * IjkPlayer with remote-playback options and auto-rotate. The listener position only labels
     * logs: 1 left, 2 right, 0 single; top and full-screen also get 0. It compares against the
     * fields, so they must be assigned before this call.
     */
    private fun initIJKViedo(ijkVideoView: IjkVideoView, url: String) {
        ijkVideoView.tag = url
        val player = IjkPlayer(this@AlarmDetailActivity)
        player.setPlayerOptionSet(PlayerOptionSet.RemotePlayback)
        ijkVideoView.setPlayerConfig(
            PlayerConfig.Builder() //播放开始自动横屏、全屏、结束后自动退出全屏、重置屏幕方向
                .autoRotate()
                .setCustomMediaPlayer(player).build()
        )
        var position = 0
        if (ijkVideoView == mIjkPlayDoubleLeft) {
            Log.i(TAG, "左边的视频start播放了")
            position = 1
        }
        if (ijkVideoView == mIjkPlayDoubleRight) {
            Log.i(TAG, "右边的视频start播放了")
            position = 2
        }
        if (ijkVideoView == mIjkPlaySingle) {
            Log.i(TAG, "单路小屏的视频start播放了")
            position = 0
        }
        ijkVideoView.addOnVideoViewStateChangeListener(
            videoPlayStateChangeListener(
                position
            )
        )
        ijkVideoView.setUrl(url)
        ijkVideoView.start()
    }


    /**
     * Binds views to streams by media count and starts them. A count other than 1, 2 or 3 starts
     * nothing, though isPlayed and the timer are still set.
     */
    fun play() {
        isPlayed = true
        initTimeJob()
        Log.i(TAG, "视频的数量:${eventEntity.mediaInfo.size}")
        when (eventEntity.mediaInfo.size) {
            1 -> {
                mIjkPlaySingle = binding.ijkPlaySingle
                mIjkPlaySingle?.visibility = View.VISIBLE
                initIJKViedo(mIjkPlaySingle!!, eventEntity.mediaInfo[0].mediaUrl)
            }

            // Two streams are sorted by channelNo: the first goes left at once and the second goes
            // right 100 ms later, each in its own coroutine, so play() returns before either has
            // started.
            2 -> {
                binding.llDirection.visibility = View.VISIBLE
                binding.ivTop.visibility = View.GONE
                binding.ijkPlayThreeTop.visibility = View.GONE
                mIjkPlayDoubleLeft = binding.ijkPlayDoubleLeft
                mIjkPlayDoubleRight = binding.ijkPlayDoubleRight
                eventEntity.mediaInfo.sortedBy { it.channelNo }
                    .forEachIndexed { index, model ->
                        binding.ivLeft.setTextVisibility(false)
                        binding.ivRight.setTextVisibility(false)
                        if (index == 0) {
                            lifecycleScope.launch {
                                Log.i(TAG, "准备播放第一个视频左边")
                                initIJKViedo(mIjkPlayDoubleLeft!!, model.mediaUrl)
                            }
                        } else if (index == 1) {
                            lifecycleScope.launch {
                                delay(100)
                                Log.i(TAG, "准备播放第二个视频右边")
                                initIJKViedo(mIjkPlayDoubleRight!!, model.mediaUrl)
                            }
                        }
                    }
            }

            3 -> {
                binding.llDirection.visibility = View.VISIBLE
                binding.ivTop.visibility = View.VISIBLE
                binding.ijkPlayThreeTop.visibility = View.VISIBLE
                mIjkPlayDoubleLeft = binding.ijkPlayDoubleLeft
                mIjkPlayDoubleRight = binding.ijkPlayDoubleRight
                mIjkPlayThreeTop = binding.ijkPlayThreeTop
                // Three streams are placed by channelNo value rather than list order: 1 left, 2
                // right, 3 top. An item with any other channelNo is not played.
                eventEntity.mediaInfo.forEach { model ->
                    when (model.channelNo) {
                        1 -> initIJKViedo(mIjkPlayDoubleLeft!!, model.mediaUrl)

                        2 -> initIJKViedo(mIjkPlayDoubleRight!!, model.mediaUrl)

                        3 -> initIJKViedo(mIjkPlayThreeTop!!, model.mediaUrl)
                    }
                }
            }
        }
    }

    /**
     * Stops and releases every bound player. Single, full-screen and left are also set to null, so
     * the timer loop skips them afterwards.
     */
    fun releaseExo() {
        mIjkPlaySingle?.let {
            it.stopPlayback()
            it.release()
            mIjkPlaySingle = null
        }
        mIjkFullPlay?.let {
            it.stopPlayback()
            it.release()
            mIjkFullPlay = null
        }
        mIjkPlayDoubleLeft?.let {
            it.stopPlayback()
            it.release()
            mIjkPlayDoubleLeft = null
        }
        mIjkPlayDoubleRight?.let {
            it.stopPlayback()
            it.release()
        }
        mIjkPlayThreeTop?.let {
            it.stopPlayback()
            it.release()
        }
    }

    /**
     * Stops and releases only the single-stream player, leaving the field set.
     */
    private fun releaseIJK() {
        mIjkPlaySingle?.stopPlayback()
        mIjkPlaySingle?.release()
    }

    /**
     * Enters full screen: cancels the timer, releases the small players, makes the bars immersive
     * with navigation hidden, hides the title and sets orientation with false. After 500 ms the
     * full view plays the URL and polling restarts from 0.
     */
    fun showFullScreen(url: String) {
        lifecycleScope.launch {
            cancelTimeJob()
            binding.flFull.visibility = View.VISIBLE
            binding.ijkFullPlay.visibility = View.VISIBLE
            releaseExo()
            ImmersionBar.with(this@AlarmDetailActivity, false).apply {
                statusBarColor(android.R.color.white)
                fitsSystemWindows(false)
                transparentStatusBar()
                hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                this@AlarmDetailActivity.showStatusBar()
                statusBarDarkFont(true)
                init()
            }
            getPageHead().getLayoutTitle().visibility = View.GONE
            binding.ivPlayx.isSelected = true
            binding.seekBarx.isEnabled = false
            setScreenOrientation(this@AlarmDetailActivity, false)
            mIjkFullPlay = binding.ijkFullPlay
            delay(500)
            initIJKViedo(mIjkFullPlay!!, url)
            initTimeJob()
        }
    }


    /**
     * Pauses through performClick, so the same handlers update button state and players exactly as
     * a user tap would.
     */
    override fun onAppBackgrounded() {
        super.onAppBackgrounded()
        LogHelper.d("bg bg bg")
        if (binding.ivPlay.isSelected) {
            binding.ivPlay.performClick()
        }
        if (binding.flFull.visibility == View.VISIBLE && binding.ivPlayx.isSelected) {
            binding.ivPlayx.performClick()
        }
    }

    /**
     * True until the first multi-stream full-screen tap or any selector tap; the gesture hint
     * appears only on that first tap.
     */
    private var isFirstClickFullscreen = true

    /**
     * Back is routed through myFinish, so a lone activity opens the main screen instead of just
     * closing.
     */
    override fun onBackPressed() {
        LogHelper.d("*** onBackPressed()")
        myFinish()
    }

    /**
     * When CommonActivityManager tracks only this activity, it navigates to /main/activity through
     * ARouter and then finishes all tracked activities; otherwise it finishes only this one.
     */
    fun myFinish() {
        LogHelper.d("activity num: " + CommonActivityManager.getInstance().getActivityAmount())
        if (CommonActivityManager.getInstance().getActivityAmount() == 1) {
            ARouter.getInstance().build("/main/activity").navigation()
            CommonActivityManager.getInstance().finishAllActivity()
        } else {
            finish()
        }
    }

    /**
     * One listener is made per player; position appears only in log text.
     */
    private fun videoPlayStateChangeListener(position: Int) =
        object : OnVideoViewStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    //播放错误
                    IjkVideoView.STATE_ERROR -> {
                        Log.i(TAG, "播放错误:播放错误__________:$position")
                    }
                    IjkVideoView.STATE_IDLE -> {
                        Log.i(TAG, "PlayState:关闭")
                    }
                    //正在播放
                    IjkVideoView.STATE_PLAYING -> {
                        // Any player that starts playing clears the completion flag and mutes the
                        // right and top views, so sound comes from left, single or full-screen
                        // only.
                        Log.i(TAG, "PlayState:播放中________:$position")
                        mIsPlayComplete = false
                        binding.ijkPlayThreeTop.setVolume(0f, 0f)
                        binding.ijkPlayDoubleRight.setVolume(0f, 0f)
                    }
                    //暂停播放
                    IjkVideoView.STATE_PAUSED -> {
                        Log.i(TAG, "PlayState:暂停__________:$position")
                    }
                    //播放完成
                    IjkVideoView.STATE_PLAYBACK_COMPLETED -> {
                        Log.i(TAG, "PlayState:播放完成__________:$position")
                        playCompleted()
                    }
                }
            }
        }

    /**
     * Resets the current orientation's controls to 00:00, marks completion so the next play tap
     * uses refresh(), and stops polling. With several streams, each one that completes calls this
     * again.
     */
    private fun playCompleted() {
        if (isLandscape(this)) {
            binding.ivPlayx.isSelected = false
            binding.currTimex.text = "00:00"
            binding.seekBarx.progress = 0
        } else {
            LogHelper.d("ivPlay onClick 2 ***")
            binding.ivPlay.isSelected = false
            binding.currTime.text = "00:00"
            binding.seekBar.progress = 0
        }
        mIsPlayComplete = true
        cancelTimeJob()
    }

    /**
     * Banner adapter over image URLs; each page loads its URL with Coil, scaled to fit inside the
     * view.
     */
    inner class ImageNetAdapter(data: List<String>) :
        BannerImageAdapter<String>(data) {
        override fun onBindView(
            holder: BannerImageHolder?,
            data: String,
            position: Int,
            size: Int
        ) {
            holder?.imageView?.scaleType = ImageView.ScaleType.FIT_CENTER
            holder?.imageView?.load(data)
        }
    }
}
