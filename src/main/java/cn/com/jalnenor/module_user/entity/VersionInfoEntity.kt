/*
 * Describes one app version record read from JSON by Gson. Each SerializedName repeats its
 * property name, so renaming a Kotlin property leaves the JSON key unchanged.
 */
package cn.com.jalnenor.module_user.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class without calling its constructor, so a key missing from the JSON leaves
 * that String property null and leaves versionNumber at 0.
 */
data class VersionInfoEntity(
    @SerializedName("appId")
        val appId: String,
    @SerializedName("appKey")
        val appKey: String,
    @SerializedName("appLogo")
        val appLogo: String,
    @SerializedName("appName")
        val appName: String,
    @SerializedName("appStoreUrl")
        val appStoreUrl: String,
    @SerializedName("appleAppStoreUrl")
        val appleAppStoreUrl: String,
    @SerializedName("applicationId")
        val applicationId: String,
    @SerializedName("bundleId")
        val bundleId: String,
    @SerializedName("createTime")
        val createTime: String,
    @SerializedName("googleAppStoreUrl")
        val googleAppStoreUrl: String,
    @SerializedName("remark")
        val remark: String,
    @SerializedName("updateTime")
        val updateTime: String,
    @SerializedName("versionName")
        val versionName: String,
    @SerializedName("versionNumber")
        val versionNumber: Int
)
