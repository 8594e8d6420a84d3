package cn.com.jalnenor.azdome.network;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiSettingListBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CableTypeBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamResolutionBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamRtspBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamVersion58Bean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamVersionBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamWiFiCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamPhotoBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSDBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.RemainTimeCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.getbean.NovaCamGetBean;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsCamBean;
import cn.com.jalnenor.azdome.model.bean.gps.OnlineGpsInfo;
import cn.com.jalnenor.azdome.model.bean.gs.GsGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.gs.GsSettingListBean;
import cn.com.jalnenor.azdome.model.bean.jl.JlSettingListBean;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarCamMenu;
import cn.com.privemex.RxManager;
import cn.com.privemex.helper.RetrofitCreateHelper;
import cn.com.privemex.helper.RxHelper;
import cn.com.privemex.utils.LogHelper;

import io.reactivex.disposables.Disposable;

/**
 * Each instance owns its own RxManager, so calling unSubscribe on one Repository touches only the
 * requests started through that same instance, not those of other Repository objects.
 */
public class Repository {
    /**
     * Receives the Disposable of every request started by this instance; it is assigned only here
     * and never replaced, so all methods register into the same manager.
     */
    private RxManager mRxManager = new RxManager();

    /**
     * Serves as the doOnSubscribe hook of every request method: RxJava calls it with the
     * Disposable as soon as subscribe runs, before any response arrives, so an in-flight request
     * is already registered by the time unSubscribe may be called.
     */
    private void addDisposable(Disposable disposable){
        mRxManager.register(disposable);
    }

    /**
     * Passes the Disposables collected by addDisposable to RxManager.unSubscribe; nothing in this
     * class checks a flag afterwards, so later calls on the same object still start and register
     * new requests.
     */
    public void unSubscribe(){
        mRxManager.unSubscribe();
    }


