/*
 * Login reply that holds the user and the tokens. Every field is nullable and mutable.
 */
package com.jalnenor.common_login.entity

data class LoginResponseEntity(
    var user: User?,
    var token: String?,
    var communityToken: String?
)
