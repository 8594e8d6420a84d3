/*
 * Shows one captured event: the event arrives as JSON in an intent extra and is parsed into an
 * EventEntity. Its media URLs fill an image carousel, its coordinates place a map marker, and its
 * address and time fill two text views. The header icons depend on shareStatus. Download checks
 * the storage permission, may explain it in a popup, then loads each URL through Coil and saves it
 * to the gallery behind a loading popup. Delete is passed to the view model, and the
 * deleteEventRes observer closes the screen. eventEntity must be parsed before the map callback,
 * the header listeners and the carousel use it.
 */
package com.jalnenor.fourth.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.LoadingPopup
import com.jalnenor.fourth.MapImap
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.ActivityCaptureDetailBinding
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.model.CaptureDetailModel
import com.jalnenor.fourth.reverseGeocode
import com.jalnenor.fourth.saveImageToGallery
import com.jalnenor.fourth.sendBroadcastToRefresh
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@RequiresApi(Build.VERSION_CODES.N)
class CaptureDetailActivity : BaseMVActivity<ActivityCaptureDetailBinding, CaptureDetailModel>() {

    /**
     * Created in onCreate and wrapped around binding.rlMapParent; onPause and onDestroy forward
     * the lifecycle to it through safe calls.
     */
    private var mMapInterface: MapImap? = null

    /**
     * Set from the initMap callback's flag and otherwise only logged.
     */
    private var mMapIsOk = false
    /**
     * Filled by either onDenied callback before showPop runs, so the settings page opens for
     * exactly the permissions that were refused.
     */
    lateinit var permissions: MutableList<String>
    /**
     * Assigned only by showLoading, so code that dismisses it must run after showLoading has been
     * called at least once.
     */
    lateinit var loadingPopup: LoadingPopup

    /**
     * Parsed in onCreate before the map, header and carousel code reads it.
     */
    lateinit var eventEntity: EventEntity
    override fun initView() {
        super.initView()
    }
    var addr :String = ""
    @SuppressLint("CheckResult")
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val stringExtra = intent.getStringExtra("eventEntity")
        // A missing extra defaults to 0, which gives the owner layout with both the delete and the
        // download icons.
        val shareStatus = intent.getIntExtra("shareStatus", 0)
        LogHelper.e("captureResultResponseEntity = $stringExtra")
        // Gson maps the extra's JSON fields onto EventEntity; the result is logged right after for
        // inspection.
        eventEntity = Gson().fromJson(stringExtra, EventEntity::class.java)
        LogHelper.e("eventEntity = $eventEntity")
        mMapInterface =
            MapImap(this, binding.rlMapParent)
        mMapInterface?.initMap(
            savedInstanceState,
            supportFragmentManager
        ) { isOk ->
            mMapIsOk = isOk
            Log.i("bieji", "mMapIsOk:$mMapIsOk")

            // Guards the lateinit property so the map-ready callback never reads it before
            // assignment; the marker uses the event's latitude, longitude and carName.
            if (::eventEntity.isInitialized) {
                mMapInterface?.addMapMark(
                    eventEntity.latitude,
                    eventEntity.longitude,
                    eventEntity.carName
                )

            }
        }

