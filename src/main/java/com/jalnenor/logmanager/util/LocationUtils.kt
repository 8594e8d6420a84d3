package com.jalnenor.logmanager.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import kotlin.concurrent.thread

/**
 * Finds the phone's country from its last known location and keeps its code under "countryCode"
 * (LocationCountryResolver), which the guide screens read to pick their pictures.
 */
object LocationUtils {

    fun getAddress(context: Context) {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var last: Location? = null
        try {
            for (provider in locationManager.getProviders(true)) {
                val location = locationManager.getLastKnownLocation(provider) ?: continue
                if (last == null || location.time > last.time) {
                    last = location
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        val location = last ?: return
        val appContext = context.applicationContext
        // The geocoder blocks, so it runs off the caller's thread.
        thread {
            LocationCountryResolver(appContext).getCountryName(location)
        }
    }
}
