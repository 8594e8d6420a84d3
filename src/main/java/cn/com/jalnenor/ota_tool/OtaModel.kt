/*
 * Drives a firmware update check and start sequence for a device. It reads the device's current
 * version, fetches an update descriptor from a remote JSON file, compares version numbers, and
 * exposes the results through LiveData and single-shot events. getCurrentInfo is the entry point:
 * once versionBean is set, from the device or from the "current_info" cache, it calls getOtaInfo.
 * getOtaInfo fetches the descriptor or falls back to the cached "update_info" item, then posts a
 * ShowBinInfo saying whether the remote version is newer. The push methods send the file size and
 * the start command, each in a relative-query form and an absolute-URL form, and report outcomes
 * as UIMessage codes.
 */
package cn.com.jalnenor.ota_tool

import cn.com.jalnenor.azdome.constant.Constant
import android.net.Network

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import cn.com.jalnenor.baselib.base.BaseViewModel
import cn.com.jalnenor.baselib.base.UIMessage
import cn.com.jalnenor.baselib.event.SingleLiveEvent
import cn.com.jalnenor.baselib.http.HttpUtil
import cn.com.jalnenor.baselib.util.LogHelper
import cn.com.jalnenor.baselib.util.SpUtil
import cn.com.jalnenor.ota_tool.bean.CamListCmdBean
import cn.com.jalnenor.ota_tool.bean.ShowBinInfo
import cn.com.jalnenor.ota_tool.bean.UpdateEntity
import cn.com.jalnenor.ota_tool.bean.UpdateInfoItem
import cn.com.jalnenor.ota_tool.bean.VersionInfoBean
import cn.com.jalnenor.ota_tool.util.InternetCheck
import cn.com.jalnenor.ota_tool.util.performHttpRequest

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson

class OtaModel : BaseViewModel() {
    /**
     * Device version last read by getCurrentInfo. getOtaInfo reads it for the comparison and
     * treats null as no comparison possible, posting null to showUpdateEvent.
     */
    var versionBean: VersionInfoBean? = null
    /**
     * Descriptor URL fetched only by getOtaInfo; unlike the four below, it is not selected through
     * AppType.
     */
    val uniDenUrl =
        "${Constant.otaFilesHost()}/dashcam/brand-a/ota-info.json"

    /**
     * This URL and the three below are chosen in getAzDomeFwInfo by AppType ids 1 through 4, in
     * this order.
     */
    val azDomeFwUrl =
        "${Constant.otaFilesHost()}/dashcam/brand-b/ota-info.json"

    val lingDuCarLifeURl =
        "${Constant.otaFilesHost()}/dashcam/brand-c/ota-info.json"

    val JzonesURl =
        "${Constant.otaFilesHost()}/dashcam/brand-d/ota-info.json"

    val lingDuURL =
        "${Constant.otaFilesHost()}/dashcam/brand-e/ota-info.json"
    /**
     * Posted with the first descriptor item before any version comparison, so observers receive it
     * even when the comparison later fails.
     */
    val updateInfoEvent: MutableLiveData<UpdateInfoItem> = MutableLiveData<UpdateInfoItem>()
    val versionInfoEvent: MutableLiveData<VersionInfoBean> = MutableLiveData<VersionInfoBean>()
    /**
     * Carries the comparison result. Null means there is no device version or parsing failed, and
     * nothing is posted when pushAll is not "1".
     */
    var showUpdateEvent: MutableLiveData<ShowBinInfo?> = MutableLiveData<ShowBinInfo?>()
    var checkVersionEvent= SingleLiveEvent<Boolean>()
    /**
     * Used only on the offline path. It is true when no cached descriptor exists, and false just
     * before the cached one is used.
     */
    var emptyOtaInfoEvent=SingleLiveEvent<Boolean>()
    var fwInfoEvent=SingleLiveEvent<Boolean>()
    var fileName=""

