/*
 * Declares the Retrofit contract for the app's backend. It covers device binding and listing, live
 * monitoring streams and channels, tracks and locations, geofences and their alarms, events, SIM
 * flow data, speed-alarm settings, sharing, and ad reporting. Every method is a suspend function,
 * so it must be called from a coroutine, and Retrofit builds each request from the annotations.
 * All methods except voiceBroadcast wrap their payload in BaseResponse; voiceBroadcast returns the
 * raw ResponseBody. The interface holds no state, and the working instance is the lazily built
 * fourthApiService in this package.
 */
package com.jalnenor.fourth

import com.jalnenor.common_repository.base.BaseResponse
import com.jalnenor.common_repository.entity.ReportedEntity
import com.jalnenor.fourth.entity.BannerAdExposureIDEntity
import com.jalnenor.fourth.entity.BannerClickEntity
import com.jalnenor.fourth.entity.BannerEntity
import com.jalnenor.fourth.entity.BindDevRequestResponseEntity
import com.jalnenor.fourth.entity.BindStateResponseEntity
import com.jalnenor.fourth.entity.CaptureRequestEntity
import com.jalnenor.fourth.entity.CaptureResponseEntity
import com.jalnenor.fourth.entity.DevSharedAliasBody
import com.jalnenor.fourth.entity.DevSharedEntity
import com.jalnenor.fourth.entity.DevTypes
import com.jalnenor.fourth.entity.DeviceListItemEntity
import com.jalnenor.fourth.entity.EventEntity
import com.jalnenor.fourth.entity.EventResponseEntity
import com.jalnenor.fourth.entity.FenceBody
import com.jalnenor.fourth.entity.FenceEntity
import com.jalnenor.fourth.entity.FenceSwitchBody
import com.jalnenor.fourth.entity.FenceWarningEntity
import com.jalnenor.fourth.entity.FenceWarningReadBody
import com.jalnenor.fourth.entity.FlowInfoEntityX
import com.jalnenor.fourth.entity.LastLocationEntity
import com.jalnenor.fourth.entity.OnlineStateEntity
import com.jalnenor.fourth.entity.PlateNumberEntity
import com.jalnenor.fourth.entity.PushIdEntity
import com.jalnenor.fourth.entity.QrCodeEntity
import com.jalnenor.fourth.entity.SpeedAlarmEntity
import com.jalnenor.fourth.entity.SpeedAlarmResponseEntity
import com.jalnenor.fourth.entity.StartLiveEntity
import com.jalnenor.fourth.entity.StopLiveEntity
import com.jalnenor.fourth.entity.TrackEntity
import com.jalnenor.fourth.entity.TrackListItemEntity
import com.jalnenor.fourth.entity.UnbindDevEntity
import com.jalnenor.fourth.entity.UnbindSharedBody
import com.jalnenor.fourth.entity.VoiceEntity

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path begins with "/", so Retrofit resolves it against the host root of the base URL and
 * drops any path segment the base URL carries. Several methods share one path and differ only in
 * the query they send: stream-url, channel-close, event/calendar and event/pagination each have
 * more than one method.
 */
interface FourthApiService {

    /**
     * socket server info
     */
    @GET("/lingdu-app/api/monitoring/socket-address")
    suspend fun getSocketInfo(
        @Query("deviceSn", ) deviceSn: String,
        @Query("channelNo", ) channelNo: Int,
    ): BaseResponse<String>

    /**
     * 开始直播
     */
    @POST("/lingdu-app/api/monitoring/start-live")
    suspend fun startLive(
        @Body startLiveEntity: StartLiveEntity
    ): BaseResponse<String>

    /**
     * 绑定设备
     */
    @PUT("/lingdu-app/api/user-device/bind-device")
    suspend fun bindDevice(
        @Body bindDev: BindDevRequestResponseEntity
    ): BaseResponse<String>

    @GET("/lingdu-app/api/user-device/bind-state")
    suspend fun getBindState(
        @Query("deviceSn",) deviceSn: String,
    ): BaseResponse<BindStateResponseEntity>

    /**
     * 推送token到服务器
     */
    @PUT("/{pathVariable}/api/app-user/registration-id")
    suspend fun updatePushId(
        @Path("pathVariable") app: String,
        @Body pushIdEntity: PushIdEntity
    ): BaseResponse<String>

