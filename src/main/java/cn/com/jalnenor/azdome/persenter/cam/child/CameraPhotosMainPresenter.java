package cn.com.jalnenor.azdome.persenter.cam.child;

import cn.com.jalnenor.azdome.contract.cam.child.CameraPhotosMainContract;
import cn.com.jalnenor.azdome.model.cam.child.CameraPhotosMainModel;

/**
 * Gives the screen its tabs, and switches the cam back to movie mode (cmd 3001) before the
 * screen goes to live view; a cam that doesn't answer leaves the screen where it is.
 */
public class CameraPhotosMainPresenter extends CameraPhotosMainContract.CameraPhotosMainPresenter {

    public static CameraPhotosMainPresenter newInstance() {
        return new CameraPhotosMainPresenter();
    }

    @Override
    public CameraPhotosMainContract.ICameraPhotosModel getModel() {
        return CameraPhotosMainModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void getTabList() {
        mIView.showTabList(mIModel.getTabList());
    }

    @Override
    public void btnCmdVideoStart(int custom, int cmd, int par) {
        mRxManager.register(mIModel.btnCmdVideoStart(custom, cmd, par).subscribe(bean -> {
            if (mIView != null) mIView.showIjkVideo();
        }, throwable -> {
            if (mIView != null) mIView.error();
        }));
    }
}
