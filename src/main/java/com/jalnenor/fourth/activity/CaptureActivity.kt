/*
 * Shows one device's capture events for a single day as a paged list, and lets the user open, save
 * or delete events. initData reads the device from the intent. On the first onResume no day is
 * chosen yet, so the calendar of marked days for the last ninety days is requested. Its observer
 * picks the latest marked day and requests the events for that day. Event pages replace or extend
 * the shared `events` list that the adapter renders, and scrolling to the bottom asks for the next
 * page. `lastDateStr` and `pageNumber` hold the current query, and every reload resets
 * `pageNumber` to 1.
 */
package com.jalnenor.fourth.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.jalnenor.calendar.CalendarDialogUtil
import com.jalnenor.calendar.CalendarListener
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.LoadingPopup
import com.jalnenor.fourth.R
import com.jalnenor.fourth.adapter.CaptureAdapter
import com.jalnenor.fourth.convertTimestampToDateString
import com.jalnenor.fourth.databinding.ActivityCaptureBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.entity.EventResponseEntity
import com.jalnenor.fourth.entity.getEmptyDeviceListItemEntity
import com.jalnenor.fourth.getNinetyDaysAgoDate
import com.jalnenor.fourth.getTodayDate
import com.jalnenor.fourth.model.CaptureModel
import com.jalnenor.fourth.saveImageToGallery
import com.jalnenor.fourth.sendBroadcastToRefresh
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements CalendarListener so the day picked in the calendar dialog comes back through
 * getValue.
 */
class CaptureActivity : BaseMVActivity<ActivityCaptureBinding, CaptureModel>(), CalendarListener {
    /**
     * Stays null until initView runs, so the setShareState call in initData only has an effect if
     * initView ran first.
     */
    var mAdapter: CaptureAdapter? = null
    /**
     * True when the device's shareStatus is 0; it decides whether the delete-by-day icon is shown.
     */
    private var mIsOwnDev = true
    /**
     * Assigned in showLoading; the save callbacks dismiss it only after calling showLoading, so it
     * is set by then.
     */
    lateinit var loadingPopup: LoadingPopup

    /**
     * The denied permissions from the last request, later handed to the settings page by showPop.
     */
    lateinit var permissions: List<String>
    /**
     * This same list instance is given to the adapter and changed in place, so it must not be
     * reassigned.
     */
    var events: MutableList<EventEntity> = mutableListOf()
    /**
     * Set in initData; every request uses deviceSn!!, which throws if the serial is null.
     */
    lateinit var device: DeviceListItemEntity
    /**
     * Holds the last page response; the scroll listener reads totalPage from it, which throws if
     * no response has arrived yet.
     */
    lateinit var eventRes: EventResponseEntity
    /**
     * The days that have records, passed to the calendar dialog so it can mark them;
     * calendarSpotsRes adds to it.
     */
    val calendarList = ArrayList<Calendar>()
    /**
     * The largest timestamp among the marked days; 0 means none has been found yet.
     */
    var lastDate: Long = 0
    val dateFormat: String = "yyyy-MM-dd"
    /**
     * The selected day as a string; onResume treats an empty value as "no day chosen yet".
     */
    var lastDateStr = ""
    var dataList: MutableList<DeviceListItemEntity> = mutableListOf()
    /**
     * One-based page index of the last page requested.
     */
    var pageNumber = 1