    public void getClient(String name, String salt, BaseCallBack<String> back){
        LogHelper.eLog("getClient()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setClient(name,salt)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Uses biHost with the path /app/getmediainfo/, whereas sendHeartBeat goes to the bare root of
     * the same host; this method writes no log line.
     */
    public void getBiClient(BaseCallBack<String> back){
        RetrofitCreateHelper.createByHiString("http://" + Constant.biHost() + "/app/getmediainfo/", Api.class).setBiClient()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    public void sendHeartBeat(String com, cn.com.privemex.network.BaseCallBack<String> back){
        LogHelper.logE("sendHeartBeat()---action:"+com);
        // This one takes cn.com.privemex.network.BaseCallBack rather than the BaseCallBack of this
        // package. The action string is logged and then sent as given.
        RetrofitCreateHelper.createByHiString("http://" + Constant.biHost() + "/", Api.class).sendLiveBicycleHeartBeat(com)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Takes no arguments; back receives the body as a String, and any parsing of it is left to the
     * caller.
     */
    public void getSwitchStatus(BaseCallBack<String> back){
        LogHelper.eLog("getSwitchStatus()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getSwitchStatus()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * This overload and the int overload below map to two Api methods of the same name,
     * getSwitch() and getSwitch(int), on the same base URL.
     */
    public void getSwitch(BaseCallBack<String> back){
        LogHelper.eLog("getSwitch()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getSwitch()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * The index is sent unchanged; no range check is made here, so a negative or too large index
     * still produces a request.
     */
    public void getSwitch(int index, BaseCallBack<String> back){
        LogHelper.eLog("getSwitch()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getSwitch(index)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * The action string goes to Api.getSetting(String) unchecked, and the reply is delivered to
     * back as a String.
     */
    public void getSetting(String action, BaseCallBack<String> back){
        LogHelper.eLog("getSetting()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getSetting(action)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }
    /**
     *
     * @param cmd     命令
     * @param par     命令参数
     */
    public void getSetting(int cmd, int par, cn.com.privemex.network.BaseCallBack<NovaCamGetBean> back){
        // This sends the same request as the getSetting(int, int, BaseCallBack) overload further
        // down. The two differ only in the callback class, which here is
        // cn.com.privemex.network.BaseCallBack, so the declared type of the callback picks the
        // overload.
        LogHelper.logE("getSetting()----cmd:"+cmd+"----value:"+par);
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getSetting(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Same host and path as the one-argument getSetting, but maps to Api.getSetting(String,
     * String); str and str1 are sent in the order given.
     */
    public void getSetting(String str, String str1, BaseCallBack<String> back){
        LogHelper.eLog("getSetting()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getSetting(str,str1)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    public void setSetting(String action, String parameter, String values, BaseCallBack<String> back){
        // Every String-based getSetting and setSetting overload logs the same tag getSetting(), so
        // the log alone does not tell a read from a write.
        LogHelper.eLog("getSetting()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setSetting(action, parameter, values)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * The two-value form maps to Api.setSetting(String, String), a separate Api method from the
     * three-value form above.
     */
    public void setSetting(String str, String str1, BaseCallBack<String> back){
        LogHelper.eLog("getSetting()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setSetting(str,str1)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Shares hiHost and /cgi-bin/hisnet/ with the other String calls; the command reply reaches
     * back as raw text.
     */
    public void getSdCommand(BaseCallBack<String> back){
        LogHelper.eLog("getSdCommand()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getSdCommand()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * getSdstatus differs only in letter case from getSdStatus(int, int) further down, which goes
     * to novaUrl and fills a CamCmdBean; they call separate Api methods.
     */
    public void getSdstatus(BaseCallBack<String> back){
        LogHelper.eLog("getSdstatus()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getSdstatus()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Reads the mode as a String; setWorkMode below writes it through a separate Api method on the
     * same base URL.
     */
    public void getWorkmode(BaseCallBack<String> back){
        LogHelper.eLog("getWorkmode()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getWorkmode()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    public void getWorkState(BaseCallBack<String> back){
        LogHelper.eLog("getWorkState()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getWorkState()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * str is handed to Api.setWork as given, and the reply arrives in back as a String.
     */
    public void setWork(String str, BaseCallBack<String> back){
        LogHelper.eLog("setWork()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setWork(str)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Built with createByJson rather than createByHiString, so back receives a parsed
     * HiSettingListBean instead of text; a body the converter cannot read ends the stream with an
     * error instead of a value.
     */
    public void getCameracapability(BaseCallBack<HiSettingListBean> back){
        LogHelper.eLog("getCameracapability()");
        RetrofitCreateHelper.createByJson("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getCameracapability()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Its parameters carry the same names as getClient's, but they go to the separate Api.setTime
     * endpoint, unchanged and unlogged.
     */
    public void setTime(String name, String salt, BaseCallBack<String> back){
        LogHelper.eLog("setTime()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setTime(name,salt)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Reaches back only with the device's reply text; the mode value in str is not checked here.
     */
    public void setWorkMode(String str, BaseCallBack<String> back){
        LogHelper.eLog("setWorkMode()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setWorkMode(str)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Built the same way as getCameracapability, with createByJson on hiHost and /cgi-bin/hisnet/,
     * but it fills a HiGetSettingBean.
     */
    public void getCameravalues(BaseCallBack<HiGetSettingBean> back){
        LogHelper.eLog("getCameravalues()");
        RetrofitCreateHelper.createByJson("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getCameravalues()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * A plain String query with no arguments, on the same base URL as the other hiHost calls.
     */
    public void getRecordTime(BaseCallBack<String> back){
        LogHelper.eLog("getRecordTime()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getRecordTime()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Like getRecordTime, it takes no arguments and returns raw text; how that text is read is up
     * to back.
     */
    public void getDircapability(BaseCallBack<String> back){
        LogHelper.eLog("getDircapability()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getDircapability()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * str is passed as the only argument to Api.getCommparam.
     */
    public void getCommparam(String str, BaseCallBack<String> back){
        LogHelper.eLog("getCommparam()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getCommparam(str)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Only the tag getCamparam() is logged; name and password are sent but not written to the log.
     */
    public void getCamparam(String name, String password, BaseCallBack<String> back){
        LogHelper.eLog("getCamparam()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getCamparam(name, password)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * A plain String query on hiHost; the reply is not parsed here.
     */
    public void getAbout(BaseCallBack<String> back){
        LogHelper.eLog("getAbout()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getAbout()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * str and str1 are handed to Api.setWifiap in the same order; this method makes no checks on
     * length or content.
     */
    public void setWifiap(String str, String str1, BaseCallBack<String> back){
        LogHelper.eLog("setWifiap()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setWifiap(str, str1)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Takes no arguments and delivers the reply as a String.
     */
    public void getChnl(BaseCallBack<String> back){
        LogHelper.eLog("getChnl()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).getChnl()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    /**
     *   RTSP
     *   int    cmd  指令
     *   int    par  指令参数
     */
    public void getRtsp(int cmd, int par, BaseCallBack<CamRtspBean> back){
        LogHelper.eLog("getRtsp()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getRtsp(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    public void getRtspShortConnect(int cmd, int par, BaseCallBack<CamRtspBean> back){
        LogHelper.eLog("getRtsp3s()");
        // This uses the same getRtsp endpoint, address and arguments as getRtsp. It differs only
        // in being built with createByXMLShortConnect instead of createByXML.
        RetrofitCreateHelper.createByXMLShortConnect(Constant.novaUrl(), Api.class).getRtsp(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    /**
     * cmd and par are passed through to Api.getSD, and the XML reply fills a NovaCamSDBean.
     */
    public void getSD(int cmd, int par, BaseCallBack<NovaCamSDBean> back){
        LogHelper.eLog("getSD()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getSD(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Same novaUrl and XML factory as getSD, but the reply is read into CamCmdBean.
     */
    public void getSdStatus(int cmd, int par, BaseCallBack<CamCmdBean> back){
        LogHelper.eLog("getSdStatus()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getSdStatus(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * The only novaUrl call with a third int, fold, which goes to Api.getWIFI after cmd and par.
     */
    public void getWIFI(int cmd, int par, int fold, BaseCallBack<CamListCmdBean> back){
        LogHelper.eLog("getWIFI()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getWIFI(cmd,par,fold)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    public void getCableType(int cmd, int par, BaseCallBack<CableTypeBean> back){
        // Logs both values, so cmd 3 with par 1 writes getCableType();cmd--->3;value--->1 before
        // the request is sent.
        LogHelper.eLog("getCableType();cmd--->"+cmd+";value--->"+par);
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getCableType(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * str travels as the third argument to Api.getDel after cmd and par; the reply is a
     * CamListCmdBean, the same type used for the file-list calls.
     */
    public void getDel(int cmd, int par, String str, BaseCallBack<CamListCmdBean> back){
        LogHelper.eLog("getDel()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getDel(cmd,par,str)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Reads the reply into RemainTimeCmdBean through the XML factory on novaUrl.
     */
    public void getRecordRemaintime(int cmd, int par, BaseCallBack<RemainTimeCmdBean> back){
        LogHelper.eLog("getRecordRemaintime()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getRecordRemaintime(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Fills CamVersionBean; the variant below calls a different Api method and fills a different
     * bean.
     */
    public void getCamVersion(int cmd, int par, BaseCallBack<CamVersionBean> back){
        LogHelper.eLog("getCamVersion()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getCamVersion(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    /**
     * Kept separate from getCamVersion because Api.getCamVersion58 and CamVersion58Bean differ
     * from the plain version call, even though the arguments match.
     */
    public void getCamVersion58(int cmd, int par, BaseCallBack<CamVersion58Bean> back){
        LogHelper.eLog("getCamVersion58()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getCamVersion58(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * The capture reply is parsed into NovaCamPhotoBean.
     */
    public void getCapture(int cmd, int par, BaseCallBack<NovaCamPhotoBean> back){
        LogHelper.eLog("getCapture()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getCapture(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Returns CamListCmdBean, the same type as getWIFI and getDel, so one list handler can serve
     * all three.
     */
    public void getIMAGE(int cmd, int par, BaseCallBack<CamListCmdBean> back){
        LogHelper.eLog("getIMAGE()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getIMAGE(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * This two-argument form calls Api.getWiFi and fills CamWiFiCmdBean, while the three-argument
     * form below calls Api.getWIFI.
     */
    public void getWiFi(int cmd, int par, BaseCallBack<CamWiFiCmdBean> back){
        LogHelper.eLog("getWiFi()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getWiFi(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    /**
     * Sends the same Api.getWIFI request with the same three values and callback type as getWIFI
     * above; only the letter case of the name and the log tag differ.
     */
    public void getWiFi(int cmd, int par,int fold, BaseCallBack<CamListCmdBean> back){
        LogHelper.eLog("getWiFi()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getWIFI(cmd,par,fold)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    /**
     * The String value is the third argument to Api.getSetting(int, int, String), and the reply
     * fills NovaCamBean rather than the NovaCamGetBean of the two-int forms.
     */
    public void getSetting(int cmd, int par, String value, BaseCallBack<NovaCamBean> back){
        LogHelper.eLog("getSetting()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getSetting(cmd,par,value)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * This is the twin of the earlier getSetting(int, int) overload that takes
     * cn.com.privemex.network.BaseCallBack. Keep both in step if the request changes.
     */
    public void getSetting(int cmd, int par, BaseCallBack<NovaCamGetBean> back){
        // Unlike its twin, this logs only the tag through eLog, not cmd and par through logE.
        LogHelper.eLog("getSetting()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getSetting(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * The reply is parsed into CamResolutionBean from XML.
     */
    public void getResolution(int cmd, int par, BaseCallBack<CamResolutionBean> back){
        LogHelper.eLog("getResolution()");
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getResolution(cmd,par)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    public void getProperty(String action, String property, BaseCallBack<String> back){
        // Logs both values: action a and property p write getProperty()-->action:a--property:p.
        // The request then goes to mstarHost under /cgi-bin/ as a String.
        LogHelper.eLog("getProperty()-->action:"+action+"--property:"+property);
        RetrofitCreateHelper.createByHiString("http://" + Constant.mstarHost() + "/cgi-bin/", Api.class).getProperty(action, property)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Sends the same Api.getProperty request as the two-argument getProperty, but it is built with
     * createByMStartString instead of createByHiString and is logged as getProperty3s().
     */
    public void getPropertyShortConnect(String action, String property, BaseCallBack<String> back){
        LogHelper.eLog("getProperty3s()");
        RetrofitCreateHelper.createByMStartString("http://" + Constant.mstarHost() + "/cgi-bin/", Api.class).getProperty(action, property)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * The three-argument overload of Api.getProperty; property, value and scene_mode are passed in
     * that order.
     */
    public void getProperty(String property, String value, String scene_mode, BaseCallBack<String> back){
        LogHelper.eLog("getProperty()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.mstarHost() + "/cgi-bin/", Api.class).getProperty(property, value, scene_mode)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Passes the five strings to Api.getProperty in the order given; Java picks this overload by
     * argument count alone.
     */
    public void getProperty(String str1, String str2, String str3, String str4, String str5, BaseCallBack<String> back){
        LogHelper.eLog("getProperty()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.mstarHost() + "/cgi-bin/", Api.class).getProperty(str1, str2, str3, str4, str5)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * The one mstarHost call outside /cgi-bin/: it uses the path /cdv/ and parses the reply as XML
     * into MstarCamMenu.
     */
    public void mstarGetCamMenu(BaseCallBack<MstarCamMenu> back){
        LogHelper.eLog("mstarGetCamMenu()");
        RetrofitCreateHelper.createByXML("http://" + Constant.mstarHost() + "/cdv/", Api.class).mstarGetCammenu()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * Same host, path and argument shape as getProperty(action, property), but it calls
     * Api.getDeviceVersion.
     */
    public void getPropertyDeviceVersion(String action, String property, BaseCallBack<String> back){
        LogHelper.eLog("getPropertyDeviceVersion()");
        RetrofitCreateHelper.createByHiString("http://" + Constant.mstarHost() + "/cgi-bin/", Api.class).getDeviceVersion(action,property)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }


    /**
     * The base URL is jlHost with only a trailing slash; url is handed to Api.getJlListData
     * unchanged, and the JSON reply fills JlSettingListBean.
     */
    public void getJlListData(String url, BaseCallBack<JlSettingListBean> back){
        LogHelper.eLog("getJlListData()");
        RetrofitCreateHelper.createByJson("http://" + Constant.jlHost() + "/", Api.class).getJlListData(url)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    /**
     * From here on, every gsHost method writes no log line and takes /cgi-bin/ as its path; this
     * one passes the three strings in order.
     */
    public void connecetClient(String str, String str1, String str2, BaseCallBack<String> back){
        RetrofitCreateHelper.createByHiString("http://" + Constant.gsHost() + "/cgi-bin/", Api.class).connecetClient(str, str1, str2)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    /**
     * Two-argument form of Api.getPropertyInGS, with the reply delivered as a String.
     */
    public void getPropertyInGS(String action, String property, BaseCallBack<String> back){
        RetrofitCreateHelper.createByHiString("http://" + Constant.gsHost() + "/cgi-bin/", Api.class).getPropertyInGS(action, property)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    /**
     * Goes to hiHost and /cgi-bin/hisnet/ even though it sits among the gsHost methods; it calls
     * Api.setSetting2, not setSetting.
     */
    public void setSetting2(String action, String para, BaseCallBack<String> back){
        RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class).setSetting2(action, para)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    /**
     * Three-argument form of Api.getPropertyInGS, in the same order as the three-argument
     * getProperty on mstarHost.
     */
    public void getPropertyInGS(String property, String value, String scene_mode, BaseCallBack<String> back){
        RetrofitCreateHelper.createByHiString("http://" + Constant.gsHost() + "/cgi-bin/", Api.class).getPropertyInGS(property, value, scene_mode)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    /**
     * Unlike the other getPropertyInGS overloads, tab and pagenum are ints here, and the callback
     * receives GsCamBean (the cam's XML file page) rather than String.
     */
    public void getPropertyInGS(String action, String property, String value, int tab, int pagenum, BaseCallBack<GsCamBean> back){
        // The only gsHost call built with createByXML; action, property and value are sent before
        // tab and pagenum.
        RetrofitCreateHelper.createByXML("http://" + Constant.gsHost() + "/cgi-bin/", Api.class).getPropertyInGS(action, property, value, tab, pagenum)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    /**
     * action and property are sent to Api.delInGs, and the reply comes back as text.
     */
    public void delInGs(String action, String property, BaseCallBack<String> back){
        RetrofitCreateHelper.createByHiString("http://" + Constant.gsHost() + "/cgi-bin/", Api.class).delInGs(action, property)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    /**
     * Parses the JSON menu into GsSettingListBean; url and module are passed in the order given.
     */
    public void getMenuList(String url, String module, BaseCallBack<GsSettingListBean> back){
        RetrofitCreateHelper.createByJson("http://" + Constant.gsHost() + "/cgi-bin/", Api.class).getMenuList(url, module)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    public void getCameravaluesInGS(String str, String url, BaseCallBack<GsGetSettingBean> back){
        // The arguments reach the Api in reverse order: url first, then str, although this method
        // takes str first.
        RetrofitCreateHelper.createByJson("http://" + Constant.gsHost() + "/cgi-bin/", Api.class).getCameravaluesInGS(url, str)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }

    /**
     * Goes to novaUrl with the XML factory and fills OnlineGpsInfo; paraname follows cmd and par,
     * and nothing is logged.
     */
    public void getVideoGps(int cmd, int par, String paraname, BaseCallBack<OnlineGpsInfo> back){
        RetrofitCreateHelper.createByXML(Constant.novaUrl(), Api.class).getVideoGps(cmd,par,paraname)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(back);
    }
}
