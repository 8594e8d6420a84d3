/*
 * Maps an app package and a region index to an API base URL and installs that URL as
 * RetrofitUrlManager's global domain. The two-argument setUrlByIndex chains getAppTypeByPackage
 * and getUrlByPosition to pick the URL, stores its region code from getLDRegionByUrl under
 * "ling_du_region", and then switches the domain. The one-argument form uses a fixed table and
 * stores no region. getLocalDefaultByPackage supplies a starting index.
 */
package com.jalnenor.common_repository

import android.util.Log
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import cn.com.jalnenor.azdome.constant.Constant
import com.jalnenor.common_constant.CommonApp
import com.jalnenor.common_constant.CommonController
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

/**
 * Indexes 0 to 2 pick fixed hosts; any other value, negative included, selects the main host.
 */
fun setUrlByIndex(index: Int) {
    var url: String =  when (index) {
        0 -> {
            "http://node-a.example:8801"
        }
        1 -> {
            "http://node-b.example:8801"
        }
        2 -> {
            "http://node-c.example:8801"
        }
        else -> {
            "http://node-main.example:8801"
        }
    }

    RetrofitUrlManager.getInstance().setGlobalDomain("http://" + Constant.cloudHost(url.removePrefix("http://")))
}

fun setUrlByIndex(index: Int, packageName :String) {
    Log.i("urlIndex", "setUrlByIndex index:$index  packageName:$packageName")
    val url = getUrlByPosition(index, packageName)
    // The region comes from the raw list URL, taken before Constant.cloudHost, and is stored
    // before the domain switch.
    IndexSpUtil.encode("ling_du_region", getLDRegionByUrl(url))
    RetrofitUrlManager.getInstance().setGlobalDomain("http://" + Constant.cloudHost(url.removePrefix("http://")))
}

/**
 * Matching is on the exact string: node-c gives "ap-south", while node-main or any unlisted URL
 * falls to "cn".
 */
fun getLDRegionByUrl(url:String): String {
    return when (url) {
        "http://node-a.example:8801" -> {
            "ap"
        }
        "http://node-b.example:8801" -> {
            "me"
        }
        "http://node-c.example:8801" -> {
            "ap-south"
        }
        "http://node-d.example:8801" -> {
            "eu"
        }
        "http://node-e.example:8801" -> {
            "us"
        }
        "http://node-g.example:8801" -> {
            "sa"
        }
        "http://node-f.example:8801" -> {
            "af"
        }
        "http://node-qa.example:8801" -> {
            "test"
        }
        else -> {
            "cn"
        }
    }
}

/**
 * Each app type indexes its own list. With mIsHaveTestArea on, the QA URL is appended last, so for
 * type "1" index 6 reaches it (size 7). With the flag off the size is 6, and index 6 falls back to
 * StrDemoList[0], which is node-e.
 */
fun getUrlByPosition(index: Int, packageName: String): String {
    val mIndex: Int = index
    val StrList = mutableListOf(
        "http://node-a.example:8801",
        "http://node-b.example:8801",
        "http://node-c.example:8801",
        "http://node-d.example:8801",
        "http://node-e.example:8801"
    )
    val StrDemoList = mutableListOf(
        "http://node-e.example:8801",
        "http://node-a.example:8801",
        "http://node-b.example:8801",
        "http://node-c.example:8801",
        "http://node-d.example:8801",
        "http://node-e.example:8801",
    )
    val StrDemoList2 = mutableListOf(
        "http://node-e.example:8801",
        "http://node-a.example:8801",
        "http://node-b.example:8801",
        "http://node-c.example:8801",
        "http://node-d.example:8801",
        "http://node-e.example:8801",
    )

    val KaList = mutableListOf(
        "http://node-e.example:8801",
        "http://node-main.example:8801"
    )
    if (CommonController.mIsHaveTestArea) {
        StrDemoList.add("http://node-qa.example:8801")
        StrDemoList2.add("http://node-qa.example:8801")
        StrList.add("http://node-qa.example:8801")
    }

    val type = getAppTypeByPackage(packageName)
    when (type) {
        "0" -> {
            // Indexes at or past the end fall back to the list's first entry.
            return if (mIndex < StrList.size) {
                StrList[mIndex]
            } else {
                StrList[0]
            }
        }
        "1" -> {
            Log.i("urlIndex", "测试区域index:$mIndex")
            Log.i("urlIndex", "测试区域size:${StrDemoList.size}")
            return if (mIndex < StrDemoList.size) {
                StrDemoList[mIndex]
            } else {
                StrDemoList[0]
            }
        }
        "2" -> {
            // This type ignores the index: a package containing .debug gets the QA host, and any
            // other package gets the main host.
            return if (packageName.contains(".debug")) {
                "http://node-qa.example:8801"
            } else {
                "http://node-main.example:8801"
            }
        }
        "3" -> {
            return if (mIndex < StrDemoList2.size) {
                StrDemoList2[mIndex]
            } else {
                StrDemoList2[0]
            }
        }
        "5" -> {

            // The list has only two entries, so any index from 2 up returns node-e.
            return if (mIndex < KaList.size) {
                KaList[mIndex]
            } else {
                KaList[0]
            }
        }
        "00" -> {
            // Always the main host, whatever the index.
            return "http://node-main.example:8801"
        }
    }
    return if (mIndex < StrList.size) {
        StrList[mIndex]
    } else {
        StrList[0]
    }
}

/**
 * Returns 6, the index that reaches the QA entry of the type "1" list, only for the second package
 * checked and only when both the test-area and community flags are on; every other path returns 0.
 * Reads CommonApp.instance, not RepositoryApp.instance.
 */
fun getLocalDefaultByPackage(): Int {

    val packageName = CommonApp.instance.packageName

    if (packageName.contains("cn.com.lulushun.drivecam")) {
        return 0
    }
    if (CommonApp.instance.packageName.contains("cn.com.jalnenor.azdome")) {
        if (CommonController.mIsHaveTestArea && CommonController.mIsHaveCommunity) {
            return 6  //默认测试服务器
        } else {
            return 0
        }
    }
    if (CommonApp.instance.packageName.contains("com.jzones.dashcam.global")) {
        return 0
    }
    if (CommonApp.instance.packageName.contains("com.nexio.dashcam")) {
        return 0
    }

    return 0
}


/**
 *  根据包名判断是什么类型的 APP
 */
fun getAppTypeByPackage(packageName: String): String {
    // Branches are tried in order. contains() checks also match suffixed variants such as a .debug
    // build, while == checks match one exact name. Several packages share type "1", and unknown
    // packages get "0".
    if (packageName.contains("cn.com.lulushun.drivecam")) {
        return "00"
    } else if (packageName.contains("en.com.lulushun.drivecam")) {
        return "0"
    } else if (packageName.contains("cn.com.jalnenor.azdome")) {
        return "1"
    } else if (packageName == "cn.com.jalnenor.dashcam" || packageName == "cn.com.jalnenor.dashcam.debug") {
        return "2"
    } else if (packageName.contains("com.nexio.dashcam")) {
        return "1"
    } else if (packageName.contains("com.jzones.dashcam.global") || packageName == "com.jalnenor.steren") {
        return "1"
    } else if (packageName == "cn.com.jalnenor.dashcam.kacam") {
        return "3"
    } else if (packageName == "cn.com.jalnenor.dashcam.camplus" || packageName == "com.ombar.ombarcam" ) {
        return "5"
    } else {
        return "0"
    }
}
