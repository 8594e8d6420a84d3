package cn.com.jalnenor.azdome.model.cam.child.mstartabs;

import cn.com.jalnenor.azdome.contract.cam.child.mstartabs.MstarDashEmerMainContract;

/**
 * Model for the MStar cam's emer tab: the photo tab's requests.
 */
public class MstarDashEmerMainModel extends MstarDashCameraMainModel implements MstarDashEmerMainContract.IEmerMainModel {

    public static MstarDashEmerMainModel newInstance() {
        return new MstarDashEmerMainModel();
    }
}
