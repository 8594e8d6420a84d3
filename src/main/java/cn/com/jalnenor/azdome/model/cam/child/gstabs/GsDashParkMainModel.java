package cn.com.jalnenor.azdome.model.cam.child.gstabs;

import cn.com.jalnenor.azdome.contract.cam.child.gstabs.GsDashParkMainContract;

/**
 * Model for the GS parking tab: the same folder pages and delete as the video tab.
 */
public class GsDashParkMainModel extends GsDashVideoMainModel implements GsDashParkMainContract.IParkMainModel {

    public static GsDashParkMainModel newInstance() {
        return new GsDashParkMainModel();
    }
}
