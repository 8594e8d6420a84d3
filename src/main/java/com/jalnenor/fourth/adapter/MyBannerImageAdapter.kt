/*
 * Supplies banner pages to the youth banner library. Each page becomes a full-size ImageView that
 * stretches its picture to fill, loaded by Glide from the page's imageUrl.
 */
package com.jalnenor.fourth.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.jalnenor.fourth.entity.BannerPage
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

/**adapter 构造
 * */
class MyBannerImageAdapter(imageUrls: List<BannerPage>):
        BannerAdapter<BannerPage, MyBannerImageAdapter.ImageHolder>(imageUrls) {

        //create holder
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            // ImageHolder casts its view to ImageView, so the root created here must stay an
            // ImageView.
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            return ImageHolder(imageView)
        }

        override fun onBindView(holder: ImageHolder, data: BannerPage?, position: Int, size: Int) {
            data?.let {
                // A null page skips loading and leaves whatever image the recycled view last
                // showed. Glide ties the request to the item view's lifecycle.
                Glide.with(holder.itemView).load(data.imageUrl).into(holder.imageView)
            }
        }

        class ImageHolder(view: View) : RecyclerView.ViewHolder(view){
            var imageView: ImageView = view as ImageView
        }
}
