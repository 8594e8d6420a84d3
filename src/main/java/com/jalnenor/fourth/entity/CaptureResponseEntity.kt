/*
 * Capture reply pairing an event id with a snap state.
 */
package com.jalnenor.fourth.entity

data class CaptureResponseEntity(
    val eventId: Int,
    val snapState: Int,
)
