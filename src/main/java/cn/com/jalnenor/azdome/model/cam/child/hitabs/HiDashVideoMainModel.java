package cn.com.jalnenor.azdome.model.cam.child.hitabs;

import cn.com.jalnenor.azdome.contract.cam.child.hitabs.HiDashVideoMainContract;

/**
 * Model for the Hi video tab: the same folder count and delete as the photo tab.
 */
public class HiDashVideoMainModel extends HiDashCameraMainModel implements HiDashVideoMainContract.IVideoMainModel {

    public static HiDashVideoMainModel newInstance() {
        return new HiDashVideoMainModel();
    }
}
