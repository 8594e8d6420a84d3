// Stand-in for the app's last-resort crash exit under Robolectric: all tests share one JVM, so an uncaught
// exception in a background thread is printed instead of ending the whole test run with System.exit.
package standin.crash;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "cn.com.jalnenor.azdome.ui.widgets.UnCeHandler", isInAndroidSdk = false)
public class ShadowUnCeHandler {

    @Implementation
    protected void uncaughtException(Thread thread, Throwable ex) {
        System.err.println("uncaught exception in " + thread.getName());
        ex.printStackTrace();
    }
}
