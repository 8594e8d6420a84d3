/*
 * Shows a QR code that shares one device and lets the user save a rendered share card to the
 * gallery. initView reads the device JSON from the intent, asks the view model for the share code
 * and fills the labels, while initViewObservable turns each returned share URL into a bitmap
 * through showQrCode. The refresh button repeats that request, and mIsUpdating blocks repeats
 * until a response or code 100777 clears it. The save button inflates a separate card layout,
 * fills it with the same app name, spannable text, account and QR bitmap, and previews it. After
 * the preview animation ends, the card is rendered again and written as a JPEG, so mQrCodeView
 * must already be inflated when the animation ends.
 */
package com.jalnenor.fourth.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.ActivityDevSharedBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.emptyDeviceListItemEntity
import com.jalnenor.fourth.model.DevSharedModel
import com.jalnenor.fourth.utils.generateQRCode
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.json.JSONObject

class DevSharedActivity : BaseMVActivity<ActivityDevSharedBinding, DevSharedModel>() {
    private val TAG = "bieji"
    /**
     * Latest 500x500 QR bitmap, null until the first response; the saved card reuses it.
     */
    private var mQrCodeBitmap: Bitmap? = null
    private var mQrCodeView: View? = null //自定义view，通过inflate布局填充
    private var mDeviceInfo: DeviceListItemEntity? = null
    private var mQrBitmap: Bitmap? = null
    private var mShareUrl: String? = null
    /**
     * Set when a refresh request is sent and cleared by showQrCode or by code 100777; while it is
     * true, refresh taps are ignored.
     */
    private var mIsUpdating: Boolean = false
    /**
     * App label, also used as the folder name under Pictures on Android Q and later.
     */
    private var mAppName: String = ""
    private var mAppIcon: Drawable? = null
    /**
     * Step-three text with the inline icon, shared by the screen and the saved card.
     */
    private var mSpannableString: SpannableString? = null
    /**
     * Account taken from the stored user JSON, or the device's userId if that parsing fails.
     */
    private var mAccount: String? = null
    override fun initView() {
        super.initView()
        ImmersionBar.with(this, false).apply {
                this.statusBarColor(android.R.color.white)
                this.fitsSystemWindows(false)
                this.transparentStatusBar()
                this.statusBarDarkFont(true)
                this.navigationBarColor(android.R.color.white)
                this.navigationBarDarkIcon(true)
                this.init()
        }
        initTitle()
        val devInfo = intent.getStringExtra("dev_info")
        // A parse exception falls back to emptyDeviceListItemEntity. If mDeviceInfo is still null,
        // deviceSn.toString() below yields the text "null".
        mDeviceInfo = try {
            Gson().fromJson(devInfo, DeviceListItemEntity::class.java)
        } catch (e: Exception) {
            emptyDeviceListItemEntity
        }

        // The result arrives through the shareRQCode observer, not as a return value.
        viewModel.getShareRQCode(mDeviceInfo?.deviceSn.toString())

        binding.tvTitleCarNo.setText(getString(R.string.shared_car_no, mDeviceInfo?.carName)
        )
        val pmProver = packageManager
        val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        mAppName = applicationInfo.loadLabel(pmProver).toString()
        mAppIcon = applicationInfo.loadIcon(pmProver)
        binding.tvSetupTwo.text = getString(
            R.string.qr_code_app_name,
            mAppName
        )
        binding.tvTipsThree.text = "*"+resources.getString(R.string.shared_permission_tips)

        // The icon is bounded to 50x50 pixels and replaces the first "+" in the step-three string.
        // For "Tap + to add", dex is 4 and the span covers [4, 5). The string must contain "+",
        // because indexOf gives -1 otherwise and setSpan rejects that range.
        val drawable : Drawable = resources.getDrawable(R.mipmap.add_device_icon,null)
        drawable.setBounds( 0, 0, 50, 50);
        val span : ImageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        val content:String = resources.getString(R.string.dev_qr_code_setup_three)
        val dex = content.indexOf("+");
        mSpannableString= SpannableString(resources.getString(R.string.dev_qr_code_setup_three)) ;
        mSpannableString?.setSpan(span, dex, dex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvSetupThree.text = mSpannableString
        try {
            // The stored "user" value is JSON whose "user" field is itself a JSON string, and the
            // account is read from that inner object. Any failure, such as a missing key giving an
            // empty string that JSONObject cannot parse, falls back to the device's userId.
            val userStr = IndexSpUtil.decodeString("user")
            val user=JSONObject(userStr).optString("user")
            val userJson = JSONObject(user)
            Log.i(TAG,"user:"+user);
            mAccount=userJson.optString("account")
            Log.i(TAG,"account:"+mAccount);
        } catch (e: Exception) {
            mAccount = mDeviceInfo?.userId
        }
    }




    override fun setListener() {
        super.setListener()
        binding.llUpdate.setOnClickListener {
            if (this.isFastClick()) return@setOnClickListener
            if (mIsUpdating) return@setOnClickListener
            // One 500 ms spin of the refresh icon as feedback; it is not tied to how long the
            // request takes.
            val animator = ObjectAnimator.ofFloat(binding.ivUpdate, "rotation", 0f, 360f)
            animator.duration = 500
            animator.start()
            mIsUpdating=true
            viewModel.getShareRQCode(mDeviceInfo?.deviceSn.toString())
        }

        binding.llSave.setOnClickListener {
            // The card is inflated fresh on every save tap with no parent, so it must be measured
            // and laid out by hand before it can be drawn.
            val inflater: LayoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mQrCodeView = inflater.inflate(R.layout.dev_shared_qr_code_view,null)
            mQrCodeView?.findViewById<TextView>(R.id.tv_setup_two)?.text=getString(R.string.qr_code_app_name,
                mAppName
            )
            mQrCodeView?.findViewById<TextView>(R.id.tv_setup_three)?.text =mSpannableString
            mQrCodeView?.findViewById<TextView>(R.id.tv_qr_account)?.text =mAccount
            mQrCodeView?.findViewById<ImageView>(R.id.iv_qr_code)?.setImageBitmap(mQrCodeBitmap)
            mQrCodeView?.findViewById<TextView>(R.id.tv_qr_car_no)?.text =
                getString(R.string.shared_qr_car_no, mDeviceInfo?.carName)

            // Width is fixed to the screen width and height is capped at the screen height. On a
            // 1080x2340 screen the card is 1080 pixels wide and at most 2340 tall, depending on
            // its content.
            val display = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(display)
            val width = display.widthPixels
            val height = display.heightPixels

            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
            mQrCodeView?.measure(widthMeasureSpec, heightMeasureSpec)
            // Layout gives the view a real size; without it, getBitmapFromView would see zero
            // width and height.
            mQrCodeView?.layout(0, 0, mQrCodeView?.measuredWidth!!, mQrCodeView?.measuredHeight!!)
            mQrBitmap= getBitmapFromView(mQrCodeView!!)

            binding.photoView.setImageBitmap(mQrBitmap)

            startSaveAnimation()
        }
    }
    override fun initViewObservable() {
        super.initViewObservable()
        // Each response replaces mShareUrl and regenerates the code, whether it came from the
        // first request or a refresh.
        viewModel.shareRQCode.observe(this) {
            mShareUrl = it.shareUrl
            showQrCode()
        }
        viewModel.uiChangeLiveData.codeEvent.observe(this) {
            // Only this code is handled: it shows the no_net_tip string and unlocks refresh.
            if (it==100777) {
                toastStr(this, resources.getString(R.string.no_net_tip))
                mIsUpdating=false
            }
        }
    }
    private fun initTitle() {
        getPageHead().getLayoutTitle().visibility = View.GONE
        binding.ivSharedBack.setOnClickListener {
            finish()
        }
        binding.tvSharedTitle.text = getString(R.string.dev_shared)
    }

    private fun showQrCode() {
        mIsUpdating=false
        // If generateQRCode returns null, the ImageView keeps its previous image.
        mQrCodeBitmap = generateQRCode(mShareUrl, 500, 500)
        if (mQrCodeBitmap != null)
            binding.ivQrCode.setImageBitmap(mQrCodeBitmap)
    }

    override fun onDestroy() {
        super.onDestroy()
        mQrCodeBitmap=null
    }



    /**
     * Uses the view's current width and height, so the view must already be laid out; a zero size
     * makes Bitmap.createBitmap throw.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width, view.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.layout(0, 0, view.width, view.height)
        view.draw(canvas)
        return bitmap
    }

    /**
     * On Q and later, inserts a MediaStore row under Pictures/<app name> and writes through the
     * content resolver. Earlier versions write a file into the public Pictures directory and ask
     * the media scanner to index it. The success toast appears only if no IOException occurs; a
     * null insert result returns silently.
     */
    private fun saveBitmapToGallery(bitmap: Bitmap, imageName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/${mAppName}")
            }

            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return
            uri?.let {
                try {
                    contentResolver.openOutputStream(it).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream!!)
                        Log.d(TAG, "Image saved successfully to gallery")
                    }
                } catch (e: IOException) {
                    Log.e(TAG, "Error saving image", e)
                    return
                }
            }
        } else {
            // Only this branch appends ".jpg"; on Q and later the display name is used as given.
            val imagePath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "$imageName.jpg")
            try {
                FileOutputStream(imagePath).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.flush()
                    MediaScannerConnection.scanFile(this, arrayOf(imagePath.absolutePath), null, null)
                    Log.d(TAG, "Image saved successfully to gallery")
                }
            } catch (e: IOException) {
                Log.e(TAG, "Error saving image", e)
                return
            }
        }
        toastStr(this, resources.getString(R.string.dev_qr_code_save_ok))
    }

    /**
     * photoView starts at 3x scale and full opacity, then shrinks to 1x while fading to
     * transparent over 1500 ms. The translation animators keep it at offset 0.
     */
    private fun startSaveAnimation() {
        val location = IntArray(2)
        binding.photoView.getLocationOnScreen(location)
        val originX = location[0]
        val originY = location[1]
        val scaleX = ObjectAnimator.ofFloat(binding.photoView, "scaleX", 3f,1f)
        val scaleY = ObjectAnimator.ofFloat(binding.photoView, "scaleY", 3f,1f)
        val translationX = ObjectAnimator.ofFloat(binding.photoView, "translationX", 0f, 0f)
        val translationY = ObjectAnimator.ofFloat(binding.photoView, "translationY", 0f, 0f)
        val alpha = ObjectAnimator.ofFloat(binding.photoView, "alpha", 1f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY, translationX, translationY, alpha)
        animatorSet.duration = 1500
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Renders mQrCodeView again instead of reusing mQrBitmap, and names the file after
                // the current millisecond count.
                saveBitmapToGallery(getBitmapFromView(mQrCodeView!!),System.currentTimeMillis().toString())
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()

    }

}
