package com.jalnenor.fourth.activity

import com.jalnenor.fourth.Constants
import com.jalnenor.fourth.RtmpRecordUtils

/**
 * Snapshot of the live stream once storage may be written: one frame into the photo folder.
 * RtmpRecordUtils' callback closes the capture loading popup when the PNG is saved.
 */
internal fun LiveFourGActivity.captureGranted() {
    RtmpRecordUtils.getRtmpRecordUtils().rtmpScreenShot(Constants.PHOTO, mLiveUrl)
}

/**
 * The user confirmed the storage explanation: ask for the permission, then take the snapshot.
 */
internal fun LiveFourGActivity.captureDeniedPermission() {
    requestCameraPermission { captureGranted() }
}

/**
 * Ten seconds of the live stream into the movie folder, with the on-screen count-down; the
 * recording popup closes through RtmpRecordUtils' callback when the file is saved.
 */
internal fun LiveFourGActivity.recordGranted() {
    countDown()
    showLoading()
    RtmpRecordUtils.getRtmpRecordUtils().rtmpRecord(Constants.MOVIE, mLiveUrl, "10")
}

/**
 * The user confirmed the storage explanation: ask for the permission, then record.
 */
internal fun LiveFourGActivity.recordDeniedPermission() {
    requestCameraPermission { recordGranted() }
}
