/*
 * Shows the signed-in user's event notifications as a paged list of groups, filtered by plate,
 * event type and calendar day. The chain starts in initView, which asks the view model for the
 * device list. The deviceList observer builds the plate list, may preselect a plate from the
 * launching intent, and then issues the first list request and the first calendar-mark request.
 * Every filter change goes through clearByFilter and then getEventList, and that also refreshes
 * the calendar marks. Edit mode, used for multi-delete, has a single toggle, the ivNotifyDelete
 * click handler, and exitEditMode reuses it.
 */
package com.jalnenor.fourth.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_download.community.CommDownloadDialog
import com.jalnenor.common_download.downdialog.DataFile
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.impl.DeleteConfirmPopupView
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.LoadingPopup
import com.jalnenor.fourth.R
import com.jalnenor.fourth.adapter.NotifyAdapter
import com.jalnenor.fourth.convertTimestampToDateString
import com.jalnenor.fourth.databinding.ActivityNotificationCenterBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.entity.NotifyGroupEntity
import com.jalnenor.fourth.getNinetyDaysAgoDate
import com.jalnenor.fourth.getTodayDate
import com.jalnenor.fourth.model.NotificationCenterModel
import com.jalnenor.fourth.noNetWorkTip
import com.jalnenor.fourth.popup.FilterListPopup
import com.jalnenor.fourth.popup.NotifyCalendarPopup
import com.jalnenor.fourth.utils.EventDataConverter
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.launch

/**
 * 通知中心
 */
class NotificationCenterActivity : BaseMVActivity<ActivityNotificationCenterBinding, NotificationCenterModel>() {


    /**
     * Value that mEditMode holds outside edit mode. STATE_EDIT (1) is the only other value the
     * code ever gives mEditMode.
     */
    private var STATE_DEFAULT = 0
    /**
     * Filled by the deviceList observer with addAll, so each emission appends to what is already
     * here. getDeviceSns maps plate indices back to device serials through this list.
     */
    private val mDeviceList: MutableList<DeviceListItemEntity> = ArrayList() //设备列表
    /**
     * Non-empty carName values of the devices, duplicates kept, with "All" at index 0 only when
     * there are two or more. mCarNameIndex and the plate popup use positions in this list.
     */
    private var mCarNameList: MutableList<String> = ArrayList() //车牌号列表
    private var mEventTypeList: MutableList<String> = ArrayList() //事件类型列表
    /**
     * Stays empty until the event-type popup first opens and loads the code array. Until then only
     * index 0 can be chosen, which getEventType handles without reading this list.
     */
    private var mEventTypeCodeList: MutableList<Int> = ArrayList() //事件类型码列表

    /**
     * Position in mCarNameList. Index 0 makes getDeviceSns send every device serial.
     */
    private var mCarNameIndex = 0 //车牌号索引
    private var mEventTypeIndex = 0//事件类型索引
    /**
     * Set from the day picked in the calendar popup. It becomes an empty string when the pick is
     * null, and it is passed unchanged to every list request.
     */
    private var mSelectDate: String = ""//选择日期

    /**
     * Handed to NotifyAdapter at construction. The activity changes this list in place and then
     * calls notifyDataChanged so the adapter shows the change.
     */
    private val mNotifyGroupList: MutableList<NotifyGroupEntity> = ArrayList()
    private var mNotifyAdapter: NotifyAdapter? = null

    /**
     * Set just before the bulk read request. The readRes observer checks it to decide whether to
     * mark every loaded event as read, then resets it.
     */
    private var mIsAllRead: Boolean = false //是否已全部已读
    private var mIsAllSelected = false //是否已全部选中
    /**
     * Counts calendarSpotsRes responses since the last reset. The first response triggers a second
     * request for an earlier range, and the calendar button stays refused until the count reaches
     * 2.
     */
    private var mIsReqCalendarNum = 0 //请求日历的次数
    /**
     * Taken from the last non-empty list response. It is reset to 0 by clearByFilter.
     */
    private var mTotalPage = 0
    /**
     * 1-based page number. It goes up by one on each load-more and returns to 1 in clearByFilter.
     */
    private var mPageNum = 1
    /**
     * Largest timeInMillis among the marked days received so far. 0 means no mark has arrived yet.
     */
    private var mLastDate: Long = 0L //之前最后的时间

