/*
 * Immutable pairing of a carName with a deviceSn, compared by value.
 */
package com.jalnenor.fourth.entity

data class PlateNumberEntity (
    val carName:String,
    val deviceSn:String
)
