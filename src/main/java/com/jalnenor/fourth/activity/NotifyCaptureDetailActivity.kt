/*
 * Shows the details of one captured event, which arrives as a JSON string in the intent extra
 * "eventEntity" and is parsed into `eventEntity` before anything else reads it. The event's
 * coordinates become a map marker, and its time, car name and a reverse-geocoded address fill the
 * info panel. Its media URLs, sorted by channelNo, feed a banner; page changes update
 * `mSelectNum`, and `updateIndicator` turns that into an "n/total" label and a channel name. Two
 * permission-gated flows fetch images through Coil and write them to the gallery. A non-null
 * delete result from the view model shows a toast and closes the screen.
 */
package com.jalnenor.fourth.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.LoadingPopup
import com.jalnenor.fourth.MapImap
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.ActivityNotifyCaptureDetailBinding
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.getChannelBgById
import com.jalnenor.fourth.model.NotifyCaptureDetailModel
import com.jalnenor.fourth.reverseGeocode
import com.jalnenor.fourth.saveImageToGallery
import com.jalnenor.fourth.sendBroadcastToRefresh
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotifyCaptureDetailActivity :
    BaseMVActivity<ActivityNotifyCaptureDetailBinding, NotifyCaptureDetailModel>() {
    /**
     * Parsed in onCreate before the map, banner, info panel or updateIndicator read it; the map
     * callback still checks isInitialized before using it.
     */
    lateinit var eventEntity: EventEntity
    private var mMapInterface: MapImap? = null
    private var mMapIsOk = false
    /**
     * Set from the "doRead" extra; when true, onCreate asks the view model to mark this event as
     * read.
     */
    private var mDoRead = false
    /**
     * 1-based number of the banner page being shown; it starts at 1 so the first indicator reads
     * "1/N".
     */
    private var mSelectNum = 1
    /**
     * Total number of media items, set once in onCreate; it stays 0 when the event has no media.
     */
    private var mImageNum = 0
    override fun initViewObservable() {
        super.initViewObservable()
        // A null result is ignored; any non-null result counts as a successful delete, so the user
        // sees a toast and the activity finishes.
        viewModel.deleteEventRes.observe(this) {
            LogHelper.e("deleteEventRes = ${it?.toString()}")
            it?.apply {
                toastStr(this@NotifyCaptureDetailActivity, getString(R.string.delete_tip2))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Despite its name, this holds the JSON text of the event, not an index.
        val index = intent.getStringExtra("eventEntity")
        intent.getIntExtra("shareStatus", 0)
        mDoRead = intent.getBooleanExtra("doRead", false)
        LogHelper.e("captureResultResponseEntity = $index")
        eventEntity = Gson().fromJson(index, EventEntity::class.java)
        LogHelper.e("eventEntity = $eventEntity")
        mMapInterface = MapImap(this, binding.rlMapParent)
        // The callback gets a readiness flag; the marker is added whether or not the flag is true,
        // as long as the entity has been parsed.
        mMapInterface?.initMap(savedInstanceState, supportFragmentManager) {
            mMapIsOk = it
            Log.i("bieji", "mMapIsOk:$mMapIsOk")
            if (::eventEntity.isInitialized) {
                mMapInterface?.addMapMark(
                    eventEntity.latitude,
                    eventEntity.longitude,
                    eventEntity.carName
                )
            }
        }
        if (mDoRead) {
            viewModel.readEvent(eventEntity.deviceSn, eventEntity.id)

        }
        getPageHead().setTitleText(getString(R.string.capture_detail))
        // The banner, page listener and indicator are set up only when there is media, so with an
        // empty list the indicator keeps its layout text.
        if (eventEntity.mediaInfo.size > 0) {
            // The count must be set before the first updateIndicator call; with mSelectNum still
            // 1, five items show "1/5".
            mImageNum = eventEntity.mediaInfo.size
            updateIndicator()

            // URLs are sorted by channelNo, the same order updateIndicator uses, so page index i
            // maps to the i-th sorted media item.
            binding.banner.addBannerLifecycleObserver(this).setAdapter(
                ImageNetAdapter(eventEntity.mediaInfo.sortedBy { it.channelNo }
                    .map { it.mediaUrl })
            )
                .start()
            binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    Log.i("bieji", "onPageSelected position:$position")
                    // The banner reports a 0-based position, while the indicator is 1-based; for
                    // example, position 2 of 4 gives mSelectNum 3 and the text "3/4".
                    mSelectNum = position + 1
                    updateIndicator()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            binding.banner.isAutoLoop(false)
        }
        LogHelper.d("eventEntity = $eventEntity")
        // Geocoding runs on IO. The lambda may deliver an address later and posts each one to the
        // main thread. The returned value is written only if it is non-empty, so an empty result
        // never clears text the lambda already set.
        lifecycleScope.launch(Dispatchers.IO) {
            val address = reverseGeocode(
                context = applicationContext,
                latitude = eventEntity.latitude,
                longitude = eventEntity.longitude
            ) { _key, _addr ->
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.includeInfo.tvEventAddress.text = _addr
                }
            }

            withContext(Dispatchers.Main) {
                if (!address.isNullOrEmpty()) {
                    binding.includeInfo.tvEventAddress.text = address
                }
            }

        }
        // Time and car name are set right away and do not wait for the geocoding coroutine.
        binding.includeInfo.tvTime.text = eventEntity.eventTime
        binding.includeInfo.tvCarName.text = eventEntity.carName
    }

    override fun onPause() {
        super.onPause()
        // The map view gets this lifecycle step forwarded by name, since it is not attached to the
        // activity lifecycle.
        mMapInterface?.mapLifecycle("onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Map resources are released after the activity's own teardown.
        mMapInterface?.destroyMap()
    }

    /**
     * Saves the image at url and, only when url2 is non-empty, a second one; a URL whose bitmap
     * fails to load is skipped without notice.
     */
    fun requestCameraPermission(url: String, url2: String) {
        XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean,
                ) {
                    // The denied list is kept so showPop can open the settings page for exactly
                    // those permissions.
                    this@NotifyCaptureDetailActivity.permissions = permissions
                    // A plain denial does nothing more; only a "do not ask again" denial leads the
                    // user to settings.
                    if (doNotAskAgain) {
                        showPop()
                    }
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        return
                    }
                    // lifecycleScope runs on the main dispatcher, and Coil's suspending execute
                    // does the loading without blocking it; the toast appears even when neither
                    // image was saved.
                    lifecycleScope.launch() {

                        val bitmap = this@NotifyCaptureDetailActivity.getImageBitmapByUrl(url)
                        bitmap?.let {
                            saveImageToGallery(
                                this@NotifyCaptureDetailActivity,
                                it
                            )
                        }
                        if (url2.isNotEmpty()) {
                            val bitmap = this@NotifyCaptureDetailActivity.getImageBitmapByUrl(url2)
                            bitmap?.let {
                                saveImageToGallery(
                                    this@NotifyCaptureDetailActivity,
                                    it
                                )
                            }
                        }
                        toastStr(
                            this@NotifyCaptureDetailActivity,
                            getString(R.string.save_successfully_tip)
                        )
                        loadingPopup.dismiss()
                    }
                }
            })
    }

    /**
     * Failures are returned as null. An error result or a drawable that is not a
     * BitmapDrawable yields null, so callers' null checks skip it.
     */
    suspend fun Context.getImageBitmapByUrl(url: String): Bitmap? {
        // 创建ImageLoader
        val imageLoader = Coil.imageLoader(this)

        // 创建请求
        val request = ImageRequest.Builder(this)
            .data(url)
            .allowHardware(false) // 禁用硬件缓冲区以允许我们访问位图数据
            .build()

        // 执行请求并获取Bitmap
        val result = (imageLoader.execute(request) as? SuccessResult)?.drawable as? BitmapDrawable
        return result?.bitmap
    }

    /**
     * Assigned in onDenied just before showPop reads it in the confirm callback.
     */
    lateinit var permissions: List<String>
    /**
     * The confirm button opens the system permission page for the stored permissions; touching
     * outside dismisses the tip without action.
     */
    fun showPop() {
        val popup = TipPopupWithoutCancel(
            context = this,
            title = getString(R.string.dialog_title),
            tip = getString(R.string.storage_permission_tip),
            confirmClick = {
                XXPermissions.startPermissionActivity(this, permissions)
            }
        )

        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(popup)
            .show()
    }

    /**
     * Each showLoading creates and shows a new popup, and the save flows dismiss whichever popup
     * was created last.
     */
    lateinit var loadingPopup: LoadingPopup
    fun showLoading() {
        loadingPopup = LoadingPopup(this, getString(R.string.pic_saving))
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(loadingPopup)
            .show()
    }

    /**
     * Batch form: shows a loading popup, then fetches and saves each URL in order, and skips items
     * whose bitmap or saved path is null.
     */
    fun requestCameraPermissionx(arr: Array<String>) {
        XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean,
                ) {
                    this@NotifyCaptureDetailActivity.permissions = permissions
                    if (doNotAskAgain) {
                        showPop()
                    }
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        return
                    }
                    showLoading()
                    // Fetching and writing run on Default so the loop stays off the main thread;
                    // the toast and dismiss have to switch back to Main.
                    lifecycleScope.launch(Dispatchers.Default) {

                        LogHelper.d("xxx saveImageToGallery *** arr.size = ${arr.size}")
                        arr.forEach {
                            val bitmap =
                                this@NotifyCaptureDetailActivity.getImageBitmapByUrl(it)
                            bitmap?.let {
                                val path = saveImageToGallery(
                                    this@NotifyCaptureDetailActivity,
                                    it
                                )
                                // The gallery refresh broadcast is sent only for files that
                                // saveImageToGallery reported a path for.
                                path?.let {
                                    sendBroadcastToRefresh(
                                        this@NotifyCaptureDetailActivity,
                                        path
                                    )
                                    LogHelper.d("xxx saveImageToGallery *** sendBroadcastToRefresh path:$path")
                                }
                            }
                        }
                        withContext(Dispatchers.Main) {
                            toastStr(
                                this@NotifyCaptureDetailActivity,
                                getString(R.string.save_successfully_tip)
                            )
                            loadingPopup.dismiss()
                        }
                    }
                }
            })
    }

    /**
     * Binds each URL string to the banner's image view in the list order given, which onCreate
     * supplies sorted by channelNo.
     */
    inner class ImageNetAdapter(data: List<String>) :
        BannerImageAdapter<String?>(data) {
        override fun onBindView(
            holder: BannerImageHolder?,
            data: String?,
            position: Int,
            size: Int,
        ) {
            val imageView: ImageView? = holder?.imageView
            //初始化加载 URL 网络图片
            imageView?.let { iv ->
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // Loading is queued and finishes asynchronously into the target view; a null URL
                // is passed to Coil as is.
                Coil.imageLoader(iv.context).enqueue(ImageRequest.Builder(iv.context).data(data)
                    .target(iv)
                    .build())
            }
        }
    }

    /**
     * Builds the page label from mSelectNum and mImageNum, colors the two parts separately, then
     * sets the channel label for the current page.
     */
    private fun updateIndicator() {
        // A single image hides the indicator, but its text is still updated below; it is never
        // made visible again here.
        if (mImageNum == 1) {
            binding.tvIndicator.visibility = View.GONE
        }
        val content = "$mSelectNum/$mImageNum"
        val spannableString = SpannableString(content)
        // The first span covers the current number and the slash; for "2/5", selectedEnd is 2, so
        // "2/" is full white and "5" is 60% white.
        val selectedEnd = "$mSelectNum/".length

        // 设置选中数字的颜色 (白色100%)
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.fourth_white)),
            0, // 开始
            selectedEnd, // 结束
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置总数字的颜色 (白色60%)
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.fourth_white_60)),
            selectedEnd, // 开始
            spannableString.length, // 结束
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvIndicator.text = spannableString
        // The index is mSelectNum - 1 into mediaInfo sorted by channelNo, matching the banner
        // page order. The size check keeps the index in range, so the channel label
        // is left unchanged when the position falls outside the list.
        if (eventEntity.mediaInfo != null && eventEntity.mediaInfo.isNotEmpty() && eventEntity.mediaInfo.size > mSelectNum - 1) {
            val channelIdStr = getChannelBgById(
                eventEntity.mediaInfo.sortedBy { it.channelNo }[mSelectNum - 1].channelNo,
                eventEntity.channelCount
            )
            binding.tvChannel.text = channelIdStr
        }
        // The channel background and label are shown on every call, even when the label was left
        // unchanged.
        binding.ivChannelBg.visibility = View.VISIBLE
        binding.tvChannel.visibility = View.VISIBLE
    }
}
