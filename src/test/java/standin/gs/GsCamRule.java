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
        // The app's context helper falls back to utilcode's Utils, which must first be set up on
        // the main thread (a download thread would otherwise break it for the whole run).
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        System.setProperty("dashcam.host.gs", cam.host());
    }

    @Override
    protected void after() {
        cam.stop();
        System.clearProperty("dashcam.host.gs");
    }
}
