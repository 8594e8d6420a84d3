/*
 * Plays back one device's recorded GPS track on a Google map, with a seek bar, speed, time and
 * address labels. When the map is ready, onMapReady asks the view model for the days with tracks
 * in the last ninety days. The calendarSpotsRes observer marks those days and requests the newest
 * one, and the trackData observer filters and thins the points into mgpsentitys, fills the labels
 * and draws the route through drwgps. The play button passes mgpsentitys, mMoveMarker and aMap to
 * GpsMoveInstence, which reports progress back through SeekBarLensler. The flags isPlaying,
 * isReplay and ispus decide whether a press starts, pauses or redraws and restarts playback.
 */
package com.jalnenor.fourth.activity

import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import com.jalnenor.calendar.CalendarDialogUtil
import com.jalnenor.calendar.CalendarListener
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.fourth.Bitmaputls
import com.jalnenor.fourth.DataUtil
import com.jalnenor.fourth.GpsEntity
import com.jalnenor.fourth.GpsMoveInstence
import com.jalnenor.fourth.R
import com.jalnenor.fourth.SeekBarLensler
import com.jalnenor.fourth.convertTimestampToDateString
import com.jalnenor.fourth.databinding.ActivityTrackBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.TrackEntity
import com.jalnenor.fourth.formatTimestampWith
import com.jalnenor.fourth.getNinetyDaysAgoDate
import com.jalnenor.fourth.getTodayDate
import com.jalnenor.fourth.model.TrackModel
import com.jalnenor.fourth.reverseGeocode
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import java.io.IOException

class TrackActivity : BaseMVActivity<ActivityTrackBinding, TrackModel>(), CalendarListener,OnMapReadyCallback {
    /**
     * Points kept from the latest day response after filtering; the start and end labels are read
     * from this list, while playback uses the thinned mgpsentitys.
     */
    private var trackEntitys = mutableListOf<TrackEntity>()
    /**
     * Reassigned for each marker that setMapOption adds, so it ends up holding the last one, the
     * car icon, which playGps hands to runplay.
     */
    private var mMoveMarker: Marker? = null
    //播放状态
    private var isPlaying = false
    //播放完成是否重播
    private var isReplay = false
    //停顿状态是否播放
    private var ispus = false
    private var mgpsInstence: GpsMoveInstence? = null
    private var miccid:String? = null
    private var token:String? = null
    private var mdefutdata:String?=null

    /**
     * Parsed from the "dev_info" extra in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: DeviceListItemEntity
    private var mgpsentitys =  mutableListOf<GpsEntity>()
    private val ICCID_KEY = "iccid"
    /**
     * Assigned only in onMapReady; code that may run earlier checks isMapOk first.
     */
    lateinit var aMap: GoogleMap
    private lateinit var mPolyline: Polyline

    var addr: String? = ""
    /**
     * Days that have track data, shown as marks by the calendar dialog.
     */
    val calendarList = ArrayList<Calendar>()
    val dateFormat = "yyyy-MM-dd";
    /**
     * 0 means no day found yet; otherwise it holds the largest timeInMillis among the days with
     * data.
     */
    var lastDate = 0L
    private var dialog: Dialog? = null
    private var selectDate: String? = null
    var lastDateStr = ""

    private var mtarget: LatLng? =null
    /**
     * Last zoom seen by the camera idle listener; it starts at 13 to match the zoom drwgps uses on
     * first draw.
     */
    private var mPreviousZoomLevel = 13.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady runs later, and that call starts the whole data load.
        mapFragment.getMapAsync(this)

