/*
 * Every profile field is nullable, so a caller can leave any of them null.
 */
package cn.com.jalnenor.module_user.entity

data class UpdateUserInfoEntity(
    val nickname: String?,
    val gender: Int?,
    val userTimezone: Int?,
    val lan: String?,
    val headImage: String?,
    val lingduRegion: String?
)
