/*
 * Lists capture events in a RecyclerView, one row per event, showing its time, the channel 1
 * image, the total media size and a street address looked up in the background. Taps on the image,
 * more and download icons, and on the delete icon, go to the callbacks given to the constructor.
 * Rows read the shared share state when bound, so setShareState affects only rows bound
 * afterwards. The caller owns dataList and must change it before calling loadMoreData.
 */
package com.jalnenor.fourth.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.onClick
import com.jalnenor.fourth.reverseGeocode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CaptureAdapter(
    private val dataList: MutableList<EventEntity>,
    private val onItemClick: (EventEntity) -> Unit,
    private val onDownloadClick: (EventEntity) -> Unit,
    private val onDeleteClick: (EventEntity) -> Unit
) : RecyclerView.Adapter<CaptureAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tv_date: TextView = itemView.findViewById(R.id.tv_date)
        private val iv_pic: ImageView = itemView.findViewById(R.id.iv_pic)
        private val iv_more: ImageView = itemView.findViewById(R.id.iv_more)
        private val tv_addr: TextView = itemView.findViewById(R.id.tv_addr)
        private val tv_pic_size: TextView = itemView.findViewById(R.id.tv_pic_size)
        private val iv_delete: ImageView = itemView.findViewById(R.id.iv_delete)
        private val iv_download: ImageView = itemView.findViewById(R.id.iv_download)
        /**
         * The entity this holder shows now, checked by the late address writes so that a recycled
         * holder never shows another event's address.
         */
        private var boundData: EventEntity? = null


        fun bind(data: EventEntity) {
            boundData = data
            // Events with no media return here, before any view text, image or click listener is
            // set.
            if (data.mediaInfo.size == 0) {
                return
            }
            // Any nonzero share state hides the delete icon.
            if (mShareState != 0) {
                iv_delete.visibility = View.GONE
            } else {
                iv_delete.visibility = View.VISIBLE
            }
            tv_date.text = data.eventTime
            var totalSize = 0
            for (m in data.mediaInfo) {
                totalSize = totalSize + m.fileSize
                // Only channel 1 media is loaded into the picture; every item's size is still
                // summed.
                if (m.channelNo == 1) {
                    val url = m.mediaUrl
                    Coil.imageLoader(iv_pic.context)
                        .enqueue(
                            ImageRequest.Builder(iv_pic.context)
                                .data(url)
                                .target(iv_pic)
                                .build()
                        )
                }
            }
            // Integer division truncates, so a total of 2,560 shows as 2KB.
            tv_pic_size.text = "${totalSize / 1024}KB"

            //addr
            CoroutineScope(Dispatchers.IO).launch {
                // The address can come back both as the return value and through the callback, and
                // each path writes it on the main thread.
                val temp = reverseGeocode(
                    CommonApp.instance,
                    data.latitude.toDouble(),
                    data.longitude.toDouble()
                ) { code, address ->
                    CoroutineScope(Dispatchers.Main).launch {
                        if (boundData === data) {
                            tv_addr.text = address
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    // A null or empty result leaves the address to the callback path.
                    if (!temp.isNullOrEmpty() && boundData === data) {
                        tv_addr.text = temp
                    }
                }
            }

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
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.captrue_record_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Redraws every row, so the new items must already be in dataList.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadMoreData() {
        notifyDataSetChanged()
    }

    var mShareState: Int = 0
    fun setShareState(shareState: Int) {
        mShareState = shareState
    }

}