        val instance = GpsMoveInstence.getInstance()
        mgpsInstence = instance
        instance?.init(this)
        // GpsMoveInstence calls onSeek with the seek bar progress and an index into mgpsentitys,
        // and calls onEnd when playback finishes.
        instance?.setBarLensler(object : SeekBarLensler {
            override fun onSeek(number: Int, gpsIndex: Int) {
                // Skips indexes past the end, for example index 500 when only 500 points (0..499)
                // are loaded.
                if (gpsIndex <= mgpsentitys.size - 1) {
                    Log.i("bieji", "number:$number")
                    getBinding().seekBar.progress = number
                    val entity = mgpsentitys[gpsIndex]
                    val speed = entity.getSpeed()
                    val time = entity.getTime()
                    LogHelper.e("onSeek number = $number")
                    // 每 10 步刷新一次速度、时间和当前地址
                    if (number % 10 == 0) {
                        binding.tvSpeed.text = DataUtil.fomant(speed.toDouble()) + "km/h"
                        // Times are formatted in the server time zone stored in preferences, with
                        // Asia/Shanghai as the default.
                        getBinding().tvTime.text = formatTimestampWith(time, IndexSpUtil.decodeStringWithDefault("serverTimeZone", "Asia/Shanghai")!!)
                        getBinding().tvCurrentAddr.text = reverseGeocode(applicationContext, entity.getLatitude(), entity.getLongitude())
                    }
                }
            }

            override fun onEnd() {
                // The last point's address is shown as current, because the every-10-steps refresh
                // may have skipped the final points.
                getBinding().tvCurrentAddr.text = getBinding().tvAddrEnd.text
                toastStr(this@TrackActivity, getString(R.string.play_complete))
                end()
            }
        })

