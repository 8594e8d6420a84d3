/*
 * Hides the fragment's progress dialog, or does nothing when none is set.
 */
package com.jalnenor.fourth.fragment

internal fun DeviceFragment.dismissProgress() {
    progressDialog?.dismiss()
}
