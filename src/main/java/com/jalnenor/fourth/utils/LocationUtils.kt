/*
 * Wraps the platform geocoder, location manager and permission checks behind one process-wide
 * instance. getInstance creates it on first use and keeps only a weak reference to the application
 * context. Every method first resolves that reference and returns null or false when it is gone.
 */
package com.jalnenor.fourth.utils

import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.util.Log
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import java.util.Locale

class LocationUtils private constructor(context: Context) {

    /**
     * The context from the first getInstance call is the one kept; contexts passed to later calls
     * are ignored.
     */
    private val contextRef = WeakReference(context.applicationContext)

    companion object {
        @Volatile
        private var instance: LocationUtils? = null

        fun getInstance(context: Context): LocationUtils {
            // Double-checked locking: the second check inside synchronized stops two threads that
            // both saw null from creating two instances, and @Volatile lets the unlocked read see
            // the assigned instance.
            return instance ?: synchronized(this) {
                instance ?: LocationUtils(context).also { instance = it }
            }
        }
    }

    /**
     * 通过经纬度获取地址
     * @param latitude 纬度
     * @param longitude 经度
     * @return 地址字符串，获取失败时返回"纬度 经度"，上下文不可用时返回null
     */
    fun getAddressFromLatLng(latitude: Double, longitude: Double): String? {
        val context = contextRef.get() ?: return null

        val sb = StringBuilder()
        return try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // Asks for at most one result. If the call throws, or returns null so the assertion
            // below throws, the catch gives the same fallback as an empty list, e.g. "31.2304
            // 121.4737".
            val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses!!.isNotEmpty()) {
                val address = addresses[0]
                // 构建地址字符串
                if (address.maxAddressLineIndex >= 0) {
                    // The first three address lines at most are joined with no separator between
                    // them.
                    sb.append(address.getAddressLine(0))
                }

                if (address.maxAddressLineIndex >= 1) {
                    sb.append(address.getAddressLine(1))
                }

                if (address.maxAddressLineIndex >= 2) {
                    sb.append(address.getAddressLine(2))
                }
                Log.i("TrackActivity","Address1: $sb")

                sb.toString()
            } else {
                "${latitude} ${longitude}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "${latitude} ${longitude}"
        }

    }

    fun isLocationEnabled(): Boolean {
        val context = contextRef.get()
        if (context == null) return false

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun isLocationPermissionGranted(): Boolean {
        val context = contextRef.get()
        if (context == null) return false

        return ActivityCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }
}
