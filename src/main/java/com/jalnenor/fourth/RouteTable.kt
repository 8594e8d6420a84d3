/*
 * Keeps a fixed table from ARouter path to destination class name and, in register, turns it into
 * route groups. Paths are grouped by their first segment, and each group gets one addRouteGroup
 * call. That call's lambda loads every class of the group by name and writes a RouteMeta under its
 * path. A destination implementing ARouter's IProvider is registered as a provider and any other
 * class as an activity, so a new entry needs only its path and class name.
 */
package com.jalnenor.fourth

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The screens behind the ARouter paths (com.jalnenor.common_constant.CostantDrive). The tree has no
 * @Route annotations to generate them from, so they are added through ARouter's own
 * addRouteGroup once ARouter is initialised; a class not in the build is left out.
 */
object RouteTable {

    /**
     * linkedMapOf keeps insertion order, so groups are registered in the order their first path
     * appears; a path listed twice keeps only its last class name. Every key must start with a
     * slash followed by the group name, because register relies on that shape.
     */
    private val routes = linkedMapOf(
        "/main/activity" to "cn.com.jalnenor.azdome.ui.activity.MainFourGActivity",
        "/main/local_video" to "cn.com.jalnenor.azdome.ui.activity.domestic.LocalVideoActivity",
        "/mydata/ISkillImpl" to "cn.com.jalnenor.azdome.jumphelper.ISkillImpl",
        "/app/login" to "com.jalnenor.common_login.activity.LoginActivity",
        "/app/register" to "com.jalnenor.common_login.activity.RegisterActivity",
        "/app/forget" to "com.jalnenor.common_login.activity.ForgetPwdActivity",
        "/app/agreement" to "com.jalnenor.common_login.activity.UserAgreementActivity",
        "/app/privacy" to "com.jalnenor.common_login.activity.PrivacyPolicyActivity",
        "/app/help_feedback" to "com.jalnenor.common_login.activity.HelpAndFeedbackActivity",
        "/map/offline_map" to "com.jalnenor.map.OfflineMapActivity",
        "/log/feedback" to "com.jalnenor.logmanager.LogActivity",
        "/user/about" to "cn.com.jalnenor.module_user.activity.AboutActivity",
        "/user/setting" to "cn.com.jalnenor.module_user.AppSettingActivity",
        "/user/cache" to "cn.com.jalnenor.module_user.activity.CacheActivity",
        "/user/avatar" to "cn.com.jalnenor.module_user.activity.AvatarActivity",
        "/user/new_avatar" to "cn.com.jalnenor.module_user.activity.NewAvatarActivity",
        "/user/person_info" to "cn.com.jalnenor.module_user.activity.PersonInfoActivity",
        "/user/new_person_info" to "cn.com.jalnenor.module_user.activity.NewPersonInfoActivity",
        "/user/nickname" to "cn.com.jalnenor.module_user.activity.NicknameActivity",
        "/user/user" to "cn.com.jalnenor.module_user.activity.UserActivity",
        "/index/index" to "com.jalnenor.fourth.activity.IndexActivity",
        "/index/scan" to "com.jalnenor.fourth.activity.ScanActivity",
        "/index/live" to "com.jalnenor.fourth.activity.LiveFourGActivity",
        "/index/track" to "com.jalnenor.fourth.activity.TrackActivity",
        "/index/track_desc" to "com.jalnenor.fourth.activity.TrackDetailsActivity",
        "/index/capture" to "com.jalnenor.fourth.activity.CaptureActivity",
        "/index/capture_detail" to "com.jalnenor.fourth.activity.CaptureDetailActivity",
        "/index/alarm_detail" to "com.jalnenor.fourth.activity.AlarmDetailActivity",
        "/index/event_alarm" to "com.jalnenor.fourth.activity.EventAlarmActivity",
        "/index/flow" to "com.jalnenor.fourth.activity.FlowActivity",
        "/index/dev_info" to "com.jalnenor.fourth.activity.DevInfoActivity",
        "/index/dev" to "com.jalnenor.fourth.activity.AddDeviceActivity",
        "/index/four_g_and_wifi" to "com.jalnenor.fourth.activity.FourGAndWifiActivity",
        "/index/bind_manual" to "com.jalnenor.fourth.activity.BindManualActivity",
        "/index/sec" to "com.jalnenor.fourth.activity.BindSecActivity",
        "/index/home_page" to "com.jalnenor.fourth.activity.DevHomePageActivity",
        "/index/dev_manage" to "com.jalnenor.fourth.activity.DevManageActivity",
        "/index/detail" to "com.jalnenor.fourth.activity.DevDetailActivity",
        "/index/wifi" to "com.jalnenor.fourth.activity.ConnectingWifiDevActivity",
        "/four/notify_alarm_detail" to "com.jalnenor.fourth.activity.NotifyAlarmDetailActivity",
        "/four/notify_capture_detail" to "com.jalnenor.fourth.activity.NotifyCaptureDetailActivity",
        "/four/notification_center" to "com.jalnenor.fourth.activity.NotificationCenterActivity",
        "/four/speed_alarm_details" to "com.jalnenor.fourth.activity.NotifySpeedAlarmActivity",
        "/four/speed_alarm_set" to "com.jalnenor.fourth.activity.SpeedAlarmSetActivity",
        "/fence/details" to "com.jalnenor.fourth.activity.FenceWarningDetails",
    )

    fun register() {
        // split("/") on /index/track gives an empty string, index and track, so element 1 is the
        // group index. A path without the leading slash would take its second segment as the group
        // instead, and one with no slash at all would throw an index error.
        routes.entries.groupBy { it.key.split("/")[1] }.forEach { (group, paths) ->
            ARouter.getInstance().addRouteGroup { atlas ->
                for ((path, className) in paths) {
                    // Class.forName loads and initialises the class; when it is missing, continue
                    // skips only this path and the rest of the group is still added, so a group
                    // whose classes are all absent ends up with an empty atlas.
                    val destination = try {
                        Class.forName(className)
                    } catch (e: ClassNotFoundException) {
                        continue
                    }
                    // isAssignableFrom checks the class and all of its supertypes, so an indirect
                    // IProvider implementation also counts as a provider.
                    val type = if (com.alibaba.android.arouter.facade.template.IProvider::class.java.isAssignableFrom(destination))
                        RouteType.PROVIDER else RouteType.ACTIVITY
                    // The last two arguments fill RouteMeta.build's priority and extra slots; the
                    // group stored here is the same first segment used for grouping.
                    atlas[path] = RouteMeta.build(type, destination, path, group, -1, Int.MIN_VALUE)
                }
            }
        }
    }
}
