package cn.com.jalnenor.azdome.model.cam.child.jltabs;

/**
 * Model for the JL cam's emer tab: the same file lists and deletion as the video tab.
 */
public class JLDashEmerMainModel extends JLDashVideoMainModel {

    public static JLDashEmerMainModel newInstance() {
        return new JLDashEmerMainModel();
    }
}
