/*
 * Shows a device's recordings as a scrollable timeline with a player above it. A directory query
 * picks the folder key. File-count and file-list requests then supply the paths that
 * `setNornalData` and `setEmrData` turn into `TimePart` segments in `list`. `setLineData` groups
 * those segments into per-day `DateTimePart` entries for the date strip. Choosing a day in
 * `setTimeRuleList` loads that day's segments into `timeAdapter` and plays the first one.
 * `timeRuleScroll` maps the timeline's centre line to a time and a segment, and that segment plays
 * once scrolling stops. One ExoPlayer plays segment URLs and calls `nextVideoPlay` on error or
 * end; `playingPosition` tracks the playing segment.
 */
package cn.com.privemex.exoplayer.hi

import cn.com.jalnenor.azdome.constant.Constant
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.privemex.exoplayer.R
import cn.com.privemex.exoplayer.base.BaseFragment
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
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Every view access goes through `binding?`, so any view update made while the binding is null
 * does nothing.
 */
class HiVideoTimeFragment : BaseFragment<FragmentVideoTimeBinding>(FragmentVideoTimeBinding::inflate) {
    /**
     * Holds the segments of both folders. `setNornalData` and `setEmrData` only append to it.
     * `setLineData` sorts it by start time before grouping it into days.
     */
    val list = mutableListOf<TimePart>()
    /**
     * Index in `timeAdapter` of the segment under the centre line. It is set by `timeRuleScroll`
     * and by the scroll-to-end check in `setListener`.
     */
    var scrollPosition = 0
    var playingPosition = 0
    /**
     * The segment that the download panel, the download callback and the time label refer to. It
     * is written by `playVideo`, `timeRuleScroll`, `findPathByTime` and the delayed scroll-to-end
     * task.
     */
    private var selectTimePart: TimePart? = null
    private var player: ExoPlayer? = null
    private var isFullScreen = false
    /**
     * `dateString` of the day last passed to `setTimeRuleList`, or the string `showDate` matched.
     * It is handed to the date-picker callback.
     */
    var selectDate: String? = null
    var selectDateTimePart: DateTimePart? = null
    private var selectAdapter: BaseQuickAdapter<DateTimePart, BaseViewHolder>? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private lateinit var httpUtil: HttpUtil
    /**
     * Per-day groups built by `setLineData` and sorted by `dateString`. `currentShowPosition`
     * indexes into this list.
     */
    var timeList: MutableList<DateTimePart> = ArrayList()
    /**
     * Index in `timeList` of the day last shown. `setLineData(true)` selects this index again
     * instead of the latest day.
     */
    var currentShowPosition = 0
    var noMoreView: LayoutNoMoreBinding? = null
    /**
     * Folder key used by the normal-file requests. `getDeviceDir` replaces it, and `getEmrData`
     * derives the event folder from it.
     */
    var filterKeyString = "front_norm"
    /**
     * Order matters here. `httpUtil` must exist before `getDeviceDir` sends requests, and
     * `initRecyclerView` must create `selectAdapter` before any result reaches `setLineData`. With
     * auto-show off and a timeout of 0, the player controller does not pop up on its own and does
     * not hide after a delay.
     */
    override fun initView() {
        httpUtil = HttpUtil(activity)
        initRecyclerView()
        binding?.videoView?.controllerAutoShow = false
        binding?.videoView?.controllerShowTimeoutMs = 0
        initializePlayer()

        // Only failures thrown while issuing the request are swallowed here; replies arrive later
        // through the callbacks.
        runCatching {
            getDeviceDir()
        }
    }

    fun videoPause() {
        player?.run {
            pause()

        }
    }

    /**
     * Calls `play` only when the player is not already playing.
     */
    fun videoPlay() {
        player?.run {
            if (!this.isPlaying)
                play()
        }
    }


    /**
     * Created on first use. Its `timeParts` list is what `scrollPosition` and `playingPosition`
     * index into.
     */
    private val timeAdapter by lazy { TimeLineTimeAdapter() }

    /**
     * Lets the host act on a confirmed download of the selected segment.
     */
    interface OnDownloadVideoClickListener {
        fun onDownloadVideoClick(timePart: TimePart)
    }

