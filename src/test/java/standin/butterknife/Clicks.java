package standin.butterknife;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/** ButterKnife turns clicks back on through a main-looper post that an earlier test's end can drop. */
public final class Clicks {
    private Clicks() {
    }

    public static void enable() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
