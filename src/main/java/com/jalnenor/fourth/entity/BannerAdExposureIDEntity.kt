/*
 * Holds a list of advertisement ids, empty until it is set.
 */
package com.jalnenor.fourth.entity

data class BannerAdExposureIDEntity(
    var advertisementIds: List<Int> = emptyList()
)
