/*
 * Immutable pairing of a deviceSn with its integer status code, compared by value.
 */
package com.jalnenor.fourth.entity

data class OnlineStateEntity (
    val deviceSn:String,
    val status:Int
)