    private val STATE_EDIT = 1
    private var mEditMode = STATE_DEFAULT //默认是非编辑状态
    /**
     * Latest selection count reported by the adapter. A delete request needs this to be non-zero.
     */
    private var mSelectNum = 0 //通知选中数量
    /**
     * Number of loaded events whose shareStatus is 0. When the selection count equals it, the
     * select-all icon shows as selected.
     */
    private var mAllowedDeletionNum = 0 //允许删除的数量
    /**
     * Read from the "device_sn" extra before the device list is requested. The deviceList observer
     * uses it to preselect that device's plate.
     */
    private var mDeviceSn:String?=null //如果是哪个设备发的跳转通知,则此处不为null
    private var mIsReqByCalendar = false
    /**
     * Set by clearByFilter. While it is set, getEventList refreshes the calendar marks and the
     * next non-empty list response clears the groups first. That response also resets the flag.
     */
    private var mIsReqByFilter = false
    /**
     * True from a load-more gesture until the next list response, which then ends the footer's
     * loading state.
     */
    private var mLoadingMore = false


    /**
     * 日历弹窗中有事件标记的日期
     */
    private val mCalendarList = ArrayList<Calendar>()
    /**
     * Passed back into the calendar popup so that reopening it shows the previous pick.
     */
    private var mLastSelectCalendar: Calendar? = null // 记录最后选择的日期

    /**
     * The same list object is cleared and refilled by every getDeviceSns call, and it is also the
     * object that call returns.
     */
    private var mDeviceSnList: MutableList<String> = mutableListOf() //设备列表的deviceSn
    private var mEventType = -1 //需要筛选的事件类型
    lateinit var loadingPopup: LoadingPopup
    /**
     * Must be assigned before the user confirms the popup from showPop, because lateinit throws
     * when read unassigned.
     */
    lateinit var permissions: List<String>
    private var mEndTime = ""
    private var mCalendarPopup: NotifyCalendarPopup? = null

