package cn.com.jalnenor.azdome.contract.cam.child;

import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.IBaseActivity;
import cn.com.privemex.base.IBaseModel;

/**
 * The Hi cam's file screen: its tabs, and leaving it for live view (the screen does that through
 * the cam's own commands).
 */
public interface HiCameraPhotosMainContract {

    interface ICameraPhotosModel extends IBaseModel {
        String[] getTabList();
    }

    interface ICameraPhotosView extends IBaseActivity {
        void showTabList(String[] tabList);

        void showIjkVideo();

        void error();

        void back();
    }

    abstract class HiCameraPhotosMainPresenter extends BasePresenter<ICameraPhotosModel, ICameraPhotosView> {
        public abstract void getTabList();
    }
}
