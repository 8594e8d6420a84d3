/*
 * Shows a three-tab album of files listed from a connected device, where selectPos 0, 1 and 2 pick
 * the photo, video and emrList tabs. initExtra builds AlbumController and BicycleController around
 * the shared main-looper handler and asks for the latest list. The handler's message branches then
 * create the three fragments, refresh the visible tab, report download progress and step through
 * deletions one file at a time. The right-hand title text toggles edit mode, with its tag holding
 * the state; edit mode shows selection boxes and the bottom bar and blocks tab switching.
 * Downloads skip files already saved locally, and deletions run only after the user confirms.
 */
package com.brisarel.motorcyclelib.album

import com.brisarel.motorcyclelib.Constant
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.com.privemex.constant.RxBusEventCode
import cn.com.privemex.rxbus.RxBus
import cn.com.privemex.rxbus.Subscribe
import cn.com.privemex.utils.LogHelper
import cn.com.privemex.utils.SimpleConfig
import cn.com.privemex.utils.ToastUtils
import cn.com.privemex.utils.ToolUtil
import com.jalnenor.common_download.downdialog.DataFile
import com.jalnenor.common_download.downdialog.FileSaveUtil
import com.jalnenor.common_download.downdialog.Fragmentdialog_Downloading
import com.jalnenor.huawei.link.util.DownLoadUtil
import com.kongzue.dialog.v3.MessageDialog
import com.brisarel.motorcyclelib.BicycleController
import com.brisarel.motorcyclelib.R
import com.brisarel.motorcyclelib.base.BaseMVActivity
import com.brisarel.motorcyclelib.databinding.ActivityAlbumBinding
import com.brisarel.motorcyclelib.entity.File
import com.brisarel.motorcyclelib.util.DownLoadFragment
import com.brisarel.motorcyclelib.util.GlideUtils
import com.brisarel.motorcyclelib.util.ProgressDialog

class AlbumAty : BaseMVActivity<ActivityAlbumBinding>(ActivityAlbumBinding::inflate) {
    var photoFragment: PhotoFragment? = null
    var videoFragment: VideoFragment? = null
    var emrFragment: EmrFragment? = null
    /**
     * Mirrors tvPageRightBi.tag: it is true while edit mode is on, and false makes the row loops
     * below clear each row's isSelect.
     */
    var isEdit = false


    var dialog: ProgressDialog? = null
    /**
     * Index of the visible tab, 0 to 2. It picks the fragment whose selection the download, delete
     * and edit handlers act on, and it indexes lineList and textList.
     */
    private var selectPos = 0

    /**
     * The order of these views must match the tab indices, because selectPos(pos) shows only the
     * entry whose index equals pos.
     */
    private val lineList: List<View> by lazy {
        mutableListOf(binding.vLine1, binding.vLine2, binding.vLine3)
    }

    private val textList: List<TextView> by lazy {
        mutableListOf(binding.tvSelectText1, binding.tvSelectText2, binding.tvSelectText3)
    }

    lateinit var bicycleController: BicycleController

    lateinit var controller: AlbumController

    var downLoadUtil: DownLoadUtil? = null

    /**
     * The list that the current download or delete run works on. The handler reads its size for
     * the progress total and for ending the delete chain, so it must not be reassigned while a
     * deletion is in progress.
     */
    var selectList: MutableList<File>? = null
    /**
     * Number of delete replies received in the current run. It is reset to 0 on each delete click
     * and also serves as the index of the next file to delete.
     */
    var deleteCount = 0

    var downLoadFragment: DownLoadFragment? = null

    /**
     * Runs the steps in order: subscribe to RxBus, build both controllers with the handler, set
     * the album status to 1, show the loading dialog, then request the list. The handler's branch
     * that creates the fragments calls selectPos, and selectPos dismisses that dialog.
     */
    override fun initExtra() {
        RxBus.get().register(this)
        dialog = ProgressDialog(this)
        controller = AlbumController(this, handler)
        bicycleController = BicycleController(this, handler)
        // Status 1 is set on entry, and both exit paths (the back arrow and onBackPressed) set it
        // back to 0 before finishing.
        bicycleController.setAlbumStatus(1)
        downLoadUtil = DownLoadUtil(handler)
        dialog?.show()
        controller.getLatestList()
    }

