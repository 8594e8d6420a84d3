/*
 * Pairs an Int result with an info payload of type T.
 */
package com.brisarel.motorcyclelib.base

data class BicycleBaseData<T>(
    val result: Int,
    val info: T
)
