/*
 * Holds one page of event records, plus counters for the page's position and overall totals.
 */
package com.jalnenor.fourth.entity

import java.util.ArrayList

data class EventResponseEntity(
    val pageNumber: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalRecord: Int,
    val pageRecords: ArrayList<EventEntity>
)
