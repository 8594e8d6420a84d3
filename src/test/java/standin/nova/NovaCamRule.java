package standin.nova;

import org.junit.rules.ExternalResource;

/**
 * Runs a Nova cam stand-in for one test and points the app at it (dashcam.host.nova and
 * dashcam.host.nova.notify).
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
    }

    @Override
    protected void after() {
        cam.stop();
        System.clearProperty("dashcam.host.nova");
        System.clearProperty("dashcam.host.nova.notify");
    }
}
