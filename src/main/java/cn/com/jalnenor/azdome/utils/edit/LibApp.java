/*
 * Holds one process-wide Application for code without a Context; getInstance returns null until
 * init runs.
 */
package cn.com.jalnenor.azdome.utils.edit;

import android.app.Application;

public class LibApp {
    private static Application instance;

    public LibApp() {
    }

    public static void init(Application app) {
        instance = app;
    }

    public static Application getInstance() {
        return instance;
    }
}
