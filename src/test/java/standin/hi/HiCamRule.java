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
        // The app's context helper falls back to utilcode's Utils, which must first be set up on
        // the main thread (a download thread would otherwise break it for the whole run).
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        System.setProperty("dashcam.host.hi", cam.host());
    }

    @Override
    protected void after() {
        cam.stop();
        System.clearProperty("dashcam.host.hi");
    }
}
