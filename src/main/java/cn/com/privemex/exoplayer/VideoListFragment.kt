package cn.com.privemex.exoplayer

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.privemex.exoplayer.base.BaseFragment
import cn.com.privemex.exoplayer.bean.DateTimePart
import cn.com.privemex.exoplayer.databinding.FragmentVideoListBinding
import cn.com.privemex.exoplayer.databinding.ItemColorTypeBinding
import cn.com.privemex.exoplayer.databinding.ItemSelectTimeBinding
import cn.com.privemex.exoplayer.databinding.ItemTimeLineBinding
import cn.com.privemex.exoplayer.hi.HiVideoTimeFragment
import cn.com.privemex.exoplayer.util.DensityUtil
import cn.com.privemex.exoplayer.widget.FlowLayoutManager
import cn.com.privemex.exoplayer.widget.TimePart
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The video list tab of PlayBackActivity: the Hi cam's recordings that the timeline tab
 * (HiVideoTimeFragment, added first under its class name) read from the cam's folders, as a
 * list per day. A picked file plays in videoView, its start time in tvTime beside the marker.
 */
class VideoListFragment : BaseFragment<FragmentVideoListBinding>(FragmentVideoListBinding::inflate) {
    private var player: ExoPlayer? = null
    var selectDateTimePart: DateTimePart? = null
    var selectTimePart: TimePart? = null

    private val timeFragment: HiVideoTimeFragment?
        get() = parentFragmentManager.findFragmentByTag(HiVideoTimeFragment::class.java.simpleName) as HiVideoTimeFragment?

    // Type 0 is a normal clip and type 1 an emergency one, as the timeline sets them.
    private fun typeColor(type: Int) = ContextCompat.getColor(requireContext(), if (type == 1) R.color.color_D00404 else R.color.color_04D075)

    private val selectAdapter = object : BaseQuickAdapter<DateTimePart, BaseViewHolder>(R.layout.item_select_time) {
        override fun convert(holder: BaseViewHolder, item: DateTimePart) {
            val selectBinding = ItemSelectTimeBinding.bind(holder.itemView)
            selectBinding.tvTimeSelect1.text = item.dateString
            selectBinding.tvTimeSelect1.setTextColor(ContextCompat.getColor(context, if (item.isSelect) R.color.black else R.color.color_D9D9D9))
            selectBinding.tvTimeSelect1.setTypeface(null, if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    private val fileAdapter = object : BaseQuickAdapter<TimePart, BaseViewHolder>(R.layout.item_time_line) {
        override fun convert(holder: BaseViewHolder, item: TimePart) {
            ItemTimeLineBinding.bind(holder.itemView).vLine.setBackgroundColor(typeColor(item.type))
            holder.setText(R.id.tv_video_title, formatTime(item) + "  " + item.path.substringAfterLast("/"))
        }
    }

    override fun initView() {
        player = ExoPlayer.Builder(requireContext()).build()
        binding?.videoView?.player = player
        binding?.vLinePointer?.visibility = View.INVISIBLE
        timeFragment?.videoPause()
        binding?.colorRecyclerView?.apply {
            layoutManager = FlowLayoutManager()
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.right = DensityUtil.dp2px(activity, 16f)
                }
            })
            adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_color_type, mutableListOf(0, 1)) {
                override fun convert(holder: BaseViewHolder, item: Int) {
                    val itemBinding = ItemColorTypeBinding.bind(holder.itemView)
                    itemBinding.vDot.background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(typeColor(item))
                    }
                    itemBinding.tvColorText.text = getString(if (item == 1) R.string.video_emr else R.string.video_nornal)
                }
            }
        }
        binding?.selectRecyclerView?.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = selectAdapter
        }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = fileAdapter
        }
        showDays()
    }

    override fun setListener() {
        selectAdapter.setOnItemClickListener { _, _, position -> selectDay(selectAdapter.data[position]) }
        fileAdapter.setOnItemClickListener { _, _, position -> playVideo(fileAdapter.data[position]) }
    }

    /**
     * Takes the days the timeline has read, opening the one it shows. While the timeline is still
     * reading the cam, this looks again a second later.
     */
    private fun showDays() {
        val days = timeFragment?.timeList.orEmpty()
        if (days.isEmpty()) {
            binding?.recyclerView?.postDelayed({ if (!isHidden) showDays() }, 1000)
            return
        }
        selectAdapter.setNewInstance(days.map { DateTimePart(it.dateString, it.mTimePartList) }.toMutableList())
        selectDay(selectAdapter.data.firstOrNull { it.dateString == timeFragment?.selectDate } ?: selectAdapter.data.last())
    }

    private fun selectDay(day: DateTimePart) {
        selectDateTimePart = day
        selectAdapter.data.forEach { it.isSelect = it == day }
        selectAdapter.notifyDataSetChanged()
        fileAdapter.setNewInstance(day.mTimePartList.toMutableList())
    }

    private fun playVideo(timePart: TimePart) {
        selectTimePart = timePart
        binding?.tvTime?.text = formatTime(timePart)
        binding?.vLinePointer?.visibility = View.VISIBLE
        player?.run {
            setMediaItem(MediaItem.fromUri(timePart.path))
            prepare()
            play()
        }
    }

    private fun formatTime(timePart: TimePart): String = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(timePart.startTime)

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The two tabs share the screen: only the one shown plays.
        if (hidden) {
            player?.pause()
        } else {
            timeFragment?.videoPause()
            if (selectAdapter.data.isEmpty()) showDays()
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }
}
