package cn.com.jalnenor.azdome.model.cam.child.gstabs;

import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.gstabs.GsDashCameraMainContract;
import cn.com.jalnenor.azdome.contract.cam.child.gstabs.GsDashVideoMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsCamBean;
import cn.com.privemex.base.BaseModel;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Model for the GS video and photo tabs (and, through its subclasses, the emergency and parking tabs): file
 * pages of a cam folder (XML), plain Config.cgi commands and deletion by the file's path.
 */
public class GsDashVideoMainModel extends BaseModel implements GsDashVideoMainContract.IVideoMainModel,
        GsDashCameraMainContract.ICameraMainModel {

    public static GsDashVideoMainModel newInstance() {
        return new GsDashVideoMainModel();
    }

    private static String host() {
        return "http://" + Constant.gsHost() + "/cgi-bin/";
    }

    /**
     * One page of a folder: t is "dir" (front) or "reardir" (rear), idx the folder, emr_st the page
     * size and emr_end the offset.
     */
    @Override
    public Observable<GsCamBean> getPropertyInGS(String t, String idx, String fldName, int emr_st, int emr_end) {
        return RetrofitCreateHelper.createByXML(host(), Api.class)
                .getPropertyInGS(t, idx, fldName, emr_st, emr_end)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The file's path goes as it is (not escaped), as the cam expects it.
     */
    @Override
    public Observable<String> delNoEscape(String idx, String name) {
        return RetrofitCreateHelper.createByHiString(host(), Api.class)
                .delNoEscape(idx, name)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<String> getPropertyInGS(String slotIdx, String fldName, String iType) {
        return RetrofitCreateHelper.createByHiString(host(), Api.class)
                .getPropertyInGS(slotIdx, fldName, iType)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<String> getPropertyInGS(String slotIdx, String fldName) {
        return RetrofitCreateHelper.createByHiString(host(), Api.class)
                .getPropertyInGS(slotIdx, fldName)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Deletes the file at the path idx.
     */
    public Observable<String> getDel(String idx) {
        return delNoEscape("del", idx);
    }
}
