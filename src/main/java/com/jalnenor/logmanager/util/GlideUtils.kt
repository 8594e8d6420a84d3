package com.jalnenor.logmanager.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jalnenor.logmanager.R

/**
 * Loads a local picture centre-cropped into a tile; an empty path shows the add icon.
 */
object GlideUtils {

    fun setImageCenter(context: Context, path: String?, imageView: ImageView) {
        if (path.isNullOrEmpty()) {
            Glide.with(context).clear(imageView)
            imageView.setImageResource(R.mipmap.ic_add)
            return
        }
        Glide.with(context).load(path).centerCrop().into(imageView)
    }
}
