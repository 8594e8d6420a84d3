/*
 * Lets the user place a circular fence on a map for one device, name it, pick its warning type and
 * radius, and then hand these values to the view model to create, update or delete the fence.
 * onCreate starts loading the map and the Places client. initView builds the dialogs and click
 * handlers. initData reads the intent extras and asks for the car's latest location. Map drawing
 * waits for both the map-loaded callback and the location observer, and both can arrive in either
 * order, so each map step checks whether the map and the circle exist yet. The search dialog fills
 * searchResults with autocomplete predictions, and choosing one moves the fence center through
 * changeFenceCenter.
 */
package com.jalnenor.fourth.activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.services.core.ServiceSettings
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.core.BasePopupView
import com.jalnenor.fourth.R
import com.jalnenor.fourth.adapter.AddressSearchAdapter
import com.jalnenor.fourth.databinding.ActivityCreateOrEditFenceBinding
import com.jalnenor.fourth.model.VirtualFenceModel
import com.jalnenor.fourth.reverseGeocode
import com.jalnenor.fourth.utils.LocationUtils
import com.jalnenor.fourth.view.AlertPopupView
import com.jalnenor.fourth.view.SelectWarningPopupView
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.gyf.immersionbar.ImmersionBar

import kotlin.math.cos
import kotlin.math.sqrt
import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 创建或编辑虚拟围栏
 */
