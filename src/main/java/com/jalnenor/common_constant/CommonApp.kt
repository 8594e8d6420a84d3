/*
 * Holds the process-wide Application and current Activity; reading either before it is assigned
 * throws UninitializedPropertyAccessException.
 */
package com.jalnenor.common_constant

import android.app.Activity
import android.app.Application

abstract class CommonApp {
    companion object {
        lateinit var instance: Application
        lateinit var currentActivity: Activity
    }

}
