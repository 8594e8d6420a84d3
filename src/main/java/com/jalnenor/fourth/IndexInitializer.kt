/*
 * Sets up app-wide services from the Application in one init call: MMKV and shared application
 * references, activity tracking, stored-value and network helpers, a Coil image loader, the domain
 * chosen by a stored index, push messaging, and a device-type list. init runs these steps in a
 * fixed sequence and ends by caching the device types. It then copies bundled asset images into
 * internal storage on an IO coroutine, so init returns before those files exist. getStrValue and
 * setStrValue give plain string access to the same IndexSpUtil store.
 */
package com.jalnenor.fourth

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import cn.com.jalnenor.baselib.util.NetworkBindingUtils
import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.netutil.NetworkUtil
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_constant.ContextProvider
import com.jalnenor.common_repository.RepositoryApp
import com.jalnenor.common_repository.getLocalDefaultByPackage
import com.jalnenor.common_repository.setUrlByIndex
import com.jalnenor.fourth.entity.DevTypes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * 首页的初始化操作 - 如在application开的那些三方初始化
 */
object IndexInitializer {
    private const val TAG = "IndexInitializer"

    /**
     * A missing key comes back as an empty string, never null, so callers cannot tell an absent
     * key from a stored "".
     */
    fun getStrValue(key: String): String {
        return IndexSpUtil.decodeString(key) ?: ""
    }

    /**
     * Writes under the same key that getStrValue reads.
     */
    fun setStrValue(key: String, value: String) {
        IndexSpUtil.encode(key, value)
    }

    fun init(application: Application) {
        Log.d(TAG, "init start:")
        MMKV.initialize(application)
        CommonApp.instance = application
        CommonController.init()
        RepositoryApp.instance = application
        NetworkBindingUtils.initNetworkBindingHost(application)

        // From here on, CommonApp.currentActivity follows the latest activity to be created,
        // started or resumed.
        registerActivity(application)

        IndexSpUtil.init(application)
        NetworkUtil.initialize(application)
        NetworkUtil.startNetworkCallback()
        initCoil(application)

        LogHelper.d("!isCN")
        // Uses the stored "domainIndex" when present, and otherwise the default that
        // getLocalDefaultByPackage gives for this package.
        val defaultIndex = IndexSpUtil.decodeInt(
            "domainIndex",
            getLocalDefaultByPackage()
        )
        setUrlByIndex(defaultIndex!!, application.packageName)
        Log.d("gooood", "init xxx:国外版本 ")
        val packageName = application.packageName
        // FCM setup and the token request run for every package, but JPush is skipped when the
        // package name contains either listed string; for example, "cn.com.jalnenor.dashcam.lite"
        // gets no JPush.
        DifferentThing.initFcm(application)
        DifferentThing.getFcmToken(application)
        if (!packageName.contains("cn.com.jalnenor.dashcam")
            && !packageName.contains("cn.com.lulushun.drivecam")) {
            initJPush(application)
        }
        // Logs the previously stored "devTypes", then parses the bundled Constants.ddevTypeStr and
        // stores it again, so each start overwrites the stored list with the local one.
        kotlin.run {
            LogHelper.d("copyAssetsFolderToFilesDir SpUtil.decodeString(\"devTypes\")" + IndexSpUtil.decodeString("devTypes"))
            LogHelper.d("image data from local")
            val dd = Constants.ddevTypeStr
            // The anonymous TypeToken subclass keeps the generic List<DevTypes> type at runtime,
            // so Gson builds DevTypes elements instead of generic maps.
            val listType = object : TypeToken<List<DevTypes>>() {}.type
            val ddData = Gson().fromJson<List<DevTypes>>(dd, listType)
            cacheDevTypesFromLocal(application, ddData)
        }
    }

    /**
     * Re-serializes the parsed list to JSON under "devTypes", then starts the asset copy
     * asynchronously on Dispatchers.IO.
     */
    private fun cacheDevTypesFromLocal(context: Context, ddData: List<DevTypes>) {
        LogHelper.d("cacheDevTypesFromLocal list = " + Gson().toJson(ddData))
        IndexSpUtil.encode("devTypes", Gson().toJson(ddData))
        MainScope().launch(Dispatchers.IO) {
            LogHelper.d("context stalk use")
            copyAssetsFolderToFilesDir(context)
        }
    }



    /**
     * Installs a process-wide Coil loader on a default OkHttpClient with disk caching on; the
     * second crossfade call sets the fade to 300 ms.
     */
    fun initCoil(context: Context) {
        LogHelper.d("initCoil")
        val client = OkHttpClient.Builder().build()
        val imageLoader = ImageLoader.Builder(context)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .crossfade(300)
            .okHttpClient { client }
            .build()
        Coil.setImageLoader(imageLoader)
    }

    /**
     * Copies each entry of the asset folder (default "pic") flat into filesDir under the same
     * name, overwriting existing files. A null listing copies nothing. The catch sits outside the
     * loop, so an IOException on one entry stops every later copy.
     */
    fun copyAssetsFolderToFilesDir(context: Context,folderName : String="pic") {
        val assetManager = context.assets
        try {
            val fileList = assetManager.list(folderName)
            fileList?.map {
                assetManager.open("$folderName/$it").use { inputStream ->
                    val outputFile = File(context.filesDir, it)
                    FileOutputStream(outputFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                        outputStream.flush()
                    }
                }
                LogHelper.d("copyAssetsFolderToFilesDir done")
            }
        } catch (e: IOException) {
            LogHelper.d("copyAssetsFolderToFilesDir e")
            e.printStackTrace()
        }
    }



    fun initJPush(application: Application) {
        DifferentThing.initJPush(application)
    }



    /**
     * Only create, start and resume update the current activity; the other callbacks do nothing,
     * so the reference is never cleared.
     */
    private fun registerActivity(application: Application) {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, p1: Bundle?) {
                CommonApp.currentActivity = activity
            }
            override fun onActivityStopped(activity: Activity) {
            }
            override fun onActivityStarted(activity: Activity) {
                CommonApp.currentActivity = activity
            }
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }
            override fun onActivityResumed(activity: Activity) {
                CommonApp.currentActivity = activity
            }
            override fun onActivityPaused(activity: Activity) {
            }
            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    fun getContext(): Context {
        return ContextProvider.context
    }
}
