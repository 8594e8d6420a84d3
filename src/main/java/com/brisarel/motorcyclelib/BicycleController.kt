/*
 * Sends GET requests to the device's HTTP interface at Constant.BI_HOST. It reads device
 * attributes, the stream address, SD card state, setting items and their current values, and it
 * writes settings, the active camera, time, Wi-Fi, SD format, reset and file deletion. Each
 * request method builds a relative path and hands it to HttpUtil with a Callback. Outcomes, where
 * a method reports any, arrive only as integer what codes posted to the caller's Handler, some of
 * them delayed. Results land in public fields that should be read only after the matching message,
 * and getParamValue needs mAllParams loaded first, while the lens switches need the camera fields
 * that requestDeviceInfo or getCamNum fill.
 */
package com.brisarel.motorcyclelib

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.Log
import cn.com.privemex.utils.LogHelper
import cn.com.privemex.utils.SimpleConfig
import cn.com.privemex.utils.StringUtils
import cn.com.privemex.utils.ToastUtils
import com.google.gson.Gson
import com.brisarel.motorcyclelib.base.AllParams
import com.brisarel.motorcyclelib.base.AllParamsItem
import com.brisarel.motorcyclelib.base.DeviceInfo
import com.brisarel.motorcyclelib.base.ParamsValue
import com.brisarel.motorcyclelib.entity.File
import com.brisarel.motorcyclelib.util.HttpUtil
import com.brisarel.motorcyclelib.util.getCurrentTimeZone
import com.brisarel.motorcyclelib.util.log
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * activity is the context for SimpleConfig and HttpUtil, and handler receives every outcome code.
 * Fields are written inside the callbacks, so a reader sees a new value only once the matching
 * message has been posted.
 */
class BicycleController(var activity: Activity, var handler: Handler) {
    /**
     * Created in init for the device host, and every path passed to requestGet or requestGet1
     * below is relative to it.
     */
    var httpUtil: HttpUtil
    /**
     * Holds the setting items from getparamitems. It is null until getParamItems or
     * getAllParamsFromSetting succeeds. The two value-merging methods then edit its items in
     * place, setting value and pos on each item they match.
     */
    var mAllParams: AllParams? = null
    /**
     * Holds the raw name/value pairs from the last successful getparamvalue call, before they are
     * merged into mAllParams.
     */
    var mParamsValue: ParamsValue? = null
    /**
     * Taken from info.rtsp by getMediainfo, and null until that call succeeds.
     */
    var rtspURL: String? = null
    /**
     * These three keep -1, -1 and "" until getSdcardInfo succeeds. A reply without an info object
     * puts them back to these defaults.
     */
    var sdStatus = -1//sd卡状态
    var sdFree = -1//sd卡可用空间
    var sdTotal: String = ""//sd卡总容量
    /**
     * Set only when requestDeviceInfo gets a non-null decoded reply; getCamNum does not touch it.
     */
    var deviceInfo: DeviceInfo? = null
    /**
     * Set from info.duration by getRecTime, and 0 when that key is missing.
     */
    var resTime = 0
    /**
     * Set by handleLoopRecordingTime from a matched label. getParamValueFromSetting instead sets
     * it to the raw rec_split_duration code. It stays 0 until one of these paths sets it.
     */
    var resTotalTime = 0
    var carPlate: String = ""
    /**
     * Retry counters for getMediainfo and requestDeviceInfo. Each must reach 3 before 9002 is
     * posted, and is then reset to 0. A successful reply does not clear them, so failures from
     * earlier calls count toward the limit.
     */
    var mediaInfoConnectCount = 0;
    var deviceInfoConnectCount = 0;

    /**
     * Loaded from the device attributes. switchLens() picks its request from curCamNum and
     * advances curcamid locally after a confirmed switch. curcamid is re-read from the device only
     * by requestDeviceInfo or getCamNum.
     */
    var curCamNum = 0//1-主摄像头；2-双摄像头；3-三摄像头
    var curcamid = 0//主摄像头id:0，副摄像头id：1，第三摄像头id：2

    init {
        httpUtil = HttpUtil(activity, "http://${Constant.BI_HOST}/")
    }

    /**
     * Returns "" until requestDeviceInfo has stored an SSID.
     */
    fun getSSID(): String {
        return SimpleConfig.getParam(activity, "device_ssid", "").toString()
    }

