package cn.com.jalnenor.azdome.contract.cam.child;

import cn.com.privemex.base.BasePresenter;

/**
 * The GS cam's file screen: the same tabs, model and view as the Hi file screen.
 */
public interface GsCameraPhotosMainContract extends HiCameraPhotosMainContract {

    abstract class GsCameraPhotosMainPresenter extends BasePresenter<ICameraPhotosModel, ICameraPhotosView> {
        public abstract void getTabList();
    }
}
