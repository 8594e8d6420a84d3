/*
 * Holds a value and name string pair that passes through a Parcel, written value first, then name,
 * and read back by Creator in that same order.
 */
package com.brisarel.motorcyclelib.base

import android.os.Parcel
import android.os.Parcelable

data class ParamsValueItem(val value: String, val name: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<ParamsValueItem> {
        override fun createFromParcel(parcel: Parcel): ParamsValueItem {
            // The two reads must follow the write order; if a null string was written, the
            // non-null assertion throws NullPointerException.
            return ParamsValueItem(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ParamsValueItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParamsValueItem> = Creator()
    }
}
