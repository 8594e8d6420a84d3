/*
 * Holds the query for one page of a device's trips, filtered by keyword and optional ranges.
 */
package com.jalnenor.fourth.entity

/**
 * Every property is var, so a caller can advance pageNumber on the same instance; pages default to
 * 20 records, sorted descending.
 */
data class TrackListRequestEntity(
    var deviceSn: String,
    var pageNumber: Int,
    var keyword: String,
    var startTime: String = "",
    var endTime: String = "",
    var sortField: String = "",
    var mileage: Double = 0.0,
    var travelDuration: Int = 0,
    var pageSize: Int = 20,
    var sortDirection: String = "desc"
)
