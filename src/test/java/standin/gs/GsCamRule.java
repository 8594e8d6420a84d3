package standin.gs;

import org.junit.rules.ExternalResource;

/**
 * Runs a GS cam stand-in for one test and points the app at it (dashcam.host.gs).
 */
public class GsCamRule extends ExternalResource {

    private GsCam cam;

    public GsCam cam() {
        return cam;
    }

    @Override
    protected void before() throws Throwable {
        cam = new GsCam();
        cam.start();
        System.setProperty("dashcam.host.gs", cam.host());
    }

    @Override
    protected void after() {
        cam.stop();
        System.clearProperty("dashcam.host.gs");
    }
}
