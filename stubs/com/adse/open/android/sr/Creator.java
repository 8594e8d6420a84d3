// Stand-in for the ADSE SR SDK's Creator: keeps the application context and makes SR (video overlay merge) jobs.
package com.adse.open.android.sr;

import android.app.Application;
import android.content.Context;

public final class Creator {
    private static Context sContext;

    private Creator() {
    }

    public static void init(Application application) {
        sContext = application;
    }

    public static SR createSR() {
        if (sContext == null) throw new IllegalStateException("Creator.init was not called");
        return new SR();
    }
}
