/*
 * Gathers firmware-update information for Wi-Fi dash cameras and decides whether to offer an
 * update. Vendor OTA JSON is fetched from a web host, and its first entry is cached in SpUtil
 * under "update_info" and "file_name". onCamCheck later reads that cache, asks the connected
 * camera for its version with cmd 3012, compares the two as integers and shows UpdateDialog or a
 * CommonPop. The current Wi-Fi SSID chooses the path and is the default cache key for the per-chip
 * version readers, which report through callbacks that get null on failure. The cache must be
 * filled before onCamCheck can compare anything.
 */
package cn.com.jalnenor.ota_tool.util

import cn.com.jalnenor.azdome.constant.Constant
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.FragmentManager
import cn.com.jalnenor.baselib.BaseInitializer
import cn.com.jalnenor.baselib.http.HttpUtil
import cn.com.jalnenor.baselib.util.LogHelper
import cn.com.jalnenor.baselib.util.SpUtil
import cn.com.jalnenor.ota_tool.CommonPop
import cn.com.jalnenor.ota_tool.R
import cn.com.jalnenor.ota_tool.UpdateDialog
import cn.com.jalnenor.ota_tool.bean.ShowBinInfo
import cn.com.jalnenor.ota_tool.bean.UpdateEntity
import cn.com.jalnenor.ota_tool.bean.UpdateInfoItem
import cn.com.jalnenor.ota_tool.bean.VersionInfoBean
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.thoughtworks.xstream.XStream

object OtaUtils {

    /**
     * Holds the most recent popup built by comPop; each call replaces it.
     */
    var commonPop: CommonPop? = null
    /**
     * Holds the most recent update dialog from onCamCheck; it is replaced each time a newer
     * version is found.
     */
    var updateDialog: UpdateDialog? = null
    /**
     * Vendor OTA JSON that getOtaInfo fetches for type 0.
     */
    val url_unidem =
        "${Constant.otaVendorHost()}/wifi-dashcam/model-a/ota-info.json"
    /**
     * Vendor OTA JSON that getOtaInfo fetches for type 1; the two literals join into one path
     * ending in ".json".
     */
    val url_oncam = "${Constant.otaVendorHost()}/wifi-dashcam/model-b/ota-info" +
            ".json"
    /**
     * SSID substrings that isCheckDevice accepts.
     */
    val list = listOf("DashView60","NVT")

    /**
     * Set only by the no-argument getNova3012 from the device's version string; it stays empty
     * until that request succeeds.
     */
    var deviceString = ""

     /**
      * Matches by case-sensitive substring, so an SSID such as "NVT_1234" passes; the default key
      * reads the SSID at the moment of the call.
      */
     fun isCheckDevice(key:String=getCurrentWifiSSid()): Boolean {
        for (s in list) {
            if (key.contains(s)) return true
        }
         return false
    }

     fun getCheckCurrentInfo(key:String=getCurrentWifiSSid()) {
        // Only "DashView60" triggers the fetch; an "NVT" SSID passes isCheckDevice but does
        // nothing here.
        if (key.contains("DashView60")){
            getCurrentInfo()
        }
    }

     fun getCheckOtaInfo() {
        // The vendor fetch runs only when InternetCheck reports true, and it always uses the type
        // 0 URL.
        InternetCheck {
            if (it)
            getOtaInfo(0)
        }
    }



     fun getCurrentInfo(){
         HttpUtil.requestGet(
             "?custom=1&cmd=3012", VersionInfoBean::class.java,
             object : HttpUtil.Callback {
                 override fun OnSuccess(response: Any) {
                     val versionInfoBean=response as VersionInfoBean
                     // Stored as JSON under "current_info" for later readers.
                     SpUtil.encode("current_info",Gson().toJson(versionInfoBean))
                 }

                 override fun OnError(status_code: Int, error_code: String) {
                     // Writing an empty string on error clears an earlier success, so no stale
                     // version info remains.
                     SpUtil.encode("current_info","")
                 }

             })
    }

      fun getOtaInfo(type:Int){
         Log.e("ddd","获取最新版本信息")
          var url = ""
        when(type){
            0 -> url = url_unidem
            1 -> url = url_oncam
        }
         HttpUtil.requestGetNo(url,object : HttpUtil.Callback {
             override fun OnSuccess(response: Any) {
                 Log.e("ddd","getOtaInfo:success")
                 // Every space and backslash is stripped from the whole text before Gson parses
                 // it, so spaces inside string values are removed too.
                 val replace = response.toString().replace(" ","").replace("\\","")
                 val updateEntity = Gson().fromJson(replace.toString(),UpdateEntity::class.java)
                 updateEntity?.data?.let {
                     // Only the first entry of data is cached; a missing or empty list leaves the
                     // previously cached values untouched.
                     if (it.isNotEmpty()) {
                         val updateInfoItem = updateEntity.data?.get(0)
                         Log.e("ddd升级文件名", "${updateInfoItem?.fwName}")
                         Log.e("ddd升级文件资料：",Gson().toJson(updateInfoItem).toString())
                         SpUtil.encode("file_name",updateInfoItem?.fwName)
                         // onCamCheck reads this back and parses it into UpdateInfoItem.
                         SpUtil.encode("update_info",Gson().toJson(updateInfoItem))
                     }
                 }
             }

             override fun OnError(status_code: Int, error_code: String) {
                 Log.e("ddd","getOtaInfo:Error:$error_code")
             }

         })
    }

