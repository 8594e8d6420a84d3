/*
 * Declares the cams' HTTP requests as Retrofit methods returning RxJava Observables, so no request
 * is sent until a caller subscribes. Paths are relative, so the base URL the Retrofit instance is
 * built with decides the host and, for Hi, MStar and GS, the CGI directory; Nova methods use "/"
 * and carry everything in the custom, cmd, par and str query parameters. The return type decides
 * parsing: String results are raw text the caller parses, while bean results need a converter for
 * the cam's XML or JSON in that Retrofit instance.
 */
package cn.com.jalnenor.azdome.api;

import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiSettingListBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CableTypeBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamFileBean;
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
import cn.com.jalnenor.azdome.model.bean.cam.MStarSetting.MStarCamBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The cams' HTTP commands, one method a request; the base address given to Retrofit picks the cam.
 * Nova (XML): "?custom=1&cmd=NNNN" with par or str. Hi (text): hisnet CGIs with "-name=value"
 * arguments. MStar and GS (text): Config.cgi with action/property/value. JL: a JSON file by URL.
 */
public interface Api {

    // ---- Nova: http://host/?custom=1&cmd=NNNN[&par=N | &str=S]

    @GET("/")
    Observable<NovaCamGetBean> getSetting(@Query("custom") int custom, @Query("cmd") int cmd);

    /**
     * Same Nova request as the two-argument getSetting plus a str argument; Java tells the
     * overloads apart by parameter count, and the answer is read as NovaCamBean.
     */
    @GET("/")
    Observable<NovaCamBean> getSetting(@Query("custom") int custom, @Query("cmd") int cmd, @Query("str") String str);

    /**
     * par is an int and so can never be null, which means Retrofit always appends it to the query.
     */
    @GET("/")
    Observable<CamListCmdBean> getWIFI(@Query("custom") int custom, @Query("cmd") int cmd, @Query("par") int par);

    /**
     * getWiFi and getWIFI differ only in letter case and return type, so each is its own method
     * and a caller picks one by the bean it expects.
     */
    @GET("/")
    Observable<CamWiFiCmdBean> getWiFi(@Query("custom") int custom, @Query("cmd") int cmd);

    /**
     * str is percent-encoded by Retrofit because encoded is left false, so the caller passes the
     * text as it is, not pre-escaped.
     */
    @GET("/")
    Observable<CamListCmdBean> getDel(@Query("custom") int custom, @Query("cmd") int cmd, @Query("str") String str);

    @GET("/")
    Observable<CamFileBean> getNFile(@Query("custom") int custom, @Query("cmd") int cmd);

    @GET("/")
    Observable<CamRtspBean> getRtsp(@Query("custom") int custom, @Query("cmd") int cmd);

    @GET("/")
    Observable<NovaCamSDBean> getSD(@Query("custom") int custom, @Query("cmd") int cmd);

    @GET("/")
    Observable<CamCmdBean> getSdStatus(@Query("custom") int custom, @Query("cmd") int cmd);

    @GET("/")
    Observable<CableTypeBean> getCableType(@Query("custom") int custom, @Query("cmd") int cmd);

    @GET("/")
    Observable<RemainTimeCmdBean> getRecordRemaintime(@Query("custom") int custom, @Query("cmd") int cmd);

    @GET("/")
    Observable<CamVersionBean> getCamVersion(@Query("custom") int custom, @Query("cmd") int cmd);

    /**
     * Builds the same kind of request as getCamVersion but reads the answer as CamVersion58Bean;
     * the caller picks the method that matches the answer's format.
     */
    @GET("/")
    Observable<CamVersion58Bean> getCamVersion58(@Query("custom") int custom, @Query("cmd") int cmd);

    @GET("/")
    Observable<NovaCamPhotoBean> getCapture(@Query("custom") int custom, @Query("cmd") int cmd);

    @GET("/")
    Observable<CamListCmdBean> getIMAGE(@Query("custom") int custom, @Query("cmd") int cmd);

