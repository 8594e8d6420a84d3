/*
 * Backs the two calls of DashEmerMainContract.IEmerMainModel, getWIFI and getNFile, with the same
 * request pattern as the other tab models but without getDel. Each call creates an Api proxy for
 * Constant.novaUrl() through RetrofitCreateHelper.createByXML and forwards its paging arguments
 * unchanged to the endpoint of the same name. It returns the Observable after composing
 * RxHelper.rxSchedulerHelper(). No fields are kept, so instances are interchangeable and nothing
 * is cached between calls.
 */
package cn.com.jalnenor.azdome.model.cam.child.tabs;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.DashEmerMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.privemex.base.BaseModel;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;

import io.reactivex.Observable;

public class DashEmerMainModel extends BaseModel implements DashEmerMainContract.IEmerMainModel {


    public static DashEmerMainModel newInstance() {
        return new DashEmerMainModel();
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
}
