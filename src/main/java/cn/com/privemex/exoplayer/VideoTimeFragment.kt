/*
 * Fetches a device file list over HTTP and keeps the front-file clips, each parsed into a TimePart
 * with start, end, type and URL. It groups them into DateTimePart entries that are shown as a
 * horizontal date strip above a scrollable time rule, and it plays them in an ExoPlayer. Data
 * moves from setData through categorizeToDateTimeParts into timeList and selectAdapter. Picking a
 * date calls setTimeRuleList, which fills timeAdapter and plays that date's first clip. While the
 * rule scrolls, timeRuleScroll maps the center line to a clip and time and stores them in
 * selectTimePart and scrollPosition; when scrolling stops, that clip plays. Clip ends and errors
 * advance through nextVideoPlay using playingPosition, and the fullscreen, download and
 * date-picker actions go to the host through the three listener interfaces.
 */
package cn.com.privemex.exoplayer

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.privemex.exoplayer.base.BaseFragment
import cn.com.privemex.exoplayer.bean.CamFileBean
import cn.com.privemex.exoplayer.bean.DateTimePart
import cn.com.privemex.exoplayer.databinding.FragmentVideoTimeBinding
import cn.com.privemex.exoplayer.databinding.ItemColorTypeBinding
import cn.com.privemex.exoplayer.databinding.ItemSelectTimeBinding
import cn.com.privemex.exoplayer.databinding.LayoutNoMoreBinding
import cn.com.privemex.exoplayer.http.HttpUtil
import cn.com.privemex.exoplayer.util.DensityUtil
import cn.com.privemex.exoplayer.util.LogUtil
import cn.com.privemex.exoplayer.util.categorizeToDateTimeParts
import cn.com.privemex.exoplayer.util.isWithinSeconds
import cn.com.privemex.exoplayer.util.toSeconds
import cn.com.privemex.exoplayer.widget.AllCenterItemDecoration
import cn.com.privemex.exoplayer.widget.FlowLayoutManager
import cn.com.privemex.exoplayer.widget.TimeLineTimeAdapter
import cn.com.privemex.exoplayer.widget.TimePart
import cn.com.privemex.exoplayer.widget.TimeRuleView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The binding from BaseFragment is nullable, so every view access here uses safe calls and quietly
 * does nothing when there is no view.
 */
class VideoTimeFragment : BaseFragment<FragmentVideoTimeBinding>(FragmentVideoTimeBinding::inflate) {
    /**
     * Holds every clip parsed from the last successful response. It is cleared at the start of
     * each OnSuccess, so repeated setData calls don't add to it.
     */
    private val list: MutableList<TimePart> = mutableListOf()
    private var player: ExoPlayer? = null
    /**
     * The clip the cursor or playback points at. playVideo, timeRuleScroll, findPathByTime and the
     * end-of-scroll handler overwrite it; the download panel and exitFullScreen read it.
     */
    private var selectTimePart: TimePart? = null
    var selectDateTimePart: DateTimePart? = null
    private lateinit var httpUtil: HttpUtil
    /**
     * Seek offset in seconds inside the chosen clip. findPathByTime sets it when the target lies
     * strictly inside a clip and resets it to 0 for endpoints and nearest matches.
     */
    var seconds: Long = 0
    /**
     * Index of the rule item under the center line. timeRuleScroll updates it, and it is forced to
     * the last item when the rule can't scroll further right.
     */
    var scrollPosition: Int = 0
    /**
     * Index in timeAdapter.timeParts of the clip being played. playVideo sets it by equality,
     * nextVideoPlay advances it, and exitFullScreen scrolls back to it.
     */
    var playingPosition: Int = 0
    var onDownloadVideoClickListener: OnDownloadVideoClickListener? = null
    var onFullScreen: OnFullScreen? = null
    var onShowDatePopWindow: OnShowDatePopWindow? = null
    private var selectAdapter: BaseQuickAdapter<DateTimePart, BaseViewHolder>? = null
    private var isFullScreen: Boolean = false
    private var scrollListener: RecyclerView.OnScrollListener? = null
    var selectDate: String? = null
    var noMoreView: LayoutNoMoreBinding? = null
    /**
     * Index in timeList of the date whose timeline is shown. setData reuses it when called with
     * useCurrentPosition = true.
     */
    var currentShowPosition: Int = 0
    var timeList: MutableList<DateTimePart> = mutableListOf()
    /**
     * Created on first use and shared by setListener, the scroll callbacks, setTimeRuleList and
     * nextVideoPlay.
     */
    private val timeAdapter: TimeLineTimeAdapter by lazy {
        TimeLineTimeAdapter()
    }

    /**
     * Starts as the literal "1111", which setData compares against; setTimeRuleList replaces it
     * with the shown date's dateString.
     */
    var dateString = "1111"
    /**
     * The HTTP helper and the player are created before setData, because the response path ends in
     * setTimeRuleList and playVideo, which use both. runCatching swallows any exception thrown
     * while starting the request.
     */
    override fun initView() {
        binding?.layoutVideoSize?.visibility = View.VISIBLE
        httpUtil = HttpUtil(activity)
        initRecyclerView()
        // With auto-show off, the controls appear only on demand; a timeout of 0 then keeps them
        // on screen until the user hides them.
        binding?.videoView?.setControllerAutoShow(false)
        binding?.videoView?.setControllerShowTimeoutMs(0)
        initializePlayer()
        runCatching {
            setData()
        }
    }

