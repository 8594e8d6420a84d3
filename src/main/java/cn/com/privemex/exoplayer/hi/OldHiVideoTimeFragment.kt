/*
 * Shows a day-by-day timeline of recorded video clips fetched over HTTP from a device host, and
 * plays the clip under the timeline's center with ExoPlayer. Loading is a chain: getDeviceDir
 * picks the directory naming, then a file-count request sets the range of a file-list request
 * whose response goes to NormalDataOnSuccess or EmrDataOnSuccess. setLineData groups the clips
 * held in list into DateTimePart days for the date strip and passes the chosen day to
 * setTimeRuleList. setTimeRuleList fills the timeline and starts playback. While the timeline
 * scrolls, timeRuleScroll works out the time and clip at the center on every step, and the clip is
 * played once scrolling stops. selectTimePart, playingPosition and timeAdapter.timeParts are
 * shared by scrolling, playback chaining, download and fullscreen code, and the paths that use
 * selectTimePart with !! expect setTimeRuleList to have run first.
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
import androidx.core.view.isVisible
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
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

/**
 * Inflates FragmentVideoTimeBinding through BaseFragment; binding is nullable, so view access goes
 * through binding?. except where !! expects the view to be alive.
 */
class OldHiVideoTimeFragment :
    BaseFragment<FragmentVideoTimeBinding>(FragmentVideoTimeBinding::inflate) {

    /**
     * Created in initView; any request method called before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var httpUtil: HttpUtil

    /**
     * Flat list of clips across all days; setLineData sorts it by startTime in place before
     * grouping, so its order changes on each call.
     */
    internal val list = mutableListOf<TimePart>()

    /**
     * Built in initializePlayer, then released and nulled in onDestroy; every use goes through ?.
     * so calls after destroy do nothing.
     */
    private var player: ExoPlayer? = null


    /**
     * recyclerView 实际滚动的位置
     */
    var scrollPosition = 0
    /**
     * Index in timeAdapter.timeParts of the clip last passed to playVideo(TimePart); nextVideoPlay
     * advances it to chain clips, and exitFullScreen scrolls back to it.
     */
    var playingPosition = 0

    // 实际播放的处理
    var seconds: Long = 0L

    /**
     * Clips grouped into days and sorted by dateString; its index order matches the date strip,
     * and currentShowPosition indexes into it.
     */
    var timeList: MutableList<DateTimePart> = mutableListOf()

    /**
     * Clip at the timeline center or the one now playing. playVideo, timeRuleScroll,
     * findPathByTime and the end-of-scroll handler write it; the download panel and idle-scroll
     * playback read it.
     */
    private var selectTimePart: TimePart? = null

    /**
     * Day last loaded into the timeline, set only by setTimeRuleList.
     */
    var selectDateTimePart: DateTimePart? = null

    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Host callback that receives the selected clip when the download confirm button is pressed.
     */
    var onDownloadVideoClickListener: OnDownloadVideoClickListener? = null

    /**
     * Host callback asked to show a date picker; it gets the shown day's string, or null before
     * any day is loaded.
     */
    var onShowDatePopWindow: OnShowDatePopWindow? = null

    /**
     * Told true at the end of enterFullScreen and false at the end of exitFullScreen.
     */
    var onFullScreen: OnFullScreen? = null

    /**
     * Date strip adapter, created in initRecyclerView; until then setLineData and showDate update
     * nothing through it.
     */
    private var selectAdapter: BaseQuickAdapter<DateTimePart, BaseViewHolder>? = null

    var noMoreView: LayoutNoMoreBinding? = null

    /**
     * Set only by enterFullScreen and exitFullScreen; onConfigurationChanged leaves it unchanged.
     */
    private var isFullScreen = false

    /**
     * Index in timeList of the day now on the timeline; setTimeRuleList updates it, and
     * setLineData(true) selects that index again after a reload.
     */
    var currentShowPosition=0

    /**
     * dateString of the shown day, or the string given to showDate; passed to the date picker
     * callback.
     */
    var selectDate:String ?=null

    /**
     * Directory used for normal clips. getDeviceDir sets it to Normal when the capability response
     * mentions Normal, and getEmrData derives the event directory from it.
     */
    public var filterKeyString="front_norm"

    /**
     * Timeline adapter; setTimeRuleList replaces its timeParts list as a whole, and scroll and
     * playback code index into that list by position.
     */
    private val timeAdapter by lazy {
        TimeLineTimeAdapter()
    }

    /**
     * Order matters here: httpUtil must exist before getDeviceDir sends its request, and
     * initRecyclerView must create the date strip adapter before any result reaches setLineData. A
     * controller timeout of 0 keeps the PlayerView controls from hiding on their own.
     */
    override fun initView() {
        httpUtil = HttpUtil(activity)
        initRecyclerView()
        binding?.videoView?.controllerAutoShow = false
        binding?.videoView?.controllerShowTimeoutMs = 0
        initializePlayer()

        // An exception thrown while starting the first request is swallowed, and the timeline
        // stays empty.
        runCatching {
            getDeviceDir()
        }
    }

    fun videoPause() {
        player?.pause()
    }

    /**
     * Calls play only when a player exists and is not already playing; the cancel button in the
     * download panel uses this to resume.
     */
    fun videoPlay() {
        if (player != null && !player!!.isPlaying) {
            player?.play()
        }
    }

    /**
     * Attaches the timeline adapter, the centering decoration and the scroll handling, and wires
     * the download, date and fullscreen buttons. The date strip and color legend are attached
     * separately in initRecyclerView.
     */
    override fun setListener() {
        binding?.recyclerView?.run {
            setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            setLayoutManager(layoutManager)
            adapter = timeAdapter
        }

        // 确保在布局完成后获取尺寸并初始化
        binding?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // The listener removes itself on its first call, so the decoration is added once,
            // after the RecyclerView has gone through layout and has a real width.
            override fun onGlobalLayout() {
                // 移除监听器，避免多次回调
                binding?.recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                binding?.recyclerView?.addItemDecoration(AllCenterItemDecoration())
            }
        })

        // onScrolled recomputes the centered time on every scroll step; onScrollStateChanged plays
        // the centered clip once scrolling stops.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                timeRuleScroll()
                // canScrollHorizontally(1) is false at the right end. There the last clip replaces
                // whatever timeRuleScroll chose: the selection is set after 100 ms, and the label
                // shows that clip's end time after 500 ms, in that order.
                if (!recyclerView.canScrollHorizontally(1)) {
                    // 滚动到底部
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
                // Playback on idle happens only while tvTime is visible. timeRuleScroll hides it
                // when the center sits in a gap between clips, so stopping inside a gap plays
                // nothing. After 200 ms, whatever selectTimePart holds at that point is played.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滑动时的操作
                    if (binding?.tvTime?.isVisible == true) {
                        binding?.tvTime?.postDelayed({
                            selectTimePart?.let {
                                playVideo(it)
                            }
                        }, 200)
                    }

                }
            }
        }

        binding?.recyclerView?.addOnScrollListener(scrollListener!!)

        // 下载视频
        binding?.layoutDownloadVideo?.setOnClickListener {
            // Pauses playback and opens the confirm panel, filled from selectTimePart. The
            // duration is copied from the controller's exo_duration text, so it shows what the
            // player has loaded.
            videoPause()
            binding?.layoutDown?.visibility = View.VISIBLE
            selectTimePart?.let {
                binding?.tvVideoStartTime?.text = formatDateToString(it.startTime)
                binding?.tvVideoDurationTime?.text =
                    binding?.videoView?.findViewById<TextView>(R.id.exo_duration)?.text

                // bytesToMB divides by 1024 squared; for example, 52428800 bytes shows as 50.00
                // MB.
                binding?.tvVideoSize?.text = bytesToMB(it.size.toLong()) + " MB"

            }
        }

        // Cancel hides the panel and resumes through videoPlay, which skips the call if the player
        // is already playing.
        binding?.tvVideoCancel?.setOnClickListener {
            binding?.layoutDown?.visibility = View.GONE
            videoPlay()
        }

        // Confirm hides the panel without resuming playback and passes the clip to the host
        // listener; with no clip selected, nothing is sent.
        binding?.tvVideoDownlaod?.setOnClickListener {
            binding?.layoutDown?.visibility = View.GONE
            selectTimePart?.let {
                onDownloadVideoClickListener?.onDownloadVideoClick(it)
            }

        }

        binding?.ivVideoDate?.setOnClickListener {
            onShowDatePopWindow?.onShowDatePopWindow(selectDate)
        }

        // The fullscreen button is inside the player controller layout and is found by the id
        // btn_fullscreen; if the layout has no such view, no handler is set.
        binding?.videoView?.findViewById<ImageView>(R.id.btn_fullscreen)?.setOnClickListener {
            toggleFullscreen()
        }
    }

    /**
     * First request in the load chain. Both success and error continue to getNormalData, so a
     * failed capability query keeps the default front_norm directory. Any response text that
     * contains Normal switches to the Normal layout.
     */
    private fun getDeviceDir() {
        // 获取录像参数
        httpUtil.requestGet("http://${Constant.hiHost()}/cgi-bin/hisnet/getdircapability.cgi?",null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogUtil.e("getDeviceDir:$response")
                filterKeyString =
                    if (Regex("Normal").containsMatchIn(response.toString())) "Normal" else "front_norm"

                getNormalData()
            }
            override fun OnError(message: String?) {
                getNormalData()
            }
        })
    }

    /**
     * Count-then-list fetch for normal clips. parseHiFileCount reads the count, and the count
     * becomes the -end bound of the list request, whose response goes to NormalDataOnSuccess.
     * Errors are only logged.
     */
    fun getNormalData(isLoading : Boolean = false) {
        httpUtil.requestGet("http://${Constant.hiHost()}/cgi-bin/hisnet/getdirfilecount.cgi?&-dir=$filterKeyString",null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogUtil.e("normal-getdirfilecount:$response")
                val result = HiDataTool.parseHiFileCount(response.toString())
                // For example, a count of "12" requests -start=0&-end=12. A missing or non-numeric
                // count gives null, and no list request is sent.
                result?.count?.toIntOrNull()?.let {
                    httpUtil.requestGet("http://${Constant.hiHost()}/cgi-bin/hisnet/getdirfilelist.cgi?&-dir=$filterKeyString&-start=0&-end=${it}",null, true ,NormalDataOnSuccess(this@OldHiVideoTimeFragment))
                }
            }
            override fun OnError(message: String?) {
                LogUtil.e("getNormalData-OnError：$message")
            }
        })
    }

    /**
     * Same count-then-list chain as getNormalData, for event clips. The directory is Event when
     * filterKeyString contains Normal and front_emr otherwise, and isLoading is passed on to
     * EmrDataOnSuccess.
     */
    fun getEmrData(isLoading: Boolean = false) {
        val keyString = if(filterKeyString.contains("Normal")) "Event" else "front_emr"
        httpUtil.requestGet("http://${Constant.hiHost()}/cgi-bin/hisnet/getdirfilecount.cgi?&-dir=$keyString",null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogUtil.e("emr-getdirfilecount:$response")
                val result = HiDataTool.parseHiFileCount(response.toString())
                result?.count?.toIntOrNull()?.let {
                    httpUtil.requestGet("http://${Constant.hiHost()}/cgi-bin/hisnet/getdirfilelist.cgi?&-dir=$keyString&-start=0&-end=${it}",
                        null, true, EmrDataOnSuccess(this@OldHiVideoTimeFragment, isLoading))
                }
            }
            override fun OnError(message: String?) {
                LogUtil.e("emr-OnError：$message")
            }
        })
    }

    // 这里添加设置日期到时间轮列表数据
    internal fun setLineData(isDate: Boolean) {
        // Sorts the clips, regroups them by day with categorizeToDateTimeParts, then selects one
        // day and shows it. With isDate false the last day after sorting is chosen; with true the
        // day at currentShowPosition is chosen. An empty result returns before the strip is
        // touched, so the old timeline stays.
        if (list.size > 1) {
            list.sortBy { it.startTime }
        }
        timeList = categorizeToDateTimeParts(list).toMutableList()
        if (timeList.size > 1) {
            // Sorting is by string order; for yyyy-MM-dd strings, which the date strip parses,
            // this matches date order, so index size-1 is the newest day.
            timeList.sortBy { it.dateString }
        }

        if (timeList.isEmpty()) return
        var predicate = timeList.size - 1

        if (isDate){
            predicate = currentShowPosition
        }

        // Marks the chosen day before setNewInstance so the strip draws it in the selected style.
        timeList[predicate].isSelect = true
        selectAdapter?.setNewInstance(timeList)
        binding?.selectRecyclerView?.scrollToPosition(predicate)
        // Loads the chosen day into the timeline, which also starts playback of its first clip.
        setTimeRuleList(timeList[predicate])
    }

    /**
     * Builds the color legend, the date strip adapter and the date click handling. Called from
     * initView, before any data arrives.
     */
    private fun initRecyclerView() {
        binding?.colorRecyclerView?.let {
            it.setHasFixedSize(true)
            it.layoutManager = FlowLayoutManager()
            // The legend has four fixed keys, "0" to "3". Each key sets a dot color and a label
            // string: normal, emr, parking or lapse.
            it.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_color_type, mutableListOf("0", "1", "2", "3")) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    val itemBinding = ItemColorTypeBinding.bind(holder.itemView)
                    // Blue and the 8x8 size are defaults; each when branch below replaces the
                    // color, so only an unknown key would keep blue.
                    val drawable = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setSize(8, 8)
                        setColor(it.resources.getColor(R.color.blue_ff0078fa))
                    }
                    itemBinding.vDot.background = drawable
                    when (item) {
                        "0" -> {
                            drawable.setColor(ContextCompat.getColor(context, R.color.color_04D075))
                            itemBinding.tvColorText.text = getString(R.string.video_nornal)
                        }
                        "1" -> {
                            drawable.setColor(ContextCompat.getColor(context, R.color.color_D00404))
                            itemBinding.tvColorText.text = getString(R.string.video_emr)
                        }
                        "2" -> {
                            drawable.setColor(ContextCompat.getColor(context, R.color.color_FCC801))
                            itemBinding.tvColorText.text = getString(R.string.video_parking)
                        }

                        "3" -> {
                            drawable.setColor(ContextCompat.getColor(context, R.color.color_9C62FF))
                            itemBinding.tvColorText.text = getString(R.string.video_lapse)
                        }
                    }
                }
            }
            // Each legend entry gets 10 dp on both sides and 20 dp below, converted to pixels by
            // DensityUtil.
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = DensityUtil.dp2px(activity, 10f)
                    outRect.right = DensityUtil.dp2px(activity, 10f)
                    outRect.bottom = DensityUtil.dp2px(activity, 20f)
                }
            })
        }

        selectAdapter =
            object : BaseQuickAdapter<DateTimePart, BaseViewHolder>(R.layout.item_select_time) {
                // A day label shows the today string when the day matches the current date and
                // MM-dd otherwise, so a yyyy-MM-dd value shows only month and day. If parsing
                // throws, the raw dateString is shown.
                override fun convert(holder: BaseViewHolder, item: DateTimePart) {
                    val binding = ItemSelectTimeBinding.bind(holder.itemView)
                    runCatching {
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val input2 = SimpleDateFormat("MM-dd", Locale.getDefault())
                        val date = inputFormat.parse(item.dateString)
                        val today = Calendar.getInstance().time
                        // Compares formatted yyyy-MM-dd strings instead of Date values, so the
                        // time of day does not matter.
                        if (inputFormat.format(today) == inputFormat.format(date)){
                            binding.tvTimeSelect1.text = requireActivity().getString(R.string.today)
                            binding.tvTimeSelect2.text = requireActivity().getString(R.string.today)
                        }else{
                            binding.tvTimeSelect1.text = input2.format(date)
                            binding.tvTimeSelect2.text = input2.format(date)
                        }
                    }.exceptionOrNull()?.let {
                        binding.tvTimeSelect1.text = item.dateString
                        binding.tvTimeSelect2.text = item.dateString
                    }
                    // Both text views get the same text; only style and visibility differ. A
                    // selected day shows tvTimeSelect2 in bold black, and any other day shows
                    // tvTimeSelect1 in normal-weight grey.
                    if (item.isSelect) {
                        binding.tvTimeSelect1.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                        binding.tvTimeSelect2.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.black
                            )
                        )
                        binding.tvTimeSelect1.setTypeface(
                            binding.tvTimeSelect1.typeface,
                            Typeface.BOLD
                        )
                        binding.tvTimeSelect2.setTypeface(
                            binding.tvTimeSelect2.typeface,
                            Typeface.BOLD
                        )
                        binding.tvTimeSelect2.visibility = View.VISIBLE
                        binding.tvTimeSelect1.visibility = View.GONE
                    } else {
                        binding.tvTimeSelect1.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_D9D9D9
                            )
                        )
                        binding.tvTimeSelect2.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_D9D9D9
                            )
                        )
                        binding.tvTimeSelect1.setTypeface(
                            binding.tvTimeSelect1.typeface,
                            Typeface.NORMAL
                        )
                        binding.tvTimeSelect2.setTypeface(
                            binding.tvTimeSelect2.typeface,
                            Typeface.NORMAL
                        )
                        binding.tvTimeSelect2.visibility = View.GONE
                        binding.tvTimeSelect1.visibility = View.VISIBLE
                    }
                }
            }

        binding?.selectRecyclerView?.run {
            setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            setLayoutManager(layoutManager)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = DensityUtil.dp2px(activity, 10f)
                }
            })
            adapter = selectAdapter
        }

        // Clears isSelect on every day, marks the tapped day, redraws the whole strip and loads
        // that day into the timeline. Tapping the day that is already selected reloads it and
        // restarts its first clip.
        selectAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as DateTimePart
            selectAdapter!!.data.forEach { it.isSelect = false }
            selectAdapter!!.data[position].isSelect = true
            selectAdapter!!.notifyDataSetChanged()
            binding?.selectRecyclerView?.scrollToPosition(position)
            setTimeRuleList(item)
        }
    }

    /**
     * Loads one day into the timeline. It sets gap flags, replaces the adapter data, plays the
     * first clip, scrolls that clip to the center and records the day's index in timeList.
     */
    private fun setTimeRuleList(dateTimePart: DateTimePart) {

        selectDateTimePart = dateTimePart
        selectDate = dateTimePart.dateString

        // gapType on clip i describes the join to clip i+1: 0 when isWithinSeconds finds the end
        // and the next start adjacent, 1 when a gap is drawn. The loop stops one short of the end,
        // so a one-clip day makes no comparisons.
        for (i in 0 until dateTimePart.mTimePartList.size - 1) {

            val oldTime = dateTimePart.mTimePartList[i].endTime
            val newTime = dateTimePart.mTimePartList[i+1].startTime

            if (isWithinSeconds(oldTime,newTime)) {
                //两个时间相邻，不需要间隔
                dateTimePart.mTimePartList[i].gapType = 0
            }else{
                //两个时间不相邻 0 不需要间隔  1需要间隔
                dateTimePart.mTimePartList[i].gapType = 1
            }
        }

        // The last clip has no successor, so it never gets a gap.
        dateTimePart.mTimePartList[dateTimePart.mTimePartList.size-1].gapType = 0

        timeAdapter.timeParts = dateTimePart.mTimePartList
        timeAdapter.notifyDataSetChanged()

        val timePart = dateTimePart.mTimePartList[0]
        // playVideo sets selectTimePart, which the !! below relies on.
        playVideo(timePart)

        // recyclerview 滚动到首部重点
        val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager
        // An offset of half the width places the first item's left edge on the center line, which
        // is where timeRuleScroll reads the time.
        val horizontalPadding = binding!!.recyclerView.width / 2
        layoutManager.scrollToPositionWithOffset(0, horizontalPadding)
        setTimeText(selectTimePart!!.startTime)

        // Finds the day's index by equals; a day that is not in timeList leaves
        // currentShowPosition unchanged.
        timeList.forEachIndexed { index, dateTimePart1 ->
            if (dateTimePart == dateTimePart1){
                this.currentShowPosition = index
            }
        }
    }

    /**
     * Returns null instead of throwing when parsing fails. No Locale is given, so the default
     * locale applies.
     */
    private fun formatDate(dateStr: String, fromFormat: String): Date? {
        val inputFormat = SimpleDateFormat(fromFormat)
        return try {
            inputFormat.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    // 获取视频开始时间
    fun startTimeDate(s: String): Date? {
        return formatDate(s, "yyyy_MM_dd_HHmmss")
    }

    // 获取视频结束时间
    @Throws(ParseException::class)
    fun endTimeDate(time: String): Date? {
        // Unlike startTimeDate, a parse failure throws ParseException to the caller.
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        return sdf.parse(time)
    }

    /**
     * A negative secondsToAdd moves the date back; Calendar carries overflow across minutes, hours
     * and days.
     */
    fun endTimeDate(startDate: Date, secondsToAdd: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        calendar.add(Calendar.SECOND, secondsToAdd)
        return calendar.time
    }

    fun formatDay(time: Date): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        return inputFormat.format(time)
    }

    fun formatDateToString(date: Date): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return formatter.format(date)
    }

    /**
     * Positive when date2 is later. TimeUnit truncates toward zero, so 1999 ms gives 1 and -1999
     * ms gives -1.
     */
    fun getDifferenceInSeconds(date1: Date, date2: Date): Long {
        val difference = date2.time - date1.time
        return TimeUnit.MILLISECONDS.toSeconds(difference)
    }

    /**
     * Treats the count as an epoch instant and formats it as mm:ss in the default time zone. For
     * example, 125 gives 02:05; minutes wrap after 59, so 3600 gives 00:00.
     */
    fun secondsToFormattedTime(seconds: Int): String {
        val date = Date(seconds * 1000L)
        val formatter = SimpleDateFormat("mm:ss", Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * Whole minutes are compared after truncation, and the order of the two dates does not matter.
     * For example, 5 min 59 s apart with minutes = 5 returns false.
     */
    fun isDatesMoreThanMinutesApart(date1: Date, date2: Date, minutes: Long): Boolean {
        // 计算两个日期之间的毫秒差
        val difference = abs(date2.time - date1.time)

        // 将毫秒差转换为分钟
        val differenceInMinutes = TimeUnit.MILLISECONDS.toMinutes(difference)

        // 检查差异是否超过指定的分钟数
        return differenceInMinutes > minutes
    }


    /**
     * Divides by 1024 squared, so 1572864 bytes gives 1.50. The default locale is used, so some
     * locales print a comma as the decimal mark.
     */
    fun bytesToMB(bytes: Long): String {
        val mb = bytes / (1024.0 * 1024.0)
        return String.format("%.2f", mb)
    }

    /**
     * Finds the timeline item under the horizontal center and turns the center's offset into a
     * time and a clip. The result goes into selectTimePart and the tvTime label, and the label is
     * hidden when the center sits in a gap.
     */
    fun timeRuleScroll() {
        // 获取 RecyclerView 的 layoutManager
        val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager?
        layoutManager?.let { manager ->
            // 获取第一个可见项的位置
            var firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
            // 通过位置获取视图
            var firstVisibleView = manager.findViewByPosition(firstVisibleItemPosition) as TimeRuleView?
            while (true) {
                if (firstVisibleView == null) break
                // Walks forward from the first visible item until an item's right edge reaches the
                // center. For example, a width of 1080 puts the center at 540, so an item with
                // left 300 and width 300 ends at 600 and is chosen.
                if (firstVisibleView.left + firstVisibleView.width >= binding!!.recyclerView.width / 2) break
                firstVisibleItemPosition += 1
                firstVisibleView = manager.findViewByPosition(firstVisibleItemPosition) as TimeRuleView?
            }

            if (firstVisibleView != null) {
                var beam: TimePart? = firstVisibleView.timePart

                // Pixels from the item's left edge to the center; in that example, 540 - 300 =
                // 240.
                val offset = binding!!.recyclerView.width / 2 - firstVisibleView.left

                // Converts pixels into a unit index for getTimeAt. For example, 240 px with a
                // unitGap of 20 gives unit 12, and roundToInt picks the nearest unit.
                val offsetInUnit = (offset / firstVisibleView.unitGap.toFloat()).roundToInt()
                // 滚动处的坐标
                firstVisibleView.unitGap
                // 记录记录重点位置
                scrollPosition = firstVisibleItemPosition

                var calculatedDate: Date = firstVisibleView.getTimeAt(offsetInUnit)
                // A position past the clip's last unit is clamped to its end time.
                if (calculatedDate.time > firstVisibleView.timePart.endTime.time) calculatedDate =
                    firstVisibleView.timePart.endTime
                var hit = -1

                // Past ruleWidth, the center is in the gap after the clip, and the nearer side
                // wins. With ruleWidth 200 and gapWidth 40 the midpoint is 220: offset 210 keeps
                // this clip's end, and 230 moves to the next clip's start, unless this is the last
                // item.
                if (firstVisibleView.isHasGap && offset > firstVisibleView.ruleWidth) {
                    val isHit = offset > firstVisibleView.ruleWidth + (firstVisibleView.gapWidth shr 1)
                    hit = if (isHit) firstVisibleView.ruleWidthAndGap else firstVisibleView.ruleWidth
                    calculatedDate = firstVisibleView.timePart.endTime
                    if (isHit) {
                        if (firstVisibleItemPosition + 1 < timeAdapter.itemCount) {
                            calculatedDate = timeAdapter.timeParts[firstVisibleItemPosition + 1].startTime
                            beam = timeAdapter.timeParts[firstVisibleItemPosition + 1]
                            scrollPosition = firstVisibleItemPosition + 1
                        }
                    }
                }
                setTimeText(calculatedDate)
                // hit stays -1 only when the center is on a clip. A gap position hides the label,
                // which also stops idle-scroll playback.
                if (hit < 0) binding?.tvTime?.visibility = View.VISIBLE
                else binding?.tvTime?.visibility = View.INVISIBLE
                selectTimePart = beam

                LogUtil.e("scrollPosition", "$scrollPosition")

                LogUtil.e("scrollDate", "${calculatedDate}")
                LogUtil.e("scrollBeam", "$beam")

            }
        }
    }

    /**
     * Shows hours and minutes only, so seconds within a minute do not appear on the label.
     */
    private fun setTimeText(calculatedDate: Date?) {
        val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        val formattedTime = formatter.format(calculatedDate)
        binding?.tvTime?.text = formattedTime
    }

    /**
     * Builds the player with extension renderers preferred over platform decoders and attaches it
     * to the view. A playback error or the end of a clip both go to nextVideoPlay, and buffering
     * shows the progress bar. prepare runs here with no media item; playVideo supplies one later.
     */
    private fun initializePlayer() {
        try {

            val renderersFactory = DefaultRenderersFactory(requireContext()).apply {
                setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            }

            player = ExoPlayer.Builder(requireContext(), renderersFactory).build()
            binding?.videoView?.player = player
            player?.addListener(object : Player.Listener {
                // A failing clip is skipped to the next one instead of being retried.
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    nextVideoPlay()
                }
                override fun onPlaybackStateChanged(playbackState: Int) {
                    LogUtil.e("videoState:${playbackState}")
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            binding?.progressBar?.visibility = View.GONE
                        }

                        Player.STATE_BUFFERING -> {
                            // 视频正在加载
                            binding?.progressBar?.visibility = View.VISIBLE
                        }

                        Player.STATE_READY -> {
                            // 视频准备好了，可以播放
                            binding?.progressBar?.visibility = View.GONE
                        }

                        Player.STATE_ENDED -> {
                            nextVideoPlay()
                        }
                    }
                }
            })
            player?.prepare()


        } catch (e: ExoPlaybackException) {
            // Only renderer failures caused by decoder initialization are logged; other types pass
            // through without action.
            handlePlaybackException(e)
        }
    }

    /**
     * Chains playback. If the current day has a later clip, that clip is played, scrolled to the
     * center and its start time is shown. Otherwise the timeline rests on the last clip and shows
     * its end time. Either way the label becomes visible after one second.
     */
    private fun nextVideoPlay(){
        binding?.progressBar?.visibility = View.GONE
        LogUtil.e("播放结束，当前的scrollPosition:$playingPosition/${timeAdapter.itemCount}")
        if (playingPosition < timeAdapter.itemCount-1){
            playingPosition += 1
            LogUtil.e("播放结束，下一个视频:${playingPosition}/${timeAdapter.itemCount}")
            val timePart = timeAdapter.timeParts[playingPosition]
            playVideo(timePart)
            // The half-width offset puts the item's left edge on the center line, as in
            // setTimeRuleList.
            val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager
            val horizontalPadding = binding!!.recyclerView.width / 2
            layoutManager.scrollToPositionWithOffset(playingPosition, horizontalPadding)
            setTimeText(timePart.startTime)

            binding?.tvTime?.postDelayed({
                binding?.tvTime?.visibility = View.VISIBLE
            },1000)
        }else{
            // 已是最后一个视频，停在时间轴末尾
            val timeParts = timeAdapter.timeParts
            if (timeParts.isNotEmpty()){
                val timePart =timeParts.last()
                // An offset of 0 aligns the item with the left edge instead of the center.
                binding?.recyclerView?.layoutManager.run {
                    (this as LinearLayoutManager).scrollToPositionWithOffset(playingPosition, 0)
                }
                setTimeText(timePart.endTime)

                binding?.tvTime?.postDelayed({
                    binding?.tvTime?.visibility = View.VISIBLE
                },1000)
            }
        }
    }

    /**
     * Main play path. It records the clip as selected, updates the download label, swaps in the
     * media item and starts playback. It then finds the clip's index in timeParts by equals, so
     * nextVideoPlay continues from there; a clip not in the list leaves playingPosition unchanged.
     */
    private fun playVideo(timePart: TimePart) {
        selectTimePart = timePart

        val videoPath = timePart.path

        setDownloadText(videoPath)

        val mediaItem = MediaItem.fromUri(timePart.path)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()

        //播放有结束连续播放
        timeAdapter.timeParts.forEachIndexed { index, time ->
            if (timePart == time){
                playingPosition = index
            }
        }
    }

    /**
     * Plays a path without changing selectTimePart or playingPosition.
     */
    private fun playVideo(videoPath: String) {
        setDownloadText(videoPath)
        val mediaItem = MediaItem.fromUri(videoPath)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()
    }

    /**
     * The seconds parameter shadows the field, and the field is reset to 0. The seek runs one
     * second after prepare, so 90 seeks to 90000 ms.
     */
    private fun playVideo(videoPath: String, seconds: Long) {
        this.seconds = 0

        val mediaItem = MediaItem.fromUri(videoPath)
        player?.let { exoPlayer ->
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()

            binding?.tvTime?.postDelayed({
                exoPlayer.seekTo(seconds * 1000L) // 定位到 seconds 秒的时间点
                exoPlayer.play()
            }, 1000)
        }
    }

    private fun handlePlaybackException(e: ExoPlaybackException) {
        if (e.type == ExoPlaybackException.TYPE_RENDERER) {
            val cause = e.rendererException
            if (cause is MediaCodecRenderer.DecoderInitializationException) {
                // 处理解码器初始化失败异常
                LogUtil.e("ExoPlayer", "Decoder init failed: " + Gson().toJson(cause))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onStop() {
        super.onStop()
        player?.pause()  // 暂停视频播放
    }

    /**
     * Releases the player's resources and nulls it, so later ?. calls do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    /**
     * The label reads already downloaded when a file with the clip's name exists anywhere under
     * the app's external Downloads directory.
     */
    fun setDownloadText(path: String) {
        if (!doesFileExist(path)) {
            binding?.tvVideoText?.text = getString(R.string.down_load_video)
        } else {
            binding?.tvVideoText?.text = getString(R.string.down_had_video)
        }
    }

    private fun doesFileExist(fileUrl: String): Boolean {
        var url = fileUrl
        // An empty path falls back to the selected clip's path.
        if (fileUrl.isEmpty()) {

            url = selectTimePart?.path.toString()

        }

        // 获取下载目录
        val downloadDir =
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/"

        // 解析文件名
        val fileName = extractFileName(url)

        // 在下载目录及其子目录中查找文件
        return searchFileInDirectory(File(downloadDir), fileName)
    }

    /**
     * Depth-first search by exact file name. listFiles returns null for a missing or unreadable
     * directory, and that counts as not found.
     */
    private fun searchFileInDirectory(directory: File, fileName: String): Boolean {
        val files = directory.listFiles() ?: return false

        for (file in files) {
            if (file.isFile && file.name == fileName) {
                return true
            } else if (file.isDirectory) {
                if (searchFileInDirectory(
                        file,
                        fileName
                    )
                ) { return true }
            }
        }

        return false
    }

    private fun extractFileName(url: String): String {
        val parts = url.split("/")
        val cleanedParts = parts.dropLastWhile { it.isEmpty() } // Remove trailing empty strings
        return cleanedParts.takeIf { it.size >= 5 }?.last() ?: ""
    }

    /**
     * Implemented by the host to receive the clip chosen for download.
     */
    interface OnDownloadVideoClickListener {
        fun onDownloadVideoClick(timePart: TimePart)
    }

    /**
     * Implemented by the host to show a date picker.
     */
    interface OnShowDatePopWindow {
        fun onShowDatePopWindow(dateString: String?)
    }

    /**
     * Picks the branch from isFullScreen. An exception is printed, and if it happens before the
     * flag is set, the flag keeps its old value.
     */
    private fun toggleFullscreen() {
        runCatching {
            if (isFullScreen) {
                exitFullScreen()
            } else {
                enterFullScreen()
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    /**
     * Forces landscape, stretches the player view, hides the system bars through ImmersionBar and
     * hides the timeline, date strip, legend and download button. New
     * ConstraintLayout.LayoutParams carry no constraints, so any constraints from the layout file
     * are dropped.
     */
    private fun enterFullScreen() {

        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        binding?.videoView?.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        ImmersionBar.with(this, false)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()

        isFullScreen = true
        binding?.layoutDownloadVideo?.visibility = View.GONE

        binding?.recyclerView?.visibility = View.GONE
        binding?.selectRecyclerView?.visibility = View.GONE
        binding?.colorRecyclerView?.visibility = View.GONE

        onFullScreen?.onFullScreen(true)
    }

    /**
     * Undoes enterFullScreen: portrait, wrap-content height, status bar shown with a fixed color,
     * and all strips visible again. At 500 ms the timeline scrolls back to playingPosition using
     * the width at that moment, and the selected clip's start time is shown; the label becomes
     * visible at 1000 ms.
     */
    private fun exitFullScreen() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding?.videoView?.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        ImmersionBar.with(this, false)
            .fullScreen(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.color_FF3344)
            .init()

        isFullScreen = false
        binding?.layoutDownloadVideo?.visibility = View.VISIBLE

        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.selectRecyclerView?.visibility = View.VISIBLE
        binding?.colorRecyclerView?.visibility = View.VISIBLE

        onFullScreen?.onFullScreen(false)

        LogUtil.e("播放结束：切换回来竖屏")

        binding?.tvTime?.postDelayed({
            val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager
            val horizontalPadding = binding!!.recyclerView.width / 2
            layoutManager.scrollToPositionWithOffset(playingPosition, horizontalPadding)
            setTimeText(selectTimePart!!.startTime)
            timeAdapter.notifyDataSetChanged()
        }, 500)

        binding?.tvTime?.postDelayed({
            binding?.tvTime?.visibility = View.VISIBLE
        },1000)
    }

    /**
     * Keeps strip visibility in step with orientation whenever this callback runs; isFullScreen
     * and the player view size stay unchanged here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 检查设备方向
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding?.layoutDownloadVideo?.visibility = View.GONE

                binding?.recyclerView?.visibility = View.GONE
                binding?.selectRecyclerView?.visibility = View.GONE
                binding?.colorRecyclerView?.visibility = View.GONE

            }

            Configuration.ORIENTATION_PORTRAIT -> {
                binding?.layoutDownloadVideo?.visibility = View.VISIBLE

                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.selectRecyclerView?.visibility = View.VISIBLE
                binding?.colorRecyclerView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Matches days with contains, so a partial string can match several days. Each unselected
     * match is loaded in turn, which leaves the last match shown, and a match that is already
     * selected is left as is. If nothing matches, a toast is shown.
     */
    fun showDate(dateString: String) {
        var have = false
        selectAdapter?.data?.run {
            for ((index, value) in withIndex()) {
                if (value.dateString.contains(dateString)) {
                    have = true
                    if (!value.isSelect) {
                        selectDate = dateString
                        this@OldHiVideoTimeFragment.selectAdapter?.data?.forEach { it.isSelect = false }
                        this@OldHiVideoTimeFragment.selectAdapter?.data?.get(index)?.isSelect = true
                        this@OldHiVideoTimeFragment.selectAdapter?.notifyDataSetChanged()
                        setTimeRuleList(value)
                        binding?.selectRecyclerView?.scrollToPosition(index)
                    }
                }
            }

        }
        if (!have) {
            Toast.makeText(activity, R.string.video_empty, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns the path of the clip that contains targetTime and sets seconds to the offset into
     * it, or 0 at either edge. For example, a target of 10:05:30 in a clip starting at 10:05:00
     * gives 30. If no clip contains the target, the clip whose start or end is nearest is chosen
     * with offset 0, and an empty day returns an empty string.
     */
    private fun findPathByTime(dateTimePart: DateTimePart, targetTime: Date): String {
        var closestTimePart: TimePart? = null
        var smallestDifference = Long.MAX_VALUE

        for (timePart in dateTimePart.mTimePartList) {
            if (targetTime >= timePart.startTime && targetTime <= timePart.endTime) {
                // Found exact match, return path without checking differences
                if (targetTime == timePart.startTime || targetTime == timePart.endTime) {
                    seconds = 0L
                    selectTimePart = timePart
                    return timePart.path
                } else {
                    seconds = targetTime.toSeconds() - timePart.startTime.toSeconds()
                    selectTimePart = timePart
                    return timePart.path
                }
            } else {
                // Calculate difference for a timePart that does not contain the target time
                val timeDifference = minOf(
                    (targetTime.time - timePart.startTime.time).absoluteValue,
                    (targetTime.time - timePart.endTime.time).absoluteValue
                )

                // Update closest match if current difference is smaller
                if (timeDifference < smallestDifference) {
                    closestTimePart = timePart
                    smallestDifference = timeDifference
                }
            }
        }

        if (closestTimePart != null) {
            selectTimePart = closestTimePart
            seconds = 0L
            return closestTimePart.path
        } else {
            return ""
        }
    }


    /**
     * Takes the text after the last slash, so a path ending in / gives an empty string.
     */
    fun getFileNameFromString(filePath: String): String {
        LogUtil.e("sdfsfds11:$filePath")
        val fileName = filePath.split("/").last()

        LogUtil.e("sdfsfds:$fileName")
        return fileName
    }

    /**
     * 传入一个时间字符串和一个要添加的分钟数，返回修改后的时间字符串。
     *
     * @param timeString 带有时间格式为 "yyyy_MM_dd_HHmmss" 的字符串
     * @param minutesToAdd 要添加的分钟数
     * @return 修改后的带相同格式的时间字符串
     */
    fun addMinutesToTimeString(timeString: String?, minutesToAdd: Int): String {
        val inputFormat = SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.getDefault())

        // Null or empty input returns an empty string; a non-empty string that does not match the
        // pattern makes parse throw ParseException.
        if (timeString.isNullOrEmpty()){
            return ""
        }

        // 将输入字符串解析为 Date 对象
        val date = inputFormat.parse(timeString) ?: return ""

        // 创建 Calendar 实例并设置时间
        val calendar = Calendar.getInstance().apply {
            time = date
            add(Calendar.MINUTE, minutesToAdd)
        }

        // 返回修改后的时间字符串
        return outputFormat.format(calendar.time)
    }

    /**
     * Works like addMinutesToTimeString, but minutesToAdd is added as seconds; for example, 90
     * moves 12:00:00 to 12:01:30.
     */
    fun addSecondToTimeString(timeString: String?, minutesToAdd: Int): String {
        val inputFormat = SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.getDefault())

        if (timeString.isNullOrEmpty()){
            return ""
        }

        // 将输入字符串解析为 Date 对象
        val date = inputFormat.parse(timeString) ?: return ""

        // 创建 Calendar 实例并设置时间
        val calendar = Calendar.getInstance().apply {
            time = date
            add(Calendar.SECOND, minutesToAdd)
        }

        // 返回修改后的时间字符串
        return outputFormat.format(calendar.time)
    }

    /**
     * Implemented by the host to react to fullscreen changes.
     */
    interface OnFullScreen {
        fun onFullScreen(isFull: Boolean)
    }


}
