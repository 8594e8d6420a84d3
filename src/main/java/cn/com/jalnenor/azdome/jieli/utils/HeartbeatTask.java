package cn.com.jalnenor.azdome.jieli.utils;

import android.os.Handler;
import android.util.Log;

import cn.com.jalnenor.azdome.jieli.bean.ClientManager;
import cn.com.jalnenor.azdome.jieli.service.CommunicationService;

/**
 * Keeps the JL link alive: every period (seconds) it sends a keep-alive to the cam and counts one
 * miss; a CTP_KEEP_ALIVE answer resets the count ({@link #resetTimeoutCount()}). When the misses
 * reach the timeout count, the handler hears
 * {@link CommunicationService#MSG_HEARTBEAT_CONNECTION_TIMEOUT} once and the task ends.
 */
public class HeartbeatTask extends Thread {
    private static final String TAG = "HeartbeatTask";
    private final Handler mHandler;
    private volatile boolean isRunning;
    private volatile int mPeriod = 5;
    private volatile int mTimeout = 6;
    private volatile int mTimeoutCount;

    public HeartbeatTask(Handler handler) {
        super("HeartbeatTask");
        mHandler = handler;
        setDaemon(true);
    }

    /** period: seconds between two keep-alives; timeout: the misses that end the link. */
    public void setPeriodAndTimeout(int period, int timeout) {
        mPeriod = Math.max(1, period);
        mTimeout = Math.max(1, timeout);
    }

    public void resetTimeoutCount() {
        mTimeoutCount = 0;
    }

    public boolean isHeartbeatTaskRunning() {
        return isRunning;
    }

    public void stopRunning() {
        isRunning = false;
        interrupt();
    }

    @Override
    public synchronized void start() {
        isRunning = true;
        super.start();
    }

    @Override
    public void run() {
        while (isRunning) {
            try {
                Thread.sleep(mPeriod * 1000L);
            } catch (InterruptedException e) {
                break;
            }
            if (!isRunning) {
                break;
            }
            mTimeoutCount++;
            if (mTimeoutCount >= mTimeout) {
                Log.w(TAG, "no keep-alive for " + mTimeoutCount + " periods");
                isRunning = false;
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(CommunicationService.MSG_HEARTBEAT_CONNECTION_TIMEOUT);
                }
                break;
            }
            ClientManager.getClient().tryToKeepAlive(null);
        }
        isRunning = false;
    }
}
