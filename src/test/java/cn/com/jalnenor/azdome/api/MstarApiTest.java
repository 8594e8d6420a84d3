package cn.com.jalnenor.azdome.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.model.bean.cam.MStarSetting.MStarCamBean;
import cn.com.jalnenor.azdome.model.bean.cam.MStarSetting.MStarCamItemBean;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarCamMenu;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarCameraDevice;
import cn.com.jalnenor.azdome.model.bean.mstar.MstarMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import standin.mstar.MstarCam;

/**
 * The MStar answers read through Api as RetrofitCreateHelper reads them (text for Config.cgi
 * commands, Simple XML for file pages and cammenu.xml), with the host taken from Constant.
 */
public class MstarApiTest {

    private MstarCam cam;
    private Api text;
    private Api xml;

    @Before
    public void setUp() throws Exception {
        cam = new MstarCam();
        System.setProperty("dashcam.host.mstar", "127.0.0.1:" + cam.start());
        text = new Retrofit.Builder().baseUrl("http://" + Constant.mstarHost() + "/cgi-bin/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(Api.class);
        xml = new Retrofit.Builder().baseUrl("http://" + Constant.mstarHost() + "/cgi-bin/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(Api.class);
    }

    @After
    public void tearDown() {
        cam.stop();
        System.clearProperty("dashcam.host.mstar");
    }

    @Test
    public void settingSetIsReadBackAndCamMenuParses() {
        assertTrue(text.getProperty("get", "Camera.Menu.*").blockingFirst().contains("Camera.Menu.MachineType=M300_Dynamic"));
        text.getProperty("set", "Camera.Menu.VideoRes", "1440P30").blockingFirst();
        assertEquals("0\nOK\nCamera.Menu.VideoRes=1440P30\n", text.getProperty("get", "Camera.Menu.VideoRes").blockingFirst());

        cam.addMenu("Camera.Menu.VideoRes", "Resolution", "1080P30", "1440P30");
        MstarCamMenu menu = new Retrofit.Builder().baseUrl("http://" + Constant.mstarHost() + "/cdv/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(Api.class)
                .mstarGetCammenu().blockingFirst();
        MstarMenu res = menu.getMenuList().get(0);
        assertEquals("Camera.Menu.VideoRes", res.getId());
        assertEquals("1440P30", res.getItemList().get(1).getText());
        assertEquals("rtsp://127.0.0.1/liveRTSP/av1", menu.getLiveFrontPath());
    }

    @Test
    public void filePagesBecomeDevicesAndDeleteRemovesOne() {
        for (int i = 1; i <= 3; i++) {
            cam.addFile("Normal", false, "/SD/Normal/F/FILE00" + i + ".MP4", "2026-01-0" + i + " 10:00:00", new byte[i]);
        }
        MStarCamBean page = xml.getProperty("dir", "video", "all", 2, 0, 0).blockingFirst();
        assertEquals(2, page.getAmount());
        assertEquals(1, xml.getProperty("dir", "video", "all", 2, 2, 0).blockingFirst().getAmount());

        MStarCamItemBean item = page.getFile().get(1);
        MstarCameraDevice device = new MstarCameraDevice("Normal", item.getName_(), item.getSize_(), item.getTime_());
        assertEquals("http://" + Constant.mstarHost() + "/SD/Normal/F/FILE002.MP4", device.getStrUrlPath());

        text.delNoEscape("del", device.getStrNamePath()).blockingFirst();
        assertEquals(2, xml.getProperty("dir", "video", "all", 20, 0, 0).blockingFirst().getAmount());
        assertEquals(0, xml.getProperty("reardir", "video", "all", 20, 0, 0).blockingFirst().getAmount());
    }
}
