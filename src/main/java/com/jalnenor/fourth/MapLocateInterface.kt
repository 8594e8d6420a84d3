/*
 * Declares the callback that places a named car marker on the map.
 */
package com.jalnenor.fourth

interface MapLocateInterface {
    /**
     * 根据定位，在map中
     */
    fun addMapMark(lat: Double, lon: Double, carName: String)
}
