/*
 * Lets the user replace their avatar: it shows the current head image passed in as JSON, offers
 * camera or gallery after permission prompts, compresses the picked image, previews it, and on
 * save uploads it and updates the profile. Control runs from the popups in setListener through
 * requestCameraPermissionTakePhoto or initPhoto into PictureSelector, whose result lands in
 * callBack. callBack sets mLastFilePath and file together and reveals tvSave. Saving asks the view
 * model for an upload URL, reqFileUploadInfo triggers the upload of file, success calls
 * updateHeadImage, and a null updateInfoRes broadcasts the change and closes the screen.
 */
package cn.com.jalnenor.module_user.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope

import cn.com.jalnenor.GlideEngine
import cn.com.jalnenor.module_user.R
import cn.com.jalnenor.module_user.databinding.ActivityNewAvatarBinding
import cn.com.jalnenor.module_user.entity.ReqFileUploadEntity
import cn.com.jalnenor.module_user.entity.UpdateUserInfoEntity
import cn.com.jalnenor.module_user.entity.UserInfoEntity
import cn.com.jalnenor.module_user.model.AvatarModel

import com.jalnenor.common_download.upload.S3UploadClientNew
import com.jalnenor.commen_tools.fileutil.FilePathUtil
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_xpopup.ChoosingPopup
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class NewAvatarActivity: BaseMVActivity<ActivityNewAvatarBinding, AvatarModel>() {
    /**
     * Null until callBack accepts a picture; the save click does nothing while it is null, and it
     * always changes together with file.
     */
    private var mLastFilePath: String? = null
    /**
     * Read by the upload observer, so it must be assigned before reqFileUploadInfo emits; saving
     * needs mLastFilePath, which callBack sets in the same step.
     */
    lateinit var file :File
    /**
     * Filled by onDenied with the refused permissions and handed by showPop to the system
     * permission settings page.
     */
    lateinit var permissions: List<String>
    lateinit var userInfoEntity: UserInfoEntity
    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        val userInfoEntityStr = intent.getStringExtra("userInfoEntity")
        LogHelper.d("zzz userInfoEntityStr: $userInfoEntityStr")
        // Expects the "userInfoEntity" extra to hold a UserInfoEntity serialized as JSON.
        userInfoEntity = Gson().fromJson(userInfoEntityStr, UserInfoEntity::class.java)
        // A null headImage becomes the text "null", so the load fails and the error placeholder is
        // shown.
        loadHeadImage(userInfoEntity.headImage.toString())

    }

    override fun setListener() {
        super.setListener()
        binding.btnChangeAvatar.setOnClickListener {
            //弹窗选择
            val choosingPopup = ChoosingPopup(
                this,
                { //拍照权限判断
                    val string = getString(R.string.take_photo_permission_tip)
                    // Without camera permission, an explanation tip is shown first and its confirm
                    // action starts the real request; with permission the request path runs
                    // directly.
                    if (!XXPermissions.isGranted(this, arrayOf(Manifest.permission.CAMERA))) {
                        TipPopupWithoutCancel(
                            this,
                            getString(R.string.dialog_title),
                            string
                        ) {
                            //拍照操作
                            requestCameraPermissionTakePhoto()
                        }.let {
                            // The tip can't be dismissed by touching outside or dragging, so the
                            // user has to go through its button.
                            XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .enableDrag(false)
                                .asCustom(it)
                                .show()
                        }
                    } else {
                        requestCameraPermissionTakePhoto()
                    }
                },
                {
                    // API 33 and up uses the granular image permission; older versions check the
                    // broad storage read permission.
                    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    }

                    val string = getString(R.string.select_pic_permission_tip)
                    // Confirming this tip opens the gallery right away through initPhoto.
                    if (!XXPermissions.isGranted(this, permissions)) {
                        TipPopupWithoutCancel(
                            this,
                            getString(R.string.dialog_title),
                            string
                        ) {
                            //选择照片
                            initPhoto()
                        }.let {
                            XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .enableDrag(false)
                                .asCustom(it)
                                .show()
                        }
                    } else {
                        initPhoto()
                    }
                })
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(choosingPopup)
                .show()
        }
        binding.tvSave.setOnClickListener {
            // Requests an upload slot named after the chosen file's last path segment.
            mLastFilePath?.let {
                viewModel.requestFileUploadUrl(getReqEntity(it))
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // For each returned slot the same file is uploaded; the request holds one name, so one
        // slot is expected.
        viewModel.reqFileUploadInfo.observe(this){ fileInfos ->
            fileInfos.forEach {
                Log.i(TAG, "uploadUrl:${it.uploadUrl}")
                Log.i(TAG, "fileName:${it.fileName}")
                uploadFile(it.uploadUrl, file,0){ isSuccess, progress, uploadUrl ->
                    if (isSuccess) {
                        // Only the fifth field is set, holding the file name the server returned,
                        // so the profile update points at the uploaded object.
                        viewModel.updateHeadImage(UpdateUserInfoEntity(null, null, null, null, it.fileName, null))
                    }
                }
            }
        }
        viewModel.updateInfoRes.observe(this){
            Log.i(TAG, "updateInfoRes updateInfoRes:${it}")
            // A null result is treated as success: other components are told via the
            // "com.cn.ld.edit.user_avatar" broadcast and the screen closes; a non-null result does
            // nothing.
            if(it == null){
                Log.i(TAG, "监听更改头像接口,发送头像更改广播")
                val intent = Intent("com.cn.ld.edit.user_avatar")
                sendBroadcast(intent)
                finish()
            }
        }
    }

    private fun uploadFile(url: String, file: File, index: Int, uploadResult: (Boolean, Int, String) -> Unit) {
        // Runs on the IO dispatcher inside lifecycleScope, so the upload is cancelled if the
        // activity is destroyed; index is forwarded and the other fixed arguments pass as written.
        lifecycleScope.launch(Dispatchers.IO) {
            S3UploadClientNew().uploadImage(0,url,file,index,"",uploadResult)
        }
    }

    //相机权限
    fun requestCameraPermissionTakePhoto() {
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // Only proceeds when every requested permission, here just CAMERA, was
                    // granted.
                    if (!all) {
                        return
                    }
                    initCamera()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // Stores the refused list for showPop; on a normal denial it stops silently,
                    // and only a permanent denial shows the settings tip.
                    this@NewAvatarActivity.permissions = permissions
                    if (!never) {
                        return
                    }
                    //点击禁止后弹窗提示
                    showPop()
                }
            })
    }
    fun showPop() {
        val phoneUtil =
            TipPopupWithoutCancel(
                this,
                getString(R.string.dialog_title),
                getString(R.string.camera_permission_tip)
            ) {
                // Opens the system settings page for the stored permissions, since a permanently
                // denied permission can no longer be requested in-app.
                XXPermissions.startPermissionActivity(this@NewAvatarActivity, permissions)
            }

        // Unlike the explanation tips, this one may be dismissed by touching outside.
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(phoneUtil)
            .show()

    }

    private fun getReqEntity(path:String): ReqFileUploadEntity {
        Log.i(TAG, "getReqEntity it path:${path}")
        // Keeps the text after the last slash, e.g. "/cache/CMP_1.jpg" gives "CMP_1.jpg"; with no
        // slash lastIndexOf is -1, so the whole path is used.
        val formatFile = path.substring(path.lastIndexOf("/")+1)
        Log.i(TAG, "formatFile:$formatFile")
        val fileName = mutableListOf<String>()
        fileName.add(formatFile)
        return ReqFileUploadEntity(fileName, 0)
    }

    /**
     * 加载头像
     */
    private fun loadHeadImage(url: String) {
        // Disk caching is off so a new image at an unchanged URL isn't served from cache; any load
        // failure shows default_avatar.
        Glide.with(this).load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.mipmap.default_avatar)
            .into(binding.ivAvatar)
    }

    /**
     * 加载拍照
     */
    private fun initCamera() {
        // Captures one image, compresses it and delivers it to callBack.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(callBack)
    }

    /**
     * 选择图片
     */
    fun initPhoto() {
        // Exactly one image (min and max are 1), no camera tile, Glide thumbnails, compression and
        // a sandbox copy, all delivered to callBack.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .isDisplayCamera(false)
            .forResult(callBack)
    }


    val callBack = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // Only the first item is read, matching the single-selection limits set by initPhoto.
            val media = result[0]
            // Prefers the compressed file and falls back to the original path, e.g. when
            // compression reported null; content URIs are turned into a file path first.
            val path = if (media?.compressPath != null) {
                if (FilePathUtil.isUriFile(media?.compressPath)) {
                    FilePathUtil.getFileFromUri(this@NewAvatarActivity, Uri.parse(media?.compressPath)).toString()
                } else {
                    media?.compressPath
                }
            } else {
                if (FilePathUtil.isUriFile(result[0]?.path)) {
                    FilePathUtil.getFileFromUri(this@NewAvatarActivity, Uri.parse(result[0]?.path)).toString()
                } else {
                    result[0]?.path
                }
            }

            // Only a non-empty path updates the selection; otherwise the previous selection and
            // preview stay.
            if (!path.isNullOrEmpty() && path.isNotEmpty()) {
                mLastFilePath = path
                file = File(mLastFilePath)
                LogHelper.d("gooood cam file size: ${file.length()}")
                loadHeadImage(mLastFilePath.toString())
                // Reveals the save button once a picture is ready to upload.
                binding.tvSave.visibility = View.VISIBLE
            }

        }

        // Cancelling keeps whatever was selected before.
        override fun onCancel() {
        }

    }

    /**
     * 压缩文件
     */
    class ImageFileCompressEngine : CompressFileEngine {
        override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
            // Luban compresses each source; the output is named "CMP_" plus a generated name and
            // the source's extension, so "a.png" keeps ".png" and a name without a dot gets
            // ".jpg".
            Luban.with(context).load(source)
                .setRenameListener { filePath ->
                    val indexOf = filePath.lastIndexOf(".")
                    val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                    DateUtils.getCreateFileName("CMP_") + postfix
                }
                .filter { path ->
                    (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path))
                            || !PictureMimeType.isUrlHasGif(path)
                }
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                        LogHelper.d("gooood *** compress start")
                    }

                    override fun onSuccess(source: String, compressFile: File) {
                        LogHelper.d("gooood *** compress onSuccess")
                        // Reports the compressed file's absolute path keyed by its source path.
                        call?.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String, e: Throwable) {
                        LogHelper.d("gooood *** compress error")
                        // Null signals failure, which leaves compressPath empty so callBack falls
                        // back to the original path.
                        call?.onCallback(source, null)
                    }
                }).launch()
        }
    }

    /**
     * 沙盒处理：将选中的文件复制到沙盒目录
     */
    private class MeSandboxFileEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(
            context: Context,
            srcPath: String,
            mineType: String,
            call: OnKeyValueResultCallbackListener
        ) {
            // Copies the picked file into the app's sandbox and reports the copy's path keyed by
            // the source path.
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only delegates; picker results arrive through callBack, not here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        LogHelper.d("gooood cam onResume ")
    }

    companion object {
        /**
         * Log tag used by the Log.i calls in this class.
         */
        private const val TAG = "bieji"
    }
}
