package com.brisarel.motorcyclelib

object Constant {
    //常量
    const val BICYCLER_IP = "http://192.168.169.1/"
    /**
     * Same host as BICYCLER_IP but without the trailing slash, for joining with paths that start
     * with "/".
     */
    const val BICYCLER_IP2 = "http://192.168.169.1"
    const val BICYCLER_RTSP = "rtsp://192.168.169.1/"
    /**
     * The file path is appended after "file=/".
     */
    const val BICYCLER_THUMBNAIL = "http://192.168.169.1/app/getthumbnail?file=/"
    /**
     * Empty until assigned at runtime.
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
