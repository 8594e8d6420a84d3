/*
 * Holds per-app feature flags, the map key and the request key, all derived from the running app's
 * package name. The init block reads CommonApp.instance the first time this object is touched, so
 * the Application must already be stored there. init() must then be called to apply a
 * package-specific branch. That branch sets the flags, and pathVariable is computed last from
 * mIsHaveCommunity. Other code reads these vars afterwards, and any code can also reassign them,
 * since all but mVersionName are public.
 */
package com.jalnenor.common_constant

object CommonController {
    var mIsHaveCommunity = false
    var mIsAzDome = false
    var mIsHaveCustomer = false
    var mIsKaCam = false
    var mIsOMBAR = false
    var mIsOMBARCAM = false
    var mIsCarLife = false
    var mIsHaveFence = false
    var mIsHaveTestArea = false//true 开放测试区、false封闭测试区
    var mIsHaveDevBanner = true//有广告条
    var mIsDriveCam = false


    var mIsShowOta = false

    /**
     * Filled once in the init block below from the package's versionName, and read only by the
     * length checks inside init().
     */
    private var mVersionName: String?

    init {
        val pInfo = CommonApp.instance.packageManager.getPackageInfo(CommonApp.instance.packageName, 0)
        mVersionName = pInfo.versionName
    }
    var pathVariable = "lingdu-app" //"lingdu-app":灵度 | "community-app":社区

    /**
     * Only the lines inside a matching branch change the flags; nothing is reset first. A package
     * with no branch keeps the declared defaults, apart from mIsHaveCustomer and pathVariable,
     * which are set on every call. Examples are LINGDU and DRIVECAM_EN_DEBUG.
     */
    fun init() {
        // AZDOME_DEBUG has the same text as AZDOME, so this is already true for the AZDOME package
        // before the when runs. The OMBAR, OMBARCAM and KACAM branches then overwrite it with
        // false.
        mIsHaveCustomer = CommonApp.instance.packageName.contains(ConstantName.AZDOME_DEBUG)
        val packageName: String? = CommonApp.instance.packageManager.getPackageInfo(CommonApp.instance.packageName, 0).packageName
        packageName?.let {
            when (packageName) {
                ConstantName.OMBAR -> {
                    mIsOMBAR = true
                    mIsHaveCustomer = false
                    mIsHaveDevBanner = false
                    mVersionName.toString().length
                    mIsHaveFence = false
                    GOOGLE_MAP_API_KEY = "YOUR_GOOGLE_MAP_API_KEY_2"
                    mAppReqKey = "OMBAR"
                    mIsHaveBell = false
                }

                ConstantName.OMBARCAM -> {
                    mIsOMBARCAM = true
                    mIsHaveCustomer = false
                    mIsHaveDevBanner = false
                    mVersionName.toString().length
                    mIsHaveFence = false
                    GOOGLE_MAP_API_KEY = "YOUR_GOOGLE_MAP_API_KEY_2"
                    mAppReqKey = "OMBARCAM"
                    mIsHaveBell = false
                }
                ConstantName.KACAM -> {
                    mIsKaCam = true
                    mIsHaveCustomer = false
                    mIsHaveDevBanner = false
                    // A null versionName becomes the four-character text "null" through toString,
                    // so it never passes this check. Only a version name of 12 or more characters
                    // changes the flag.
                    if (mVersionName.toString().length > 11) mIsHaveTestArea = false
                    mIsHaveFence = true
                    GOOGLE_MAP_API_KEY = "YOUR_GOOGLE_MAP_API_KEY_2"
                    mAppReqKey = "Kacam"
                }
                ConstantName.DASHCAM_DEBUG,
                ConstantName.DASHCAM -> {
                    mIsShowOta = true
                    mIsHaveDevBanner = false
                    mIsHaveCustomer = true
                    mIsCarLife = true
                    mIsHaveFence = true
                    mAppReqKey = "LingduCarLife"
                }
                ConstantName.DRIVECAM,
                ConstantName.DRIVECAM_DEBUG,
                ConstantName.DRIVECAM_EN -> {
                    mIsCarLife = false
                    if (packageName.contains("1.1.0")) {
                        mIsShowOta = false
                    } else if (packageName.contains("1.1.1")) {
                        mIsShowOta = false
                    } else if (packageName.contains("1.1.2")) {
                        mIsShowOta = false
                    }
                    if (mVersionName.toString().length > 11) mIsHaveTestArea = true
                    mIsHaveFence = true
                    mIsDriveCam = true
                    mIsHaveDevBanner = false
                    mAppReqKey = "DriveCam"
                }

                ConstantName.AZDOME -> {
                    mIsShowOta = true
                    mIsHaveCustomer = true
                    mIsHaveDevBanner = true
                    if (mVersionName.toString().length > 11) mIsHaveTestArea = false
                    mIsCarLife = false
                    mIsHaveFence = true
                    GOOGLE_MAP_API_KEY = "YOUR_GOOGLE_MAP_API_KEY"
                    mIsHaveCommunity = true
                    mIsAzDome = true
                    mAppReqKey = "AZDOME"
                }

                ConstantName.STEREN -> {
                    mAppReqKey = "Steren Car"
                }

                ConstantName.NEXIO -> {
                    mAppReqKey = "NexioMe"
                }

                ConstantName.JZONES -> {
                    mAppReqKey = "Jzones"
                }
            }
        }
        // Runs after the when, so only a package that set mIsHaveCommunity gets "community-app".
        // For AZDOME that gives "community-app", and for every other package it gives "lingdu-app"
        // unless something set the flag earlier.
        pathVariable = if (mIsHaveCommunity) "community-app" else "lingdu-app"
    }

    var GOOGLE_MAP_API_KEY = "YOUR_GOOGLE_MAP_API_KEY"
    var COMMUNITY_STOP_BLE_DELAYED: Long = 1000L

    /**
     * Stays empty unless init() matches a branch, and each branch stores its own fixed string
     * here.
     */
    var mAppReqKey = ""

    /**
     * Defaults to true; the OMBAR and OMBARCAM branches are the only places in this object that
     * turn it off.
     */
    var mIsHaveBell = true

}
