/*
 * Gives EasyPhotos a single ImageEngine whose loads all go through Glide, bound to the context
 * passed in. The instance is created lazily on the first getInstance call.
 */
package com.jalnenor.logmanager

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * EasyPhotos' image loader for the feedback photo picker: pictures, GIFs and cached bitmaps
 * through Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls still create only one
         * instance.
         */
        private val engine by lazy { GlideEngine() }

        @JvmStatic
        fun getInstance(): GlideEngine = engine
    }

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }

    override fun loadGifAsBitmap(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context).asBitmap().load(gifUri).into(imageView)
    }

    override fun loadGif(context: Context, gifUri: Uri, imageView: ImageView) {
        Glide.with(context).asGif().load(gifUri).into(imageView)
    }

    override fun getCacheBitmap(context: Context, uri: Uri, width: Int, height: Int): Bitmap {
        // get() blocks the calling thread until Glide has loaded the bitmap sized to width by
        // height, and throws if the load fails.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get()
    }
}
