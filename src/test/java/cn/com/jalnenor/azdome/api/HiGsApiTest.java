package cn.com.jalnenor.azdome.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiSettingListBean;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsCamBean;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsCamItemBean;
import cn.com.jalnenor.azdome.model.bean.cam.gssetting.GsSortClass;
import cn.com.jalnenor.azdome.model.bean.gs.GsCameraDevice;
import cn.com.jalnenor.azdome.utils.StringParser;
import cn.com.privemex.helper.RetrofitCreateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.gs.GsCam;
import standin.hi.HiCam;

/**
 * The Hi (hisnet text and JSON) and GS (Config.cgi text and XML) answers read through Api the way
 * the app builds it (RetrofitCreateHelper): a setting written is read back, the folder lists page
 * and shrink after a delete, and the GS list sorts newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiGsApiTest {

    private HiCam hi;
    private GsCam gs;

    @Before
    public void setUp() throws Exception {
        hi = new HiCam();
        hi.start();
        gs = new GsCam();
        gs.start();
        System.setProperty("dashcam.host.hi", hi.host());
        System.setProperty("dashcam.host.gs", gs.host());
    }

    @After
    public void tearDown() {
        hi.stop();
        gs.stop();
        System.clearProperty("dashcam.host.hi");
        System.clearProperty("dashcam.host.gs");
    }

    private static Api hiText() {
        return RetrofitCreateHelper.createByHiString("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class);
    }

    @Test
    public void hiSettingIsReadBackAsTextAndInTheCurrentValues() {
        assertTrue(hiText().setSetting("AUDIO", "0").blockingFirst().contains("Success"));

        Map<String, String> map = new TreeMap<>();
        StringParser.getKeyValueMap(hiText().getCommparam("AUDIO").blockingFirst(), map);
        assertEquals("0", map.get("value"));

        Api json = RetrofitCreateHelper.createByJson("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class);
        HiSettingListBean.MainTopicBean.ItemBean audio = null;
        for (HiSettingListBean.MainTopicBean topic : json.getCameracapability().blockingFirst().getMainTopic()) {
            for (HiSettingListBean.MainTopicBean.ItemBean item : topic.getItem()) {
                if ("Audio Recording".equals(item.getName())) audio = item;
            }
        }
        String current = null;
        for (HiGetSettingBean.CurrentValuesBean value : json.getCameravalues().blockingFirst().getCurrentValues()) {
            if (value.getCmd() == audio.getCmd()) current = value.getId();
        }
        assertEquals("0", current);
    }

    @Test
    public void hiFolderListShrinksAfterADelete() {
        hi.addFile("photo", "2024_01_15_123045_00.JPG", new byte[]{1});
        hi.addFile("photo", "2024_01_16_080000_00.JPG", new byte[]{2});

        List<String> items = new ArrayList<>();
        StringParser.getStringList(hiText().setFile("photo", 0, 1).blockingFirst(), items);
        assertEquals(2, items.size());
        // The list gives "sd//photo/" (10 characters) before the name, which the photo tab cuts off.
        assertEquals("2024_01_15_123045_00.JPG", items.get(0).substring(10));

        assertTrue(hiText().setDel(items.get(0)).blockingFirst().contains("Success"));
        items.clear();
        StringParser.getStringList(hiText().setFile("photo", 0, 1).blockingFirst(), items);
        assertEquals(1, items.size());
        assertEquals("sd//photo/2024_01_16_080000_00.JPG", items.get(0));
    }

    @Test
    public void gsFolderPagesSortNewestFirstAndADeletedFileIsGone() {
        for (int i = 0; i < 25; i++) {
            gs.addFile("Normal", "F", String.format("2024_0115_%06d_F.MP4", i), String.format("2024-01-15 10:%02d:00", i), new byte[]{1});
        }
        Api xml = RetrofitCreateHelper.createByXML("http://" + Constant.gsHost() + "/cgi-bin/", Api.class);
        GsCamBean first = xml.getPropertyInGS("dir", "Normal", "all", 20, 0).blockingFirst();
        GsCamBean second = xml.getPropertyInGS("dir", "Normal", "all", 20, 20).blockingFirst();
        assertEquals(20, first.getAmount());
        assertEquals(5, second.getAmount());

        List<GsCameraDevice> devices = new ArrayList<>();
        for (GsCamItemBean item : second.getFile()) {
            devices.add(new GsCameraDevice("Normal", item.getName_(), item.getSize_(), item.getTime_()));
        }
        Collections.sort(devices, new GsSortClass());
        assertEquals("2024_0115_000024_F.MP4", devices.get(0).getStrFileName());
        assertEquals("http://" + gs.host() + "/SD/Normal/F/2024_0115_000024_F.MP4", devices.get(0).getStrUrlPath());

        Api text = RetrofitCreateHelper.createByHiString("http://" + Constant.gsHost() + "/cgi-bin/", Api.class);
        assertTrue(text.delNoEscape("del", devices.get(0).getStrNamePath()).blockingFirst().contains("OK"));
        assertEquals(4, xml.getPropertyInGS("dir", "Normal", "all", 20, 20).blockingFirst().getAmount());
    }

    @Test
    public void gsSettingIsReadBackAndAnUnknownOneIsRefused() {
        Api text = RetrofitCreateHelper.createByHiString("http://" + Constant.gsHost() + "/cgi-bin/", Api.class);
        assertTrue(text.getPropertyInGS("set", "CAR_NUM", "AB 123").blockingFirst().contains("OK"));
        assertTrue(text.getPropertyInGS("get", "CAR_NUM").blockingFirst().contains("CAR_NUM=AB 123"));
        assertTrue(!text.getPropertyInGS("get", "NoSuchThing").blockingFirst().contains("OK"));
    }
}
