/*
 * Builds the MStar cam's requests for this tab and for the emer and video subclasses, which add
 * nothing. Each call makes a fresh Retrofit service from the current host, so a host change
 * applies to the next request. The paged file list is parsed from XML into MStarCamBean; the
 * property query and the delete return the cam's answer as text. Every result passes through
 * RxHelper's scheduler transform before the presenter subscribes.
 */
package cn.com.jalnenor.azdome.model.cam.child.mstartabs;

import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.child.mstartabs.MstarDashCameraMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.MStarSetting.MStarCamBean;
import cn.com.privemex.base.BaseModel;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Model for the MStar cam's photo tab: file lists are read as XML, commands answer with text.
 */
public class MstarDashCameraMainModel extends BaseModel implements MstarDashCameraMainContract.ICameraMainModel {

    public static MstarDashCameraMainModel newInstance() {
        return new MstarDashCameraMainModel();
    }

    /**
     * Read on each call, so the base URL follows Constant.mstarHost() as it stands at that moment;
     * Retrofit needs the trailing slash on a base URL.
     */
    private static String cgi() {
        return "http://" + Constant.mstarHost() + "/cgi-bin/";
    }

    @Override
    public Observable<MStarCamBean> getProperty(String action, String property, String format, int count, int from, int backward) {
        // The paging arguments (count, from, backward) are handed to Api.getProperty unchanged;
        // only this overload uses the XML converter.
        return RetrofitCreateHelper.createByXML(cgi(), Api.class)
                .getProperty(action, property, format, count, from, backward)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<String> getProperty(String action, String property) {
        // Same cgi root as the paged list, but the answer is kept as a raw string.
        return RetrofitCreateHelper.createByHiString(cgi(), Api.class)
                .getProperty(action, property)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<String> delNoEscape(String action, String property) {
        return RetrofitCreateHelper.createByHiString(cgi(), Api.class)
                .delNoEscape(action, property)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