    /**
     * Order matters here. device_sn is read before requestDeviceList so that the deviceList
     * observer can use it. Listeners on the adapter and on the pull layout are attached here,
     * while the click listeners live in setListener.
     */
    override fun initView() {
        super.initView()
        getPageHead().getLayoutTitle().visibility = View.GONE
        mDeviceSn = intent.getStringExtra("device_sn")
        // Runs inside lifecycleScope. With no connection it shows the no-network tip and the empty
        // panel, which showEmptyTips shows only while no groups are loaded.
        lifecycleScope.launch {
            if (!NetworkUtil.hasInternet()) {
                noNetWorkTip(this@NotificationCenterActivity)
                showEmptyTips()
            }
        }
        //  获取设备列表，用于车牌号筛选
        viewModel.requestDeviceList()

        // The empty panel starts hidden only when isFourLogin returns true.
        if (IndexSpUtil.isFourLogin()) {
            binding.llNotifyEmpty.visibility = View.GONE
        } else {
            binding.llNotifyEmpty.visibility = View.VISIBLE
        }

        // Row tap callback, given the group index, child index and event. When the first media
        // item has fileState 0, the event is only marked read and a toast is shown, with no
        // navigation. Otherwise the row is marked read locally, and on the server only if it was
        // unread. The event is then sent as Gson JSON under "eventEntity". Types 0 and 8 open the
        // alarm detail, type 1 opens the capture detail, and type 9 opens the speed-alarm screen
        // with shareStatus "0". Any other type is only marked read.
        mNotifyAdapter = NotifyAdapter(this, mNotifyGroupList) { groupPosition, childPosition, it ->
            if (it.mediaInfo != null && it.mediaInfo.isNotEmpty() && it.mediaInfo[0].fileState == 0) {
                toastStr(this, this.getString(R.string.file_statue_tip))
                if (it.readState == 0) {
                    viewModel.readEventAll(mutableListOf(it.id))
                    mNotifyGroupList[groupPosition].eventList[childPosition].readState = 1
                    mNotifyAdapter?.notifyChildChanged(groupPosition, childPosition)
                }
                return@NotifyAdapter
            }
            if (it.readState == 0) {
                viewModel.readEventAll(mutableListOf(it.id))
            }
            mNotifyGroupList[groupPosition].eventList[childPosition].readState = 1
            mNotifyAdapter?.notifyChildChanged(groupPosition, childPosition)
            val context: Context = this@NotificationCenterActivity
            val jsonString = Gson().toJson(it)
            when (it.eventType) {
                0, 8 -> {
                    val bundle = Bundle()
                    bundle.putString("eventEntity", jsonString)
                    val intent = Intent(context, NotifyAlarmDetailActivity::class.java)
                    intent.putExtras(bundle)
                    if (context is Application) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }

                1 -> {
                    val bundle = Bundle()
                    bundle.putString("eventEntity", jsonString)
                    val intent = Intent(context, NotifyCaptureDetailActivity::class.java)
                    intent.putExtras(bundle)
                    if (context is Application) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }

                9 -> {
                    val bundle = Bundle()
                    bundle.putString("eventEntity", jsonString)
                    bundle.putString("shareStatus", "0")
                    val intent = Intent(context, NotifySpeedAlarmActivity::class.java)
                    intent.putExtras(bundle)
                    if (context is Application) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }
            }
        }
        binding.rvNotifyList.layoutManager = LinearLayoutManager(this)
        binding.rvNotifyList.adapter = mNotifyAdapter
        binding.rvNotifyList.itemAnimator = null
        binding.stickyLayout.setSticky(false)

        // Selection listener. It updates the counter and the delete button, and it recounts the
        // deletable events over the adapter's notifyList. Example: two groups hold 3 and 2 events
        // and 4 of them have shareStatus 0; selecting 4 lights the select-all icon, while
        // selecting 3 does not.
        mNotifyAdapter?.setSelectNumListener {
            mSelectNum = it
            binding.tvChooses.text = getString(R.string.selected_number, mSelectNum.toString())
            if (mSelectNum == 0) {
                binding.ivDeleteBg.background =
                    getDrawable(R.drawable.bg_speed_delete_normal_selector)
                binding.tvChooses.visibility = View.GONE
            } else {
                binding.ivDeleteBg.background = getDrawable(R.drawable.bg_speed_delete_selector)
                binding.tvChooses.visibility = View.VISIBLE
                mAllowedDeletionNum = 0
                mNotifyAdapter!!.notifyList.forEach { group ->
                    mAllowedDeletionNum =
                        mAllowedDeletionNum + group.eventList.count { it.shareStatus == 0 }
                }
                Log.i(TAG, "mAllowedDeletionNum:" + mAllowedDeletionNum)

                if (mSelectNum == mAllowedDeletionNum) {
                    binding.ivAllChoose.setImageDrawable(getDrawable(R.mipmap.notify_choose_selected))
                } else {
                    binding.ivAllChoose.setImageDrawable(getDrawable(R.mipmap.notify_choose_default))
                }
            }

        }
        // Download button. It is ignored in edit mode and reads mediaInfo[0], so it needs at least
        // one media item. It marks the event read on the server without changing the local
        // readState, then hands every mediaUrl to saveNetworkVideo.
        mNotifyAdapter?.setDownloadListener {
            if (isEditing()) {
                return@setDownloadListener
            }
            if (it.mediaInfo[0].fileState == 0) {
                toastStr(this, this.getString(R.string.file_statue_tip))
                return@setDownloadListener
            }
            viewModel.readEventAll(mutableListOf(it.id))
            val videoUrlList = mutableListOf<String>()
            for (info in it.mediaInfo) {
                videoUrlList.add(info.mediaUrl)
            }
            saveNetworkVideo(videoUrlList, it)
        }
        // Pull-to-refresh is off, so paging only moves forward. A load-more raises mPageNum and
        // flags mLoadingMore before the request goes out.
        binding.pullNotifyList.setEnableRefresh(false)
        binding.pullNotifyList.setOnLoadMoreListener {
            mPageNum++
            mLoadingMore = true
            getEventList()
        }
    }

