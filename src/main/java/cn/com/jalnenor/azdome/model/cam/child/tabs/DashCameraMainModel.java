/*
 * Supplies the three requests of DashCameraMainContract.ICameraMainModel: getWIFI, getNFile and
 * getDel. Each method asks RetrofitCreateHelper.createByXML for an Api proxy bound to
 * Constant.novaUrl(). It then calls the endpoint of the same name with the caller's arguments and
 * returns that Observable after composing RxHelper.rxSchedulerHelper(). The model holds no fields,
 * so every call stands alone.
 */
package cn.com.jalnenor.azdome.model.cam.child.tabs;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.DashCameraMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.privemex.base.BaseModel;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;

import io.reactivex.Observable;

public class DashCameraMainModel extends BaseModel implements DashCameraMainContract.ICameraMainModel {


    /**
     * Factory used by callers of the contract; each call returns a new instance, and instances
     * behave alike because there is no state.
     */
    public static DashCameraMainModel newInstance() {
        return new DashCameraMainModel();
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
        // Constant.novaUrl() is read on every call, so a changed base address applies to the next
        // request without rebuilding the model.
        return RetrofitCreateHelper.getInstance().createByXML(Constant.novaUrl(), Api.class)
                .getDel(delCmd, delFileIndex, delFilesType)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
