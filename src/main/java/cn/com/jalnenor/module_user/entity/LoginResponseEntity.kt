/*
 * Pairs a User with a token; either may be null or reassigned.
 */
package cn.com.jalnenor.module_user.entity

data class LoginResponseEntity(var user: User?,var token:String?)
