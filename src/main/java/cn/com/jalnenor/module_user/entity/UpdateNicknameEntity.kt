/*
 * Carries only a non-null nickname, unlike the all-nullable UpdateUserInfoEntity.
 */
package cn.com.jalnenor.module_user.entity

data class UpdateNicknameEntity(val nickname: String)
