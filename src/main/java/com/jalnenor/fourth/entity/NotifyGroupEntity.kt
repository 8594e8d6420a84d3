/*
 * Immutable grouping of a header string with its list of EventEntity items.
 */
package com.jalnenor.fourth.entity

data class NotifyGroupEntity(
    val header: String,
    val eventList: List<EventEntity>
)
