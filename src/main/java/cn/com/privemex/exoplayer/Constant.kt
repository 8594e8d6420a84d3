/*
 * Holds the fixed base host URLs for the HI and NOVA devices.
 */
package cn.com.privemex.exoplayer

object Constant {

    //HI的host
    const val HOST_URL_HI = "http://192.168.0.1"

    //NOVA的host
    const val HOST_URL_NOVA = "http://192.168.1.254"

}
