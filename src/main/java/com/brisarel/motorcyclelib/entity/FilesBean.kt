/*
 * Pairs a list of Info folder groups with an integer result.
 */
package com.brisarel.motorcyclelib.entity

data class FilesBean (
    val info: List<Info>,
    val result: Int
)