    @GET("/")
    Observable<CamResolutionBean> getResolution(@Query("custom") int custom, @Query("cmd") int cmd);

    /**
     * Third Nova method with a str argument; its answer is read as OnlineGpsInfo.
     */
    @GET("/")
    Observable<OnlineGpsInfo> getVideoGps(@Query("custom") int custom, @Query("cmd") int cmd, @Query("str") String str);

    // ---- Hi: http://host/cgi-bin/hisnet/xxx.cgi?-name=value

    @GET("client.cgi?-operation=register")
    Observable<String> setClient(@Query("-ip") String ip, @Query("-salt") String salt);

    /**
     * The Hi CGIs take query names that start with '-', so arguments go out as
     * name.cgi?-name=value.
     */
    @GET("getswitchstatus.cgi")
    Observable<String> getSwitchStatus();

    @GET("getswitch.cgi")
    Observable<String> getSwitch();

    /**
     * Overloads getSwitch but requests setswitch.cgi, not getswitch.cgi, with -index as its
     * argument.
     */
    @GET("setswitch.cgi")
    Observable<String> getSwitch(@Query("-index") int index);

    /**
     * With one String this goes to getcommparam.cgi and with two to getcamparam.cgi; both return
     * raw text.
     */
    @GET("getcommparam.cgi")
    Observable<String> getSetting(@Query("-type") String type);

    @GET("getcamparam.cgi")
    Observable<String> getSetting(@Query("-workmode") String workmode, @Query("-type") String type);

    @GET("setcamparam.cgi")
    Observable<String> setSetting(@Query("-workmode") String workmode, @Query("-type") String type, @Query("-value") String value);

    /**
     * setSetting2 builds exactly the same request as this two-argument setSetting.
     */
    @GET("setcommparam.cgi")
    Observable<String> setSetting(@Query("-type") String type, @Query("-value") String value);

    @GET("setcommparam.cgi")
    Observable<String> setSetting2(@Query("-type") String type, @Query("-value") String value);

    /**
     * The -format flag is fixed in the annotation, so the request has no arguments and Retrofit
     * keeps that query as written.
     */
    @GET("sdcommand.cgi?-format")
    Observable<String> getSdCommand();

    @GET("getsdstatus.cgi")
    Observable<String> getSdstatus();

    @GET("getworkmode.cgi")
    Observable<String> getWorkmode();

    @GET("getworkstate.cgi")
    Observable<String> getWorkState();

    @GET("workmodecmd.cgi")
    Observable<String> setWork(@Query("-cmd") String cmd);

    @GET("setworkmode.cgi")
    Observable<String> setWorkMode(@Query("-workmode") String workmode);

    @GET("getcameracapability.cgi")
    Observable<HiSettingListBean> getCameracapability();

    @GET("getcameravalues.cgi")
    Observable<HiGetSettingBean> getCameravalues();

    /**
     * Sends the time and the time zone as two separate query values, formatted by the caller.
     */
    @GET("setsystime.cgi")
    Observable<String> setTime(@Query("-time") String time, @Query("-timezone") String timezone);

    @GET("getrecordtime.cgi")
    Observable<String> getRecordTime();

    @GET("getdircapability.cgi")
    Observable<String> getDircapability();

    /**
     * Asks getdirfilelist.cgi for the entries of -dir in the range given by -start and -end; the
     * list comes back as raw text.
     */
    @GET("getdirfilelist.cgi")
    Observable<String> setFile(@Query("-dir") String dir, @Query("-start") int start, @Query("-end") int end);

    /**
     * Builds the same request as the one-argument getSetting.
     */
    @GET("getcommparam.cgi")
    Observable<String> getCommparam(@Query("-type") String type);

    /** The options of a cam-mode setting: answers var capability="a,b,c"; */
    @GET("getcamparamcapability.cgi")
    Observable<String> getCamparam(@Query("-workmode") String workmode, @Query("-type") String type);

    @GET("getdeviceattr.cgi")
    Observable<String> getAbout();

    @GET("getwifi.cgi")
    Observable<String> getWifi();

