/*
 * Binds TimePart items to the item_time_view layout through BaseQuickAdapter. convert sets no
 * views, so each row shows the layout exactly as inflated.
 */
package cn.com.privemex.exoplayer.widget

import cn.com.privemex.exoplayer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TimeLineAdapter: BaseQuickAdapter<TimePart, BaseViewHolder>(R.layout.item_time_view) {

    override fun convert(holder: BaseViewHolder, item: TimePart) {
    }
}
