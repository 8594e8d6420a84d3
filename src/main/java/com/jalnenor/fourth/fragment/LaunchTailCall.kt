/*
 * Runs tailCall on the fragment argument rather than on the receiver.
 */
package com.jalnenor.fourth.fragment

internal suspend fun DeviceFragment.launchTailCall(fragment: DeviceFragment) {
    fragment.tailCall()
}
