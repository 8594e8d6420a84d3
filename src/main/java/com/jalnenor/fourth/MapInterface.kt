/*
 * Declares the map operations an implementation provides, including three initMap overloads, one
 * of which takes an optional Boolean result callback.
 */
package com.jalnenor.fourth

import android.os.Bundle
import androidx.fragment.app.FragmentManager

interface MapInterface {
    fun initMark()

    fun initMap()

    fun updateSomeTag(type: Int)

    fun moveCamera()

    fun setMapOption(lat: Double, lon: Double, direction: Float)

    fun initMap(savedInstanceState: Bundle?, fm: FragmentManager?)
    fun initMap(savedInstanceState: Bundle?, fm: FragmentManager?, initResult: ((Boolean) -> Unit)?)

    fun destroyMap()

    fun mapLifecycle(name: String?)
}