    override fun initView() {
        super.initView()

        getPageHead().setTitleText(R.string.capture_record)
        getPageHead().setRightIconResource(R.mipmap.filter_icon).setOnClickListener {
            LogHelper.e("onRightIconClick")
            // Opens the calendar on the current day with the marked days; the picked day returns
            // through getValue.
            CalendarDialogUtil.showCalendar(this, lastDateStr, this, calendarList)
        }
        getPageHead().setRightSecIconResource(R.mipmap.delete_plus).setOnClickListener {
            // Deleting all of a day's records is refused while the empty-state view is showing.
            if (binding.clNoDevice.visibility == View.VISIBLE) {
                toastStr(
                    this, getString(
                        R.string.have_no_data
                    )
                )
                return@setOnClickListener
            }
            var popTip = TipPopup(
                this,
                getString(R.string.dialog_title),
                getString(R.string.delete_confirm) + "(" + lastDateStr + ")"
            ) {
                // Deletes every event of the device on the selected day; the result arrives
                // through deleteEventByTimeRes.
                viewModel.deleteEventByTime(device.deviceSn!!, lastDateStr)
            }
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(popTip)
                .show()
        }
        // A span count of 1 gives a single column.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 1)
        // An event whose first media item has fileState 0 only shows a tip; mediaInfo must be
        // non-empty, or index 0 throws.
        var onItemClick: (EventEntity) -> Unit = {
            if (it.mediaInfo[0].fileState == 0) {
                toastStr(this, getString(R.string.file_statue_tip))
            } else {
                //                需要跳转到详细界面，将it传过去
                val context: Context = this@CaptureActivity
                val bundle = Bundle()
                // The event is sent as JSON under "eventEntity", together with the device's
                // shareStatus, for the detail screen.
                bundle.putString("eventEntity", Gson().toJson(it))
                bundle.putInt("shareStatus", device.shareStatus)
                val intent = Intent(context, CaptureDetailActivity::class.java)
                intent.putExtras(bundle)
                if (context is Application) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }

        }

        // Collects every mediaUrl of the event, so an event with two media items gives a
        // two-element array.
        var onSave: (EventEntity) -> Unit = {
            if (it.mediaInfo[0].fileState == 0) {
                toastStr(this, getString(R.string.file_statue_tip))
            } else {
                var arr = arrayOf<String>()

                for (i in it.mediaInfo) {
                    LogHelper.e("xxx i.mediaUrl = " + i.mediaUrl)
                    arr = arr.plus(element = i.mediaUrl)
                }

                // With storage permission already granted the save starts at once; otherwise an
                // explanation popup runs first and its confirm button starts the request.
                if (XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE)) {
                    // 已经有这个权限了
                    requestCameraPermissionx(arr)


                } else {
                    var tipPop: TipPopupWithoutCancel = TipPopupWithoutCancel(
                        this@CaptureActivity,
                        this@CaptureActivity.getString(R.string.dialog_title),
                        getString(R.string.save_pic_permission_tip),
                        confirmClick = {
                            requestCameraPermissionx(arr)
                        })
                    XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(tipPop)
                        .show()
                }


            }


        }
        // Asks for confirmation first; the result comes back through deleteEventRes.
        var onDelete: (EventEntity) -> Unit = {
            if (it.mediaInfo[0].fileState == 0) {
                toastStr(this, getString(R.string.file_statue_tip))
            } else {
                var popTip = TipPopup(
                    this,
                    getString(R.string.delete_tip_title),
                    getString(R.string.delete_tip)
                ) {
                    viewModel.deleteEvent(it)
                }
                XPopup.Builder(this)
                    .asCustom(popTip)
                    .show()
            }

        }
        // The lambdas capture this activity, so the adapter's item buttons drive the handlers
        // above.
        mAdapter = CaptureAdapter(events, onItemClick, onSave, onDelete)
        binding.recyclerView.adapter = mAdapter
        //        refresh
        binding.pullRefreshLayout.setOnRefreshListener {

            // Reloads from page 1. The refresh indicator is hidden at once, not when the response
            // arrives.
            firstLoad()
            binding.pullRefreshLayout.setRefreshing(false)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // 判断是否滑动到底部
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 在这里处理滑动到底部的逻辑
                    if (pageNumber < eventRes.totalPage) {
                        // The page number is advanced before the response arrives, and
                        // getEventListRes appends every page after the first.
                        pageNumber++
                        LogHelper.e("getEventListxxx ")
                        viewModel.getEventList(device.deviceSn!!, lastDateStr, pageNumber)
                    }

                }
            }
        })
    }

    /**
     * Saves one or two images. The second URL is skipped when it is empty, and the success toast
     * is shown even if a download returned null.
     */
    fun requestCameraPermission(url: String, url2: String) {
        XXPermissions.with(this)
            // 申请单个权限
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // When not every requested permission was granted, nothing is saved and no
                    // loading popup appears.
                    if (!allGranted) {
                        return
                    }
                    showLoading()
                    // MainScope runs on the main dispatcher, so the suspending downloads resume on
                    // the UI thread.
                    MainScope().launch {
                        this@CaptureActivity.getImageBitmapByUrl(url)?.let {
                            saveImageToGallery(this@CaptureActivity, it)
                        }
                        if (url2.length != 0) {
                            this@CaptureActivity.getImageBitmapByUrl(url2)?.let {
                                saveImageToGallery(this@CaptureActivity, it)
                            }
                        }
                        toastStr(
                            this@CaptureActivity,
                            getString(R.string.save_successfully_tip)
                        )
                        loadingPopup.dismiss()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    this@CaptureActivity.permissions = permissions
                    if (doNotAskAgain) {
                        showPop()
                    }
                }
            })
    }

    /**
     * Requests storage permission, then downloads and saves each URL in order off the main thread.
     */
    fun requestCameraPermissionx(arr: Array<String>) {

        XXPermissions.with(this)
            // 申请单个权限
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        return
                    }
                    showLoading()
                    // The downloads and saves run on the Default dispatcher so the UI is not
                    // blocked.
                    lifecycleScope.launch(Dispatchers.Default) {

                        LogHelper.d("xxx saveImageToGallery *** arr.size = " + arr.size)
                        // Tracks only failed downloads; if saveImageToGallery returns a null path,
                        // the flag is not cleared.
                        var allSaved = true
                        for (url in arr) {
                            // A failed download is logged and the success toast is then withheld.
                            val bitmap = this@CaptureActivity.getImageBitmapByUrl(url)
                            if (bitmap == null) {
                                allSaved = false
                                LogHelper.e("xxx saveImageToGallery *** no bitmap for url:" + url)
                            }
                            bitmap?.let {
                                var path = saveImageToGallery(this@CaptureActivity, it)
                                if (path != null) {
                                    // Each saved file's path is broadcast so the gallery can pick
                                    // up the new image.
                                    sendBroadcastToRefresh(this@CaptureActivity, path)
                                    LogHelper.d("xxx saveImageToGallery *** sendBroadcastToRefresh path:" + path)
                                }
                            }
                        }
                        // The toast and the dismissal touch the UI, so they switch back to the
                        // main thread.
                        withContext(Dispatchers.Main) {
                            if (allSaved) {
                                toastStr(
                                    this@CaptureActivity,
                                    getString(R.string.save_successfully_tip)
                                )
                            }
                            loadingPopup.dismiss()
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // The settings popup appears only when the user chose not to be asked again; a
                    // plain denial does nothing further.
                    this@CaptureActivity.permissions = permissions
                    if (doNotAskAgain) {
                        showPop()
                    }
                }
            })
    }

    /**
     * Loads the URL with Coil's shared loader and suspends until it finishes. Any result other
     * than success gives null, and a successful drawable is cast to BitmapDrawable.
     */
    suspend fun Context.getImageBitmapByUrl(url: String): Bitmap? {

        val loader = Coil.imageLoader(this)

        val request = ImageRequest.Builder(this)
            .data(url)
            .allowHardware(false) // 必须禁用硬件位图
            .build()

        val result = loader.execute(request)

        return if (result is SuccessResult) {
            (result.drawable as BitmapDrawable).bitmap
        } else null
    }


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.calendarSpotsRes.observe(this, androidx.lifecycle.Observer {
            LogHelper.e("calendarSpotsRes = " + it)
            // Only keys whose value is true become marked days; each key is split on '-' into
            // year, month and day numbers.
            for ((key, value) in it) {
                if (value) {
                    var list = key.split("-")

                    var schemeYear = list[0].toInt()
                    var schemeMonth = list[1].toInt()
                    var schemeDay = list[2].toInt()
                    var calendar: Calendar = Calendar()
                    calendar.year = schemeYear
                    calendar.month = schemeMonth
                    calendar.day = schemeDay
                    calendarList.add(calendar)


                    // Keeps the maximum timeInMillis, so the latest marked day becomes the
                    // default. Marked days at 100 and 300 leave lastDate at 300.
                    if (lastDate == 0.toLong()) {
                        lastDate = calendar.timeInMillis
                    } else if (lastDate < calendar.timeInMillis) {
                        lastDate = calendar.timeInMillis
                    }

                }

            }
            // With no marked day at all, today is used.
            if (lastDate == 0.toLong()) {
                lastDate = System.currentTimeMillis()
            }
            LogHelper.e("lastDate = " + lastDate)
            lastDateStr = convertTimestampToDateString(lastDate)

            LogHelper.e("getEventListxxx ")
            // Uses the current pageNumber, which is 1 unless scrolling has already advanced it.
            viewModel.getEventList(device.deviceSn!!, lastDateStr, pageNumber)
        })

        viewModel.getEventListRes.observe(this, androidx.lifecycle.Observer {
            LogHelper.e("getEventListRes = " + it)
            if (it != null) {

                eventRes = it
                // An empty page switches to the empty-state view.
                if (it.pageRecords?.size == 0) {

                    binding.clNoDevice.visibility = View.VISIBLE
                    binding.llGotDevice.visibility = View.GONE
                } else {
                    binding.clNoDevice.visibility = View.GONE
                    binding.llGotDevice.visibility = View.VISIBLE
                    // The first page replaces the whole list; a later page is appended to it.
                    if (pageNumber == 1) {
                        events.clear()
                    }
                    events.addAll(it.pageRecords!!)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        })

        // Removes the returned entity from the list by equality and redraws.
        viewModel.deleteEventRes.observe(this, androidx.lifecycle.Observer {
            LogHelper.e("deleteEventRes = " + it)
            if (it != null) {
                toastStr(
                    this, getString(
                        R.string.delete_tip2
                    )
                )
                events.remove(it)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        })
        // After a delete by day the list is cleared and that day is dropped from the calendar
        // marks. The removal depends on Calendar equality with the object rebuilt from
        // lastDateStr.
        viewModel.deleteEventByTimeRes.observe(this, androidx.lifecycle.Observer {
            events.clear()

            binding.recyclerView.adapter?.notifyDataSetChanged()

            calendarList.remove(Calendar().getCalendarFromString(lastDateStr))
            binding.clNoDevice.visibility = View.VISIBLE
            binding.llGotDevice.visibility = View.GONE
        })
    }

    override fun initData() {
        super.initData()

        // A missing extra becomes the string "null".
        val json: String = intent.getStringExtra("dev_info").toString()
        LogHelper.e("devInfo = " + json)
        device = try {
            // Gson parses "null" to null, so !! throws. That exception, like any parse failure, is
            // caught and replaced by the empty entity.
            Gson().fromJson(json, DeviceListItemEntity::class.java)!!
        } catch (e: Exception) {
            getEmptyDeviceListItemEntity()
        }
        mIsOwnDev = device.shareStatus == 0
        if (mIsOwnDev) {
            // INVISIBLE hides the icon while keeping its space in the header.
            getPageHead().getRightSecIcon().visibility = View.VISIBLE
        } else {
            getPageHead().getRightSecIcon().visibility = View.INVISIBLE
        }
        mAdapter?.setShareState(device.shareStatus)
    }

    override fun onResume() {
        super.onResume()


        LogHelper.e("xx lastDateStr:" + lastDateStr)
        // The first resume fetches the ninety-day calendar, and its observer then loads the list.
        // Later resumes, such as returning from the detail screen, reload page 1 of the chosen
        // day.
        if (lastDateStr.length == 0) {
            events.clear()
            binding.recyclerView.adapter?.notifyDataSetChanged()
            viewModel.getEventCalendar(device.deviceSn!!, getNinetyDaysAgoDate(), getTodayDate())

        } else {
            firstLoad()
        }
    }

    override fun isShowTitleBar(): Boolean = true

    override fun getValue(calendar: Calendar?) {
        LogHelper.e("calendar = " + calendar)
        // The picked day becomes the query day, and the list reloads from page 1; a null calendar
        // throws on !!.
        lastDateStr = convertTimestampToDateString(calendar?.timeInMillis!!)
        firstLoad()
    }

    /**
     * Resets paging so that getEventListRes replaces the list rather than appending to it.
     */
    fun firstLoad() {
        pageNumber = 1
        LogHelper.e("getEventListxxx ")
        viewModel.getEventList(device.deviceSn!!, lastDateStr, pageNumber)
    }

    /**
     * Explains why storage access is needed; confirming opens the permission settings page for the
     * stored denied permissions.
     */
    fun showPop() {
        var tipPop: TipPopupWithoutCancel = TipPopupWithoutCancel(
            this@CaptureActivity,
            this@CaptureActivity.getString(R.string.dialog_title),
            getString(R.string.storage_permission_tip),
            confirmClick = {
                XXPermissions.startPermissionActivity(this@CaptureActivity, permissions)
            })
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                tipPop
            )
            .show()

    }

    /**
     * Builds a new popup on each call and replaces the reference, so a dismiss acts only on the
     * latest one.
     */
    fun showLoading() {
        loadingPopup = LoadingPopup(
            this@CaptureActivity, getString(R.string.pic_saving)
        )
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                loadingPopup
            )
            .show()
    }

}