    /**
     * 通知设备存在
     */
    @GET("/lingdu-app/api/user-device/device-wakeup")
    suspend fun deviceWakeup(
        @Query("imei",) imei: String,
    ): BaseResponse<String>

    /**
     * 修改设备车牌号
     */
    @PUT("/lingdu-app/api/user-device/plate-no")
    suspend fun updatePlateNumber(
        @Body plateNumberEntity: PlateNumberEntity
    ): BaseResponse<String>

    /**
     * 解绑设备
     */
    @PUT("/lingdu-app/api/user-device/unbind-device")
    suspend fun unbindDevice(
        @Body unbindDevEntity: UnbindDevEntity
    ): BaseResponse<String>

    /**
     * Takes no arguments and returns the devices as a list, so an empty list is a normal answer
     * rather than an error.
     */
    @GET("/lingdu-app/api/user-device/my-devices")
    suspend fun getDeviceList(): BaseResponse<List<DeviceListItemEntity>>

    @GET("/lingdu-app/api/user-device/device-models")
    suspend fun getDevTypes(): BaseResponse<List<DevTypes>>

    /**
     * No page size is sent, only pageNumber, and startTime and endTime are passed through as plain
     * strings. The page comes back as a single TrackListItemEntity, not as a list.
     */
    @GET("/lingdu-app/api/track/pagination")
    suspend fun getTrackList(
        @Query("deviceSn",) deviceSn: String,
        @Query("pageNumber",) pageNumber: Int,
        @Query("startTime",) startTime: String,
        @Query("endTime",) endTime: String
        ): BaseResponse<TrackListItemEntity>

    /**
     * Retrofit repeats a List query once per element, so trackIds [3, 7] becomes
     * trackIds=3&trackIds=7, and an empty list adds no trackIds parameter at all.
     */
    @DELETE("/lingdu-app/api/track/deletes")
    suspend fun deleteTrack(
        @Query("deviceSn",) deviceSn: String,
        @Query("trackIds",) trackIds: List<Int>
    ): BaseResponse<String>

    /**
     * Returns one LastLocationEntity for the serial number, not a history.
     */
    @GET("/lingdu-app/api/location/last-location")
    suspend fun getLastLocation(
        @Query("deviceSn",) deviceSn: String,
    ): BaseResponse<LastLocationEntity>

    /**
     * Selects points by trackId. getDayTrack returns the same TrackEntity list type but selects by
     * date.
     */
    @GET("/lingdu-app/api/track/get-track")
    suspend fun getTrackInfo(
        @Query("deviceSn",) deviceSn: String,
        @Query("trackId",) trackId: Int
    ): BaseResponse<List<TrackEntity>>

    /**
     * The result maps server-chosen key strings to flags. getCalendarSpotsx and getEventCalendar
     * return the same shape for their own data.
     */
    @GET("/lingdu-app/api/track/calendar")
    suspend fun getTrackCalendar(
        @Query("deviceSn", ) deviceSn: String,
        @Query("startDate", ) startDate: String,
        @Query("endDate", ) endDate: String,
    ): BaseResponse<Map<String, Boolean>>

    /**
     *围栏相关
     */
    @GET("/lingdu-app/api/fence/list")
    suspend fun getFenceList(
        @Query("deviceSn", ) deviceSn: String,
        ): BaseResponse<List<FenceEntity>>

    /**
     * createFence and upFenceData take the same FenceBody; creating posts to save, while updating
     * puts to update.
     */
    @POST("/lingdu-app/api/fence/save")
    suspend fun createFence(
        @Body fenceBody: FenceBody
    ): BaseResponse<String>

    /**
     * Uses the same body type as createFence but sends a PUT to the update path.
     */
    @PUT("/lingdu-app/api/fence/update")
    suspend fun upFenceData(
        @Body fenceBody: FenceBody
    ): BaseResponse<String>

    /**
     * Despite the plural name, only one Int is accepted, so deleting 5 sends ids=5; removing
     * several fences takes several calls.
     */
    @DELETE("/lingdu-app/api/fence/ids")
    suspend fun deleteFence(
        @Query("ids", ) ids: Int
        ): BaseResponse<String>

    /**
     * Turns a fence on or off through the body alone; no deviceSn is added to the query.
     */
    @PUT("/lingdu-app/api/fence/opened")
    suspend fun switchFence(
        @Body fenceSwitchBody: FenceSwitchBody
    ): BaseResponse<String>


