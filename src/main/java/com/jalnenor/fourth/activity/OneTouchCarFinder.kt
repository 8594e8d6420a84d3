/*
 * Shows a vehicle's last reported position and the phone user's own position on a Google map, and
 * hands navigation to the car off to an installed map app. initView decodes the device passed in
 * the "dev_info" intent extra and asks the view model for its latest location. Each lastLocation
 * emission draws the car pins and centres the camera, but only once onMapReady has stored the map.
 * onMapReady also reads the user's last fused location and places a user marker, which the
 * orientation listener keeps turned to the compass heading. The map-app dialog built in initDialog
 * must exist before onResume attaches its adapter; the adapter's click callback converts
 * coordinates for the chosen app and launches it.
 */
package com.jalnenor.fourth.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.CoordinateConverter
import com.jalnenor.commen_tools.gpsutil.GPSLocationConverter
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.fourth.InstallAppInfo
import com.jalnenor.fourth.MapItem
import com.jalnenor.fourth.R
import com.jalnenor.fourth.adapter.MapAppAdapter
import com.jalnenor.fourth.convertLocation
import com.jalnenor.fourth.createCustomMarkerBitmap
import com.jalnenor.fourth.databinding.ActivityOneTouchCarFinderBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.LastLocationEntity
import com.jalnenor.fourth.model.OneTouchCarModel
import com.jalnenor.fourth.utils.LocationUtils
import com.jalnenor.fourth.view.AlertPopupView
import com.jalnenor.fourth.view.TipPopupView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Implements OnMapReadyCallback so the map fragment reports back through onMapReady, and
 * SensorEventListener so orientation readings arrive in onSensorChanged; both callbacks write into
 * the shared position and heading fields below.
 */
