/*
 * Defines a list of ParamsValueItem entries that is also Parcelable; its parcel form is one int,
 * which the nested Creator, exposed through the CREATOR field Android looks up, reads back.
 */
package com.brisarel.motorcyclelib.base

import android.os.Parcel
import android.os.Parcelable

class ParamsValue() : ArrayList<ParamsValueItem>(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is written; the list items themselves are not parceled.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<ParamsValue> {
        override fun createFromParcel(parcel: Parcel): ParamsValue {
            // Consumes the int written by writeToParcel so the parcel position moves past it; the
            // list returned starts empty.
            parcel.readInt()
            return ParamsValue()
        }

        override fun newArray(size: Int): Array<ParamsValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParamsValue> = Creator()
    }
}