    override fun initView() {
        getPageHead(this).hideTitleBar()
        binding.tvPageTitleBi.text = getString(R.string.device_album)
        binding.tvPageRightBi.text = getString(R.string.select_text)
        binding.ivPageBackBi.setOnClickListener {
            bicycleController.setAlbumStatus(0)
            finish()
        }
        // Marks edit mode as off. The click handler compares the tag with false, so a tag left
        // null would send the first click into the else branch and never turn edit mode on.
        binding.tvPageRightBi.tag = false
    }

    override fun onDestroy() {
        RxBus.get().unRegister(this)
        super.onDestroy()
    }

    /**
     * Acts only when the event value is 1; null and any other value are ignored. On 1 it asks the
     * controller to refresh the list while the progress dialog is shown.
     */
    @Subscribe(code = RxBusEventCode.RX_BUS_CODE_DELETE_MOVIE)
    fun rxBusEvent(intent: Int?) {
        if (intent == 1) {
            dialog?.show()
            controller.refreshLatestList(true)
            dialog?.dismiss()
        }
    }

    /**
     * Closes the progress dialog whenever the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

    override fun setListener() {
        // Download handler for the visible tab. It first removes any file for which a copy already
        // exists under the Photo, Movie or Ro folder. It stops if nothing is left, and otherwise
        // turns the selected files into DataFile entries and passes them to a download dialog. For
        // example, with three files in the list and one of them already in Movie, two remain, and
        // only those with isSelect set are queued.
        binding.layoutBottomDownload.setOnClickListener {
            // Created once and then reused. Handler messages 1111, 1112 and 1113 update this
            // fragment and dismiss it.
            if (downLoadFragment == null) {
                downLoadFragment = DownLoadFragment()
            }
            when (selectPos) {
                0 -> {
                    selectList = photoFragment?.selectList
                    val selectListTemp = mutableListOf<File>()
                    selectList?.forEach {
                        val picSavePath = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + it.fileName
                        val vidSavePath = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + it.fileName
                        val roSavePath = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + it.fileName
                        if (!isFileExit(java.io.File(picSavePath), java.io.File(vidSavePath), java.io.File(roSavePath))) {
                            selectListTemp.add(it)
                        }
                    }
                    selectList = selectListTemp

                    // After filtering, selectList is never null, so the only case that stops here
                    // is an empty list.
                    if (selectList?.size == 0) {
                        return@setOnClickListener
                    }
                    val videoDownLoadList = mutableListOf<DataFile>()
                    selectList?.forEach {
                        if (it.isSelect) {
                            // Builds the file and GPS URLs by joining the host directly to name
                            // and GPSPATH. When the stored SSID contains "VR10", a slash is
                            // inserted between the host and the path instead.
                            var df =
                                DataFile(it.fileName, "http://${Constant.BI_HOST}" + it.name, "http://${Constant.BI_HOST}" + it.GPSPATH)
                            if (SSID.contains("VR10")) {
                                df = DataFile(it.fileName, "http://${Constant.BI_HOST}/" + it.name, "http://${Constant.BI_HOST}/" + it.GPSPATH)
                            }
                            // Compared with the first filter, this second check only looks in the
                            // Photo folder and uses the raw fileName. The video and third tabs run
                            // the same check against their own folder with
                            // FileSaveUtil.replaceFileName applied.
                            if (!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + it.fileName)) {
                                videoDownLoadList.add(df)
                            }
                        }
                    }
                    // The dialog opens only when at least one selected file still needs
                    // downloading.
                    if (videoDownLoadList.size > 0) {
                        val fragmentDialogDownloading = Fragmentdialog_Downloading()
                        // The second argument names the target subfolder: "Photo" here, "Movie"
                        // for tab 1 and "Ro" for tab 2.
                        fragmentDialogDownloading.setVideoList(videoDownLoadList, "Photo")
                        //使用监听器
                        fragmentDialogDownloading.setFragmentCallback(object : Fragmentdialog_Downloading.FragmentCallback {
                            override fun OnDownLoadSuccess() {
                                ToastUtils.showToast(com.jalnenor.common_download.R.string.success_saved)
                            }

                            override fun OnDismiss() {
                            }
                        })
                        fragmentDialogDownloading.show(supportFragmentManager, "dialog")
                    }
                }

                1 -> {
                    selectList = videoFragment?.selectList
                    val selectListTemp = mutableListOf<File>()
                    selectList?.forEach {
                        val picSavePath = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + it.fileName
                        val vidSavePath = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + it.fileName
                        val roSavePath = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + it.fileName
                        if (!isFileExit(java.io.File(picSavePath), java.io.File(vidSavePath), java.io.File(roSavePath))) {
                            selectListTemp.add(it)
                        }
                    }
                    selectList = selectListTemp
                    if (selectList?.size == 0) {
                        return@setOnClickListener
                    }
                    val videoDownLoadList = mutableListOf<DataFile>()
                    selectList?.forEach {
                        if (it.isSelect) {
                            var df =
                                DataFile(it.fileName, "http://${Constant.BI_HOST}" + it.name, "http://${Constant.BI_HOST}" + it.GPSPATH)
                            if (SSID.contains("VR10")) {
                                df = DataFile(it.fileName, "http://${Constant.BI_HOST}/" + it.name, "http://${Constant.BI_HOST}/" + it.GPSPATH)
                            }
                            if (!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + FileSaveUtil.replaceFileName(it.fileName))) {
                                videoDownLoadList.add(df)
                            }
                        }
                    }
                    if (videoDownLoadList.size > 0) {
                        val fragmentDialogDownloading = Fragmentdialog_Downloading()
                        fragmentDialogDownloading.setVideoList(videoDownLoadList, "Movie")
                        //使用监听器
                        fragmentDialogDownloading.setFragmentCallback(object : Fragmentdialog_Downloading.FragmentCallback {
                            override fun OnDownLoadSuccess() {
                                ToastUtils.showToast(com.jalnenor.common_download.R.string.success_saved)
                            }

                            override fun OnDismiss() {
                            }
                        })
                        fragmentDialogDownloading.show(supportFragmentManager, "dialog")
                        // For devices whose SSID contains "VR10", cover images are also fetched
                        // for the same download list.
                        if (SimpleConfig.getParam(
                                applicationContext,
                                "device_ssid",
                                ""
                            ).toString().contains("VR10")
                        ) {
                            GlideUtils.downloadCover(applicationContext, videoDownLoadList)
                        }
                    }
                }

                2 -> {
                    selectList = emrFragment?.selectList
                    val selectListTemp = mutableListOf<File>()
                    selectList?.forEach {
                        val picSavePath = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + it.fileName
                        val vidSavePath = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/" + it.fileName
                        val roSavePath = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + it.fileName
                        if (!isFileExit(java.io.File(picSavePath), java.io.File(vidSavePath), java.io.File(roSavePath))) {
                            selectListTemp.add(it)
                        }
                    }
                    selectList = selectListTemp
                    if (selectList?.size == 0) {
                        return@setOnClickListener
                    }
                    val videoDownLoadList = mutableListOf<DataFile>()
                    selectList?.forEach {
                        if (it.isSelect) {
                            var df =
                                DataFile(it.fileName, "http://${Constant.BI_HOST}" + it.name, "http://${Constant.BI_HOST}" + it.GPSPATH)
                            if (SSID.contains("VR10")) {
                                df = DataFile(it.fileName, "http://${Constant.BI_HOST}/" + it.name, "http://${Constant.BI_HOST}/" + it.GPSPATH)
                            }
                            if (!ToolUtil.fileIsExists("/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/" + FileSaveUtil.replaceFileName(it.fileName))) {
                                videoDownLoadList.add(df)
                            }
                        }
                    }
                    if (videoDownLoadList.size > 0) {
                        val fragmentDialogDownloading = Fragmentdialog_Downloading()
                        fragmentDialogDownloading.setVideoList(videoDownLoadList, "Ro")
                        //使用监听器
                        fragmentDialogDownloading.setFragmentCallback(object : Fragmentdialog_Downloading.FragmentCallback {
                            override fun OnDownLoadSuccess() {
                                ToastUtils.showToast(com.jalnenor.common_download.R.string.success_saved)
                            }

                            override fun OnDismiss() {
                            }
                        })
                        fragmentDialogDownloading.show(supportFragmentManager, "dialog")
                        if (SimpleConfig.getParam(
                                applicationContext,
                                "device_ssid",
                                ""
                            ).toString().contains("VR10")
                        ) {
                            GlideUtils.downloadCover(applicationContext, videoDownLoadList)
                        }
                    }
                }
            }
        }
        // Delete handler. Tab 2 has no branch here, and its delete button is hidden in edit mode.
        // An empty or null selection returns before the confirmation dialog appears.
        binding.layoutBottomDelete.setOnClickListener {
            deleteCount = 0
            when (selectPos) {
                0 -> {
                    selectList = photoFragment?.selectList
                    if (selectList.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    deleteVideo()
                }

                1 -> {
                    selectList = videoFragment?.selectList
                    if (selectList.isNullOrEmpty()) {
                        return@setOnClickListener
                    }
                    deleteVideo()
                }
            }
        }
        // Toggles edit mode. The tag flips between false and true, the title text changes, and the
        // bottom bar is shown or hidden. Leaving edit mode clears the selections of all three
        // fragments, not just the visible one.
        binding.tvPageRightBi.setOnClickListener {
            if (binding.tvPageRightBi.tag == false) {
                isEdit = true
                binding.tvPageRightBi.text = getString(R.string.edit_text)
                binding.tvPageRightBi.tag = true
                binding.layoutBottomSelect.visibility = View.VISIBLE
                // The delete button is shown for tabs 0 and 1 only.
                binding.layoutBottomDelete.visibility = if (selectPos != 2) View.VISIBLE else View.GONE
            } else {
                isEdit = false
                binding.tvPageRightBi.text = getString(R.string.select_text)
                binding.tvPageRightBi.tag = false
                binding.layoutBottomSelect.visibility = View.GONE
                photoFragment?.selectList?.clear()
                videoFragment?.selectList?.clear()
                emrFragment?.selectList?.clear()
            }
            // Updates only the visible tab's rows, then redraws them. Header rows are skipped, and
            // every other row's bean is cast to File. Rows show a checkbox only while the tag is
            // true, and leaving edit mode unselects every row.
            when (selectPos) {
                0 -> {
                    photoFragment?.adapter?.data?.forEach {
                        if (!it.isHeader) {
                            (it.bean as File).apply {
                                this.isShowSelect = (binding.tvPageRightBi.tag == true)
                                if (!isEdit) {
                                    this.isSelect = false
                                }
                            }
                        }
                    }
                    photoFragment?.adapter?.notifyDataSetChanged()
                }

                1 -> {
                    videoFragment?.adapter?.data?.forEach {
                        if (!it.isHeader) {
                            (it.bean as File).apply {
                                // On tabs 1 and 2, a row whose file already exists in the local
                                // Photo folder gets no checkbox even in edit mode.
                                val picSavePath = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + this.fileName
                                if (java.io.File(picSavePath).exists()) {
                                    this.isShowSelect = false
                                } else {
                                    this.isShowSelect = (binding.tvPageRightBi.tag == true)
                                }
                                if (!isEdit) {
                                    this.isSelect = false
                                }
                            }
                        }
                    }
                    videoFragment?.adapter?.notifyDataSetChanged()
                }

                2 -> {
                    emrFragment?.adapter?.data?.forEach {
                        if (!it.isHeader) {
                            (it.bean as File).apply {
                                val picSavePath = "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/" + this.fileName
                                if (java.io.File(picSavePath).exists()) {
                                    this.isShowSelect = false
                                } else {
                                    this.isShowSelect = (binding.tvPageRightBi.tag == true)
                                }
                                if (!isEdit) {
                                    this.isSelect = false
                                }
                            }
                        }
                    }
                    emrFragment?.adapter?.notifyDataSetChanged()
                }
            }
        }
        binding.layoutPhoto.setOnClickListener {
            selectPos(0)
        }
        binding.layoutVideo.setOnClickListener {
            selectPos(1)
        }
        binding.layoutVideoErr.setOnClickListener {
            selectPos(2)
        }
    }

    /**
     * Read from SimpleConfig on every access, with an empty default. When no SSID has been stored,
     * each "VR10" check is false.
     */
    val SSID: String
        get() = SimpleConfig.getParam(this, "device_ssid", "").toString()