    /**
     * Every filter and read button returns early in edit mode, so filters never change while a
     * selection exists.
     */
    override fun setListener() {
        super.setListener()
        // In edit mode, back leaves edit mode instead of closing the screen.
        binding.ivNotifyBack.setOnClickListener {
            if (isEditing()) {
                exitEditMode()
                return@setOnClickListener
            }
            finish()
        }
        // Collects the ids of unread events across all loaded pages. It sends them only when at
        // least one exists, setting mIsAllRead first so that readRes applies the result to every
        // row.
        binding.ivAllRead.setOnClickListener {
            if (isEditing()) {
                return@setOnClickListener
            }
            val idList = mutableListOf<Int>()
            for (group in mNotifyGroupList) {
                for (event in group.eventList) {
                    if (event.readState == 0) {
                        idList.add(event.id)
                    }
                }
            }
            if (idList.size > 0) {
                mIsAllRead = true
                viewModel.readEventAll(idList, true)
            }
        }
        //点击日历
        binding.clTypeSelectDate.setOnClickListener {
            if (isEditing()) {
                return@setOnClickListener
            }

            // Both calendar responses must have arrived, because mCalendarList is only complete
            // after the second one.
            if (mIsReqCalendarNum < 2) {
                Log.i(TAG, "日历数据没有请求回来,不能筛选")
                toastStr(this, resources.getString(R.string.notify_no_data))
                return@setOnClickListener
            }
            exitEditMode()
            if (isFastClick()) return@setOnClickListener
            showCalendar()

        }

        //点击事件类型
        binding.clTypeSelectEvent.setOnClickListener {
            if (isEditing()) {
                return@setOnClickListener
            }
            showEventPopup()

        }
        //点击车牌号
        binding.clTypeSelectPlate.setOnClickListener {
            if (isEditing()) {
                return@setOnClickListener
            }
            // With no plates there is nothing to choose, so the popup is not shown.
            if (mCarNameList.size == 0) {
                toastStr(this, resources.getString(R.string.notify_no_data))
                return@setOnClickListener
            }
            showPlatePopup()
        }
        //点击全选
        binding.ivAllChoose.setOnClickListener {
            // The deletable count is recomputed on each tap. With zero deletable events the tap
            // only shows a tip. Otherwise it toggles every item's selection in the adapter, and
            // mIsAllSelected tracks which way the last toggle went.
            mAllowedDeletionNum = 0
            mNotifyAdapter!!.notifyList.forEach { group ->
                mAllowedDeletionNum =
                    mAllowedDeletionNum + group.eventList.count { it.shareStatus == 0 }
            }
            if (mAllowedDeletionNum == 0) {
                toastStr(this, resources.getString(R.string.notify_del_tips_two))
                return@setOnClickListener
            }
            if (mIsAllSelected) {
                mNotifyAdapter?.setAllSelected(false)
                binding.ivAllChoose.setImageDrawable(getDrawable(R.mipmap.notify_choose_default))
                mIsAllSelected = false
            } else {
                mNotifyAdapter?.setAllSelected(true)
                binding.ivAllChoose.setImageDrawable(getDrawable(R.mipmap.notify_choose_selected))
                mIsAllSelected = true
            }
        }
        //点击删除
        binding.ivDeleteBg.setOnClickListener {
            // A delete confirmation is only shown when at least one item is selected.
            if (mSelectNum == 0) {
                return@setOnClickListener
            }
            showDeleteTips()
        }
        //点击删除
        binding.ivNotifyDelete.setOnClickListener {
            // Entering edit mode is refused only when nothing is loaded and the adapter is empty.
            // Leaving edit mode is always allowed.
            if (mNotifyGroupList.isEmpty() && mNotifyAdapter != null && mNotifyAdapter!!.itemCount == 0 && mEditMode == STATE_DEFAULT) {
                toastStr(this, this.getString(R.string.notify_no_delete_data))
                return@setOnClickListener
            }

            // Single toggle for edit mode. Entering shows the selection bar and disables load-more
            // so the pages stay fixed during selection. Leaving resets the selection count, the
            // icons and the delete button, and re-enables load-more. The adapter is told the new
            // mode last.
            if (mEditMode == STATE_DEFAULT) {
                mEditMode = STATE_EDIT
                binding.clDelAll.visibility = View.VISIBLE
                binding.tvChooses.text = getString(R.string.selected_number, mSelectNum.toString())
                binding.ivNotifyDelete.setImageResource(R.mipmap.track_exit_delete)

                binding.pullNotifyList.setEnableLoadMore(false)
            } else if (mEditMode == STATE_EDIT) {
                mEditMode = STATE_DEFAULT
                binding.clDelAll.visibility = View.GONE
                mIsAllSelected = false
                binding.ivAllChoose.setImageDrawable(getDrawable(R.mipmap.track_choose_default))
                binding.pullNotifyList.setEnableLoadMore(true)
                mSelectNum = 0
                binding.ivDeleteBg.background =
                    getDrawable(R.drawable.bg_speed_delete_normal_selector)
                binding.tvDeleteBtn.setTextColor(getResources().getColor(R.color.track_del_tv_no, null))
                binding.ivDeleteBtn.setBackgroundResource(R.mipmap.delete_plus_no)
                binding.ivNotifyDelete.setImageResource(R.mipmap.icon_notify_delete)
            }
            mNotifyAdapter?.setEditMode(mEditMode)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Handles every list page, whether it is the first, a load-more or one after a filter
        // change.
        viewModel.eventListRes.observe(this) { responseEntity ->
            Log.i(TAG, "mLoadingMore:" + mLoadingMore)
            if (mLoadingMore) {
                mLoadingMore = false
                binding.pullNotifyList.finishLoadMore()
            }
            // Empty page. There is no more data when mPageNum is at or past mTotalPage. Example:
            // after clearByFilter mTotalPage is 0 and mPageNum is 1, so 1 > 0 turns the footer to
            // no-more. With totalPage 3 and page 2 the footer stays open.
            if (responseEntity?.pageRecords == null || responseEntity.pageRecords.size == 0) {
                Log.i(TAG, "mNotifyList请求结果是无数据")
                Log.i(TAG, "mTotalPage:" + mTotalPage + " mPageNum:" + mPageNum)
                if (mTotalPage == mPageNum || mPageNum > mTotalPage) {
                    binding.pullNotifyList.setNoMoreData(true)
                    binding.cfFooter.setNoMoreData(true)
                } else {
                    binding.pullNotifyList.setNoMoreData(false)
                    binding.cfFooter.setNoMoreData(false)
                }
                showEmptyTips()
                return@observe
            }
            mTotalPage = responseEntity.totalPage
            // When the empty panel was showing, the list is revealed and the filter flag is
            // dropped without clearing. When the panel was hidden and a filter request is pending,
            // the old groups are cleared before this page is appended.
            if (binding.llNotifyEmpty.visibility == View.VISIBLE) {
                binding.llNotifyEmpty.visibility = View.GONE
                binding.pullNotifyList.visibility = View.VISIBLE
                mIsReqByFilter = false
            } else if (mIsReqByFilter) {
                mNotifyGroupList.clear()
                mIsReqByFilter = false
            }
            // Pages accumulate: each response's records become groups that are appended to what is
            // already loaded.
            val notifyList = EventDataConverter.convertToNotifyGroups(responseEntity.pageRecords)
            mNotifyGroupList.addAll(notifyList)
            mNotifyAdapter?.notifyDataChanged()
        }

        // Each key is split on '-' into year, month and day, and only entries whose value is true
        // become calendar marks. mLastDate keeps the largest timeInMillis among them.
        viewModel.calendarSpotsRes.observe(this) {
            LogHelper.e("calendarSpotsRes = $it")
            mIsReqCalendarNum++
            for (entry in it.entries) {
                if (entry.value) {
                    val dateString = entry.key
                    val split = dateString.split("-")
                    val calendar = Calendar().apply {
                        year = split[0].toInt()
                        month = split[1].toInt()
                        day = split[2].toInt()
                    }
                    mCalendarList.add(calendar)
                    if (mLastDate == 0L) {
                        mLastDate = calendar.timeInMillis
                    } else if (mLastDate < calendar.timeInMillis) {
                        mLastDate = calendar.timeInMillis
                    }
                }
            }
            //第二次请求更早三个月的事件标记
            if (mIsReqCalendarNum < 2) {
                Log.i(TAG, "请求第二次的数据")
                // Only the first response reaches this point, because the count is 1 at that
                // moment. The second response raises the count to 2, which ends the chain and
                // unlocks the calendar button.
                getEventCalendar(getNinetyDaysAgoDate(-180), getNinetyDaysAgoDate())
            }
        }

        // The first list and calendar requests of the screen are made here, so they always run
        // after the plate list exists.
        viewModel.deviceList.observe(this) { devices ->
            Log.d(TAG, "deviceList size = " + devices?.size)
            devices?.let {
                mDeviceList.addAll(it)
            }
            // Null and empty car names are dropped. With exactly one plate there is no "All"
            // entry, and index 0 is that plate.
            mCarNameList = devices?.mapNotNull { it.carName }?.filter { it.isNotEmpty() }
                ?.toMutableList() ?: ArrayList()
            if (mCarNameList.isNotEmpty()) {
                if (mCarNameList.size > 1) {
                    // "All" is added only when there are at least two plates. getDeviceSns reads
                    // index 0 as every device and any other index by its plate name.
                    mCarNameList.add(0, "All")
                }
            }
            // The plate is preselected only when the serial is longer than 6 characters. Each
            // device with that serial is matched by its carName. The last match found in the list
            // wins, and the index stays unchanged when no name matches.
            if (mDeviceSn != null && mDeviceSn !="" && mDeviceSn!!.length>6) {
                val plateList = mDeviceList.filter { it.deviceSn == mDeviceSn }
                for (it in plateList) {
                    val plateIndex = mCarNameList.indexOf(it.carName)
                    if (plateIndex >= 0) {
                        mCarNameIndex = plateIndex
                    }
                }
            }
            // Without devices no request is made and the empty panel is shown.
            if (mDeviceList.isEmpty()) {
                showEmptyTips()
                return@observe
            }
            getEventList()
            getEventCalendar(getNinetyDaysAgoDate(), getTodayDate())
        }

        // A null response counts as success. Only the all-read action posts here, and every
        // loaded event is then marked read. Single-item reads update their own row locally.
        viewModel.readRes.observe(this) { responseEntity ->
            if (responseEntity == null) {
                if (mIsAllRead) {
                    toastStr(this, resources.getString(R.string.notify_all_read_tips))
                    for (group in mNotifyGroupList) {
                        for (event in group.eventList) {
                            event.readState = 1
                        }
                    }
                }
                mNotifyAdapter?.notifyDataChanged()
            }
            mIsAllRead = false
        }
        // A null response counts as success. The ids the adapter collected in delNotifyList are
        // removed from each group whose eventList is a MutableList. Groups left with no events are
        // then dropped and the id list is cleared. showEmptyTips also leaves edit mode once
        // nothing remains.
        viewModel.deleteEventRes.observe(this) { responseEntity ->
            if (responseEntity == null) {
                toastStr(this, resources.getString(R.string.notify_delete_success_tips))
                val deletedIds = mNotifyAdapter?.delNotifyList
                deletedIds?.let { ids ->
                    for (group in mNotifyGroupList) {
                        (group.eventList as? MutableList<EventEntity>)?.removeIf { it.id in ids }
                    }
                }
                mNotifyGroupList.removeIf { it.eventList.isEmpty() }
                mNotifyAdapter?.delNotifyList?.clear()
                mNotifyAdapter?.notifyDataChanged()
                if (mNotifyGroupList.size == 0) {
                    showEmptyTips()
                }
            }
        }
        // Only logs the code; no UI reacts to it.
        viewModel.uiChangeLiveData.codeEvent.observe(this) {
            Log.i(TAG, "uiChangeLiveData:" + it)
        }
    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop doDismiss")
    }


    /**
     * Builds one DataFile per URL, named by the text after the last '/'. Example: "a/b/c.mp4"
     * gives "c.mp4", and a URL with no '/' keeps its whole text. The type is "Photo" when
     * mediaType is 1 and "RO" otherwise.
     */
    private fun saveNetworkVideo(videoUrls: List<String>?, eventEntity: EventEntity) {
        Log.i(TAG, "saveNetworkVideo:")
        if (videoUrls.isNullOrEmpty()) return
        var fileSize = videoUrls.size
        val netList = ArrayList<DataFile>()
        var name: String
        var type: String
        for (str in videoUrls) {
            name = str.substring(str.lastIndexOf('/') + 1)
            netList.add(DataFile(name, str))
        }
        type = if (eventEntity.mediaType == 1) "Photo" else "RO"
        val downloadDialog = CommDownloadDialog()
        Log.i(TAG, "设备型号:" + eventEntity.deviceModel)
        Log.i(TAG, "是否需要:" + isNeedTranscode(eventEntity.deviceModel))
        downloadDialog.setDeviceType(isNeedTranscode(eventEntity.deviceModel))
        downloadDialog.setVideoList(netList, type, eventEntity.deviceModel?:"",false)

        downloadDialog.setFragmentCallback(object : CommDownloadDialog.FragmentCallback {

            override fun OnDownLoadSuccess() {
                // fileSize starts at the URL count, so the save toast appears after exactly that
                // many successes. Example: with 3 URLs it appears on the third success.
                fileSize--
                if (fileSize == 0) {
                    toastStr(this@NotificationCenterActivity, resources.getString(R.string.save_successfully_tip))
                }
            }

            override fun OnDismiss() {
                //不做处理
            }
        })
        // 显示弹窗
        downloadDialog.show(supportFragmentManager, "dialog")
    }

    /**
     * 展示日历弹窗
     */
    private fun showCalendar() {
        // Picking a day stores it for the next opening and formats it into mSelectDate. It then
        // resets paging, re-enables load-more and requests page 1 with the new date.
        mCalendarPopup = NotifyCalendarPopup(this, mCalendarList, mLastSelectCalendar, mSelectDate) {
            mLastSelectCalendar = it
            mSelectDate = it?.timeInMillis?.let { time -> convertTimestampToDateString(time) } ?: ""
            clearByFilter()
            binding.pullNotifyList.setEnableLoadMore(true)
            getEventList()
        }
        val cw = XPopup.Builder(this)
            .offsetY(-16)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
        cw.asCustom(mCalendarPopup)
            .show()

    }

    /**
     * 展示车牌号选择弹窗
     */
    private fun showPlatePopup() {
        // Picking a plate resets paging and requests page 1. The calendar marks are also refetched
        // because clearByFilter sets the filter flag.
        XPopup.Builder(this).offsetY(-16)
            .enableDrag(false)
            .asCustom(
                FilterListPopup(this, getString(R.string.notify_title_plate), mCarNameList, mCarNameIndex) {
                    mCarNameIndex = it
                    Log.i(TAG, "mCarNameIndex:" + mCarNameIndex + "  it:" + it)
                    clearByFilter()
                    getEventList()
                }
            )
            .show()
    }


    /**
     * 展示事件类型选择弹窗
     */
    private fun showEventPopup() {
        // Both arrays are reloaded on each opening. The names and codes are paired by position,
        // which getEventType relies on.
        mEventTypeList = resources.getStringArray(R.array.event_type).toMutableList()
        mEventTypeCodeList = resources.getIntArray(R.array.event_type_code).toMutableList()
        XPopup.Builder(this).enableDrag(false).offsetY(-16)
            .asCustom(
                FilterListPopup(this, getString(R.string.notify_title_event_type), mEventTypeList, mEventTypeIndex) {
                    mEventTypeIndex = it
                    clearByFilter()
                    Log.i(TAG, "mEventTypeIndex:" + mEventTypeIndex + "  it:" + it)
                    getEventList()
                }
            )
            .show()
    }

    /**
     * Explains the storage permission. Confirming opens the system permission screen for the
     * permissions list.
     */
    fun showPop() {
        val mPopupView = TipPopupWithoutCancel(
            this, getString(R.string.dialog_title), getString(R.string.storage_permission_tip)
        ) {
            XXPermissions.startPermissionActivity(this, permissions)
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(true).enableDrag(false).asCustom(mPopupView).show()
    }

    /**
     * 获取需要查询通知列表的deviceSn
     */
    private fun getDeviceSns(carNameIndex: Int): List<String> {
        // The list is cleared first, so each call reflects only the current selection. Example:
        // with ["All", "A", "B"], index 0 sends every non-null serial and index 2 sends only the
        // serials of devices named "B".
        mDeviceSnList.clear()
        if (carNameIndex == 0) {
            mDeviceSnList.addAll(mDeviceList.mapNotNull { it.deviceSn })
        }else {
            // The plate name at this position selects every device in mDeviceList with that name.
            val carName = mCarNameList[carNameIndex]
            mDeviceSnList.size
            mDeviceSnList.addAll(mDeviceList.filter { it.carName == carName }.mapNotNull { it.deviceSn })
        }
        return mDeviceSnList
    }

    /**
     * 获取请求事件通知列表的 eventType
     */
    private fun getEventType(eventTypeIndex: Int): Int {
        // Index 0 gives -1, which is also the starting value of mEventType. Any other index reads
        // the code at the same position, or at the previous one when the index is past the end.
        // Example: with 4 codes, index 4 reads code 3.
        return if (eventTypeIndex == 0) {
            -1
        } else {
            val index = if (eventTypeIndex >= mEventTypeCodeList.size) eventTypeIndex - 1 else eventTypeIndex
            mEventTypeCodeList[index]
        }
    }

    /**
     * 展示通知列表为空的UI
     */
    private fun showEmptyTips() {
        // The panel depends on the loaded groups, not on the last response. So an empty load-more
        // page keeps the list visible, and only a fully empty list forces edit mode off.
        if (mNotifyGroupList.isEmpty()) {
            binding.llNotifyEmpty.visibility = View.VISIBLE
            binding.pullNotifyList.visibility = View.GONE
            binding.tvEmptyNotify.text = resources.getString(R.string.notify_no_data)
            binding.ivEmptyNotify.background = resources.getDrawable(R.mipmap.notify_no_data, null)
            exitEditMode()
        } else {
            binding.llNotifyEmpty.visibility = View.GONE
            binding.pullNotifyList.visibility = View.VISIBLE
        }
    }

    /**
     * 展示删除通知的弹窗
     */
    private var mDeleteTrackPopup: DeleteConfirmPopupView? = null
    /**
     * The open check stops a second dialog while one is showing. Confirming sends the adapter's
     * delNotifyList, and deleteEventRes handles the result.
     */
    private fun showDeleteTips() {
        if (mDeleteTrackPopup != null && mDeleteTrackPopup!!.isShow) {
            return
        }
        mDeleteTrackPopup = DeleteConfirmPopupView(this)
        mDeleteTrackPopup?.setTitleContent(
            resources.getString(R.string.notify_delete_title),
            resources.getString(R.string.notify_delete_tips)
        )
        mDeleteTrackPopup?.setConfirmText(resources.getString(R.string.delete))
        mDeleteTrackPopup?.setListener {
            mNotifyAdapter?.delNotifyList?.let { eventIds ->
                viewModel.deleteEvents(eventIds)
            }
        }

        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false).asCustom(mDeleteTrackPopup)
            .show()
    }

    /**
     * 退出删除模式
     */
    private fun exitEditMode() {
        // Reuses the toggle's click handler so that leaving edit mode always runs the same full
        // reset.
        if (mEditMode == STATE_EDIT) {
            binding.ivNotifyDelete.callOnClick()
        }
    }

    /**
     * 获取通知列表
     */
    private fun getEventList() {
        // A pending filter change clears the marks and the response count, then starts the
        // two-step calendar fetch again. This keeps the calendar button disabled until the marks
        // match the new filters.
        if (mIsReqByFilter) {
            mCalendarList.clear()
            mIsReqCalendarNum = 0
            getEventCalendar(getNinetyDaysAgoDate(), getTodayDate())
        }

        viewModel.getEventList(
            getDeviceSns(mCarNameIndex), getEventType(mEventTypeIndex), mSelectDate, mPageNum
        )
    }

    /**
     * 获取事件日历标记
     */
    private fun getEventCalendar(startDate: String, endDate: String) {
        // Sends the same plate and type filters as the list request, so the marked days follow the
        // current filters.
        viewModel.getEventCalendar(
            getDeviceSns(mCarNameIndex), getEventType(mEventTypeIndex),
            startDate, endDate
        )
    }

    /**
     * 筛选条件变化时重置分页并清空通知列表
     */
    private fun clearByFilter() {
        // Must run before getEventList. The request then starts from page 1 with an empty list,
        // and the set flag triggers the calendar refresh.
        mPageNum = 1
        mIsReqByFilter = true
        mTotalPage = 0
        mNotifyGroupList.clear()
    }

    /**
     * Assigns the lateinit loadingPopup each time it is called.
     */
    fun showLoading() {
        loadingPopup = LoadingPopup(this, this.getString(R.string.video_saving))
        val cw = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
        cw.asCustom(loadingPopup).show()
    }

    /**
     * 通过url获取bitmap
     */
    suspend fun getImageBitmapByUrl(context: Context, url: String): Bitmap {
        val loader = Coil.imageLoader(context)
        // allowHardware(false) asks Coil for a software bitmap, which is what makes its pixels
        // readable. The result is treated as a successful load holding a BitmapDrawable.
        val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
        val result = loader.execute(request)
        val bitmap = (result as SuccessResult).drawable as BitmapDrawable
        return bitmap.bitmap
    }

    /**
     * True when the model contains any of the four model strings. Null or empty gives false. The
     * result is passed to the download dialog through setDeviceType.
     */
    private fun isNeedTranscode(deviceModel: String?):Boolean {
        Log.i(TAG, "deviceModel:" + deviceModel)
        return if (deviceModel != null && deviceModel != "") {
            deviceModel.contains("S17") || deviceModel.contains("S18") || deviceModel.contains("X4G") || deviceModel.contains("DAI170C")

        } else {
            false
        }
    }

    /**
     * 是否是编辑模式
     */
    private fun isEditing() = mEditMode == STATE_EDIT

    /**
     * In edit mode, the back key leaves edit mode and returns false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isEditing()) {
            exitEditMode()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Tag used by every Log call in this class.
         */
        private const val TAG = "bieji"
    }
}
