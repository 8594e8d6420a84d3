package com.brisarel.motorcyclelib.base

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable list of AllParamsItem entries, for passing through an Intent or Bundle.
 */
@Parcelize
class AllParams(
) : ArrayList<AllParamsItem>(), Parcelable {
    // Written by hand as @Parcelize would generate it (the build has no parcelize plugin).
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeTypedList(this)
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AllParams> {
        override fun createFromParcel(source: Parcel) = AllParams().apply { source.readTypedList(this, AllParamsItem.CREATOR) }
        override fun newArray(size: Int) = arrayOfNulls<AllParams>(size)
    }
}
