/*
 * Binds a list of media icon entities into rows of item_media_icon_label, each showing a
 * Glide-loaded rounded icon, a text label, two edge spacers and a selected background. A rounded
 * placeholder is requested once when the adapter is built, and rows use it only after that load
 * finishes. Clicks report the row position and entity through itemClick.
 */
package com.jalnenor.fourth.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.MediaIconEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions

class MediaIconAdapter(
    private val context: Context,
    private val items: List<MediaIconEntity>,
    private val screenWidth: Int,
    val itemClick:  ((index : Int, entity:MediaIconEntity) -> Unit)
) : RecyclerView.Adapter<MediaIconAdapter.ViewHolder>() {
    /**
     * One 94x94 rounded placeholder is loaded once per adapter. Every bound row reuses it, once
     * loaded, as both placeholder and error image.
     */
    val placeholder: FutureTarget<Drawable> = Glide.with(context)
        .load(R.mipmap.media_place_bg)
        .apply(
            RequestOptions.overrideOf(94, 94)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(14),
                    )
                )
        )
        .submit()

    /**
     * Returns the placeholder only once its load has completed, so binding never waits on it. Rows
     * bound before then get no placeholder or error image, and a failed load also gives null
     * through runCatching.
     */
    private fun placeholderOrNull(): Drawable? =
        if (placeholder.isDone) runCatching { placeholder.get() }.getOrNull() else null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivIcon: ImageView = view.findViewById(R.id.iv_icon)
        val tvLabel: TextView = view.findViewById(R.id.tv_label)
        val llBg:ConstraintLayout = view.findViewById(R.id.cl_bg_icon)
        val viewRightEmpty:View = view.findViewById(R.id.view_right_empty)
        val viewLeftEmpty:View = view.findViewById(R.id.view_left_empty)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_media_icon_label, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Fresh options are built on every bind: crop, round the corners by 14, and call
        // placeholderOrNull separately for the placeholder and for the error image.
        val requestOptions = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(14)) // 圆角 14
            .placeholder(placeholderOrNull())
            .error(placeholderOrNull())

        Glide.with(context)
            .load(item.iconUrl)
            .apply(requestOptions)
            .into(holder.ivIcon)
        // A name that is empty or null falls back to channelId converted with toString.
        if (!item.channelName.equals("")&&item.channelName!=null) {
            holder.tvLabel.text = item.channelName
        }else{
            holder.tvLabel.text = item.channelId.toString()
        }
        holder.itemView.setOnClickListener {
           // The lambda keeps the position from this bind, not one read at click time.
           itemClick.invoke(position,item)
        }
        // With fewer than 4 items, only the last row hides its right spacer. For example, with 3
        // items position 2 hides it while positions 0 and 1 show it; with 4 or more items every
        // row shows it.
        if (position == items.size - 1 && itemCount < 4) {
            holder.viewRightEmpty.visibility = View.GONE
        } else {
            holder.viewRightEmpty.visibility = View.VISIBLE
        }

        // 只有头部 Item 且总数合法才显示左侧空位
        if (position == 0 && itemCount >= 4) {
            holder.viewLeftEmpty.visibility = View.VISIBLE
        } else {
            holder.viewLeftEmpty.visibility = View.GONE
        }
        // Both branches set the background, so a recycled row never keeps the selected drawable
        // from an earlier item.
        if(item.isSelect){
            holder.llBg.background = context.getDrawable(R.drawable.bg_media_icon_selector)
        }else{
            holder.llBg.background = null
        }
    }

    override fun getItemCount() = items.size
}