        getPageHead().setTitleText(getString(R.string.capture_detail))
        // shareStatus 0 puts delete on the primary right icon and download on the secondary one.
        // Any other value shows download alone, on the primary icon.
        if (shareStatus == 0){
            getPageHead().setRightIconResource(R.mipmap.capture_bin_icon) // 设置右侧图标
                .setOnClickListener {
                    LogHelper.e("onRightIconClick")
                    // The deletion only starts when the user confirms the TipPopup; the result
                    // comes back through deleteEventRes.
                    XPopup.Builder(this)
                        .asCustom(
                            TipPopup(
                                this,
                                getString(R.string.delete_tip_title),
                                getString(R.string.delete_tip)
                            ) {
                                viewModel.deleteEvent(eventEntity)
                            })
                        .show()
                }
            getPageHead().setRightSecIconResource(R.mipmap.capture_download_icon) // 设置右侧图标
                .setOnClickListener {
                    // Collects every media URL in mediaInfo order, unlike the carousel, which
                    // sorts by channel. Empty mediaInfo gives an empty array.
                    var arr = arrayOf<String>()
                    eventEntity.mediaInfo.forEach {
                        LogHelper.e("xxx i.mediaUrl = ${it.mediaUrl}")

                        arr += it.mediaUrl
                    }
                    val title = getString(R.string.save_pic_permission_tip)
                    // If storage access is already granted, saving starts at once. Otherwise an
                    // explanation popup that can't be dismissed by touch or drag appears first,
                    // and its confirm button starts the same request.
                    if (XXPermissions.isGranted(
                            this@CaptureDetailActivity, arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    ) {
                        requestCameraPermissionx(arr)
                    } else {
                        XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(TipPopupWithoutCancel(
                                this,
                                getString(R.string.dialog_title),
                                title
                            ) {
                                requestCameraPermissionx(arr)
                            })
                            .show()
                    }
                }
        }else{
            // Same download flow as the owner branch, but attached to the primary right icon
            // because there is no delete action here.
            getPageHead().setRightIconResource(R.mipmap.capture_download_icon) // 设置右侧图标
                .setOnClickListener {
                    var arr = arrayOf<String>()
                    eventEntity.mediaInfo.forEach {
                        LogHelper.e("xxx i.mediaUrl = ${it.mediaUrl}")

                        arr += it.mediaUrl
                    }
                    val title = getString(R.string.save_pic_permission_tip)
                    if (XXPermissions.isGranted(
                            this@CaptureDetailActivity, arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    ) {
                        requestCameraPermissionx(arr)
                    } else {
                        XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(TipPopupWithoutCancel(
                                this,
                                getString(R.string.dialog_title),
                                title
                            ) {
                                requestCameraPermissionx(arr)
                            })
                            .show()
                    }
                }
        }

        // The carousel is only set up when there is at least one media item.
        if (eventEntity.mediaInfo.size > 0) {
            // Orders pages by channelNo. For example, items with channels 2 and 1 show the
            // channel-1 URL first, then the channel-2 URL.
            val list = eventEntity.mediaInfo.sortedBy {
                it.channelNo
            }.map {
                it.mediaUrl
            }

            // The lifecycle observer lets the banner follow this activity's lifecycle; each page
            // is rendered by ImageNetAdapter.
            binding.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(ImageNetAdapter(list))
                .setIndicator(CircleIndicator(this)).start()


            // Turns off automatic paging, so pages change only when the user swipes.
            binding.banner.isAutoLoop(false)
        }

        LogHelper.d("eventEntity = $eventEntity")
        // The geocoding runs on the IO dispatcher. Both the callback and the returned string can
        // write tvAddr, and each write is switched to the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // 逆地理编码，获取事件发生地址
            val reverseGeocodeAsync = reverseGeocode(
                applicationContext,
                eventEntity.latitude,
                eventEntity.longitude
            ) { _, address ->
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.tvAddr.text = address
                }
            }
            withContext(Dispatchers.Main) {
                // An empty or null return value leaves tvAddr as it is, so a result from the
                // callback is not cleared.
                if (!reverseGeocodeAsync.isNullOrEmpty()) {
                    binding.tvAddr.text = reverseGeocodeAsync
                }

            }
        }

