/*
 * Reads tab titles from the dash_tabs array through the application context, so no screen context
 * is needed. btnCmdVideoStart sends the same getWIFI request to the Nova cam that
 * IjkVideoMainModel uses, with the reply parsed as XML.
 */
package cn.com.jalnenor.azdome.model.cam.child;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.CameraPhotosMainContract;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.privemex.base.BaseModel;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Tab titles from the resources; the mode command goes to the Nova cam as XML.
 */
public class CameraPhotosMainModel extends BaseModel implements CameraPhotosMainContract.ICameraPhotosModel {

    public static CameraPhotosMainModel newInstance() {
        return new CameraPhotosMainModel();
    }

    @Override
    public String[] getTabList() {
        // The order and count of titles follow the array resource, so adding a tab means changing
        // that resource.
        return DashCamApplication.getAppContext().getResources().getStringArray(R.array.dash_tabs);
    }

    @Override
    public Observable<CamListCmdBean> btnCmdVideoStart(int custom, int cmd, int par) {
        // The command that runs depends only on the cmd and par passed in; this method adds
        // nothing to the request.
        return RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class)
                .getWIFI(custom, cmd, par)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
