/*
 * Feeds a grouped notification list: each NotifyGroupEntity becomes a header showing its header
 * text, and each EventEntity in its eventList becomes a child row using the media layout or the
 * text layout, chosen by mediaType. setEditMode switches between default and edit mode; in edit
 * mode rows slide right, a check icon fades in, and taps toggle selection instead of calling
 * itemClick. Selected event ids build up in mDelNotifyList, which delNotifyList exposes, while
 * mSelectNum tracks the count and is pushed to the select-number listener. Each child bind starts
 * a reverse-geocode lookup off the main thread, using the view tag to drop results meant for a
 * recycled row.
 */
package com.jalnenor.fourth.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import com.jalnenor.commen_tools.dateutil.DateUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_round.RoundConstraintLayout
import com.jalnenor.fourth.R
import com.jalnenor.fourth.activity.NotificationCenterActivity
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.entity.NotifyGroupEntity
import com.jalnenor.fourth.getSpeedByUnit
import com.jalnenor.fourth.reverseGeocode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 通知中心适配器
 */
class NotifyAdapter(
    private var context: Context,
    notifyList: MutableList<NotifyGroupEntity>,
    val itemClick: ((groupPosition: Int, childPosition: Int, eventData: EventEntity) -> Unit)
) :
    GroupedRecyclerViewAdapter(context) {
    /**
     * Outside code can read this list but cannot reassign it. The counts and every bind read it
     * directly, so any change to its contents must be followed by a notify call.
     */
    var notifyList: MutableList<NotifyGroupEntity> = notifyList
        private set
    /**
     * Stays null until setDownloadListener is called. While it is null, tapping a download icon
     * does nothing.
     */
    private var downloadListener: ((eventData: EventEntity) -> Unit)? = null
    /**
     * Receives mSelectNum after every selection toggle in edit mode and after setAllSelected.
     */
    private var selectNumListener: ((selectNum: Int) -> Unit)? = null

    /**
     * item图片
     */
    val placeholder: FutureTarget<Drawable> = Glide.with(context)
        .load(R.mipmap.media_place_bg)
        .apply(RequestOptions.overrideOf(94, 94).centerCrop())
        .submit()
    /**
     * getChildViewType returns this for any event whose mediaType is not 3, and TYPE_TEXT (0) for
     * mediaType 3. getChildLayout maps TYPE_MEDIA to the media layout and any other type to the
     * text layout.
     */
    private val TYPE_MEDIA: Int = 1
    private var TYPE_TEXT: Int = 0

    /**
     * 记录选中的数量
     */
    private var mSelectNum: Int = 0

    /**
     * 删除事件
     */
    private var mDelNotifyList: MutableList<Int> = mutableListOf()

    /**
     * 列表模式【默认模式】
     */
    private var STATE_DEFAULT: Int = 0

    /**
     * 列表模式【编辑模式】
     */
    private var mEditMode: Int = STATE_DEFAULT

    override fun getGroupCount(): Int {
        return notifyList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return notifyList[groupPosition].eventList.size
    }

    /**
     * Every group gets a header built from notify_list_header_layout. hasFooter returns false for
     * all groups, so the footer layout and footer bind are left empty.
     */
    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.notify_list_header_layout
    }

    override fun getFooterLayout(viewType: Int): Int {
        return 0
    }

    override fun getChildLayout(viewType: Int): Int {
        return when (viewType) {
            TYPE_MEDIA -> R.layout.notify_list_item_media_layout
            else -> {
                R.layout.notify_list_item_text_layout
            }
        }
    }

    /**
     * Only the first group shows the view_head_empty spacer. GONE on the other groups removes its
     * space entirely, and both branches are needed because a header view can be recycled from any
     * group.
     */
    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        when (groupPosition) {
            0 -> {
                holder?.setVisible(R.id.view_head_empty, View.VISIBLE)
            }
            else -> {
                holder?.setVisible(R.id.view_head_empty, View.GONE)
            }
        }
        holder?.setText(R.id.tv_head_event_time, notifyList[groupPosition].header)
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
    }

    override fun onBindChildViewHolder(
        holder: BaseViewHolder,
        groupPosition: Int,
        childPosition: Int
    ) {
        // The cast assumes every eventList element is an EventEntity; any other element throws
        // ClassCastException here.
        val eventData = notifyList[groupPosition].eventList[childPosition] as EventEntity
        //选择 100 不选择 0
        val checkTranslationX = if (mEditMode != STATE_DEFAULT) {
            // Any mode other than STATE_DEFAULT counts as edit mode. In edit mode the row slides
            // 100 pixels right to make room for the check icon, and in default mode it slides back
            // to 0.
            100
        } else {
            0
        }
        val rowRcl: RoundConstraintLayout = holder.get(R.id.rcl_item_media)
        // The 50 ms slide runs on every bind, so recycled rows and rows rebound by setEditMode's
        // refresh all end at the offset for the current mode.
        rowRcl.animate()
            .translationX(checkTranslationX.toFloat())
            .setDuration(50)
            .setInterpolator(DecelerateInterpolator())
            .start()
        //选择
        val rowCheck: ImageView = holder.get(R.id.iv_notify_check)
        // The check icon only fades between alpha 0 and 1 and is never hidden, so it keeps its
        // place in the layout in both modes.
        rowCheck
            .animate()
            .alpha(
                if (mEditMode != STATE_DEFAULT) {
                    1f
                } else {
                    0f
                }
            )
            .setDuration(50)
            .start()
        // The check background comes from the entity's own isSelect, so a recycled row does not
        // show another event's selection.
        setIsSelected(holder, eventData.isSelect)

        //事件类型
        when (eventData.eventType) {
            // Only event types 0, 1, 8 and 9 have strings. Any other type shows its raw number;
            // for example, eventType 5 displays "5".
            0 ->
                holder.setText(
                    R.id.tv_event_type,
                    context.getString(R.string.notify_event_type_0)
                )
            1 ->
                holder.setText(
                    R.id.tv_event_type,
                    context.getString(R.string.notify_event_type_1)
                )
            8 ->
                holder.setText(
                    R.id.tv_event_type,
                    context.getString(R.string.notify_event_type_8)
                )
            9 ->
                holder.setText(
                    R.id.tv_event_type,
                    context.getString(R.string.notify_event_type_9)
                )
            else -> holder.setText(R.id.tv_event_type, eventData.eventType.toString())
        }
        holder.setText(R.id.tv_car_name, eventData.carName)

        //读取状态
        if (eventData.readState == 0)
            // readState 0 shows the unread marker, and any other value hides it.
            holder.setVisible(R.id.iv_read_state, View.VISIBLE)
        else {
            holder.setVisible(R.id.iv_read_state, View.GONE)
        }

        //分享状态
        if (eventData.shareStatus == 0) {
            // INVISIBLE rather than GONE keeps the shared badge's space, so the layout does not
            // shift between shared and unshared rows.
            holder.setVisible(R.id.iv_shared_bg, View.INVISIBLE)
        } else {
            holder.setVisible(R.id.iv_shared_bg, View.VISIBLE)
        }
        holder.setText(R.id.tv_notify_time, DateUtil.formatTimeRangeHMS(eventData.eventTime))
        val addressView: View = holder.get(R.id.tv_address)
        // The event object is used as an identity token. Both address paths below write only if
        // the tag is still this same event, so a row rebound to another event before the lookup
        // finishes ignores the stale address.
        addressView.tag = eventData
        // The address is cleared first so a recycled row does not keep the previous event's
        // address while the lookup is pending.
        holder.setText(R.id.tv_address, "")
        // Each bind launches its own coroutine on the IO dispatcher. Its results can arrive after
        // the holder has been rebound, which the tag checks handle.
        CoroutineScope(Dispatchers.IO).launch {//协程请求数据
            // 同步调用
            val address =
                reverseGeocode(
                    CommonApp.instance, eventData.latitude, eventData.longitude
                ) { key, result ->
                    // 异步调用完成后回到主线程
                    CoroutineScope(Dispatchers.Main).launch {
                        // This handles addresses delivered later through the callback. It switches
                        // to the main thread before touching the view and applies the same tag
                        // check.
                        if (addressView.tag === eventData) {
                            holder.setText(R.id.tv_address, result)
                        }
                    }
                }
            withContext(Dispatchers.Main) {
                // When the call returns an address directly, only a non-empty result is written. A
                // null or empty result leaves the field blank from the earlier clear.
                if (!address.isNullOrEmpty() && addressView.tag === eventData) {
                    holder.setText(R.id.tv_address, address)
                }
            }
        }
        // Shared events are greyed out only in edit mode, where they cannot be selected. The else
        // branch restores normal colours and icons, which recycled views need.
        if (mEditMode != STATE_DEFAULT && eventData.shareStatus == 1) {//分享的普通item
            //事件类型
            holder.setTextColor(R.id.tv_event_type, context.getColor(R.color.color_cccccc))
            //地址
            holder.setTextColor(R.id.tv_address, context.getColor(R.color.color_cccccc))
            //时间
            holder.setTextColor(R.id.tv_notify_time, context.getColor(R.color.color_cccccc))
            //车牌
            holder.setTextColor(
                R.id.tv_car_name,
                context.getColor(R.color.color_cccccc)
            )
            //车牌图标
            holder.setImageResource(R.id.iv_icon_car, R.mipmap.icon_btn_plate_shared)
            //地址图标
            holder.setImageResource(
                R.id.iv_icon_address, R.mipmap.icon_notify_address_shared
            )
            //时间图标
            holder.setImageResource(R.id.iv_icon_time, R.mipmap.icon_notify_time_shared)
        } else {
            //事件类型
            holder.setTextColor(
                R.id.tv_event_type,
                context.getColor(R.color.black_333)
            )
            //地址
            holder.setTextColor(
                R.id.tv_address, context.getColor(R.color.black_333)
            )
            //时间
            holder.setTextColor(
                R.id.tv_notify_time, context.getColor(R.color.black_333)
            )
            //车牌
            holder.setTextColor(
                R.id.tv_car_name,
                context.getColor(R.color.black_333)
            )
            //车牌图标
            holder.setImageResource(R.id.iv_icon_car, R.mipmap.icon_btn_plate)
            //地址图标
            holder.setImageResource(
                R.id.iv_icon_address, R.mipmap.icon_notify_address
            )
            //时间图标
            holder.setImageResource(R.id.iv_icon_time, R.mipmap.icon_notify_time)
        }
        // The view type picks the branch, so it matches the layout getChildLayout inflated and the
        // view ids looked up here exist.
        when (getChildViewType(groupPosition, childPosition)) {
            TYPE_MEDIA -> {
                //预览图
                if (!eventData.mediaInfo.isNullOrEmpty()) {
                    // Preview, file size and duration are set only when mediaInfo has at least one
                    // entry; with none, those views keep whatever they showed before.
                    val imageView = holder.get<ImageView>(R.id.iv_media_preview)
                    imageView?.let {
                        // The image source comes from the first media entry: fileState 0 uses the
                        // local placeholder resource, mediaType 1 loads mediaUrl, and any other
                        // type loads the thumbnail. The pre-submitted placeholder is used only
                        // once its future is done; until then null is passed.
                        Glide.with(context)
                            .load(
                                if (eventData.mediaInfo!![0].fileState == 0) {
                                    R.mipmap.media_place_bg
                                } else if (eventData.mediaType == 1) {
                                    eventData.mediaInfo!![0].mediaUrl
                                } else {
                                    eventData.mediaInfo!![0].thumbnail
                                }
                            )
                            .transform(CenterCrop(), RoundedCorners(14))
                            .placeholder(placeholder.takeIf { it.isDone }?.get())
                            .error(placeholder.takeIf { it.isDone }?.get())
                            .into(imageView)
                    }
                    // Adds up fileSize over every media entry. The single-entry branch gives the
                    // same result as the loop.
                    var fileSizeTotal: Int = 0
                    if (eventData.mediaInfo!!.size == 1) {
                        fileSizeTotal = eventData.mediaInfo!![0]!!.fileSize
                        Log.d("bieji", "fileSizeTotal:" + fileSizeTotal)
                    } else {
                        for (item in eventData.mediaInfo!!) {
                            fileSizeTotal += item.fileSize
                        }
                        Log.d("bieji", "fileSizeTotal:" + fileSizeTotal)
                    }
                    //文件大小
                    if (eventData.mediaType == 2) {
                        // Video (mediaType 2) shows megabytes with one decimal; for example,
                        // 3,145,728 bytes gives 3.0M.
                        holder.setText(
                            R.id.tv_file_size,
                            (String.format(
                                "%.1f",
                                fileSizeTotal.toDouble() / 1024.0 / 1024.0
                            )) + "M"
                        )
                    } else if (eventData.mediaType == 1) {
                        // mediaType 1 shows whole kilobytes, rounded down by integer division; for
                        // example, 1,500 bytes gives 1KB. Other media types leave the size text as
                        // it was.
                        holder.setText(
                            R.id.tv_file_size, (fileSizeTotal / 1024).toString() + "KB"
                        )
                    }

                    //显示视频时长
                    holder.setText(
                        R.id.tv_duration, DateUtil.formatSecondsToTime(
                            eventData.mediaInfo!![0]!!.videoDuration
                        )
                    )
                }
                //下载
                val downloadIcon: ImageView = holder.get(R.id.iv_event_download)
                // The listener is read at tap time, so a listener set after binding still receives
                // the event.
                downloadIcon.setOnClickListener {
                    downloadListener?.let { it(eventData) }
                }
                //视频显示播放图标和时长
                if (eventData.mediaType == 2) {//视频
                    // The play icon and duration show only for video (mediaType 2). The duration
                    // text is set for every media row but stays hidden otherwise.
                    holder.setVisible(R.id.iv_icon_play, View.VISIBLE)
                    holder.setVisible(R.id.tv_duration, View.VISIBLE)
                } else {
                    holder.setVisible(R.id.iv_icon_play, View.GONE)
                    holder.setVisible(R.id.tv_duration, View.GONE)
                }
                // Applies the same grey-or-normal rule as above to the views found only in the
                // media layout.
                if (mEditMode != STATE_DEFAULT && eventData.shareStatus == 1) {//分享的普通item
                    holder.setTextColor(
                        R.id.tv_file_size,
                        context.getColor(R.color.color_cccccc)
                    )
                    //下载图标
                    holder.setImageResource(
                        R.id.iv_event_download,
                        R.mipmap.notify_download_icon_shared
                    )
                    //文件大小
                    holder.setTextColor(
                        R.id.tv_notify_title_size,
                        context.getColor(R.color.color_cccccc)
                    )
                } else {
                    //文件大小
                    holder.setTextColor(
                        R.id.tv_file_size, context.getColor(R.color.black_333)
                    )
                    //下载图标
                    holder.setImageResource(
                        R.id.iv_event_download, R.mipmap.notify_download_icon
                    )
                    //下载大小
                    holder.setTextColor(
                        R.id.tv_notify_title_size, context.getColor(
                            R.color.black_333
                        )
                    )
                }
            }
            else -> {
                // Text rows show the speed formatted by getSpeedByUnit in the event's osUnit.
                holder.setText(
                    R.id.tv_notify_speed, "Speed " + getSpeedByUnit(
                        eventData.osUnit, eventData.speed
                    )
                )
                if (mEditMode != STATE_DEFAULT && eventData.shareStatus == 1) {//分享的普通item
                    //速度信息
                    holder.setTextColor(
                        R.id.tv_notify_speed,
                        context.getColor(R.color.color_cccccc)
                    )
                    //速度图标
                    holder.setImageResource(
                        R.id.iv_icon_speed, R.mipmap.icon_notify_speed_shared
                    )
                } else {
                    //速度信息
                    holder.setTextColor(
                        R.id.tv_notify_speed, context.getColor(R.color.black_333)
                    )
                    //速度图标
                    holder.setImageResource(R.id.iv_icon_speed, R.mipmap.icon_notify_speed)
                }
            }

        }
        // In default mode a tap goes to itemClick. In edit mode it toggles this event's selection
        // and reports the new count.
        holder.itemView.setOnClickListener {
            if (mEditMode == STATE_DEFAULT) {
                itemClick(groupPosition, childPosition, eventData)
            } else {
                // If the id list is empty, for example after a caller cleared delNotifyList, the
                // count is reset to 0 before toggling so it matches the list.
                if (mDelNotifyList.isEmpty()) {
                    mSelectNum = 0
                }
                // Shared events cannot be selected; a tap only shows a toast. The context must be
                // a NotificationCenterActivity, or this cast throws.
                if (eventData.shareStatus != 0) {
                    toastStr(
                        (context as NotificationCenterActivity),
                        context.getString(R.string.notify_del_tips_two)
                    )
                    return@setOnClickListener
                }
                // The toggle changes the icon directly without a rebind, updates the entity's
                // isSelect so later binds agree, and keeps at most one copy of each id in the
                // list.
                if (eventData.isSelect) {
                    holder.setBackgroundRes(R.id.iv_notify_check, R.mipmap.notify_choose_default)
                    eventData.isSelect = false
                    mSelectNum -= 1
                    if (mDelNotifyList.contains(eventData.id))
                        mDelNotifyList.remove(eventData.id)
                } else {
                    holder.setBackgroundRes(R.id.iv_notify_check, R.mipmap.notify_choose_selected)
                    eventData.isSelect = true
                    mSelectNum += 1
                    if (!mDelNotifyList.contains(eventData.id))
                        mDelNotifyList.add(eventData.id)
                }
                selectNumListener?.let { it(mSelectNum) }
            }
        }
    }

    /**
     * Only mediaType 3 gives a text row; every other value gives a media row.
     */
    override fun getChildViewType(groupPosition: Int, childPosition: Int): Int {
        return if ((notifyList[groupPosition].eventList[childPosition] as EventEntity).mediaType == 3) {
            TYPE_TEXT
        } else {
            TYPE_MEDIA
        }
    }

    fun setSelectNumListener(listener: (selectNum: Int) -> Unit) {
        selectNumListener = listener
    }

    fun setDownloadListener(listener: (eventData: EventEntity) -> Unit) {
        downloadListener = listener
    }

    /**
     * Returning to STATE_DEFAULT clears isSelect on every event, empties the id list and zeroes
     * the count; entering any other mode keeps the current selection. The full refresh rebinds
     * rows so the slide and fade animations run.
     */
    fun setEditMode(editMode: Int) {
        mEditMode = editMode
        if (editMode == STATE_DEFAULT) {
            val eventList = arrayListOf<EventEntity>()
            for (item in notifyList) {
                eventList.addAll(item.eventList)
            }
            for (event in eventList) {
                event.isSelect = false
            }
            mDelNotifyList.clear()
            mSelectNum = 0
        }
        notifyDataSetChanged()
    }

    /**
     * 是否全选
     */
    fun setAllSelected(isAllSelected: Boolean) {
        // Only unshared events (shareStatus 0) are affected. Selecting adds their ids without
        // duplicates, while deselecting clears the whole id list, including ids picked one by one
        // earlier.
        for (item in notifyList) {
            val eventList = arrayListOf<EventEntity>()
            eventList.addAll(item.eventList.filter { it.shareStatus == 0 })
            for (event in eventList) {
                event.isSelect = isAllSelected
                // 全选加入id集合，消除选中，清空id集合
                if (isAllSelected) {
                    if (!mDelNotifyList.contains(event.id))
                        mDelNotifyList.add(event.id)
                } else {
                    mDelNotifyList.clear()
                }
            }
        }
        // When selecting, the count equals the id list size, so events already selected by hand
        // are counted once, not twice.
        mSelectNum = if (isAllSelected) {
            mDelNotifyList.size
        } else 0
        selectNumListener?.let { it(mSelectNum) }
        // The refresh rebinds every row so check icons match the flags that were just changed.
        notifyDataChanged()
    }

    /**
     * 设置条目选中背景
     */
    private fun setIsSelected(holder: BaseViewHolder, isSelect: Boolean) {
        val id = if (isSelect) R.mipmap.notify_choose_selected else R.mipmap.notify_choose_default
        val rowCheck: ImageView = holder.get(R.id.iv_notify_check)
        // mContext comes from the base adapter. If it is null the safe calls give a null
        // background, leaving the check icon without one.
        rowCheck.setBackground(mContext?.resources?.getDrawable(id, null))
    }

    /**
     * Returns the adapter's live list, not a copy, so changes made by the caller change the
     * adapter's selection state.
     */
    val delNotifyList: MutableList<Int>
        get() = mDelNotifyList
}
