/*
 * Keeps the Application in a global object and, in init, sets up network binding, MMKV storage and
 * LogHelper in that order, then sets firmwarePath to the app cache directory; init must run before
 * instance is read.
 */
package cn.com.jalnenor.baselib

import android.annotation.SuppressLint
import android.app.Application
import android.net.Network

import cn.com.jalnenor.baselib.util.LogHelper
import cn.com.jalnenor.baselib.util.NetworkBindingUtils

import com.tencent.mmkv.MMKV

@SuppressLint("StaticFieldLeak")
object BaseInitializer {
    lateinit var instance: Application

    var wifiNetwork: Network? = null
    var mobileNetwork: Network? = null

    var firmwarePath: String = ""  //固件路径

    fun init(application: Application) {
        this.instance = application
        NetworkBindingUtils.initNetworkBindingHost(instance)
        MMKV.initialize(instance)
        LogHelper.init()
        firmwarePath = instance.cacheDir.path
        LogHelper.e("firmwarePath:${firmwarePath}")
    }
}
