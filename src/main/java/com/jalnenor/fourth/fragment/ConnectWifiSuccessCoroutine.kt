/*
 * Adds the connected device's card to the fragment, then shows a short success toast.
 */
package com.jalnenor.fourth.fragment

import com.jalnenor.fourth.R
import com.jalnenor.fourth.entity.MonetEntity
import com.blankj.utilcode.util.ToastUtils

import kotlin.jvm.internal.Ref

class ConnectWifiSuccessCoroutine(private val fragment: DeviceFragment, private val monet: Ref.ObjectRef<MonetEntity>) {
    suspend fun run() {
        // The ref's element is read when run executes, so it must be set before then.
        fragment.addCard(monet.element)
        ToastUtils.showShort(R.string.wifi_connect_successful)
    }
}
