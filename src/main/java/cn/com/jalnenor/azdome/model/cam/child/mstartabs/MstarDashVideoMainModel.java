package cn.com.jalnenor.azdome.model.cam.child.mstartabs;

import cn.com.jalnenor.azdome.contract.cam.child.mstartabs.MstarDashVideoMainContract;

/**
 * Model for the MStar cam's video tab: the photo tab's requests.
 */
public class MstarDashVideoMainModel extends MstarDashCameraMainModel implements MstarDashVideoMainContract.IVideoMainModel {

    public static MstarDashVideoMainModel newInstance() {
        return new MstarDashVideoMainModel();
    }
}