    /**
     * Posts true only when the item's ver is strictly greater than the number after the first dash
     * in the device string. For example, "X-105" gives 105, so ver "106" posts true and "105"
     * posts false. A string without a dash, or with non-numeric parts, throws inside runCatching
     * and posts false. When pushAll is not "1", nothing is posted at all.
     */
    fun checkVersion(updateInfoItem: UpdateInfoItem, versionInfoBean: VersionInfoBean) {
        runCatching {
            if (updateInfoItem.pushAll == "1") {
                val string = versionInfoBean.string
                val split = string.split("-")
                val ver_code = split[1].toInt()
                if (updateInfoItem.ver.toInt() > ver_code) {
                    checkVersionEvent.postValue(true)
                } else {
                    checkVersionEvent.postValue(false)
                }
            }
        }.onFailure {
            checkVersionEvent.postValue(false)
        }
    }

    fun getAzDomeFwInfo(activity:AppCompatActivity,network: Network,appType:AppType?){
        LogHelper.e("network:" + network)
        // Maps the AppType id to its descriptor URL; a null type or an unknown id leaves an empty
        // URL, which is passed on to performHttpRequest.
        val url = when (appType?.id) {
            1 -> { azDomeFwUrl }
            2 -> { lingDuCarLifeURl }
            3 -> { JzonesURl }
            4 -> { lingDuURL }
            else -> { "" }
        }
        LogUtils.e("url:"+url)
        // The request goes through performHttpRequest with the caller's activity and Network.
        // Errors are only logged, so fwInfoEvent fires only on a non-null success.
        performHttpRequest(activity,
            network,
            url,
            object : HttpUtil.Callback {
                override fun OnSuccess(response: Any?) {
                    LogHelper.e("getAzDomeFwInfo Success:" + response)
                    if (response != null) {
                        // Parsing into UpdateEntity and serialising it again means only the fields
                        // UpdateEntity maps are stored under "fw_detail_info".
                        val bean = Gson().fromJson(
                            response.toString(),
                            UpdateEntity::class.java
                        )
                        SpUtil.encode(
                            "fw_detail_info", Gson().toJson(
                                bean
                            )
                        )
                        fwInfoEvent.postValue(true)
                    }
                }

                override fun OnError(status_code: Int, message: String?) {
                    LogHelper.e("getAzDomeFwInfo Error:" + message)
                }
            })
    }

