/*
 * Bottom popup that shows a tip text above the loading animation drawn by Glide and cropped to a
 * circle. A null tip leaves the text view empty.
 */
package com.jalnenor.fourth

import android.content.Context
import android.graphics.Bitmap
import com.jalnenor.common_xpopup.core.BottomPopupView
import com.jalnenor.fourth.databinding.FourPopupLoadingBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop

open class LoadingPopup (context: Context, private val tip: String?): BottomPopupView(context){
    override fun getImplLayoutId(): Int = R.layout.four_popup_loading

    override fun onCreate() {
        super.onCreate()
        val binding = FourPopupLoadingBinding.bind(popupImplView)

        binding.tvTip.text = tip

        // One CircleCrop serves both static bitmaps and animated WebP frames through
        // WebpDrawableTransformation. optionalTransform skips, without failing, any resource type
        // it cannot transform.
        val transformation: Transformation<Bitmap> = CircleCrop()
        Glide.with(context)
            .load(R.mipmap.loading)
            .optionalTransform(transformation)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
            .into(binding.ivLoading)
    }
}
