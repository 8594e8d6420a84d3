/*
 * Names the keys under which settings are stored and read; COMMENT_PERMISSION, COMMENT_UNBAN_DATE
 * and POST_UNBAN_DATE all hold the same string, so they address one stored entry.
 */
package com.jalnenor.commen_tools.sputil

object ConstantSpKey {
    /**社区登录成功后的用户id*/
    const val COMMUNITY_USER_ID = "community_user_id"

    /**community token*/
    const val COMMUNITY_TOKEN = "community_token"

    /**四代token*/
    const val FOUR_TOKEN = "token"

    /**user post permission*/
    const val COMMENT_PERMISSION = "post_unban_date"

    /**用户登录首次进入*/
    const val IS_LOGIN_FIRST_TIME = "logined_first_time"

    /**用户解封时间*/
    const val COMMENT_UNBAN_DATE = "post_unban_date"

    /**用户登录，悬浮球区域*/
    const val LING_DU_REGION = "ling_du_region"

    /**是否第一次点击社区*/
    const val IS_FIRST_START_COMM = "is_first_start_comm"

    /**是否开启内测社区*/
    const val IS_OPEN_COMMUNITY = "is_open_community"

    /**是否可以打开客服*/
    const val IS_CLOSE_CUSTOMER = "is_open_customer"



    /**
     * 门铃或守护摄像头是否静音
     */
    const val VIDEO_VOICE_MUTE = "video_voice_mute"



    /**
     * 以下发帖权限用
     */
    const val POST_PERMISSION = "post_permission"
    /**
     * Same string as COMMENT_PERMISSION and COMMENT_UNBAN_DATE, so writing through any one of
     * these keys overwrites the value read through the others.
     */
    const val POST_UNBAN_DATE = "post_unban_date"
}
