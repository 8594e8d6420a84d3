/*
 * Registers one lifecycle callback on the application that counts activities started and not yet
 * stopped. The listener hears foreground when the count goes from 0 to 1 and background when it
 * falls back to 0; the other lifecycle events do nothing. Activities already started when track is
 * called are not counted.
 */
package cn.com.jalnenor.azdome.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the whole app goes to the background (its last started activity stops) and when it
 * comes back to the foreground (the first activity starts again).
 */
public class AppStateTracker {

    public interface AppStateChangeListener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();
    }

    public static void track(Application application, final AppStateChangeListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // The count lives in this anonymous callback, so each call to track keeps its own.
            private int startedCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedCount++ == 0) listener.appTurnIntoForeground();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedCount == 0) listener.appTurnIntoBackGround();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
