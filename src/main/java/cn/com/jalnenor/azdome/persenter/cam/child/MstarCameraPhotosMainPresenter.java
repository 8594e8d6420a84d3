/*
 * Hands the tab list to the MStar file screen. It comes from HiCameraPhotosMainModel, the model
 * the Hi, GS and JL presenters also use.
 */
package cn.com.jalnenor.azdome.persenter.cam.child;

import cn.com.jalnenor.azdome.contract.cam.child.MstarCameraPhotosMainContract;
import cn.com.jalnenor.azdome.model.cam.child.HiCameraPhotosMainModel;

/**
 * Gives the MStar file screen its tabs.
 */
public class MstarCameraPhotosMainPresenter extends MstarCameraPhotosMainContract.MstarCameraPhotosMainPresenter {

    public static MstarCameraPhotosMainPresenter newInstance() {
        return new MstarCameraPhotosMainPresenter();
    }

    @Override
    public MstarCameraPhotosMainContract.ICameraPhotosModel getModel() {
        return HiCameraPhotosMainModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void getTabList() {
        // mIView is used without a null check, so this needs the view attached when it is called.
        mIView.showTabList(mIModel.getTabList());
    }
}
