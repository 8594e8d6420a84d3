package cn.com.jalnenor.baselib.util

import android.os.CountDownTimer

/**
 * Counts millisInFuture down in steps of countDownInterval and runs onFinish at the end, unless
 * cancel() came first.
 */
class CountdownUtil(millisInFuture: Long, countDownInterval: Long, private val onFinish: () -> Unit) {
    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            this@CountdownUtil.onFinish()
        }
    }

    fun start() {
        timer.start()
    }

    fun cancel() {
        timer.cancel()
    }
}
