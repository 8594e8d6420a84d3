/*
 * Process-wide singleton holding the application, Wi-Fi and mobile networks, and a firmware path.
 */
package com.jalnenor.fourth

import android.app.Application
import android.net.Network

object BaseInitializerx {
    lateinit var instance: Application
    var wifiNetwork: Network? = null
    var mobileNetwork: Network? = null
    var firmwarePath = ""
    fun init(application: Application) {
    }
}
