/*
 * A live preview screen whose initView sets the page head title from the live_preview string and
 * calls showRightSetting(true). Its initExtra and setListener hooks do nothing.
 */
package com.brisarel.motorcyclelib.aty

import com.brisarel.motorcyclelib.R
import com.brisarel.motorcyclelib.base.BaseMVActivity
import com.brisarel.motorcyclelib.base.PageHead
import com.brisarel.motorcyclelib.databinding.ActivityCyclerLiveBinding

class CycleLiveActivity : BaseMVActivity<ActivityCyclerLiveBinding>(ActivityCyclerLiveBinding::inflate) {
    override fun initView() {
        val pageHead: PageHead = getPageHead(this)
        pageHead.setTitleText(getString(R.string.live_preview))
        pageHead.showRightSetting(true)
    }

    override fun initExtra() {

    }

    override fun setListener() {
    }

}
