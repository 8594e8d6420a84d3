package com.jalnenor.fourth.fragment

private fun DeviceFragment.dismissProgress() {
    // Does nothing when no progress dialog exists.
    progressDialog?.dismiss()
}
