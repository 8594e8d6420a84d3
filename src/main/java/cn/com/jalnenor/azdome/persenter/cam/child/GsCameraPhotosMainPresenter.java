/*
 * Hands the model's tab list straight to the view. The model is HiCameraPhotosMainModel, the same
 * one the Hi, JL and MStar presenters in this package use.
 */
package cn.com.jalnenor.azdome.persenter.cam.child;

import cn.com.jalnenor.azdome.contract.cam.child.GsCameraPhotosMainContract;
import cn.com.jalnenor.azdome.model.cam.child.HiCameraPhotosMainModel;

/**
 * Gives the GS file screen its tabs.
 */
public class GsCameraPhotosMainPresenter extends GsCameraPhotosMainContract.GsCameraPhotosMainPresenter {

    public static GsCameraPhotosMainPresenter newInstance() {
        return new GsCameraPhotosMainPresenter();
    }

    @Override
    public GsCameraPhotosMainContract.ICameraPhotosModel getModel() {
        return HiCameraPhotosMainModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void getTabList() {
        // mIView is used without a null check, so this only works while a view is attached.
        mIView.showTabList(mIModel.getTabList());
    }
}