    /**
     * Main-looper handler shared with both controllers and DownLoadUtil, so every branch runs on
     * the UI thread. Unknown codes fall through to the empty else branch.
     */
    val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Creates each fragment only once, from the controller's lists, so repeated
                // messages do not replace the fragments. It then re-selects the current tab to
                // attach and show its fragment.
                101 -> {
                    if (photoFragment == null) {
                        photoFragment = PhotoFragment(controller.eventList)
                    }
                    if (videoFragment == null) {
                        videoFragment = VideoFragment(controller.loopList)
                    }
                    if (emrFragment == null) {
                        emrFragment = EmrFragment(controller.emrList)
                    }
                    selectPos(selectPos)
                }

                // Refreshes only the visible tab, and only if its fragment is already added.
                102 -> {
                    when (selectPos) {
                        0 -> {
                            photoFragment?.let { it1 -> if (it1.isAdded) it1.setNewIns(controller.eventList) }
                        }

                        1 -> {
                            videoFragment?.let { it1 -> if (it1.isAdded) it1.setNewIns(controller.loopList) }
                        }

                        2 -> {
                            emrFragment?.let { it1 -> if (it1.isAdded) it1.setNewIns(controller.emrList) }
                        }
                    }
                }

                // Refresh after deletion: tab 1 uses setNewInsAfterDelete, tab 0 reloads its list,
                // and tab 2 is left as it is.
                103 -> {
                    when (selectPos) {
                        0 -> {
                            photoFragment?.let { it1 -> if (it1.isAdded) it1.setNewIns(controller.eventList) }
                        }

                        1 -> {
                            videoFragment?.let { it1 -> if (it1.isAdded) it1.setNewInsAfterDelete(controller.loopList) }
                        }
                    }
                }