    fun videoPause() {
        player?.pause()
    }

    fun videoPlay() {
        // Checks isPlaying first, so a call during playback doesn't issue play again; a null
        // player makes this a no-op.
        if (player?.isPlaying == false) {
            player?.play()
        }
    }

    override fun setListener() {
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = timeAdapter
        }
        // Runs once after the first layout pass, when the list has its measured size. Removing the
        // listener first stops later layouts from adding a second AllCenterItemDecoration.
        binding?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding?.recyclerView?.viewTreeObserver
                    ?.removeOnGlobalLayoutListener(this)
                binding?.recyclerView?.addItemDecoration(
                    AllCenterItemDecoration()
                )
            }

        })

        // Each scroll step recomputes the cursor through timeRuleScroll; reaching the right end
        // and stopping are handled separately below.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                timeRuleScroll()
                // canScrollHorizontally(1) turns false once the rule is fully scrolled right. The
                // 100 ms and 500 ms posts run after this step's timeRuleScroll, so they replace
                // its selectTimePart with the last clip and then show that clip's end time.
                if (!recyclerView.canScrollHorizontally(1)) {
                    scrollPosition = timeAdapter.itemCount - 1
                    LogUtil.e("scroll_到底部了"+"0---" + scrollPosition + "--total:" + timeAdapter.itemCount)
                    binding?.tvTime?.postDelayed({
                        val timeParts = timeAdapter.timeParts
                        selectTimePart = timeParts.last()
                    }, 100)
                    binding?.tvTime?.postDelayed({
                        setTimeText(selectTimePart?.endTime)
                    }, 500)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // tvTime is visible only when timeRuleScroll left the cursor on a rule rather than
                // in a gap, so stopping in a gap plays nothing. The chosen clip plays from its
                // start, not from the cursor time.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止
                    if (binding?.tvTime?.visibility == View.VISIBLE) {
                        binding?.tvTime?.postDelayed({
                            selectTimePart?.let { playVideo(it) }
                        }, 200)
                    }
                }
            }
        }
        binding?.recyclerView?.addOnScrollListener(scrollListener!!)
        // Pauses playback while the confirm panel is open. The duration is copied from the
        // player's exo_duration text view rather than from timePart.duration, so it shows what the
        // player reports.
        binding?.layoutDownloadVideo?.setOnClickListener {
            videoPause()
            binding?.layoutDown?.visibility = View.VISIBLE
            selectTimePart?.let { it ->
                binding?.tvVideoStartTime?.text = formatDateToString(it.startTime)
                val durationTime = binding?.videoView?.findViewById<TextView>(R.id.exo_duration)?.text
                binding?.tvVideoDurationTime?.text = durationTime
                val videoSize = it.size
                binding?.tvVideoSize?.text = "${bytesToMB(videoSize.toLong())} MB"
            }
        }
        // Cancel resumes playback; Download only hides the panel and hands the clip to the host,
        // leaving playback paused.
        binding?.tvVideoCancel?.setOnClickListener {
            binding?.layoutDown?.visibility = View.GONE
            videoPlay()
        }
        binding?.tvVideoDownlaod?.setOnClickListener {
            binding?.layoutDown?.visibility = View.GONE
            selectTimePart?.let { it1 ->
                onDownloadVideoClickListener?.onDownloadVideoClick(it1)
            }
        }
        binding?.ivVideoDate?.setOnClickListener {
            // selectDate is the last date picked in the strip or through showDate, and it is null
            // before any pick.
            onShowDatePopWindow?.onShowDatePopWindow(selectDate)
        }

        //全屏按钮点击事件
        binding?.videoView?.findViewById<ImageView>(R.id.btn_fullscreen)?.setOnClickListener {
            toggleFullscreen()
        }
    }

    /**
     * Rebuilds the whole timeline from a fresh file list. With useCurrentPosition false it shows
     * the last date after sorting; with true it returns to currentShowPosition, clamped to the new
     * size.
     */
    fun setData(useCurrentPosition: Boolean = false) {
        httpUtil.requestGet("http://${cn.com.jalnenor.azdome.constant.Constant.novaHost()}?custom=1&cmd=3015", CamFileBean::class.java, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                list.clear()
                (response as? CamFileBean)?.ALLFile?.forEach { camFileListBean ->
                    if (camFileListBean.file.DURATION == null) {
                        // A missing DURATION is written back as "0" on the bean itself; the clip
                        // length below comes from the name and TIME, not from this field.
                        camFileListBean.file.DURATION = "0"
                    }
                    // Paths containing "Photo" are skipped. Of the rest, only paths containing
                    // F.MP4 in one of the four spellings checked become clips.
                    if (camFileListBean.file.FPATH.contains("Photo")) {
                        return@forEach
                    }
                    if (camFileListBean.file.FPATH.contains("F.MP4") ||
                        camFileListBean.file.FPATH.contains("f.MP4") ||
                        camFileListBean.file.FPATH.contains("F.mp4") ||
                        camFileListBean.file.FPATH.contains("f.mp4")
                    ) {
                        LogUtil.e("ddd:" + Gson().toJson(camFileListBean))

                        val timePart = TimePart()
                        // Backslashes become slashes and the "A:" prefix becomes the HTTP host,
                        // which turns the device path into a URL the player can open.
                        timePart.path = camFileListBean.file.FPATH.replace("\\", "/").replace("A:", "http://${cn.com.jalnenor.azdome.constant.Constant.novaHost()}")
                        timePart.startTime = startTimeDate(camFileListBean.file.FPATH)
                        // Length is TIME minus the start taken from the 14-digit run in FPATH. For
                        // example, a start of 12:00:00 and a TIME of 12:03:00 give 180 seconds and
                        // an end of 12:03:00.
                        val seconds = getDifferenceInSeconds(
                            startTimeDate(camFileListBean.file.FPATH)!!,
                            endTimeDate(camFileListBean.file.TIME)!!,
                        )
                        timePart.endTime = endTimeDate(timePart.startTime, seconds.toInt())
                        timePart.dateString = formatDay(camFileListBean.file.TIME)
                        timePart.time = camFileListBean.file.TIME
                        timePart.size = camFileListBean.file.SIZE.toInt()
                        timePart.duration = seconds.toInt()
                        // Type follows the first keyword found: Normal 0, Event 1, Parking 2,
                        // Lapse 3. These are the same values as the four color legend entries; a
                        // path with none of them keeps TimePart's own default.
                        if (camFileListBean.file.FPATH.contains("Normal")) timePart.type = 0
                        else if (camFileListBean.file.FPATH.contains("Event")) timePart.type = 1
                        else if (camFileListBean.file.FPATH.contains("Parking")) timePart.type = 2
                        else if (camFileListBean.file.FPATH.contains("Lapse")) timePart.type = 3

                        // Every clip starts with gapType 1; setTimeRuleList recomputes it for the
                        // shown date before display.
                        timePart.gapType = 1
                        val currDate = timePart.startTime
                        val endDate = timePart.endTime
                        // toMinutes truncates, so a span of 6 min 59 s is kept and only 7 minutes
                        // or more is cut back to 60 seconds; duration keeps the full length either
                        // way.
                        if (isDatesMoreThanMinutesApart(currDate, endDate, 6)) {
                            // 时间跨度超过6分钟时，终止时间改为开始后60秒
                            timePart.endTime = endTimeDate(timePart.startTime, 60)
                        }
                        list.add(timePart)
                    }

                }
                // Sorting by startTime before grouping matters because setTimeRuleList compares
                // each clip's end with the next clip's start in list order.
                val sortedList = list.sortedBy { it.startTime }
                timeList = categorizeToDateTimeParts(sortedList).toMutableList()

                // With no clips the rule stays invisible and the method returns before any
                // selection, so timeList[selectPosition] below is never read on an empty list.
                if (timeList.isEmpty()) {
                    binding?.recyclerView?.visibility = View.INVISIBLE
                    return
                } else {
                    val list = mutableListOf<String>()
                    //判断条件
                    if (dateString.isNotEmpty()) {
                        timeList.forEach {
                            list.add(it.dateString)
                        }
                    }
                    if (dateString != "1111" && !list.contains(dateString)) {
                        timeList.removeIf { dateTimePart ->
                            dateTimePart.dateString == dateString
                        }
                    }
                }


                binding?.recyclerView?.visibility = View.VISIBLE
                // Dates are ordered by string comparison of dateString, so the default selection
                // is the last string in that order.
                if (timeList.size > 1) {
                    timeList.sortBy { it.dateString }
                }
                var selectPosition = timeList.size - 1
                if (useCurrentPosition) {
                    selectPosition = currentShowPosition
                }
                // This pulls back an index past the end to the last day, which covers a list that
                // shrank.
                if (selectPosition >= timeList.size) {
                    selectPosition = timeList.size - 1
                }
                // isSelect is set on the DateTimePart objects the strip adapter binds from. The
                // strip then scrolls to that date, and its timeline loads and starts playing.
                timeList[selectPosition].isSelect = true
                selectAdapter?.setNewInstance(timeList)
                binding?.selectRecyclerView?.scrollToPosition(selectPosition)
                setTimeRuleList(timeList[selectPosition])

            }

            // Errors are only logged, and the previously shown timeline stays on screen.
            override fun OnError(message: String?) {
                LogUtil.e("OnError:", "" + message)
            }
        })
    }

    /**
     * Sets up the static color legend and the date strip, including the strip's click handling;
     * the time rule list itself is configured in setListener.
     */
    private fun initRecyclerView() {
        binding?.colorRecyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = FlowLayoutManager()
            // The legend has four fixed entries, "0" to "3", which match the type values setData
            // assigns to clips.
            adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_color_type, mutableListOf(
                    "0", "1", "2", "3"
                )
            ) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    val binding = ItemColorTypeBinding.bind(holder.itemView)
                    // Each bind builds a new oval drawable, so rows never share one. setSize is in
                    // pixels, and each branch of the when recolors the dot.
                    val drawable = GradientDrawable()
                    drawable.shape = GradientDrawable.OVAL
                    drawable.setSize(8, 8)
                    drawable.setColor(resources.getColor(R.color.blue_ff0078fa))
                    binding.vDot.background = drawable
                    when (item) {
                        "0" -> {
                            drawable.setColor(ContextCompat.getColor(context, R.color.color_04D075))
                            binding.tvColorText.text = getString(R.string.video_nornal)
                        }

                        "1" -> {
                            drawable.setColor(ContextCompat.getColor(context, R.color.color_D00404))
                            binding.tvColorText.text = getString(R.string.video_emr)
                        }

                        "2" -> {
                            drawable.setColor(ContextCompat.getColor(context, R.color.color_FCC801))
                            binding.tvColorText.text = getString(R.string.video_parking)
                        }

                        "3" -> {
                            drawable.setColor(ContextCompat.getColor(context, R.color.color_9C62FF))
                            binding.tvColorText.text = getString(R.string.video_lapse)
                        }
                    }
                }

            }

            // Gives each legend item 10 dp on the left and right and 20 dp below, converted to
            // pixels on every call.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val right = DensityUtil.dp2px(activity, 10f)
                    outRect.left = right
                    outRect.right = right
                    val bottom = DensityUtil.dp2px(activity, 20f)
                    outRect.bottom = bottom
                }
            })
        }

        // Both text views get the same label; isSelect decides which one is visible, tvTimeSelect2
        // in bold black when selected and tvTimeSelect1 in light gray otherwise.
        selectAdapter = object : BaseQuickAdapter<DateTimePart, BaseViewHolder>(R.layout.item_select_time) {
            override fun convert(holder: BaseViewHolder, item: DateTimePart) {
                val binding = ItemSelectTimeBinding.bind(holder.itemView)
                runCatching {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val dateFormat1 = SimpleDateFormat("MM-dd", Locale.getDefault())
                    val date = dateFormat.parse(item.dateString)
                    // Today is detected by comparing yyyy-MM-dd strings, which ignores time of
                    // day. A dateString that doesn't begin with that pattern throws
                    // ParseException, and onFailure shows it raw.
                    if (dateFormat.format(Calendar.getInstance().time) == (dateFormat.format(date))) {
                        binding.tvTimeSelect1.text = requireActivity().getString(R.string.today)
                        binding.tvTimeSelect2.text = requireActivity().getString(R.string.today)
                    } else {
                        binding.tvTimeSelect1.text = dateFormat1.format(date)
                        binding.tvTimeSelect2.text = dateFormat1.format(date)
                    }
                }.onFailure {
                    binding.tvTimeSelect1.text = item.dateString
                    binding.tvTimeSelect2.text = item.dateString
                }

                if (item.isSelect) {
                    binding.tvTimeSelect1.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    binding.tvTimeSelect2.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    binding.tvTimeSelect1.setTypeface(binding.tvTimeSelect1.typeface, Typeface.BOLD)
                    binding.tvTimeSelect2.setTypeface(binding.tvTimeSelect2.typeface, Typeface.BOLD)
                    binding.tvTimeSelect2.visibility = View.VISIBLE
                    binding.tvTimeSelect1.visibility = View.GONE
                } else {
                    binding.tvTimeSelect1.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_D9D9D9))
                    binding.tvTimeSelect2.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_D9D9D9))
                    binding.tvTimeSelect1.setTypeface(binding.tvTimeSelect1.typeface, Typeface.NORMAL)
                    binding.tvTimeSelect2.setTypeface(binding.tvTimeSelect2.typeface, Typeface.NORMAL)
                    binding.tvTimeSelect2.visibility = View.GONE
                    binding.tvTimeSelect1.visibility = View.VISIBLE
                }
            }
        }

        binding?.selectRecyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val right = DensityUtil.dp2px(activity, 10f)
                    // Only a right margin is set, so the first date sits flush with the strip's
                    // start.
                    outRect.right = right
                }
            })
            adapter = selectAdapter
        }

        selectAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as DateTimePart

            // Clearing every flag before setting the clicked one leaves exactly one date selected;
            // notifyDataSetChanged rebinds all rows so the old selection loses its style.
            selectAdapter!!.data.forEach {
                it.isSelect = false
            }
            selectAdapter!!.data[position].isSelect = true
            selectAdapter!!.notifyDataSetChanged()
            selectDate = item.dateString
            binding?.selectRecyclerView?.scrollToPosition(position)
            setTimeRuleList(item)
        }
    }

    /**
     * Makes dateTimePart the shown date: it marks the gaps between clips, loads them into the
     * rule, plays the first clip, puts its start on the center line and records the date's index.
     * It assumes mTimePartList has at least one clip.
     */
    private fun setTimeRuleList(dateTimePart: DateTimePart) {
        binding?.recyclerView?.visibility = View.VISIBLE
        selectDateTimePart = dateTimePart
        dateString = dateTimePart.dateString
        //计算gapType
        for (i in 0 until dateTimePart.mTimePartList.size - 1) {
            val currentEndDate = dateTimePart.mTimePartList[i].endTime
            val nextStartDate = dateTimePart.mTimePartList[i + 1].startTime
            if (isWithinSeconds(currentEndDate, nextStartDate)) {
                dateTimePart.mTimePartList[i].gapType = 0
            } else {
                dateTimePart.mTimePartList[i].gapType = 1
            }
        }
        dateTimePart.mTimePartList[dateTimePart.mTimePartList.size - 1].gapType = 0

        timeAdapter.setTimeParts(dateTimePart.mTimePartList)
        timeAdapter.notifyDataSetChanged()

        // Playing the first clip also sets selectTimePart and playingPosition, which the time text
        // below reads.
        playVideo(dateTimePart.mTimePartList[0])

        val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager
        // An offset of half the width puts the first rule's left edge on the center line, where
        // timeRuleScroll reads the cursor.
        layoutManager.scrollToPositionWithOffset(0, binding?.recyclerView!!.width / 2)
        setTimeText(selectTimePart!!.startTime)
        // Matched by equality against timeList, so a later setData(true) can return to this date.
        timeList.forEachIndexed { index, item ->
            if (dateTimePart == item) {
                currentShowPosition = index
            }
        }
    }

    /**
     * Takes the first run of 14 digits anywhere in the path and reads it as yyyyMMddHHmmss in the
     * default time zone. A path without such a run is logged and gets the current time instead of
     * an error.
     */
    fun startTimeDate(filePath: String?): Date? {
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val pattern = Pattern.compile("\\d{14}")// 匹配文件名中的14位日期时间
        val matcher = pattern.matcher(filePath)
        if (matcher.find()) {
            val groupDate = matcher.group()
            return dateFormat.parse(groupDate)
        }
        Log.i("bieji", "有问题的数据:$filePath")
        return Date()
    }

    fun endTimeDate(time: String): Date? {
        // Reads TIME strings shaped yyyy/MM/dd HH:mm:ss; any other shape throws ParseException.
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        return dateFormat.parse(time)
    }

    /**
     * Calendar.add carries into minutes, hours and days, so 23:59:30 plus 60 seconds gives
     * 00:00:30 of the next day.
     */
    fun endTimeDate(startDate: Date, secondsToAdd: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        calendar.add(Calendar.SECOND, secondsToAdd)
        return calendar.time
    }

    /**
     * Keeps only the date part of a TIME string, rewritten as yyyy-MM-dd.
     */
    fun formatDay(time: String): String? {
        val inputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val date: Date? = inputFormat.parse(time)
        return date?.let { outputFormat.format(it) }

    }

    fun formatDateToString(date: Date): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return dateFormat.format(date)
    }

    /**
     * Truncates toward zero, so 1500 ms gives 1, and a date2 earlier than date1 gives a negative
     * count.
     */
    fun getDifferenceInSeconds(date1: Date, date2: Date): Long {
        // 计算时间差的毫秒数
        val diffInMillis = date2.time - date1.time
        // 转换为秒
        return TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
    }

    /**
     * Formats in the default time zone with minutes that wrap every hour, so 125 gives 02:05 and
     * 3725 also gives 02:05 where the zone's offset is a whole number of hours.
     */
    fun secondsToFormattedTime(seconds: Int): String {
        val date = Date(seconds * 1000L)
        val formatter = SimpleDateFormat("mm:ss", Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * abs makes the order of the two dates irrelevant; minutes are truncated to whole numbers
     * before the strict comparison.
     */
    fun isDatesMoreThanMinutesApart(date1: Date, date2: Date, minutes: Long): Boolean {
        // 计算两个日期之间的差，毫秒为单位
        val diffInMillis = abs(date2.time - date1.time)
        // 将毫秒转换为分钟
        val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
        // 判断差异是否大于指定的分钟数
        return diffInMinutes > minutes
    }

    // 函数将字节转换为MB，并保留两位小数
    fun bytesToMB(bytes: Long): String {
        // Uses 1024-based units, so 5,242,880 bytes gives 5.00. String.format uses the default
        // locale, so the decimal separator may be a comma.
        val mb = bytes / (1024.0 * 1024.0)
        return String.format("%.2f", mb)
    }

    /**
     * Finds the rule item under the horizontal center of the list, converts the pixel offset into
     * a time, and switches to the next clip's start when the center falls in the back half of a
     * gap. It then updates tvTime and selectTimePart.
     */
    fun timeRuleScroll() {
        val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager? ?: return

        // 设定参考点x为屏幕的中间点
        var scrollPos = layoutManager.findFirstVisibleItemPosition()
        // 参考点停留的TimeRuleView
        var timeRule: TimeRuleView? = layoutManager.findViewByPosition(scrollPos) as TimeRuleView?

        while (timeRule != null && timeRule.left + timeRule.width < binding?.recyclerView!!.width / 2) {
            timeRule = layoutManager.findViewByPosition(++scrollPos) as TimeRuleView?
        }
        if (timeRule == null) return

        // 时间游标中心点相对当前刻度的偏移量
        var timeBeam = timeRule.timePart
        // offset is the distance in pixels from this rule's left edge to the center line.
        val offset = binding?.recyclerView!!.width / 2 - timeRule.left
        // 计算毫秒分段，四舍五入
        val msSection = (offset.toFloat() / timeRule.unitGap).roundToInt()
        val msGap = (1000 / timeRule.unitGap).toInt()
        scrollPosition = scrollPos
        // 根据毫秒分段计算游标时间
        var date = timeRule.getTimeAt(msSection)
        // Clamps the cursor to the clip's end, because the rule can be drawn wider than the clip's
        // span.
        if (date.time > timeRule.timePart.endTime.time) {
            date = timeRule.timePart.endTime
        }
        // 当前刻度的显示状态
        var ruleWidthAndGap = -1
        // 如果支持显示gap，则查看是否需要显示gap
        if (timeRule.isHasGap &&
            offset > timeRule.ruleWidth
        ) {
            // 偏移超过刻度宽度加半个间隔时，视为落在间隔上
            val inGap = offset > timeRule.ruleWidth + (timeRule.gapWidth shr 1)
            ruleWidthAndGap = if (inGap) timeRule.ruleWidthAndGap else timeRule.ruleWidth
            // 以实际时间结束为基准
            date = timeRule.timePart.endTime

            // 以实际时间开始为基准
            if (inGap) {
                // On the last item there is no next clip, so the cursor keeps this clip's end and
                // the clip stays selected.
                if (++scrollPos < timeAdapter.itemCount) {
                    date = timeAdapter.timeParts[scrollPos].startTime
                    timeBeam = timeAdapter.timeParts[scrollPos]
                    scrollPosition = scrollPos
                }
            }
        }

        // 刷新时间游标显示

        setTimeText(date)
        // tvTime is visible only when the cursor sits on a rule; the idle handler in setListener
        // uses this to decide whether to play.
        if (ruleWidthAndGap < 0) binding?.tvTime?.visibility = View.VISIBLE
        else binding?.tvTime?.visibility = View.INVISIBLE

        selectTimePart = timeBeam
        LogUtil.e("scrollPosition", scrollPosition.toString())
        LogUtil.e("scrollDate", date.toString())
        LogUtil.e("scrollBeam", timeBeam.toString())
    }

    /**
     * SimpleDateFormat.format throws on null, so callers must pass a date; only hours and minutes
     * are shown.
     */
    private fun setTimeText(calculatedDate: Date?) {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val time = sdf.format(calculatedDate)
        binding?.tvTime?.text = time
    }

    /**
     * Builds the single player, preferring extension decoders, and wires its listener. Any earlier
     * instance is released first, so a recreated view doesn't keep two players.
     */
    private fun initializePlayer() {
        try {
            val renderersFactory = DefaultRenderersFactory(requireContext())
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            // 初始化 ExoPlayer
            player?.release()
            player = ExoPlayer.Builder(requireContext(), renderersFactory).build()
            binding?.videoView?.player = player
            // 监听播放状态
            player?.addListener(
                object : Player.Listener {
                    // A playback error moves on to the next clip, the same as a normal end, so an
                    // unreadable clip is skipped.
                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        nextVideoPlay()
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        LogUtil.e("videoState:" + playbackState)
                        when (playbackState) {
                            Player.STATE_IDLE -> {
                                // 播放器处于空闲状态
                                binding?.progressBar?.visibility = View.GONE
                            }

                            Player.STATE_BUFFERING -> {
                                // 播放器正在缓冲
                                binding?.progressBar?.visibility = View.VISIBLE
                            }

                            Player.STATE_READY -> {
                                // 播放器准备好了
                                binding?.progressBar?.visibility = View.GONE
                            }

                            Player.STATE_ENDED -> {
                                nextVideoPlay()
                            }
                        }
                    }
                }
            )
            // Prepared before any media item is set; playVideo sets the item and prepares again.
            player?.prepare()
        } catch (e: ExoPlaybackException) {
            handlePlaybackException(e)
        }
    }

    /**
     * Advances to the next clip in the shown date, plays it, centers it on the rule and shows its
     * start. At the last clip it only shows that clip's end.
     */
    private fun nextVideoPlay() {
        binding?.progressBar?.visibility = View.GONE
        // 播放下一个视频
        LogUtil.e("播放结束，当前的scrollPosition:" + playingPosition + "/" + timeAdapter.itemCount)
        if (playingPosition < timeAdapter.itemCount - 1) {
            playingPosition++
            LogUtil.e("播放结束，下一个视频:" + playingPosition + "/" + timeAdapter.itemCount)
            val timePart = timeAdapter.timeParts[playingPosition]!!
            playVideo(timePart)
            val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(playingPosition, binding?.recyclerView!!.width / 2)
            setTimeText(timePart.startTime)
            // tvTime is shown again after a second, once the scroll it triggered has passed
            // through timeRuleScroll.
            binding?.tvTime?.postDelayed(showTvTimeRunnable, 1000)
        } else {
            val timeParts = timeAdapter.timeParts
            if (timeParts.isNotEmpty()) {
                val timePart = timeAdapter.timeParts.last()
                val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager
                // No new clip is played here, and the offset 0 puts the item at the list's left
                // edge rather than at the center line.
                layoutManager.scrollToPositionWithOffset(playingPosition, 0)
                setTimeText(timePart.endTime)
                binding?.tvTime?.postDelayed(showTvTimeRunnable, 1000)
            }
        }
    }

    /**
     * Kept as one stored Runnable so onDestroyView can cancel its pending posts.
     */
    private val showTvTimeRunnable = Runnable {
        binding?.tvTime?.visibility = View.VISIBLE
    }

    /**
     * Every path that starts a clip from the timeline goes through here. It sets selectTimePart,
     * refreshes the download label and starts from the beginning of the clip.
     */
    private fun playVideo(timePart: TimePart) {
        selectTimePart = timePart
        val path = timePart.path
        setDownloadText(path)
        val mediaItem = MediaItem.fromUri(timePart.path)
        player?.apply {
            setMediaItem(mediaItem)
            prepare()
            play()
        }
        // The index is matched by equality, so a clip not in the current timeline leaves
        // playingPosition unchanged.
        timeAdapter.timeParts.forEachIndexed { index, item ->
            if (timePart == item) {
                playingPosition = index
            }
        }
    }

    /**
     * Plays a bare URL without touching selectTimePart or playingPosition, so the rule and the
     * auto-advance index keep their previous values.
     */
    private fun playVideo(videoPath: String) {
        setDownloadText(videoPath)
        val mediaItem = MediaItem.fromUri(videoPath)
        // 设置播放器的 MediaItem
        player?.apply {
            setMediaItem(mediaItem)
            prepare()
            play()
        }
    }

    /**
     * The seek and play are delayed by one second after prepare. The seconds argument is converted
     * to milliseconds, and the field of the same name is reset to 0.
     */
    private fun playVideo(videoPath: String, seconds: Long) {
        this.seconds = 0
        val mediaItem = MediaItem.fromUri(videoPath)
        // 设置播放器的 MediaItem
        player?.apply {
            setMediaItem(mediaItem)
            prepare()
            binding?.tvTime?.postDelayed({
                seekTo(seconds * 1000)
                play()
            }, 1000)
        }
    }

    private fun handlePlaybackException(e: ExoPlaybackException) {
        // Only a decoder initialization failure is logged; every other exception type passes
        // through with no effect.
        when (e.type) {
            ExoPlaybackException.TYPE_RENDERER -> {
                val rendererException = e.rendererException
                if (rendererException is MediaCodecRenderer.DecoderInitializationException) {
                    // 解码器初始化失败
                    LogUtil.e("ExoPlayer", "Decoder init failed: ${Gson().toJson(rendererException)}")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is paused but kept here and in onStop; it is released only in onDestroy.
        player?.pause()
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes pending showTvTimeRunnable posts when the view goes away.
        binding?.tvTime?.removeCallbacks(showTvTimeRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    /**
     * Switches the download label depending on whether a file with the clip's name already exists
     * anywhere under the app's Downloads directory.
     */
    fun setDownloadText(path: String) {
        val doesFileExist = doesFileExist(path)
        if (!doesFileExist) {
            binding?.tvVideoText?.text = getString(R.string.down_load_video)
        } else {
            binding?.tvVideoText?.text = getString(R.string.down_had_video)
        }
    }

    private fun doesFileExist(path: String): Boolean {
        var url = path
        // An empty path falls back to the selected clip's path before the file name is taken.
        if (url.isEmpty()) {
            url = selectTimePart?.path.toString()
        }
        val directory = requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/"
        val baseDirectory = File(directory)
        val fileName = extractFileName(url)
        return searchFileInDirectory(baseDirectory, fileName)
    }

    private fun searchFileInDirectory(directory: File, fileName: String): Boolean {
        // listFiles returns null for a missing or unreadable directory, which counts as not found.
        // Subdirectories are searched depth-first, and the first match ends the search.
        val files = directory.listFiles() ?: return false
        for (file in files) {
            if (file.isFile && file.name == fileName) {
                return true
            }
            if (file.isDirectory) {
                if (searchFileInDirectory(file, fileName)) {
                    return true
                }
            }
        }
        return false
    }

    private fun extractFileName(url: String): String {
        val segments = url.split("/")
        if (segments.isNotEmpty()) {
            val segmentNames = segments.subList(0, segments.indexOfLast { it.isNotEmpty() } + 1)
            return if (segmentNames.size >= 5) {
                segmentNames[segmentNames.size - 1]
            } else ""
        }
        return ""
    }

    private fun toggleFullscreen() {
        // Any exception from either branch is printed and otherwise ignored, so isFullScreen may
        // not change if one is thrown.
        runCatching {
            if (isFullScreen) {
                exitFullScreen()
            } else {
                enterFullScreen()
            }
        }.exceptionOrNull()?.printStackTrace()

    }

    /**
     * Forces landscape, stretches the player to fill its parent, hides the system bars and the
     * lists, and then tells the host.
     */
    private fun enterFullScreen() {
        // 强制横屏（即全屏）
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE  // 设置为横屏模式
        // 调整 PlayerView 大小
        binding?.videoView?.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.fullScreen(true) // 设置全屏显示
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR) // 隐藏状态栏和导航栏
        immersionBar.init()
        // 更新全屏状态标志
        isFullScreen = true
        binding?.layoutDownloadVideo?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.GONE
        binding?.selectRecyclerView?.visibility = View.GONE
        binding?.colorRecyclerView?.visibility = View.GONE
        onFullScreen?.onFullScreen(true)
    }

    /**
     * Restores portrait, a wrap-content player height and the status bar, then tells the host. The
     * delayed steps re-center the rule on the playing clip after the rotation.
     */
    private fun exitFullScreen() {
        // 强制竖屏
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT  // 设置为竖屏模式
        // 调整 PlayerView 大小
        binding?.videoView?.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.fullScreen(false)
        immersionBar.hideBar(BarHide.FLAG_SHOW_BAR)
        immersionBar.statusBarDarkFont(false)
        immersionBar.statusBarColor(R.color.color_FF3344)
        immersionBar.init()
        // 更新全屏状态标志
        isFullScreen = false
        binding?.layoutDownloadVideo?.visibility = View.VISIBLE
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.selectRecyclerView?.visibility = View.VISIBLE
        binding?.colorRecyclerView?.visibility = View.VISIBLE
        onFullScreen?.onFullScreen(false)
        LogUtil.e("播放结束：切换回来竖屏")
        // After 500 ms the rule is scrolled back to playingPosition and the time text is reset to
        // the selected clip's start; tvTime reappears at 1000 ms.
        binding?.tvTime?.postDelayed({
            val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(playingPosition, binding?.recyclerView!!.width / 2)
            setTimeText(selectTimePart!!.startTime)
            timeAdapter.notifyDataSetChanged()
        }, 500)

        binding?.tvTime?.postDelayed({
            binding?.tvTime?.visibility = View.VISIBLE
        }, 1000)
    }

    /**
     * Reacts to orientation changes from any source. It only changes visibility and leaves
     * isFullScreen and the requested orientation as they are.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding?.layoutDownloadVideo?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.GONE
            binding?.selectRecyclerView?.visibility = View.GONE
            binding?.colorRecyclerView?.visibility = View.GONE
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding?.layoutDownloadVideo?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.selectRecyclerView?.visibility = View.VISIBLE
            binding?.colorRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Selects every strip entry whose dateString contains the given text. An entry that is already
     * selected is left alone but still counts as found; if nothing matches, an empty-result toast
     * is shown.
     */
    fun showDate(dateString: String) {
        val dataList = selectAdapter?.data
        var show = false
        dataList?.forEachIndexed { index, dateTimePart ->
            if (dateTimePart.dateString.contains(dateString)) {
                if (!dateTimePart.isSelect) {
                    selectDate = dateString
                    selectAdapter?.data?.forEach {
                        it.isSelect = false
                    }
                    selectAdapter?.data?.get(index)?.isSelect = true
                    selectAdapter?.notifyDataSetChanged()
                    setTimeRuleList(dateTimePart)
                    binding?.selectRecyclerView?.scrollToPosition(index)
                }
                show = true
            }
        }
        if (!show) Toast.makeText(activity, R.string.video_empty, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns the path of the clip that contains targetTime, or of the nearest clip by either
     * endpoint, and sets selectTimePart and seconds to match. An empty list returns an empty
     * string and changes nothing.
     */
    private fun findPathByTime(dateTimePart: DateTimePart, targetTime: Date): String {
        var closestPath: TimePart? = null
        var minDiff = Long.MAX_VALUE

        for (timePart in dateTimePart.mTimePartList) {
            val startTime = timePart.startTime
            val endTime = timePart.endTime

            // 如果目标时间位于当前时间段内，立即返回结果
            if (targetTime >= startTime && targetTime <= endTime) {
                // Bounds are inclusive. With a clip from 10:00:00 to 10:01:00, a target of
                // 10:00:25 gives seconds = 25, while 10:00:00 or 10:01:00 gives 0.
                return if (targetTime == startTime || targetTime == endTime) {
                    seconds = 0
                    selectTimePart = timePart
                    timePart.path
                } else {
                    val targetTimeSeconds = targetTime.toSeconds()
                    val startTimeSeconds = startTime.toSeconds()
                    seconds = targetTimeSeconds - startTimeSeconds
                    selectTimePart = timePart
                    timePart.path
                }
            }

            // 计算目标时间与当前时间段的最小差异
            val diff = minOf(
                abs(targetTime.time - startTime.time), abs(targetTime.time - endTime.time)
            )

            // 更新最小差异和最接近的时间段
            if (diff < minDiff) {
                minDiff = diff
                closestPath = timePart
            }
        }

        // 如果没有找到精确匹配的时间段，返回最接近的时间段路径
        closestPath?.let {
            selectTimePart = it
            seconds = 0
            return it.path
        }

        // 如果 mTimePartList 为空，返回空字符串

        return ""
    }

    /**
     * Callbacks the host sets to handle a confirmed download, fullscreen changes and requests to
     * open a date picker with the current selectDate.
     */
    interface OnDownloadVideoClickListener {
        fun onDownloadVideoClick(timePart: TimePart)
    }

    interface OnFullScreen {
        fun onFullScreen(isFullScreen: Boolean)
    }

    interface OnShowDatePopWindow {
        fun onShowDatePopWindow(dateString: String?)
    }
}
