/*
 * Central store of fixed strings: the package names CommonController.init() switches on, SIM name
 * tags, broadcast actions, intent extra keys and download folder paths. The nested DownloadUrl
 * object reads CommonApp.instance when it is first loaded, so that must be set beforehand. Its !!
 * throws if getExternalFilesDir returns null, as it does when shared storage is unavailable.
 */
package com.jalnenor.common_constant

import android.os.Environment
import java.io.File

/**
 * 全局唯一常量均放置改文件
 */
object ConstantName {

    const val LINGDU = "cn.com.jalnenor.lingdu"
    const val DASHCAM = "cn.com.jalnenor.dashcam"
    const val DASHCAM_DEBUG = "cn.com.jalnenor.dashcam.debug"
    const val DRIVECAM = "cn.com.lulushun.drivecam"
    const val DRIVECAM_EN = "en.com.lulushun.drivecam"
    const val DRIVECAM_DEBUG = "cn.com.lulushun.drivecam.debug"
    const val DRIVECAM_EN_DEBUG = "en.com.lulushun.drivecam.debug"
    const val AZDOME = "cn.com.jalnenor.azdome"
    /**
     * This has the same text as AZDOME, so a contains check against it also matches the AZDOME
     * package.
     */
    const val AZDOME_DEBUG = "cn.com.jalnenor.azdome"
    const val OMBARCAM = "com.ombar.ombarcam"
    const val NEXIO= "com.nexio.dashcam"
    const val JZONES = "com.jzones.dashcam.global"
    const val OMBAR = "cn.com.jalnenor.dashcam.camplus"
    const val STEREN = "com.jalnenor.steren"
    const val KACAM = "cn.com.jalnenor.dashcam.kacam"

    object SimName {
        val E_CAL = "ecar"
        val DX_CAL = "dx"
    }

    /**
     * Each path is the app's external Downloads folder followed by Lingdu and then Photo, Movie or
     * RO. It is built once when DownloadUrl is first loaded and is not recomputed if storage
     * changes later.
     */
    object DownloadUrl {
        val PHOTO =
            CommonApp.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path + File.separator + "Lingdu" + File.separator + "Photo"
        val MOVIE =
            CommonApp.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path + File.separator + "Lingdu" + File.separator + "Movie"
        val RO =
            CommonApp.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path + File.separator + "Lingdu" + File.separator + "RO"
    }

    /**
     * 广播action
     */
    object BroadcastAction {
        const val ACTION_EDIT_USER_AVATAR = "com.cn.ld.edit.user_avatar"
        const val ACTION_EDIT_USER_NAME = "com.cn.ld.edit.user_name"
        const val ACTION_EDIT_POST = "com.cn.ld.edit.post"
        const val ACTION_EDIT_USER_FOLLOW = "com.cn.ld.edit.user_follow"
        const val ACTION_EDIT_USER_LIKE = "com.cn.ld.edit.user_like"
    }

    /**
     * 跳转用参数名
     */
    object ArgIntentKey {
        const val ARG_KEY_INTO_PAGE_TYPE = "arg_key_into_page_type"
        const val PUBLISH_PAGE_TYPE = "publish_page_type"
        const val ARG_KEY_PUBLISH_TYPE = "arg_key_publish_type"
        /**
         * These are the integer values carried under ARG_KEY_PUBLISH_TYPE: 0 means image and 1
         * means video.
         */
        const val PUBLISH_TYPE_IMAGE = 0
        const val PUBLISH_TYPE_VIDEO = 1
        const val ARG_KEY_COMMUNITY = "arg_key_community"

        /**
         * The stored key text differs from the constant's name, so sender and receiver must both
         * use this constant rather than a typed literal.
         */
        const val ARG_KEY_START_SOURCE = "arg_key_start_by_community"

        //图片选择返回图片
        const val ARG_KEY_SELECT_IMAGE = "arg_key_select_image"

        const val ARG_KEY_PUBLISH_FILE_PATH = "arg_key_publish_file_path"

        const val ARG_KEY_COMM_USER_ID = "arg_key_comm_user_id"

        const val ARG_KEY_COMM_POST_ID = "arg_key_comm_post_id"
        const val ARG_KEY_FOLLOW_TYPE = "arg_key_follow_type"


        const val ARG_KEY_POST_ID = "arg_key_post_id"

        const val ARG_KEY_EDIT_AVATAR = "arg_key_edit_avatar"
        const val ARG_KEY_EDIT_NAME = "arg_key_edit_name"
        const val ARG_KEY_RESULT_IMAGE = "arg_key_result_image"
        const val ARG_KEY_FILE_NAME = "arg_key_file_name"
    }
}