    fun getCurrentWifiSSid():String{
            val systemService = BaseInitializer.instance.applicationContext.getSystemService(
                Context.WIFI_SERVICE)
            // WifiManager returns the SSID wrapped in quotes when it decodes as UTF-8; for example
            // "\"DC42_01\"" becomes DC42_01, and an unquoted value is returned unchanged.
            val connectionInfo = (systemService as WifiManager).connectionInfo.ssid
            return if (connectionInfo.startsWith("\"") && connectionInfo.endsWith("\"")) {
                connectionInfo.substring(1, connectionInfo.length - 1)
            } else connectionInfo

    }

     fun onCamCheck(
        activity: Activity,
        manager: FragmentManager
    ) {
        // Filled by getOtaInfo; without it there is nothing to compare against, so the user is
        // asked to use a network.
        val s = SpUtil.decodeString("update_info")
        Log.e("ddd-updateVersionInfo:",s.toString())
        if (s.isNullOrEmpty()){
            comPop(activity,manager, activity.getString(R.string.please_use_network))
            return
        }
        val ssid = getCurrentWifiSSid()
        Log.e("ddd-当前连接的WiFi：",ssid.toString())
        // Only an SSID containing "DC42" is asked for its version directly; every other SSID goes
        // to the branch that fetches from url_oncam.
        if (ssid.contains("DC42")){
            HttpUtil.requestGet(
                "?custom=1&cmd=3012", VersionInfoBean::class.java,
                object : HttpUtil.Callback {
                    override fun OnSuccess(response: Any) {
                        val versionInfoBean = response as VersionInfoBean
                        val updateInfoItem = Gson().fromJson(s,UpdateInfoItem::class.java)
                        // If pushAll is anything other than "1", the callback ends with no dialog
                        // and no toast.
                        val pushAll = updateInfoItem.pushAll
                        if ("1" == pushAll){
                            // The device version number is the part after the last "-", up to the first space
                            val currentVersion = versionInfoBean.string.split("-")
                            val string = currentVersion[currentVersion.size - 1].split(" ")[0]
                            // Example: the device string "X-Y-105 build" gives last segment "105
                            // build", then "105", so the value is 105. If ver is "106", then 106 >
                            // 105 and the dialog opens. An equal or lower ver shows the up-to-date
                            // toast.
                            val currentVersionIntCode = string.toInt()
                            val latestVersionIntCode =updateInfoItem.ver.toInt()
                            LogHelper.e("currentVersion:$currentVersionIntCode")
                            LogHelper.e("latestVersion:$latestVersionIntCode")
                            if (latestVersionIntCode>currentVersionIntCode) {
                                val info = ShowBinInfo(true, updateInfoItem, versionInfoBean)
                                // A new dialog is built each time with the info passed here.
                                updateDialog = UpdateDialog(info)
                                updateDialog?.show(manager, "updateDialog")
                            }else{
                                ToastUtils.showShort(R.string.cur_version_fw_is_new)
                            }
                        }
                    }
                    override fun OnError(status_code: Int, error_code: String) {
                        ToastUtils.showShort("error:$error_code")
                    }
                })
            return
        }else{
            //其他设备需要连网获取最新版本信息
            InternetCheck {
                if (it){
                    Log.e("ddd","有网络")
                    // getOtaInfo is asynchronous, so the popup appears before the vendor data is
                    // cached. The refreshed "update_info" is used by a later onCamCheck, after the
                    // user switches to the device Wi-Fi.
                    getOtaInfo(1)
                    comPop(activity,manager,activity.getString(R.string.please_connect_device_wifi))
                }else{
                    Log.e("ddd","没网络")
                    // Without Internet, the user sees the cur_version_fw_is_new toast rather than
                    // an error.
                    ToastUtils.showShort(R.string.cur_version_fw_is_new)
                }
            }
        }
    }

    private fun comPop(activity: Activity, fragmentManager: FragmentManager,content:String) {
        // The popup is created on every call, so it always shows the content passed this time.
        commonPop = CommonPop(content)
        commonPop?.show(fragmentManager, "commonPop")
        // The listener opens the Wi-Fi settings screen from the application context, so the
        // activity is not held after it finishes.
        commonPop?.setConfirmClickListener(object : CommonPop.ConfirmClickListener{
            override fun onConfirmClick() {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                // Required because the activity is started from the application context, which has
                // no task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                BaseInitializer.instance.applicationContext.startActivity(intent)
            }
        })
    }

