package cn.com.jalnenor.azdome.ui.widgets;

import android.app.Application;
import android.util.Log;

/**
 * App-wide handler of uncaught exceptions: logs the crash, then hands it on to the handler that
 * was installed before it (the crash screen's), so the app still shows its error page.
 */
public class UnCeHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "UnCeHandler";
    private final Application application;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public UnCeHandler(Application application) {
        this.application = application;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName() + " of " + application.getPackageName(), ex);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