                // obj carries the progress as a Float, which is truncated to Int. arg1 is a
                // zero-based index, so arg1 2 with five files shows item 3 of 5.
                1111 -> {
                    if (msg.obj == null) return
                    val progress = msg.obj as Float
                    val pos = msg.arg1
                    downLoadFragment?.showProgressBar(progress.toInt(), pos + 1, selectList!!.size)
                }

                // Redraws the visible tab so the new download state appears, then closes the
                // progress fragment.
                1112 -> {
                    when (selectPos) {
                        0 -> {
                            photoFragment?.adapter?.notifyDataSetChanged()
                        }

                        1 -> {
                            videoFragment?.adapter?.notifyDataSetChanged()
                        }

                        2 -> {
                            emrFragment?.adapter?.notifyDataSetChanged()
                        }
                    }
                    downLoadFragment?.dismiss()
                }

                1113 -> {
                    downLoadFragment?.dismiss()
                }

                // Continues the delete chain. Each reply raises deleteCount. When the count equals
                // the list size, the list is refreshed, the dialog closed and the selection
                // cleared. Otherwise the file at index deleteCount is deleted 100 ms later. For
                // three files: deleteVideo deletes index 0, the reply brings the count to 1 and
                // deletes index 1, the next reply deletes index 2, and the third reply (count 3)
                // ends the run.
                112, 113, 114 -> {
                    /**
                     * 一次只删一个，全删了更新列表
                     */
                    deleteCount++
                    LogHelper.e("deleteCount:$deleteCount")
                    if (selectPos == 0 || selectPos == 1) {
                        if (selectList != null && deleteCount == selectList!!.size) {
                            controller.refreshLatestList()
                            dialog?.dismiss()
                            selectList?.clear()
                        } else {
                            postDelayed({ deletePos(selectList!![deleteCount]) }, 100)
                        }
                    }

                }

