/*
 * Shows one device's recorded tracks as a paged list. The user can filter the list by a calendar
 * day, select and delete tracks, or open a track's detail screen. initView reads the device from
 * the intent, wires the header icons and adapter, and requests the first page and the calendar
 * spots. The observers in initViewObservable pass each page to updateUiByData, which merges it
 * into mTrackList, prunes it, toggles the empty state and starts a background address lookup.
 * Paging and filter state (mPageNum, mStartTime, mEndTime, mIsReqByCalendar,
 * mIsClearByCalendarReq) is shared between getRequestBean and updateUiByData. The filter icon
 * stays blocked until two calendar responses have arrived.
 */
package com.jalnenor.fourth.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnenor.calendar.CalendarDialogUtil
import com.jalnenor.commen_tools.dateutil.DateUtil
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.impl.DeleteConfirmPopupView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.adapter.TrackListAdapter
import com.jalnenor.fourth.convertTimestampToDateString
import com.jalnenor.fourth.databinding.ActivityTrackListBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.TrackItemEntity
import com.jalnenor.fourth.entity.TrackListItemEntity
import com.jalnenor.fourth.entity.TrackListRequestEntity
import com.jalnenor.fourth.getNinetyDaysAgoDate
import com.jalnenor.fourth.getTodayDate
import com.jalnenor.fourth.model.TrackListModel
import com.jalnenor.fourth.reverseGeocode
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.kongzue.dialog.v3.CustomDialog
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrackListActivity : BaseMVActivity<ActivityTrackListBinding, TrackListModel>() {

    private val TAG = "bieji"

    /**
     * The same list instance is handed to TrackListAdapter at construction, so it is changed in
     * place and the adapter is notified; assigning a new list would leave the adapter showing the
     * old one.
     */
    var mTrackList: MutableList<TrackItemEntity> = mutableListOf()

    /**
     * 1-based page sent by getRequestBean. Load more increments it; picking a date, closing the
     * filter or an empty first page resets it to 1.
     */
    private var mPageNum = 1

    private var mDeviceSn = ""

    private var mTrackReqResult: TrackListItemEntity? = null

    var mTrackListAdapter: TrackListAdapter? = null

    private var mTotalPage = 0

    private val STATE_EDIT = 1

    private var STATE_DEFAULT = 0

    /**
     * Only the second header icon's click handler switches this between STATE_DEFAULT and
     * STATE_EDIT; exitEditMode reaches it by simulating that click.
     */
    private var mEditMode = STATE_DEFAULT

    /**
     * Empty unless a calendar day was picked, so unfiltered requests send empty start and end
     * times; clearByFilter empties both again.
     */
    private var mStartTime = ""

    private var mEndTime = ""

    private var mSelectNum = 0

    /**
     * True from picking a date until the filter tip is closed; makes updateUiByData treat
     * responses as filtered.
     */
    private var mIsReqByCalendar = false

    /**
     * Set once the first filtered response has cleared the old list, so later pages of the same
     * filter are appended instead of clearing again.
     */
    private var mIsClearByCalendarReq = false

    private var mCalendarDialog: CustomDialog? = null

    private var mLoadingMore = false

    private var mAddressJob: Job? = null

    private var mDeleteTrackPopup: DeleteConfirmPopupView? = null

    /**
     * Keeps the largest timeInMillis among calendar days reported with data; 0 means none seen
     * yet.
     */
    private var mLastDate: Long = 0

    private var mIsAllSelected: Boolean = false

    private var mShowEmptyByUpgrade: Boolean = false

    /**
     * Counts calendar responses: the first triggers a second range request, and the filter icon
     * works only once this reaches 2.
     */
    private var mIsReqCalendarNum = 0

    private val mCalendarList = ArrayList<Calendar>()

    private var mTipsList = ArrayList<String>()

    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // When the detail screen reports success, the track opened from the list
            // (intoTrackInfo) is removed locally without refetching; a missing extra counts as
            // false.
            val data = result.data
            val success = data?.getBooleanExtra("success", false) ?: false
            if (success) {
                mTrackList.removeIf {
                    it.id == intoTrackInfo?.id
                }
                binding.rvTrackList.adapter?.notifyDataSetChanged()
                showEmptyTips()
            }
        }
    }

    /**
     * Set by the adapter's item click just before launching the detail screen, so the launcher
     * result knows which track to drop.
     */
    private var intoTrackInfo: TrackItemEntity? = null

    private var mDeviceEntity: DeviceListItemEntity? = null

    private var editorStatus = false

    private var mIsShowDialog = true

    /**
     * True only when the device's shareStatus is 0; initTitle uses it to show or hide the delete
     * icon.
     */
    private var mIsOwnDev = true

    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    override fun initView() {
        super.initView()

        initIntent()

        initTitle()

        mTrackListAdapter =
            TrackListAdapter(mTrackList) { entity ->
                intoTrackInfo = entity
                val intent = Intent(this@TrackListActivity, TrackDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("dev_info", Gson().toJson(mDeviceEntity))
                bundle.putString("track_info", Gson().toJson(entity))
                intent.putExtras(bundle)
                launcher.launch(intent)
            }.apply {
                // With 0 selected the delete controls are greyed; the all-select icon shows
                // selected only when every loaded track is selected, e.g. 5 of 5, and not for 4 of
                // 5.
                setSelectNumListener { selectedNum ->
                    mSelectNum = selectedNum
                    binding.tvChooses.setText(
                        getString(
                            R.string.selected_number,
                            mSelectNum.toString()
                        )
                    )

                    if (mSelectNum == 0) {
                        binding.tvDeleteBtn.setTextColor(
                            resources.getColor(
                                R.color.track_del_tv_no,
                                null
                            )
                        )
                        binding.ivDeleteBtn.setBackgroundResource(R.mipmap.delete_plus_no)
                        binding.ivAllChoose.setImageDrawable(
                            getDrawable(
                                R.mipmap.track_choose_default
                            )
                        )
                    } else {
                        binding.tvDeleteBtn.setTextColor(
                            resources.getColor(
                                R.color.black_333,
                                null
                            )
                        )
                        binding.ivDeleteBtn.setBackgroundResource(R.mipmap.delete_plus)

                        if (mSelectNum == mTrackList.size) {
                            binding.ivAllChoose.setImageDrawable(
                                getDrawable(
                                    R.mipmap.track_choose_selected
                                )
                            )
                        } else {
                            binding.ivAllChoose.setImageDrawable(
                                getDrawable(
                                    R.mipmap.track_choose_default
                                )
                            )
                        }

                    }
                }
            }

        // Pull-to-refresh is off; new data comes only from load more, date filtering or closing
        // the filter.
        binding.pullTrackList.setEnableRefresh(false)

        binding.pullTrackList.setOnLoadMoreListener {
            // The page is incremented before the request so getRequestBean asks for the next page;
            // mLoadingMore tells the result observer to stop the footer animation.
            mPageNum++
            mLoadingMore = true
            viewModel.getTrackList(getRequestBean(), true)
        }

        binding.rvTrackList.layoutManager = LinearLayoutManager(this)
        binding.rvTrackList.adapter = mTrackListAdapter
        // With no item animator, the per-row notifyItemChanged calls from address lookups redraw
        // rows without animation.
        binding.rvTrackList.itemAnimator = null

        // Toggles select-all through the adapter using its own flag; the adapter's select listener
        // then updates the count and delete button.
        binding.ivAllChoose.setOnClickListener {
            if (mIsAllSelected) {
                mTrackListAdapter?.setAllSelected(false)
                binding.ivAllChoose.setImageDrawable(getDrawable(R.mipmap.track_choose_default))
                mIsAllSelected = false
            } else {
                mTrackListAdapter?.setAllSelected(true)
                binding.ivAllChoose.setImageDrawable(getDrawable(R.mipmap.track_choose_selected))
                mIsAllSelected = true
            }
        }

        binding.ivCloseFilter.setOnClickListener {
            // Closing the filter tip leaves edit mode and empties the list and time range. It also
            // resets both filter flags and stops any address job, whose cancellation skips its own
            // re-enable of load more, before fetching page 1 unfiltered.
            exitEditMode()
            clearByFilter()

            mIsReqByCalendar = false
            mIsClearByCalendarReq = false

            mAddressJob?.cancel()

            binding.pullTrackList.setEnableLoadMore(true)

            viewModel.getTrackList(getRequestBean(), true)
            binding.clFilterTips.visibility = View.GONE

        }

        // The first track page and the first calendar range are requested at start; the observer
        // requests the second range when the first arrives.
        viewModel.getTrackList(getRequestBean(), true)
        viewModel.getCalendarSpotsx(
            mDeviceSn,
            getNinetyDaysAgoDate(),
            getTodayDate()
        )

    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.trackListResult.observe(this@TrackListActivity) { result ->
            Log.i(TAG, "mLoadingMore:" + mLoadingMore)
            // Only responses to a load more request end the footer's loading state.
            if (mLoadingMore) {
                mLoadingMore = false
                binding.pullTrackList.finishLoadMore()
            }

            mTrackReqResult = result

            updateUiByData()

        }

        viewModel.deleteTrackResult.observe(this@TrackListActivity) {
            toastStr(
                this, "${
                    resources.getString(R.string.track_del_success_tips)
                }"
            )

            // Every id in the adapter's delTrackList is dropped from the local list, then that
            // list is cleared so the next selection starts empty.
            mTrackListAdapter?.delTrackList?.forEach { id ->
                mTrackList.removeIf {
                    it.id == id
                }
            }

            mTrackListAdapter?.delTrackList?.clear()

            mTrackListAdapter?.notifyDataSetChanged()

            if (mTrackList.size == 0) {
                showEmptyTips()
            }

            mSelectNum = 0
            binding.tvChooses.text =
                getString(
                    R.string.selected_number, "0"
                )

        }

        viewModel.trackCalendarResult.observe(this@TrackListActivity) {
            LogHelper.e("calendarSpotsRes = $it")
            // The counter rises on every response. Each day marked true has its key split on '-'
            // into year, month and day, added to mCalendarList for the calendar dialog, and
            // compared into mLastDate.
            mIsReqCalendarNum++
            it.forEach { (key, value) ->
                if (value) {
                    val split = key.split("-")
                    val calendar = Calendar()
                    calendar.year = split[0].toInt()
                    calendar.month = split[1].toInt()
                    calendar.day = split[2].toInt()
                    mCalendarList.add(calendar)

                    if (mLastDate == 0L) {
                        mLastDate = calendar.timeInMillis
                    } else if (mLastDate < calendar.timeInMillis) {
                        mLastDate = calendar.timeInMillis
                    }
                }
            }

            // Only the first response leads to a second request, for the range from
            // getNinetyDaysAgoDate(-180) to getNinetyDaysAgoDate(); the second response requests
            // nothing more.
            if (mIsReqCalendarNum < 2) {
                Log.i(TAG, "请求第二次的数据")
                viewModel.getCalendarSpotsx(
                    mDeviceSn,
                    getNinetyDaysAgoDate(-180),
                    getNinetyDaysAgoDate()
                )
            }

        }

        viewModel.uiChangeLiveData.codeEvent.observe(this) {
            when (it) {
                // Code 6500 switches the empty state to the service-closed message, which also
                // makes the filter icon show a toast instead of the calendar.
                6500 -> {
                    mShowEmptyByUpgrade = true
                    showEmptyTips()
                }

            }
        }
    }

    private fun initIntent() {
        val devInfo = intent.getStringExtra("dev_info")
        mDeviceEntity = Gson().fromJson(
            devInfo,
            DeviceListItemEntity::class.java
        )

        // Kotlin's toString on a null value yields the text "null", so a missing entity or
        // deviceSn gives "null" here, not an empty string.
        mDeviceSn = mDeviceEntity?.deviceSn.toString()

        mIsOwnDev = mDeviceEntity?.shareStatus == 0
        Log.i(TAG, "mIsOwnDev:" + mIsOwnDev)

    }

    private fun initTitle() {
        mTipsList.add(resources.getString(R.string.track_filter_tips_two))
        mTipsList.add(resources.getString(R.string.track_no_time_data))
        getPageHead().setTitleText(R.string.dev_track)
        // The filter icon is refused while the service-closed state is set or before both calendar
        // responses are in; otherwise it leaves edit mode, ignores rapid repeat taps and opens the
        // calendar.
        getPageHead().setRightIconResource(R.mipmap.filter_icon)
            .setOnClickListener {
                if (mShowEmptyByUpgrade) {
                    toastStr(this, resources.getString(R.string.track_service_closeing))
                    return@setOnClickListener
                }
                if (mIsReqCalendarNum < 2) {
                    Log.i("bieji", "日历数据没有请求回来,不能筛选")
                    toastStr(this, resources.getString(R.string.track_footer_tips_one))
                    return@setOnClickListener
                }

                exitEditMode()

                if (isFastClick()) {
                    return@setOnClickListener
                }
                showCalendar()

            }

        getPageHead().setRightSecIconResource(R.mipmap.delete_plus)
            .setOnClickListener {
                // With no tracks, entering edit mode is refused, but leaving it still works, so
                // exitEditMode can always reset an empty list.
                if (mTrackList.isEmpty() && mEditMode == STATE_DEFAULT) {
                    toastStr(this, "${resources.getString(R.string.track_no_delete_data)}")
                    return@setOnClickListener
                }

                if (mEditMode == STATE_DEFAULT) {
                    mEditMode = STATE_EDIT

                    getPageHead().setRightSecIconResource(R.mipmap.track_exit_delete)

                    binding.clDelAll.visibility = View.VISIBLE

                    binding.tvChooses.text = getString(
                        R.string.selected_number, mSelectNum.toString()
                    )
                } else if (mEditMode == STATE_EDIT) {
                    // Leaving edit mode resets the select-all flag and icon, the selection count
                    // and the greyed delete button; the adapter is told the new mode below in both
                    // cases.
                    mEditMode = STATE_DEFAULT

                    getPageHead().setRightSecIconResource(R.mipmap.delete_plus)

                    binding.clDelAll.visibility = View.GONE

                    mIsAllSelected = false
                    binding.ivAllChoose.setImageDrawable(
                        getDrawable(
                            R.mipmap.track_choose_default
                        )
                    )
                    mSelectNum = 0

                    binding.tvDeleteBtn.setTextColor(
                        resources.getColor(
                            R.color.track_del_tv_no,
                            null
                        )
                    )
                    binding.ivDeleteBtn.setBackgroundResource(R.mipmap.delete_plus_no)

                }
                mTrackListAdapter?.setEditMode(mEditMode)
            }

        if (mIsOwnDev) {
            getPageHead().getRightSecIcon().visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space in the header layout, unlike GONE.
            getPageHead().getRightSecIcon().visibility = View.INVISIBLE
        }

        binding.ivDeleteBg.setOnClickListener {
            // Nothing happens with an empty selection, so a delete request always carries selected
            // ids.
            if (mSelectNum == 0) {
                return@setOnClickListener
            }
            showDeleteTips()
        }
    }

    private fun updateUiByData() {
        // Any empty filtered response stops here with a toast. The list shown before stays, and so
        // does the calendar dialog, since showEmptyTips is not reached.
        if (mIsReqByCalendar) {
            if (mTrackReqResult?.pageRecords?.size == 0) {
                toastStr(this, getString(R.string.track_no_time_data_two))
                return
            }
        }

        if (mIsReqByCalendar) {
            // The first non-empty filtered response replaces the unfiltered list and resets
            // paging; the flag set after it makes later filtered pages append.
            if (mIsClearByCalendarReq == false) {
                binding.clFilterTips.visibility = View.VISIBLE
                mPageNum = 1
                mTotalPage = 0
                Log.i(TAG, "清楚数据了")
                mTrackList.clear()
            }
            mIsClearByCalendarReq = true
        } else {
            binding.clFilterTips.visibility = View.GONE

            // Unfiltered responses hide the filter tip unless a filtered result is still flagged;
            // closing the filter clears that flag before its request.
            if (mIsClearByCalendarReq) {
                binding.clFilterTips.visibility = View.VISIBLE
            }
        }

        // An empty first page clears the whole list and resets paging to page 1; an empty page
        // fetched by load more only marks that no more data is available.
        if (mTrackReqResult?.pageRecords.isNullOrEmpty()) {
            if (mPageNum > 1) {
                binding.pullTrackList.setNoMoreData(true)
                binding.cfFooter.setNoMoreData(true)
                return
            }
            Log.i(TAG, "mTrackList 清除了 452")
            mTrackList.clear()
            mPageNum = 1
            showEmptyTips()
            return
        }

        // A null totalPage counts as 0. With totalPage 3, page 3 marks no more data and page 2
        // keeps loading enabled.
        mTotalPage = mTrackReqResult?.totalPage ?: 0
        Log.i(TAG, "mTotalPage:" + mTotalPage + " mPageNum:" + mPageNum)

        if (mTotalPage == mPageNum) {
            binding.pullTrackList.setNoMoreData(true)
            binding.cfFooter.setNoMoreData(true)
        } else {
            binding.pullTrackList.setNoMoreData(false)
            binding.cfFooter.setNoMoreData(false)
        }

        // pageRecords is non-null here, because the isNullOrEmpty check above returns for null.
        mTrackList.addAll(mTrackReqResult?.pageRecords!!)

        // Drops tracks with any coordinate equal to 0.0. It runs over the whole list after each
        // append, so a page can add fewer rows than it returned.
        mTrackList.removeIf {
            it.startLatitude == 0.0 ||
                    it.startLongitude == 0.0 ||
                    it.endLatitude == 0.0 ||
                    it.endLongitude == 0.0
        }

        // Runs after pruning, since the pruning may have emptied the list.
        showEmptyTips()

        binding.rvTrackList.adapter?.notifyDataSetChanged()

        // Resolve missing addresses in the background; loading more is disabled meanwhile
        val tracks = mTrackList.toList()
        // The job iterates a copy taken on the main thread, so later changes to mTrackList do not
        // affect this loop; rows are found again by indexOf.
        mAddressJob = lifecycleScope.launch(Dispatchers.IO) {
            Log.i(TAG, "逆地理开始,不能加载更多")
            binding.pullTrackList.setEnableLoadMore(false)

            tracks.forEach {
                // A track is looked up only when both its start and end addresses are empty.
                if (!it.startAdd.isNullOrEmpty()) {
                    return@forEach
                }

                if (!it.endAdd.isNullOrEmpty()) {
                    return@forEach
                }

                // A non-empty return value is stored directly below. The callback, keyed with the
                // track id, sets the address on the main thread only when the key matches the
                // track.
                val startAdd = reverseGeocode(
                    this@TrackListActivity, it.startLatitude, it.startLongitude,
                    it.id.toString()
                ) { key, address ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (it.id.toString() == key) {
                            it.startAdd = address
                        }
                    }
                }

                val endAdd = reverseGeocode(
                    this@TrackListActivity, it.endLatitude, it.endLongitude,
                    it.id.toString()
                ) { key, address ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (it.id.toString() == key) {
                            it.endAdd = address
                            // The row index is looked up again at callback time, since the list
                            // may have changed; -1 means the track is gone and nothing is redrawn.
                            val index = mTrackList.indexOf(it)
                            if (index >= 0) {
                                mTrackListAdapter?.notifyItemChanged(index, -1)
                            }
                        }
                    }
                }

                if (startAdd.isNotEmpty()) {
                    it.startAdd = startAdd
                }

                if (endAdd.isNotEmpty()) {
                    it.endAdd = endAdd
                }

                // After both lookups the row is refreshed on the main thread; a track removed
                // meanwhile has index -1 and is skipped.
                withContext(Dispatchers.Main) {
                    val index = mTrackList.indexOf(it)
                    if (index >= 0) {
                        mTrackListAdapter?.notifyItemChanged(index, -1)
                    }
                }

            }

            Log.i(TAG, "逆地理结束,能加载更多")
            // A cancelled job never reaches this line, which is why closing the filter and picking
            // a date re-enable load more themselves.
            binding.pullTrackList.setEnableLoadMore(true)
        }

    }

    private fun getRequestBean(): TrackListRequestEntity {
        // Built from current state on every call, so mPageNum and the time range must be updated
        // before the request is made.
        return TrackListRequestEntity(
            mDeviceSn,
            mPageNum,
            mDeviceEntity?.iccid.toString(),
            mStartTime,
            mEndTime,
            ""
        )
    }

    private fun showEmptyTips() {
        // An empty list shows either the service-closed or the no-data message and leaves edit
        // mode. A non-empty list dismisses the calendar dialog kept by showCalendar and clears the
        // service-closed flag.
        if (mTrackList.isEmpty()) {
            binding.llTrackEmpty.visibility = View.VISIBLE
            binding.pullTrackList.visibility = View.GONE

            if (mShowEmptyByUpgrade) {
                binding.tvEmptyUpgrade.text = "${resources.getString(R.string.track_service_close)}"
                binding.ivEmptyUpgrade.background =
                    resources.getDrawable(R.mipmap.icon_empty_upgrade, null)
            } else {
                binding.tvEmptyUpgrade.text = "${resources.getString(R.string.track_no_data)}"
                binding.ivEmptyUpgrade.background =
                    resources.getDrawable(R.mipmap.ic_not_data, null)
                mShowEmptyByUpgrade = false
            }

            exitEditMode()
        } else {
            binding.llTrackEmpty.visibility = View.GONE
            binding.pullTrackList.visibility = View.VISIBLE

            mCalendarDialog?.apply {
                doDismiss()
                mCalendarDialog = null
            }

            mShowEmptyByUpgrade = false
        }
    }

    private fun showDeleteTips() {
        // An already visible popup is not shown twice. On confirm, the adapter's delTrackList is
        // sent, and the deleteTrackResult observer updates the list.
        if (mDeleteTrackPopup?.isShow == true) {
            return
        }

        mDeleteTrackPopup = DeleteConfirmPopupView(this@TrackListActivity).apply {
            setTitleContent(
                "${resources.getString(R.string.track_delete_title)}",
                "${resources.getString(R.string.track_delete_title_tips_two)}"
            )
            setListener {
                mTrackListAdapter?.delTrackList?.let {
                    viewModel.deleteTrack(mDeviceSn, it)
                }
            }
        }

        XPopup.Builder(this@TrackListActivity)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(mDeleteTrackPopup)
            .show()
    }

    private fun showCalendar() {
        CalendarDialogUtil.showTrackCalendar(
            this@TrackListActivity,
            mEndTime,
            mCalendarList,
            mTipsList
        ) { dialog, calendar ->
            mCalendarDialog = dialog

            // The picked day gives the end time, and DateUtil.getOldDateByDay derives the start
            // time from the same timestamp.
            mEndTime = convertTimestampToDateString(calendar.timeInMillis)
            mStartTime = DateUtil.getOldDateByDay(calendar.timeInMillis).toString()

            mIsReqByCalendar = true
            // Resetting the page and the clear flag makes the first filtered response replace the
            // current list in updateUiByData.
            mPageNum = 1
            mIsClearByCalendarReq = false

            // Cancelling skips the job's own re-enable of load more, so it is re-enabled here.
            mAddressJob?.cancel()
            binding.pullTrackList.setEnableLoadMore(true)

            viewModel.getTrackList(getRequestBean(), false)

            // The filter tip shows the start and end times in that order in the format string.
            binding.tvTipsTitle.text = String.format(
                "${resources.getString(R.string.track_filter_tips)}",
                mStartTime,
                mEndTime
            )

        }
    }

    private fun clearByFilter() {
        // The adapter is not notified here; the view is updated when the next response reaches
        // updateUiByData.
        mStartTime = ""
        mEndTime = ""
        mPageNum = 1
        mTotalPage = 0
        mTrackList.clear()
    }

    private fun exitEditMode() {
        // Simulating the header click runs the full edit-mode reset in one place; outside edit
        // mode nothing happens.
        if (mEditMode == STATE_EDIT) {
            getPageHead().getRightSecIcon()?.callOnClick()
        }
    }

}
