/*
 * Reverse-geocodes a location to its country code, taking at most one address in the default
 * locale. It saves the code in GuideConfig under "countryCode" and returns it, or returns null
 * when there is no address, no code, or an IOException.
 */
package com.jalnenor.logmanager.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location

import java.io.IOException
import java.util.Locale

class LocationCountryResolver(val context: Context) {
    fun getCountryName(location: Location): String? {
        val geocoder = Geocoder(context, Locale.getDefault())
        var countryName: String? = null
        try {
            // Blocking lookup, so call this off the main thread.
            val addresses: List<Address>? = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                countryName = addresses.first().countryCode
                if(null != countryName) {
                    log("countryCode:"+countryName)
                    log("countryCode:"+addresses.first().countryName)
                    GuideConfig.setParam(context, "countryCode",countryName)


                }

            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return countryName
    }

}