class CreateOrEditFenceActivity :
    BaseMVActivity<ActivityCreateOrEditFenceBinding, VirtualFenceModel>(), OnMapReadyCallback {
    /**
     * Read from the "isEdit" extra in initData. On submit it chooses updateFence or createFence,
     * and once the map loads it chooses edit or create setup.
     */
    private var isEdit = false
    private var mGoogleMap: GoogleMap? = null

    private lateinit var warningTypeDialog: BasePopupView


    /**
     * Starts at 3. initData's mapping shows that 2 means entry, 3 means exit and 11 means
     * entry-and-exit warnings. The warning-type popup callback and edit-mode extras overwrite it.
     */
    private var currFenceType = 3
    private var deviceSn: String? = ""
    private var carName: String? = ""
    private var terminalPhone: String? = ""


    /**
     * The edit fields below are copied from intent extras in initData. editFenceRadius is in
     * metres, because it is divided by 1000 to get seek-bar progress.
     */
    private var editFenceType = 0

    private var editFenceRadius = 0

    private var editFenceLocation = ""

    private var editFenceId = 0
    private var editFenceFormattedAddress = ""


    /**
     * Both scale factors are written only by handleTouch, as the pixel distance between two
     * fingers.
     */
    private var initialScaleFactor = 1f
    private var currentScaleFactor = 1f
    /**
     * Default circle radius in metres. The startup label shows 1000 / 1000 = 1.
     */
    private val initialRadius = 1000.0
    /**
     * A value of (0, 0) means "no center yet". Every map step treats a zero latitude or longitude
     * as unset.
     */
    private var centerLatLng = LatLng(0.0, 0.0)

    /**
     * Updated on each lastLocation emission. A zero coordinate means the car's position is
     * unknown.
     */
    var carLatLng = LatLng(0.0, 0.0)
    /**
     * Kept current by the camera-change listener set in onMapReady.
     */
    private var currMapZoomLevel = 0f
    private var searchDialog: AlertDialog? = null
    private var tipDialog: AlertDialog? = null
    private lateinit var deleteFencePopup: BasePopupView

    /**
     * Converted to pixels and doubled in adjustMapZoomIfNeeded to give the camera padding. At
     * density 3, that is 150 px × 2 = 300 px.
     */
    private val screenMarginInDp = 50  // 自定义的屏幕边距，单位是 dp

    /**
     * getMapAsync returns at once, and onMapReady runs later. Places.initialize must run before
     * createClient.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)
        Places.initialize(this, CommonController.GOOGLE_MAP_API_KEY)

        // placesClient is lateinit, so it must be set before the first keystroke in the search
        // dialog reaches findAutocompletePredictions.
        placesClient = Places.createClient(this)
    }

    // 检索
    private lateinit var placesClient: PlacesClient
    /**
     * This is the list handed to AddressSearchAdapter. It is cleared and refilled in place and
     * then followed by notifyDataSetChanged, never replaced.
     */
    private val searchResults: MutableList<AutocompletePrediction> = mutableListOf()


    override fun isShowTitleBar(): Boolean {
        return false
    }

    /**
     * The dialog builders run before initClick, so the lateinit popups and searchAdapter exist
     * before any click or keystroke can use them.
     */
    override fun initView() {
        super.initView()
        ImmersionBar.with(this, false).statusBarColor(android.R.color.transparent)
            .fitsSystemWindows(false).statusBarDarkFont(true)
            .navigationBarColor(android.R.color.transparent).navigationBarDarkIcon(true).init()

        // 过滤组合标记和代理对字符（如表情符号）
        val filter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                val type = Character.getType(source[i])
                if (type == Character.NON_SPACING_MARK.toInt() || type == Character.SURROGATE.toInt()) {
                    return@InputFilter ""
                }
            }
            null
        }

        // Filters run in array order: the character check first, then a cap of 20 characters.
        binding.fenceName.filters = arrayOf(filter, InputFilter.LengthFilter(20))

        initTipDialog()
        initSelectWarningDialog()
        initSearchDialog()
        initDeleteFenceDialog()
        initClick()
    }

    private fun initClick() {
        binding.test.setOnClickListener {
        }
        binding.backBtn.setOnClickListener {
            finish()
        }

        binding.tipGuide.setOnClickListener {
            tipDialog?.show()
        }

        binding.fenceType.setOnClickListener {
            // warningTypeDialog is lateinit, so its initialisation is checked before showing it.
            if (::warningTypeDialog.isInitialized) {
                warningTypeDialog.show()
            }
        }
        binding.fenceCenter.setOnClickListener {
            searchDialog?.show()
        }
        binding.deleteFenceBtn.setOnClickListener {
            deleteFencePopup.show()
        }
        binding.locationCarBtn.setOnClickListener {
            // If either coordinate is zero, the car location counts as unknown and a toast is
            // shown instead of moving the camera.
            if (carLatLng.latitude != 0.0 && carLatLng.longitude != 0.0) {
                mGoogleMap?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.builder().target(carLatLng).zoom(15f).build()
                    )
                )
            } else {
                ToastUtils.showShort(resources.getString(R.string.no_car_location))
            }

        }

        mGoogleMap?.setOnCameraChangeListener {
            TODO("Not yet implemented")
        }
        // Submitting needs a non-empty name and an existing circle. The center is sent as
        // "longitude,latitude", the same order that initData parses from the "location" extra. The
        // radius sent is the raw seek-bar progress.
        binding.submitBtn.setOnClickListener {
            val pattern: CharSequence = binding.fenceName.text
            if (pattern.length > 0) {

                if (::rangeCircle.isInitialized) {
                    if (isEdit) {
                        viewModel.updateFence(
                            deviceSn.toString(),
                            carName.toString(),
                            terminalPhone.toString(),
                            binding.fenceName.text.toString(),
                            currFenceType,
                            binding.radialSeekbar.progress,
                            "${rangeCircle.center.longitude},${rangeCircle.center.latitude}",
                            binding.fenceCenterText.text.toString(),
                            editFenceId
                        )
                    } else {
                        viewModel.createFence(
                            deviceSn.toString(),
                            carName.toString(),
                            terminalPhone.toString(),
                            binding.fenceName.text.toString(),
                            currFenceType,
                            binding.radialSeekbar.progress,
                            "${rangeCircle.center.longitude},${rangeCircle.center.latitude}",
                            binding.fenceCenterText.text.toString()
                        )
                    }


                } else {
                    ToastUtils.showShort(R.string.please_enter_fence_center)
                }

            } else {
                ToastUtils.showShort(R.string.please_enter_fence_name)
            }
        }
        binding.radius.text = getString(R.string.radius, (initialRadius / 1000).toInt())

        // Progress p becomes a circle radius of p × 1000 metres. For example, 3 becomes 3000 m,
        // and the camera then re-frames the circle.
        binding.radialSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 在进度改变时执行的操作
                binding.radius.text = getString(R.string.radius, progress)
                updateCircleRadius((progress * 1000).toDouble())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    /**
     * Builds the bottom search dialog. Each text change queries Places autocomplete, tapping a
     * result fetches its coordinates and closes the dialog, and closing it empties the result
     * list.
     */
    private fun initSearchDialog() {
        val inflater = LayoutInflater.from(this)
        val inflate = inflater.inflate(R.layout.dialog_search_location, null, false)
        val cancelBtn = inflate.findViewById<TextView>(R.id.cancel_btn)
        val clearEditText = inflate.findViewById<ImageView>(R.id.clear_edit_text)
        val addressEditText = inflate.findViewById<EditText>(R.id.address_edit_text)
        val addressRv = inflate.findViewById<RecyclerView>(R.id.address_rv)
        cancelBtn.setOnClickListener {
            searchDialog?.dismiss()
        }
        clearEditText.setOnClickListener {
            addressEditText.text.clear()
            clearEditText.visibility = View.GONE
        }

        addressEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 在文本改变之后的操作

                if (s.toString().isEmpty()) {
                    clearEditText.visibility = View.GONE
                } else {
                    clearEditText.visibility = View.VISIBLE
                }
                // A request is sent on every change, even when the text has just become empty.
                findAutocompletePredictions(s.toString())
            }
        })

        addressRv.layoutManager = LinearLayoutManager(this)
        // The click passes only the place id. Coordinates come later from fetchPlaceDetails, which
        // moves the fence when it succeeds.
        searchAdapter = AddressSearchAdapter(searchResults) { placeId ->
            // 处理点击事件
            fetchPlaceDetails(placeId)
            searchDialog?.dismiss()
        }
        addressRv.adapter = searchAdapter
        searchDialog = AlertDialog.Builder(this)
            .setView(inflate)
            .create()
        // Clearing on dismiss means the list starts empty each time the dialog is reopened.
        searchDialog?.setOnDismissListener {
            searchResults.clear()
            searchAdapter.notifyDataSetChanged()
        }
        searchDialog?.window?.setWindowAnimations(R.style.MyDialogStyle)
        searchDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        searchDialog?.setCancelable(true)
        // post runs after the view is attached, so these MATCH_PARENT params replace whatever
        // params the dialog's layout assigned.
        inflate.post {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            inflate.layoutParams = layoutParams
        }
        val attributes = searchDialog?.window?.attributes
        // Places the search dialog at the bottom of the screen.
        attributes?.gravity = Gravity.BOTTOM
    }


    private lateinit var searchAdapter: AddressSearchAdapter
    /**
     * Builds a centered guide dialog with fixed title, text and button strings. Its button only
     * closes it.
     */
    private fun initTipDialog() {
        val inflater = LayoutInflater.from(this)
        val inflate = inflater.inflate(R.layout.dialog_tip, null, false)
        val dialogTitle = inflate.findViewById<TextView>(R.id.dialog_title)
        val dialogContent = inflate.findViewById<TextView>(R.id.dialog_content)
        val dialogBtn = inflate.findViewById<TextView>(R.id.dialog_btn)
        dialogTitle.text = getString(R.string.dialog_title)
        dialogContent.text = getString(R.string.fence_guide_content)
        dialogBtn.text = getString(R.string.i_know)
        dialogBtn.setOnClickListener {
            tipDialog?.dismiss()
        }
        tipDialog = AlertDialog.Builder(this)
            .setView(inflate)
            .create()
        tipDialog?.window?.setWindowAnimations(R.style.MyDialogStyle)
        tipDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tipDialog?.setCancelable(true)
        val attributes = tipDialog?.window?.attributes
        attributes?.gravity = Gravity.CENTER
    }

    /**
     * The popup receives currFenceType at construction. Its callback stores the chosen type and
     * shows its title.
     */
    private fun initSelectWarningDialog() {
        val selectWarningDialog = SelectWarningPopupView(this, currFenceType) {
            currFenceType = it.type
            binding.fenceTypeText.text = it.title
        }
        warningTypeDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(selectWarningDialog)
    }

    /**
     * On confirm, deletes the fence with the id from the "id" extra. This button is made visible
     * only in edit mode.
     */
    private fun initDeleteFenceDialog() {
        val alertPopupView = AlertPopupView(
            this,
            getString(R.string.dialog_title),
            getString(R.string.sure_delete_fence),
            getString(R.string.dialog_cancel),
            getString(R.string.delete)
        ) {
            viewModel.deleteFence(editFenceId)
        }
        deleteFencePopup = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(alertPopupView)
    }


    /**
     * Reads the extras, requests the latest location, and registers the observers that draw the
     * car and, in create mode, the fence.
     */
    override fun initData() {
        super.initData()
        isEdit = intent.getBooleanExtra("isEdit", false)
        deviceSn = intent.getStringExtra("deviceSn")
        carName = intent.getStringExtra("carName")
        terminalPhone = intent.getStringExtra("terminalPhone")
        editFenceType = intent.getIntExtra("fenceType", 0)
        editFenceRadius = intent.getIntExtra("radius", 0)
        // Create mode is opened without a location or name, so a missing extra reads as "".
        editFenceLocation = intent.getStringExtra("location") ?: ""
        editFenceId = intent.getIntExtra("id", 0)
        val formattedAddress = intent.getStringExtra("formattedAddress")

        val editFenceName = intent.getStringExtra("fenceName") ?: ""
        // The reply arrives through lastLocation below. With no deviceSn, no location is
        // requested.
        deviceSn?.let { viewModel.getLatestLocation(it) }
        if (isEdit) {
            binding.deleteFenceBtn.visibility = View.VISIBLE
            binding.fenceCenterText.text = formattedAddress
            binding.fenceName.setText(editFenceName)
            getPageHead().setTitleText(R.string.edit_fence)
            binding.submitBtn.text = getString(R.string.save_fence)
            // Integer division truncates, so a radius extra of 2500 m gives progress 2. If the
            // seek-bar listener is already attached, this also fires onProgressChanged.
            binding.radialSeekbar.progress = editFenceRadius / 1000
            binding.radius.text = getString(R.string.radius, (editFenceRadius / 1000))
            currFenceType = editFenceType
            // Any type other than 2, 3 or 11 leaves the type label unchanged.
            when (editFenceType) {
                2 -> {
                    binding.fenceTypeText.text = getString(R.string.entry_fence_warning)
                }

                3 -> {
                    binding.fenceTypeText.text = getString(R.string.exit_fence_warning)
                }

                11 -> {
                    binding.fenceTypeText.text = getString(R.string.entry_and_exit_fence_warning)
                }

            }
            // Rebuilt so the popup is constructed with the edit-mode type instead of the default
            // 3.
            initSelectWarningDialog()
            // The location extra is in "lng,lat" order. For example, "113.9,22.5" gives
            // LatLng(22.5, 113.9). A value with no comma, including "", makes split[1] throw.
            val split = editFenceLocation.split(",")
            val lng = split[0]
            val lat = split[1]
            centerLatLng = LatLng(lat.toDouble(), lng.toDouble())
        }
        // In create mode, the car position becomes the fence center and its address fills the
        // center text. In both modes, a car marker is added for the emission.
        viewModel.lastLocation.observe(this) {
            carLatLng = LatLng(it.latitude, it.longitude)
            if (!isEdit) {
                centerLatLng = carLatLng
                if (carLatLng.latitude != 0.0 && carLatLng.longitude != 0.0) {
                    // The address text is set twice on the main thread: from reverseGeocode's
                    // callback, and from its returned value.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val address = reverseGeocode(
                            this@CreateOrEditFenceActivity,
                            carLatLng.latitude,
                            carLatLng.longitude
                        ) { resultCode, address ->
                            lifecycleScope.launch(Dispatchers.Main) {
                                binding.fenceCenterText.text = address
                            }
                        }
                        withContext(Dispatchers.Main) {
                            binding.fenceCenterText.text = address
                        }
                    }
                } else {
                    binding.fenceCenterText.text = "--"

                }
                // Returns early if the map is not ready yet. In that case, initCreateFenceData
                // draws the fence once the map loads.
                initMapMarker()
            }
            try {
                // 160 / 2 by 260 / 2 gives an 80 × 130 px car icon, centered on the position by
                // the 0.5 anchors.
                val bitmapOfCar = resizeBitmap(R.drawable.new_car_location_img, 160 / 2, 260 / 2)
                val markerOptions =
                    MarkerOptions()
                        .position(carLatLng)
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                bitmapOfCar
                            )
                        )
                        .anchor(0.5f, 0.5f)
                mGoogleMap?.addMarker(markerOptions)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The screen closes only when the view model reports true.
        viewModel.createOrUpdateFinish.observe(this) {
            if (it) {
                finish()
            }
        }
    }


    /**
     * Draws the circle at initialRadius and then resizes it to the stored radius in metres, which
     * also re-frames the camera.
     */
    private fun initEditFenceData() {
        // 在地图上显示编辑中的圆
        initMapMarker()
        updateCircleRadius(editFenceRadius.toDouble())
    }

    private fun initCreateFenceData() {
        getPageHead().setTitleText(R.string.create_fence)
        // Skips drawing if the location observer already drew the circle, avoiding a second one.
        if (!::rangeCircle.isInitialized) initMapMarker()
    }

    private lateinit var rangeCircle: Circle
    private var textMarker: Marker? = null
    private lateinit var centerMarker: Marker
    /**
     * Adds the circle and center marker only when the center is known, and zooms only when both
     * car and center are known. Each call adds new shapes, and the fields then point to the
     * newest.
     */
    private fun initMapMarker() {
        if (mGoogleMap == null) return
        val circleOptions = CircleOptions()
        circleOptions.center(centerLatLng)
        circleOptions.radius(initialRadius)
        circleOptions.strokeColor(Color.WHITE)
        circleOptions.fillColor(Color.parseColor("#200078FA"))
        circleOptions.strokeWidth(10f)
        if (centerLatLng.latitude != 0.0 && centerLatLng.longitude != 0.0) {
            // The !! holds because the method has already returned if mGoogleMap was null.
            rangeCircle = mGoogleMap?.addCircle(circleOptions)!!
        }


        val markerOptions =
            MarkerOptions()
                .position(centerLatLng)
                .anchor(0.5f, 0.5f)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        createLocationBitmap()
                    )
                )
        if (centerLatLng.latitude != 0.0 && centerLatLng.longitude != 0.0) {
            centerMarker = mGoogleMap?.addMarker(markerOptions)!!
        }


        if (carLatLng.latitude != 0.0 && carLatLng.longitude != 0.0) {
            if (centerLatLng.latitude != 0.0 && centerLatLng.longitude != 0.0) {
                adjustMapZoomIfNeeded(initialRadius)

            }
        }

    }

    /**
     * Sizes the bitmap to the text's measured bounds and draws with the baseline at the bottom
     * edge. Empty text gives a zero-sized bitmap, which createBitmap rejects.
     */
    private fun createTextBitmap(text: String): Bitmap? {
        val paint = Paint()
        paint.color = Color.BLACK
        paint.textSize = 50f  // 设置文字大小
        paint.isAntiAlias = true

        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)

        val bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawText(text, 0f, bounds.height().toFloat(), paint)
        return bitmap
    }


    private lateinit var bounds: LatLngBounds

    private var isInsideCircle = false // Flag to track if touch is inside the circle
    /**
     * Acts only for exactly two pointers with at least one inside the circle. Pointer-down records
     * the finger spacing and turns off map zoom gestures, and pointer-up turns them back on.
     */
    private fun handleTouch(event: MotionEvent) {
        if (event.pointerCount == 2 && isPointerInsideCircle(event)) {
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // 缩放操作
                    currentScaleFactor = calculateScaleFactor(event)
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    // 在缩放手势开始时记录当前的初始缩放因子
                    initialScaleFactor = calculateScaleFactor(event)
                    mGoogleMap!!.uiSettings.isZoomGesturesEnabled = false

                }

                MotionEvent.ACTION_POINTER_UP -> {
                    // 缩放手势结束时恢复地图的缩放手势
                    mGoogleMap?.uiSettings?.isZoomGesturesEnabled = true
                }
            }
        }


    }


    /**
     * Maps each pointer's screen pixel to a LatLng and measures its distance to centerLatLng in
     * metres. It needs a ready map and an initialised rangeCircle, or the !! or lateinit access
     * throws.
     */
    private fun isPointerInsideCircle(event: MotionEvent): Boolean {
        for (i in 0 until event.pointerCount) {
            val touchLocation = mGoogleMap?.projection?.fromScreenLocation(
                Point(
                    event.getX(i).toInt(),
                    event.getY(i).toInt()
                )
            )

            // 使用 Location 类的 distanceBetween 方法计算距离
            val results = FloatArray(1)
            Location.distanceBetween(
                touchLocation!!.latitude,
                touchLocation.longitude,
                centerLatLng.latitude,
                centerLatLng.longitude,
                results
            )

            val distance = results[0].toDouble() // 距离以米为单位
            if (distance <= rangeCircle.radius) {
                isInsideCircle = true
                return true
            }
        }
        isInsideCircle = false
        return false
    }

    /**
     * Uses only pointers 0 and 1. For example, dx 30 and dy 40 give a pixel distance of 50.
     */
    private fun calculateScaleFactor(event: MotionEvent): Float {
        // 计算两指之间的距离，即缩放因子
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * Converts metres to kilometres with two decimals, so 1500 becomes "1.50".
     */
    private fun formatRadius(radius: Double): String {

        return getString(R.string.radius, String.format("%.2f", radius / 1000))
    }

    /**
     * Does nothing until the circle exists, so early seek-bar changes only update the label.
     */
    private fun updateCircleRadius(radius: Double) {
        if (::rangeCircle.isInitialized) {
            rangeCircle.radius = radius  // 更新圆形半径
            adjustMapZoomIfNeeded(radius)

        }
    }


    private var padding: Int by Delegates.notNull()
    /**
     * Builds a box that encloses the circle and animates the camera to fit it with padding. It
     * requires a ready map because of the !!.
     */
    private fun adjustMapZoomIfNeeded(radius: Double) {
        val marginInPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            screenMarginInDp.toFloat(),
            resources.displayMetrics
        ).toInt()
        // Used as metres per degree of latitude. A degree of longitude is shorter by
        // cos(latitude). For example, 1000 m at latitude 60° gives about 0.00898° of latitude and
        // 0.01797° of longitude.
        val earthRadius = 111319.9  // 每一纬度对应的米数
        val latOffset = radius / earthRadius
        val lngOffset =
            radius / (earthRadius * cos(Math.PI * centerLatLng.latitude / 180.0))

        val newLatHigh = centerLatLng.latitude + latOffset
        val newLatLow = centerLatLng.latitude - latOffset
        val newLngHigh = centerLatLng.longitude + lngOffset
        val newLngLow = centerLatLng.longitude - lngOffset

        bounds = LatLngBounds(
            LatLng(newLatLow, newLngLow),
            LatLng(newLatHigh, newLngHigh)
        )

        // 设置地图相机的内边距
        padding = (marginInPixels * 2)
        // 调整地图相机位置
        mGoogleMap!!.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                padding
            )
        )

    }


    /**
     * Draws a 15 dp dot: a filled circle, then a white stroke at the same radius. At density 2,
     * that is 30 px with a 4 px stroke, and radius 15 - 4 / 2 = 13, so the stroke stays inside the
     * bitmap.
     */
    private fun createLocationBitmap(): Bitmap {


        val sizeInDp = 15                          // 圆形大小，单位：dp
        val strokeWidthInDp = 2                     // 描边宽度，单位：dp

        // 将尺寸从 dp 转换为像素
        val sizeInPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            sizeInDp.toFloat(),
            resources.displayMetrics
        ).toInt()

        val strokeWidthInPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            strokeWidthInDp.toFloat(),
            resources.displayMetrics
        ).toInt()

        val bitmap = Bitmap.createBitmap(sizeInPixels, sizeInPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 画圆
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.BLUE
            style = Paint.Style.FILL
            strokeWidth = strokeWidthInPixels.toFloat()
        }
        val paint2 = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = strokeWidthInPixels.toFloat()
        }
        val radius = (sizeInPixels / 2).toFloat()
        canvas.drawCircle(radius, radius, radius - strokeWidthInPixels / 2, paint)  // 填充圆
        canvas.drawCircle(radius, radius, radius - strokeWidthInPixels / 2, paint2)  // 白色描边

        return bitmap
    }


    /**
     * Stretches the drawable to exactly width × height, ignoring its aspect ratio. The !! throws
     * if the resource cannot be loaded.
     */
    private fun resizeBitmap(drawableRes: Int, width: Int, height: Int): Bitmap {
        val imageDrawable = ContextCompat.getDrawable(this, drawableRes)!!
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        imageDrawable.setBounds(0, 0, width, height)
        imageDrawable.draw(canvas)
        return bitmap
    }


    /**
     * Rotation is turned off. The loaded callback waits until map tiles are ready before running
     * edit or create setup, which draws the fence.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.mGoogleMap = googleMap
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.setOnMapLoadedCallback {
            if (isEdit) {
                binding.screenTitle.text = getString(R.string.edit_fence)
                initEditFenceData()
            } else {
                binding.screenTitle.text = getString(R.string.create_fence)
                initCreateFenceData()
            }
        }
        googleMap.setOnCameraChangeListener(object : GoogleMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition) {
                currMapZoomLevel = position.zoom
            }
        })

    }


    /**
     * Each call uses a new session token. On success, the shared list is replaced in place with
     * the new predictions. On failure, the error is only logged and the old results stay.
     */
    internal fun findAutocompletePredictions(query: String) {
        val token = AutocompleteSessionToken.newInstance()

        // Create a new request to find autocomplete predictions
        val request =
            FindAutocompletePredictionsRequest.builder().setSessionToken(token).setQuery(query)
                .build()

        // Call the Places API method to get the autocomplete predictions
        val predictions = placesClient.findAutocompletePredictions(request)

        predictions.addOnSuccessListener { response ->
            // 从响应中获取预测结果列表
            val data = response.autocompletePredictions
            searchResults.clear()
            searchResults.addAll(data)
            searchAdapter.notifyDataSetChanged()


        }.addOnFailureListener { exception ->
            // 处理请求失败的情况
            Log.i("xxxxxxxx", "findAutocompletePredictions:${exception.toString()} ")
        }
    }

    /**
     * Requests only the id, name and coordinates. A place with no coordinates is ignored, and a
     * failure shows a toast.
     */
    private fun fetchPlaceDetails(placeId: String) {
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
        val request = FetchPlaceRequest.builder(placeId, placeFields).build()

        val placeDetails = placesClient.fetchPlace(request)
        placeDetails.addOnSuccessListener { response ->
            val place = response.place
            // 获取经纬度信息
            val latLng = place.latLng
            if (latLng != null) {
                println("Latitude: ${latLng.latitude}, Longitude: ${latLng.longitude}")
                changeFenceCenter(latLng.latitude, latLng.longitude)
            }
        }.addOnFailureListener { exception ->
            Log.i("xxxxxxxx", "fetchPlaceDetails:${exception.toString()} ")
            ToastUtils.showShort(exception.localizedMessage ?: exception.toString())
        }
    }

    /**
     * Moves the existing circle and marker, or creates them if missing. It then looks up the
     * address and re-frames the camera using initialRadius rather than the circle's current
     * radius.
     */
    private fun changeFenceCenter(lat: Double, lng: Double) {
        centerLatLng = LatLng(lat, lng)
        if (::rangeCircle.isInitialized) {
            rangeCircle.center = centerLatLng
        } else {
            val circleOptions = CircleOptions()
            circleOptions.center(centerLatLng)
            circleOptions.radius(initialRadius)
            circleOptions.strokeColor(Color.WHITE)
            circleOptions.fillColor(Color.parseColor("#200078FA"))
            circleOptions.strokeWidth(10f)
            // These !! assume the map is ready, which holds when a search result is picked after
            // onMapReady.
            rangeCircle = mGoogleMap?.addCircle(circleOptions)!!
        }
        if (::centerMarker.isInitialized) {
            centerMarker.position = centerLatLng
        } else {
            val markerOptions = MarkerOptions()
                .position(centerLatLng)
                .anchor(0.5f, 0.5f)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        createLocationBitmap()
                    )
                )
            centerMarker = mGoogleMap?.addMarker(markerOptions)!!
        }
        binding.fenceCenterText.text = LocationUtils.getInstance(this).getAddressFromLatLng(lat, lng)
        adjustMapZoomIfNeeded(initialRadius)

    }

}
