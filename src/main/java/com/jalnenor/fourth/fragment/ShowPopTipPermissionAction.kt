/*
 * Zero-argument action that passes the activity and permission list to
 * XXPermissions.startPermissionActivity when invoked.
 */
package com.jalnenor.fourth.fragment

import androidx.fragment.app.FragmentActivity

import com.hjq.permissions.XXPermissions

class ShowPopTipPermissionAction(private val activity: FragmentActivity, private val permissions: List<String>) : () -> Unit {
    override fun invoke() {
        XXPermissions.startPermissionActivity(activity, permissions)
    }
}
