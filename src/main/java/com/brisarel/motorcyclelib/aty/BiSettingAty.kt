/*
 * Shows the device's settings as one scrolling list and sends each change to the device through a
 * BicycleController. initExtra parses the parameter list passed in the intent, creates the
 * main-looper handler and the controller, and requests SD card info. initView turns each parameter
 * into a row with a localized title, and setListener wires row taps, switch taps and popup
 * choices. A change is sent first and written into its row only when a numbered message reaches
 * handleMessage, so the tapped positions and the pending popup choice wait in fields until then.
 * The SD card and reset rows are added only by message 907, which also moves the version row to
 * the end.
 */
package com.brisarel.motorcyclelib.aty

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.privemex.utils.SimpleConfig
import cn.com.privemex.utils.StringUtils
import com.google.gson.Gson
import com.brisarel.motorcyclelib.BicycleController
import com.brisarel.motorcyclelib.R
import com.brisarel.motorcyclelib.adapter.VideoSettingAdapter
import com.brisarel.motorcyclelib.base.AllParams
import com.brisarel.motorcyclelib.base.AllParamsItem
import com.brisarel.motorcyclelib.base.BaseMVActivity
import com.brisarel.motorcyclelib.base.PageHead
import com.brisarel.motorcyclelib.databinding.ActivityBiSettingBinding
import com.brisarel.motorcyclelib.entity.VideoSettingBean
import com.brisarel.motorcyclelib.util.PopListDialog
import com.brisarel.motorcyclelib.util.ProgressDialog
import com.brisarel.motorcyclelib.util.log
import com.brisarel.motorcyclelib.util.toast
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rows use three item types: 1 for section headers, 2 for rows handled by the item click listener
 * (pages, dialogs or the choice popup), and 3 for on/off switches handled by the child click
 * listener. setListener uses settingAdapter and popList, which are created in initView, so
 * initView has to run before it. initView reads mAllParams, so initExtra has to run before
 * initView for parameter rows to appear.
 */
class BiSettingAty : BaseMVActivity<ActivityBiSettingBinding>(ActivityBiSettingBinding::inflate) {

    /**
     * The handler finds positions with list.indexOf and then reads those positions through
     * settingAdapter.getItem, so list and the adapter's data are expected to hold the same rows in
     * the same order.
     */
    lateinit var settingAdapter: VideoSettingAdapter

    /**
     * selectPos is the row last tapped through the item click listener and is the target of popup
     * results and of messages 1, 113 to 1135, 1001 and 1002. checkPos is the switch row last
     * tapped and is the target of the on/off messages.
     */
    var selectPos: Int = 0; var checkPos: Int = 0; var pendingPos: Int = 0
    /**
     * pendingValue and pendingPos hold the popup choice until the device confirms it. carPlate holds the
     * plate returned by the plate page until message 1001 applies it.
     */
    var carPlate: String = ""; var pendingValue: String = ""
    /**
     * deviceSsid is read from SimpleConfig in initView, shown in the Wi-Fi name row and passed to
     * SetWifiAty. sdString is the free/total text in gigabytes built by message 907, and it stays
     * empty when the controller reports no usable sizes.
     */
    var deviceSsid: String = ""; var sdString: String = ""

    /**
     * These keep the SD card row and the Wi-Fi name row so the handler and onResume can find them
     * with list.indexOf. sdBean is null until message 907 creates it.
     */
    var sdBean: VideoSettingBean? = null; var wifiBean: VideoSettingBean? = null
    /**
     * mAllParams stays null when the intent has no extras, and then initView builds only the fixed
     * rows. popList is created once in initView and reused for every choice row.
     */
    var mAllParams: AllParams? = null; var popList: PopListDialog? = null
    /**
     * Rows in display order: the base section header, the parameter rows, the system header, Wi-Fi
     * name, Wi-Fi password and version. After message 907, the SD and reset rows come before the
     * version row.
     */
    var list: MutableList<VideoSettingBean> = ArrayList()
    /**
     * Most row updates after the list is built happen in this handler's when block. The exception
     * is the Wi-Fi name refresh in onResume.
     */
    var handler: Handler? = null
    /**
     * Created on the first showDialog call and then reused. It is shown while the SD card is
     * formatted and dismissed by message 1172, or by message 1162 after a delay.
     */
    private var dialog: ProgressDialog? = null

    /**
     * Created in initExtra with this activity and the handler, so the handler has to exist first.
     * Several calls below pass result codes that match cases in handleMessage.
     */
    lateinit var controller: BicycleController

    /**
     * One ProgressDialog is reused for the whole activity. Any Throwable from creating or showing
     * it is logged and swallowed, so a failed show leaves the page running.
     */
    fun showDialog() {
        try {
            if (dialog == null)
                dialog = ProgressDialog(this)
            dialog?.show()
        } catch (e: Throwable) {
            log("弹窗错误--------------------------------")
        }

    }

    /**
     * This does nothing if showDialog was never called, because dialog is still null. Errors from
     * dismiss are logged and swallowed.
     */
    fun disDialog() {
        try {
            dialog?.dismiss()
        } catch (e: Throwable) {
            log("弹窗错误--------------------------------")
        }
    }