    /**
     * 获取流地址信息
     */
    fun getMediainfo() {
        // No response class is passed, so the body arrives untyped and is parsed here with
        // JSONObject from its toString().
        httpUtil.requestGet("app/getmediainfo", null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                Log.e("getMediainfo", "getMediainfo>:response" + response);
                // A body that is not a JSON object makes the constructor throw JSONException
                // inside the callback, and 905 is then not posted.
                val tempJson = JSONObject(response.toString())
                val infoJson = tempJson.optJSONObject("info")
                // optString yields an empty string when info has no rtsp key, so rtspURL becomes
                // empty rather than null, and 905 is still posted.
                rtspURL = infoJson.optString("rtsp").toString()
                LogHelper.eLog("rtspURL:" + rtspURL)
                handler.sendEmptyMessage(905)
            }

            override fun OnError(status_code: Int, message: String?) {
                // Only HTTP 500 is retried. The first three 500 replies post 9004 and raise the
                // count to 1, 2 and 3. The fourth sees 3, resets the count to 0 and posts 9002.
                // Any other status code is logged and posts nothing.
                if (status_code == 500) {
                    if (mediaInfoConnectCount >= 3) {
                        mediaInfoConnectCount = 0
                        handler.sendEmptyMessageDelayed(9002, 500L)//连接失败
                        return
                    } else {
                        handler.sendEmptyMessageDelayed(9004, 500L)
                        mediaInfoConnectCount++
                    }
                } else {
                    Log.e("getMediainfo", "OnError>:" + "getMediainfo: " + status_code + " , " + message)
                }
            }
        })
    }


    /**
     * 进入录相
     */
    fun enterRecorder() {
        // 910 is posted 100 ms later on success in both SSID branches and on error, so the
        // handler's next step runs whatever the device answers.
        var path = "app/enterrecorder"
        httpUtil.requestGet(path, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.eLog("enterRecorder：" + response)
                if (getSSID().contains("T650_")) {
                    handler.sendEmptyMessageDelayed(910, 100L)
                } else {
                    handler.sendEmptyMessageDelayed(910, 100L)
                }
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("enterRecorderOnError：" + status_code + "--" + message)
                handler.sendEmptyMessageDelayed(910, 100L)
            }
        })
    }

    /**
     * 退出录相
     */
    fun exitRecorder() {
        // The outcome is only logged, and neither callback posts a message.
        var path = "app/exitrecorder"
        httpUtil.requestGet(path, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.eLog("exitRecorder：" + response)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("exitRecorderOnError：" + status_code + "--" + message)

            }
        })
    }

    /**
     * 获取行车录像功能列表
     */
    fun getParamItems() {
        // Posts 906 on success and on error alike. On error mAllParams keeps whatever it held
        // before, which may still be null, so a handler of 906 must check it.
        var path = "app/getparamitems?param=all"
        httpUtil.requestGet(path, AllParams::class.java, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("getParamItems:OnSuccess:" + Gson().toJson(response))
                // The cast relies on HttpUtil having decoded the body into AllParams, and a null
                // response makes it throw.
                mAllParams = response as AllParams

                handler.sendEmptyMessage(906)//成功
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("getParamItems-Error:" + status_code + "-" + message)
                handler.sendEmptyMessage(906)
            }
        })
    }

    /**
     * Sends the same request as getParamItems, but posts 2 only on success. A failure is only
     * logged, so a caller waiting for 2 gets no signal.
     */
    fun getAllParamsFromSetting() {
        var path = "app/getparamitems?param=all"
        httpUtil.requestGet(path, AllParams::class.java, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("getParamItems:OnSuccess:" + Gson().toJson(response))
                mAllParams = response as AllParams
                handler.sendEmptyMessage(2)//成功
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("getParamItems-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * The value is a device code, and a null value means code 0. Its place in item.index (the
     * value itself when the item has no index) picks the label, which sets resTotalTime in
     * minutes. With items ["1MIN", "2MIN", "3MIN"], index [1, 2, 3] and value "2", resTotalTime
     * becomes 2. A code not in index, or any other label, leaves resTotalTime as it was.
     */
    private fun handleLoopRecordingTime(item: AllParamsItem, value: String?) {
        // A non-numeric value makes toInt throw NumberFormatException, so the device must send
        // plain integer codes here.
        val code = value?.toInt() ?: 0
        val index = item.index?.indexOf(code) ?: code
            when (item.items?.getOrNull(index)) {
                "1MIN" -> {
                    resTotalTime = 1
                }
                "2MIN" ->{
                    resTotalTime = 2
                }
                "3MIN" ->{
                    resTotalTime = 3
                }
            }
    }

    /**
     * 获取所有已设置功能的值
     */
    fun getParamValue(quiet: Boolean = false) {
        // quiet chooses the messages. When false, 909 is posted right after the values are stored,
        // 104 after the merge, and 909 again on error. When true, only 1104 is posted after the
        // merge, and an error posts nothing.
        var path = "app/getparamvalue?param=all"
        httpUtil.requestGet(path, ParamsValue::class.java, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("getParamValue:OnSuccess：" + Gson().toJson(response))
                mParamsValue = response as ParamsValue
                if (!quiet) handler.sendEmptyMessage(909)
                LogHelper.e("mAllParams：" + Gson().toJson(mAllParams))

                // Flattens the value list into a map so each setting item needs a single lookup.
                // With duplicate names the later pair wins, and a null name is a valid key.
                val valueMap: HashMap<String?, String?> = HashMap()
                mParamsValue?.let {
                    for (item in it) {
                        valueMap[item.name] = item.value
                    }
                }

                // The merge is skipped entirely while mAllParams is null, so items get values only
                // if getParamItems or getAllParamsFromSetting succeeded earlier. Items with no
                // entry in the map keep their old value and pos.
                mAllParams?.let {
                    for (item in it) {
                        if (valueMap.containsKey(item.name)) {
                            var value = valueMap[item.name]
                            when (item.name) {
                                "CarPlateNumber" -> {//车牌号
                                    item.value = value
                                }
                                "VideoResolution", "LoopRecording", "rec_split_duration" -> {
                                    // Both names also feed resTotalTime through the label lookup,
                                    // and then go through the same index mapping as
                                    // VideoResolution.
                                    if (item.name == "LoopRecording")
                                        handleLoopRecordingTime(item, value)

                                    if (item.name == "rec_split_duration")
                                        handleLoopRecordingTime(item, value)

                                    // Maps a device code to a list position through item.index.
                                    // With index [1, 2, 3], items ["A", "B", "C"] and value "2",
                                    // pos becomes 1 and value becomes "B". A null value never
                                    // matches, and a code absent from index leaves pos and value
                                    // unchanged.
                                    item.index?.forEachIndexed { index, i ->
                                        if (i == value?.toInt()) {
                                            item.pos = index
                                            item.value = item.items?.get(index)
                                        }
                                    }
                                }
                                else -> {
                                    // Here the value is used directly as a list position. value is
                                    // replaced by "0" when StringUtils.isEmpty reports it empty.
                                    // With items ["Off", "On"] and value "1", pos becomes 1 and
                                    // value "On". A code past the end of the list matches nothing.
                                    item.items?.let {
                                        for (j in it.indices) {
                                            if (StringUtils.isEmpty(value)) value = "0"
                                            if (value?.toInt() == j) {
                                                item.value = it[j]
                                                item.pos = j
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
                // Posted after the merge, so a handler of 104 or 1104 sees mAllParams with the new
                // values.
                if (!quiet)
                    handler.sendEmptyMessage(104)//成功
                else
                    handler.sendEmptyMessage(1104)//成功
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("getParamValue-Error:" + status_code + "-" + message)
                if (!quiet) handler.sendEmptyMessage(909)
            }
        })
    }

    /**
     * 获取所有已设置功能的值
     */
    fun getParamValueFromSetting() {
        // Performs the same merge as getParamValue but has no quiet mode. It posts 3 after the
        // merge and 4 on error, and sets resTotalTime for rec_split_duration without a label
        // lookup.
        var path = "app/getparamvalue?param=all"
        httpUtil.requestGet(path, ParamsValue::class.java, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("getParamValue:OnSuccess：" + Gson().toJson(response))
                mParamsValue = response as ParamsValue
                LogHelper.e("mAllParams：" + Gson().toJson(mAllParams))

                val valueMap: HashMap<String?, String?> = HashMap()
                mParamsValue?.let {
                    for (item in it) {
                        valueMap[item.name] = item.value
                    }
                }

                mAllParams?.let {
                    for (item in it) {
                        if (valueMap.containsKey(item.name)) {
                            var value = valueMap[item.name]
                            when (item.name) {
                                "CarPlateNumber" -> {//车牌号
                                    item.value = value
                                }
                                "VideoResolution", "LoopRecording", "rec_split_duration" -> {
                                    if (item.name == "LoopRecording")
                                        handleLoopRecordingTime(item, value)
                                    if (item.name == "rec_split_duration"){
                                        // With value "3" resTotalTime becomes 3, and with a null
                                        // value it becomes 0. A non-numeric value throws before
                                        // the index mapping runs.
                                        resTotalTime = if (value == null) 0 else value.toInt()
                                        log("bbbbb循环录制时间：" + resTotalTime)
                                    }

                                    item.index?.forEachIndexed { index, i ->
                                        if (i == value?.toInt()) {
                                            item.pos = index
                                            item.value = item.items?.get(index)
                                        }
                                    }
                                }
                                else -> {
                                    item.items?.let {
                                        for (j in it.indices) {
                                            if (StringUtils.isEmpty(value)) value = "0"
                                            if (value?.toInt() == j) {
                                                item.value = it[j]
                                                item.pos = j
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
                handler.sendEmptyMessage(3)//进入设置页面成功
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("getParamValue-Error:" + status_code + "-" + message)
                handler.sendEmptyMessage(4)
            }
        })
    }

    /**
     * 菜单事件
     */
    fun setMenuStatus(open: Int) {
        // Any value other than 1 sends the exit request. Neither outcome posts a message; both are
        // only logged.
        val path = if (open == 1) {
            "app/setting?param=enter"
        } else {
            "app/setting?param=exit"
        }
        httpUtil.requestGet(path, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("reset:OnSuccess-》" + response)

            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("reset-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 相册事件
     */
    fun setAlbumStatus(open: Int) {
        // As with setMenuStatus, any value other than 1 sends exit, and the result is only logged.
        val path = if (open == 1) {
            "app/playback?param=enter"
        } else {
            "app/playback?param=exit"
        }
        httpUtil.requestGet(path, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("reset:OnSuccess-》" + response)

            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("reset-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 设置车辆停车监控时间
     */
    fun setParkRecordTime(pos: Int) {
        // pos is appended unchanged as the value. Success is judged by the body text containing
        // "success". Such a reply posts 65533 after 100 ms, any other reply posts nothing, and a
        // transport error posts 65532 after 100 ms.
        var path = "app/setparamvalue?param=park_record_time&value=" + pos
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("setParkRecordTime:OnSuccess->" + response)
                if (response.toString().contains("success")) {
                    handler.sendEmptyMessageDelayed(65533, 100L)
                }
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("setParkRecordTime-Error:" + status_code + "-" + message)
                handler.sendEmptyMessageDelayed(65532, 100L)
            }
        })
    }

    /**
     * 设置车辆停车监控灵敏度
     */
    fun setParkGsrSensitivity(pos: Int) {
        // Reports like setParkRecordTime: 65533 for a reply containing "success" and 65532 on
        // error, both after 100 ms.
        var path = "app/setparamvalue?param=park_gsr_sensitivity&value=" + pos
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("setParkGsrSensitivity:OnSuccess->" + response)
                if (response.toString().contains("success")) {
                    handler.sendEmptyMessageDelayed(65533, 100L)
                }
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("setParkGsrSensitivity-Error:" + status_code + "-" + message)
                handler.sendEmptyMessageDelayed(65532, 100L)
            }
        })
    }

    /**
     * 设置车牌
     */
    fun setCarPlateNumber(carPlate: String) {
        // The plate is not copied into the carPlate field. A reply containing "success" shows a
        // toast and posts 1001, and an error shows a toast without posting a message.
        var path = "app/setparamvalue?param=CarPlateNumber&value=" + carPlate
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("setCarPlateNumber:OnSuccess->" + response)
                if (response.toString().contains("success")) {
                    ToastUtils.showToast(com.jalnenor.common_download.R.string.success_saved)
                    handler.sendEmptyMessage(1001)
                }
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("setParkGsrSensitivity-Error:" + status_code + "-" + message)
                ToastUtils.showToast(com.jalnenor.common_download.R.string.download_system_error)
            }
        })
    }

    /**
     * 设置所需项
     */
    fun setParam(param: String, value: String, msgWhat: Int) {
        // A general setter that puts param and value into the query exactly as given and posts the
        // caller's msgWhat.
        var path = "app/setparamvalue?param=" + param + "&value=" + value
        LogHelper.e("setParam:url " + path)
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("setParam:" + param + ",value " + value + " OnSuccess->" + response)
                // Any successful reply for a param containing "wifi_band" posts 1000 without
                // checking the body. For other params msgWhat is posted only if the body contains
                // "success". Errors post nothing in either case.
                if (param.contains("wifi_band")) {
                    handler.sendEmptyMessage(1000)
                } else {
                    if (response.toString().contains("success")) {
                        handler.sendEmptyMessage(msgWhat)
                    }
                }
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("setParam:" + param + ",value " + value + " -Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * mic开启、关闭
     */
    fun setMic(open: Boolean) {
        // Posts 105 for on and 106 for off, and only when the body contains "success". Errors are
        // only logged.
        var path = if (open) {
            "app/setparamvalue?param=mic&value=1"
        } else {
            "app/setparamvalue?param=mic&value=0"
        }
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("setMic:OnSuccess->" + response)
                if (response.toString().contains("success")) {
                    if (open)
                        handler.sendEmptyMessage(105)
                    else
                        handler.sendEmptyMessage(106)
                }

            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("setMic-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 声音开启、关闭
     */
    fun setVoice(open: Boolean) {
        // A reply containing "success" posts 65535 and an error posts 65534, both after 100 ms.
        // Any other successful reply posts nothing.
        var path = if (open) {
            "app/setparamvalue?param=audio_change&value=1"
        } else {
            "app/setparamvalue?param=audio_change&value=0"
        }
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("setVoice:OnSuccess->" + response)
                if (response.toString().contains("success")) {
                    handler.sendEmptyMessageDelayed(65535, 100L)
                }
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("setVoice-Error:" + status_code + "-" + message)
                handler.sendEmptyMessageDelayed(65534, 100L)
            }
        })
    }

    /**
     * 开始、暂停行车录影
     */
    fun setRec(open: Boolean) {
        // Sent with requestGet1 instead of requestGet. A reply containing "success" posts 107 or
        // 108 by the requested state, and any error posts 1078.
        var path = if (open) {
            "app/setparamvalue?param=rec&value=1"
        } else {
            "app/setparamvalue?param=rec&value=0"
        }
        httpUtil.requestGet1(path, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("setRec:OnSuccess-》" + response)
                if (response.toString().contains("success")) {
                    if (open)
                        handler.sendEmptyMessage(107)
                    else
                        handler.sendEmptyMessage(108)
                }
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("setRec-Error:" + status_code + "-" + message)
                handler.sendEmptyMessage(1078)
            }
        })
    }

    /**
     * 开启关闭LOGO
     */
    fun setLogoOsd(open: Boolean) {
        // On a reply containing "success" this posts 107 for on and 108 for off, the same codes
        // setRec uses. Errors post nothing.
        var path = if (open) {
            "app/setparamvalue?param=osd&value=1"
        } else {
            "app/setparamvalue?param=osd&value=0"
        }
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("setLogoOsd:OnSuccess-》" + response)
                if (response.toString().contains("success")) {
                    if (open)
                        handler.sendEmptyMessage(107)
                    else
                        handler.sendEmptyMessage(108)
                }
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("setLogoOsd-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 开启关闭停车录影
     */
    fun setParkMonitor(open: Boolean) {
        // A reply containing "success" posts 1071 for on and 1081 for off. Errors are only logged.
        var path = if (open) {
            "app/setparamvalue?param=parking_monitor&value=1"
        } else {
            "app/setparamvalue?param=parking_monitor&value=0"
        }
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("setParkMonitor:OnSuccess-》" + response)
                if (response.toString().contains("success")) {
                    if (open)
                        handler.sendEmptyMessage(1071)
                    else
                        handler.sendEmptyMessage(1081)
                }
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("setParkMonitor-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 切换镜头
     */
    fun switchLens(camId: Int) {
        // Switches straight to camId and reports it in arg1 of message 1002 after a toast.
        // curcamid is not updated, so a later switchLens() still cycles from the old id.
        var path = "app/setparamvalue?param=switchcam&value=" + camId
        if (StringUtils.isEmpty(path)) return

        httpUtil.requestGet1(path, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("switchLens:OnSuccess-》" + response)
                if (response.toString().contains("success")) {
                    ToastUtils.showToast(com.jalnenor.common_download.R.string.success_saved)
                    val msg = Message.obtain()
                    msg.what = 1002
                    msg.arg1 = camId
                    handler.sendMessage(msg)
                }
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("switchLens-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 切换镜头
     */
    fun switchLens() {
        // path stays empty when curCamNum is neither 2 nor 3. The isEmpty check below then returns
        // without sending anything.
        var path = ""

        // The value sent is the next camera in a cycle. With two cameras id 0 requests 1 and any
        // other id requests 0. With three cameras 0 goes to 1, 1 goes to 2, and any other id goes
        // to 0.
        when (curCamNum) {
            2 -> {
                //0:主摄像头; 1:副摄像头
                path = if (curcamid == 0) {
                    "app/setparamvalue?param=switchcam&value=1"
                } else {
                    "app/setparamvalue?param=switchcam&value=0"
                }
            }
            3 -> {
                //0:主摄像头; 1:副摄像头-第二摄像头； 2:副摄像头-第三摄像头
                path = when (curcamid) {
                    0 -> {
                        "app/setparamvalue?param=switchcam&value=1"
                    }
                    1 -> {
                        "app/setparamvalue?param=switchcam&value=2"
                    }
                    else -> {
                        "app/setparamvalue?param=switchcam&value=0"
                    }
                }
            }
        }
        if (StringUtils.isEmpty(path)) return

        httpUtil.requestGet1(path, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("switchLens:OnSuccess-》" + response)
                // curcamid is advanced only after a reply containing "success", following the same
                // cycle as the request and using its value at reply time.
                if (response.toString().contains("success")) {
                    // curcamid 0:主摄像头; 1:副摄像头
                    when (curCamNum) {
                        2 -> {
                            if (curcamid == 0) {//镜头切换
                                curcamid = 1
                            } else if (curcamid == 1) {
                                curcamid = 0
                            }
                        }
                        3 -> {
                            when (curcamid) {
                                0 -> {
                                    curcamid = 1
                                }
                                1 -> {
                                    curcamid = 2
                                }
                                2 -> {
                                    curcamid = 0
                                }
                            }
                        }
                    }
                    // With three cameras starting at 1, the request sends value=2. After a
                    // successful reply curcamid becomes 2 and 111 is posted. Id 0 posts 109.
                    if (curcamid == 1){
                        handler.sendEmptyMessage(110)//副摄像头
                    }else if (curcamid == 2){
                        handler.sendEmptyMessage(111)//第三摄像头
                    }else{
                        handler.sendEmptyMessage(109)//主摄像头
                    }
                }
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("switchLens-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 切换镜头
     */
    fun switchLensBetweenTwo() {
        // The current id is captured before the request, so on success the toggle flips from the
        // id at send time. This works for any camera count: id 0 switches to 1, and any non-zero
        // id switches to 0.
        val isCamZero = curcamid == 0
        LogHelper.e("cur camId:" + curcamid)
        var path = if (isCamZero) {
            "app/setparamvalue?param=switchcam&value=1"
        } else {
            "app/setparamvalue?param=switchcam&value=0"
        }
        httpUtil.requestGet1(path, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("switchLens:OnSuccess-》" + response)
                if (response.toString().contains("success")) {
                    // The message is posted 200 ms later, whereas switchLens() posts at once.
                    curcamid = if (isCamZero) {
                        handler.sendEmptyMessageDelayed(110, 200L)//副摄像头
                        1
                    } else {
                        handler.sendEmptyMessageDelayed(109, 200L)//主摄像头
                        0
                    }
                }
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("switchLens-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 显示设备属性：ssid，固件版本，第几路
     */
    fun requestDeviceInfo() {
        // A null decoded reply counts as a failed attempt. 9001 is posted after 500 ms up to three
        // times, then 9002, and the counter resets. A transport error instead posts 902 at once
        // and leaves the counter alone.
        var path = "app/getdeviceattr"
        httpUtil.requestGet(path, DeviceInfo::class.java, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("getDeviceInfo:OnSuccess")
                if (response == null) {
                    if (deviceInfoConnectCount >= 3) {
                        deviceInfoConnectCount = 0
                        handler.sendEmptyMessageDelayed(9002, 500L)//连接失败
                        return
                    } else {
                        handler.sendEmptyMessageDelayed(9001, 500L)
                        deviceInfoConnectCount++
                    }
                } else {
                    deviceInfo = response as DeviceInfo
                    // Stores the SSID and firmware version in SimpleConfig, which is where
                    // getSSID, enterRecorder and sdFormat read them.
                    SimpleConfig.setParam(activity, "device_ssid", deviceInfo?.ssid)
                    SimpleConfig.setParam(activity, "device_softver", deviceInfo?.softver)
                    // Missing camera data defaults to 0. With curCamNum 0, switchLens() sends
                    // nothing.
                    curCamNum = deviceInfo?.camnum ?: 0
                    curcamid = deviceInfo?.curcamid ?: 0
                    handler.sendEmptyMessageDelayed(900, 500L)
                }
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("getDeviceInfo-Error:" + status_code + "-" + message)
                handler.sendEmptyMessage(902)
            }
        })
    }

    fun getCamNum() {
        var path = "app/getdeviceattr"
        httpUtil.requestGet(path, DeviceInfo::class.java, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                // Unlike requestDeviceInfo, a null reply is not handled, and the cast throws. Only
                // the two camera fields change: deviceInfo and the stored SSID do not. Errors post
                // nothing.
                var info = response as DeviceInfo
                curCamNum = info.camnum
                curcamid = info.curcamid
                handler.sendEmptyMessage(8001)
            }

            override fun OnError(status_code: Int, message: String?) {
            }
        })
    }

    /**
     * 读取SD卡信息
     */
    fun getSdcardInfo() {
        var path = "app/getsdinfo"
        httpUtil.requestGet(path, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("getDeviceInfo:OnSuccess")
                // Without an info object all three SD fields fall back to -1, -1 and "". If info
                // exists but lacks a key, optInt gives 0 and optString gives "" for it. 907 is
                // posted in every successful case.
                val tempJson = JSONObject(response.toString())
                val infoJson = tempJson.optJSONObject("info")
                sdStatus = infoJson?.optInt("status") ?: -1
                sdFree = infoJson?.optInt("free") ?: -1
                sdTotal = infoJson?.optString("total")?.toString() ?: ""
                handler.sendEmptyMessage(907)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("getDeviceInfo-Error:" + status_code + "-" + message)
                handler.sendEmptyMessage(908)
            }
        })
    }

    /**
     * 切换分辨率
     */
    fun switchResolution(camId: Int) {
        // Posts 113 on any successful reply without checking the body. Errors are only logged.
        var path = "app/setparamvalue?param=rec_resolution&value=" + camId
        httpUtil.requestGet1(path, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("switchResolution:OnSuccess-》" + response)
                handler.sendEmptyMessage(113)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("switchResolution-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 切换分辨率
     */
    fun switchResolutionWithProgress(camId: Int) {
        var path = "app/setparamvalue?param=rec_resolution&value=" + camId
        // Differs from switchResolution only in passing true as the third argument to requestGet1.
        httpUtil.requestGet1(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("switchResolution:OnSuccess-》" + response)
                handler.sendEmptyMessage(113)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("switchResolution-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 循环录影时间
     */
    fun switchRecSplitDuration(camId: Int) {
        // The argument is sent as the rec_split_duration value. resTotalTime is not changed here;
        // it changes only when values are fetched again. Any successful reply posts 1131.
        var path = "app/setparamvalue?param=rec_split_duration&value=" + camId
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("switchRecSplitDuration:OnSuccess-》" + response)
                handler.sendEmptyMessage(1131)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("switchRecSplitDuration-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 切换编码
     */
    fun switchEncodec(camId: Int) {
        var path = "app/setparamvalue?param=encodec&value=" + camId
        // Any successful reply posts 1132 without checking for "success", and errors are only
        // logged.
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("switchEncodec:OnSuccess-》" + response)
                handler.sendEmptyMessage(1132)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("switchEncodec-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 切换扬声器
     */
    fun switchSpeaker(camId: Int) {
        var path = "app/setparamvalue?param=speaker&value=" + camId
        // Any successful reply posts 1133 without checking the body, and errors post nothing.
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("switchSpeaker:OnSuccess-》" + response)
                handler.sendEmptyMessage(1133)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("switchSpeaker-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 切换重力感应器灵敏度
     */
    fun switchGsrSensitivity(camId: Int) {
        var path = "app/setparamvalue?param=gsr_sensitivity&value=" + camId
        // Any successful reply posts 1134 without checking the body, and errors post nothing.
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("switchGsrSensitivity:OnSuccess-》" + response)
                handler.sendEmptyMessage(1134)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("switchGsrSensitivity-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 切换语言
     */
    fun switchLanguage(camId: Int) {
        var path = "app/setparamvalue?param=language&value=" + camId
        // Any successful reply posts 1135 without checking the body, and errors post nothing.
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("switchLanguage:OnSuccess-》" + response)
                handler.sendEmptyMessage(1135)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("switchLanguage-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 拍照
     */
    fun tackPhoto() {
        var path = "app/snapshot"
        // Posts 114 when the body contains "success". It posts 115 for any other reply and for a
        // transport error, so a handler of 115 covers both kinds of failure.
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("tackPhoto:OnSuccess-》" + response)
                if (response.toString().contains("success"))
                    handler.sendEmptyMessage(114)
                else
                    handler.sendEmptyMessage(115)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("tackPhoto-Error:" + status_code + "-" + message)
                handler.sendEmptyMessage(115)
            }
        })
    }

    /**
     * 设置系统时区
     */
    fun setSysZone() {
        // Both outcomes post 901 after 500 ms, so a failed time zone update does not stop the
        // sequence the handler drives.
        var path = "app/settimezone?timezone=" + getCurrentTimeZone()
        httpUtil.requestGet(path, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("setSysTime:OnSuccess-》" + response)
                handler.sendEmptyMessageDelayed(901, 500L)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("setSysTime-Error:" + status_code + "-" + message)
                handler.sendEmptyMessageDelayed(901, 500L)
            }
        })
    }

    /**
     * 设置系统时间
     */
    fun setSysTime() {
        // The timestamp is 14 digits, year to seconds with a 24-hour clock, taken in the phone's
        // default time zone. 903 is posted on success and on error alike.
        var path =
            "app/setsystime?date=" + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(
                Date(System.currentTimeMillis())
            )
        httpUtil.requestGet(path, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("setSysTime:OnSuccess-》" + response)
                handler.sendEmptyMessage(903)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("setSysTime-Error:" + status_code + "-" + message)
                handler.sendEmptyMessage(903)
            }
        })
    }

    /**
     * 获取当前录影时间
     */
    fun getRecTime() {
        var path = "app/getrecduration"
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("getRecTime:OnSuccess-》" + response)

                var res = JSONObject(response.toString())
                // getJSONObject throws JSONException if info is missing, and then 116 is not
                // posted. optInt gives 0 for a missing duration.
                resTime = res.getJSONObject("info").optInt("duration")
                handler.sendEmptyMessage(116)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("getRecTime-Error:" + status_code + "-" + message)
            }
        })
    }

    /**
     * 设置 WIFI SSID
     */
    fun setWifiSsid(ssid: String) {
        // Uri.encode percent-escapes the SSID so spaces and reserved characters stay inside the
        // wifissid value. A reply containing "success" posts 116, and any other reply or an error
        // posts 117.
        var path = "app/setwifi?wifissid=" + Uri.encode(ssid)
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("setWifiSsid:OnSuccess-》" + response)
                if (response.toString().contains("success"))
                    handler.sendEmptyMessage(116)
                else
                    handler.sendEmptyMessage(117)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("setWifiSsid-Error:" + status_code + "-" + message)
                handler.sendEmptyMessage(117)
            }
        })
    }

    /**
     * 设置 WIFI SSID pwd
     */
    fun setWifiSsidPwd(pwd: String) {
        // The password is escaped the same way. It reports with the same 116 and 117 codes as
        // setWifiSsid, so a handler cannot tell the two setters apart by message alone.
        var path = "app/setwifi?wifipwd=" + Uri.encode(pwd)
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("setWifiSsidPwd:OnSuccess-》" + response)
                if (response.toString().contains("success"))
                    handler.sendEmptyMessage(116)
                else
                    handler.sendEmptyMessage(117)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("setWifiSsidsetWifiSsidPwd-Error:" + status_code + "-" + message)
                handler.sendEmptyMessage(117)
            }
        })
    }

    /**
     * The SSID is read from SimpleConfig for each check. An SSID containing any listed substring
     * uses app/sdformat. Any other SSID, including when no SSID has been stored yet, uses
     * app/storeformat?type=1.
     */
    fun sdFormat() {
        // 以下型号使用 app/sdformat，其余使用 app/storeformat
        val url = if (!getSSID().contains("T650_")
            && !getSSID().contains("M500")
            && !getSSID().contains("VR10")
            && !getSSID().contains("VR13")
            && !getSSID().contains("VR14")
            && !getSSID().contains("CAR25")
            && !getSSID().contains("M28")
            && !getSSID().contains("DTF-2K2")
        ) {
            "app/storeformat?type=1"
        } else {
            "app/sdformat"
        }


        // A reply containing "success" posts 1162. Any other reply or a transport error posts
        // 1172.
        httpUtil.requestGet(url, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("sdFormat:OnSuccess-》" + response)
                if (response.toString().contains("success"))
                    handler.sendEmptyMessage(1162)
                else
                    handler.sendEmptyMessage(1172)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("sdFormat-Error:" + status_code + "-" + message)
                handler.sendEmptyMessage(1172)
            }
        })
    }

    fun reset() {
        // A reply containing "success" posts 1163. Any other reply or a transport error posts
        // 1173.
        var path = "app/reset"
        httpUtil.requestGet(path, null, true, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("reset:OnSuccess-》" + response)
                if (response.toString().contains("success"))
                    handler.sendEmptyMessage(1163)
                else
                    handler.sendEmptyMessage(1173)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("reset-Error:" + status_code + "-" + message)
                handler.sendEmptyMessage(1173)
            }
        })
    }

    /**
     * 删除文件
     */
    fun deleteFile(file: File) {
        // file.name is appended as it is. A reply containing "success" posts 112, any other reply
        // posts 113, and a transport error posts 114.
        var path = "app/deletefile?file=" + file.name
        httpUtil.requestGet(path, null, false, object : HttpUtil.Callback {
            override fun OnSuccess(response: Any?) {
                LogHelper.e("reset:OnSuccess-》" + response)
                if (response.toString().contains("success"))
                    handler.sendEmptyMessage(112)
                else
                    handler.sendEmptyMessage(113)
            }

            override fun OnError(status_code: Int, message: String?) {
                LogHelper.eLog("reset-Error:" + status_code + "-" + message)
                handler.sendEmptyMessage(114)
            }
        })
    }


}