class OneTouchCarFinder : BaseMVActivity<ActivityOneTouchCarFinderBinding, OneTouchCarModel>(),
    OnMapReadyCallback ,SensorEventListener {
    /**
     * Null until onMapReady runs; every drawing call goes through ?. so calls made before then
     * draw nothing.
     */
    private var mGoogleMap: GoogleMap? = null
    private var baiducarLatitude = 0.0
    private var baiducarLongitude = 0.0
    /**
     * Car position as delivered by lastLocation; the LocateCard button and every navigation launch
     * read it, and it stays 0.0 until the first emission.
     */
    private var carLatitude = 0.0
    private var carLongitude = 0.0
    /**
     * Stays 0.0 until a fused location fix arrives, so before then LocateMe and the navigation
     * apps receive 0,0 as the user's position.
     */
    private var userLatitude = 0.0
    private var userLongitude = 0.0
    private var mapListDialog:AlertDialog? = null
    private var noMapAppTipDialog:AlertDialog? = null
    /**
     * Created once in updateLocationMarker and afterwards only moved, so later fixes reuse one
     * marker.
     */
    private var userMarker: Marker? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Assigned in initDialog; onResume and the navigate button dereference it, so initDialog has
     * to have run before either.
     */
    private lateinit var mapRV:RecyclerView
    private var deviceT : DeviceListItemEntity? = null
    private var mCurDevSn = ""
    /**
     * Starts empty and is refreshed from InstallAppInfo on each tap of the navigate button;
     * onResume wraps its current content in a new adapter.
     */
    private var allMapAppInfo: List<MapItem> = emptyList()
    private var sensorManager: SensorManager? = null
    private lateinit var rotationMatrix: FloatArray

    /**
     * Last applied heading in whole degrees from values[0] of the orientation sensor; a newly
     * created user marker is also given this rotation.
     */
    private var azimuth = 0f // 记录当前角度
    private var mPreviousZoomLevel: Float = 15f

    /**
     * The layout supplies its own back arrow (ivLeftArrow), so this returns false for the base
     * activity's title bar.
     */
    override fun isShowTitleBar(): Boolean {
      return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取SupportMapFragment并将其分配给一个变量
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // 设置一个监听器，当地图准备好时通知
        mapFragment.getMapAsync(this)

        // The orientation listener registered here is removed in onDestroy.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val orientationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION) // 使用方向传感器
        // On a device without this sensor getDefaultSensor returns null and registration fails, so
        // azimuth stays 0 and the user marker is never turned.
        sensorManager?.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI)
        rotationMatrix = FloatArray(9)
        // Each emission that finds the map adds two new markers at the car position, a dot and an
        // address label, and then jumps the camera there.
        viewModel.lastLocation.observe(this){
            //设备位置
            val curDirection = it.direction
            baiducarLatitude = it.latitude
            baiducarLongitude = it.longitude

            carLatitude = it.latitude
            carLongitude = it.longitude
            // Reverse-geocodes the car position into the text shown on the label marker.
            val address =
                LocationUtils.getInstance(this).getAddressFromLatLng(it.latitude,
                    it.longitude)
            // Until onMapReady has set mGoogleMap there is nowhere to draw, so this emission draws
            // nothing. onMapReady then requests the location again, so the car is drawn on the
            // next emission.
            if (mGoogleMap == null){
                return@observe
            }
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The view is inflated without a parent and is only rendered into a bitmap for the
            // marker icon.
            val customView1: View = inflater.inflate(R.layout.marker_layout_index, null)
            val customMarkerBitmap1 = createCustomMarkerBitmap(customView1)
            // anchor(0.5f, 0.8f) puts the point 80% of the way down the icon on the car; for
            // example, a 100 px tall icon sits with its row at 80 px over the position.
            val markerOptions1 = MarkerOptions()
                .position(LatLng(carLatitude, carLongitude))
                .icon(BitmapDescriptorFactory.fromBitmap(customMarkerBitmap1))
                .anchor(0.5f, 0.8f)
            mGoogleMap?.addMarker(markerOptions1)

            //定位车辆的自定义标签
            val inflater1 = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val customView = inflater1.inflate(R.layout.marker_car_layout, null)
            val textView =
                customView.findViewById<TextView>(R.id.location_address)
            val time = customView.findViewById<TextView>(R.id.location_address_time)
            // java.time needs API 26, so older devices show the raw millisecond count instead of
            // the yyyy-MM-dd HH:mm:ss text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                time.text =
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(it.time),
                        ZoneId.systemDefault()).format(formatter)
            } else {
                time.text = it.time.toString()
            }
            textView.visibility = View.VISIBLE
            time.visibility = View.VISIBLE
            textView.text = address

            // 将自定义视图转换为Bitmap并设置为标记的图标
            val customMarkerBitmap = createCustomMarkerBitmap(customView)
            // An anchor v of 1.3 lies below the icon's bottom edge, so the label floats above the
            // car. For a 200 px tall label, the car point sits 60 px under the label's bottom,
            // clear of the dot drawn with anchor 0.8.
            val markerOptions = MarkerOptions()
                .position(LatLng(carLatitude, carLongitude))
                .icon(BitmapDescriptorFactory.fromBitmap(customMarkerBitmap))
                .anchor(0.5f, 1.3f) // 可以设置标记的偏移位置

            // After the label is added, the camera is moved to the car at zoom 15 on every
            // emission, whatever zoom the user had chosen.
            mGoogleMap?.addMarker(markerOptions)
            //定位到当前设备
            mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(
                LatLng(carLatitude, carLongitude), 15F))

        }
    }

    //初始化用户位置信息
    private fun initUserLocation() {
        // Either fine or coarse location permission is enough; with both denied the method returns
        // silently and no user marker is drawn.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // 权限检查
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // lastLocation returns a cached fix without starting updates, and nothing here subscribes
        // to updates, so the user marker is placed from this single reading.
        fusedLocationClient.lastLocation.addOnSuccessListener {
            if (it != null) {
                //存在用户位置,显示框上信息
                // 获取用户当前的经度和纬度
                userLatitude = it.latitude
                userLongitude = it.longitude
               updateLocationMarker(userLatitude, userLongitude)
            } else {
                //用户找不到位置
                Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show()
                // 如果上次位置信息不可用，再次获取上次位置
                fusedLocationClient.lastLocation.addOnCompleteListener {
                    // The second query reads the same cached location; a successful non-null
                    // result draws the marker, and anything else only logs.
                    if (it.isSuccessful && it.result != null) {
                        Log.d("biei","onComplete:found Location")
                        val currentLocation = it.result
                        userLatitude = currentLocation.latitude
                        userLongitude = currentLocation.longitude
                        updateLocationMarker(userLatitude, userLongitude)
                    }
                    else {
                        Log.d("biei","onComplete:current location is null")
                    }
                }
            }
        }
    }
    /**
     * On the first call this creates the marker and on later calls only moves it; either way the
     * rotation is reapplied from the latest azimuth. If the map were still null, addMarker would
     * be skipped and userMarker would stay null, so the next call would try to create it again.
     */
    private fun updateLocationMarker(latitude: Double, longitude: Double) {
        val userLocation = LatLng(latitude, longitude)

        if (userMarker == null) {
            // 创建标志图标对象并缩小图片大小
            val customBitmap = resizeBitmap(R.mipmap.user_location, 150, 150) // 设置大小为150x150像素

            // The 150×150 size is in pixels, not dp, so the icon's on-screen size changes with
            // screen density.
            val markerIcon = BitmapDescriptorFactory.fromBitmap(customBitmap)

            // 创建一个Marker对象
            val markerOptions = MarkerOptions()
                .position(userLocation)
                .icon(markerIcon) // 设置标志图标
                .anchor(0.5f, 0.5f)
            // The centre anchor makes setRotation turn the icon about its middle, which sits over
            // the user's position.
            userMarker = mGoogleMap?.addMarker(markerOptions)

        } else {
            // 如果Marker已存在，则更新其位置
            userMarker?.position = userLocation
        }
        userMarker?.let { it.setRotation(azimuth) }
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this, false)//是否将布局immersionBar()顶部
            .statusBarColor(android.R.color.white) //修改状态栏颜色
            .fitsSystemWindows(false)//fitsSystemWindows(true)会重新给没有fitsSystemWindows的布局设置margin值。有些6.0手机底部状态栏背景颜色会是默认的白色
            .transparentStatusBar()//透明状态栏
            .navigationBarAlpha(1f)
            .statusBarDarkFont(false)//状态栏不使用深色字体
            .init()
        // The extra holds a DeviceListItemEntity as JSON; its deviceSn selects the device whose
        // location the view model loads.
        val devInfo = intent.getStringExtra("dev_info")
        LogHelper.e("devInfo = $devInfo")
        deviceT = Gson().fromJson(devInfo,DeviceListItemEntity::class.java)
        mCurDevSn = deviceT?.deviceSn!!
        // Starts the load whose result arrives through the lastLocation observer set up in
        // onCreate.
        viewModel.getLatestLocation(mCurDevSn)
        initClick()
        // initDialog assigns mapRV, which onResume and the navigate button use.
        initDialog()
    }

    override fun onResume() {
        super.onResume()
        // A new adapter is built on every resume from the current allMapAppInfo; the callback
        // receives the tapped app's package name and first closes the list dialog.
        mapRV.adapter = MapAppAdapter(allMapAppInfo.toMutableList())  { pkg ->
            mapListDialog?.dismiss()
            when (pkg) {
                "com.baidu.BaiduMap" -> {
                    // For Baidu, only the car point goes through convertLocation with the MAPABC
                    // type; the user's position is passed unchanged.
                    val convertLocation = convertLocation(
                        this,
                        com.amap.api.maps.model.LatLng(carLatitude, carLongitude),
                        CoordinateConverter.CoordType.MAPABC
                    )
                    InstallAppInfo.openBaiDuNavi(
                        this, userLatitude, userLongitude,
                        getString(R.string.my_position),
                        convertLocation.latitude, convertLocation.longitude,
                        deviceT?.carName
                    )
                }

                "com.autonavi.minimap" -> {
                    // Both the user and car points are converted with wgs84ToGcj02 before Amap is
                    // launched.
                    val latLng = GPSLocationConverter.LatLng(userLatitude, userLongitude)
                    val latLng1 = GPSLocationConverter.LatLng(carLatitude, carLongitude)
                    val newLatLng = GPSLocationConverter.wgs84ToGcj02(latLng)
                    val carLatLng = GPSLocationConverter.wgs84ToGcj02(latLng1)
                    InstallAppInfo.openGaoDeNavi(
                        this,
                        newLatLng.latitude,
                        newLatLng.longitude,
                        getString(R.string.my_position),
                        carLatLng.latitude,
                        carLatLng.longitude,
                        deviceT?.carName
                    )
                }

                "com.tencent.map" -> {
                    // Tencent Maps gets the same wgs84ToGcj02 conversion of both points as Amap.
                    val latLng = GPSLocationConverter.LatLng(userLatitude, userLongitude)
                    val latLng1 = GPSLocationConverter.LatLng(carLatitude, carLongitude)
                    val newLatLng = GPSLocationConverter.wgs84ToGcj02(latLng)
                    val carLatLng = GPSLocationConverter.wgs84ToGcj02(latLng1)
                    InstallAppInfo.openTencentMap(
                        this,
                        newLatLng.latitude,
                        newLatLng.longitude,
                        getString(R.string.my_position),
                        carLatLng.latitude,
                        carLatLng.longitude,
                        deviceT?.carName
                    )
                }
                "com.google.android.apps.maps"-> { //打开google地图
                    // Google Maps receives the stored coordinates with no conversion.
                    InstallAppInfo.openGoogleNavi(this,userLatitude,userLongitude,carLatitude,carLongitude)
                }

                else -> {
                    // Any other package name falls back to the map-not-installed tip.
                    showNotMapApps()
                }
            }
        }
    }

    /**
     * Both locate buttons animate to the stored coordinates at zoom 15, so they show 0,0 until the
     * matching position has been stored.
     */
    private fun initClick() {
        //回到用户位置
        binding.LocateMe.setOnClickListener {
            // 获取用户的当前纬度和经度

            val cameraPosition = CameraPosition.builder()
                    .target( LatLng(userLatitude,userLongitude))
                    .zoom(15F)
                    .build()

                // 使用 animateCamera 动画移动地图视图到用户位置
                mGoogleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

        }
        //回到车辆位置
        binding.LocateCard.setOnClickListener {
            // 获取车辆的当前纬度和经度

            val cameraPosition = CameraPosition.builder()
                .target(LatLng(carLatitude,carLongitude) )
                .zoom(15F)
                .build()

            // 使用 animateCamera 动画移动地图视图到车辆位置
            mGoogleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))


        }
        //跳到地图
        binding.navigateToVehicle.setOnClickListener {
            // Re-scans installed map apps on every tap, so an app installed since the last tap
            // shows up.
            allMapAppInfo = InstallAppInfo.getAllMapAppInfo(this)
            // When isReadAppsPermission is false the list is not shown and the user is asked to
            // grant the permission instead. The cast relies on onResume having set a
            // MapAppAdapter.
            if (InstallAppInfo.isReadAppsPermission) {
                (mapRV.adapter as MapAppAdapter).setData(allMapAppInfo)
                mapListDialog?.show()
            } else {
                showReadAppsPermission()
            }

        }
        // Closes the screen; the sensor listener is then removed in onDestroy.
        binding.ivLeftArrow.setOnClickListener {
            finish()
        }
    }

    private fun initDialog(){
        val context = this
       // Inflated with no parent because the view becomes the content of the dialog built below.
       val  mapListView = LayoutInflater.from(context).inflate(R.layout.dialog_map_list, null, false)

        mapRV = mapListView.findViewById(R.id.map_list_rv)
        val exitTw = mapListView.findViewById<TextView>(R.id.cancel)
        mapRV.layoutManager = LinearLayoutManager(context)
        exitTw.setOnClickListener {
            mapListDialog?.dismiss()
        }
        // The dialog is only created here; the navigate button shows it.
        mapListDialog = AlertDialog.Builder(context).setView(mapListView).create()
        mapListDialog?.window?.setWindowAnimations(R.style.MyDialogStyle)
        mapListDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mapListDialog?.setCancelable(true)
        // setLayout takes pixels, so the dialog is 300 px wide whatever the screen density.
        mapListDialog?.window?.setLayout(300, WindowManager.LayoutParams.WRAP_CONTENT)
        val window = mapListDialog?.window
        val attributes: WindowManager.LayoutParams? = window?.attributes
        // Puts the map list at the bottom of the screen.
        attributes?.gravity = Gravity.BOTTOM


        val tipView = LayoutInflater.from(context).inflate(R.layout.dialog_tip_layout, null, false)
        // Built with the same animation, transparent background, 300 px width and bottom placement
        // as the map list.
        noMapAppTipDialog = AlertDialog.Builder(context).setView(tipView).create()
        noMapAppTipDialog?.window?.setWindowAnimations(R.style.MyDialogStyle)
        noMapAppTipDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        noMapAppTipDialog?.setCancelable(true)
        noMapAppTipDialog?.window?.setLayout(300, WindowManager.LayoutParams.WRAP_CONTENT)
        val tipWindow = noMapAppTipDialog?.window
        val tipAttributes: WindowManager.LayoutParams? = tipWindow?.attributes
        tipAttributes?.gravity = Gravity.BOTTOM
    }

    private fun showReadAppsPermission(){
        val permissionPopupView = AlertPopupView(
            this,
            getString(R.string.please_open_permission),
            getString(R.string.nav_car_need_read_apps_permission),
            getString(R.string.dialog_cancel),
            getString(R.string.go_open)
        ) {
            // The confirm action opens the system permission screen for the installed-apps
            // permission through XXPermissions.
            XXPermissions.startPermissionActivity(this, arrayOf("com.android.permission.GET_INSTALLED_APPS"))
        }
        // Tapping outside or dragging does not dismiss this popup.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(permissionPopupView)
            .show()
    }
    private fun showNotMapApps(){
        // The callback is empty, so confirming does nothing beyond what the popup itself does.
        val permissionPopupView = TipPopupView(
            this,
            getString(R.string.map_not_install),
            getString(R.string.please_install_map_apps),
            getString(R.string.i_know)
        ) {}
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(permissionPopupView)
            .show()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            // Rounds to whole degrees; for example, a reading of 90.6 becomes 91.
            val azimuthef = Math.round(event.values[0]).toFloat()
            // The test is strict: with azimuth at 90, a reading of 91 is ignored and 92 is
            // applied. Going from 359 to 0 differs by 359, so it counts as a change.
            if (Math.abs(azimuthef - azimuth) > 1) { // 只有在旋转角度变化至少1度时才更新
                azimuth = azimuthef
                userMarker?.setRotation (azimuth)

            }

        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Not used
    }
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        // Turning off rotate gestures stops the user from rotating the map.
        mGoogleMap?.uiSettings?.setRotateGesturesEnabled(false)
        // Runs only here, so the map already exists when the user marker is added.
        initUserLocation()
        // If value is still null, the request from initView hasn't answered yet; its emission will
        // find the map set, so no second request is needed.
        if (viewModel.lastLocation.value != null) {
            viewModel.getLatestLocation(mCurDevSn)
        }
        mGoogleMap?.setOnCameraChangeListener { cameraPosition ->
            // 跟踪缩放级别
            mPreviousZoomLevel = cameraPosition.zoom
        }

    }
    // 缩放Bitmap的函数
    fun resizeBitmap(resourceId: Int, width: Int, height: Int): Bitmap {
        // Decodes the full drawable before scaling, so memory briefly holds both bitmaps.
        val originalBitmap = BitmapFactory.decodeResource(resources, resourceId)
        // With filter set to false the scaling uses no smoothing, which can make edges look jagged
        // when the image shrinks.
        return Bitmap.createScaledBitmap(originalBitmap, width, height, false)
    }
    private fun createCustomMarker(context: Context, lastLocation: LastLocationEntity): Bitmap {

        val address =
            LocationUtils.getInstance(this).getAddressFromLatLng(lastLocation.latitude,
                lastLocation.longitude)
        val inflater = getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = LayoutInflater.from(context).inflate(R.layout.marker_car_layout, null)
        val textView1 =
            customView.findViewById<TextView>(R.id.location_address)
        val time = customView.findViewById<TextView>(R.id.location_address_time)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            time.text =
                LocalDateTime.ofInstant(Instant.ofEpochMilli(lastLocation.time),
                    ZoneId.systemDefault()).format(formatter)
        } else {
            time.text = lastLocation.time.toString()
        }
        textView1.visibility = View.VISIBLE
        time.visibility = View.VISIBLE
        textView1.text = address
        // 将自定义视图转换为Bitmap并设置为标记的图标
        customView.measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        customView.layout(
            0, 0,
            customView.measuredWidth,
            customView.measuredHeight
        )
        val bitmap = Bitmap.createBitmap(
            customView.measuredWidth,
            customView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        customView.draw(canvas)

        return bitmap
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in onCreate, so sensor callbacks stop once the activity
        // is destroyed.
        sensorManager?.unregisterListener(this)
    }


}
