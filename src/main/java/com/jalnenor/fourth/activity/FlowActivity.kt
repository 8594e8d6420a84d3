/*
 * Shows a device SIM's data usage and plan, and offers recharge, copying the support email and a
 * WeChat mini-program jump. initView parses the device JSON from the intent, derives isCN and
 * subscribes to the model's flow-info LiveData. onResume then asks the model for fresh data. Each
 * response re-reads the gray bar's width, fills the texts, animates the blue bar, and may show a
 * status dialog. isCN picks between the flowList-based layout and the sim* field layout. The
 * response also leaves behind the recharge URL, manufacturer, imei, iccid and deviceType, which
 * the recharge button and gotoWechat read later.
 */
package com.jalnenor.fourth.activity

import android.animation.ValueAnimator
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.toastutil.toastStr
import com.jalnenor.common_base.activity.BaseMVActivity
import com.jalnenor.common_constant.ConstantName
import com.jalnenor.common_constant.ContextProvider
import com.jalnenor.common_xpopup.XPopup
import com.jalnenor.common_xpopup.core.BasePopupView
import com.jalnenor.common_xpopup.tips.TipPopupWithoutCancel
import com.jalnenor.fourth.R
import com.jalnenor.fourth.databinding.ActivityFlowBinding
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.formatSizePlus
import com.jalnenor.fourth.model.FlowModel
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlowActivity : BaseMVActivity<ActivityFlowBinding, FlowModel>() {

    /**
     * Assigned in initView; onResume, the observer and the recharge listener all read it, so it
     * must be set before any of them run.
     */
    lateinit var device: DeviceListItemEntity
    /**
     * Full-bar width in pixels, refreshed on focus changes and on each response; while it is still
     * 0, every computed blue-bar target is 0.
     */
    var grayBarWidth: Int = 0
    /**
     * True only when the device's overseas value is 2; it selects both the data layout and the
     * dialog behaviour in justJump.
     */
    var isCN: Boolean = false
    /**
     * Sent to the mini program; it keeps this default until a response carries a non-null
     * deviceType.
     */
    var deviceType:Int=161
    private var mDeviceModel: String = ""
    /**
     * imei and iccid are set by the observer after the status dialog is created, so a later dialog
     * click sees them, except after a null response, where the observer returns before setting
     * them.
     */
    var iccid:String=""
    var imei:String=""
    /**
     * Both values are filled with toString() on a nullable, so a missing response or field is
     * stored as the text "null".
     */
    private var mFlowRechargeUrl: String = ""
    private var mSimManufacturer: String = ""

    /**
     * Runs on every resume, so returning from RechargeActivity reloads the usage.
     */
    override fun onResume() {
        super.onResume()
        LogHelper.d("viewModel.getFlowInfo ****************")
        lifecycleScope.launch {
            // The blue bar is sized from the gray bar's width, which is read again when the
            // response is handled.
            delay(200)
            LogHelper.d("viewModel.getFlowInfo")
            // Throws if the device has no iccid or deviceSn.
            viewModel.getFlowInfo(device.iccid!!, device.deviceSn!!,isCN)
        }
    }

    override fun initView() {
        super.initView()
        getPageHead().setTitleText(getString(R.string.dev_page_item4))
        val strInfo=intent.getStringExtra("dev_info")
        LogHelper.e("devInfo = $strInfo")
        device= Gson().fromJson(strInfo, DeviceListItemEntity::class.java)
        isCN = device.overseas==2
        mDeviceModel = device.deviceModel.toString()
        viewModel.flowInfoRes.observe(this) { flowInfoRes ->
            grayBarWidth = binding.llGrayBar.width
            mSimManufacturer = flowInfoRes?.simManufacturer.toString()
            mFlowRechargeUrl = flowInfoRes?.flowRechargeUrl.toString()
            binding.tvContactEmail.text=flowInfoRes?.supportEmail
            // The E_CAL fallback applies only when the response has no support email; after a null
            // response the manufacturer is "null", so the fallback never applies.
            if (flowInfoRes?.supportEmail == null) {
                if (mSimManufacturer == ConstantName.SimName.E_CAL) {
                    binding.tvContactEmail.text = getString(R.string.ecar_email_txt)
                }
            }
            // A missing response is handled like an unactivated SIM, and nothing else is filled.
            if (flowInfoRes == null) {
                justJump(getString(R.string.deactivated))
                return@observe
            }
            // Only these four statuses have a case; any other status shows no dialog. Every
            // status, including those that open a dialog, still goes on to fill the data below.
            when (flowInfoRes.status) {
                "Activation Ready" -> justJump(getString(R.string.deactivated))
                "Activated" ->        LogHelper.d("Activated")
                "Unknown" -> justPrompt(getString(R.string.sim_unknown))
                "Deactivated" -> justPrompt(getString(R.string.sim_stop))
            }
            imei=device.deviceSn!!
            iccid=flowInfoRes.iccid
            // A null deviceType keeps the previous value instead of resetting it.
            if (flowInfoRes.deviceType != null) {
                LogHelper.d("aaa deviceType is not null")
                deviceType = flowInfoRes.deviceType!!
            }
            if (isCN) {
                // CN devices with at least one flow entry use the first entry only; otherwise the
                // plan-level fields are shown as an unlimited plan.
                if (!flowInfoRes.flowList.isNullOrEmpty()) {
                    LogHelper.d("aaa flowInfoRes = ${flowInfoRes.flowList!![0].residualFlow}")
                    binding.tvLiuliang.text = flowInfoRes.flowList!![0].residualFlow.toDouble()
                        .formatSizePlus()
                    binding.tvTaocan.text = flowInfoRes.flowList!![0].comboName
                    binding.tvYouxiaoqi.text = flowInfoRes.serviceEndTime
                    binding.tvSimNo.text = flowInfoRes.iccid
                    binding.tvFlowUsed.text = "${getString(R.string.sim_info_7)}${
                        flowInfoRes.flowList!![0].residualFlow.toDouble()
                            .formatSizePlus()
                    }"
                    // Used is derived as total minus residual, both from the first flow entry.
                    binding.tvFlowDetail.text = StringBuffer().append(getString(R.string.alread_used))
                        .append(
                            (flowInfoRes.flowList!![0].totalFlow.toDouble() - flowInfoRes.flowList!![0].residualFlow.toDouble())
                                .formatSizePlus()
                        ).append("/").append(
                            flowInfoRes.flowList!![0].totalFlow.toDouble()
                                .formatSizePlus()
                        ).toString()
                    // Remaining over total, scaled to the gray bar. For example, 2 of 8 left with
                    // a 400 px bar gives 100 px. A total of 0 gives 0.
                    val cnTotalFlow = flowInfoRes.flowList!![0].totalFlow.toDouble()
                    val lineWidth = if (cnTotalFlow > 0) ((flowInfoRes.flowList!![0].residualFlow.toDouble() /
                            cnTotalFlow) * grayBarWidth).toInt() else 0
                    animateTextViewWidth(binding.ivBlueBar,lineWidth)
                    // A residual containing "-1" replaces the three texts set above with the
                    // unlimited label, but the bar keeps the width computed from the numbers.
                    if (flowInfoRes.flowList!![0].residualFlow.contains("-1")) {
                        binding.tvFlowUsed.text =
                            getString(R.string.unlimited_data)
                        binding.tvFlowDetail.text =
                            StringBuffer().append(getString(R.string.alread_used))
                                .append(
                                    (flowInfoRes.flowList!![0].totalFlow.toDouble() - flowInfoRes.flowList!![0].residualFlow.toDouble())
                                        .formatSizePlus()
                                ).append("/").append(getString(R.string.unlimited_data)).toString()
                        binding.tvLiuliang.text = getString(R.string.unlimited_data)
                    }
                } else {
                    // Without a flow list, the bar is filled to the full gray width.
                    binding.tvLiuliang.text = flowInfoRes.simTotalFlow
                    binding.tvTaocan.text = flowInfoRes.comboName
                    binding.tvYouxiaoqi.text = flowInfoRes.serviceEndTime
                    binding.tvSimNo.text = flowInfoRes.iccid
                    animateTextViewWidth(binding.ivBlueBar,grayBarWidth)
                    binding.tvFlowUsed.text = getString(R.string.unlimited_data)
                    // Throws if simUsedFlow is null; a non-numeric value counts as 0.
                    binding.tvFlowDetail.text = StringBuffer().append(getString(R.string.alread_used))
                        .append(
                            (flowInfoRes.simUsedFlow!!.toDoubleOrNull() ?: 0.0)
                                .formatSizePlus()
                        ).append("/").append(getString(R.string.unlimited_data)).toString()
                }
            } else {
                // Non-CN devices use simUsableFlow as the remaining amount; it must be non-null
                // here, while a non-numeric value shows as 0.
                binding.tvLiuliang.text =
                    (flowInfoRes.simUsableFlow!!.toDoubleOrNull() ?: 0.0).formatSizePlus()
                binding.tvTaocan.text = flowInfoRes.comboName
                binding.tvYouxiaoqi.text = flowInfoRes.serviceEndTime
                binding.tvSimNo.text = flowInfoRes.iccid
                binding.tvFlowUsed.text = "${getString(R.string.sim_info_7)}${
                    (flowInfoRes.simUsableFlow!!.toDoubleOrNull() ?: 0.0)
                        .formatSizePlus()
                }"
                binding.tvFlowDetail.text = StringBuffer().append(getString(R.string.alread_used))
                    .append(
                        ((flowInfoRes.simUsedFlow!!.toDoubleOrNull() ?: 0.0)
                            .formatSizePlus())
                    ).append("/").append((flowInfoRes.simTotalFlow!!.toDoubleOrNull() ?: 0.0).formatSizePlus())
                    .toString()
                // For example, usable 3 of total 12 with a 480 px bar gives 120 px; a missing or
                // non-numeric total gives 0.
                val simTotal = flowInfoRes.simTotalFlow?.toDoubleOrNull() ?: 0.0
                val lineWidth = if (simTotal > 0) ((flowInfoRes.simUsableFlow?.toDoubleOrNull()
                    ?: 0.0) /
                        simTotal * grayBarWidth)
                    .toInt() else 0
                animateTextViewWidth(binding.ivBlueBar,lineWidth)
                // A null simUsableFlow compares as false, so only a present value containing "-1"
                // switches to the unlimited labels.
                if (flowInfoRes.simUsableFlow
                        ?.contains("-1") == true
                ) {
                    binding.tvFlowUsed.text = getString(R.string.unlimited_data)
                    binding.tvFlowDetail.text = StringBuffer().append(getString(R.string.alread_used))
                        .append(
                            ((flowInfoRes.simUsedFlow!!.toDoubleOrNull() ?: 0.0).formatSizePlus())
                        ).append("/").append(
                            getString(R.string.unlimited_data)
                        ).toString()
                    binding.tvLiuliang.text = getString(R.string.unlimited_data)
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        // The iccid comes from the device, while the URL and manufacturer come from the latest
        // response.
        binding.btnRecharge.setOnClickListener {
            val context: Context = this
            val bun = Bundle()
            device.iccid?.let { bun.putString("iccid", it) }
            bun.putString("h5_url", mFlowRechargeUrl)
            bun.putString("simManufacturer", mSimManufacturer)
            context.startActivity(Intent(context, RechargeActivity::class.java).apply {
                putExtras(bun)
                if (context is Application) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            })
        }
        binding.ivCopyEmail.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the email view currently shows, including the E_CAL fallback text.
            val clip = ClipData.newPlainText("Label", binding.tvContactEmail.text)
            clipboard.setPrimaryClip(clip)
            toastStr(this, resources.getString(R.string.tips_copy_success))
        }
    }

    /**
     * Animates from the view's current width to the target over 1000 ms, writing
     * layoutParams.width on each frame so the layout is redone. Each call starts its own scope and
     * animator.
     */
    fun animateTextViewWidth(iv:ImageView,targetWidth: Int) {
        MainScope().launch (Dispatchers.Main) {
            val animator = ValueAnimator.ofInt(iv.width, targetWidth)
            animator.duration = 1000
            animator.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                val layoutParams = iv.layoutParams
                layoutParams.width = value
                iv.layoutParams = layoutParams
            }
            animator.start()
        }
    }

    /**
     * Fires on both gaining and losing focus, and refreshes the width used by the next response.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        grayBarWidth = binding.llGrayBar.width
        LogHelper.d("aaa grayBarWidth = $grayBarWidth")
    }

    /**
     * Informational dialog whose confirm callback does nothing, so it can only be dismissed.
     */
    fun justPrompt(tip: String) {
        val ts =
            TipPopupWithoutCancel(this, getString(R.string.dialog_title), tip) {}
        val b: BasePopupView = XPopup.Builder(this).dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(ts)
        b.show()
    }

    /**
     * For CN devices, confirming opens the mini program unless the manufacturer is DX_CAL. For
     * other devices, the tip argument is ignored in favour of the overseas text, and confirming
     * closes the screen.
     */
    fun justJump(tip: String) {
        if (isCN) {
            val ts =
                TipPopupWithoutCancel(this, getString(R.string.dialog_title), tip, false) {
                    if (mSimManufacturer != ConstantName.SimName.DX_CAL) {
                        gotoWechat()
                    }
                }
            val b: BasePopupView = XPopup.Builder(this).dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(ts)
            b.show()
        } else {
            val ts =
                TipPopupWithoutCancel(this, getString(R.string.dialog_title), getString(R.string.deactivated_oversea)) {
                    finish()
                }
            val b: BasePopupView = XPopup.Builder(this).dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(ts)
            b.show()
        }
    }

    // Opens the WeChat mini program with the device details; the app id depends on the app flavour
    fun gotoWechat() {
        // A null context or an unlisted package falls to the else branch.
        val appId: String = when (ContextProvider.context?.packageName) {
            "cn.com.jalnenor.dashcam",
            "cn.com.jalnenor.dashcam.debug",
            -> "YOUR_WECHAT_APP_ID_1"
            "cn.com.lulushun.drivecam",
            "cn.com.lulushun.drivecam.debug",
            -> "YOUR_WECHAT_APP_ID_2"
            else -> ""
        }
        LogHelper.d("aaa gotoWechat")
        val api = WXAPIFactory.createWXAPI(this, appId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
        // The query string carries imei, iccid, deviceType and model from this activity's fields,
        // as the last response left them.
        req.path =
            "pages/home/index?from=lingduApp&imei=$imei&iccid=$iccid&deviceType=$deviceType&deviceModel=$mDeviceModel"
        LogHelper.d("aaa req.path = ${req.path}")
        // Opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }
}