   fun getOtaInfo() {
       // The flag passed by InternetCheck picks the path. True fetches uniDenUrl and falls back to
       // the cache on an HTTP error; false uses the cache directly.
       InternetCheck(){boolean ->
           if (boolean){
               HttpUtil.requestGet(uniDenUrl, object : HttpUtil.Callback {
                   override fun OnSuccess(response: Any?) {
                       if (response != null) {
                           val bean = Gson().fromJson(
                               response.toString(),
                               UpdateEntity::class.java
                           )
                           // Only data[0] is used; a missing or empty list posts no event at all.
                           if (bean != null&& !bean.data.isNullOrEmpty()) {
                               runCatching {
                                   val updateInfoItem = bean.data[0]
                                   // Caching the item here is what the HTTP-error and offline
                                   // paths below depend on.
                                   SpUtil.encode("update_info", Gson().toJson(updateInfoItem))
                                   updateInfoEvent.postValue(updateInfoItem)
                                   if (updateInfoItem.pushAll == "1") {
                                       if (versionBean == null) {
                                           showUpdateEvent.postValue(null)
                                       } else {
                                           //判断是否需要更新（判断版本号）
                                           val string = versionBean!!.string
                                           val split = string.split("-")
                                           // Uses the same dash rule as checkVersion. A device
                                           // string without a dash throws, and onFailure posts
                                           // null instead of a ShowBinInfo.
                                           val ver_code = split[1].toInt()
                                           var binInfo = if (updateInfoItem.ver.toInt() > ver_code) {
                                               ShowBinInfo(true, updateInfoItem, versionBean!!)
                                           } else {
                                               ShowBinInfo(false, updateInfoItem, versionBean!!)
                                           }
                                           showUpdateEvent.postValue(binInfo)
                                       }
                                   }
                               }.onFailure {
                                   showUpdateEvent.postValue(null)
                               }
                           }
                       }

                   }

                   override fun OnError(status_code: Int, message: String?) {
                       // An HTTP failure reuses the last cached item with the same comparison as
                       // the success path; with no cache, no event is posted.
                       val decodeString = SpUtil.decodeString("update_info")
                       if (decodeString != null) {
                           runCatching {
                               val updateInfoItem =Gson().fromJson(decodeString,
                                   UpdateInfoItem::class.java)
                               updateInfoEvent.postValue(updateInfoItem)
                               if (updateInfoItem.pushAll == "1") {
                                   if (versionBean == null) {
                                       showUpdateEvent.postValue(null)
                                   } else {
                                       //判断是否需要更新（判断版本号）
                                       val string = versionBean!!.string
                                       val split = string.split("-")
                                       val ver_code = split[1].toInt()
                                       var binInfo = if (updateInfoItem.ver.toInt() > ver_code) {
                                           ShowBinInfo(true, updateInfoItem, versionBean!!)
                                       } else {
                                           ShowBinInfo(false, updateInfoItem, versionBean!!)
                                       }
                                       showUpdateEvent.postValue(binInfo)
                                   }
                               }
                           }.onFailure {
                               showUpdateEvent.postValue(null)
                           }
                       }


                   }
               })
           }else{
               //判断本地是否存在otaInfo存储的数据，直接用这个数据处理
               val decodeString = SpUtil.decodeString("update_info")
               // An empty string counts as missing here, whereas the HTTP-error path above only
               // checks for null.
               if (decodeString.isNullOrEmpty()){
                   emptyOtaInfoEvent.postValue(true)
                   return@InternetCheck
               }else{
                   emptyOtaInfoEvent.postValue(false)
               }
               // Gson parse errors, a non-numeric ver or a non-numeric version part all land in
               // onFailure, which posts null.
               runCatching {
                   val updateInfoItem =Gson().fromJson(decodeString,
                       UpdateInfoItem::class.java)
                   updateInfoEvent.postValue(updateInfoItem)
                   if (updateInfoItem.pushAll == "1") {
                       if (versionBean == null) {
                           showUpdateEvent.postValue(null)
                       } else {
                           //判断是否需要更新（判断版本号）
                           LogHelper.e("versionBean.String:"+versionBean?.string)
                           // The offline path accepts two formats and checks the dash first.
                           // "X-105" compares against 105, while a dotted "1.0.5" has its dots
                           // removed to give 105. A string with neither is only logged, and
                           // nothing is posted to showUpdateEvent.
                           if (versionBean?.string?.contains("-") == true) {
                               val string = versionBean!!.string
                               val split = string.split("-")
                               val ver_code = split[1].toInt()
                               var binInfo = if (updateInfoItem.ver.toInt() > ver_code) {
                                   ShowBinInfo(true, updateInfoItem, versionBean!!)
                               } else {
                                   ShowBinInfo(false, updateInfoItem, versionBean!!)
                               }
                               showUpdateEvent.postValue(binInfo)
                           }else if (versionBean?.string?.contains(".") == true){
                               val string = versionBean!!.string
                               // Removing the dots concatenates the digits, so "1.10.2" becomes
                               // 1102 and is compared against ver as one whole number.
                               val ver_code = string.replace(".","").toInt()
                               val binInfo = if (updateInfoItem.ver.toInt() > ver_code) {
                                   ShowBinInfo(true, updateInfoItem, versionBean!!)
                               } else {
                                   ShowBinInfo(false, updateInfoItem, versionBean!!)
                               }
                               showUpdateEvent.postValue(binInfo)
                           }else{
                               LogHelper.e("Error:" + GsonUtils.toJson(versionBean))
                           }

                       }
                   }
               }.onFailure {
                   LogHelper.e("Error:" + it.message)
                   showUpdateEvent.postValue(null)
               }

           }
       }
    }