    /**
     * The default key is evaluated when the call is made, so the result is stored under the SSID
     * current at request time. action receives the parsed bean, or null on any failure.
     */
    fun getNova3012(key: String = getCurrentWifiSSid(),action : (VersionInfoBean?)->Unit){
        HttpUtil.requestGetWifi(
            "?custom=1&cmd=3012",
            object : HttpUtil.Callback {
                override fun OnSuccess(response: Any) {
                    try {
                        LogHelper.e("request_3012:$response")
                        val xStream = XStream()
                        xStream.processAnnotations(VersionInfoBean::class.java)
                        // XStream deserializes only VersionInfoBean, and the annotations on that
                        // class drive the XML mapping.
                        xStream.allowTypes(arrayOf(VersionInfoBean::class.java))
                        val versionInfoBean = xStream.fromXML(response.toString()) as VersionInfoBean
                        SpUtil.encode(key,Gson().toJson(versionInfoBean))
                        action(versionInfoBean)
                    }catch (e:Throwable){
                        e.printStackTrace()
                        // A parse or storage failure, like an HTTP error below, reports null, so
                        // the caller gets an answer instead of silence.
                        action(null)
                    }
                }

                override fun OnError(status_code: Int, error_code: String) {
                    action(null)
                }
            })
    }

    /**
     * Caches the response under key and passes its text to action; an exception or HTTP error
     * yields null.
     */
    fun getMstarVersion(key: String = getCurrentWifiSSid(),action : (String?)->Unit){
        HttpUtil.requestGetNo(
            " http://${Constant.mstarLeLianHost()}/cgi-bin/Config.cgi?action=get&property=Camera.Menu.OTAversion",
            object : HttpUtil.Callback {
                override fun OnSuccess(response: Any) {
                    try {
                        LogHelper.e("getMstarVersion:$response")
                        SpUtil.encode(key,response)
                        action(response.toString())
                    }catch (e:Throwable){
                        e.printStackTrace()
                        action(null)
                    }
                }

                override fun OnError(status_code: Int, error_code: String) {
                    action(null)
                }
            })
    }
    /**
     * Follows the same pattern as getMstarVersion, against the hiHost device endpoint.
     */
    fun getHiVersion(key: String = getCurrentWifiSSid(),action : (String?)->Unit){
        HttpUtil.requestGetNo(
            "http://${Constant.hiHost()}/cgi-bin/hisnet/getdeviceattr.cgi?",
            object : HttpUtil.Callback {
                override fun OnSuccess(response: Any) {
                    try {
                        LogHelper.e("getHiVersion:$response")
                        SpUtil.encode(key,response)
                        action(response.toString())
                    }catch (e:Throwable){
                        e.printStackTrace()
                        LogHelper.e("getHiVersion Error:$Unit").run { e.printStackTrace() }
                        action(null)
                    }
                }

                override fun OnError(status_code: Int, error_code: String) {
                    action(null)
                }
            })
    }
    /**
     * Follows the same pattern as getHiVersion, against the biHost device endpoint.
     */
    fun getBiVersion(key: String = getCurrentWifiSSid(),action : (String?)->Unit){
        HttpUtil.requestGetNo(
            "http://${Constant.biHost()}/app/getdeviceattr",
            object : HttpUtil.Callback {
                override fun OnSuccess(response: Any) {
                    try {
                        LogHelper.e("getBiVersion:$response")
                        SpUtil.encode(key,response)
                        action(response.toString())
                    }catch (e:Throwable){
                        e.printStackTrace()
                        LogHelper.e("getBiVersion Error:$Unit").run { e.printStackTrace() }
                        action(null)
                    }
                }

                override fun OnError(status_code: Int, error_code: String) {
                    action(null)
                }
            })

    }

    /**
     * Variant with no callback: the result goes into deviceString and is stored under the SSID
     * read when the response arrives, not when the call was made. Errors leave both values
     * unchanged.
     */
    fun getNova3012(){
        HttpUtil.requestGetWifi(
            "?custom=1&cmd=3012",
            object : HttpUtil.Callback {
                override fun OnSuccess(response: Any) {
                    try {
                        LogHelper.e("request_3012:$response")
                        val xStream = XStream()
                        xStream.processAnnotations(VersionInfoBean::class.java)
                        xStream.allowTypes(arrayOf(VersionInfoBean::class.java))
                        val versionInfoBean = xStream.fromXML(response.toString()) as VersionInfoBean
                        deviceString = versionInfoBean.string
                        SpUtil.encode(getCurrentWifiSSid(),Gson().toJson(versionInfoBean))
                    }catch (e:Throwable){
                        e.printStackTrace()
                    }
                }

                override fun OnError(status_code: Int, error_code: String) {

                }
            })
    }
}
