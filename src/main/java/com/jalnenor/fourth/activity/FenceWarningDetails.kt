/*
 * Shows one fence alarm on a Google Map: the fence circle, a dot at its center and a car icon
 * turned toward or away from the center, plus labels for the alarm type, fence name, time and
 * address. onCreate asks for the map asynchronously, and onMapReady stores it before asking the
 * view model to mark the alarm read and load its details. The details observer parses the fence
 * center, then calls initFence to draw and zoom and initViewData to fill the labels; both depend
 * on mGoogleMap already being set. Deleting goes through a confirmation popup and is allowed only
 * when the passed device has shareStatus 0.
 */
package com.jalnenor.fourth.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.core.BasePopupView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.ActivityFenceWarningDetailsBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.FenceWarningEntity
import com.jalnenor.fourth.entity.getEmptyDeviceListItemEntity
import com.jalnenor.fourth.model.VirtualFenceModel
import com.jalnenor.fourth.utils.LocationUtils
import com.jalnenor.fourth.view.AlertPopupView
import com.jalnenor.logmanager.util.toastStr
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.properties.Delegates

@SuppressLint("SetTextI18n", "CheckResult")
class FenceWarningDetails :
    BaseMVActivity<ActivityFenceWarningDetailsBinding, VirtualFenceModel>(), OnMapReadyCallback {
    private lateinit var bounds: LatLngBounds
    private lateinit var carLatLng: LatLng
    private lateinit var fenceCenterLatLng: LatLng
    /**
     * Read from the intent in initData, with a default of 0 when the extra is missing; used for
     * the read, details and delete requests.
     */
    private var fenceWarningId = 0
    private lateinit var mGoogleMap: GoogleMap
    /**
     * Converted to pixels and doubled to get the camera padding around the fence bounds.
     */
    private val screenMarginInDp = 30
    /**
     * The notNull delegate throws if this is read before adjustMapZoomIfNeeded assigns it.
     */
    private var padding by Delegates.notNull<Int>()
    private lateinit var fenceWarningEntity: FenceWarningEntity
    private lateinit var deleteFencePopup: BasePopupView
    private var mDevice: DeviceListItemEntity? = null
    /**
     * Stays true until initData recomputes it from mDevice.
     */
    private var mIsOwnDev = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must hold a SupportMapFragment with id map, or this cast throws.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this, false).apply {
            statusBarColor(android.R.color.transparent)
            fitsSystemWindows(false)
            statusBarDarkFont(true)
        }.init()
        binding.backBtn.setOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()
        fenceWarningId = intent.getIntExtra("fence_warning_id", 0)
        Log.i("suiguanyou", "initData:  $fenceWarningId")
        // Malformed JSON falls back to the empty entity. A missing extra makes Gson return null,
        // which the next line treats as not the user's own device.
        mDevice = try {
            Gson().fromJson(
                intent.getStringExtra("dev_info"),
                DeviceListItemEntity::class.java
            )
        } catch (e: Exception) {
            getEmptyDeviceListItemEntity()
        }
        // Only shareStatus 0 counts as the user's own device; null or any other value disables
        // deleting.
        mIsOwnDev = mDevice != null && mDevice!!.shareStatus == 0
        // The popup is built here so it already exists before the delete button's listener can
        // show it.
        initDeleteFenceDialog()
        viewModel.fenceWarningDetailsLiveData.observe(this) {
            // Null emissions are ignored, so nothing is drawn until real details arrive.
            it ?: return@observe
            // location is read as "longitude,latitude", for example "113.9,22.5" becomes
            // LatLng(22.5, 113.9). Fewer than two parts or a non-numeric part throws.
            fenceCenterLatLng = it.location.split(",").let { pair ->
                val lat = pair[1].toDouble()
                val lon = pair[0].toDouble()
                LatLng(lat, lon)
            }
            carLatLng = LatLng(it.latitude, it.longitude)
            fenceWarningEntity = it
            // The lateinit fields above must be set before these calls, because both read them.
            initFence()
            initViewData()
        }
        // Any emission closes this screen.
        viewModel.createOrUpdateFinish.observe(this) {
            finish()
        }
        viewModel.uiChangeLiveData.codeEvent.observe(this) {
            // Only event code 2132 shows the "deleted" toast here; other codes are ignored.
            if (it == 2132) {
                toastStr(this,getString(R.string.fence_alarm_deleted))
            }
        }
        //不是自己设备删除颜色改浅色
        if (!mIsOwnDev) binding.deleteBtn.setTextColor(
            resources.getColor(
                R.color.black_999,
                null
            )
        )
        // For another user's device the click does nothing; the text was already greyed out above.
        binding.deleteBtn.setOnClickListener {
            //不是自己設備直接return
            if (!mIsOwnDev) return@setOnClickListener
            deleteFencePopup.show()
        }
    }

    private fun initFence() {
        mGoogleMap.addCircle(
            CircleOptions()
                .center(fenceCenterLatLng)
                .radius(fenceWarningEntity.radius.toDouble())
                .strokeColor(Color.WHITE)
                .fillColor(Color.parseColor("#200078FA"))
                .strokeWidth(10f)
        )
        // The center dot is anchored at its middle so it sits exactly on the fence center. Only
        // fenceType 2 turns the car toward the center; every other type turns it away.
        mGoogleMap.addMarker(
            MarkerOptions()
                .position(fenceCenterLatLng)
                .anchor(0.5f, 0.5f)
                .icon(
                    BitmapDescriptorFactory
                        .fromBitmap(createLocationBitmap())
                )
        )
        //进入围栏时车头方向指向围栏中心点
        addCarMarker(
            carLatLng,
            fenceCenterLatLng,
            fenceWarningEntity.fenceType == 2
        )
        // Zooms the camera so the whole circle fits inside the padded screen.
        adjustMapZoomIfNeeded(fenceWarningEntity.radius.toDouble())
    }

    private fun addCarMarker(
        carLocation: LatLng,
        fenceCenter: LatLng,
        isCarHeadTowardsCenter: Boolean
    ) {
        // The resource must be a BitmapDrawable; any other drawable type makes the cast throw.
        val carDrawable = bitmapFromDrawableRes(
            R.drawable.new_car_location_img
        )

        // 根据车辆方向是否指向围栏中心或远离围栏中心来决定车头方向
        val headAngle = if (isCarHeadTowardsCenter) {
            // Example: a car due south of the center gets bearing 0, so the icon points north
            // toward the center. The other branch swaps the points and gives 180.
            bearingBetweenLocations(carLocation, fenceCenter)  // 指向围栏中心
        } else {
            bearingBetweenLocations(fenceCenter, carLocation)  // 远离围栏中心
        }

        mGoogleMap.addMarker(
            MarkerOptions().position(carLocation)
                .icon(BitmapDescriptorFactory.fromBitmap(carDrawable))
                .rotation(headAngle) // 设置车辆的方向
                .anchor(0.5f, 0.5f) // 设置锚点到标记的中心
        )
    }

    // 获取Drawable并转换为Bitmap
    private fun bitmapFromDrawableRes(resourceId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(this, resourceId) as BitmapDrawable
        return drawable.bitmap
    }

    // 计算两点之间的方向角度
    private fun bearingBetweenLocations(latLng1: LatLng, latLng2: LatLng): Float {
        // Computes the initial great-circle bearing from the first point to the second, in
        // radians, measured clockwise from north.
        val lat1 = Math.toRadians(latLng1.latitude)
        val lon1 = Math.toRadians(latLng1.longitude)
        val lat2 = Math.toRadians(latLng2.latitude)
        val lon2 = Math.toRadians(latLng2.longitude)
        val y = sin(lon2 - lon1) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(lon2 - lon1)
        val bearing = Math.toDegrees(atan2(y, x))
        // atan2 returns a value from -180 to 180, so adding 360 and taking the remainder maps it
        // to 0 to 360. For example, -90 becomes 270, which is west.
        return ((bearing + 360) % 360).toFloat()
    }

    private fun adjustMapZoomIfNeeded(radius: Double) {
        // At a density of 2, 30dp becomes 60px, so the padding is 120px.
        val marginInPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            screenMarginInDp.toFloat(),
            resources.displayMetrics
        ).toInt()

        // About 111319.9 meters make one degree of latitude, and a degree of longitude shrinks by
        // cos(latitude). For a 500 m radius at latitude 60, the latitude offset is about 0.00449°
        // and the longitude offset is about 0.00898°.
        val northeast = LatLng(
            fenceCenterLatLng.latitude + radius / 111319.9, // 纬度
            fenceCenterLatLng.longitude + radius / (111319.9 * cos(fenceCenterLatLng.latitude * Math.PI / 180)) // 经度
        )

        val southwest = LatLng(
            fenceCenterLatLng.latitude - radius / 111319.9, // 纬度
            fenceCenterLatLng.longitude - radius / (111319.9 * cos(fenceCenterLatLng.latitude * Math.PI / 180)) // 经度
        )
        bounds = LatLngBounds(southwest, northeast)
        padding = marginInPixels * 2
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }

    private fun initViewData() {
        // Only types 2, 3 and 11 set a label; any other type leaves the label as the layout
        // defines it.
        when (fenceWarningEntity.fenceType) {
            2 -> {
                binding.warningType.text = getString(R.string.enter_fence)
                binding.warningType.setBackgroundResource(R.drawable.bg_in_fence_tag_bg)
            }

            3 -> {
                binding.warningType.text = getString(R.string.out_fence)
                binding.warningType.setBackgroundResource(R.drawable.bg_out_fence_tag_bg)
            }

            11 -> {
                binding.warningType.text = getString(R.string.in_out_fence)
                binding.warningType.setBackgroundResource(R.drawable.bg_in_out_fence_tag)
            }
        }
        binding.fenceName.text = fenceWarningEntity.fenceName
        binding.warningTime.text = fenceWarningEntity.fenceAlarmTime
        //围栏中心点经纬度
        val util = LocationUtils.getInstance(this)
        // The address shown is for the fence center, not for the car's position.
        binding.warningLocation.text =
            util.getAddressFromLatLng(fenceCenterLatLng.latitude, fenceCenterLatLng.longitude)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isRotateGesturesEnabled = false
        // Both requests start only once the map exists, so the details observer can draw on
        // mGoogleMap right away.
        viewModel.fenceWarningRead(fenceWarningId, 1)
        viewModel.fenceWarningDetails(fenceWarningId)

    }

    private fun createLocationBitmap(): Bitmap {
        // Example at density 3: size is 45px and the border is 6px. The radius is 22 - 3 = 19, so
        // the 6px stroke spans 16 to 22 and stays inside the bitmap.
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            resources.displayMetrics
        ).toInt()
        val borderWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            resources.displayMetrics
        ).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val circlePaint = Paint().apply {
            isAntiAlias = true
            color = Color.BLUE
            style = Paint.Style.FILL
            strokeWidth = borderWidth.toFloat()
        }
        val borderPaint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
        }
        // The blue fill is drawn first and the white ring on top of it. With FILL style,
        // circlePaint's strokeWidth has no effect.
        canvas.drawCircle(
            (size / 2).toFloat(),
            (size / 2).toFloat(),
            ((size / 2) - (borderWidth / 2)).toFloat(),
            circlePaint
        )
        canvas.drawCircle(
            (size / 2).toFloat(),
            (size / 2).toFloat(),
            ((size / 2) - (borderWidth / 2)).toFloat(),
            borderPaint
        )

        return bitmap
    }

    //===================1>删除=====================

    private fun initDeleteFenceDialog() {
        // The popup can't be closed by touching outside it or by dragging. Confirming sends a
        // one-item list holding this alarm's id to the delete request.
        deleteFencePopup = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                AlertPopupView(
                    this,
                    getString(R.string.dialog_title),
                    getString(R.string.sure_delete_fence_warning),
                    getString(R.string.dialog_cancel),
                    getString(R.string.delete)
                ) {
                    viewModel.deleteFenceWarning(mutableListOf(fenceWarningId))
                }
            )
    }
//==================2>end=====================
}
