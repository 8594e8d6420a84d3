/*
 * Shows a single image. The URL comes from the "img_url" extra and is loaded centered-inside into
 * the image view, and initView sets the page title.
 */
package com.brisarel.motorcyclelib.aty

import cn.com.privemex.utils.LogHelper

import com.brisarel.motorcyclelib.R
import com.brisarel.motorcyclelib.base.BaseMVActivity
import com.brisarel.motorcyclelib.databinding.ActivityShowImgBinding
import com.brisarel.motorcyclelib.util.GlideUtils

class ShowImgAty : BaseMVActivity<ActivityShowImgBinding>(ActivityShowImgBinding::inflate) {

    override fun initExtra() {
        // If the extras or the key are missing, nothing is logged or loaded.
        intent?.extras?.getString("img_url")?.let {
            LogHelper.e("imageURL:$it")
            GlideUtils.setImageCenterInside(this, it, binding.ivShowImg)
        }
    }

    override fun initView() {
        getPageHead(this).setTitleText(getString(R.string.photo))
    }

    override fun setListener() {
    }
}