    /**
     * Queries the location module by a single date string. getTrackInfo instead queries the track
     * module by trackId.
     */
    @GET("/lingdu-app/api/location/certain-day-locations")
    suspend fun getDayTrack(
        @Query("deviceSn",) deviceSn: String,
        @Query("date",) date: String
        ): BaseResponse<List<TrackEntity>>

    /**
     * Shares its query shape and Map result with getTrackCalendar but reads the location calendar
     * path.
     */
    @GET("/lingdu-app/api/location/location-calendar")
    suspend fun getCalendarSpotsx(
        @Query("deviceSn",) deviceSn: String,
        @Query("startDate",) startDate: String,
        @Query("endDate",) endDate:String
    ): BaseResponse<Map<String, Boolean>>


    /**
     * Returns the banners for one numeric position; an empty list means that position has nothing
     * to show.
     */
    @GET("/lingdu-app/api/ad/info")
    suspend fun getAdvertisingInfo(
        @Query("position",) position: Int
    ): BaseResponse<List<BannerEntity>>

    /**
     * 视频/音频 流地址
     */
    @GET("/lingdu-app/api/monitoring/stream-url")
    suspend fun getStreamUrl(
        @Query("deviceSn",) deviceSn: String,
        @Query("channelNo",) channelNo: Int,
        @Query("zlmEnable",) zlmEnable: Int = 1
        ): BaseResponse<String>

    /**
     * Calls the same stream-url path as getStreamUrl but sends type instead of zlmEnable.
     * getStreamUrl's default zlmEnable = 1 is filled in only when a Kotlin caller omits it, and
     * the value is then sent like any other query.
     */
    @GET("/lingdu-app/api/monitoring/stream-url")
    suspend fun getVoiceStreamUrl(
        @Query("deviceSn",) deviceSn: String,
        @Query("channelNo",) channelNo: Int,
        @Query("type",) type: Int
    ): BaseResponse<String>

    /**
     * 设备在线状态
     */
    @GET("/lingdu-app/api/monitoring/online-status")
    suspend fun getOnlineState(
        @Query("deviceSn")
        deviceSn:String,
    ): BaseResponse<OnlineStateEntity>

    /**
     * Takes the same deviceSn, channelNo and type triple as getVoiceStreamUrl but calls
     * channel-check.
     */
    @GET("/lingdu-app/api/monitoring/channel-check")
    suspend fun channelCheck(
        @Query("deviceSn")
        deviceSn: String,
        @Query("channelNo")
        channelNo: Int,
        @Query("type")
        type: Int
    ): BaseResponse<String>

    /**
     * 开关音视频通道
     */
    @POST("/lingdu-app/api/monitoring/channel-close")
    suspend fun stopLive(
        @Body
        stopLiveEntity: StopLiveEntity
    ): BaseResponse<String>


    /**
     * Posts the same StopLiveEntity to the same channel-close path as stopLive, so the two methods
     * issue identical requests.
     */
    @POST("/lingdu-app/api/monitoring/channel-close")
    suspend fun closeChannel(
        @Body
        stopLiveEntity: StopLiveEntity
    ): BaseResponse<String>

    /**
     * 语音通话
     */
    @POST("/lingdu-app/api/monitoring/voice-broadcast")
    suspend fun voiceBroadcast(
        @Body
        entity: VoiceEntity
    ): ResponseBody

    /**
     * 通知服务器搜索该设备下线所有通道
     */
    @GET("/lingdu-app/api/monitoring/scan-channel")
    suspend fun scanChannel(
        @Query("deviceSn")deviceSn: String,
    ): BaseResponse<String>

    /**
     * 抓拍
     */
    @POST("/lingdu-app/api/monitoring/snap")
    suspend fun goCapture(
        @Body
        captureRequestEntity: CaptureRequestEntity
    ):BaseResponse<CaptureResponseEntity>

    /**
     * Reads a snapshot result for one deviceSn and eventId from photo/result and returns it as an
     * EventEntity. The snap request itself is sent by goCapture.
     */
    @GET("/lingdu-app/api/monitoring/photo/result")
    suspend fun getCaptureRes(
        @Query("deviceSn")deviceSn: String,
        @Query("eventId")eventId:Int

    ):BaseResponse<EventEntity>

