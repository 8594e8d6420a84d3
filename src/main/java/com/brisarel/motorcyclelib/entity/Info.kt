/*
 * Groups File entries under a folder name, with a count field.
 */
package com.brisarel.motorcyclelib.entity

data class Info (
    val count: Int,
    val files: List<File>,
    val folder: String
)
