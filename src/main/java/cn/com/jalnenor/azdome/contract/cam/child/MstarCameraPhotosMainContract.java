package cn.com.jalnenor.azdome.contract.cam.child;

import cn.com.privemex.base.BasePresenter;

/**
 * The MStar cam's file screen: the same tabs, model and view as the Hi file screen.
 */
public interface MstarCameraPhotosMainContract extends HiCameraPhotosMainContract {

    /**
     * The Hi file screen's view, which also leaves the screen (its back button and back key).
     */
    interface ICameraPhotosView extends HiCameraPhotosMainContract.ICameraPhotosView {
        void back();
    }

    abstract class MstarCameraPhotosMainPresenter extends BasePresenter<ICameraPhotosModel, ICameraPhotosView> {
        public abstract void getTabList();
    }
}
