/*
 * Shows one speed-alarm event whose JSON arrives in the "eventEntity" intent extra. onCreate
 * parses it into eventEntity, then uses it to fill the map marker, the address, time, car name,
 * both speeds and the overspeed percentage. The address comes from reverseGeocode on the IO
 * dispatcher and is posted back to the main thread. The storage-permission methods load image URLs
 * through Coil and write them to the gallery behind loadingPopup. When permission is refused for
 * good, they fall back to a settings dialog built from the stored permissions list.
 */
package com.jalnenor.fourth.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.LoadingPopup
import com.jalnenor.fourth.MapImap
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.ActivityNotifySpeedAlarmBinding
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.model.NotifySpeedAlarmModel
import com.jalnenor.fourth.reverseGeocode
import com.jalnenor.fourth.saveImageToGallery
import com.jalnenor.fourth.sendBroadcastToRefresh
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class NotifySpeedAlarmActivity : BaseMVActivity<ActivityNotifySpeedAlarmBinding, NotifySpeedAlarmModel>() {

    /**
     * Assigned at the start of onCreate; the map callback, the geocoder call and every label below
     * read it.
     */
    lateinit var eventEntity: EventEntity
    private var mMapInterface: MapImap? = null
    /**
     * Set by the initMap callback and only logged here.
     */
    private var mMapIsOk: Boolean = false
    /**
     * Created anew by each showLoading call; any dismiss before the first showLoading throws
     * because the property is still uninitialized.
     */
    lateinit var loadingPopup: LoadingPopup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val cjson = intent.getStringExtra("eventEntity")
        val shareState = intent.getIntExtra("shareStatus", 0)
        LogHelper.e("captureResultResponseEntity = $cjson")
        // Must run before initMap and the label code, since both read eventEntity.
        eventEntity = Gson().fromJson(cjson, EventEntity::class.java)
        LogHelper.e("eventEntity = $eventEntity")

        val mapParent = binding.rlMapParent

        //初始化地图
        val mapInterface = MapImap(this, mapParent)
        mMapInterface = mapInterface
        // The ready callback may fire after onCreate returns, so the marker is added there rather
        // than straight after initMap.
        mapInterface.initMap(savedInstanceState, supportFragmentManager) { ok ->
            mMapIsOk = ok
            Log.i("bieji", "mMapIsOk:$mMapIsOk")
            if (::eventEntity.isInitialized) {
                mMapInterface?.addMapMark(
                    eventEntity.latitude,
                    eventEntity.longitude,
                    eventEntity.carName
                )
            }
        }

        getPageHead().setTitleText(getString(R.string.notify_event_type_three))


        LogHelper.d("eventEntity = $eventEntity")
        lifecycleScope.launch(Dispatchers.IO) {
            // 在这里可以进行耗时操作
            val address = reverseGeocode(applicationContext, eventEntity.latitude, eventEntity.longitude, reverseResult = { key, result ->
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.includeInfo.tvEventAddress.setText(result)
                }
            })

            // 如果需要更新 UI 线程，则切换到 Main 线程
            withContext(Dispatchers.Main) {
                // 在这里执行更新 UI 操作
                if (!address.isNullOrEmpty()) {

                    binding.includeInfo.tvEventAddress.setText(address)
                }


            }
        }

        binding.includeInfo.tvTime.setText(eventEntity.eventTime)
        binding.includeInfo.tvCarName.setText(eventEntity.carName)

        binding.tvSpeedNow.setText(getString(R.string.speed_excess_info_now,getSpeedByUnit(eventEntity.osUnit,eventEntity.speed)))
        binding.tvSpeedSet.setText(getString(R.string.speed_excess_info_set,getSpeedByUnit(eventEntity.osUnit,eventEntity.speedThreshold)))

        // For example, speed 90 with threshold 60 gives 50, which selects the first colour.
        val result: Int = calculateOverspeedPercentage(eventEntity.speed, eventEntity.speedThreshold)
        binding.tvExcessNum.setText("$result%")
        binding.tvExcessNum.setTextColor(getSpeedColor(result))

    }


    /**
     * A unit of 0 means km/h and any other value means mph, e.g. 100 becomes 62.1371, rounded to
     * 62MPH.
     */
    private fun getSpeedByUnit(u:Int,speed:Int):String{
        var distance:String = ""
        if (u == 0) {
            distance = "${speed}KM/H"
        } else {
            distance = "${(speed * 0.621371).roundToInt()}MPH"
        }
        return distance
    }



    /**
     * Checks run from the highest band down, so 25 matches the 20 band; values below 10 get the
     * same colour as the 10 to 19 band.
     */
    private fun getSpeedColor(percentage: Int): Int {
        return when {
            percentage >= 30 -> Color.parseColor("#FF130F")
            percentage >= 20 -> Color.parseColor("#FF7128")
            percentage >= 10 -> Color.parseColor("#FF9833")
            else -> Color.parseColor("#FF9833")
        }
    }


    /**
     * Integer division is avoided by converting to Double, and toInt truncates: 65 over 60 gives
     * 8.33, shown as 8. A threshold of 0 with a positive speed gives Infinity, which toInt turns
     * into Int.MAX_VALUE.
     */
    private fun calculateOverspeedPercentage(currentSpeed: Int, speedThreshold: Int): Int {
        if (currentSpeed > speedThreshold) {
            val overspeed = currentSpeed - speedThreshold
            return (overspeed.toDouble() / speedThreshold * 100).toInt()
        }
        return 0  // Current speed is not overspeeding
    }


    override fun initViewObservable() {
        super.initViewObservable()
        // Any non-null delete result counts as success, showing the toast and closing the screen.
        viewModel.deleteEventRes.observe(this) {
            LogHelper.e("deleteEventRes = ${it?.toString()}")
            if (it != null) {
                toastStr(this, getString(R.string.delete_tip2))
                finish()
            }

        }

    }


    override fun onPause() {
        super.onPause()
        mMapInterface?.mapLifecycle("onPause")

    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the map is torn down last.
        mMapInterface?.destroyMap()
    }


    /**
     * Never calls showLoading itself, so a caller must show the loading popup first or the dismiss
     * calls below fail. The success toast appears even when one or both bitmaps could not be
     * loaded.
     */
    fun requestCameraPermission(url:String,url2:String){
        XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted){
                        // Runs on the main dispatcher; Coil's execute suspends rather than
                        // blocking it.
                        lifecycleScope.launch {
                            this@NotifySpeedAlarmActivity.getImageBitmapByUrl(url)?.let {
                                saveImageToGallery(this@NotifySpeedAlarmActivity,it)
                            }
                            if (url2.isNotEmpty()) {
                                this@NotifySpeedAlarmActivity.getImageBitmapByUrl(url2)?.let {
                                    saveImageToGallery(this@NotifySpeedAlarmActivity,it)
                                }
                            }
                            toastStr(this@NotifySpeedAlarmActivity,getString(R.string.save_successfully_tip))
                            loadingPopup.dismiss()
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // Stored so showPop can pass the exact refused permissions to the settings
                    // screen.
                    this@NotifySpeedAlarmActivity.permissions = permissions
                    loadingPopup.dismiss()
                    if (doNotAskAgain) {
                        showPop()
                    }
                }

            })
    }

    suspend fun Context.getImageBitmapByUrl(url: String): Bitmap? {
        val request = ImageRequest.Builder(this)
            .data(url)
            .allowHardware(false) // 禁用硬件位图
            .build()

        val loader: ImageLoader = Coil.imageLoader(this)
        val result = loader.execute(request)
        // A failed load, or a drawable that is not a bitmap, yields no bitmap; callers skip it
        return if (result is SuccessResult) {
            (result.drawable as? BitmapDrawable)?.bitmap
        } else {
            null
        }
    }

    /**
     * Only assigned in the onDenied callbacks, which always set it before calling showPop.
     */
    lateinit var permissions: List<String>

    fun showPop() {
        val customCenter = TipPopupWithoutCancel(this,getString(R.string.dialog_title),
            getString(R.string.storage_permission_tip)) {
            // Opens the system permission settings for the refused permissions, since the runtime
            // dialog will no longer appear.
            XXPermissions.startPermissionActivity(this,permissions)
        }

        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(customCenter)
            .show()
    }

    fun showLoading() {
        loadingPopup = LoadingPopup(this,getString(R.string.pic_saving))
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(loadingPopup).show()

    }


    /**
     * Shows the loading popup only after permission is granted, which is why onDenied here has
     * nothing to dismiss.
     */
    fun requestCameraPermissionx(arr: Array<String>){
        XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .request(object :OnPermissionCallback{
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted){
                        showLoading()
                        lifecycleScope.launch(Dispatchers.Default) {
                            LogHelper.d("xxx saveImageToGallery *** arr.size = ${arr.size}")
                            // URLs are handled one at a time in array order; a URL that yields no
                            // bitmap is skipped without stopping the loop.
                            for (url in arr) {
                                val bit = this@NotifySpeedAlarmActivity.getImageBitmapByUrl(url)
                                if (bit != null) {
                                    val path = saveImageToGallery(this@NotifySpeedAlarmActivity,bit)
                                    if (path != null) {
                                        // Only paths that saveImageToGallery returned are
                                        // broadcast, so failed saves trigger no media refresh.
                                        sendBroadcastToRefresh(this@NotifySpeedAlarmActivity, path)
                                        LogHelper.d("xxx saveImageToGallery *** sendBroadcastToRefresh path:$path")
                                    }
                                }
                            }
                            // Toast and popup belong to the UI, so they switch back to the main
                            // thread after the Default-dispatcher loop.
                            withContext(Dispatchers.Main) {
                                toastStr(this@NotifySpeedAlarmActivity,getString(R.string.save_successfully_tip))
                                loadingPopup.dismiss()
                            }
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    this@NotifySpeedAlarmActivity.permissions = permissions
                    if (doNotAskAgain) {
                        showPop()
                    }
                }

            })
    }

}
