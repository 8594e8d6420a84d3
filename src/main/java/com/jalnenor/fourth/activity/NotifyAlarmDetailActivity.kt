/*
 * Shows one alarm event passed in as JSON: its car name, time and reverse-geocoded address, a map
 * marker at its position, and its media, either as a swipeable image banner or as a single video
 * player. onCreate parses the event, starts the map and builds the channel icon list. onResume
 * chooses between images and video, marks the event as read and fills in the address. Tapping a
 * channel icon moves the selection index and restarts the same player with that channel's URL.
 * onPause, onStop and onDestroy forward lifecycle steps to the map and pause or release the
 * player.
 */
package com.jalnenor.fourth.activity

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_base.title.PageHeadx
import com.jalnenor.common_constant.CommonActivityManager
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.core.BasePopupView
import com.jalnenor.common_xpopup.util.XPopupUtils
import com.jalnenor.fourth.MapImap
import com.jalnenor.fourth.R
import com.jalnenor.fourth.adapter.MediaIconAdapter
import com.jalnenor.fourth.databinding.ActivityNotifyAlarmDetailBinding
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.entity.MediaIconEntity
import com.jalnenor.fourth.formatEventTimeDiff
import com.jalnenor.fourth.getChannelBgById
import com.jalnenor.fourth.model.NotifyAlarmDetailModel
import com.jalnenor.fourth.reverseGeocode
import com.jalnenor.indexplayer.videocontroller.CommunityVideoController
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener
import com.dueeeke.videoplayer.player.IjkPlayer
import com.dueeeke.videoplayer.player.IjkVideoView
import com.dueeeke.videoplayer.player.PlayerConfig
import com.jalnenor.indexplayer.videoplayer.player.PlayerOptionSet
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.gyf.immersionbar.ktx.showStatusBar
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotifyAlarmDetailActivity : BaseMVActivity<ActivityNotifyAlarmDetailBinding, NotifyAlarmDetailModel>() {

    /**
     * Set only from the intent extra in onCreate; every other method reads it and assumes it is
     * already set.
     */
    private lateinit var eventEntity: EventEntity
    private var mMapInterface: MapImap? = null
    private var mMapIsOk: Boolean = false

    /**
     * One entry per media item, in mediaInfo order; mSelectedIndex points into this list, and
     * exactly one entry has isSelect set.
     */
    private val mMediaIconList = mutableListOf<MediaIconEntity>()
    private var mCameraTypeList: MutableList<String> = ArrayList()

    private var mSelectedIndex = 0
    private var mIconAdapter: MediaIconAdapter? = null
    private var isPlayed = false
    private var mIsSosEvent = false
    private var mIsPlayComplete = false
    private var mVideoController: CommunityVideoController? = null
    /**
     * Stays null until play() runs, which happens only for mediaType 2, so icon taps before that
     * do not start any video.
     */
    private var mIjkPlaySingle: IjkVideoView? = null
    /**
     * Created once and registered once, so calling initIJKVideo again for another URL does not
     * stack duplicate listeners on the view.
     */
    private var mStateListener: OnVideoViewStateChangeListener? = null

    companion object {
        private const val TAG = "bieji"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val event = intent.getStringExtra("eventEntity")
        // The extra holds the event serialized with Gson, and it is read back into the same entity
        // type.
        eventEntity = Gson().fromJson(event, EventEntity::class.java)

        mIsSosEvent = eventEntity.eventType == 8

        mMapInterface = MapImap(this, binding.rlMapParent)
        // The callback records whether the map is ready and places the event's marker, whatever
        // value isOk carries.
        mMapInterface!!.initMap(savedInstanceState, supportFragmentManager) { isOk: Boolean ->
            mMapIsOk = isOk
            Log.i(TAG, "mMapIsOk:${mMapIsOk}")
            if (::eventEntity.isInitialized && mMapInterface != null) {
                mMapInterface!!.addMapMark(
                    eventEntity.latitude,
                    eventEntity.longitude,
                    eventEntity.carName,
                )
            }
        }
        binding.includeInfo.tvCarName.text = eventEntity.carName

        // The event_channel string array is indexed by channel number minus one, so channelNo 1
        // takes the first name.
        mCameraTypeList = resources.getStringArray(R.array.event_channel).toList().toMutableList()

        // With no media, one placeholder entry with an empty URL and channel 1 is selected, so the
        // player still has an item to show and displays its empty-media panel.
        if (eventEntity.mediaInfo == null || eventEntity.mediaInfo.isEmpty()) {
            mMediaIconList.add(MediaIconEntity("", "", "", 1))
            mMediaIconList[0].isSelect = true
        } else {
            for (si in eventEntity.mediaInfo) {
                mMediaIconList.add(
                    MediaIconEntity(
                        si.mediaUrl,
                        si.thumbnail,
                        mCameraTypeList[si.channelNo - 1],
                        si.channelNo
                    )
                )
            }

            if (mMediaIconList.size > 0) {
                mMediaIconList.get(mSelectedIndex).isSelect = true
            }
        }
        // The icon strip only makes sense with two or more media items, so it is hidden for zero
        // or one.
        if (eventEntity.mediaInfo == null || eventEntity.mediaInfo.size <= 1) {
            binding.rvIcons.visibility = View.GONE
            binding.hsvIcons.visibility = View.GONE
        } else {
            binding.rvIcons.visibility = View.VISIBLE
            binding.hsvIcons.visibility = View.VISIBLE
        }


        val window = XPopupUtils.getWindowWidth(this)
        // On a tap, the old entry is deselected before the index moves, which keeps a single
        // highlighted icon, and then the list is redrawn.
        mIconAdapter = MediaIconAdapter(this, mMediaIconList, window) { position, itemData ->
            mMediaIconList[mSelectedIndex].isSelect = false
            mSelectedIndex = position
            mMediaIconList[mSelectedIndex].isSelect = true
            mIconAdapter?.notifyDataSetChanged()
            mIjkPlaySingle?.let { initIJKVideo(it, itemData.mediaUrl) }
        }
        binding.rvIcons.adapter = mIconAdapter
        binding.rvIcons.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvIcons.setHasFixedSize(true)
        // Removing the item animator avoids a change animation on every full notifyDataSetChanged
        // after a tap.
        binding.rvIcons.itemAnimator = null
        mIconAdapter?.notifyDataSetChanged()
    }


    override fun onResume() {
        super.onResume()
        mMapInterface?.mapLifecycle("onResume")
        getPageHead().setTitleText(getString(R.string.event_alarm_shake))
        getPageHead().setBackClick(object : PageHeadx.IBack {
            override fun onPressBack() {
                LogHelper.d("onPressBack()")
                myFinish()
            }
        })
        LogHelper.e("gooood eventEntity = $eventEntity")

        // mediaType 1 shows the media URLs as banner images and mediaType 2 plays video; any other
        // value shows neither.
        when (eventEntity.mediaType) {
            1 -> {
                binding.ijkPlaySingle.visibility = View.GONE
                binding.banner.visibility = View.VISIBLE
                if (!eventEntity.mediaInfo.isNullOrEmpty()) {
                    // The banner is sorted by channelNo, so the images appear in channel order
                    // rather than in mediaInfo order.
                    binding.banner.addBannerLifecycleObserver(this)
                        .setAdapter(ImageNetAdapter(eventEntity.mediaInfo.sortedBy { it.channelNo }
                            .map { it.mediaUrl }))
                        .setIndicator(CircleIndicator(this))
                        .start()
                    binding.banner.isAutoLoop(false)
                }
            }

            2 -> {
                // onStop sets this flag and nothing in this class clears it, so after the first
                // stop, returning to the page leaves the paused player as it is instead of
                // restarting it.
                if (!mIsPauseByActivity) {
                    play()
                }
            }
        }

        // The event is marked as read on every resume, by device serial and event id.
        viewModel.readEvent(eventEntity.deviceSn, eventEntity.id)

        binding.includeInfo.tvTime.text = eventEntity.eventTime
        LogHelper.d("xxx addr = ${eventEntity.latitude},${eventEntity.longitude}")
        // Geocoding runs off the main thread, and the address can arrive two ways. The callback
        // posts its result to Main, and the returned line is applied on Main only if it is
        // non-empty, so an empty return does not overwrite a callback result.
        lifecycleScope.launch(Dispatchers.IO) {
            val addressLine = reverseGeocode(
                applicationContext,
                eventEntity.latitude,
                eventEntity.longitude,
            ) { _, result ->
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.includeInfo.tvEventAddress.text = result
                }
            }
            withContext(Dispatchers.Main)
            {
                if (!addressLine.isNullOrEmpty()) {
                    binding.includeInfo.tvEventAddress.text = addressLine
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mMapInterface?.mapLifecycle("onPause")
    }


    private var mIsPauseByActivity: Boolean = false
    /**
     * Pausing here rather than releasing keeps the player reusable; the full release happens in
     * onDestroy.
     */
    override fun onStop() {
        super.onStop()
        mIsPauseByActivity = true

        isPlayed = false
        Log.i(TAG, "onStop 暂停播放")
        mIjkPlaySingle?.pause();
        mMapInterface?.mapLifecycle("onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the map is destroyed; both calls tolerate a player that
        // was never created.
        releaseExo()
        mMapInterface?.destroyMap()
    }

    override fun setListener() {
        super.setListener()
    }

    /**
     * Binds each banner page to an image URL, loaded through Coil and scaled to fit without
     * cropping.
     */
    inner class ImageNetAdapter(data: List<String>) : BannerImageAdapter<String>(data) {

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


    /**
     * Rebuilds playback for one URL on the given view. It updates the channel label from the
     * current selection, reuses a single controller, releases any previous stream, and installs a
     * fresh IjkPlayer with the remote-playback option set. It then starts playback and shows or
     * hides the empty-media panel depending on the URL.
     */
    private fun initIJKVideo(ijkVideoView: IjkVideoView, url: String?) {
        Log.i(TAG, "mSelectedIndex:${mSelectedIndex}")
        Log.i(TAG, "mMediaIconList.size:${mMediaIconList.size}")
        // The bounds check guards against an index past the list end; with the placeholder entry
        // the list is never empty.
        if (mMediaIconList.size > mSelectedIndex) {
            val channel = mMediaIconList[mSelectedIndex].channelId
            val channelTips = getChannelBgById(channel, eventEntity.channelCount)
            binding.tvChannel.text = channelTips
        }

        binding.ivChannelBg.visibility = View.VISIBLE
        binding.tvChannel.visibility = View.VISIBLE
        if (mVideoController == null) {
            mVideoController = CommunityVideoController(this, 1)
        }
        ijkVideoView?.release();
        mVideoController?.setVideoEdit(false)
        mVideoController?.setVoiceGone(true)
        mVideoController?.setShowBlackFrame(true, this)
        // The view's tag carries the URL it is currently playing.
        ijkVideoView.tag = url
        val ijkPlayer = IjkPlayer(this)
        ijkPlayer.setPlayerOptionSet(PlayerOptionSet.RemotePlayback)
        ijkVideoView.setVideoController(mVideoController)
        ijkVideoView.setPlayerConfig(
            PlayerConfig.Builder()
                .autoRotate()
                .setCustomMediaPlayer(ijkPlayer)
                .build()
        )
        if (ijkVideoView == mIjkPlaySingle) {
            Log.i(TAG, "单路小屏的视频start播放了")
        }
        if (mStateListener == null) {
            mStateListener = videoPlayStateChangeListener(0)
            ijkVideoView.addOnVideoViewStateChangeListener(mStateListener!!)
        }
        ijkVideoView.setUrl(url)
        ijkVideoView.start()

        // A null or empty URL still goes through setUrl and start; the empty panel and a
        // time-based tip are then shown over the player.
        if (url != "" && url != null) {
            binding.clMediaEmpty.visibility = View.GONE
        } else {
            binding.clMediaEmpty.visibility = View.VISIBLE
            binding.tvMediaTips.text = getTipsByEventTime(eventEntity!!.eventTime)
        }
    }

    /**
     * position is only used in the log lines, and play() always passes 0.
     */
    private fun videoPlayStateChangeListener(position: Int): OnVideoViewStateChangeListener {
        return object : OnVideoViewStateChangeListener {

            override fun onPlayerStateChanged(playerState: Int) {
                when (playerState) {
                    // full screen
                    11 -> {
                        LogHelper.e("onPlayerStateChanged")
                        // Full screen gives a transparent status bar and hides both the status bar
                        // and the navigation bar.
                        ImmersionBar.with(this@NotifyAlarmDetailActivity, false).apply {
                            statusBarColor(android.R.color.white)
                            fitsSystemWindows(false)
                            transparentStatusBar()
                            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                            this@NotifyAlarmDetailActivity.hideStatusBar()
                            statusBarDarkFont(true)
                            init()
                        }
                    }

                    // normal screen
                    10 -> {
                        LogHelper.e("onPlayerStateChanged")
                        CommonController.mIsKaCam
                        // Back in normal screen, system-window fitting is restored, the status bar
                        // is shown again and the navigation bar is set to black.
                        ImmersionBar.with(this@NotifyAlarmDetailActivity, false).apply {
                            statusBarColor(android.R.color.white)
                            fitsSystemWindows(true)
                            navigationBarColor(android.R.color.black)
                            statusBarDarkFont(true)
                            this@NotifyAlarmDetailActivity.showStatusBar()
                            navigationBarColorInt(Color.BLACK)
                            init()
                        }
                    }
                }
            }

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    IjkVideoView.STATE_ERROR -> {
                        Log.i(TAG, "播放错误:播放错误__________:$position")
                    }
                    IjkVideoView.STATE_PLAYBACK_COMPLETED -> {
                        Log.i(TAG, "PlayState:播放完成__________:$position")
                        playCompleted()
                    }
                    IjkVideoView.STATE_PAUSED -> {
                        Log.i(TAG, "PlayState:暂停__________:$position")
                    }
                    IjkVideoView.STATE_PLAYING -> {
                        Log.i(TAG, "PlayState:播放中________:$position")
                        // Reaching the playing state clears the completion flag, so a replay does
                        // not count as finished.
                        mIsPlayComplete = false
                    }
                    IjkVideoView.STATE_IDLE -> {
                        Log.i(TAG, "PlayState:关闭")
                    }
                }

            }
        }
    }

    private fun playCompleted() {
    }

    /**
     * Chooses between two tips by the gap formatEventTimeDiff reports: 45 picks tips_one, while
     * exactly 30 picks tips_two because the test is strictly greater.
     */
    private fun getTipsByEventTime(eventTime: String): String {
        val diff = formatEventTimeDiff(eventTime)
        Log.i(TAG, "时间间隔:$diff")
        return if (diff > 30) {
            getString(R.string.notify_sos_media_tips_one)
        } else {
            getString(R.string.notify_sos_media_tips_two)
        }
    }

    /**
     * Always starts with the first media item, which matches the initial mSelectedIndex of 0, and
     * passes an empty URL when there is no media.
     */
    fun play() {
        mIjkPlaySingle = binding.ijkPlaySingle
        mIjkPlaySingle?.visibility = View.VISIBLE
        if (eventEntity == null || eventEntity.mediaInfo == null || eventEntity.mediaInfo.isEmpty()) {
            initIJKVideo(mIjkPlaySingle!!, "")
            Log.i(TAG, "视频的数量:0")
        } else {
            val url = eventEntity.mediaInfo[0].mediaUrl
            initIJKVideo(mIjkPlaySingle!!, url)
            Log.i(TAG, "视频的数量:${eventEntity.mediaInfo.size}")

        }
    }

    /**
     * Stops the stream before releasing the view; it does nothing if play() never ran.
     */
    fun releaseExo() {
        mIjkPlaySingle?.apply {
            stopPlayback()
            release()
        }

    }

    override fun onAppBackgrounded() {
        super.onAppBackgrounded()

        LogHelper.d("bg bg bg")
    }

    /**
     * Both system back and the header back button go through myFinish.
     */
    override fun onBackPressed() {
        LogHelper.d("*** onBackPressed()")
        myFinish()
    }

    /**
     * Checks the number of open activities. When this page is the only one open, it opens the main
     * page before closing everything, so the app is not left without a screen; otherwise it
     * finishes just this page.
     */
    fun myFinish() {
        LogHelper.d("activity num: ${CommonActivityManager.getInstance().getActivityAmount()}")
        if (CommonActivityManager.getInstance().getActivityAmount() == 1) {
            // last activity left: go to the main page before closing everything
            ARouter.getInstance().build("/main/activity").navigation()
            CommonActivityManager.getInstance().finishAllActivity()


        } else {
            finish()
        }
    }

    /**
     * Builds the custom popup on this activity, shows it, and returns the popup view so the caller
     * can dismiss it later.
     */
    fun showPop(): BasePopupView {
        return XPopup.Builder(this)
            .asCustom(DevDetailPopup(this))
            .show()
    }
}
