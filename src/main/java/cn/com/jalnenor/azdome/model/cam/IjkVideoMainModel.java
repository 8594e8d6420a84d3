/*
 * Builds a fresh Retrofit Api for each call and composes every result with
 * RxHelper.rxSchedulerHelper(). The three Nova calls use createByXML on Constant.novaUrl(), so
 * replies are parsed as XML beans. getWork uses createByHiString on the Hi host's CGI path and
 * returns the reply as a plain String.
 */
package cn.com.jalnenor.azdome.model.cam;

import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.contract.cam.IjkVideoMainContract;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.getbean.NovaCamGetBean;
import cn.com.privemex.base.BaseModel;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;

import io.reactivex.Observable;

/**
 * Live view commands: the Nova ones go to the Nova cam's XML API, the Hi work-mode command to the
 * Hi cam's CGI.
 */
public class IjkVideoMainModel extends BaseModel implements IjkVideoMainContract.IIjkVideoMainModel {

    public static IjkVideoMainModel newInstance() {
        return new IjkVideoMainModel();
    }

    /**
     * Constant.novaUrl() is read on every call, so a changed Nova address takes effect on the next
     * request.
     */
    private static Api nova() {
        return RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class);
    }

    @Override
    public Observable<CamListCmdBean> getWIFI(int custom, int cmd, int par) {
        // custom, cmd and par are passed through unchanged; their meaning lies with the cam and
        // the Api interface.
        return nova().getWIFI(custom, cmd, par).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<CamListCmdBean> getIMAGE(int custom, int cmd) {
        return nova().getIMAGE(custom, cmd).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<NovaCamGetBean> getSetting(int custom, int cmd) {
        return nova().getSetting(custom, cmd).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<String> getWork(String command) {
        // The base address ends in a slash, as Retrofit requires, so the endpoint's relative path
        // resolves under hisnet/.
        return RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class)
                .setWork(command).compose(RxHelper.rxSchedulerHelper());
    }
}
