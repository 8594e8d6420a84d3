/*
 * Shows alarm events as RecyclerView rows, each with the event time, a thumbnail, the summed media
 * file size, a reverse-geocoded address and action icons whose clicks go to the three constructor
 * callbacks. The adapter inflates rows and passes each entity to its ViewHolder, which sets every
 * view on bind. setShareState only changes a flag read during bind, so rows already shown keep
 * their old state until they are bound again, for example through loadMoreData. The address lookup
 * runs on an IO coroutine and writes to the row on the main thread only if the holder still shows
 * the same entity.
 */
package com.jalnenor.fourth.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.commen_tools.dateutil.DateUtil
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_round.RoundButton
import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.onClick
import com.jalnenor.fourth.reverseGeocode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlarmAdapter(
    private val dataList: List<EventEntity>,
    private val onItemClick: (EventEntity) -> Unit,
    private val onDownloadClick: (EventEntity) -> Unit,
    private val onDeleteClick: (EventEntity) -> Unit
) :
    RecyclerView.Adapter<AlarmAdapter.ViewHolder>() {
    /**
     * Captured from the parent in onCreateViewHolder and null before the first row is created;
     * bind only uses it to read the picture-size label.
     */
    var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.alarm_list_item, parent, false)
        context=parent.context
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tv_date = itemView.findViewById<TextView>(R.id.tv_date)
        private val iv_pic = itemView.findViewById<ImageView>(R.id.iv_pic)
        private val iv_more = itemView.findViewById<ImageView>(R.id.iv_more)
        private val tv_addr = itemView.findViewById<TextView>(R.id.tv_addr)
        private val tv_pic_size = itemView.findViewById<TextView>(R.id.tv_pic_size)
        private val iv_delete = itemView.findViewById<ImageView>(R.id.iv_delete)
        private val iv_download = itemView.findViewById<ImageView>(R.id.iv_download)
        private val iv_red_dot = itemView.findViewById<ImageView>(R.id.iv_red_dot)
        private val btn_duration = itemView.findViewById<RoundButton>(R.id.btn_duration)
        private val iv_play=itemView.findViewById<ImageView>(R.id.iv_play)
        private val tv_video_size = itemView.findViewById<TextView>(R.id.tv_video_size)
        private val ll_alarm_list=itemView.findViewById<LinearLayout>(R.id.ll_alarm_list)
        /**
         * The layout's own label text is saved once per holder, so a recycled row that showed the
         * picture label can be given back the video label.
         */
        private val videoSizeLabel: CharSequence? = tv_video_size.text
        /**
         * Entity this holder last bound; the address writes compare against it by identity so a
         * recycled row never shows another event's address.
         */
        private var boundData: EventEntity? = null

        fun bind(data: EventEntity) {
            // Events with no media return before any view is touched, so a recycled row keeps its
            // old content; later lines index mediaInfo[0] and depend on this check.
            if (data.mediaInfo.size == 0) return
            // The delete icon is shown only while the share state is 0.
            if (mShareState != 0) {
                iv_delete.visibility = View.GONE
            } else {
                iv_delete.visibility = View.VISIBLE
            }
            if (data.readState == 0) {
                iv_red_dot.visibility = View.VISIBLE
            } else {
                iv_red_dot.visibility = View.GONE
            }
            LogHelper.i(javaClass.name,data.eventTime)
            tv_date.setText(data.eventTime)
            // Only the first media item's duration is shown.
            btn_duration.setText(DateUtil.formatSecondsToTime(data.mediaInfo.get(0).videoDuration))
            var fileSizeTotal = 0
            if (data.mediaInfo.size == 1) {
                iv_pic.load(data.mediaInfo.get(0).thumbnail)
                fileSizeTotal += data.mediaInfo.get(0).fileSize
                LogHelper.d("fileSizeTotal:$fileSizeTotal")
            } else {
                // With several items the image is cleared first and the item with channelNo 1
                // supplies the thumbnail; if no item has that channel, the image stays empty. All
                // items' sizes are summed.
                iv_pic.load(null as String?)
                for (info in data.mediaInfo) {
                    fileSizeTotal += info.fileSize
                    if (info.channelNo == 1) {
                        iv_pic.load(info.thumbnail)
                        LogHelper.d("AlarmAdapter" + "bind: " + info.thumbnail)
                    }
                }
                LogHelper.d("fileSizeTotal:$fileSizeTotal")
            }

            // Megabytes with one decimal, e.g. 1572864 bytes gives 1.5M.
            tv_pic_size.setText(String.format("%.1f",fileSizeTotal / (1024.0*1024.0))+"M")
            LogHelper.d("***size stalk:" + fileSizeTotal / (1024 * 1024) + "M")
            boundData = data
            // Cleared before the lookup so a recycled row doesn't show the previous address while
            // waiting.
            tv_addr.setText("")
            // Results can arrive both through the callback and as the return value; each path
            // posts to the main thread and checks boundData before writing.
            CoroutineScope(Dispatchers.IO).launch {
                val address = reverseGeocode(
                    CommonApp.instance,
                    data.latitude,
                    data.longitude
                ) { key, result ->
                    CoroutineScope(Dispatchers.Main).launch {
                        if (boundData === data) tv_addr.setText(result)
                    }

                }
                withContext(Dispatchers.Main) {
                    // A null or empty return leaves whatever the cleared field or the callback
                    // already set.
                    if (!address.isNullOrEmpty() && boundData === data) {
                        tv_addr.setText(address)
                    }
                }
            }
            // Listeners are set again on every bind so they capture the entity now shown.
            iv_download.onClick {
                onDownloadClick(data)
            }
            iv_delete.onClick {
                onDeleteClick(data)
            }
            iv_pic.onClick {
                onItemClick(data)
            }
            iv_more.onClick {
                onItemClick(data)
            }
            // Picture event: hide the video controls and show the captured image with its size in KB
            if(data.mediaInfo[0].mediaType==1){
                btn_duration.visibility=View.GONE
                iv_play.visibility=View.GONE
                // Picture events replace the thumbnail with the first item's mediaUrl.
                iv_pic.load(data.mediaInfo[0].mediaUrl)
                tv_video_size.setText(context?.getString(R.string.capture_pic_size))
                // Integer division gives whole KB, e.g. 1572864 bytes gives 1536KB, replacing the
                // MB text.
                tv_pic_size.setText((fileSizeTotal / 1024).toString()+"KB")

            } else {
                btn_duration.visibility=View.VISIBLE
                iv_play.visibility=View.VISIBLE
                tv_video_size.setText(videoSizeLabel)
            }

        }
    }

    fun loadMoreData() {
        // Rebinds every visible row, which also applies a changed share state.
        notifyDataSetChanged()
    }

    var mShareState = 0
    fun setShareState(shareState: Int) {
        mShareState = shareState
    }
}