        // Each key is split on "-" into year, month and day; only keys with a true value count,
        // and a key without three numeric parts throws.
        viewModel.calendarSpotsRes.observe(this) { map ->
            LogHelper.e("calendarSpotsRes = $map")
            for ((key, value) in map!!) {
                if (value) {
                    val dateParts = key.split("-")
                    val calendar = Calendar()
                    calendar.year = dateParts[0].toInt()
                    calendar.month = dateParts[1].toInt()
                    calendar.day = dateParts[2].toInt()
                    calendarList.add(calendar)
                    // 记录有轨迹的最新日期
                    if (lastDate == 0L) {
                        lastDate = calendar.timeInMillis
                    } else if (lastDate < calendar.timeInMillis) {
                        lastDate = calendar.timeInMillis
                    }
                }
            }
            LogHelper.e("lastDate = $lastDate")
            // If no key was true, lastDate stays 0 and the request is made for the date string of
            // timestamp 0.
            lastDateStr = convertTimestampToDateString(lastDate)
            LogHelper.e("getEventListxxx ")
            // The response arrives through the trackData observer in initView.
            viewModel.getDayTrack(device.deviceSn!!, lastDateStr)
        }
    }

    /**
     * Shows the device detail popup through XPopup.
     */
    fun showPop() {
        XPopup.Builder(this).asCustom(DevDetailPopup(this)).show()
    }

    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    override fun initView() {
        super.initView()
        getPageHead().setTitleText(getString(R.string.dev_track))

         val devInfo = intent.getStringExtra("dev_info")
        LogHelper.e("devInfo = $devInfo")
        device = Gson().fromJson(devInfo, DeviceListItemEntity::class.java)

        viewModel.trackData.observe(this, Observer<List<TrackEntity>> {

            // An empty response only shows a toast; the labels and map from the previous load are
            // left as they were.
            if (it.size == 0) {
                toastStr(this@TrackActivity, resources.getString(R.string.have_no_data))
                return@Observer
            }

            LogHelper.e("trackData = $it")

            // Keeps only points with positioningState 1, then drops 0,0 coordinates.
            trackEntitys = it?.filter { it.positioningState == 1 }?.toMutableList()!!
            trackEntitys.removeIf { entity -> entity.longitude == 0.0 && entity.latitude == 0.0 }

            // Thinning step, taken from the raw response size rather than the filtered one: 4000
            // raw points give 4000 / 1500 = 2, so every second kept point is used; 1500 or fewer
            // give 1, so all are used.
            val dividend =if(it.size > 1500) it.size / 1500 else 1
            LogHelper.e("dividend = $dividend")

            // Appends without clearing; getValue calls dataClear before loading a new day, so
            // points from different days do not mix.
            trackEntitys.forEachIndexed { index, element ->
               if(index % dividend == 0) {
                   val entity = GpsEntity()
                   entity.setLatitude(element.latitude)
                   entity.setLongitude(element.longitude)
                   entity.setSpeed(element.speed)
                   entity.setBearing(element.direction)
                   entity.setLat(LatLng(element.latitude!!, element.longitude!!))
                   entity.setTime(element.time)
                   mgpsentitys.add(entity)
               }
            }

            // One seek bar step per playback point.
            getBinding().seekBar.max = mgpsentitys.size

            LogHelper.e("trackData = ${it.size}")

            // Filtering can leave nothing even when the response had points; the seek bar max has
            // already been set to 0 by then.
            if (trackEntitys.size == 0) {
                toastStr(this@TrackActivity, resources.getString(R.string.have_no_data))
                return@Observer
            }

            binding.tvStartTime.text =  formatTimestampWith(trackEntitys[0]!!.time,IndexSpUtil.decodeStringWithDefault("serverTimeZone", "Asia/Shanghai")!!)
            binding.tvEndTime.text =  formatTimestampWith(trackEntitys[trackEntitys.size - 1]!!.time, IndexSpUtil.decodeStringWithDefault("serverTimeZone", "Asia/Shanghai")!!)
            binding.tvSpeed.text = DataUtil.fomant(trackEntitys[0]!!.speed.toDouble()) + "km/h"
            binding.tvTime.text = formatTimestampWith(trackEntitys[0]!!.time, IndexSpUtil.decodeStringWithDefault("serverTimeZone", "Asia/Shanghai")!!)
            binding.tvAddrStart.text = reverseGeocode(applicationContext,trackEntitys[0].latitude!!,trackEntitys[0].longitude!!)
            binding.tvAddrEnd.text = reverseGeocode(applicationContext,trackEntitys[trackEntitys.size - 1].latitude!!,trackEntitys[trackEntitys.size - 1].longitude!!)
            binding.tvCurrentAddr.text = reverseGeocode(applicationContext,trackEntitys[0].latitude!!,trackEntitys[0].longitude!!)

            // A fresh load starts playback from the beginning, not through the replay branch in
            // playingManage.
            isReplay = false

            drwgps(13f)
        })

    }

    override fun initData() {
        super.initData()
    }

    /**
     * Callback from the calendar dialog: it clears the current track and requests the chosen day;
     * a null calendar throws.
     */
    override fun getValue(calendar: Calendar?) {
        LogHelper.e("calendar = $calendar")
        lastDateStr = convertTimestampToDateString(calendar?.timeInMillis!!);
        dataClear()
        viewModel.getDayTrack(device.deviceSn!!, lastDateStr)
    }

    override fun setListener() {
        super.setListener()
        getBinding().trackCalendar.setOnClickListener {
            // calendarList supplies the day marks shown in the dialog.
            CalendarDialogUtil.showCalendar(this, "", this, calendarList)
        }
        getBinding().trackPlayer.setOnClickListener {
            playingManage()

        }
    }

    /**
     * Redraws the route: it clears the map, draws a red polyline of width 8 through every playback
     * point, centers the camera on one point, and then adds the markers.
     */
    private fun drwgps(zoom: Float) {
        if (mgpsentitys.size== 0) {
            val addr: String = getString(R.string.do_not_have_track_data)
            toastStr(this, addr)
            return
        }

        // Clearing first keeps repeated draws, for example on replay, from stacking polylines and
        // markers.
        aMap.clear()
        // Centers on the point a quarter of the way along: 100 points give index 100 / 2 / 2 = 25.
        val index = mgpsentitys.size / 2/ 2
        val mLatitude: Double = mgpsentitys[index].getLatitude()
        val mLongitude: Double = mgpsentitys[index].getLongitude()
        mtarget = LatLng(mLatitude, mLongitude)
        LogHelper.e("mtarget = $mtarget")
        val points = mutableListOf<LatLng>()
        mgpsentitys.forEach {
            points.add(LatLng(it.getLatitude(), it.getLongitude()))
        }

        LogHelper.e("gps amount = ${points.size}")
        aMap.addPolyline(PolylineOptions().addAll(points).width(8f).color(Color.RED))
        // 创建包含纬度、经度和缩放级别的 CameraPosition 对象
        val cameraPosition = CameraPosition.Builder()
            .zoom(zoom) // 设置缩放级别
            .target(mtarget!!) // 设置中心位置
            .build()
// 创建 CameraUpdate 对象
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
// 移动地图
        aMap.moveCamera(cameraUpdate)

        setMapOption()
    }

    /**
     * Adds the green start, red end and car markers, but only when there are more than three
     * points; with three or fewer, mMoveMarker keeps its earlier value.
     */
    private fun setMapOption() {
        if (!mgpsentitys.isEmpty() && mgpsentitys.size > 3) {
            var drawable: BitmapDescriptor? = null

                drawable = BitmapDescriptorFactory.fromResource(R.mipmap.marker_gree)

            val startLatlng: LatLng =
                LatLng(mgpsentitys[0].getLatitude(), mgpsentitys[0].getLongitude())
            // The later position call wins, so this marker sits at the first point, not at
            // mtarget.
            val markerOpt: MarkerOptions =MarkerOptions()
                .position(mtarget!!)
                .flat(true)
                .anchor(0.5f, 0.5f)
                .icon(drawable!!)
                .position(startLatlng)
            mMoveMarker = aMap.addMarker(markerOpt)!!

            val endPos: Int = mgpsentitys.size - 1

            // The end marker uses the last point, at index size - 1.
            drawable = BitmapDescriptorFactory.fromResource(R.mipmap.marker_red)
            val startLatlng1: LatLng =
                LatLng(mgpsentitys[endPos].getLatitude(), mgpsentitys[endPos].getLongitude())

            val markerOpt1: MarkerOptions =MarkerOptions()
                .position(mtarget!!)
                .anchor(0.5f, 0.5f)
                .icon(drawable!!)
                .position(startLatlng1)
            mMoveMarker = aMap.addMarker(markerOpt1)!!

            var moitor: Bitmap? = null

           // The car icon is built from the bitmap returned by Bitmaputls.zoomImg called with 80,
           // 80.
           moitor = Bitmaputls.zoomImg(
                BitmapFactory.decodeResource(resources, R.mipmap.ic_car_index),
               80, 80
           )

            drawable = BitmapDescriptorFactory.fromBitmap(moitor)


            if (mgpsentitys.size >= 2) {
                val startLatlng1: LatLng =
                    LatLng(mgpsentitys[1].getLatitude(), mgpsentitys[1].getLongitude())

                val markerOpt1: MarkerOptions =MarkerOptions()
                    .position(mtarget!!)
                    .anchor(0.5f, 0.5f)
                    .icon(drawable!!)
                    .position(startLatlng1)
                // The car marker starts at the second point and is the marker moved during
                // playback.
                mMoveMarker = aMap.addMarker(markerOpt1)!!
            }

        }
    }

    /**
     * Runs when playback finishes: it sets isReplay so the next press redraws from the start,
     * stops playback and moves the camera back to mtarget at zoom 14; mtarget must already be set
     * by drwgps.
     */
    private fun end() {
        isReplay = true
        mgpsInstence?.pause()
        stopStatus()
        ispus = false

        getBinding().seekBar.progress = 0
        // 创建包含纬度、经度和缩放级别的 CameraPosition 对象
        val cameraPosition = CameraPosition.Builder()
            .zoom(14f) // 设置缩放级别
            .target(mtarget!!) // 设置中心位置
            .build()
// 创建 CameraUpdate 对象
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
// 移动地图
        aMap.moveCamera(cameraUpdate)
    }

    /**
     * Marks playback as stopped and shows the play icon again.
     */
    private fun stopStatus() {
            isPlaying = false
            getBinding().trackPlayer.setImageResource(R.mipmap.track_play_icon)
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen clears the paused flag, so a press after a finished run goes
        // through the replay branch.
        ispus = false
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses playback and sets ispus.
        pause()
    }

    private fun pause() {
        mgpsInstence?.pause()
        stopStatus()
        ispus = true
    }

    /**
     * 播放 暂停 管理
     */
    private fun playingManage() {
        if (mgpsentitys.size <= 0 ){
            noDataToast()
            return
        }
//播放到最后点击重新播放判断播放状态，将seekbar和进度信息重置
        if (isReplay && !isPlaying && !ispus) {
            getBinding().seekBar.progress = (0)
            drwgps(13f)
            isReplay = false
            Log.i("bieji", "437")
        }
        //开始播放
        if (!isPlaying) {
            Log.i("bieji", "442:${ getBinding().seekBar.progress}")
            playGps()
        } else {
            Log.i("bieji", "446:${ getBinding().seekBar.progress}")
            pause()

        }
    }

    private fun noDataToast() {
            // Clearing an already empty list is harmless; only the toast is visible.
            mgpsentitys.clear()
            val addr: String = getString(R.string.do_not_have_track_data)
            toastStr(this, addr)

    }

    private fun playGps() {
            getBinding().trackPlayer.setImageResource(R.mipmap.pause_icon)

           // GpsMoveInstence moves mMoveMarker along mgpsentitys on aMap and reports back through
           // onSeek and onEnd.
           mgpsInstence?.runplay(mgpsentitys, mMoveMarker, aMap)
            isPlaying = true
            ispus = false
    }

    /**
     * Resets the labels to "--", stops playback, clears the map, both point lists and the
     * GpsMoveInstence state; it runs before loading a new day and in onDestroy.
     */
    private fun dataClear()  {
            getBinding().tvSpeed.text = "--"
            getBinding().tvStartTime.text = "--"
            getBinding().tvEndTime.text = "--"
            getBinding().tvAddrStart.text = "--"
            getBinding().tvAddrEnd.text = "--"
            getBinding().tvCurrentAddr.text = "--"
            getBinding().tvTime.text = "--"
            mgpsInstence?.pause()
            stopStatus()
            getBinding().seekBar.progress = (0)
            // aMap is lateinit, so it is cleared only after onMapReady has set it.
            if (isMapOk)
            aMap.clear()
            mgpsentitys.clear()
            trackEntitys.clear()

            mgpsInstence?.clear()

    }

    override fun onDestroy() {
        super.onDestroy()
        dataClear()
        if (isMapOk)
        aMap.clear()
    }

    /**
     * True once onMapReady has assigned aMap.
     */
    var isMapOk = false

    override fun onMapReady(googleMap: GoogleMap) {

        isMapOk = true
        aMap = googleMap

        // Starts the data chain: it asks for the days with tracks from ninety days ago to today,
        // and the calendarSpotsRes observer receives the result.
        viewModel.getCalendarSpotsx(device.deviceSn!!, getNinetyDaysAgoDate(), getTodayDate())

        // Passes a changed zoom level to GpsMoveInstence only while playback is running.
        aMap.setOnCameraIdleListener {
            val currentZoomLevel = aMap.cameraPosition.zoom
            if (currentZoomLevel != mPreviousZoomLevel) {
                mPreviousZoomLevel = currentZoomLevel
                if (isPlaying) {
                    mgpsInstence?.setCurrentZoom(currentZoomLevel)
                }

            }

            // Stores the current zoom even when it has not changed, so the next comparison is
            // against the latest camera state.
            mPreviousZoomLevel = aMap.cameraPosition.zoom
            Log.d("Zoom Level", "Current Zoom Level: $mPreviousZoomLevel")
        }
    }
}
