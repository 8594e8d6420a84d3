/*
 * Refreshes the device list adapter and clears the pending car-name flag.
 */
package com.jalnenor.fourth.fragment

/**
 * 刷新车名
 */
internal fun DeviceFragment.refreshCarNameList() {
    adapter.notifyDataSetChanged()
    mIsCarNameChange = false
}
