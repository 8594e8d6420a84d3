/*
 * Immutable data class for a fence record; unlike `FenceBody`, it carries an `opened` flag and no
 * device or plate fields.
 */
package com.jalnenor.fourth.entity

data class FenceEntity(
    val fenceName: String,
    val fenceType: Int,
    val formattedAddress: String,
    val id: Int,
    val location: String,
    val opened: Int,
    val radius: Int
)
