/*
 * One banner advertisement with its name, pages and priority value.
 */
package com.jalnenor.fourth.entity

data class BannerEntity(
    val adName: String,
    val id: Int,
    val imageList: List<BannerPage>,
    val priority: Int
)
