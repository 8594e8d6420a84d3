/*
 * Hands the tab list to the JL file screen. It comes from HiCameraPhotosMainModel, the model the
 * Hi, GS and MStar presenters also use.
 */
package cn.com.jalnenor.azdome.persenter.cam.child;

import cn.com.jalnenor.azdome.contract.cam.child.JlCameraPhotosMainContract;
import cn.com.jalnenor.azdome.model.cam.child.HiCameraPhotosMainModel;

/**
 * Gives the JL file screen its tabs.
 */
public class JlCameraPhotosMainPresenter extends JlCameraPhotosMainContract.JlCameraPhotosMainPresenter {

    public static JlCameraPhotosMainPresenter newInstance() {
        return new JlCameraPhotosMainPresenter();
    }

    @Override
    public JlCameraPhotosMainContract.ICameraPhotosModel getModel() {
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
