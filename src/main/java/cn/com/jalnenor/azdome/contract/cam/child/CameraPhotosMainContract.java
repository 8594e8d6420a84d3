package cn.com.jalnenor.azdome.contract.cam.child;

import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.privemex.base.BasePresenter;
import cn.com.privemex.base.IBaseActivity;
import cn.com.privemex.base.IBaseModel;

import io.reactivex.Observable;

/**
 * The Nova cam's file screen: its tabs, and leaving it for live view once the cam is back in
 * movie mode.
 */
public interface CameraPhotosMainContract {

    interface ICameraPhotosModel extends IBaseModel {
        String[] getTabList();

        Observable<CamListCmdBean> btnCmdVideoStart(int custom, int cmd, int par);
    }

    interface ICameraPhotosView extends IBaseActivity {
        void showTabList(String[] tabList);

        void showIjkVideo();

        void error();

        void back();
    }

    abstract class CameraPhotosMainPresenter extends BasePresenter<ICameraPhotosModel, ICameraPhotosView> {
        public abstract void getTabList();

        public abstract void btnCmdVideoStart(int custom, int cmd, int par);
    }
}
