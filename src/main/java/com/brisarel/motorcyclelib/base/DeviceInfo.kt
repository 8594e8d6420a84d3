/*
 * Carries seven device fields through a Parcel. writeToParcel writes the five strings and two ints
 * in constructor order, and CREATOR rebuilds the object by reading them back in that same order.
 */
package com.brisarel.motorcyclelib.base

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceInfo(
    val bssid: String,
    val curcamid: Int,
    val camnum: Int,
    val hwver: String,
    val softver: String,
    val ssid: String,
    val uuid: String
): Parcelable {
    // Written by hand as @Parcelize would generate it (the build has no parcelize plugin).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bssid); dest.writeInt(curcamid); dest.writeInt(camnum)
        dest.writeString(hwver); dest.writeString(softver); dest.writeString(ssid); dest.writeString(uuid)
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(source: Parcel) = with(source) {
            // Each string read is asserted non-null with !!, so a parcel holding a null string
            // throws NullPointerException here instead of producing a DeviceInfo.
            DeviceInfo(readString()!!, readInt(), readInt(), readString()!!, readString()!!, readString()!!, readString()!!)
        }
        override fun newArray(size: Int) = arrayOfNulls<DeviceInfo>(size)
    }
}
