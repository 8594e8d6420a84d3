/*
 * Shows a list of track entries in a RecyclerView with two modes: in the default mode tapping a
 * row passes its entity to itemClick, and in any other mode tapping toggles that row's selection.
 * Selection is kept in three places that the methods update together: each entity's isSelect flag,
 * the id list mDelTrackList exposed through delTrackList, and the counter mSelectNum reported to
 * selectNumListener. setEditMode and setAllSelected change this state for the whole list and then
 * rebind every row, while bindData redraws each row's checkbox from isSelect. onCreateViewHolder
 * stores the context that binding and icon lookup depend on.
 */
package com.jalnenor.fourth.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.jalnenor.commen_tools.dateutil.DateUtil
import com.jalnenor.fourth.R
import com.jalnenor.fourth.reverseGeocode
import com.jalnenor.fourth.entity.TrackItemEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The entities in trackList are changed in place: their isSelect flags are set by row taps,
 * setEditMode and setAllSelected.
 */
class TrackListAdapter(
    private var trackList: List<TrackItemEntity>,
    val itemClick: (trackInfo: TrackItemEntity) -> Unit = {}
) : RecyclerView.Adapter<TrackListAdapter.ViewHolder>() {
    // Marks the default, non-edit mode; any other value given to setEditMode counts as edit mode.
    private var STATE_DEFAULT = 0//默认
    // Taken from the parent in onCreateViewHolder; icon lookups use safe calls, so while it is
    // null the icons stay unchanged.
    private var mContext: Context? = null
    // Running count of selected rows, reported to selectNumListener; it is kept separately from
    // the size of mDelTrackList.
    private var mSelectNum = 0
    private var selectNumListener: ((Int) -> Unit)? = null

    // Ids of the selected rows; each add first checks contains, so an id appears at most once.
    private var mDelTrackList = mutableListOf<Int>()

    private var mEditMode = STATE_DEFAULT

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Not private, because setIsSelected reads it from outside the holder.
         */
        val mIvChoose = itemView.findViewById<ImageView>(R.id.iv_track_check)
        private val mClParent = itemView.findViewById<ConstraintLayout>(R.id.cl_item_parent)
        private val mTvStartTime = itemView.findViewById<TextView>(R.id.tv_start_time)
        private val mTvEndTime = itemView.findViewById<TextView>(R.id.tv_end_time)
        private val mTvTrackDate = itemView.findViewById<TextView>(R.id.tv_track_date)
        val mTvStartAddress = itemView.findViewById<TextView>(R.id.tv_start_address)
        val mTvEndAddress = itemView.findViewById<TextView>(R.id.tv_end_address)
        private val mTvRoute = itemView.findViewById<TextView>(R.id.tv_route)
        private val mTvDuration = itemView.findViewById<TextView>(R.id.tv_duration)

        fun bindData(trackInfo: TrackItemEntity) {
            // Records which entity's id this recycled view currently shows.
            itemView.tag = trackInfo.id
            // The checkbox is visible only outside the default mode.
            if (mEditMode == STATE_DEFAULT) {
                mIvChoose.visibility = View.GONE
            } else {
                mIvChoose.visibility = View.VISIBLE
            }
            //设置选中还是默认
            setIsSelected(holder = this, trackInfo.isSelect)
            //开始时间
            mTvStartTime.text = DateUtil.formatTimeRangeHour(trackInfo.startTime)
            //结束时间
            mTvEndTime.text = DateUtil.formatTimeRangeHour(trackInfo.endTime)
            //行程日期
            mTvTrackDate.text = DateUtil.formatTimeRangeDay(trackInfo.startTime)
            //起点地址
            mTvStartAddress.text = trackInfo.startAdd
            //终点地址
            mTvEndAddress.text = trackInfo.endAdd
            //行程
            mTvRoute.text = "${trackInfo.mileage} km"
            //历时
            mTvDuration.text = DateUtil.convertSecondsToTimeFormat(
                trackInfo.travelDuration,
                "h",
                "min"
            )

            // The listener is set again on every bind, so a recycled view always acts on the
            // entity it currently shows.
            mClParent.setOnClickListener {
                if (mEditMode == STATE_DEFAULT) {
                    //默认状态点击进入详情
                    itemClick(trackInfo)
                } else {
                    //编辑状态点击选中
                    if (mDelTrackList.isEmpty()) {
                        // With no ids listed, the count restarts from zero before the toggle, so a
                        // first tap gives exactly 1.
                        mSelectNum = 0
                    }
                    // A selected row becomes unselected: icon, flag, count and id list all change
                    // together.
                    if (trackInfo.isSelect) {
                        mIvChoose.background =
                            mContext?.getDrawable(R.mipmap.track_choose_default)
                        trackInfo.isSelect = false
                        mSelectNum -= 1
                        if (mDelTrackList.contains(trackInfo.id)) {
                            mDelTrackList.remove(trackInfo.id)
                        }
                    } else {
                        mIvChoose.background =
                            mContext?.getDrawable(R.mipmap.track_choose_selected)
                        trackInfo.isSelect = true
                        mSelectNum += 1
                        if (!mDelTrackList.contains(trackInfo.id)) {
                            mDelTrackList.add(trackInfo.id)
                        }
                    }
                    // Reports the count after each toggle; for example, selecting two rows and
                    // then deselecting one reports 1, 2, 1.
                    selectNumListener?.invoke(mSelectNum)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.track_list_item_layout, parent, false)
        mContext = parent.context
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows are left unfilled until a holder has been created and has set the context.
        if (mContext == null) {
            return
        }
        val trackBean = trackList[position]
        holder.bindData(trackBean)
    }

    override fun getItemCount(): Int {
        return trackList.size
    }

    // Returning to the default mode clears every flag, the id list and the count, while entering
    // edit mode keeps any existing selection.
    fun setEditMode(editMode: Int) {
        mEditMode = editMode
        if (mEditMode == STATE_DEFAULT) {
            //取消选择
            for (trackBean in trackList) {
                trackBean.isSelect = false
            }
            mDelTrackList.clear()
            mSelectNum = 0
        }
        notifyDataSetChanged()
    }

    // Selects or deselects every entity at once and reports the new count before the rows are
    // rebound.
    fun setAllSelected(isAllSelected: Boolean) {
        for (trackBean in trackList) {
            trackBean.isSelect = isAllSelected
            if (isAllSelected) {
                if (!mDelTrackList.contains(trackBean.id)) {
                    mDelTrackList.add(trackBean.id)
                }
            } else {
                // Deselecting empties the whole id list; this runs on each pass and gives the same
                // result every time.
                mDelTrackList.clear()
            }
        }
        // The count is set directly; for example, 5 tracks selected gives 5, and deselecting gives
        // 0.
        mSelectNum = if (isAllSelected) trackList.size else 0
        selectNumListener?.invoke(mSelectNum)
        notifyDataSetChanged()
    }

    // Draws the icon from the entity's flag at bind time, so a recycled view never keeps the
    // previous row's icon.
    private fun setIsSelected(holder: ViewHolder, isSelect: Boolean) {
        val imageRes =
            if (isSelect) R.mipmap.track_choose_selected
            else R.mipmap.track_choose_default
        val itemIV = holder.mIvChoose
        itemIV.background =
            mContext?.resources?.getDrawable(imageRes, null)
    }

    fun setSelectNumListener(listener: ((Int) -> Unit)) {
        selectNumListener = listener
    }

    private fun setStartEndAdd(info: TrackItemEntity, holder: ViewHolder) {
        if (mContext == null) return // 如果 context 为 null，提前返回
        CoroutineScope(Dispatchers.IO).launch {
            // 获取起点和终点的地址
            val startText = reverseGeocode(mContext!!, info.startLatitude, info.startLongitude)
            val endText = reverseGeocode(mContext!!, info.endLatitude, info.endLongitude)

            // 切换到主线程更新 UI
            withContext(Dispatchers.Main) {
                // 防止 ViewHolder 被复用导致绑定错误数据
                val boundPosition = info.id
                val currentHolderId = holder.itemView.tag as? Int
                if (boundPosition == currentHolderId) {
                    // 动态设置地址文本
                    if (startText.isNotEmpty()) {
                        holder.mTvStartAddress.text = startText
                    }
                    if (endText.isNotEmpty()) {
                        holder.mTvEndAddress.text = endText
                    }
                }
            }
        }
    }

    // Returns the adapter's own list, so any change a caller makes to it also changes the
    // adapter's selection.
    val delTrackList: MutableList<Int>
        get() = mDelTrackList

}
