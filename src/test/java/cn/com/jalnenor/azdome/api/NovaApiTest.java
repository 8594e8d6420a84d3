package cn.com.jalnenor.azdome.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.jalnenor.azdome.api.nova.SocketAccept;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamListCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamFileALLFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamFileBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.CamWiFiCmdBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.getbean.NovaCamGetBean;

import java.io.InputStream;
import java.net.Socket;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import standin.nova.NovaCamRule;

/**
 * The Nova XML answers read through Api the way RetrofitCreateHelper.createByXML reads them
 * (Simple XML, strict converter): settings menu and current values, file list, delete, Wi-Fi name.
 */
public class NovaApiTest {

    @Rule
    public final NovaCamRule novaCam = new NovaCamRule();
    private Api api;

    @Before
    public void setUp() throws Exception {
        api = new Retrofit.Builder()
                .baseUrl("http://" + novaCam.cam().host())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Api.class);
    }


    @Test
    public void settingWrittenIsReadBackInMenuAndCurrentValues() {
        NovaCamBean menu = api.getSetting(1, 3031, "all").blockingFirst();
        NovaCamSettingBean loop = null;
        for (NovaCamSettingBean bean : menu.getItem()) if (bean.getCmd() == 2003) loop = bean;
        assertEquals("3MIN", loop.getMenu().get(0).getOption().get(2).getId());

        api.getWIFI(1, 2003, 2).blockingFirst();

        NovaCamGetBean current = api.getSetting(1, 3014).blockingFirst();
        int at = current.getCmd().indexOf(2003);
        assertEquals("2", current.getStatus().get(at));
    }

    @Test
    public void fileListBecomesDashCamFilesAndDeleteRemovesOne() {
        CamFileBean list = api.getNFile(1, 3015).blockingFirst();
        assertEquals(4, list.getALLFile().size());
        CamFileALLFileBean first = list.getALLFile().get(0);
        DashCamFile file = new DashCamFile(first.getFile().getName(), first.getFile().getFPATH(),
                Long.parseLong(first.getFile().getSIZE()), first.getFile().getTIME(), "Movie", false);
        assertEquals("http://" + novaCam.cam().host() + "/CARDV/MOVIE/2024_0101_120000_001F.MP4", file.getRemoteRawUrl());

        assertEquals(0, api.getDel(1, 4003, file.getRemotePath()).blockingFirst().getStatus());
        assertEquals(-1, api.getDel(1, 4003, file.getRemotePath()).blockingFirst().getStatus());
        assertEquals(3, api.getNFile(1, 3015).blockingFirst().getALLFile().size());
    }

    @Test
    public void wifiNameAndPasswordAreSetAndReadBack() {
        api.getDel(1, 3003, "MY-CAM").blockingFirst();
        assertEquals(-1, api.getDel(1, 3004, "short").blockingFirst().getStatus());
        api.getDel(1, 3004, "secret123").blockingFirst();
        CamWiFiCmdBean wifi = api.getWiFi(1, 3029).blockingFirst();
        assertEquals("MY-CAM", wifi.getSsid());
        assertEquals("secret123", wifi.getPass());
        assertFalse(wifi.getPass().isEmpty());
        assertTrue(api.getRtsp(1, 2019).blockingFirst().getMovieLiveViewLink().startsWith("rtsp://127.0.0.1/"));
    }

    @Test
    public void recordingStopReachesNotificationSocketAsCmd3020() throws Exception {
        String notifyHost = novaCam.cam().notifyHost();
        try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(notifyHost.substring(notifyHost.indexOf(':') + 1)))) {
            socket.setSoTimeout(5000);
            for (int i = 0; i < 50 && novaCam.cam().connectedListeners() == 0; i++) Thread.sleep(20);
            api.getWIFI(1, 2001, 0).blockingFirst();
            byte[] buffer = new byte[4096];
            InputStream in = socket.getInputStream();
            int read = in.read(buffer);
            CamListCmdBean bean = (CamListCmdBean) SocketAccept.getXMLObject(new String(buffer, 0, read), CamListCmdBean.class);
            assertEquals("3020", bean.getCmd());
            assertEquals(2, bean.getStatus());
        }
        assertEquals(null, SocketAccept.getXMLObject("not xml", CamListCmdBean.class));
    }
}
