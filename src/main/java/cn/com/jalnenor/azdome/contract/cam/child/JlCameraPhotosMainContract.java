package cn.com.jalnenor.azdome.contract.cam.child;

import cn.com.privemex.base.BasePresenter;

/**
 * The JL cam's file screen: the same tabs, model and view as the Hi file screen.
 */
public interface JlCameraPhotosMainContract extends HiCameraPhotosMainContract {

    abstract class JlCameraPhotosMainPresenter extends BasePresenter<ICameraPhotosModel, ICameraPhotosView> {
        public abstract void getTabList();
    }
}
