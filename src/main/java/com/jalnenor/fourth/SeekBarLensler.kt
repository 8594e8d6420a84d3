/*
 * Callback that reports a seek position as a number and a GPS index, and signals the end.
 */
package com.jalnenor.fourth

interface SeekBarLensler {
    fun onSeek(number:Int, gpsIndex:Int)

    fun onEnd()

}
