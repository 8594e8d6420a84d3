package cn.com.jalnenor.azdome.model.cam.child.jltabs;

/**
 * Model for the JL cam's camera tab: the same file lists and deletion as the video tab.
 */
public class JLDashCameraMainModel extends JLDashVideoMainModel {

    public static JLDashCameraMainModel newInstance() {
        return new JLDashCameraMainModel();
    }
}
