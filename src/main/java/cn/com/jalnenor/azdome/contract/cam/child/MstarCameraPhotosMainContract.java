package cn.com.jalnenor.azdome.contract.cam.child;

import cn.com.privemex.base.BasePresenter;

/**
 * The MStar cam's file screen: the same tabs, model and view as the Hi file screen.
 */
public interface MstarCameraPhotosMainContract extends HiCameraPhotosMainContract {

    abstract class MstarCameraPhotosMainPresenter extends BasePresenter<ICameraPhotosModel, ICameraPhotosView> {
        public abstract void getTabList();
    }
}
