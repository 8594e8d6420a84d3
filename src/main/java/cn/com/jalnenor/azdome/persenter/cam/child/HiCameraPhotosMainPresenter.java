/*
 * Hands the tab list from HiCameraPhotosMainModel straight to the Hi file screen. The GS, JL and
 * MStar presenters beside it use the same model.
 */
package cn.com.jalnenor.azdome.persenter.cam.child;

import cn.com.jalnenor.azdome.contract.cam.child.HiCameraPhotosMainContract;
import cn.com.jalnenor.azdome.model.cam.child.HiCameraPhotosMainModel;

/**
 * Gives the Hi file screen its tabs.
 */
public class HiCameraPhotosMainPresenter extends HiCameraPhotosMainContract.HiCameraPhotosMainPresenter {

    public static HiCameraPhotosMainPresenter newInstance() {
        return new HiCameraPhotosMainPresenter();
    }

    @Override
    public HiCameraPhotosMainContract.ICameraPhotosModel getModel() {
        return HiCameraPhotosMainModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void getTabList() {
        // mIView is used without a null check, so call this only while the view is attached.
        mIView.showTabList(mIModel.getTabList());
    }
}
