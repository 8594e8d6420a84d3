/*
 * Lets the user replace their avatar: it shows the current head image from JSON passed in the
 * intent, offers camera or gallery through a choosing popup, and uploads the picked image. Both
 * pickers send their result to the shared callBack, which resolves a local path, stores it in
 * file, previews it and reveals the save button. The save click uploads file, so callBack must
 * have set it first. The upload runs in saveScope, which onDestroy cancels. A permanent camera
 * denial leads to showPop, which opens the settings page for the denied permissions kept in
 * permissions.
 */
package cn.com.jalnenor.module_user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import cn.com.jalnenor.GlideEngine
import cn.com.jalnenor.module_user.R
import cn.com.jalnenor.module_user.databinding.ActivityAvatarBinding
import cn.com.jalnenor.module_user.entity.UserInfoEntity
import cn.com.jalnenor.module_user.model.AvatarModel
import cn.com.jalnenor.userApiService
import coil.load
import coil.request.CachePolicy
import coil.transform.RoundedCornersTransformation
import com.jalnenor.commen_tools.fileutil.FilePathUtil
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.ChoosingPopup
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.SandboxTransformUtils
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class AvatarActivity : BaseMVActivity<ActivityAvatarBinding, AvatarModel>() {

    /**
     * Assigned only in callBack, when a non-empty path is resolved; the save click reads it, so it
     * must be set before that click.
     */
    lateinit var file: File
    lateinit var userInfoEntity: UserInfoEntity
    /**
     * Filled by onDenied of the camera request and read by showPop, which is only called right
     * after that assignment.
     */
    lateinit var permissions: List<String>
    /**
     * Hosts the upload coroutine; cancelling it in onDestroy stops an upload still running when
     * the screen closes.
     */
    private val saveScope = MainScope()
    override fun isShowTitleBar(): Boolean {
        return false
    }


    override fun initView() {
        super.initView()
        val userInfoEntityStr = intent.getStringExtra("userInfoEntity")
        LogHelper.d("zzz userInfoEntityStr: $userInfoEntityStr")
        // The intent extra must hold a UserInfoEntity serialized as JSON; it is parsed once here.
        userInfoEntity = Gson().fromJson(userInfoEntityStr, UserInfoEntity::class.java)
        val headImage = userInfoEntity.headImage
        // Both Coil caches are disabled, so each load fetches the image again instead of reusing a
        // cached copy; the return skips the default image below.
        headImage?.let {
            binding.ivAvatar.load(it) {
                transformations(RoundedCornersTransformation(20f))
                memoryCachePolicy(CachePolicy.DISABLED)
                diskCachePolicy(CachePolicy.DISABLED)
            }
            return
        }
        // Reached only when headImage is null.
        binding.ivAvatar.load(R.mipmap.person_default_head)
    }

    override fun setListener() {
        super.setListener()

        // The first lambda handles the camera choice and the second the gallery choice; each shows
        // an explanation tip without a cancel button unless the permission is already granted.
        binding.btnChangeAvatar.setOnClickListener {
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(ChoosingPopup(this, {
                    // 未授权时先提示相机权限用途
                    val tip = getString(R.string.take_photo_permission_tip)
                    // When CAMERA is already granted the request is made at once; otherwise
                    // confirming the tip makes the same request.
                    if (XXPermissions.isGranted(this, arrayOf(Permission.CAMERA))) {
                        requestCameraPermissionTakePhoto()
                    } else {
                        XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(
                                TipPopupWithoutCancel(
                                    this,
                                    getString(R.string.dialog_title),
                                    tip,
                                    confirmClick = {
                                        requestCameraPermissionTakePhoto()
                                    }
                                )
                            ).show()
                    }
                }, {
                    // 未授权时先提示读取图片权限用途
                    val mediaPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf("android.permission.READ_MEDIA_IMAGES")
                    } else {
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                    }
                    val tip = getString(R.string.select_pic_permission_tip)
                    // From Android 13 (TIRAMISU) image reading is checked against
                    // READ_MEDIA_IMAGES, before that against READ_EXTERNAL_STORAGE. Either branch
                    // ends in initPhoto; the only difference is whether the tip is shown first.
                    if (XXPermissions.isGranted(this, mediaPermissions)) {
                        initPhoto()
                    } else {
                        XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(
                                TipPopupWithoutCancel(
                                    this,
                                    getString(R.string.dialog_title),
                                    tip,
                                    confirmClick = {
                                        initPhoto()
                                    }
                                )
                            ).show()
                    }
                })).show()
        }

        binding.tvSave.setOnClickListener {
            // The work runs on the IO dispatcher, and the handler catches any failure, including a
            // failed upload, and only logs it; the screen stays open.
            saveScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                LogHelper.d("xxx upload failed: $e")
            }) {
                val requestFile =
                    file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                val body =
                    MultipartBody.Part.createFormData("file", file.name, requestFile)
                // Awaiting the same Deferred twice returns the stored code without sending a
                // second request.
                val deferred = async { userApiService.uploadHeadImage(body).code }
                LogHelper.d("xxx response: ${deferred.await()}")
                // Only code 200 closes the screen, after a 100 ms pause; any other code leaves it
                // open with no message.
                if (deferred.await() == 200) {
                    delay(100)
                    finish()
                }
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Shared by initCamera and initPhoto. Only the first item is used, because both pickers return
     * a single image. compressPath is preferred, then path; either is turned into a file path
     * through FilePathUtil when it is a URI. For example, a compressed "/…/CMP_x.jpg" is used
     * unchanged.
     */
    val callBack: OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                val path = result[0]?.compressPath?.let {
                    if (FilePathUtil.isUriFile(it)) {
                        FilePathUtil.getFileFromUri(this@AvatarActivity, Uri.parse(it)).toString()
                    } else {
                        it
                    }
                } ?: if (FilePathUtil.isUriFile(result[0]?.path)) {
                    val imgUrl = result[0]?.path
                    FilePathUtil.getFileFromUri(
                        this@AvatarActivity,
                        Uri.parse(imgUrl)
                    ).toString()
                } else {
                    result[0]?.path
                }
                // A null or empty path leaves file, the preview and the save button as they were.
                path?.let {
                    if (it.isNotEmpty()) {
                        file = File(path)
                        LogHelper.d("gooood cam file size: ${file.length()}")
                        binding.ivAvatar.load(file) {
                            transformations(RoundedCornersTransformation(20f))
                            memoryCachePolicy(CachePolicy.DISABLED)
                            diskCachePolicy(CachePolicy.DISABLED)
                        }
                        binding.tvSave.visibility = View.VISIBLE
                    }
                }

            }

            // Cancelling keeps any image picked earlier and its preview.
            override fun onCancel() {

            }
        }


    /**
     * Camera capture goes through the same compression engine as the gallery, but with no sandbox
     * engine.
     */
    private fun initCamera() {
        val takePhoto = PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
        takePhoto.forResult(callBack)
    }

    fun requestCameraPermissionTakePhoto() {
        XXPermissions.with(this)
            .permission(
                Permission.CAMERA
            )
            .request(
                @SuppressLint("MissingPermission")
                object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        // A partial grant returns without opening the camera and without telling
                        // the user.
                        if (!allGranted) {
                            // 获取到部分权限成功，但部分权限未正常授予
                            return
                        }
                        // 获取相机权限成功
                        initCamera()
                    }

                    // An ordinary denial does nothing; only a permanent denial shows the popup
                    // that leads to settings.
                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        this@AvatarActivity.permissions = permissions
                        if (doNotAskAgain) {
                            showPop()
                        }
                    }
                })
    }

    /**
     * Unlike the other tips, this one is dismissed by a touch outside it. Confirming opens the
     * system permission page for the permissions saved in onDenied.
     */
    fun showPop() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                TipPopupWithoutCancel(
                    this,
                    getString(R.string.dialog_title),
                    getString(R.string.camera_permission_tip),
                    confirmClick = {
                        XXPermissions.startPermissionActivity(this, permissions)
                    }
                )
            ).show()
    }

    /**
     * Exactly one image must be chosen. The camera tile is hidden, so capture goes only through
     * initCamera. Picked URIs are copied into the sandbox by MeSandboxFileEngine.
     */
    fun initPhoto() {
        val selectList = PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .isDisplayCamera(false)
        selectList.forResult(callBack)
    }


    /**
     * Only delegates; picker results arrive through callBack instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Compresses every source URI with Luban and reports each result to the picker through call,
     * keyed by its source.
     */
    class ImageFileCompressEngine : CompressFileEngine {
        override fun onStartCompress(
            context: Context,
            source: ArrayList<Uri>,
            call: OnKeyValueResultCallbackListener
        ) {
            Luban.with(context)
                .load(source)
                .setRenameListener { filePath ->
                    val indexOf = filePath.lastIndexOf(".")
                    // The extension is taken from the last dot in the path, for example
                    // "/x/img.png" gives ".png"; a path with no dot gets ".jpg". The new name is
                    // DateUtils.getCreateFileName with prefix "CMP_", plus that extension.
                    val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                    DateUtils.getCreateFileName("CMP_") + postfix
                }
                .filter { path ->
                    if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                        true
                    } else {
                        !PictureMimeType.isUrlHasGif(path)
                    }
                }
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                        LogHelper.d("gooood *** compress start")
                    }

                    override fun onSuccess(source: String, compressFile: File) {
                        LogHelper.d("gooood *** compress onSuccess")
                        // Reports the compressed file's absolute path for this source; callBack
                        // prefers it through compressPath.
                        call?.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String, e: Throwable) {
                        LogHelper.d("gooood *** compress error")
                        // A null result leaves no compressed path, so callBack falls back to the
                        // item's path.
                        call?.onCallback(source, null)
                    }

                }).launch()
        }

    }

    /**
     * 自定义 Uri 转换为本地文件
     */
    private class MeSandboxFileEngine : UriToFileTransformEngine {
        /**
         * Copies the source into the app's sandbox directory and reports the copy's path keyed by
         * the original path.
         */
        override fun onUriToFileAsyncTransform(
            context: Context, srcPath: String, mineType: String,
            call: OnKeyValueResultCallbackListener
        ) {
            // 复制到沙盒目录后回调新的文件路径
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }

    override fun onResume() {
        super.onResume()
        // Only logs; returning from the camera or gallery triggers no other work here.
        LogHelper.d("gooood cam onResume ")
    }

    override fun onDestroy() {
        // Cancelled before the superclass teardown, so a pending upload cannot call finish on a
        // destroyed screen.
        saveScope.cancel()
        super.onDestroy()
    }

}
