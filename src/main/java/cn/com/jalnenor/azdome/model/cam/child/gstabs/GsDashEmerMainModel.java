package cn.com.jalnenor.azdome.model.cam.child.gstabs;

import cn.com.jalnenor.azdome.contract.cam.child.gstabs.GsDashEmerMainContract;

/**
 * Model for the GS emergency tab: the same folder pages and delete as the video tab.
 */
public class GsDashEmerMainModel extends GsDashVideoMainModel implements GsDashEmerMainContract.IEmerMainModel {

    public static GsDashEmerMainModel newInstance() {
        return new GsDashEmerMainModel();
    }
}