    /**
     * The SSID and key go out percent-encoded in the query, so spaces or symbols in them survive
     * the trip.
     */
    @GET("setwifi.cgi")
    Observable<String> setWifiap(@Query("-wifissid") String ssid, @Query("-wifikey") String key);

    @GET("getchnl.cgi")
    Observable<String> getChnl();

    @GET("deletefile.cgi")
    Observable<String> setDel(@Query("-name") String name);

    // ---- Bi: http://192.168.169.1/...

    @GET(".")
    Observable<String> setBiClient();

    /**
     * encoded = true puts action into the path as given, so slashes or a query such as x?y=1
     * inside it are not escaped.
     */
    @GET("app/{action}")
    Observable<String> sendLiveBicycleHeartBeat(@Path(value = "action", encoded = true) String action);

    // ---- MStar: http://host/cgi-bin/Config.cgi, http://host/cdv/cammenu.xml

    @GET("Config.cgi")
    Observable<String> getProperty(@Query("action") String action, @Query("property") String property);

    @GET("Config.cgi")
    Observable<String> getProperty(@Query("action") String action, @Query("property") String property, @Query("value") String value);

    @GET("Config.cgi")
    Observable<String> getProperty(@Query("action") String action, @Query("property") String property, @Query("value") String value,
                                   @Query("property") String property2, @Query("value") String value2);

    /**
     * A paged list request whose answer is read as MStarCamBean; count, from and backward go out
     * as plain integers.
     */
    @GET("Config.cgi")
    Observable<MStarCamBean> getProperty(@Query("action") String action, @Query("property") String property, @Query("format") String format,
                                         @Query("count") int count, @Query("from") int from, @Query("backward") int backward);

    /**
     * property is sent as given (encoded = true), so the caller must escape it and any slashes or
     * backslashes in it reach the cam unchanged.
     */
    @GET("Config.cgi")
    Observable<String> delNoEscape(@Query("action") String action, @Query(value = "property", encoded = true) String property);

    /**
     * Builds the same request as the two-argument getProperty.
     */
    @GET("Config.cgi")
    Observable<String> getDeviceVersion(@Query("action") String action, @Query("property") String property);

    /**
     * Resolved against the base URL like the Config.cgi calls, so this call needs a Retrofit
     * instance whose base points at the directory holding cammenu.xml.
     */
    @GET("cammenu.xml")
    Observable<MstarCamMenu> mstarGetCammenu();

    // ---- GS: http://host/cgi-bin/Config.cgi

    @GET("Config.cgi")
    Observable<String> getPropertyInGS(@Query("action") String action, @Query("property") String property);

    @GET("Config.cgi")
    Observable<String> getPropertyInGS(@Query("action") String action, @Query("property") String property, @Query("value") String value);

    /**
     * tab and pagenum page through the GS file list; the answer is read as GsCamBean.
     */
    @GET("Config.cgi")
    Observable<GsCamBean> getPropertyInGS(@Query("action") String action, @Query("property") String property, @Query("value") String value,
                                          @Query("tab") int tab, @Query("pagenum") int pagenum);

    /**
     * Builds the same request shape as the two-argument getPropertyInGS, with the action chosen by
     * the caller.
     */
    @GET("Config.cgi")
    Observable<String> delInGs(@Query("action") String action, @Query("property") String property);

    @GET("Config.cgi")
    Observable<String> connecetClient(@Query("action") String action, @Query("property") String property, @Query("value") String value);

    /**
     * url becomes the whole path unescaped, so it can hold directories; module is appended as a
     * query.
     */
    @GET("{url}")
    Observable<GsSettingListBean> getMenuList(@Path(value = "url", encoded = true) String url, @Query("module") String module);

    /** Retrofit takes the path before the query, so the page comes first here. */
    @GET("{url}")
    Observable<GsGetSettingBean> getCameravaluesInGS(@Path(value = "url", encoded = true) String url, @Query("action") String action);

    // ---- JL: http://host:8080/<menu file>

    @GET
    Observable<JlSettingListBean> getJlListData(@Url String url);
}