    /*获取当前Ota信息*/
    fun getCurrentInfo() {
        showDialog()
        // The relative query is handed to HttpUtil and parsed into VersionInfoBean. On success the
        // result is cached as "current_info", and only then is getOtaInfo called, so versionBean
        // is set before the comparison runs.
        HttpUtil.requestGet("?custom=1&cmd=3012", VersionInfoBean::class.java,
            object : HttpUtil.Callback {
                override fun OnSuccess(response: Any?) {
                    versionBean=response as VersionInfoBean
                    SpUtil.encode("current_info",Gson().toJson(versionBean))
                    versionInfoEvent.postValue(versionBean)
                    getOtaInfo()
                }

                // Falls back to the cached version. When none is cached, getOtaInfo is not called
                // and no update events follow.
                override fun OnError(status_code: Int, message: String?) {
                   val decodeString = SpUtil.decodeString("current_info")
                    if (decodeString != null){
                        versionBean=Gson().fromJson(decodeString,VersionInfoBean::class.java)
                        versionInfoEvent.postValue(versionBean)
                        getOtaInfo()
                    }
                }
            })
    }

    //16：推送大小成功，17：推送大小失败
    fun pushSize(binSize: Long) {
        // The size is sent as the str query parameter. Status 0 in the parsed reply counts as
        // success; any other status or an HTTP error reports failure.
        HttpUtil.requestGet("?custom=1&cmd=6822&str=$binSize",
            CamListCmdBean::class.java, object : HttpUtil.Callback {
                override fun OnSuccess(response: Any?) {
                    response as CamListCmdBean
                    if (response.Status == 0) {
                        postUiMessageEvent(UIMessage(16))
                    } else {
                        postUiMessageEvent(UIMessage(17))
                    }
                }

                override fun OnError(status_code: Int, message: String?) {
                    postUiMessageEvent(UIMessage(17))
                }
            })
    }

    fun pushSizeByMstar(binSize: Long) {
        // Absolute-URL form sent through requestGetNo. Success depends on the raw reply text
        // containing "0OK", and the same codes as pushSize are reported.
        HttpUtil.requestGetNo("http://${Constant.mstarLeLianHost()}/cgi-bin/Config.cgi?action=check&property=fw&value="+binSize,
            object : HttpUtil.Callback {
                override fun OnSuccess(response: Any?) {
                    LogUtils.e("pushSizeByMstar:"+response)
                    if (response.toString().contains("0OK")) {
                        postUiMessageEvent(UIMessage(16))
                    } else {
                        postUiMessageEvent(UIMessage(17))
                    }
                }

                override fun OnError(status_code: Int, message: String?) {
                    postUiMessageEvent(UIMessage(17))
                }
            })
    }

    //18：开始升级成功，19：开始升级失败
    fun updatePush() {
        // Status 0 counts as success; any other status, or an HTTP error, reports the failure
        // code.
        HttpUtil.requestGet("?custom=1&cmd=3013",
            CamListCmdBean::class.java, object : HttpUtil.Callback {
                override fun OnSuccess(response: Any?) {
                    response as CamListCmdBean
                    if (response.Status == 0) {
                        postUiMessageEvent(UIMessage(18))
                    } else {
                        postUiMessageEvent(UIMessage(19))
                    }
                }

                override fun OnError(status_code: Int, message: String?) {
                    postUiMessageEvent(UIMessage(19))
                }
            })
    }

    fun updatePushByMstar() {
        // Raw-reply counterpart of updatePush, using the same "0OK" substring check and the same
        // codes.
        HttpUtil.requestGetNo("http://${Constant.mstarLeLianHost()}/cgi-bin/Config.cgi?action=set&property=updateFw",
            object : HttpUtil.Callback {
                override fun OnSuccess(response: Any?) {
                    LogUtils.e("updatePushByMstar:"+response)
                    if (response.toString().contains("0OK")) {
                        postUiMessageEvent(UIMessage(18))
                    } else {
                        postUiMessageEvent(UIMessage(19))
                    }
                }

                override fun OnError(status_code: Int, message: String?) {
                    postUiMessageEvent(UIMessage(19))
                }
            })
    }

    /**
     * These ids are the values matched in getAzDomeFwInfo, so changing one changes which
     * descriptor URL is fetched.
     */
    enum class AppType(val id:Int){
        AZDOME(1),
        LINDUCARLIFE(2),
        JZONES(3),
        LINGDU(4)
    }

}
