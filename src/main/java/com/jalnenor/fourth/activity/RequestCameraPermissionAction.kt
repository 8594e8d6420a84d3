/*
 * A no-argument callback object whose invocation does nothing.
 */
package com.jalnenor.fourth.activity

internal object RequestCameraPermissionAction : () -> Unit {
    override fun invoke() {
    }
}