    /**
     * 分类查询事件月份
     */
    @GET("/lingdu-app/api/event/calendar")
    suspend fun getEventCalendar(
        @Query("deviceSn")deviceSn: String,
        @Query("eventType")eventType: Int,
        @Query("startDate")startDate: String,
        @Query("endDate")endDate: String,
    ):BaseResponse<Map<String, Boolean>>

    /**
     * 分类查询事件已读时间状态
     */
    @GET("/lingdu-app/api/event/calendar")
    suspend fun getEventCalendarNotify(
        @Query("deviceSnS")deviceSns: List<String>?,
        @Query("eventType")eventType: Int?,
        @Query("startDate")startDate: String,
        @Query("endDate")endDate: String,
    ):BaseResponse<Map<String, Boolean>>

    /**
     * 分类查询事件列表
     */
    @GET("/lingdu-app/api/event/pagination")
    suspend fun getEventList(
        @Query("deviceSn")deviceSn: String,
        @Query("eventType")eventType: Int,
        @Query("eventTime")eventTime: String,
        @Query("pageSize")pageSize: Int,
        @Query("pageNumber")pageNumber: Int
    ):BaseResponse<EventResponseEntity>

    /**
     * Retrofit leaves out any query whose value is null, so a null eventType or eventTime removes
     * that filter from the URL. A null deviceSnS sends no device filter at all, and a non-null
     * list repeats deviceSnS once per serial. The name deviceSnS differs in case from the deviceSn
     * used by getEventList on the same path.
     */
    @GET("/lingdu-app/api/event/pagination")
    suspend fun getEventListNotify(
        @Query("deviceSnS")deviceSnS: List<String>?,
        @Query("eventType")eventType: Int?,
        @Query("eventTime")eventTime: String?,
        @Query("pageSize")pageSize: Int,
        @Query("pageNumber")pageNumber: Int
    ):BaseResponse<EventResponseEntity>

    /**
     * Same pagination path as getEventList, filtered by readState instead of type or time. A null
     * readState is dropped from the query, while deviceSnS must not be null here and expands to
     * one parameter per serial.
     */
    @GET("/lingdu-app/api/event/pagination")
    suspend fun getEventNoRead(
        @Query("deviceSnS")deviceSnS: List<String>,
        @Query("readState")readState: Int?,
        @Query("pageSize")pageSize: Int,
        @Query("pageNumber")pageNumber: Int
    ):BaseResponse<EventResponseEntity>

    /**
     * 查询事件列表红点未读信息
     */
    @GET("/lingdu-app/api/event/pagination")
    suspend fun getEventListRedDot(
        @Query("deviceSn")deviceSn: String,
        @Query("eventType")eventType: Int,
        @Query("pageSize")pageSize: Int,
        @Query("pageNumber")pageNumber: Int,
        @Query("readState")readState: Int,
    ):BaseResponse<EventResponseEntity>

    /**
     * 查询单个已读事件
     */
    @GET("/lingdu-app/api/event/read")
    suspend fun readEvent(
        @Query("deviceSn")deviceSn: String,
        @Query("eventId")eventId: Int,
    ):BaseResponse<EventEntity>

    /**
     * 全部已读事件
     */
    @GET("/lingdu-app/api/event/reads")
    suspend fun readEventAll(
        @Query("eventIds")eventIds: List<Int>,
    ):BaseResponse<EventEntity>

    /**
     * 删除事件
     */
    @DELETE("/lingdu-app/api/event/delete")
    suspend fun deleteEvent(
        @Query("deviceSn")deviceSn: String,
        @Query("eventId")eventId: Int,
    ):BaseResponse<String>

    /**
     * 批量删除事件
     */
    @DELETE("/lingdu-app/api/event/deletes")
    suspend fun deleteEventNotify(
        @Query("eventId")eventId: List<Int>,
    ):BaseResponse<String>

    /**
     * 删除时间段事件
     */
    @DELETE("/lingdu-app/api/event/deletes-by-time")
    suspend fun deleteEventByTime(
        @Query("deviceSn")deviceSn: String,
        @Query("eventTime")eventTime: String,
        @Query("eventType")eventType: Int,
    ):BaseResponse<String>



