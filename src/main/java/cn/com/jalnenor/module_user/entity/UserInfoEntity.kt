/*
 * Holds one user's profile, activity counts and posting and commenting permissions as a single
 * data class, so equals, hashCode and copy use all nineteen properties.
 */
package cn.com.jalnenor.module_user.entity

/**
 * Only headImage may be null; changing any var property also changes the hash code.
 */
data class UserInfoEntity(
    val account: String,
    val birthday: String,
    var headImage: String?,
    val lastLogin: String,
    var nickname: String,
    val receiptDate: String,
    val registrationId: String,
    val serverTimeZone: String,
    val id: Int,
    val followCount: Int,
    val followerCount: Int,
    val gender: String,
    val likeCount: Int,
    val postCount: Int,
    var commentPermission: String,
    var commentUnbanDate: String,
    var postPermission: String,
    var postUnbanDate: String,
    var userTimezone: String
) {
}
