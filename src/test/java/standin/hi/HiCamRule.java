package standin.hi;

import org.junit.rules.ExternalResource;

/**
 * Runs a Hi cam stand-in for one test and points the app at it (dashcam.host.hi).
 */
public class HiCamRule extends ExternalResource {

    private HiCam cam;

    public HiCam cam() {
        return cam;
    }

    @Override
    protected void before() throws Throwable {
        cam = new HiCam();
        cam.start();
        System.setProperty("dashcam.host.hi", cam.host());
    }

    @Override
    protected void after() {
        cam.stop();
        System.clearProperty("dashcam.host.hi");
    }
}