    /**
     * 查询计划流量卡信息
     */
    @GET("/lingdu-app/api/flow/sim-info")
    suspend fun getFlowInfo(
        @Query("iccid")iccid: String,
        @Query("deviceSn")deviceSn: String,
    ):BaseResponse<FlowInfoEntityX>

    /**
     * Takes the same iccid and deviceSn as getFlowInfo but calls the eCar-overseas path, which
     * returns the same FlowInfoEntityX type.
     */
    @GET("/lingdu-app/api/eCar-overseas/sim-info")
    suspend fun getFlowInfoOversea(
        @Query("iccid")iccid: String,
        @Query("deviceSn")deviceSn: String,
    ):BaseResponse<FlowInfoEntityX>


    /**
     * The Kotlin parameter is named id, but it is sent as deviceSn. Reading uses GET on
     * os-settings, and setSpeedAlarmInfo writes with POST on the same path.
     */
    @GET("/lingdu-app/api/user-device/os-settings")
    suspend fun getSpeedAlarmInfo(
        @Query("deviceSn",)
        id: String
    ):BaseResponse<SpeedAlarmEntity>

    /**
     * Posts a SpeedAlarmResponseEntity to os-settings, the path getSpeedAlarmInfo reads from, and
     * returns only a BaseResponse<String>.
     */
    @POST("/lingdu-app/api/user-device/os-settings")
    suspend fun setSpeedAlarmInfo(
        @Body
        entity: SpeedAlarmResponseEntity
    ):BaseResponse<String>


    //-----------------------分享相关-------------------------
    @GET("/lingdu-app/api/share/qrcode")
    suspend fun getSharedQrCode(
        @Query("deviceSn")
        id: String
    ):BaseResponse<QrCodeEntity>


    /**
     * As in getSharedQrCode, the parameter named id is sent as deviceSn. The result lists the
     * share entries for that device.
     */
    @GET("/lingdu-app/api/share/list")
    suspend fun getSharedList(
        @Query("deviceSn")
        id: String
    ):BaseResponse<List<DevSharedEntity>>

    /**
     * Renames a share entry through the request body; no query parameters are added.
     */
    @PUT("/lingdu-app/api/share/share-alias")
    suspend fun updateAlias(@Body sharedAliasBody: DevSharedAliasBody):BaseResponse<String>

    /**
     * Ends a share by sending a PUT with an UnbindSharedBody to the unshare path.
     */
    @PUT("/lingdu-app/api/share/unshare")
    suspend fun unbindShared(@Body unbindSharedBody: UnbindSharedBody):BaseResponse<String>


    //---------------报警已读相关------------------------
    @GET("/lingdu-app/api/fence-alarm/list")
    suspend fun getFenceWarningList(
        @Query("terminalPhone") terminalPhone: String
    ):BaseResponse<List<FenceWarningEntity>>

    /**
     * Selects one fence alarm by its numeric id. getFenceWarningList instead selects by
     * terminalPhone.
     */
    @GET("/lingdu-app/api/fence-alarm/detail")
    suspend fun getFenceWarningDetail(
        @Query("id") id: Int
    ):BaseResponse<FenceWarningEntity>

    /**
     * Unlike deleteFence, this takes a list, so ids [1, 2] becomes ids=1&ids=2 in a single
     * request.
     */
    @DELETE("/lingdu-app/api/fence-alarm/ids")
    suspend fun fenceWarningDelete(
        @Query("ids") ids: List<Int> ):BaseResponse<String>

    /**
     * Marks alarms as read through the body with a PUT, rather than the GET that the event read
     * endpoints use.
     */
    @PUT("/lingdu-app/api/fence-alarm/read")
    suspend fun fenceWarningRead(@Body fenceWarningReadBody: FenceWarningReadBody):BaseResponse<String>

    //---------------轨迹上传相关------------------------
    @POST("/lingdu-app/api/app-tracking/tracking-info")
    suspend fun uploadTrack(@Body reportedEntity: ReportedEntity):BaseResponse<String>

    /**
     * 广告点击
     */
    @POST("/lingdu-app/api/ad/click")
    suspend fun advertisingClick(@Body bannerIDEntity: BannerClickEntity):BaseResponse<String>
    /**
     * 广告曝光
     */
    @POST("/lingdu-app/api/ad/exposure")
    suspend fun advertisingExposure(@Body bannerIDEntity: BannerAdExposureIDEntity):BaseResponse<String>

}
