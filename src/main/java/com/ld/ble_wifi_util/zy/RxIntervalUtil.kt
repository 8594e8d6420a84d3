package com.ld.ble_wifi_util.zy

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Emits count numbers from start, the first after initialDelay and then one every period, to the
 * observer on the main thread.
 */
fun intervalRanger(
    start: Long,
    count: Long,
    initialDelay: Long,
    period: Long,
    unit: TimeUnit,
    observer: Observer<Long>
) {
    Observable.intervalRange(start, count, initialDelay, period, unit)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)
}

/**
 * The SSID the phone's Wi-Fi is on, without the quotes Android puts around it.
 */
fun WifiConnectLowerTenUtil.getCurrentWifiSSid(): String = currentSsid()
