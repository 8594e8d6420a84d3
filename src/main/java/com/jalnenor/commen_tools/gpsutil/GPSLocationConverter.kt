/*
 * Shifts a WGS-84 point to GCJ-02. Points outside a latitude/longitude rectangle are returned as
 * given. Otherwise two polynomial-and-sine functions of the offset from 105°E, 35°N give a shift
 * in metres, which is turned into degrees at the point's latitude and added.
 */
package com.jalnenor.commen_tools.gpsutil

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * GPS positions (WGS-84) to the GCJ-02 datum that map apps in mainland China use. Positions
 * outside China are returned unchanged.
 */
object GPSLocationConverter {
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323

    class LatLng(val latitude: Double, val longitude: Double)

    /**
     * The check is a plain rectangle: longitude 140.0 exceeds 137.8347, so such a point comes back
     * unchanged.
     */
    private fun outOfChina(lat: Double, lng: Double): Boolean =
        lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }

    fun wgs84ToGcj02(point: LatLng): LatLng {
        val lat = point.latitude
        val lng = point.longitude
        if (outOfChina(lat, lng)) return point
        var dLat = transformLat(lng - 105.0, lat - 35.0)
        var dLng = transformLng(lng - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        // Divides by the meridian radius of curvature A(1-EE)/magic^1.5 times PI/180, that is,
        // metres per degree of latitude.
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
        // A parallel is shorter by cos(radLat), so a degree of longitude spans
        // A/sqrtMagic·cos(radLat)·PI/180 metres.
        dLng = dLng * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        return LatLng(lat + dLat, lng + dLng)
    }
}
