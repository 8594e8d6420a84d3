/*
 * Wraps a single non-nullable lingduRegion string as an immutable value.
 */
package cn.com.jalnenor.module_user.entity

data class LoginOutEntity(
        val lingduRegion: String
)
