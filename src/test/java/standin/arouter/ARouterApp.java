package standin.arouter;

import android.app.Application;

import java.lang.reflect.Field;

/**
 * ARouter initialises once per class loader and keeps that first Application; Robolectric gives every
 * test a new one, which ARouter's navigation must start activities from.
 */
public final class ARouterApp {
    private ARouterApp() {
    }

    public static void use(Application app) throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }
}
