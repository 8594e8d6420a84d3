/*
 * Decides from the running app's package name whether the overseas API is used. The answer is
 * recomputed on every read of isSwitchRegion.
 */
package com.jalnenor.common_login

import com.jalnenor.common_constant.CommonApp

object LoginParameter {
    //是否切换海外API
    @get:JvmName("getIsSwitchRegion")
    var isSwitchRegion = false
        get() {
            // The branches are checked from top to bottom, and each listed package maps directly
            // to true or false.
            val isSwitchRegion =
                if (CommonApp.instance.packageName == "cn.com.jalnenor.dashcam") {
                    false
                } else if (CommonApp.instance.packageName == "cn.com.lulushun.drivecam" || CommonApp.instance.packageName == "cn.com.lulushun.drivecam.debug") {
                    false
                } else if (CommonApp.instance.packageName == "en.com.lulushun.drivecam") {
                    true
                } else if (CommonApp.instance.packageName == "cn.com.jalnenor.azdome" || CommonApp.instance.packageName == "com.nexio.dashcam" || CommonApp.instance.packageName == "com.jzones.dashcam.global" || CommonApp.instance.packageName == "com.jalnenor.steren") {
                    true
                } else if (CommonApp.instance.packageName == "cn.com.jalnenor.dashcam.kacam") {
                    true
                } else if (CommonApp.instance.packageName == "cn.com.jalnenor.dashcam.camplus") {
                    true
                } else if (CommonApp.instance.packageName == "com.ombar.ombarcam") {
                    true
                } else {
                    false
                }
            return isSwitchRegion
        }
        private set
}