                else -> {}
            }
        }
    }

    /**
     * Switches tabs. The request is refused with a toast while edit mode is on. It moves the
     * underline and the red text to the chosen index and shows the tab's fragment. Until the
     * fragments exist, only the indicators change.
     */
    fun selectPos(pos: Int) {
        // Dismisses the loading dialog shown in initExtra, including on the call made from the
        // handler's fragment-creation branch.
        dialog?.dismiss()
        if (binding.tvPageRightBi.tag == true) {
            ToastUtils.showToast(getString(R.string.edit_text_tips))
            return
        }
        selectPos = pos
        lineList.forEachIndexed { index, view ->
            view.visibility = if (pos == index) View.VISIBLE else View.GONE
        }
        textList.forEachIndexed { index, v ->
            if (index == pos) {
                v.setTextColor(ContextCompat.getColor(this, R.color.red_live))
            } else {
                v.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            }
        }
        when (pos) {
            0 -> {
                photoFragment?.let { switchFragment(it) }
            }

            1 -> {
                videoFragment?.let { switchFragment(it) }
            }

            2 -> {
                emrFragment?.let { switchFragment(it) }
            }
        }
    }

    /**
     * Asks for confirmation before deleting. On OK it shows the progress dialog and deletes only
     * the first file. Each later file is deleted by the handler's reply branch.
     */
    private fun deleteVideo() {
        MessageDialog.show(
            this,
            this.resources.getString(R.string.moto_album_note),
            this.resources.getString(R.string.moto_album_del_undone),
            this.resources.getString(R.string.delete),
            this.resources.getString(R.string.cancel)
        )?.setOnOkButtonClickListener { _, _ ->
            dialog?.show()
            deletePos(selectList!![0])
            false
        }
    }

    /**
     * Switch fragment
     *
     * @param fragment
     */
    private fun switchFragment(fragment: Fragment) {
        val transaction = supportFragmentManager
        val newTag = fragment.javaClass.simpleName

        val primaryFragment = transaction.primaryNavigationFragment
        if (primaryFragment != null) {
            val currentTag = primaryFragment.javaClass.simpleName
            if (currentTag == newTag) {
                return
            }
        }

        val fragmentTransaction = transaction.beginTransaction()
        if (!fragment.isAdded) {
            fragmentTransaction.add(R.id.fragment_container, fragment, newTag)
            fragmentTransaction.addToBackStack(newTag)
        } else {
            fragmentTransaction.show(fragment)
        }

        if (primaryFragment != null) {
            fragmentTransaction.hide(primaryFragment)
        }

        fragmentTransaction.setPrimaryNavigationFragment(fragment)
        fragmentTransaction.setReorderingAllowed(true)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Sends a delete for a single file. The chain continues only when the handler receives code
     * 112, 113 or 114.
     */
    fun deletePos(file: File) {
        this.bicycleController.deleteFile(file)
    }

    /**
     * 判断文件是否存在
     * @param file1 照片文件
     * @param file2 视频文件
     * @param file3 紧急录像文件
     * @return 任一文件是否存在
     */
    fun isFileExit(
        file1: java.io.File,
        file2: java.io.File,
        file3: java.io.File
    ): Boolean {
        if (file1.exists() || file2.exists() || file3.exists()) {
            return true
        }
        return false
    }


    /**
     * Resets the album status to 0, matching the back arrow, before closing the screen.
     */
    override fun onBackPressed() {
        bicycleController.setAlbumStatus(0)
        finish()
        super.onBackPressed()
    }
}
