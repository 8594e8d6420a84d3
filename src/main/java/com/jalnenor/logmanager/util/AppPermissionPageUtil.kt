/*
 * Opens the system's app-details settings screen for this app's own package, from whatever Context
 * the caller has.
 */
package com.jalnenor.logmanager.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens this app's page in the system settings.
 */
object AppPermissionPageUtil {

    fun goToSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        // NEW_TASK lets a Context that is not an Activity, such as the application context, start
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
