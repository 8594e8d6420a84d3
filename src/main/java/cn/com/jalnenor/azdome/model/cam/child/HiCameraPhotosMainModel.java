/*
 * Returns the same dash_tabs titles as CameraPhotosMainModel, but reaches the resources through
 * ContextProvider instead of DashCamApplication.
 */
package cn.com.jalnenor.azdome.model.cam.child;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.contract.cam.child.HiCameraPhotosMainContract;
import cn.com.privemex.base.BaseModel;
import com.jalnenor.common_constant.ContextProvider;

/**
 * Tab titles of the Hi and GS file screens, from the resources.
 */
public class HiCameraPhotosMainModel extends BaseModel implements HiCameraPhotosMainContract.ICameraPhotosModel {

    public static HiCameraPhotosMainModel newInstance() {
        return new HiCameraPhotosMainModel();
    }

    @Override
    public String[] getTabList() {
        return ContextProvider.Companion.getContext().getResources().getStringArray(R.array.dash_tabs);
    }
}
