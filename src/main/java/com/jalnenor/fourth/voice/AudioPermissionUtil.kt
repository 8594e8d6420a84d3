/*
 * Checks the RECORD_AUDIO permission, requests it, opens this app's system settings page and
 * routes the request result to callbacks. The request and the result handler share request code
 * 10086, so the caller must pass its result code and grant array on to handlePermissionsResult.
 */
package com.jalnenor.fourth.voice

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.jalnenor.fourth.R

object AudioPermissionUtil {
    private const val RECORD_AUDIO_PERMISSION_CODE = 10086

    /**
     * 检查录音权限
     */
    fun hasAudioPermission(activity: Activity): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 请求录音权限
     */
    fun requestAudioPermission(activity: Activity) {
        if (!hasAudioPermission(activity)) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                RECORD_AUDIO_PERMISSION_CODE
            )
        } else {
            // When the permission is already granted, no request is made and a short toast is
            // shown instead.
            val message = activity.resources.getString(R.string.talkie_tips_three)
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 跳转到应用设置页面
     */
    fun goToAppSettings(context: Context) {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package URI that names this app opens the settings screen on this app's details.
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    /**
     * 处理权限请求结果
     */
    fun handlePermissionsResult(
        requestCode: Int,
        grantResults: IntArray,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        // Any other request code is ignored, and neither callback runs.
        if (requestCode == RECORD_AUDIO_PERMISSION_CODE) {
            // Only the first result is checked, because only one permission is requested; an empty
            // array counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onGranted()
            } else {
                onDenied()
            }
        }
    }
}
