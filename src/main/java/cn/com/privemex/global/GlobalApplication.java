package cn.com.privemex.global;

import android.app.Application;
import android.content.Context;

/**
 * Base Application of the app: keeps the application context for code that has no other.
 */
public class GlobalApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
