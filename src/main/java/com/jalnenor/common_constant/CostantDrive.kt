/*
 * Top-level constant path strings, each with two segments in the form /group/name. They are
 * grouped by their first segment, such as app, user, index, four, community, remote and others.
 */
package com.jalnenor.common_constant

/**
 * The group is the path's first segment, not the constant's prefix, so APP_ABOUT sits under user
 * rather than app.
 */
public const val APP_ABOUT = "/user/about"
public const val APP_HELP_FEEDBACK = "/app/help_feedback"
public const val APP_PRIVACY = "/app/privacy"
public const val APP_AGREEMENT = "/app/agreement"
public const val APP_OFFLINE_MAP = "/map/offline_map"
public const val APP_SETTING = "/user/setting"
public const val APP_FORGET = "/app/forget"
public const val APP_CACHE = "/user/cache"
public const val AVATAR_ACTIVITY = "/user/avatar"
/**
 * This has no public modifier, but top-level Kotlin declarations are public by default, so its
 * visibility matches the ones marked public.
 */
const val PERSON_INFO_ACTIVITY = "/user/person_info"
const val PERSON_INFO_NEW_ACTIVITY = "/user/new_person_info"
public const val AVATAR_NEW_ACTIVITY = "/user/new_avatar"
const val APP_SCAN = "/index/scan"
const val NICKNAME_ACTIVITY = "/user/nickname"
/**
 * These two constants have lowercase names unlike the rest, so callers must use them exactly as
 * spelled.
 */
const val user = "/user/user"
const val index = "/index/index"
const val LOCAL_VIDEO = "/main/local_video"
const val LOG_HELP = "/log/feedback"
const val LIVE_ACTIVITY = "/index/live"
const val TRACK_ACTIVITY = "/index/track"
const val CAPTURE_DETAIL_ACTIVITY = "/index/capture_detail"
const val TRACK_DESC_ACTIVITY = "/index/track_desc"
const val ALARM_DETAIL_ACTIVITY = "/index/alarm_detail"
const val EVENT_ALARM_ACTIVITY = "/index/event_alarm"
const val FLOW_ACTIVITY = "/index/flow"
const val DEV_INFO_ACTIVITY = "/index/dev_info"
const val ADD_DEVICE_ACTIVITY = "/index/dev"
const val APP_LOGIN = "/app/login"
const val REGISTER = "/app/register"
/**
 * NOTIFY_* routes use the four group, while FOUR_G_AND_WIFI below stays under index.
 */
const val NOTIFY_ALARM_DETAIL_ACTIVITY = "/four/notify_alarm_detail"
const val NOTIFY_CAPTURE_DETAIL_ACTIVITY = "/four/notify_capture_detail"
const val FOUR_G_AND_WIFI = "/index/four_g_and_wifi"
//4G
const val FOUR_NOTIFICATION_CENTER = "/four/notification_center"
const val FOUR_SPEED_ALARM = "/four/speed_alarm_details"
const val FOUR_SPEED_ALARM_SET = "/four/speed_alarm_set"

const val BIND_MANUAL_ACTIVITY = "/index/bind_manual"
const val DEV_HOME_PAGE_ACTIVITY = "/index/home_page"
const val CAPTURE_ACTIVITY = "/index/capture"
const val DEV_MANAGE_ACTIVITY = "/index/dev_manage"
const val BIND_SEC_ACTIVITY = "/index/sec"
const val DEV_DETAIL_ACTIVITY = "/index/detail"
const val CONNECTING_WIFI_DEV_ACTIVITY = "/index/wifi"

const val MAIN = "/main/activity"
/**
 * These two paths end in implementation-style names rather than page names and sit in their own
 * mydata and jpushdata groups.
 */
const val IMPL_PATH_ONE = "/mydata/ISkillImpl"
const val IMPL_PATH_TWO = "/jpushdata/ISkillImplIndexModuelDataOut"

//---------------------大社区-----------------------
const val COMMUNITY_WEB_LOAD = "/community/web_load"
const val COMMUNITY_FOLLOW_LIST = "/community/community_follow_list"
const val COMMUNITY_PERSONAL_HOMEPAGE = "/community/community_personal_homepage"
const val COMMUNITY_PROMOTION = "/community/promotion_list"
const val COMMUNITY_PUBLISH = "/community/community_publish"
const val COMMUNITY_TRANSIT = "/community/community_transit"
/**
 * The community heading covers these too, but FENCE_DETAILS, LOCAL_VIDEO_COMM and the REMOTE_*
 * routes use the fence, main and remote groups.
 */
const val FENCE_DETAILS = "/fence/details"
const val LOCAL_VIDEO_COMM = "/main/local_video_comm"
const val REMOTE_PLAY_ACTIVITY = "/remote/play_activity"
const val REMOTE_LIVE_ACTIVITY = "/remote/play_live_activity"
const val REMOTE_DOWN_ACTIVITY = "/remote/play_down_activity"
