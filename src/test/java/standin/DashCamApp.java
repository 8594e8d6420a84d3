package standin;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

import org.robolectric.RuntimeEnvironment;

import cn.com.jalnenor.azdome.global.DashCamApplication;

/** Test scaffolding: a DashCamApplication on the test's context, for screens that read through it without its onCreate. */
public final class DashCamApp {
    private DashCamApp() {
    }

    /** Makes DashCamApplication.instance one whose base context is the test's application, and returns it. */
    public static DashCamApplication attach() {
        try {
            DashCamApplication app = new DashCamApplication();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, RuntimeEnvironment.getApplication());
            DashCamApplication.instance = app;
            return app;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
