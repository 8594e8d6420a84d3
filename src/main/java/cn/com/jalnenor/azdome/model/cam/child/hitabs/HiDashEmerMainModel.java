package cn.com.jalnenor.azdome.model.cam.child.hitabs;

import cn.com.jalnenor.azdome.contract.cam.child.hitabs.HiDashEmerMainContract;

/**
 * Model for the Hi emergency tab: the same folder count and delete as the photo tab.
 */
public class HiDashEmerMainModel extends HiDashCameraMainModel implements HiDashEmerMainContract.IEmerMainModel {

    public static HiDashEmerMainModel newInstance() {
        return new HiDashEmerMainModel();
    }
}