    /**
     * Sets the menu status to 0, which undoes the 1 set in initExtra. It then starts
     * LiveBicycleActivity and finishes, so back leads to the live page.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        controller.setMenuStatus(0)
        startActivity(Intent(this, LiveBicycleActivity::class.java))
        finish()
    }

    /**
     * Reads the parameter JSON, builds the handler that later edits rows, and creates the
     * controller with menu status 1. It then requests SD card info; message 907 uses the
     * controller's sdFree and sdTotal to add the SD and reset rows.
     */
    override fun initExtra() {
        // The page head's back button repeats the exit steps of onBackPressed, without the super
        // call.
        getPageHead(this).apply {
            titleText = getString(R.string.settings_video)
            backClick = object : PageHead.IBack {
                override fun onPressBack() {
                    controller.setMenuStatus(0)
                    startActivity(Intent(this@BiSettingAty, LiveBicycleActivity::class.java))
                    finish()
                }
            }
        }

        // SettingList holds JSON for an AllParams collection. Gson returns null for a null string,
        // which leaves mAllParams null.
        intent?.let {
            it.extras?.let {
                val json = it.getString("SettingList")
                mAllParams = Gson().fromJson(json, AllParams::class.java)
            }
        }

        // The handler is bound to the main looper, so every case runs on the UI thread and can
        // touch the adapter directly. Codes 1, 109 and 110 match the values passed to
        // controller.setParam below, and 1001 is sent by resultLauncher.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    // Cases 105 to 110, 1071 and 1081 write the raw "on" or "off" into the switch
                    // row at checkPos. The child click listener compares that value with "off" on
                    // the next tap. These cases differ only in their toast.
                    105 -> {
                        settingAdapter.getItem(checkPos).mParamsItem.value = "on"
                        toast(getString(R.string.voice_open))
                    }
                    106 -> {
                        settingAdapter.getItem(checkPos).mParamsItem.value = "off"
                        toast(getString(R.string.voide_off))
                    }
                    107 -> {
                        settingAdapter.getItem(checkPos).mParamsItem.value = "on"
                        toast(getString(R.string.video_osd_open))
                    }
                    108 -> {
                        toast(getString(R.string.video_osd_off))
                        settingAdapter.getItem(checkPos).mParamsItem.value = "off"
                    }
                    109 -> {
                        settingAdapter.getItem(checkPos).mParamsItem.value = "on"
                        toast(getString(R.string.setting_success))
                    }
                    110 -> {
                        settingAdapter.getItem(checkPos).mParamsItem.value = "off"
                        toast(getString(R.string.setting_success))
                    }
                    1071 -> {
                        settingAdapter.getItem(checkPos).mParamsItem.value = "on"
                        toast(getString(R.string.parking_mode_open))
                    }
                    1081 -> {
                        toast(getString(R.string.parking_mode_off))
                        settingAdapter.getItem(checkPos).mParamsItem.value = "off"
                    }
                    // The format succeeded. The progress dialog stays up for another 3000 ms
                    // before it is dismissed with the success toast. onPause clears this handler,
                    // and that also drops the delayed dismiss.
                    1162 -> {
                        // 格式化成功
                        postDelayed({
                            disDialog()
                            toast(getString(R.string.sd_format_success))
                        }, 3000)
                        // A non-numeric sdTotal makes the BigDecimal constructor throw
                        // NumberFormatException. The empty catch swallows it and the row stays
                        // unchanged.
                        try {
                            // After a format, free space is shown equal to total. sdTotal is
                            // divided by 1024 to one decimal, rounding half up; for example
                            // "30436" gives 29.7, so the row reads 29.7G/29.7G.
                            if (!StringUtils.isEmpty(controller.sdTotal)) {
                                // sdBean is the row object added by case 907, so indexOf returns
                                // its current position even after the version row has been moved
                                // behind it.
                                val index = list.indexOf(sdBean) // 实际的itemset下标
                                val sdTotal = BigDecimal(controller.sdTotal).divide(
                                    BigDecimal(1024),
                                    1,
                                    RoundingMode.HALF_UP
                                )
                                settingAdapter.getItem(index).mParamsItem.value = "${sdTotal}G/${sdTotal}G"
                                settingAdapter.notifyItemChanged(index)
                            }
                        } catch (e: Exception) {

                        }

                    }
                    // The format failed, so the progress dialog is dismissed at once instead of
                    // after a delay.
                    1172 -> {
                        disDialog()
                        toast(getString(R.string.sd_format_failed))
                    }
                    // The reset succeeded. The menu status goes back to 0 and the page closes 1000
                    // ms later, giving the toast time to appear.
                    1163 -> {
                        // 重置成功
                        toast(getString(R.string.reset_all_success))
                        controller.setMenuStatus(0)
                        handler?.postDelayed({
                            finish()
                        }, 1000)
                    }
                    1173 -> {
                        // 重置失败
                        toast(getString(R.string.reset_all_failed))
                    }
                    // These codes confirm a popup choice. The cached label and index
                    // (pendingValue/pendingPos) are written into the row at selectPos.
                    113, 1131, 1132, 1133, 1134, 1135 -> {
                        toast(getString(R.string.setting_success))
                        settingAdapter.getItem(selectPos).mParamsItem.value = pendingValue
                        settingAdapter.getItem(selectPos).mParamsItem.pos = pendingPos
                        settingAdapter.notifyItemChanged(selectPos)
                    }
                    // Code 1 is the one passed with popup choices in setParam below. It applies
                    // the same pendingValue and pendingPos update as the 113 group, with a fixed
                    // English toast.
                    1 -> {
                        toast("success")
                        settingAdapter.getItem(selectPos).mParamsItem.value = pendingValue
                        settingAdapter.getItem(selectPos).mParamsItem.pos = pendingPos
                        settingAdapter.notifyItemChanged(selectPos)
                    }
                    // Code 1000 shows the Wi-Fi band notice, and confirming that notice closes the
                    // page.
                    1000 -> {
                        onWifiBandsModify()
                    }
                    // resultLauncher sends this message after the plate page returns. selectPos
                    // still points at the plate row, because the tap that opened that page set it.
                    1001 -> {
                        settingAdapter.getItem(selectPos).mParamsItem.value = carPlate
                        settingAdapter.notifyItemChanged(selectPos)
                    }
                    1002 -> {
                        // arg1 is the camera position. Its entry in items picks the label, and
                        // "rear" and "backcam" share one label, as in initView. An entry that
                        // matches none of the four keeps the old label but still stores the new
                        // pos.
                        val po = msg.arg1
                        settingAdapter.getItem(selectPos).mParamsItem.pos = po
                        when (settingAdapter.getItem(selectPos).mParamsItem.items?.get(po)) {
                            "inside" -> settingAdapter.getItem(selectPos).mParamsItem.value =
                                this@BiSettingAty.resources.getString(R.string.three_way_pip_2T2F)
                            "front" -> settingAdapter.getItem(selectPos).mParamsItem.value =
                                this@BiSettingAty.resources.getString(R.string.three_way_pip_1T1F)
                            "backcam" -> settingAdapter.getItem(selectPos).mParamsItem.value =
                                this@BiSettingAty.resources.getString(R.string.three_way_pip_3T3F)
                            "rear" -> settingAdapter.getItem(selectPos).mParamsItem.value =
                                this@BiSettingAty.resources.getString(R.string.three_way_pip_3T3F)
                        }
                        settingAdapter.notifyItemChanged(selectPos)
                    }
                    // Builds the SD text, adds the SD format and reset rows, and moves the version
                    // row to the end of the list.
                    907 -> {

                        try {
                            // When sdFree is -1 or sdTotal is empty, sdString keeps its previous
                            // value, which is empty on the first pass. For example, sdFree 10240
                            // and sdTotal 30436 give "10.0G/29.7G": the scale is fixed at one
                            // decimal, so 10 prints as 10.0.
                            if (controller.sdFree != -1 && !StringUtils.isEmpty(controller.sdTotal)
                            ) {
                                val sdFree = BigDecimal(
                                    controller.sdFree
                                ).divide(BigDecimal(1024), 1, RoundingMode.HALF_UP)
                                val sdTotal = BigDecimal(
                                    controller.sdTotal
                                ).divide(BigDecimal(1024), 1, RoundingMode.HALF_UP)
                                sdString = sdFree.toPlainString() + "G/" + sdTotal.toPlainString() + "G"
                            }
                        } catch (e: Exception) {

                        }

                        // Both new rows are type 2, so taps on them reach the item click listener.
                        // That listener matches them by title to open the format and reset
                        // confirmation dialogs.
                        sdBean = VideoSettingBean(
                            2,
                            AllParamsItem(title = getString(R.string.sd_format), value = sdString)
                        )
                        list.add(sdBean!!)
                        val bean = VideoSettingBean(2, AllParamsItem(title = getString(R.string.reset_all)))
                        list.add(bean)

                        // 刷新把版本号放最后
                        val size = list.size
                        // Searches by title for the version row and adds it again at the end,
                        // after the SD and reset rows just appended. break stops the loop right
                        // after the move.
                        for (i in 0..size) {
                            val get = list[i]
                            if (get.mParamsItem.title == getString(R.string.version_name)) {
                                list.remove(get)
                                list.add(get)
                                break
                            }
                        }

                        // Rows were inserted and moved, so the whole list is redrawn rather than
                        // single items.
                        settingAdapter.notifyDataSetChanged()
                    }

                    else -> {}
                }
            }
        }

        // The handler was assigned just above, so the non-null assertion holds here.
        controller = BicycleController(this, handler!!)
        // Menu status 1 stays set while this page is open. The exits through onBackPressed, the
        // page head, reset success and the result callbacks set it back to 0.
        controller.setMenuStatus(1)
        controller.getSdcardInfo()
    }


    /**
     * wifi频段修改提示，确认后关闭页面
     */
    private fun onWifiBandsModify() {
        // A custom dialog whose only button finishes the page. setCancelable(false) makes back
        // presses and outside taps ignore it, so the button is the only way out.
        val build = AlertDialog.Builder(this)
        val inflate = layoutInflater.inflate(R.layout.dialog_custom_ee, null)
        build.setView(inflate)
        val name = inflate.findViewById<TextView>(R.id.text_content)
        name.text = getString(R.string.wifi_bands_update_tips)
        val btnOk = inflate.findViewById<Button>(R.id.button_confirm)
        btnOk.setOnClickListener {
            // 返回
            finish()
        }

        val showlog = build.create()
        showlog.show()
        showlog.setCancelable(false)
        showlog.window?.setBackgroundDrawableResource(R.drawable.shape_wifi_popup_bg)
    }

    /**
     * Converts megabytes to gigabytes with one decimal; for example 2048 gives "2.0".
     * String.format uses the default locale, so the decimal separator may be a comma.
     */
    private fun formatSizeToGB(sizeInMB: Int): String {
        val sizeInGigabytes = sizeInMB / 1024.0 // Assuming 1 GB = 1024 MB

        return String.format("%.1f", sizeInGigabytes)
    }

    /**
     * Detaches and dismisses the popup and drops every message and runnable queued on the handler.
     * That includes the delayed format dismiss and the delayed finish after a reset. Messages sent
     * after the pause are still handled.
     */
    override fun onPause() {
        super.onPause()
        popList?.onDetach()
        popList?.dismiss()
        handler?.removeCallbacksAndMessages(null)
    }


    /**
     * new_wifi_ssid is cleared before SetWifiAty opens. A non-empty value here is therefore taken
     * as the name saved by that page, and it is shown in the row found through wifiBean.
     */
    override fun onResume() {
        super.onResume()

        //更新wifi名称
        val name = SimpleConfig.getParam(this, "new_wifi_ssid", "") as String
        // An empty value means no new name was saved, so the row keeps deviceSsid.
        if (name.isNotEmpty()) {
            val index = list.indexOf(wifiBean)
            val item = settingAdapter.getItem(index)
            item.mParamsItem.value = name
            settingAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Builds every row from mAllParams. Known names get a localized title and a type: 3 for
     * switches and 2 for choice rows. A few names add no row, and unknown names that are not empty
     * become type 2 rows titled by their raw name. Several choice rows also translate the raw
     * value and fill itemsValue with labels at the same positions as items.
     */
    override fun initView() {

        var bean = VideoSettingBean(1, AllParamsItem(title = getString(R.string.base_setting)))
        list.clear()
        list.add(bean)
        // The click listeners match rows by the titles set here. Two names that share a title,
        // such as VideoResolution and rec_resolution, therefore behave the same when tapped.
        mAllParams?.forEach {

            when (it.name) {


                "osd" -> {
                    it.title = getString(R.string.video_osd)
                    bean = VideoSettingBean(3, it)
                    list.add(bean)

                }
                "rec" -> {

                }
                "speaker" -> {
                    it.title = getString(R.string.speaker_text)
                    bean = VideoSettingBean(2, it)
                    // itemsValue gets one entry for each entry in items, with an empty string for
                    // an unknown value, so a popup position also indexes items and index. For
                    // example, items [off, low, middle] with value "low" end with value as the
                    // localized low label and itemsValue as those three labels in order.
                    if (bean.mParamsItem.itemsValue.isNullOrEmpty()) {

                        bean.mParamsItem.itemsValue = ArrayList()
                    }
                    bean.mParamsItem.items?.forEach { items ->
                        if (items == bean.mParamsItem.value) {
                            // Only the entry equal to the raw value rewrites value, so value ends
                            // up as a label. The popup later receives that label as the current
                            // choice.
                            when (items) {
                                "very high" -> {
                                    bean.mParamsItem.value = getString(R.string.very_hide)
                                }

                                "high" -> {
                                    bean.mParamsItem.value = getString(R.string.hide)
                                }

                                "middle" -> {
                                    bean.mParamsItem.value = getString(R.string.middle)
                                }

                                "low" -> {
                                    bean.mParamsItem.value = getString(R.string.low)
                                }

                                "off" -> {
                                    bean.mParamsItem.value = getString(R.string.off)
                                }

                            }
                        }

                        bean.mParamsItem.itemsValue?.add(
                            when (items) {
                                "middle" -> {
                                    getString(R.string.middle)
                                }
                                "very high" -> {
                                    getString(R.string.very_hide)
                                }
                                "high" -> {
                                    getString(R.string.hide)
                                }
                                "low" -> {
                                    getString(R.string.low)
                                }
                                "off" -> {
                                    getString(R.string.off)
                                }
                                else -> {
                                    ""
                                }
                            }
                        )
                    }

                    list.add(bean)

                }
                "mic" -> {
                    // 录音开关
                    it.title = getString(R.string.record_voice)
                    bean = VideoSettingBean(3, it)
                    list.add(bean)
                }
                "gps_info" -> {
                    it.title = getString(R.string.setting_gspinfo)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }

                "park_record_time" -> {
                    it.title = getString(R.string.settings_park_record_time)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }

                "DateTimeStamp", "watermark_time" -> {
                    it.title = getString(R.string.settings_mstar_date_time_stamp)
                    bean = VideoSettingBean(3, it)
                    list.add(bean)
                }

                "gsr_sensitivity" -> {
                    it.title = getString(R.string.gsr_sensitivity)
                    bean = VideoSettingBean(2, it)
                    // Same scheme as the speaker row. "Mid" and "Low" map to the same labels as
                    // "middle" and "low".
                    if (bean.mParamsItem.itemsValue.isNullOrEmpty()) {

                        bean.mParamsItem.itemsValue = ArrayList()
                    }
                    bean.mParamsItem.items?.forEach { items ->
                        if (items == bean.mParamsItem.value) {
                            when (items) {
                                "middle" -> {
                                    bean.mParamsItem.value = getString(R.string.middle)
                                }

                                "low" -> {
                                    bean.mParamsItem.value = getString(R.string.low)
                                }
                                "Mid" -> {
                                    bean.mParamsItem.value = getString(R.string.middle)
                                }

                                "Low" -> {
                                    bean.mParamsItem.value = getString(R.string.low)
                                }
                                "off" -> {
                                    bean.mParamsItem.value = getString(R.string.off)
                                }

                                "high" -> {
                                    bean.mParamsItem.value = getString(R.string.hide)
                                }
                            }
                        }
                        bean.mParamsItem.itemsValue?.add(
                            when (items) {
                                "middle" -> {
                                    getString(R.string.middle)
                                }
                                "low" -> {
                                    getString(R.string.low)
                                }
                                "Mid" -> {
                                    getString(R.string.middle)
                                }
                                "Low" -> {
                                    getString(R.string.low)
                                }
                                "off" -> {
                                    getString(R.string.off)
                                }
                                "high" -> {
                                    getString(R.string.hide)
                                }
                                else -> {
                                    ""
                                }
                            }
                        )
                    }

                    list.add(bean)

                }
                "park_gsr_sensitivity" -> {
                    it.title = resources.getString(R.string.settings_parking_gravity_sensor)
                    bean = VideoSettingBean(2, it)
                    // Same scheme, but with a different set of strings for the level labels.
                    if (bean.mParamsItem.itemsValue.isNullOrEmpty()) {

                        bean.mParamsItem.itemsValue = ArrayList()
                    }
                    bean.mParamsItem.items?.forEach { items ->
                        if (items == bean.mParamsItem.value) {
                            when (items) {
                                "middle" -> {
                                    bean.mParamsItem.value = resources.getString(R.string.nova_setting_med)
                                }
                                "low" -> {
                                    bean.mParamsItem.value = resources.getString(R.string.nova_setting_low)
                                }
                                "off" -> {
                                    bean.mParamsItem.value = resources.getString(R.string.settings_off)
                                }
                                "high" -> {
                                    bean.mParamsItem.value = resources.getString(R.string.nova_setting_high)
                                }
                            }
                        }
                        bean.mParamsItem.itemsValue?.add(
                            when (items) {
                                "middle" -> {
                                    resources.getString(R.string.nova_setting_med)
                                }
                                "low" -> {
                                    resources.getString(R.string.nova_setting_low)
                                }
                                "off" -> {
                                    resources.getString(R.string.settings_off)
                                }
                                "high" -> {
                                    resources.getString(R.string.nova_setting_high)
                                }
                                else -> {
                                    ""
                                }
                            }
                        )
                    }

                    list.add(bean)

                }
                "parking_monitor" -> {
                    it.title = getString(R.string.parking_monitor)
                    bean = VideoSettingBean(3, it)
                    list.add(bean)
                }

                "BootRingtone" -> {
                    it.title = getString(R.string.settings_boot_up_tone)
                    bean = VideoSettingBean(3, it)
                    list.add(bean)

                }
                "watermark_gps" -> {
                    it.title = getString(R.string.settings_gps_stamp)
                    bean = VideoSettingBean(3, it)
                    list.add(bean)
                }

                "CarPlateNumberStamp" -> {
                    // 车牌号码
                    it.title = getString(R.string.dash_plate_stamp)
                    bean = VideoSettingBean(3, it)
                    list.add(bean)

                }
                "watermark_speed" -> {
                    it.title = getString(R.string.settings_speed_stamp)
                    bean = VideoSettingBean(3, it)
                    list.add(bean)

                }

                "wifi_band" -> {
                    it.title = getString(R.string.settings_wifi_band)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)

                }
                "screen_standby" -> {
                    it.title = getString(R.string.screen_standby)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "image_size" -> {
                    it.title = getString(R.string.image_size)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "VideoResolution" -> {
                    it.title = getString(R.string.rec_resolution)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }

                "rec_resolution" -> {
                    it.title = getString(R.string.rec_resolution)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "time_lapse" -> {

                }
                "RearMirror" -> {
                }
                "video_flip_mirror" -> {
                    it.title = getString(R.string.settings_video_flip_mirror)
                    bean = VideoSettingBean(3, it)
                    list.add(bean)
                }

                "LoopRecording" -> {
                    // 循环录制
                    it.title = getString(R.string.record_time)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)

                }
                "rec_split_duration" -> {
                    // 循环录制
                    it.title = getString(R.string.record_time)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)

                }
                "VoiceControl" -> {
                    it.title = getString(R.string.settings_voice_control_switch)
                    bean = VideoSettingBean(3, it)
                    list.add(bean)
                }
                "VoiceCommand" -> {
                    it.title = getString(R.string.settings_voice_control_describe)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "voice_control" -> {
                    it.title = getString(R.string.settings_voice_control)
                    bean = VideoSettingBean(3, it)
                    list.add(bean)
                }
                "voice_control_term" -> {
                    it.title = getString(R.string.settings_voice_control_term)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "CarPlateNumber" -> {
                    it.title = getString(R.string.dash_plate_car)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "time_format" -> {
                    it.title = getString(R.string.settings_time_format)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "hour_format" -> {
                    it.title = getString(R.string.settings_hour_type)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "LogoStamp" -> {
                    it.title = getString(R.string.setting_logo_stamp)
                    bean = VideoSettingBean(3, it)
                    list.add(bean)
                }
                "speed_unit" -> {
                    it.title = getString(R.string.settings_speed_unit)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }

                "adas" -> {
                    it.title = getString(R.string.settings_adas)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }

                "fcw_warn" -> {
                    it.title = getString(R.string.settings_adas_driving_fcw)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "fmw_warn" -> {
                    it.title = getString(R.string.settings_adas_driving_fmws)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "ldw_warn" -> {
                    it.title = getString(R.string.settings_adas_driving_ldws)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "hmw_warn" -> {
                    it.title = getString(R.string.settings_adas_driving_hmws)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "pcw_warn" -> {
                    it.title = getString(R.string.settings_adas_driving_pcw)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "light_fre" -> {
                    it.title = getString(R.string.jl_setting_light_fre)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }
                "language" -> {
                    it.title = getString(R.string.record_language)
                    bean = VideoSettingBean(2, it)

                    // Language codes become display names with the same parallel-list scheme. A
                    // code not listed keeps its raw value and gets an empty label.
                    if (bean.mParamsItem.itemsValue.isNullOrEmpty()) {

                        bean.mParamsItem.itemsValue = ArrayList()
                    }
                    bean.mParamsItem.items?.forEach { items ->
                        if (items == bean.mParamsItem.value) {
                            when (items) {
                                "ja" -> {
                                    bean.mParamsItem.value = getString(R.string.ja)
                                }
                                "en_US" -> {
                                    bean.mParamsItem.value = getString(R.string.en_us)
                                }
                                "zh_CHT" -> {
                                    bean.mParamsItem.value = getString(R.string.zc_cht)
                                }
                                "zh_CN" -> {
                                    bean.mParamsItem.value = getString(R.string.zh_cn)
                                }
                                "ru" -> {
                                    bean.mParamsItem.value = getString(R.string.ru)
                                }
                                "th" -> {
                                    bean.mParamsItem.value = getString(R.string.th)
                                }
                                "heb" -> {
                                    bean.mParamsItem.value = getString(R.string.heb)
                                }
                                "por" -> {
                                    bean.mParamsItem.value = getString(R.string.por)
                                }
                                "cran" -> {
                                    bean.mParamsItem.value = getString(R.string.cran)
                                }

                            }
                        }
                        bean.mParamsItem.itemsValue?.add(
                            when (items) {
                                "ja" -> {
                                    getString(R.string.ja)
                                }
                                "en_US" -> {
                                    getString(R.string.en_us)
                                }
                                "zh_CHT" -> {
                                    getString(R.string.zc_cht)
                                }
                                "zh_CN" -> {
                                    getString(R.string.zh_cn)
                                }
                                "ru" -> {
                                    getString(R.string.ru)
                                }
                                "th" -> {
                                    getString(R.string.th)
                                }
                                "heb" -> {
                                    getString(R.string.heb)
                                }
                                "por" -> {
                                    getString(R.string.por)
                                }
                                "cran" -> {
                                    getString(R.string.cran)
                                }
                                else -> {
                                    ""
                                }
                            }
                        )
                    }

                    list.add(bean)
                }

                "switchcam" -> {
                    it.title = resources.getString(R.string.live_s_camera)
                    bean = VideoSettingBean(2, it)
                    if (bean.mParamsItem.itemsValue.isNullOrEmpty()) {

                        bean.mParamsItem.itemsValue = ArrayList()
                    }
                    bean.mParamsItem.items?.forEach { items ->

                        if (items == bean.mParamsItem.value) {
                            // "rear" and "backcam" share one label here. Message 1002 uses the
                            // same mapping when a camera switch is confirmed.
                            when (items) {
                                "inside" -> {
                                    bean.mParamsItem.value =
                                        this@BiSettingAty.resources.getString(R.string.three_way_pip_2T2F)
                                }
                                "front" -> {
                                    bean.mParamsItem.value =
                                        this@BiSettingAty.resources.getString(R.string.three_way_pip_1T1F)
                                }
                                "rear" -> {
                                    bean.mParamsItem.value =
                                        this@BiSettingAty.resources.getString(R.string.three_way_pip_3T3F)
                                }
                                "backcam" -> {
                                    bean.mParamsItem.value =
                                        this@BiSettingAty.resources.getString(R.string.three_way_pip_3T3F)
                                }

                            }
                        }

                        bean.mParamsItem.itemsValue?.add(
                            when (items) {
                                "inside" -> {
                                    this@BiSettingAty.resources.getString(R.string.three_way_pip_2T2F)
                                }
                                "front" -> {
                                    this@BiSettingAty.resources.getString(R.string.three_way_pip_1T1F)
                                }
                                "rear" -> {
                                    this@BiSettingAty.resources.getString(R.string.three_way_pip_3T3F)
                                }
                                "backcam" -> {
                                    this@BiSettingAty.resources.getString(R.string.three_way_pip_3T3F)
                                }
                                else -> {
                                    ""
                                }
                            }
                        )
                    }
                    list.add(bean)

                }


                "timelapse_rate" -> {
                    it.title = getString(R.string.timelapse_recording)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }


                "logo_osd" -> {


                }
                "hour_type" -> {
                    it.title = getString(R.string.settings_hour_type)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)
                }

                "TimeLapseParkingMode" -> {
                    // 延时录影模式
                    it.title = getString(R.string.settings_mstar_timelapse_time)
                    bean = VideoSettingBean(2, it)
                    list.add(bean)

                }


                else -> {
                    // 未知参数直接用名称作标题
                    if (!StringUtils.isEmpty(it.name)) {
                        it.title = it.name
                        val bean = VideoSettingBean(2, it)
                        list.add(bean)
                    }
                }
            }


        }
        // The system section is built from SimpleConfig values and fixed titles rather than from
        // mAllParams.
        bean = VideoSettingBean(1, AllParamsItem(title = getString(R.string.system_setting)))
        list.add(bean)

        //ssid 后面要显示当前选择的Wifi名称
        deviceSsid = SimpleConfig.getParam(this, "device_ssid", "") as String
        bean =
            VideoSettingBean(2, AllParamsItem(title = getString(R.string.update_wifi_name), value = deviceSsid))
        // Kept so that onResume can find this row later with list.indexOf.
        wifiBean = bean

        list.add(bean)

        bean = VideoSettingBean(2, AllParamsItem(title = getString(R.string.update_wifi_pwd)))
        list.add(bean)

        // An absent key gives the default empty string, so the version row then shows no value.
        val deviceSoftVer = SimpleConfig.getParam(this, "device_softver", "") as String
        bean = VideoSettingBean(
            2,
            AllParamsItem(title = getString(R.string.version_name), value = deviceSoftVer)
        )
        list.add(bean)

        settingAdapter = VideoSettingAdapter(list)
        binding.biRecyclerViewSetting.apply {
            // Tells RecyclerView that changes to items do not change its own size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@BiSettingAty)
            adapter = settingAdapter
        }

        // One popup instance is reused for all rows. setListener installs its item callback, so
        // the popup has to exist before setListener runs.
        popList = PopListDialog()

    }

    /**
     * Wires three callbacks. Row taps on type 2 open a page, a dialog or the choice popup. Child
     * taps on type 3 switches send the flipped state. Popup picks send the chosen device value.
     * Each stores a position first, because the message that updates the row arrives later in
     * handleMessage.
     */
    override fun setListener() {
        selectPos = 0
        settingAdapter.setOnItemClickListener { adapter, _, position ->
            kotlin.run {


                val item = adapter.getItem(position)
                // A plain cast that throws if the adapter holds any other type; otherwise it
                // smart-casts item for the rest of the block.
                item as VideoSettingBean
                selectPos = position

                // Headers (type 1) and switches (type 3) stop here. Switches are handled by the
                // child click listener instead.
                if (item.itemType != 1 && item.itemType != 3) {
                    // 分组标题和开关项不处理点击
                    // 车牌号跳出新页面
                    when (item.mParamsItem.title) {
                        // The plate row returns before the popup check, and its result comes back
                        // through resultLauncher.
                        getString(R.string.dash_plate_car) -> {
                            val intent = Intent(this@BiSettingAty, SetCarPlateAty::class.java)
                            intent.putExtra("value", item.mParamsItem.value)
                            resultLauncher.launch(intent)
                            return@setOnItemClickListener
                        }
                        // These titles need no page of their own, so they fall through to the
                        // popup check below.
                        getString(R.string.rec_resolution),
                        getString(R.string.record_time),
                        getString(R.string.speaker_text),
                        getString(R.string.gsr_sensitivity),
                        getString(R.string.record_language) -> {

                        }
                        // The activity is looked up by class name at run time. Class.forName
                        // throws ClassNotFoundException if the app does not contain that class.
                        getString(R.string.setting_gspinfo) -> {
                            val newYzSGActivity =
                                Class.forName("cn.com.jalnenor.azdome.ui.activity.cam.gs.NewYzSGActivity")
                            val intent = Intent(this@BiSettingAty, newYzSGActivity)
                            intent.putExtra("NEW_GS_SG", "bibibi")
                            startActivity(intent)
                        }
                        getString(R.string.update_wifi_name) -> {
                            // 跳转设置wifi名称
                            SimpleConfig.setParam(this@BiSettingAty, "new_wifi_ssid", "")
                            val intent = Intent(this@BiSettingAty, SetWifiAty::class.java).apply {
                                putExtra("wifi_ssid", deviceSsid)
                            }
                            startActivityForResult(intent, 90)

                        }
                        getString(R.string.update_wifi_pwd) -> {
                            // 跳转设置wifi 密码
                            val intent = Intent(this@BiSettingAty, SetPwdAty::class.java)
                            startActivityForResult(intent, 90)
                        }
                        getString(R.string.sd_format) -> {
                            // 弹窗
                            var showlog: AlertDialog? = null
                            // showlog is declared before the buttons so their listeners can
                            // dismiss the dialog that is created after them.
                            val build = AlertDialog.Builder(this@BiSettingAty)
                            val inflate = layoutInflater.inflate(R.layout.dialog_custom_dd, null)
                            build.setView(inflate)
                            val name = inflate.findViewById<TextView>(R.id.text_content)
                            name.text = getString(R.string.format_scard_tipsss)
                            val btnCancel = inflate.findViewById<Button>(R.id.button_cancel)
                            // The listener reads showlog only when clicked, and by then
                            // build.create has assigned it.
                            btnCancel.setOnClickListener {
                                showlog?.dismiss()
                            }
                            val btnOk = inflate.findViewById<Button>(R.id.button_confirm)
                            // Confirming shows the progress dialog and starts the format. Message
                            // 1162 or 1172 ends the wait.
                            btnOk.setOnClickListener {
                                showlog?.dismiss()
                                showDialog()
                                controller.sdFormat()
                            }
                            // 构建AlertDialog
                            showlog = build.create()
                            showlog.show()

                            showlog.window?.setBackgroundDrawableResource(R.drawable.shape_wifi_popup_bg)
                        }
                        getString(R.string.reset_all) -> {
                            var showlog: AlertDialog? = null
                            val build = AlertDialog.Builder(this@BiSettingAty)
                            val inflate = layoutInflater.inflate(R.layout.dialog_custom_dd, null)
                            build.setView(inflate)
                            val name = inflate.findViewById<TextView>(R.id.text_content)
                            name.text = getString(R.string.reset_all_tipsss)
                            val btnCancel = inflate.findViewById<Button>(R.id.button_cancel)
                            btnCancel.setOnClickListener {
                                showlog?.dismiss()
                            }
                            val btnOk = inflate.findViewById<Button>(R.id.button_confirm)
                            btnOk.setOnClickListener {
                                // No progress dialog for reset. Success (1163) closes the page and
                                // failure (1173) only shows a toast.
                                controller.reset()
                                showlog?.dismiss()
                            }
                            // 构建AlertDialog
                            showlog = build.create()
                            showlog.show()

                            showlog.window?.setBackgroundDrawableResource(R.drawable.shape_wifi_popup_bg)
                        }
                    }

                    // Any type 2 row with an items list opens the popup after its title branch,
                    // unless that branch returned. Labels from itemsValue are used first; raw
                    // items are used when no labels were built.
                    if (popList != null && item.mParamsItem.items != null) {
                        var list1 = item.mParamsItem.itemsValue
                        if (list1.isNullOrEmpty()) {
                            list1 = item.mParamsItem.items
                        }
                        val text = item.mParamsItem.title

                        // Without a title, setAdapterList is skipped but the popup is still shown.
                        if (text != null)
                            popList?.setAdapterList(list1 as ArrayList<String>, item.mParamsItem.value, text)

                        popList?.show(supportFragmentManager, "")

                    }
                }
            }
        }

        checkPos = 0
        settingAdapter.setOnItemChildClickListener { adapter, _, position ->
            kotlin.run {

                // Stored before the reply arrives, so the on/off cases write to this row.
                checkPos = position
                val item = adapter.getItem(position) as VideoSettingBean
                // Type 2 rows end here; header and switch rows continue.
                if (item.itemType == 2) return@setOnItemChildClickListener

                when (item.mParamsItem.title) {
                    // Each switch sends the opposite of its current raw value: "off" turns it on,
                    // and any other value turns it off.
                    getString(R.string.video_osd) -> {
                        if (item.mParamsItem.value == "off") {

                            controller.setLogoOsd(true)
                        } else {
                            controller.setLogoOsd(false)
                        }

                    }
                    getString(R.string.parking_monitor) -> {
                        if (item.mParamsItem.value == "off") {

                            controller.setParkMonitor(true)

                        } else {

                            controller.setParkMonitor(false)
                        }
                    }
                    getString(R.string.record_voice) -> {
                        if (item.mParamsItem.value == "off") {
                            controller.setMic(true)
                        } else {

                            controller.setMic(false)
                        }

                    }
                    // These names go through setParam with "1" and code 109 to turn on, or "0" and
                    // code 110 to turn off. This is the same mapping the default branch uses.
                    getString(R.string.settings_boot_up_tone),
                    getString(R.string.settings_mstar_date_time_stamp),
                    getString(R.string.dash_plate_stamp)
                    -> {
                        val name = "${item.mParamsItem.name}"
                        if (item.mParamsItem.value == "off") {
                            controller.setParam(name, "1", 109)
                        } else {
                            controller.setParam(name, "0", 110)
                        }

                    }
                    else -> {
                        val name = "${item.mParamsItem.name}"
                        val value = if (item.mParamsItem.value == "off") {
                            "1"
                        } else {
                            "0"
                        }
                        // For example, a value of "off" gives "1" and code 109, and case 109 then
                        // sets the row to "on".
                        controller.setParam(name, value, if (value == "1") 109 else 110)
                    }
                }
            }

        }

        // 缓存pop dialog状态
        pendingValue = ""
        pendingPos = 0
        popList?.setItemClick(object : PopListDialog.ItemClickListener {
            // value is the label shown in the popup, and pos is its position in the list given to
            // setAdapterList.
            override fun itemClick(pos: Int, title: String, value: String) {
                pendingValue = value
                pendingPos = pos
                // The camera switch sends the popup position directly, and its row is updated by
                // message 1002, not from pendingValue.
                if (getString(R.string.live_s_camera) == title) {
                    // 切换视频源
                    controller.switchLens(pendingPos)
                    return
                }

                // The key and the device value come from the row at selectPos. index holds device
                // values in the same order as items, so the popup position picks the matching one.
                // If index were [0, 1, 2] and middle sat at position 1, a tap on middle would send
                // "1" with code 1.
                val name = "${settingAdapter.getItem(selectPos).mParamsItem.name}"

                val strings = settingAdapter.getItem(selectPos).mParamsItem.index
                val value = "${strings?.get(pos)}"
                controller.setParam(name, value, 1)

            }
        })


    }

    /**
     * Handles the Wi-Fi name and password pages started with request code 90. Any RESULT_OK,
     * whatever the request code, sets the menu status to 0 and closes this page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            controller.setMenuStatus(0)
            finish()
        }
    }


    /**
     * Registered in a property initializer, during construction, which meets the rule that
     * registerForActivityResult must be called before the activity starts. RESULT_OK closes the
     * page, as onActivityResult does. The custom code 1001 carries the new plate in the carPlate
     * extra.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            controller.setMenuStatus(0)
            finish()
        } else if (result.resultCode == 1001) {
            // 车牌号设置返回
            val data = result.data
            // The plate is stored and applied through message 1001, so the row update happens in
            // handleMessage like the other row updates.
            carPlate = "${data?.getStringExtra("carPlate")}"
            handler?.sendEmptyMessage(1001)
        }
    }

    /**
     * Reads the same device_ssid key as initView, but converts the value with toString instead of
     * a cast.
     */
    fun getSSID(): String {
        return SimpleConfig.getParam(this, "device_ssid", "").toString()
    }
}
