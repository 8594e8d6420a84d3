/*
 * List adapter for a grid of picked photos and videos shown as square thumbnails with a remove
 * button on each; a Photo whose path is "add" is shown as an add tile instead. Clicks on the close
 * and add icons are registered as child clicks and are handled by the host.
 */
package com.jalnenor.logmanager

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.jalnenor.logmanager.util.GlideUtils
import com.jalnenor.logmanager.util.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huantansheng.easyphotos.models.album.entity.Photo

class ImgAdapter : BaseQuickAdapter<Photo, BaseViewHolder>(R.layout.item_img) {
    init {
        addChildClickViewIds(R.id.iv_item_close)
        addChildClickViewIds(R.id.iv_item_add)
    }

    override fun convert(holder: BaseViewHolder, item: Photo) {
        val ivImg = holder.getView<ImageView>(R.id.iv_item_img)
        // If dp2px(80f) gives 240 px on a 1080-px-wide screen, each tile is (1080 - 240) / 3 = 280
        // px square.
        val imgWidth : Int = (context.resources.displayMetrics.widthPixels -context.dp2px(80f))/3
        ivImg.layoutParams = FrameLayout.LayoutParams(imgWidth, imgWidth)
        val ivPlay = holder.getView<ImageView>(R.id.iv_item_play)
        val ivClose = holder.getView<ImageView>(R.id.iv_item_close)
        val ivAdd = holder.getView<ImageView>(R.id.iv_item_add)

        if (item.path == "add") {
            ivClose.visibility = View.GONE
            ivAdd.visibility = View.VISIBLE
            GlideUtils.setImageCenter(context, "", ivImg)
        } else {
            ivClose.visibility = View.VISIBLE
            ivAdd.visibility = View.GONE
            GlideUtils.setImageCenter(context, item.path, ivImg)
        }
        // A null type leaves the play icon untouched; a type containing "video" shows it and any
        // other type hides it.
        if (item.type != null) {
            if (item.type.contains("video")) {
                holder.setGone(R.id.iv_item_play, false)
            } else {
                holder.setGone(R.id.iv_item_play, true)
            }
        }
        // Runs after the type check, so the add tile never shows a play icon.
        if (ivAdd.visibility == View.VISIBLE) {
            ivPlay.visibility = View.GONE
        }
    }
}
