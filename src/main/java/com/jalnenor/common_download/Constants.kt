/*
 * Holds folder-name constants for downloads: a main folder, cache and screenshot paths, and
 * sub-folders for video, photo and one more category.
 */
package com.jalnenor.common_download

object Constants {

    //下载路径 主目录
    object DownloadPathOne {
        //主文件夹名
        const val DASH_NAME = "Lingdu";
        const val DASH_NAME_GPS = "LingduGps";
        //缓存文件夹名
        const val DASH_CACHE = "/$DASH_NAME/.cache";
        //截屏文件夹名
        const val DASH_CAPTURE = "/" + "Screenshot" + "/";
    }

    //下载路径 次目录
    object DownloadPathTwo {
        //视频文件夹名
        const val DASH_FILE_MOVIE_IN_LOCAL = "Movie"
        //图片存储文件夹名
        const val DASH_FILE_PHOTO = "Photo"
        const val DASH_FILE_RO = "Ro"
    }
}
