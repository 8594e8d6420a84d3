/*
 * Observer<Long> base that ignores errors and completion; subclasses supply onSubscribe and
 * onNext.
 */
package com.ld.ble_wifi_util.zy

import io.reactivex.Observer

abstract class LongObserver : Observer<Long> {
    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