        // The event time is shown exactly as the entity stores it, with no formatting.
        binding.tvTime.text = eventEntity.eventTime
    }

    /**
     * Used after a permanent denial. Tapping the dialog's button sends the user to the permission
     * settings page for the stored permissions list.
     */
    fun showPop() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                TipPopupWithoutCancel(
                    this,
                    getString(R.string.dialog_title),
                    getString(R.string.storage_permission_tip)
                ) {
                    XXPermissions.startPermissionActivity(
                        this@CaptureDetailActivity, permissions
                    )
                })
            .show()
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        super.initData()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun initViewObservable() {
        super.initViewObservable()
        // A non-null result counts as a successful delete: it shows a toast and closes the screen.
        // A null result is only logged.
        viewModel.deleteEventRes.observe(this) {
            LogHelper.e("deleteEventRes = ${it.toString()}")
            if (it != null) {
                toastStr(this, getString(R.string.delete_tip2))
                finish()
            }
        }

    }

    @SuppressLint("MissingSuperCall")
    override fun onPause() {
        super.onPause()
        // Forwards the pause to the map so it can follow the activity lifecycle.
        mMapInterface?.mapLifecycle("onPause")

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the map when the activity is destroyed.
        mMapInterface?.destroyMap()

    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun requestCameraPermission(url: String, url2: String) {
        XXPermissions.with(this)
            // 申请权限
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (!all) {
                        return
                    }
                    MainScope().launch {
                        val imageBitmapByUrl = getImageBitmapByUrl(
                            this@CaptureDetailActivity,
                            url
                        )
                        if (imageBitmapByUrl != null) {
                            saveImageToGallery(this@CaptureDetailActivity, imageBitmapByUrl)


                        }
                        if (url2.isNotEmpty()) {
                            val imageBitmapByUrl2 = getImageBitmapByUrl(
                                this@CaptureDetailActivity,
                                url2
                            )
                            if (imageBitmapByUrl2 != null) {
                                saveImageToGallery(this@CaptureDetailActivity, imageBitmapByUrl2)

                            }
                        }
                        toastStr(this@CaptureDetailActivity, getString(R.string.save_successfully_tip))
                        loadingPopup.dismiss()
                    }

                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    this@CaptureDetailActivity.permissions = permissions
                    if (never) {
                        showPop()
                    }

                }
            })
    }

    // 获取在线图片的 Bitmap 对象
    @RequiresApi(Build.VERSION_CODES.N)
    suspend fun getImageBitmapByUrl(context: Context, url: String): Bitmap? {
        // 创建 ImageRequest 对象
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false) // 禁用硬件位图
            .build()

        // 获取 ImageLoader 对象
        val imageLoader = Coil.imageLoader(context)

        // 执行加载请求并获取 Bitmap 对象
        val result = imageLoader.execute(request)
        // Returns null when the request fails or the drawable is not a BitmapDrawable. Callers
        // treat null as an image that can't be saved.
        return ((result as? SuccessResult)?.drawable as? BitmapDrawable)?.bitmap
    }

    /**
     * Builds a new popup on every call and replaces the field, so later dismiss calls reach the
     * newest one.
     */
    fun showLoading() {
        loadingPopup =
            LoadingPopup(this@CaptureDetailActivity, getString(R.string.pic_saving))
        XPopup.Builder(this@CaptureDetailActivity)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(loadingPopup)
            .show()

    }

    /**
     * Each page starts an asynchronous Coil load straight into the holder's ImageView. Binding
     * does not wait for the image.
     */
    inner class ImageNetAdapter(data: List<String>) : BannerImageAdapter<String>(data) {
        @RequiresApi(Build.VERSION_CODES.M)
        override fun onBindView(
            holder: BannerImageHolder?,
            data: String?,
            position: Int,
            size: Int
        ) {
            // FIT_CENTER shows the whole image with its aspect ratio kept, with letterboxing where
            // the shapes differ.
            holder?.imageView?.scaleType = ImageView.ScaleType.FIT_CENTER
            val imageView = holder?.imageView
            val imageLoader = imageView?.context?.let { Coil.imageLoader(it) }
            val request = imageView?.context?.let {
                ImageRequest.Builder(it)
                    .data(data)
                    .target(imageView)
                    .build()
            }
            // The request is null when the holder or its ImageView is null, and that page is then
            // left blank.
            if (request != null) {
                imageLoader?.enqueue(request)
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun requestCameraPermissionx(arr: Array<String>) {
        // Asks for storage write access. On a full grant, the images in arr are saved one by one
        // off the main thread.
        XXPermissions.with(this)
            // 申请权限
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                @RequiresApi(Build.VERSION_CODES.N)
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant returns here before showLoading, so no popup is left open.
                    if (!all) {
                        return
                    }

                    showLoading()
                    // Each URL is loaded and saved in order on the Default dispatcher. For three
                    // URLs where the second fails to load, the first and third are still saved.
                    lifecycleScope.launch(Dispatchers.Default) {
                        LogHelper.d("xxx saveImageToGallery *** arr.size = ${arr.size}")
                        var allSaved = true
                        arr.forEach {
                            val imageBitmapByUrl = getImageBitmapByUrl(
                                this@CaptureDetailActivity,
                                it
                            )
                            // allSaved goes false only when a bitmap can't be loaded. A null path
                            // from saveImageToGallery just skips the broadcast.
                            if (imageBitmapByUrl == null) allSaved = false
                            if (imageBitmapByUrl != null) {
                                val saveImageToGallery = saveImageToGallery(
                                    this@CaptureDetailActivity,
                                    imageBitmapByUrl
                                )
                                // A non-null path means a file was written, and the broadcast asks
                                // the system to rescan it so galleries show it.
                                if (saveImageToGallery != null) {
                                    sendBroadcastToRefresh(
                                        this@CaptureDetailActivity,
                                        saveImageToGallery
                                    )
                                    LogHelper.d("xxx saveImageToGallery *** sendBroadcastToRefresh path:$saveImageToGallery")

                                }
                            }
                        }
                        // The toast and the dismiss need the main thread. The success toast
                        // is withheld if some images were skipped.
                        withContext(Dispatchers.Main) {
                            if (allSaved) {
                                toastStr(
                                    this@CaptureDetailActivity,
                                    getString(R.string.save_successfully_tip)
                                )
                            }
                            loadingPopup.dismiss()
                        }
                    }


                }

                // Stores the refused permissions for showPop. A denial that is not permanent does
                // nothing, so the user can tap the icon again to retry.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    this@CaptureDetailActivity.permissions = permissions
                    if (never) {
                        showPop()
                    }

                }
            })
    }

    fun showFlvVlc( videoUri: String){
    }

}
