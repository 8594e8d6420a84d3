/*
 * Permission-request callback for the XXPermissions library; both the grant and the denial handler
 * currently do nothing.
 */
package com.jalnenor.fourth.fragment

import com.hjq.permissions.OnPermissionCallback

class RequestPermissionsCallback : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, all: Boolean) {
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        // 权限申请失败回调，这里可以做相关提示和引导跳转动作
    }
}
