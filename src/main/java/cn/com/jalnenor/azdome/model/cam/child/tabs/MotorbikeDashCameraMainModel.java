/*
 * Serves MotorbikeDashCameraMainContract.ICameraMainModel with the same three requests as
 * DashCameraMainModel: getWIFI, getNFile and getDel. Every method obtains an Api proxy bound to
 * Constant.novaUrl() from RetrofitCreateHelper.createByXML and calls the endpoint of the same name
 * with the given arguments. It returns that Observable with RxHelper.rxSchedulerHelper() composed
 * on. Neither the proxy nor any result is kept between calls.
 */
package cn.com.jalnenor.azdome.model.cam.child.tabs;

import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.MotorbikeDashCameraMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.privemex.base.BaseModel;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;

import io.reactivex.Observable;

public class MotorbikeDashCameraMainModel extends BaseModel implements MotorbikeDashCameraMainContract.ICameraMainModel {


    /**
     * Static factory returning a new instance on each call; since the class has no fields,
     * separate instances give identical results.
     */
    public static MotorbikeDashCameraMainModel newInstance() {
        return new MotorbikeDashCameraMainModel();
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

    @Override
    public Observable<CamListCmdBean> getDel(int delCmd, int delFileIndex, String delFilesType) {
        return RetrofitCreateHelper.getInstance().createByXML(Constant.novaUrl(), Api.class)
                .getDel(delCmd, delFileIndex, delFilesType)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
