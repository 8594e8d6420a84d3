/*
 * Implements DashVideoMainContract.IVideoMainModel with getWIFI, getNFile and getDel, each a thin
 * wrapper over the Api interface. A call builds its Api proxy afresh from Constant.novaUrl()
 * through RetrofitCreateHelper.createByXML and passes its arguments straight to the endpoint of
 * the same name. It then composes RxHelper.rxSchedulerHelper() onto the result. The class keeps no
 * state; subscribing and handling the results is left to the caller.
 */
package cn.com.jalnenor.azdome.model.cam.child.tabs;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.DashVideoMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.privemex.base.BaseModel;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;

import io.reactivex.Observable;

public class DashVideoMainModel extends BaseModel implements DashVideoMainContract.IVideoMainModel {


    public static DashVideoMainModel newInstance() {
        return new DashVideoMainModel();
    }

    @Override
    public Observable<CamListCmdBean> getWIFI(int vDir, int vPage, int vPageSize) {
        return RetrofitCreateHelper.getInstance().createByXML(Constant.novaUrl(), Api.class)
                .getWIFI(vDir, vPage, vPageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<CamFileBean> getNFile(int vPage, int vPageSize) {
        return RetrofitCreateHelper.getInstance().createByXML(Constant.novaUrl(), Api.class)
                .getNFile(vPage, vPageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * delCmd, delFileIndex and delFilesType are not checked here; they reach the endpoint exactly
     * as the caller gives them.
     */
    @Override
    public Observable<CamListCmdBean> getDel(int delCmd, int delFileIndex, String delFilesType) {
        return RetrofitCreateHelper.getInstance().createByXML(Constant.novaUrl(), Api.class)
                .getDel(delCmd, delFileIndex, delFilesType)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
