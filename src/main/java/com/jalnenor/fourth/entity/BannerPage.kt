/*
 * One banner image with its ids, image address and link.
 */
package com.jalnenor.fourth.entity

data class BannerPage(
    val adId: Int,
    val id: Int,
    val imageUrl: String,
    val linkTitle: String,
    val linkUrl: String
)
