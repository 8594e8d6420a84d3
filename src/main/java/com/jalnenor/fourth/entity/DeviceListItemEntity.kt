/*
 * Describes one device as both a Room table row and a Gson-mapped JSON object, so parsed objects
 * can be stored without conversion. JSON keys come from @SerializedName, while @ColumnInfo renames
 * four columns, for example status stored as onlineState and exist as bindState. A shared empty
 * instance serves as a placeholder device.
 */
package com.jalnenor.fourth.entity

import com.jalnenor.commen_tools.sputil.IndexSpUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class DeviceListItemEntity (
    @PrimaryKey(autoGenerate = true)
    var yId:Int = 0,


    @SerializedName("deviceModel")
    val deviceModel: String?,

    @SerializedName("deviceName")
    val deviceName: String?,

    @SerializedName("deviceSn")
    var deviceSn: String?,

    @SerializedName("deviceType")
    val deviceType: Int,

    @SerializedName("deviceWifi")
    val deviceWifi: String?,

    @SerializedName("firmwareVersion")
    val firmwareVersion: String?,

    @SerializedName("firstUseTime")
    val firstUseTime: String?,

    @SerializedName("id")
    val id: Int,

    @SerializedName("lastUseTime")
    val lastUseTime: String?,

    @SerializedName("carName")
    var carName: String?,

    @SerializedName("status")
    @ColumnInfo(name = "onlineState")
    var status: Int,


    @SerializedName("terminalPhone")
    val terminalPhone: String?,

    @SerializedName("imei")
    val imei: String?,

    @SerializedName("iccid")
    val iccid: String?,

    @SerializedName("bindTime")
    var bindTime: String?,

    var isSelect: Boolean = false,

    @SerializedName("exist")
    @ColumnInfo(name = "bindState")
    val exist: Int,

    @SerializedName("WifiSSID")
    var wifiSSID: String?,

    @SerializedName("WifiPWD")
    val wifiPWD: String?,

    //附加属性
    @SerializedName("deviceNetworkingType")
    @ColumnInfo(name = "networkingType")
    var deviceNetworkingType: Int = 0,
    @ColumnInfo(name = "bindUser")
    var userId:String = IndexSpUtil.decodeIntWithDefault("domainIndex", 1000).toString() + IndexSpUtil.decodeString("f_acc"),
    val wifiPrefix: String?,
    val awaken: Int = 0,//苏醒状态 1：苏醒 2：休眠
    val channelCount: Int = 0,
    @SerializedName("canRemotePlayBack")
    val canRemotePlayBack: Int = 0,//是否远程录播
    @SerializedName("simManufacturer")
    var simManufacturer: String = "",//sim卡厂商
    @SerializedName("overseas")
    var overseas: Int = 1,//是否是国外版本  是
    var voiceSupport: Int = 0,//是否支持语音 是
    @SerializedName("requireOfficialSimCard")
    var requireOfficialSimCard: Int = 0,//是否要求使用官方sim卡
    @SerializedName("shareCount")
    var shareCount: Int = 0, //分享列表中显示的分享与设备的数量
    //附加属性
    @SerializedName("largeImage")
    var largeImage: String = "0",
    @SerializedName("smallImage")
    var smallImage: String = "0",
    @SerializedName("shareStatus")
    var shareStatus: Int = 0, //分享状态（0：未启用，1：启用）
    //限制可分享的最大人
    @SerializedName("deviceShareMaxCount")
    var deviceShareMaxCount: Int = 5,
    //1: 表示系统软件是最新的设备支持Android和IOS
    @SerializedName("osSupported")
    var osSupported: Int = 0


)


// Remaining constructor parameters keep their defaults
@get:JvmName("emptyDeviceListItemEntity")
val emptyDeviceListItemEntity =
    DeviceListItemEntity(
        0,
        "",
        "",
        "",
        0,
        "",
        "",
        "",
        0,
        "",
        "",
        0,
        "",
        "",
        "",
        "",
        false,
        0,
        "",
        "",
        0,
        "",
        "",
        0,
        0,
        0,
        "ecar"
    )
/**
 * Returns one shared instance, so writes to its var fields reach every caller. JvmName renames the
 * property getter, whose default name would clash with this function. The positional arguments
 * pass an empty userId, which skips the preference lookup, and put ecar into simManufacturer.
 */
fun getEmptyDeviceListItemEntity() = emptyDeviceListItemEntity
