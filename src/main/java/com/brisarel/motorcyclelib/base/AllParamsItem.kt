/*
 * Holds one parameter entry whose seven fields are all nullable, and passes it through a Parcel by
 * writing each field with writeValue, one after another in constructor order.
 */
package com.brisarel.motorcyclelib.base

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllParamsItem(
    var title: String? = null,
    val index: List<Int>? = null,
    val items: MutableList<String>? = null,
    var itemsValue: MutableList<String>? = null,
    val name: String? = null,
    var value: String? = null,
    var pos: Int? = null
) : Parcelable {
    // Written by hand as @Parcelize would generate it (the build has no parcelize plugin).
    override fun writeToParcel(dest: Parcel, flags: Int) =
        listOf(title, index, items, itemsValue, name, value, pos).forEach { dest.writeValue(it) }
    override fun describeContents() = 0

    @Suppress("UNCHECKED_CAST")
    companion object CREATOR : Parcelable.Creator<AllParamsItem> {
        override fun createFromParcel(source: Parcel) = with(source) {
            val loader = AllParamsItem::class.java.classLoader
            // Reads the seven values back in exactly the order writeToParcel wrote them, so
            // reordering either side shifts every later field. The casts are unchecked, so list
            // element types are not verified here.
            AllParamsItem(readValue(loader) as String?, readValue(loader) as List<Int>?, readValue(loader) as MutableList<String>?,
                readValue(loader) as MutableList<String>?, readValue(loader) as String?, readValue(loader) as String?, readValue(loader) as Int?)
        }
        override fun newArray(size: Int) = arrayOfNulls<AllParamsItem>(size)
    }
}
