package cn.com.jalnenor.azdome.ui.widgets.video;

import android.content.Context;

/**
 * Holds the application context for the video widgets.
 */
public class BaseUtils {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
