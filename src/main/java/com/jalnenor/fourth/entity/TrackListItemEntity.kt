/*
 * Wraps one page of trip records along with page position, page size and overall totals.
 */
package com.jalnenor.fourth.entity

data class TrackListItemEntity(
    val pageNumber: Int,
    val pageRecords: List<TrackItemEntity>,
    val pageSize: Int,
    val totalPage: Int,
    val totalRecord: Int
)
