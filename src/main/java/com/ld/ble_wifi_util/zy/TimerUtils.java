/*
 * Wraps a CountDownTimer that counts down in whole seconds and passes each tick and the finish to
 * a listener given at construction.
 */
package com.ld.ble_wifi_util.zy;

import android.os.CountDownTimer;

public class TimerUtils {
    private CountDownTimer countDownTimer;
    private TimerListener listener;

    public TimerUtils(TimerListener listener) {
        this.listener = listener;
    }

    public void startTimer(int seconds) {
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    // Integer division truncates, so 2,999 ms left is reported as 2 seconds.
                    listener.onTick((int) (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    /**
     * Does nothing before the first startTimer call. Once the timer is cancelled, the listener
     * gets no onFinish.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public interface TimerListener {
        void onTick(int secondsLeft);
        void onFinish();
    }
}
