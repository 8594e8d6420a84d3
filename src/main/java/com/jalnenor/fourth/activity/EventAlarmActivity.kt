/*
 * Shows one device's event alarms for a single day, loaded page by page through the view model,
 * and lets the user pick a day from a calendar that marks days with events, delete one event or a
 * whole day, open an event's detail, or save its media to the gallery. initData reads the device
 * from the intent, then onResume asks for the last ninety days of calendar marks while no day is
 * chosen. The calendar observer picks the latest marked day, or today, and requests page one; the
 * list observer appends each page to the shared events list that the adapter draws. Scrolling to
 * the end requests further pages up to totalPage, while the calendar dialog, pull-to-refresh and
 * deletes clear or trim that list. Saving needs the write storage permission: jpg URLs are fetched
 * with Coil and stored one by one, and other URLs are handed to a download dialog.
 */
package com.jalnenor.fourth.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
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
import com.jalnenor.common_download.downdialog.DataFile
import com.jalnenor.common_download.downdialog.Fragmentdialog_Downloading
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.LoadingPopup
import com.jalnenor.fourth.R
import com.jalnenor.fourth.adapter.AlarmAdapter
import com.jalnenor.fourth.convertTimestampToDateString
import com.jalnenor.fourth.databinding.ActivityEventAlarmBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.entity.EventResponseEntity
import com.jalnenor.fourth.entity.getEmptyDeviceListItemEntity
import com.jalnenor.fourth.getNinetyDaysAgoDate
import com.jalnenor.fourth.getTodayDate
import com.jalnenor.fourth.model.EventAlarmModel
import com.jalnenor.fourth.saveImageToGallery
import com.jalnenor.fourth.sendBroadcastToRefresh
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventAlarmActivity :
    BaseMVActivity<ActivityEventAlarmBinding, EventAlarmModel>(),
    CalendarListener {
    /**
     * Created only in showLoading and dismissed when the save coroutine ends, so showLoading has
     * to run before that coroutine starts, as it does in onGranted.
     */
    lateinit var loadingPopup: LoadingPopup
    /**
     * Set in initData, with an empty entity as the fallback when the intent JSON can't be parsed;
     * every request reads deviceSn with !!, so it must be set before onResume.
     */
    lateinit var mDeviceInfo: DeviceListItemEntity
    /**
     * Filled by onDenied with the denied permissions, and read by showPop to open the system
     * settings page, so showPop is only called after onDenied.
     */
    lateinit var permissions:List<String>
    /**
     * Last page response received. The scroll listener checks isInitialized before it reads
     * totalPage.
     */
    lateinit var eventRes: EventResponseEntity
    private var mAdapter: AlarmAdapter? = null
    /**
     * The same list instance is given to AlarmAdapter, so the code changes it in place and
     * notifies the adapter instead of assigning a new list.
     */
    var events :MutableList<EventEntity> = mutableListOf()
    /**
     * Millis of the latest marked day found so far; 0 means none has been found yet.
     */
    var lastDate = 0L
    /**
     * Days that have events, passed to the calendar dialog for marking. It grows in the calendar
     * observer and loses the current day after a delete by time.
     */
    val calendarList = ArrayList<Calendar>()
    val dateFormat = "yyyy-MM-dd"
    /**
     * Day used for list requests and for deleting by time. It stays empty until the first calendar
     * response, and onResume uses that emptiness to decide whether to load.
     */
    var lastDateStr = ""
    var dataList:MutableList<DeviceListItemEntity> = mutableListOf()
    /**
     * Page of the current day, starting at 1; firstLoad resets it.
     */
    var pageNumber = 1
    val TAG = "EventAlarmActivity"
    private val mModelList = arrayOf("S17","s17")
    /**
     * True when shareStatus is 0, and then the delete-all icon is shown.
     */
    private var mIsOwnDev:Boolean = true

    override fun initView() {
        super.initView()
        getPageHead().setTitleText(R.string.event_alarm)
        // The calendar opens on the current day with the marked days; the chosen day comes back
        // through getValue.
        getPageHead().setRightIconResource(R.mipmap.filter_icon).setOnClickListener {
            LogHelper.e("onRightIconClick")
            CalendarDialogUtil.showCalendar(this, lastDateStr,this, calendarList)
        }
        getPageHead().setRightSecIconResource(R.mipmap.delete_plus).setOnClickListener {
            // A visible empty state means there is nothing to delete for this day.
            if (binding.clNoDevice.visibility == View.VISIBLE){
                toastStr(
                    this,
                    getString(R.string.have_no_data)
                )
                return@setOnClickListener
            }
            val dialog = TipPopup(
                this,
                getString(R.string.dialog_title),
                getString(R.string.delete_confirm)+"("+ lastDateStr+")"
            ) {
                // Removes every event of the selected day for this device; the
                // deleteEventByTimeRes observer then updates the screen.
                viewModel.deleteEventByTime(mDeviceInfo.deviceSn!!,lastDateStr)
            }
            XPopup.Builder(this).dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(dialog).show()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 1)
        // The adapter takes three callbacks: open detail, save media, delete. Each one first
        // checks fileState of the first media entry and only shows a toast when it is 0.
        mAdapter = AlarmAdapter(events,{
            if (it.mediaInfo[0].fileState==0){
                toastStr(this,getString(R.string.file_statue_tip))
            }else {
                // The read flag is set locally, and the event is then serialized to JSON under
                // "eventEntity" for the detail screen, so the flag travels with it.
                it.readState = 1
                Intent(this, AlarmDetailActivity::class.java).run {
                    this.putExtras(Bundle().apply {
                        this.putString("eventEntity",Gson().toJson(it))
                    })
                    startActivity(this@run)
                }
            }
        },{
            if (it.mediaInfo[0].fileState==0){
                toastStr(this,getString(R.string.file_statue_tip))
            }else{
                // Marks the event read on the server; the readRes observer then flags the local
                // copy.
                viewModel.readEvent(it.deviceSn,it.id)
                val mediaUrls = it.mediaInfo
                // Collects every media URL of the event, in order, for the save loop.
                var arr = arrayOf<String>()
                mediaUrls.forEach { info->
                    LogHelper.e("xxx i.mediaUrl = " + info.mediaUrl)
                    arr += info.mediaUrl
                }
                val permisionArrs = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val message =getString(R.string.save_video_permission_tip)
                // If the permission is already granted, the request goes straight on. Otherwise a
                // dialog without a cancel button explains it first, and confirming leads to the
                // same request.
                if (XXPermissions.isGranted(this@EventAlarmActivity,permisionArrs)){
                    requestCameraPermissionx(arr,permisionArrs)
                }else{
                    val dialog = TipPopupWithoutCancel(
                        this@EventAlarmActivity,
                        getString(R.string.dialog_title),
                        message
                    ) {
                        requestCameraPermissionx(arr,permisionArrs)
                    }
                    XPopup.Builder(this@EventAlarmActivity).dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(dialog).show()
                }

            }
        },{
            if (it.mediaInfo[0].fileState==0){
                toastStr(this,getString(R.string.file_statue_tip))
            }else{
                // The read call runs before the confirm dialog, so the event is marked read even
                // when the user backs out of deleting.
                viewModel.readEvent(it.deviceSn,it.id)
                TipPopup(
                    this,
                    getString(R.string.delete_tip_title),
                    getString(R.string.delete_tip)
                ) {
                    // The deleteEventRes observer removes the returned entity from events by
                    // equality.
                    viewModel.deleteEvent(it)
                }.let {
                    XPopup.Builder(this).asCustom(it).show()
                }
            }
        })

        binding.recyclerView.adapter = mAdapter

        // Reloads page 1 of the current day. The spinner is hidden at once, not when data arrives.
        binding.pullRefreshLayout.setOnRefreshListener {
            firstLoad()
            binding.pullRefreshLayout.isRefreshing = false
        }
        // Add an OnScrollListener to the RecyclerView
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false at the bottom, so this fires when scrolling
                // stops at the end. With totalPage 3 and pageNumber 1, it requests page 2, then
                // page 3, and then stops.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (::eventRes.isInitialized && pageNumber < eventRes.totalPage) {
                        pageNumber++
                        LogHelper.e("getEventListxxx ")
                        viewModel.getEventList(
                            mDeviceInfo.deviceSn!!,lastDateStr,pageNumber
                        )

                    }
                }
            }
        })
    }


    /**
     * Only shown after a permanent denial; confirming opens the system permission page for the
     * stored denied permissions.
     */
    fun showPop() {
        val permissionTip = TipPopupWithoutCancel(
            this,
            getString(R.string.dialog_title),
            getString(R.string.storage_permission_tip)
        ) {
            XXPermissions.startPermissionActivity(this@EventAlarmActivity,permissions)
        }
        XPopup.Builder(this).dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                permissionTip
            ).show()
    }
    /**
     * Hardware bitmaps are turned off so the result is a software bitmap that can be written to
     * the gallery. The drawable is cast to BitmapDrawable, and any result that isn't a success
     * returns null.
     */
    suspend fun getImageBitmapByUrl(context: Context, url: String): Bitmap? {


        // 执行请求并获取结果
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()
        val imageLoader = Coil.imageLoader(context)
        val result = imageLoader.execute(request)

        if (result is SuccessResult) {
            // 转换为 Bitmap 对象并返回
            return (result.drawable as BitmapDrawable).bitmap
        }

        return null
    }
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.calendarSpotsRes.observe(this) {
            LogHelper.e("calendarSpotsRes = $it")
            // Keys are split at '-' into year, month and day. Only entries whose value is true
            // become marked days.
            for ((key, value) in it!!) {
                if (value) {
                    val calendar = key.split("-")
                    val getCalendar = Calendar()
                    getCalendar.year = calendar[0].toInt()
                    getCalendar.month = calendar[1].toInt()
                    getCalendar.day = calendar[2].toInt()
                    calendarList.add(getCalendar)

                    // Keeps the largest timeInMillis, so the screen opens on the latest day that
                    // has events.
                    if (lastDate == 0L) {
                        lastDate = getCalendar.timeInMillis
                    } else {
                        if (lastDate < getCalendar.timeInMillis) {
                            lastDate = getCalendar.timeInMillis
                        }
                    }
                }
            }
            // With no marked day, today is used.
            if (lastDate == 0L){
                lastDate = System.currentTimeMillis()
            }
            LogHelper.e("lastDate = $lastDate")
            lastDateStr = convertTimestampToDateString(lastDate)
            LogHelper.e("getEventListxxx ")
            // pageNumber is 1 here on the first load.
            viewModel.getEventList( mDeviceInfo.deviceSn!!,lastDateStr,pageNumber)
        }
        viewModel.getEventListRes.observe(this) {
            Log.i("bieji","文件列表:"+it.toString())
            LogHelper.e("getEventListRes = $it")
            if (it != null) {
                eventRes = it
                // An empty page shows the empty state. A non-empty page is appended, not replaced,
                // so firstLoad and onResume clear events before starting over.
                if (it.pageRecords?.size == 0) {
                    binding.clNoDevice.visibility = View.VISIBLE
                    binding.llGotDevice.visibility = View.GONE
                } else {
                    binding.clNoDevice.visibility = View.GONE
                    binding.llGotDevice.visibility = View.VISIBLE
                    events.addAll(it.pageRecords!!)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
        viewModel.deleteEventRes.observe(this){
            LogHelper.e("deleteEventRes = $it")
            if (it != null){
                toastStr(
                    this,
                    getString(R.string.delete_tip2)
                )
                // remove matches by EventEntity equality with the returned object.
                events.remove(it)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.readRes.observe(this) {
            // Finds the first event whose id matches, flags it read, redraws and stops.
            for (data in events) {
                if (it != null){
                    if (data.id == it.id) {
                        data.readState = 1
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                        return@observe
                    }
                }
            }
        }
        viewModel.deleteEventByTimeRes.observe(this){
            // Clears the list and takes the day's mark out of calendarList, so the calendar no
            // longer shows it. The removal depends on Calendar equality with an object built from
            // lastDateStr.
            events.clear()
            binding.recyclerView.adapter?.notifyDataSetChanged()
            calendarList.remove(Calendar().getCalendarFromString(lastDateStr))
            binding.clNoDevice.visibility = View.VISIBLE
            binding.llGotDevice.visibility = View.GONE
        }
    }

    override fun isShowTitleBar() = true
    override fun initData() {
        super.initData()
        val devInfoStr = intent.getStringExtra("dev_info")
        LogHelper.e("devInfo = $devInfoStr")
        try {
            // A parse failure, or a null result turned into an exception by !!, falls back to the
            // empty entity.
            mDeviceInfo = Gson().fromJson(devInfoStr, DeviceListItemEntity::class.java)!!
        } catch (e: java.lang.Exception) {
            mDeviceInfo = getEmptyDeviceListItemEntity()
        }
        mIsOwnDev = (mDeviceInfo.shareStatus == 0)
        if (mIsOwnDev){
            getPageHead().getRightSecIcon().visibility = View.VISIBLE
        }else{
            getPageHead().getRightSecIcon().visibility = View.INVISIBLE
        }
        // Lets the adapter change its items for shared devices.
        mAdapter?.setShareState(mDeviceInfo.shareStatus)
    }

    override fun onResume() {
        super.onResume()

        LogHelper.e("xx lastDateStr:"+lastDateStr)
        // An empty day string means no day has been chosen yet, so the list is cleared and the
        // ninety-day calendar is requested. Otherwise the list is only redrawn, so read flags set
        // before opening the detail screen show on return.
        if (lastDateStr.isEmpty()) {
            events.clear()
            binding.recyclerView.adapter?.notifyDataSetChanged()
            viewModel.getEventCalendar( mDeviceInfo.deviceSn!!,getNinetyDaysAgoDate(),getTodayDate())

        }else{
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun getValue(calendar: Calendar?) {
        LogHelper.e("calendar = $calendar")
        // The chosen day's millis are formatted to the day string, and the list then reloads from
        // page 1.
        lastDateStr = convertTimestampToDateString(calendar?.timeInMillis!!)
        firstLoad()
    }

    //重新加载数据
    fun firstLoad(){
        // The list is cleared before the request so that pages from two days don't mix, since the
        // list observer appends.
        events.clear()

        binding.recyclerView.adapter?.notifyDataSetChanged()
        pageNumber = 1
        LogHelper.e("getEventListxxx ")
        viewModel.getEventList( mDeviceInfo.deviceSn!!,  lastDateStr,pageNumber)
    }
    fun showLoading(){
        loadingPopup = LoadingPopup(this, getString(R.string.video_saving))
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(loadingPopup).show()
    }
    /**
     * arr holds the event's media URLs, and permission holds the permissions to request before
     * saving them.
     */
    fun requestCameraPermissionx(arr: Array<String>, permission:Array<String>) {
        XXPermissions.with(this@EventAlarmActivity)
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant saves nothing.
                    if (!allGranted) {
                        return
                    }
                    showLoading()
                    // 创建协程
                    lifecycleScope.launch(Dispatchers.Default) {
                        LogHelper.d("xxx saveImageToGallery *** arr.size = " + arr.size)
                        // Runs on Dispatchers.Default and handles the URLs in their original
                        // order.
                        for ((index, i) in arr.withIndex()){
                            // Each jpg URL is downloaded and saved on its own. Any other URL does
                            // nothing here unless it is the last non-jpg entry, and then all
                            // non-jpg URLs go to the video downloader.
                            if (i.endsWith("jpg")) {
                                val bitmap = getImageBitmapByUrl(
                                    this@EventAlarmActivity, i
                                )
                                bitmap?.let {
                                    val path = saveImageToGallery(this@EventAlarmActivity, it)
                                    if (path != null) {
                                        sendBroadcastToRefresh(this@EventAlarmActivity, path)
                                        LogHelper.d("xxx saveImageToGallery *** sendBroadcastToRefresh path:" + path)
                                    }
                                }
                            }else{
                                Log.i(TAG,"index:"+index)
                                Log.i(TAG,"arr.size:"+(arr.size - 1))
                                // Worked case: with [a.jpg, b.mp4, c.jpg, d.mp4], the last non-jpg
                                // index is 3, so at index 3 the downloader receives [b.mp4,
                                // d.mp4].
                                if (index == arr.indexOfLast { !it.endsWith("jpg") }){
                                    saveNetworkVideo(arr.filterNot { it.endsWith("jpg") }.toTypedArray())
                                }
                            }

                        }
                        // Dismisses the loading popup on the main thread once every URL has been
                        // handled. The video download dialog goes on by itself.
                        withContext(Dispatchers.Main) {
                            loadingPopup.dismiss()
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // Stored for showPop, which only runs when the user chose not to be asked
                    // again.
                    this@EventAlarmActivity.permissions = permissions
                    if (doNotAskAgain) {
                        showPop()
                    }
                }
            })
    }
    fun saveNetworkVideo(videoUrls:Array<String>?){
        Log.i(TAG,"saveNetworkVideo:")
        // Null or empty input shows no dialog.
        if (videoUrls == null||videoUrls.isEmpty())return
        val dataFilelist = mutableListOf<DataFile>()
        for(url in videoUrls){
            // The file name is the text after the last '/', so ".../clip/a.mp4" gives "a.mp4". A
            // URL without '/' keeps the whole string, since -1 + 1 is 0.
            val fileName= url.substring(url.lastIndexOf('/') + 1)
            dataFilelist.add(DataFile(fileName,url)
            )
        }

        val dialog = Fragmentdialog_Downloading()
        Log.i(TAG,"是否是S17:"+isNeedTranscode())
        Log.i(TAG,"设备型号:"+mDeviceInfo.deviceModel)
        dialog.setDeviceType(isNeedTranscode())
        // Passes the files, the fixed "RO" value, and the model or an empty string.
        dialog.setVideoList(dataFilelist,"RO",mDeviceInfo.deviceModel?:"")
        dialog.setFragmentCallback(object: Fragmentdialog_Downloading.FragmentCallback{
            // A success only shows a toast; dismissing does nothing.
            override fun OnDownLoadSuccess() {
                toastStr(this@EventAlarmActivity,getString(R.string.save_successfully_tip))
            }
            override fun OnDismiss() {

            }
        })
        dialog.show(supportFragmentManager,"dialog")
    }
    private fun isNeedTranscode(): Boolean {
        Log.i(TAG, "__" + (mDeviceInfo == null))
        Log.i(TAG, "__" + mDeviceInfo.deviceModel)
        if (mDeviceInfo != null && mDeviceInfo.deviceModel != null) {
            // True for a model exactly "S17" or "S18", or one containing "X4G" or "DAI170C". The
            // matching is case-sensitive.
            return mDeviceInfo.deviceModel.equals("S17")
                    || mDeviceInfo.deviceModel.equals("S18")
                    || mDeviceInfo.deviceModel.toString().contains("X4G")
                    || mDeviceInfo.deviceModel.toString().contains("DAI170C")
        }
        // A null model gives false.
        return false
    }
}
