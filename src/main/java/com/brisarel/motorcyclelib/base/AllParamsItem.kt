package com.brisarel.motorcyclelib.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so any of them may be absent.
 */
@Parcelize
data class AllParamsItem(
    var title: String? = null,
    val index: List<Int>? = null,
    val items: List<String>? = null,
    var itemsValue: List<String>? = null,
    val name: String? = null,
    var value: String? = null,
    var pos: Int? = null
) : Parcelable
