package standin.nova;


import org.junit.rules.ExternalResource;
import org.robolectric.internal.bytecode.SandboxClassLoader;

/**
 * Runs a Nova cam stand-in for one test and points the app at it (dashcam.host.nova and
 * dashcam.host.nova.notify). Under Robolectric it also turns ButterKnife's clicks back on: they are
 * turned on again by a post to the main looper, which Robolectric drops between tests, so a test
 * that ended right after a click would leave clicks off for the next one.
 */
public class NovaCamRule extends ExternalResource {

    private NovaCam cam;

    public NovaCam cam() {
        return cam;
    }

    @Override
    protected void before() throws Throwable {
        cam = new NovaCam();
        cam.start();
        System.setProperty("dashcam.host.nova", cam.host());
        System.setProperty("dashcam.host.nova.notify", cam.notifyHost());
        if (getClass().getClassLoader() instanceof SandboxClassLoader) {
            standin.butterknife.Clicks.enable();
        }
    }

    @Override
    protected void after() {
        cam.stop();
        System.clearProperty("dashcam.host.nova");
        System.clearProperty("dashcam.host.nova.notify");
    }
}
