/*
 * Holds one app's configuration record as immutable values: identifiers, store links and tag
 * icons, version info, mail server settings and keys, with equality, hashing and copy generated by
 * the data class.
 */
package cn.com.jalnenor.module_user.entity

/**
 * Every property except communitySupported is required and non-nullable; communitySupported falls
 * back to 0 when a caller omits it.
 */
data class AppConfigEntity(
        val appId: Int,
        val appKey: String,
        val appLogo: String,
        val appName: String,
        val appStoreUrl: String,
        val appleAppStoreUrl: String,
        val applicationId: String,//软件id包名
        val bundleId: String,
        val createTime: String,
        val googleAppStoreUrl: String,
        val googleConfigJson: String,
        val jgAppKey: String,
        val jgMasterSecret: String,
        val jgXmChannelId: String,
        val mailHost: String,
        val mailPassword: String,
        val mailPort: Int,
        val mailUsername: String,
        val remark: String,
        val storeEntrance: Int,
        val storeLink: String,
        val storeTagIcon: String,
        val storeTagText: String,
        val uncheckedStoreTagIcon: String,
        val updateTime: String,
        val versionName: String,
        val versionNumber: Int,
        val communitySupported: Int=0
)
