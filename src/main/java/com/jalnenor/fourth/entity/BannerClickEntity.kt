/*
 * Pairs an advertisement id with the id of one image.
 */
package com.jalnenor.fourth.entity

data class BannerClickEntity(
    val advertisementId: Int,
    val imageId: Int
)