    /**
     * Offset in seconds into `selectTimePart`, set by `findPathByTime`; `playVideo(String, Long)`
     * resets it to 0.
     */
    var seconds = 0L
    override fun setListener() {

        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = timeAdapter
        }
        // The decoration is added only after the first layout, when the RecyclerView has a width.
        // The listener removes itself first, so it runs once.
        binding?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding?.recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                binding?.recyclerView?.addItemDecoration(AllCenterItemDecoration())
            }
        })
        // Each scroll step recomputes the centre time and segment. When the timeline cannot scroll
        // further right, the last segment is selected instead.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                timeRuleScroll()
                // 检查是否滚动到底部
                if (!recyclerView.canScrollHorizontally(1)) {
                    // Two delayed tasks follow so that they land after `timeRuleScroll` has
                    // written its own values. At 100 ms the last segment becomes `selectTimePart`,
                    // and at 500 ms the label shows its end time. Every scroll step made at the
                    // right end queues both tasks again.
                    scrollPosition = timeAdapter.itemCount - 1
                    LogUtil.e("scroll_到底部了0---$scrollPosition--total:${timeAdapter.itemCount}")
                    binding?.tvTime?.postDelayed({
                        selectTimePart = timeAdapter.timeParts.last()
                    }, 100)
                    binding?.tvTime?.postDelayed({
                        setTimeText(selectTimePart?.endTime)
                    }, 500)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    // `timeRuleScroll` hides the label while the centre line is inside a gap. A
                    // visible label therefore means the centre is on a segment, and that segment
                    // plays 200 ms after scrolling settles.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 滑动停止
                        if (binding?.tvTime?.visibility == View.VISIBLE) {
                            binding?.tvTime?.postDelayed({
                                selectTimePart?.run {
                                    playVideo(this)
                                }
                            }, 200)
                        }
                    }
                }
            }
        }
        binding?.recyclerView?.addOnScrollListener(scrollListener!!)

        // Pauses playback and fills the confirm panel. It shows the start time, the duration text
        // from the player controller's `exo_duration` view, and the size converted by `bytesToMB`.
        binding?.layoutDownloadVideo?.setOnClickListener {
            videoPause()
            binding?.layoutDown?.visibility = View.VISIBLE
            selectTimePart?.run {
                binding?.tvVideoStartTime?.text = formatDateToString(this.startTime)
                binding?.tvVideoDurationTime?.text = binding?.videoView?.findViewById<TextView>(R.id.exo_duration)?.text
                binding?.tvVideoSize?.text = bytesToMB(this.size.toLong()) + " MB"
            }

        }
        // Closing the panel resumes playback that the download button paused.
        binding?.tvVideoCancel?.setOnClickListener {
            binding?.layoutDown?.visibility = View.GONE
            videoPlay()
        }
        // Hides the panel and passes the current segment to the host; nothing happens if no
        // listener is set or no segment is selected.
        binding?.tvVideoDownlaod?.setOnClickListener {
            binding?.layoutDown?.visibility = View.GONE
            selectTimePart?.run {
                onDownloadVideoClickListener?.onDownloadVideoClick(this)
            }
        }
        binding?.ivVideoDate?.setOnClickListener {
            onShowDatePopWindow?.onShowDatePopWindow(selectDate)
        }
        // The full-screen button lives inside the player view's controller layout, so it is looked
        // up through `videoView`.
        binding?.videoView?.findViewById<ImageView>(R.id.btn_fullscreen)?.setOnClickListener {
            toggleFullscreen()
        }

    }

    /**
     * Chooses the folder key from the device's reply: "Normal" when the reply text contains it,
     * otherwise "front_norm". `getNormalData` runs on both success and error, so listing starts
     * even when this query fails.
     */
    private fun getDeviceDir() {
        val url = "http://${Constant.hiHost()}/cgi-bin/hisnet/getdircapability.cgi?"
        httpUtil.requestGet(url, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogUtil.e("getDeviceDir:" + response)
                filterKeyString = if (response.toString().contains("Normal")) {
                    "Normal"
                } else {
                    "front_norm"
                }
                getNormalData()

            }

            override fun OnError(message: String?) {

                getNormalData()
            }

        })

    }

    /**
     * Runs in two steps. It asks for the file count of `filterKeyString`, then requests the list
     * from index 0 to that count and passes the reply to `NormalDataCallback`.
     */
    fun getNormalData(refresh: Boolean = false) {
        val url = "http://${Constant.hiHost()}/cgi-bin/hisnet/getdirfilecount.cgi?&-dir=$filterKeyString"
        httpUtil.requestGet(url, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogUtil.e("normal-getdirfilecount:" + response)
                val fileCount = HiDataTool.parseHiFileCount(response.toString())
                // If the count is missing or not an integer, no list request is made.
                fileCount?.count?.toIntOrNull()?.let { count ->
                    val url = "http://${Constant.hiHost()}/cgi-bin/hisnet/getdirfilelist.cgi?&-dir=${filterKeyString}&-start=0&-end=$count"

                    httpUtil.requestGet(url, null, true, NormalDataCallback(this@HiVideoTimeFragment))
                }

            }

            override fun OnError(message: String?) {
                LogUtil.e("getNormalData-OnError：" + message)

            }
        })
    }

    /**
     * Both callbacks are optional; while they are null, the matching clicks do nothing beyond the
     * panel changes.
     */
    var onDownloadVideoClickListener: OnDownloadVideoClickListener? = null
    var onShowDatePopWindow: OnShowDatePopWindow? = null

    interface OnShowDatePopWindow {
        fun onShowDatePopWindow(dateString: String?)
    }

    /**
     * Builds one normal segment from the entry at `index` of `fileList`. The start time comes from
     * the first four underscore-separated fields of the file name, parsed as `yyyy_MM_dd_HHmmss`.
     * The segment runs until the next entry's start, and the last entry is given 3 minutes. For
     * example, a last file whose fourth field is 120000 spans 12:00:00 to 12:03:00.
     */
    fun setNornalData(filePath: String, index: Int, fileList: List<String>) {
        val timePart = TimePart()
        // The playable URL is the device host followed by the path exactly as listed.
        timePart.path = "http://${Constant.hiHost()}/$filePath"
        val times = getFileNameFromString(filePath).split("_")
        val startDate = startTimeDate("${times[0]}_${times[1]}_${times[2]}_${times[3]}")
        timePart.startTime = startDate
        // Assumes each entry ends where the following entry in `fileList` begins.
        if (index + 1 < fileList.size) {
            val times1 = getFileNameFromString(fileList[index + 1]).split("_")
            val endDate = startTimeDate("${times1[0]}_${times1[1]}_${times1[2]}_${times1[3]}")
            timePart.endTime = endDate

        } else {
            val times = getFileNameFromString(filePath).split("_")
            val endTime = addMinutesToTimeString("${times[0]}_${times[1]}_${times[2]}_${times[3]}", 3)
            val endDate = startTimeDate(endTime)
            timePart.endTime = endDate

        }
        // The segment is added only when an end time was parsed; `formatDate` returns null on a
        // `ParseException`.
        timePart.endTime?.run {
            val startTime = timePart.startTime
            val endTime = timePart.endTime!!
            // Whole seconds between start and end, truncated. For example, 180.9 s becomes 180.
            val differenceInSeconds = getDifferenceInSeconds(startTime, endTime)
            timePart.dateString = formatDay(timePart.startTime)
            timePart.size = 0
            timePart.duration = differenceInSeconds.toInt()
            // Type 0 is the same key as the legend entry "0" in `colorRecyclerView`. `gapType` is
            // only a placeholder here, because `setTimeRuleList` recomputes it.
            timePart.type = 0
            timePart.gapType = 1
            // Gaps are measured in truncated minutes, so a 6 min 59 s span is kept as is. From 7
            // minutes on, the end is cut back to start plus 60 s.
            if (isDatesMoreThanMinutesApart(timePart.startTime, timePart.endTime!!, 6)) {
                timePart.endTime = endTimeDate(timePart.startTime, 60)
                list.add(timePart)
            } else {
                list.add(timePart)
            }
        }
    }

    /**
     * Mirrors `getNormalData` for event files. The folder is "Event" when the normal key contains
     * "Normal", otherwise "front_emr". Each list reply goes to `EmrDataCallback` together with
     * `refresh`.
     */
    fun getEmrData(refresh: Boolean = false) {
        val emrString = if (filterKeyString.contains("Normal")) {
            "Event"
        } else {
            "front_emr"
        }
        val url2 = "http://${Constant.hiHost()}/cgi-bin/hisnet/getdirfilecount.cgi?&-dir=$emrString"
        httpUtil.requestGet(url2, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogUtil.e("emr-getdirfilecount:" + response)
                val fileCount = HiDataTool.parseHiFileCount(response.toString())
                val count = fileCount.count
                // Returns from the callback without a list request when the count is absent or not
                // numeric.
                val pathCount = count?.toIntOrNull() ?: return
                val refreshPathUrl = "http://${Constant.hiHost()}/cgi-bin/hisnet/getdirfilelist.cgi?&-dir=${emrString}&-start=0&-end=$pathCount"
                httpUtil.requestGet(refreshPathUrl, null, false, EmrDataCallback(this@HiVideoTimeFragment, refresh))

            }

            override fun OnError(message: String?) {
                LogUtil.e("emr-OnError：" + message)
            }
        })
    }

    /**
     * Same steps as `setNornalData`, with two differences: the last entry gets 30 seconds instead
     * of 3 minutes, and the type is 1, which matches legend entry "1". For example, a last file at
     * 120000 ends at 12:00:30.
     */
    fun setEmrData(filePath: String, index: Int, fileList: List<String>) {
        val timePart = TimePart()
        timePart.path = "http://${Constant.hiHost()}/$filePath"
        val times = getFileNameFromString(filePath).split("_")
        val startDate = startTimeDate("${times[0]}_${times[1]}_${times[2]}_${times[3]}")
        timePart.startTime = (startDate)
        if (index + 1 < fileList.size) {
            val times1 = getFileNameFromString(fileList[index + 1]).split("_")
            val endDate = startTimeDate("${times1[0]}_${times1[1]}_${times1[2]}_${times1[3]}")
            timePart.endTime = endDate

        } else {
            val times = getFileNameFromString(filePath).split("_")
            val endTime = addSecondToTimeString("${times[0]}_${times[1]}_${times[2]}_${times[3]}", 30)
            val endDate = startTimeDate(endTime)
            timePart.endTime = endDate
        }
        timePart.endTime?.run {
            val startTime = timePart.startTime
            val endTime = timePart.endTime!!
            val differenceInSeconds = getDifferenceInSeconds(startTime, endTime)
            timePart.dateString = formatDay(timePart.startTime)
            timePart.size = 0
            timePart.duration = differenceInSeconds.toInt()
            timePart.type = 1
            timePart.gapType = 1
            if (isDatesMoreThanMinutesApart(timePart.startTime, timePart.endTime!!, 6)) {
                timePart.endTime = endTimeDate(timePart.startTime, 60)
                list.add(timePart)
            } else {
                list.add(timePart)
            }
        }
    }

    //绘制时间轴
    fun setLineData(isRefresh: Boolean) {
        // Segments are sorted by start time before grouping, so each day's segments follow in time
        // order.
        if (list.size > 1) {
            list.sortBy { it.startTime }

        }
        timeList = categorizeToDateTimeParts(list).toMutableList()
        if (timeList.size > 1) {
            // When `dateString` has the `yyyy-MM-dd` form that `formatDay` produces, string order
            // is also date order, so the latest day ends up last.
            timeList.sortBy { it.dateString }
        }
        // With no days, the function returns early and the date strip and timeline keep what they
        // showed before.
        if (timeList.isEmpty()) {
            return
        }
        // By default the latest day is shown. On refresh, the day the user was viewing is shown
        // again.
        var position = timeList.size - 1
        if (isRefresh) {
            position = currentShowPosition
        }
        timeList[position].isSelect = true
        selectAdapter?.setNewInstance(timeList)
        binding?.selectRecyclerView?.scrollToPosition(position)
        setTimeRuleList(timeList[position])
    }

    //设置日期列表
    private fun initRecyclerView() {
        // A fixed four-entry legend; each key "0" to "3" maps to one colour and one label.
        binding?.colorRecyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = FlowLayoutManager()
            adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_color_type, mutableListOf("0", "1", "2", "3")) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    val itemBinding = ItemColorTypeBinding.bind(holder.itemView)
                    // A new 8×8 px oval is made for each bind. It is set as the background before
                    // the branch colours it, which works because the view draws this same
                    // drawable.
                    val radiusShape = GradientDrawable()
                    radiusShape.setShape(GradientDrawable.OVAL)
                    radiusShape.setSize(8, 8)
                    radiusShape.setColor(resources.getColor(R.color.blue_ff0078fa))
                    itemBinding.vDot.background = radiusShape
                    when (item) {
                        "0" -> {
                            radiusShape.setColor(ContextCompat.getColor(context, R.color.color_04D075))
                            itemBinding.tvColorText.text = getString(R.string.video_nornal)
                        }

                        "1" -> {
                            radiusShape.setColor(ContextCompat.getColor(context, R.color.color_D00404))
                            itemBinding.tvColorText.text = getString(R.string.video_emr)
                        }

                        "2" -> {
                            radiusShape.setColor(ContextCompat.getColor(context, R.color.color_FCC801))
                            itemBinding.tvColorText.text = getString(R.string.video_parking)
                        }

                        "3" -> {
                            radiusShape.setColor(ContextCompat.getColor(context, R.color.color_9C62FF))
                            itemBinding.tvColorText.text = getString(R.string.video_lapse)
                        }
                    }
                }
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = DensityUtil.dp2px(activity, 10f)
                    outRect.right = DensityUtil.dp2px(activity, 10f)
                    outRect.bottom = DensityUtil.dp2px(activity, 20f)
                }
            })
        }

        // Date chips. Each item has two text views, and the selected state switches which one is
        // visible instead of restyling a single view.
        selectAdapter = object : BaseQuickAdapter<DateTimePart, BaseViewHolder>(R.layout.item_select_time) {
            override fun convert(holder: BaseViewHolder, item: DateTimePart) {
                val selectBinding = ItemSelectTimeBinding.bind(holder.itemView)

                // Parses `dateString` as `yyyy-MM-dd`. Today's date shows the "today" string, and
                // other days show month and day. If parsing fails, the raw `dateString` is shown.
                runCatching {
                    val pattern = "yyyy-MM-dd"
                    val pattern1 = "MM-dd"
                    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
                    val sdf1 = SimpleDateFormat(pattern1, Locale.getDefault())
                    val date = sdf.parse(item.dateString)
                    val currentDate = sdf.format(Calendar.getInstance().time)
                    val selectDate = sdf.format(date)
                    if (currentDate == selectDate) {
                        selectBinding.tvTimeSelect1.text = requireActivity().getString(R.string.today)
                        selectBinding.tvTimeSelect2.text = requireActivity().getString(R.string.today)
                    } else {
                        selectBinding.tvTimeSelect1.text = sdf1.format(date)
                        selectBinding.tvTimeSelect2.text = sdf1.format(date)

                    }
                }.onFailure {
                    selectBinding.tvTimeSelect1.text = item.dateString
                    selectBinding.tvTimeSelect2.text = item.dateString

                }

                // Selected chips show `tvTimeSelect2` in bold black, and unselected chips show
                // `tvTimeSelect1` in grey.
                if (item.isSelect) {
                    selectBinding.tvTimeSelect1.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    selectBinding.tvTimeSelect2.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    selectBinding.tvTimeSelect1.setTypeface(selectBinding.tvTimeSelect1.typeface, Typeface.BOLD)
                    selectBinding.tvTimeSelect2.setTypeface(selectBinding.tvTimeSelect2.typeface, Typeface.BOLD)
                    selectBinding.tvTimeSelect2.visibility = View.VISIBLE
                    selectBinding.tvTimeSelect1.visibility = View.GONE
                } else {
                    selectBinding.tvTimeSelect1.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_D9D9D9))
                    selectBinding.tvTimeSelect2.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_D9D9D9))
                    selectBinding.tvTimeSelect1.setTypeface(Typeface.create(selectBinding.tvTimeSelect1.typeface, Typeface.NORMAL))
                    selectBinding.tvTimeSelect2.setTypeface(Typeface.create(selectBinding.tvTimeSelect2.typeface, Typeface.NORMAL))
                    selectBinding.tvTimeSelect2.visibility = View.GONE
                    selectBinding.tvTimeSelect1.visibility = View.VISIBLE
                }
            }
        }

        binding?.selectRecyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = DensityUtil.dp2px(activity, 10f)
                }
            })
            adapter = selectAdapter
        }
        // Clicking a chip clears every selection flag, marks the clicked one, redraws, keeps the
        // chip in view and loads that day's timeline.
        selectAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            item as DateTimePart
            selectAdapter!!.data.forEach {
                it.isSelect = false
            }
            selectAdapter!!.data[position].isSelect = true
            selectAdapter!!.notifyDataSetChanged()
            binding?.selectRecyclerView?.scrollToPosition(position)
            setTimeRuleList(item)
        }
    }

    /**
     * Loads one day into the timeline. It marks which segments have a gap after them, hands the
     * list to `timeAdapter`, and plays the first segment. It then places that segment's start on
     * the centre line and records the day's index in `timeList`.
     */
    private fun setTimeRuleList(dateTimePart: DateTimePart) {
        selectDateTimePart = dateTimePart
        selectDate = dateTimePart.dateString


        // Compares each segment's end with the next one's start: gapType is 0 when
        // `isWithinSeconds` holds for them, otherwise 1.
        for (i in 0 until dateTimePart.mTimePartList.size - 1) {
            val endTime = dateTimePart.mTimePartList[i].endTime
            val startTime = dateTimePart.mTimePartList[i + 1].startTime
            if (isWithinSeconds(endTime, startTime)) {
                dateTimePart.mTimePartList[i].gapType = 0
            } else {
                dateTimePart.mTimePartList[i].gapType = 1
            }
        }
        // The last segment has no successor, so it never has a gap.
        dateTimePart.mTimePartList[dateTimePart.mTimePartList.size - 1].gapType = 0
        timeAdapter.setTimeParts(dateTimePart.mTimePartList)
        timeAdapter.notifyDataSetChanged()
        playVideo(dateTimePart.mTimePartList[0])
        (binding?.recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, binding?.recyclerView!!.width / 2)
        // `playVideo` just above set `selectTimePart`, so it is non-null here.
        setTimeText(selectTimePart!!.startTime)
        // Matches days by equality and keeps the last match; without a match,
        // `currentShowPosition` keeps its old value.
        for ((index, part) in timeList.withIndex()) {
            if (dateTimePart == part) {
                currentShowPosition = index
            }
        }
    }

    /**
     * Parses with the default locale and time zone; a `ParseException` is logged and turned into
     * null.
     */
    private fun formatDate(dateStr: String?, fromFormat: String): Date? {
        val fromFormatter = SimpleDateFormat(fromFormat)
        return try {
            fromFormatter.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Expects names such as four underscore-separated fields whose last one is `HHmmss`, for
     * example a fourth field of 120000 for 12:00:00.
     */
    fun startTimeDate(timeStr: String?): Date? {
        return formatDate(timeStr, "yyyy_MM_dd_HHmmss")
    }

    @Throws(ParseException::class)
    fun endTimeDate(time: String): Date {
        val inputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        return inputFormat.parse(time)
    }

    /**
     * Calendar arithmetic carries into minutes, hours and days. For example, 12:00:30 plus 60
     * gives 12:01:30.
     */
    fun endTimeDate(startDate: Date, secondsToAdd: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        calendar.add(Calendar.SECOND, secondsToAdd)
        return calendar.time
    }

    fun formatDay(time: Date): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return inputFormat.format(time)
    }

    fun formatDateToString(date: Date): String {
        val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return outputFormat.format(date)
    }

    /**
     * Negative when `date2` is earlier, and truncated toward zero. For example, 90 500 ms gives
     * 90.
     */
    fun getDifferenceInSeconds(date1: Date, date2: Date): Long {
        val differenceInMillis = date2.time - date1.time
        return TimeUnit.MILLISECONDS.toSeconds(differenceInMillis)
    }

    /**
     * Formats through a `Date` in the default time zone and shows only minutes and seconds. For
     * example, 125 gives "02:05" in a zone whose offset is whole hours.
     */
    fun secondsToFormattedTime(seconds: Int): String {
        val date = Date(seconds.toLong() * 1000)
        val sdf = SimpleDateFormat("mm:ss", Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * 判断两个日期是否相隔超过 minutes 分钟
     */
    fun isDatesMoreThanMinutesApart(date1: Date, date2: Date, minutes: Long): Boolean {
        // The order of the dates does not matter, minutes are truncated, and the comparison is
        // strict. For example, 7 minutes against a limit of 6 gives true, but 6 min 59 s gives
        // false.
        val diffInMillis = Math.abs(date2.time - date1.time)
        val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
        return diffInMinutes > minutes
    }

    /**
     * Divides by 1024 × 1024 and keeps two decimals in the default locale. For example, 5 242 880
     * bytes gives "5.00".
     */
    fun bytesToMB(bytes: Long): String {
        val mb = bytes / 1048576.0
        return String.format("%.2f", mb)
    }

    /**
     * Finds the segment under the centre line and the time it marks, then updates the label,
     * `scrollPosition` and `selectTimePart`. Each timeline item is assumed to be a `TimeRuleView`.
     */
    fun timeRuleScroll() {
        val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager?
        layoutManager?.run {
            var firstVisibleItemPosition = findFirstVisibleItemPosition()
            var itemRuleView = findViewByPosition(firstVisibleItemPosition) as TimeRuleView?
            while (itemRuleView !== null && itemRuleView.left + itemRuleView.width < binding?.recyclerView!!.width / 2) {
                firstVisibleItemPosition++
                itemRuleView = findViewByPosition(firstVisibleItemPosition) as TimeRuleView?
            }
            if (itemRuleView != null) {
                var beam = itemRuleView.timePart
                // Distance in pixels from the item's left edge to the centre line. It is divided
                // by `getUnitGap()` and rounded to a step count for `getTimeAt`.
                val middleScrollX = binding?.recyclerView!!.width / 2 - itemRuleView.left
                var date = itemRuleView.getTimeAt(
                    (middleScrollX.toFloat() / itemRuleView.getUnitGap()).roundToInt()
                )
                // Clamps so the reported time never goes past the segment's end.
                if (date.time > itemRuleView.timePart.endTime.time) {
                    date = itemRuleView.timePart.endTime
                }
                scrollPosition = firstVisibleItemPosition
                var scroll = -1
                // Past the rule width, the centre sits in the gap drawn after this segment. In the
                // first half of the gap the time is this segment's end; in the second half it
                // jumps to the next segment's start. For example, with a rule width of 300 and a
                // gap of 40, a centre at 310 reads the end time and a centre at 330 reads the next
                // start.
                if (itemRuleView.isHasGap && middleScrollX > itemRuleView.getRuleWidth()) {// 正处于断点
                    // 中线大于半个断点
                    if (middleScrollX > itemRuleView.getRuleWidth() + (itemRuleView.getGapWidth() shr 1)) {
                        date = itemRuleView.timePart.endTime
                        scroll = itemRuleView.getRuleWidthAndGap()
                        // 切换到下一段
                        val nextIndex = firstVisibleItemPosition + 1
                        if (nextIndex < timeAdapter.itemCount) {
                            date = timeAdapter.timeParts[nextIndex].startTime
                            beam = timeAdapter.timeParts[nextIndex]
                            scrollPosition = nextIndex
                        }
                    } else {
                        date = itemRuleView.timePart.endTime
                        scroll = itemRuleView.getRuleWidth()
                    }
                }
                setTimeText(date)
                // `scroll` serves only as a flag. Inside a gap it is set, and the label is hidden,
                // which also stops the scroll-idle listener from starting playback.
                if (scroll < 0) {
                    binding?.tvTime?.visibility = View.VISIBLE
                } else {
                    binding?.tvTime?.visibility = View.INVISIBLE
                }
                selectTimePart = beam
                LogUtil.e("scrollPosition", scrollPosition.toString())
                LogUtil.e("scrollDate", date.toString())
                LogUtil.e("scrollBeam", beam.toString())
            }
        }

    }


    /**
     * Shows hours and minutes in the default locale.
     */
    private fun setTimeText(calculatedDate: Date?) {
        val outputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val timeString = outputFormat.format(calculatedDate)
        binding?.tvTime?.text = timeString

    }

    /**
     * Builds the player once. Extension renderers are tried before platform decoders. The listener
     * ties errors and playback end to `nextVideoPlay` and shows the progress bar only while
     * buffering.
     */
    private fun initializePlayer() {
        try {
            val renderersFactory = DefaultRenderersFactory(requireContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            player = ExoPlayer.Builder(requireContext(), renderersFactory).build()
            binding?.videoView?.player = player
            player?.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    // A failing segment is skipped by moving on, the same way as when a segment
                    // ends.
                    nextVideoPlay()
                }

                override fun onPlaybackStateChanged(playbackState: Int) {

                    LogUtil.e("videoState:$playbackState")
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            // ExoPlayer 空闲时的代码
                            binding?.progressBar?.visibility = View.GONE
                        }

                        Player.STATE_BUFFERING -> {
                            // ExoPlayer 缓冲时的代码
                            binding?.progressBar?.visibility = View.VISIBLE
                        }

                        Player.STATE_READY -> {
                            // ExoPlayer 准备好播放时的代码
                            binding?.progressBar?.visibility = View.GONE
                        }

                        Player.STATE_ENDED -> {
                            nextVideoPlay()
                            // ExoPlayer 播放完成时的代码
                        }
                    }

                }
            })
            // Prepared before any media item is set; `playVideo` sets one and prepares again.
            player?.prepare()

        } catch (e: ExoPlaybackException) {
            handlePlaybackException(e)
        }

    }

    /**
     * Advances to the following segment and centres it on the timeline. After the last segment,
     * the function leaves playback stopped and only moves the timeline and label. In both cases
     * the label is shown again after 1 s.
     */
    private fun nextVideoPlay() {
        binding?.progressBar?.visibility = View.GONE
        LogUtil.e("播放结束，当前的scrollPosition:$playingPosition/${timeAdapter.itemCount}")
        //播放下一个
        if (playingPosition < timeAdapter.itemCount - 1) {
            // `playingPosition` is the index of the playing segment, set in `playVideo` by
            // equality. It is kept apart from `scrollPosition`, which follows the user's
            // scrolling.
            playingPosition += 1
            LogUtil.e("播放结束，下一个视频:$playingPosition/${timeAdapter.itemCount}")
            val timePart = timeAdapter.timeParts[playingPosition]

            playVideo(timePart)
            (binding?.recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(playingPosition, binding?.recyclerView!!.width / 2)
            setTimeText(timePart.startTime)
            //延时一秒后显示时间
            binding?.tvTime?.postDelayed({
                binding?.tvTime?.run {
                    visibility = View.VISIBLE

                }
            }, 1000)
        } else {
            //当天播放结束
            val timeParts = timeAdapter.timeParts
            if (timeParts.size > 0) {
                val timePart = timeParts.last()
                (binding?.recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(playingPosition, 0)
                setTimeText(timePart.endTime)
                //延时一秒后显示时间
                binding?.tvTime?.postDelayed({
                    binding?.tvTime?.run {
                        visibility = View.VISIBLE
                    }
                }, 1000)
            }

        }
    }

    /**
     * Records the part as selected, updates the download label before loading, then replaces the
     * player's media and starts it.
     */
    private fun playVideo(selectTimePart: TimePart) {
        this.selectTimePart = selectTimePart
        val videoUrl = selectTimePart.path
        setDownloadText(videoUrl)
        val mediaItem = MediaItem.fromUri(videoUrl)
        player?.run {
            setMediaItem(mediaItem)
            prepare()
            play()
        }
        // If the part is not in the adapter's list, `playingPosition` keeps its old value.
        for ((index, part) in timeAdapter.timeParts.withIndex()) {
            if (selectTimePart == part) {
                playingPosition = index
            }
        }

    }

    /**
     * Plays a bare URL without changing `selectTimePart` or `playingPosition`.
     */
    private fun playVideo(videoUrl: String) {
        setDownloadText(videoUrl)
        val mediaItem = MediaItem.fromUri(videoUrl)
        player?.run {
            setMediaItem(mediaItem)
            prepare()
            play()
        }

    }

    /**
     * Starts loading, then waits 1 s before seeking to `second` × 1000 ms and playing.
     */
    private fun playVideo(videoUrl: String, second: Long) {
        this.seconds = 0L
        val mediaItem = MediaItem.fromUri(videoUrl)
        player?.run {
            setMediaItem(mediaItem)
            prepare()
            binding?.tvTime?.postDelayed({
                seekTo(second * 1000)
                play()
            }, 1000)

        }

    }

    /**
     * Only renderer failures caused by decoder initialisation are logged; every other type is
     * ignored.
     */
    private fun handlePlaybackException(e: ExoPlaybackException) {
        // 处理 ExoPlaybackException，打印错误日志
        when (e.type) {
            ExoPlaybackException.TYPE_RENDERER -> {
                // 渲染错误
                val rendererException = e.rendererException
                if (rendererException is MediaCodecRenderer.DecoderInitializationException) {
                    // 解码器初始化错误
                    LogUtil.e("ExoPlayer", "Decoder init failed: ${Gson().toJson(rendererException)}")
                }
            }
        }
    }


    /**
     * Playback is paused when the fragment pauses or stops and is not resumed automatically.
     */
    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    /**
     * Releasing and clearing the player makes every later `player?.` call do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    /**
     * Switches the label between "download" and "already downloaded" depending on whether a file
     * with the segment's name exists locally.
     */
    fun setDownloadText(path: String) {
        val doesFileExist = doesFileExist(path)
        if (!doesFileExist) {
            binding?.tvVideoText?.text = getString(R.string.down_load_video)
        } else {
            binding?.tvVideoText?.text = getString(R.string.down_had_video)
        }
    }

    /**
     * An empty path falls back to the selected segment's URL. The file name is its last path
     * component, searched for under the app's external Downloads folder.
     */
    private fun doesFileExist(path: String): Boolean {
        val realUrl = if (path.isEmpty()) {
            selectTimePart?.path.toString()
        } else {
            path
        }
        var ssdFileName = ""
        var fileName = requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
        fileName += "/"
        if (ssdFileName.isEmpty()) {
            ssdFileName = extractFileName(realUrl)
        }
        return searchFileInDirectory(File(fileName), ssdFileName)
    }

    /**
     * Depth-first search that returns on the first file whose name matches exactly. A null
     * listing, such as for a path that is not a directory, counts as not found.
     */
    private fun searchFileInDirectory(dir: File, fileName: String): Boolean {
        val files = dir.listFiles()
        files?.let {
            for (file in it) {
                if (file.isFile && file.name == fileName) {
                    return true
                } else if (file.isDirectory) {
                    if (searchFileInDirectory(file, fileName)) {
                        return true
                    }
                }
            }
            return false
        }

        return false
    }

    /**
     * Trailing empty pieces are dropped before counting. A URL with scheme, host and two folders
     * before the file name splits into 6 parts and yields the name. Fewer than 5 parts yield an
     * empty string.
     */
    private fun extractFileName(path: String): String {
        val parts = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (parts.size >= 5) {
            parts.last()
        } else {
            ""
        }
    }

    /**
     * Errors during the switch are printed and swallowed.
     */
    private fun toggleFullscreen() {
        runCatching {
            if (isFullScreen) {
                exitFullScreen()
            } else {
                enterFullScreen()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Requests landscape, stretches the player over its parent, hides the system bars and the
     * three lists, and tells the host.
     */
    private fun enterFullScreen() {
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        binding?.videoView?.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        ImmersionBar.with(this, false).apply {
            fullScreen(true)
            hideBar(BarHide.FLAG_HIDE_BAR)
            init()
        }

        isFullScreen = true
        binding?.layoutDownloadVideo?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.GONE
        binding?.selectRecyclerView?.visibility = View.GONE
        binding?.colorRecyclerView?.visibility = View.GONE
        onFullScreen?.onFullScreen(true)

    }


    /**
     * Requests portrait, lets the player height wrap its content, restores the bars with the
     * status-bar colour, shows the lists again and tells the host.
     */
    private fun exitFullScreen() {
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding?.videoView?.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ImmersionBar.with(this, false).apply {
            fullScreen(false)
            hideBar(BarHide.FLAG_SHOW_BAR)
            statusBarDarkFont(false)
            statusBarColor(R.color.color_FF3344)
            init()
        }
        // 退出全屏，恢复之前的状态
        isFullScreen = false
        binding?.layoutDownloadVideo?.visibility = View.VISIBLE
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.selectRecyclerView?.visibility = View.VISIBLE
        binding?.colorRecyclerView?.visibility = View.VISIBLE
        onFullScreen?.onFullScreen(false)
        LogUtil.e("播放结束：切换回来竖屏")

        // After 500 ms the timeline is scrolled back to the playing segment, the label shows the
        // selected segment's start and the adapter redraws. At 1 s the label is made visible.
        binding?.tvTime?.postDelayed({

            (binding?.recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(playingPosition, binding?.recyclerView!!.width / 2)
            setTimeText(selectTimePart!!.startTime)
            //刷新时间轴适配器
            timeAdapter.notifyDataSetChanged()
        }, 500)
        //延时一秒后显示时间
        binding?.tvTime?.postDelayed({
            binding?.tvTime?.run {
                visibility = View.VISIBLE

            }
        }, 1000)
    }

    /**
     * Optional; while it is null, full-screen changes are not reported.
     */
    var onFullScreen: OnFullScreen? = null

    interface OnFullScreen {
        fun onFullScreen(isFullScreen: Boolean)
    }

    /**
     * Runs only when the host activity handles orientation changes itself. It mirrors the list
     * visibility of the full-screen functions without changing `isFullScreen`.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            binding?.layoutDownloadVideo?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.GONE
            binding?.selectRecyclerView?.visibility = View.GONE
            binding?.colorRecyclerView?.visibility = View.GONE
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            binding?.layoutDownloadVideo?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.selectRecyclerView?.visibility = View.VISIBLE
            binding?.colorRecyclerView?.visibility = View.VISIBLE
        }

    }

    /**
     * Selects the day whose `dateString` contains the given text and loads it, unless it is
     * already selected. A toast is shown when no day matches.
     */
    fun showDate(dateString: String) {
        var isNeedSelect = false
        selectAdapter?.data?.forEachIndexed { index, dateTimePart ->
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
                isNeedSelect = true
                return@forEachIndexed
            }
        }
        if (!isNeedSelect) {
            Toast.makeText(activity, R.string.video_empty, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Returns the URL of the segment containing `targetDate`, with inclusive ends, and sets
     * `seconds` to the offset into it (0 at either end). Without a containing segment it picks the
     * closest one by distance to its start or end; ties keep the earlier segment. For example, for
     * a target of 12:10 with one part ending at 12:03 and another starting at 12:20, the first
     * part wins with 7 minutes against 10. It returns "" for an empty day.
     */
    private fun findPathByTime(dateTimePart: DateTimePart, targetDate: Date): String {
        var closestTimePart: TimePart? = null
        var smallestDifference = Long.MAX_VALUE

        for (timePart in dateTimePart.mTimePartList) {
            // 检查目标日期是否在 startTime 和 endTime 的范围内
            if (targetDate in timePart.startTime..timePart.endTime) {
                if (targetDate == timePart.startTime || targetDate == timePart.endTime) {
                    seconds = 0L
                    // 如果目标日期等于 startTime 或 endTime，返回该 TimePart 的路径
                    selectTimePart = timePart
                } else {
                    seconds = targetDate.toSeconds() - timePart.startTime.toSeconds()
                    selectTimePart = timePart // 否则返回该 TimePart 的路径
                }
                return timePart.path
            } else {
                // 计算目标日期与当前 TimePart startTime 和 endTime 的时间差
                val startDiff = abs(targetDate.time - timePart.startTime.time)
                val endDiff = abs(targetDate.time - timePart.endTime.time)
                // 找到与目标日期时间差最小的 TimePart
                val difference = min(startDiff, endDiff)
                if (difference < smallestDifference) {
                    smallestDifference = difference
                    closestTimePart = timePart
                }
            }
        }

        // 如果没有精确匹配到时间段，返回时间差最小的 TimePart 的路径
        if (closestTimePart != null) {
            seconds = 0L

            selectTimePart = closestTimePart
            return closestTimePart.path
        }

        // 没有任何时间段时返回空字符串
        return ""
    }

    /**
     * Returns the text after the last "/", or the whole string when there is no slash.
     */
    fun getFileNameFromString(filePath: String): String {
        LogUtil.e("sdfsfds11:" + filePath)
        val times = filePath.split("/")
        val netWorkHi3520FileName = times.last()
        LogUtil.e("sdfsfds:" + netWorkHi3520FileName)
        return netWorkHi3520FileName
    }

    /**
     * Null or empty input gives "", and input that does not match the pattern makes `parse` throw.
     * Minutes carry into hours and days. For example, 235900 plus 3 minutes gives 000200 on the
     * following day.
     */
    fun addMinutesToTimeString(timeString: String?, minutesToAdd: Int): String {
        val inputFormat = SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.getDefault())
        if (timeString == null || timeString.isEmpty()) {
            return ""
        }
        val date = inputFormat.parse(timeString) ?: return ""
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MINUTE, minutesToAdd)
        return outputFormat.format(calendar.time)
    }

    /**
     * Same as `addMinutesToTimeString` but adds seconds. For example, 120000 plus 30 gives 120030.
     */
    fun addSecondToTimeString(timeString: String?, secondToAdd: Int): String {
        val inputFormat = SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.getDefault())
        if (timeString == null || timeString.isEmpty()) {
            return ""
        }
        val date = inputFormat.parse(timeString) ?: return ""
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.SECOND, secondToAdd)
        return outputFormat.format(calendar.time)
    }

}
