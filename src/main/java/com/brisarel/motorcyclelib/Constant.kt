/*
 * Holds shared addresses and paths. The camera URLs are getters, so each read rebuilds them from
 * the current biHost() value, while the dashcam download folders and router path are fixed
 * strings.
 */
package com.brisarel.motorcyclelib

object Constant {
    //常量
    /** The cam's host; the dashcam.host.bi setting points it elsewhere (a stand-in). */
    val BI_HOST: String get() = cn.com.jalnenor.azdome.constant.Constant.biHost()
    val BICYCLER_IP get() = "http://$BI_HOST/"
    val BICYCLER_IP2 get() = "http://$BI_HOST"
    val BICYCLER_RTSP get() = "rtsp://$BI_HOST/"
    val BICYCLER_THUMBNAIL get() = "http://$BI_HOST/app/getthumbnail?file=/"
    /**
     * Mutable and starts empty; nothing here assigns it.
     */
    var DF_SSID = ""

    //行车记录仪
    object DashCam_Bi {
        const val BI_M600 = "M600"
    }

    //行车记录仪文件路径
    const val DASH_MOVIE: String =
        "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Movie/"
    const val DASH_RO: String =
        "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Ro/"
    const val DASH_PHOTO: String =
        "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/Lingdu/Photo/"
    const val DASH_GPS: String =
        "/storage/emulated/0/Android/data/cn.com.jalnenor.dashcam.kacam/files/Download/GPS/"
    const val ROUTER_CAMERA_PHOTO_ACTIVITY = "/app/camera_photo"



}
