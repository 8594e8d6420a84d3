/*
 * Overlays driving-data gauges on a video preview and renders them into a new video file.
 * `initSRView` must run first because it fills every `lateinit` field. It converts GPS samples to
 * `RMCEntity` values, derives turns, adds five gauge views to the caller's layout and builds all
 * dialogs. During preview, `ViewRunnable` polls the playback position once a second and
 * `performAnimate` pushes the matching sample into each visible gauge. Confirming the tip dialog
 * runs `initSRManage`, whose `SR` callbacks report progress, request overlay bitmaps, and on
 * completion or error reset `isMerging` and close the progress dialog.
 */
package cn.com.jalnenor.common_sr

import cn.com.privemex.gps.GPSInfo
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.ads.srmodule.common.ADSEAcceleratedComponent
import com.ads.srmodule.common.ADSEAltitudeComponent
import com.ads.srmodule.common.ADSECompassComponent
import com.ads.srmodule.common.ADSEDateComponent
import com.ads.srmodule.common.ADSEGuideLineComponent
import com.ads.srmodule.common.ADSERouteReportComponent
import com.ads.srmodule.common.ADSESpeedComponent
import com.ads.srmodule.common.ADSESteeringComponent
import com.ads.srmodule.common.ADSETrackComponent
import com.ads.srmodule.common.BaseSRComponent
import com.ads.srmodule.common.BaseTurnSRComponent
import com.ads.srmodule.entity.RMCEntity
import com.ads.srmodule.entity.TurnEntity
import com.ads.srmodule.utils.SRUtil
import com.ads.srmodule.utils.UnitConverter
import com.adse.open.android.sr.Creator
import com.adse.open.android.sr.SR
import com.jalnenor.common_xpopup.AlertPopupView
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.core.BasePopupView

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class SRServices {
    /**
     * True when at least one GPS sample was given; set in `initSRView` and used by `initAddView`
     * to decide whether gauges are created.
     */
    private var isSRFeature: Boolean = true
    /**
     * Current preview visibility of the overlay layout, flipped by `preViewSRSwitch`; starts equal
     * to `isSRFeature`.
     */
    private var currSRState: Boolean = true
    private var mFileName = ""
    /**
     * One entry per GPS sample, in input order; during preview the index is the playback second,
     * since `ViewRunnable` divides milliseconds by 1000.
     */
    private val rmcEntities = mutableListOf<RMCEntity>()
    /**
     * Filled by `SRUtil.calculateTurn` from `rmcEntities` and shared by reference with the
     * steering and guideline gauges.
     */
    private val turnEntities = mutableListOf<TurnEntity>()
    /**
     * Every gauge added through `addSR`, in the order added; passed to `SRManage` so rendered
     * frames use the same gauges as the preview.
     */
    private val baseSRComponents = mutableListOf<BaseSRComponent>()
    private lateinit var guideline: BaseTurnSRComponent
    private lateinit var routeReport: BaseTurnSRComponent
    private lateinit var date: BaseSRComponent
    private lateinit var track: BaseSRComponent
    private lateinit var steering: BaseTurnSRComponent
    private lateinit var accelerated: BaseSRComponent
    private lateinit var speed: BaseSRComponent
    private lateinit var altitude: BaseSRComponent
    private lateinit var compass: BaseSRComponent
    private lateinit var srTipDialog: BasePopupView
    private lateinit var srMergeProgressDialog: AlertDialog
    private lateinit var srMergeCancelDialog: AlertDialog
    private lateinit var notSRDialog: AlertDialog
    private lateinit var progressBar: ProgressBar
    private lateinit var progressTxt: TextView
    private lateinit var mRunnable: ViewRunnable
    private lateinit var mHandler: Handler
    /**
     * True from the prepared callback until completion, error or a confirmed cancel; it makes
     * dismissing the progress dialog open the cancel dialog and freezes preview updates.
     */
    private var isMerging = false
    /**
     * Set only by the cancel dialog's confirm button so its dismiss listener closes the progress
     * dialog instead of reopening it; reset there afterwards.
     */
    private var isCancel = false
    /**
     * Sample index for preview, i.e. the playback position in whole seconds.
     */
    private var mPosition: Int = 0
    /**
     * Counter handed to gauges on each animation tick; only ever incremented here.
     */
    private var mFrameIndex: Int = 0
    private lateinit var mSrRootView: RelativeLayout

    private lateinit var mSr: SR
    /**
     * Built as `dashMovie` + "SR" + file name with no separator added, e.g. "/out/" and
     * "/a/clip.mp4" give "/out/SRclip.mp4", so `dashMovie` must end with a separator.
     */
    private lateinit var OUTPUT_PATH: String
    private lateinit var DELETE_PATH: String
    private lateinit var fileUrl: String
    private lateinit var context: Context
    /**
     * Holds only the most recent `performAnimate` subscription.
     */
    private var mDisposable: Disposable? = null

    private var isSynthesisFinish = false

    /**
     * 初始化灌输sr
     */
    fun initSRView(
        fileUrl: String,
        dashMovie: String,
        srLayout: RelativeLayout,
        context: Context,
        gpsInfos: List<GPSInfo>,
        viewProgress: () -> Int = {
            0
        },
        confirmToStart: () -> Unit = {}
    ): Boolean {
        // Stored first because every dialog and gauge built below inflates from this context.
        this.context = context
        mFileName = fileUrl.substringAfterLast('/')
        this.fileUrl = fileUrl
        OUTPUT_PATH = dashMovie + "SR" + fileUrl.substringAfterLast('/')
        DELETE_PATH = dashMovie + "SRnull"
        mSrRootView = srLayout
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, normally the main thread.
        mHandler = Handler()
        // `viewProgress` is read once per second and divided by 1000, so it must return the
        // playback position in milliseconds.
        mRunnable = ViewRunnable(viewProgress)
        //此处需要转化一下
        gpsInfos.forEach {
            // Latitude, longitude and angle are narrowed to Float and the date-time becomes a
            // string; the last argument is always 0.
            rmcEntities.add(
                RMCEntity(
                    it.camDateTime.toString(),
                    it.latitude.toFloat(),
                    it.longitude.toFloat(),
                    it.speed,
                    it.angle.toFloat(),
                    it.altitude,
                    0
                )
            )
        }

        //根据光签数据判断是否具备SR功能
        if (rmcEntities.size != 0) {
            //开启SR特效
            isSRFeature = true
            // Both flags follow whether any sample exists; with none, the preview toggle and the
            // merge button only show `notSRDialog`.
            currSRState = true
        } else {
            //不开启SR特效
            isSRFeature = false
            currSRState = false
        }
        if (rmcEntities.isNotEmpty()) {
            // Turns are computed before the gauges are created because steering and guideline
            // receive this same list in `initAddView`.
            SRUtil.calculateTurn(rmcEntities, turnEntities)
            initAddView()
        }
        // Dialogs are built even without GPS data so that `notSRDialog` exists for the empty case.
        initDialog(confirmToStart)
        return isSRFeature
    }

    /**
     * 初始化各种对话框
     */
    private fun initDialog(confirmToStart: () -> Unit) {
        //合成提示框
        initTipDialog(confirmToStart)
        //未开启SR功能框
        initNotSRDialog()
        //合成对话框
        initProgressDialog()
        //取消对话框
        initCancelDialog()

    }

    /**
     * Cancel-confirmation dialog shown when the progress dialog is dismissed during a merge.
     */
    private fun initCancelDialog() {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.double_button_dialog_layout, null, false)
        val tipText = view.findViewById<TextView>(R.id.tip_context)
        val leftBtn = view.findViewById<TextView>(R.id.left_btn)
        val rightBtn = view.findViewById<TextView>(R.id.right_btn)
        // Keep merging: dismissing with `isCancel` false makes the dismiss listener reopen the
        // progress dialog.
        leftBtn.setOnClickListener {
            srMergeCancelDialog.dismiss()
        }
        // Abort: stops and releases the encoder, deletes the partial output, tells gauges the
        // merge ended, then dismisses with `isCancel` set.
        rightBtn.setOnClickListener {
            mSr.stop()
            mSr.release()
            FileUtil.deleteFile(OUTPUT_PATH)
            isMerging = false
            isCancel = true
            srComplete()
            srMergeCancelDialog.dismiss()
        }
        tipText.setText(R.string.synthesis_cancel_tip_context)
        srMergeCancelDialog = AlertDialog.Builder(context).setView(view).create()
        srMergeCancelDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        srMergeCancelDialog.setCancelable(true)
        srMergeCancelDialog.window?.setWindowAnimations(R.style.MyDialogStyle)
        // Decides, after either button or a back press, whether the merge view comes back or both
        // dialogs close.
        srMergeCancelDialog.setOnDismissListener {
            if (isCancel) {
                srMergeProgressDialog.dismiss()
                isCancel = false
            } else {
                srMergeProgressDialog.show()
            }
        };
        // Window width is 300 pixels, not dp, so its apparent size varies with screen density.
        srMergeCancelDialog.window?.setLayout(300, ViewGroup.LayoutParams.WRAP_CONTENT)
        val layoutParams = srMergeCancelDialog.window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
    }

    /**
     * Progress dialog whose bar and percent text are updated from the bitmap-request callback.
     */
    private fun initProgressDialog() {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.sr_synthesis_dialog_layout, null, false)
        progressBar = view.findViewById(R.id.sr_progress_bar)
        progressTxt = view.findViewById(R.id.progress_txt)
        srMergeProgressDialog = AlertDialog.Builder(context).setView(view).create()
        srMergeProgressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        srMergeProgressDialog.setCancelable(true)
        srMergeProgressDialog.window?.setWindowAnimations(R.style.MyDialogStyle)
        // Because the dialog is cancelable, a back press during a merge dismisses it and this
        // opens the cancel dialog rather than ending the merge silently.
        srMergeProgressDialog.setOnDismissListener {
            if (isMerging) {
                srMergeCancelDialog.show()
            }
        }
        // Showing this dialog calls `mSr.start`, so `initSRManage` must already have created
        // `mSr`, or the `lateinit` access throws.
        srMergeProgressDialog.setOnShowListener {
            startSRSynthesis()
        }
        srMergeProgressDialog.window?.setLayout(300, ViewGroup.LayoutParams.WRAP_CONTENT)
        val layoutParams = srMergeProgressDialog.window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
    }

    /**
     * Shown when there is no GPS data; not cancelable, so only its button closes it.
     */
    private fun initNotSRDialog() {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.single_btn_dialog_layout, null, false)
        val cancelTxt = view.findViewById<TextView>(R.id.cancel_btn)
        cancelTxt.setOnClickListener {
            notSRDialog.dismiss()
        }
        notSRDialog = AlertDialog.Builder(context).setView(view).create()
        notSRDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        notSRDialog.setCancelable(false)
        notSRDialog.window?.setLayout(300, ViewGroup.LayoutParams.WRAP_CONTENT)
        val layoutParams = notSRDialog.window?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
    }

    /**
     * Confirmation popup for starting a merge; the confirm lambda stops the preview loop and runs
     * the caller's callback before building and starting the encoder.
     */
    private fun initTipDialog(confirmToStart: () -> Unit) {
        val title: String = context.getString(R.string.dialog_title)
        val content: String = context.getString(R.string.sr_being_tip_context)
        val cancel: String = context.getString(R.string.dialog_activity_cancel)
        val confirm: String = context.getString(R.string.dialog_activity_confirm)
        val srTipView = AlertPopupView(context, title, content, cancel, confirm) {
            //取消预览
            pauseSRPreView()
            confirmToStart()
            initSRManage()
            startSRSynthesis()
            // Shown only after `initSRManage` has assigned `mSr`, which its show listener needs.
            srMergeProgressDialog.show()
            srTipDialog.dismiss()
        }
        srTipDialog = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(srTipView)
    }


    /**
     * 取消预览
     */
    fun pauseSRPreView() {
        // `ViewRunnable` reposts itself, so removing the pending callback stops the whole preview
        // loop.
        mHandler.removeCallbacks(mRunnable)
    }

    /**
     * 开始预览
     */
    fun startSRPreView() {
        // First update comes after one second; each run then schedules the next, one second apart.
        mHandler.postDelayed(mRunnable, 1000)
    }

    /**
     * Replaces the position supplier and stops the loop; `startSRPreView` must be called again to
     * resume.
     */
    fun resetSRParView(viewProgress: () -> Int = {
        0
    }) {
        mHandler.removeCallbacks(mRunnable)
        mRunnable = ViewRunnable(viewProgress)

    }

    /**
     * 预览开关
     */
    fun preViewSRSwitch(): Boolean {
        // With no samples, the state is returned unchanged, which is false as set in `initSRView`.
        if (rmcEntities.isEmpty()) {
            //弹出提示框
            notSRDialog.show()
        } else {
            // Toggling hides the whole root layout; each gauge's own visibility is left as is.
            currSRState = !currSRState
            if (currSRState) {
                //显示布局
                mSrRootView.visibility = View.VISIBLE
            } else {
                //隐藏布局
                mSrRootView.visibility = View.GONE
            }
        }
        return currSRState
    }

    /**
     * 合成按钮
     */
    fun showMergeTip() {
        // Same empty-data guard as the preview switch, so a merge can only start when samples
        // exist.
        if (rmcEntities.isEmpty()) {
            //弹出提示框
            notSRDialog.show()
        } else {
            //给出提示框
            srTipDialog.show()
        }
    }

    /**
     * 开启光千合成服务
     */
    @SuppressLint("CheckResult")
    private fun startSRSynthesis() {
        //开启操作
        mSr.start()
    }

    /**
     * 添加sr控件
     */
    private fun initAddView() {
        // Adds five gauges in this order, which becomes their child order in `mSrRootView` and in
        // `baseSRComponents`.
        if (isSRFeature) {
            addSR(initSpeed())
            addSR(initSteering())
            addSR(iniAccelerateComponent())
            addSR(initTrack())
            addSR(initGuideLine())
        }
    }

    /**
     * Creates a fresh `SR` instance on each call; input is the source video and output is
     * `OUTPUT_PATH`.
     */
    private fun initSRManage() {
        //计算相关信息，此处的rmcEntities为全部的光签坐标信息
        val srManage = SRManage(baseSRComponents, rmcEntities)

        //视频合成开启内容
        mSr = Creator.createSR()
        /// 1、添加输入路径
        mSr.setInput(fileUrl)
        /// 2、添加输出路径
        mSr.setOutput(OUTPUT_PATH)


/// 4、设置合成准备完毕监听
        mSr.setOnPreparedListener { sr ->
            sr.start()
            // Set once preparation succeeds, so that cancel handling and the preview freeze apply
            // only to an active merge.
            isMerging = true
            // Passes the video size and frame rate so `SRManage` can lay out the gauges for
            // rendered frames.
            srManage.preparedSRui(sr.videoWidth, sr.videoHeight, sr.getFPS())
        }
/// 5、获取图像监听
        mSr.setOnBitmapRequestListener { timestamps ->
            progressBar.progress = mSr.progress.toInt()
            (context as Activity).runOnUiThread {
                // The text update is posted through `runOnUiThread`, so the context must be an
                // Activity or the cast throws.
                progressTxt.text = "${mSr.progress.toInt()}%"
            }
            // The returned bitmap is the overlay drawn for the requested timestamp from the
            // registered gauges and all samples.
            val srBitmap = srManage.getSRBitmapForFrameTime(timestamps)
            return@setOnBitmapRequestListener srBitmap
        }
/// 6、合成完毕监听
        mSr.setOnCompleteListener { sr ->
            isMerging = false
            // `isMerging` is cleared before the dismiss so the progress dialog's listener does not
            // open the cancel dialog.
            progressBar.progress = 0
            srMergeProgressDialog.dismiss()
            srComplete()

            // The finished file is added to the album before the success toast and before the
            // encoder is released.
            FileUtil.saveVideoToAlbum(
                context,
                OUTPUT_PATH
            );

            Toast.makeText(
                context,
                context.getString(R.string.sr_merge_successful),
                Toast.LENGTH_LONG
            ).show()
            sr.release()
        }
/// 7、异常错误监听
        mSr.setOnErrorListener { sr, message ->
            Log.i("xxxxxxxxxxxxxx", "initSRManage: $message")
            // Cleared before dismissing, as on completion, so no cancel prompt appears; then the
            // partial output is deleted.
            isMerging = false
            srMergeProgressDialog.dismiss()
            srComplete()
            sr.release()
            FileUtil.deleteFile(
               OUTPUT_PATH
            )
        }

        // Called last so every listener is registered before preparation can report back.
        mSr.prepare()
    }

    /**
     * 初始化并添加控件
     */
    private fun addSR(baseSRComponent: BaseSRComponent?) {
        // A null component is skipped; otherwise it gets the samples, language 0 and its data
        // before being shown, attached to the layout and kept for rendering.
        baseSRComponent?.apply {
            setInfos(rmcEntities)
            setLanguage(0)
            initData()
            show()
            mSrRootView.addView(this)
            baseSRComponents.add(this)
        }

    }

    /**
     * Bottom-right, 60dp square with 5dp margins.
     */
    private fun initSpeed(): BaseSRComponent {
        speed = ADSESpeedComponent(context).apply {
            setBackgroundImageIds(intArrayOf(R.drawable.bg_speed))
            setContentImageIds(intArrayOf(R.drawable.speed_pointer))
            setCanMove(false)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            setBottomMargin(UnitConverter.dp2px(context, 5F))
            setRightMargin(UnitConverter.dp2px(context, 5F))
            setSRWidth(UnitConverter.dp2px(context, 60F))
            setSRHeight(UnitConverter.dp2px(context, 60F))
            show()
        }
        return speed
    }

    /**
     * Bottom edge at 65dp from the left, just past the track gauge's 5dp margin plus 60dp width;
     * it also receives the shared turn list.
     */
    private fun initSteering(): BaseSRComponent {
        steering = ADSESteeringComponent(context).apply {
            setBackgroundImageIds(
                intArrayOf(
                    R.drawable.en_bg_steering,
                    R.drawable.cn_bg_steering,
                    R.drawable.cn_tw_bg_steering
                )
            )
            setContentImageIds(intArrayOf(R.drawable.steering))
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            setBottomMargin(UnitConverter.dp2px(context, 25F))
            setLeftMargin(UnitConverter.dp2px(context, 65F))
            setCanMove(false)
            setSRWidth(UnitConverter.dp2px(context, 50F))
            setSRHeight(UnitConverter.dp2px(context, 50F))
            setTurnEntities(turnEntities)
        }
        return steering;
    }

    /**
     * Bottom-right with a 65dp right margin, which places it just left of the speed gauge (5dp
     * margin plus 60dp width).
     */
    private fun iniAccelerateComponent(): BaseSRComponent {
        accelerated = ADSEAcceleratedComponent(context).apply {
            setBackgroundImageIds(
                intArrayOf(
                    R.drawable.en_bg_accelerate,
                    R.drawable.cn_bg_accelerate,
                    R.drawable.cn_tw_bg_accelerate
                )
            )
            setCanMove(false)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            setBottomMargin(UnitConverter.dp2px(context, 5F))
            setRightMargin(UnitConverter.dp2px(context, 65F))
            setSRWidth(UnitConverter.dp2px(context, 50F))
            setSRHeight(UnitConverter.dp2px(context, 50F))
        }
        return accelerated;
    }

    /**
     * Top-right 50dp gauge with 5dp margins and fixed position.
     */
    private fun initCompass(): BaseSRComponent {
        compass = ADSECompassComponent(context).apply {
            setBackgroundImageIds(intArrayOf(R.drawable.bg_compass))
            setContentImageIds(intArrayOf(R.drawable.compass_pointer))
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            setRightMargin(UnitConverter.dp2px(context, 5F))
            setTopMargin(UnitConverter.dp2px(context, 5F))
            setCanMove(false)
            setSRWidth(UnitConverter.dp2px(context, 50F))
            setSRHeight(UnitConverter.dp2px(context, 50F))
        }
        return compass
    }

    /**
     * Top-left 50dp gauge with 5dp margins and fixed position.
     */
    private fun initAltitude(): BaseSRComponent {
        altitude = ADSEAltitudeComponent(context).apply {
            setBackgroundImageIds(
                intArrayOf(
                    R.drawable.en_altitude,
                    R.drawable.cn_altitude,
                    R.drawable.cn_tw_altiude
                )
            )
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            setLeftMargin(UnitConverter.dp2px(context, 5F))
            setTopMargin(UnitConverter.dp2px(context, 5F))
            setCanMove(false)
            setSRWidth(UnitConverter.dp2px(context, 50F))
            setSRHeight(UnitConverter.dp2px(context, 50F))
        }
        return altitude
    }

    /**
     * Bottom-left, 60dp square, 5dp from the left and 25dp from the bottom.
     */
    private fun initTrack(): BaseSRComponent {
        track = ADSETrackComponent(context).apply {
            setBackgroundImageIds(
                intArrayOf(
                    R.drawable.en_bg_track,
                    R.drawable.cn_bg_track,
                    R.drawable.cn_tw_bg_track
                )
            )
            setContentImageIds(intArrayOf(R.drawable.track_ball))
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            setLeftMargin(UnitConverter.dp2px(context, 5f))
            setBottomMargin(UnitConverter.dp2px(context, 25f))

            setCanMove(false)
            setSRWidth(UnitConverter.dp2px(context, 60f))
            setSRHeight(UnitConverter.dp2px(context, 60f))
        }
        return track
    }

    /**
     * Bottom-centre strip, 150 by 50dp, with nine background images and six turn images (left and
     * right at 45, 90 and 180) plus the shared turn list.
     */
    private fun initGuideLine(): BaseSRComponent {
        guideline = ADSEGuideLineComponent(context).apply {

            setBackgroundImageIds(
                intArrayOf(
                    R.drawable.img_turn_on_0,
                    R.drawable.img_turn_on_1,
                    R.drawable.img_turn_on_2,
                    R.drawable.img_turn_on_3,
                    R.drawable.img_turn_on_4,
                    R.drawable.img_turn_on_5,
                    R.drawable.img_turn_on_6,
                    R.drawable.img_turn_on_7,
                    R.drawable.img_turn_on_8
                )
            )
            setContentImageIds(
                intArrayOf(
                    R.drawable.img_turn_left_45,
                    R.drawable.img_turn_left_90,
                    R.drawable.img_turn_left_180,
                    R.drawable.img_turn_right_45,
                    R.drawable.img_turn_right_90,
                    R.drawable.img_turn_right_180
                )
            )
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            setSRWidth(UnitConverter.dp2px(context, 150F))
            setSRHeight(UnitConverter.dp2px(context, 50F))
            setTurnEntities(turnEntities)

            setCanMove(false)

        }
        return guideline
    }

    /**
     * Centred 200 by 100dp panel that shares the turn list.
     */
    private fun initRouteReport(): BaseSRComponent {
        routeReport = ADSERouteReportComponent(context).apply {
            setBackgroundImageIds(
                intArrayOf(
                    R.drawable.en_bg_route_report,
                    R.drawable.cn_bg_route_report,
                    R.drawable.cn_tw_bg_route_report
                )
            )
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            setSRWidth(UnitConverter.dp2px(context, 200F))
            setSRHeight(UnitConverter.dp2px(context, 100F))
            setCanMove(false)
            setTurnEntities(turnEntities)
        }
        return routeReport
    }

    /**
     * Top-centre 180 by 30dp strip with no image sets.
     */
    private fun initDate(): BaseSRComponent {
        date = ADSEDateComponent(context).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            setSRWidth(UnitConverter.dp2px(context, 180F))
            setSRHeight(UnitConverter.dp2px(context, 30F))
            setCanMove(false)
        }
        return date
    }


    /**
     * A position at or past the last index wraps to 0, so `nextPos` is normally `mPosition + 1`,
     * e.g. size 5 and position 4 become 0 and 1, position 2 gives 3. With one sample, both are 0.
     */
    private fun updateView() {
        if (mPosition >= rmcEntities.size - 1) {
            mPosition = 0
        }
        val nextPos = if (mPosition == rmcEntities.size - 1) mPosition else mPosition + 1
        // Animation runs only when `SRUtil` accepts the samples and at least one child is visible.
        if (SRUtil.isCanMark(rmcEntities) && hasShowing()) {
            val rmc = rmcEntities[mPosition]
            val nextRmc = rmcEntities[nextPos]
            performAnimate(mPosition, nextPos, rmc, nextRmc)
        }

    }

    /**
     * True when any direct child of the root is VISIBLE; the root's own visibility is not checked.
     */
    private fun hasShowing(): Boolean {
        (0 until mSrRootView.childCount)
            .also { range ->
                range.forEach {
                    if (mSrRootView.getChildAt(it).visibility == View.VISIBLE) return true
                }
            }
        return false
    }

    /**
     * Ticks every 100ms on the main thread for one second, about ten updates per preview step,
     * each with the same sample pair and a rising frame index.
     */
    @SuppressLint("CheckResult")
    private fun performAnimate(pos: Int, nextPos: Int, rmc: RMCEntity, nextRmc: RMCEntity) {
        Flowable.interval(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .take(1, TimeUnit.SECONDS)
            .subscribe { it ->
                //预览的时候不改变值
                if (isMerging) return@subscribe;
                for (i in 0 until mSrRootView.childCount) {
                    (mSrRootView.getChildAt(i) as BaseSRComponent?)?.apply {
                        if (isShow()) {
                            setInfo(rmc)
                            setNextInfo(nextRmc)
                            setFrameIndex(mFrameIndex)
                            setPosition(pos)
                            getNextPosition()
                            update()
                        }
                    }

                }
                mFrameIndex++
            }.also {
                mDisposable = it
            }


    }

    /**
     * 通知各控件合成结束
     */
    private fun srComplete() {
        // Tells each gauge that merging ended; every child of the root must be a `BaseSRComponent`
        // for the cast to succeed.
        for (i in 0 until mSrRootView.childCount) {
            val baseSRComponent = mSrRootView.getChildAt(i) as BaseSRComponent
            baseSRComponent.srComplete()
        }
    }

    private fun cancelSRSynthesis() {

    }

    /**
     * Converts the supplier's milliseconds to a sample index, e.g. 12345 gives 12, updates the
     * gauges, then reschedules through the `mRunnable` field one second later.
     */
    private inner class ViewRunnable(val position: () -> Int) : Runnable {
        override fun run() {
            mPosition = position() / 1000
            updateView()
            mHandler.postDelayed(mRunnable, 1000)
        }

    }
}
