package standin.bi;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;


/**
 * Runs a Bi cam stand-in for one test and points the app at it (dashcam.host.bi and
 * dashcam.host.bi.socket); the app's toasts get their context as the Application would give it.
 */
public class BiCamRule extends ExternalResource {

    private BiCam cam;

    public BiCam cam() {
        return cam;
    }

    @Override
    protected void before() throws Throwable {
        cam = new BiCam();
        cam.start(0, 0);
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        System.setProperty("dashcam.host.bi", cam.getHost());
        System.setProperty("dashcam.host.bi.socket", "127.0.0.1:" + cam.getSocketPort());
    }

    @Override
    protected void after() {
        cam.stop();
        System.clearProperty("dashcam.host.bi");
        System.clearProperty("dashcam.host.bi.socket");
    }
}
