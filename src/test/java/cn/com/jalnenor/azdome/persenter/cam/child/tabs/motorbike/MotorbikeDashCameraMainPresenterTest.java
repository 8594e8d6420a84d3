/*
 * Each test builds a plain Activity and a MotorbikeDashVideoTimeAdapter over DashCamFile entries
 * whose last constructor argument marks them picked, then calls loaddelList against the fake Bi
 * cam from BiCamRule. The first test checks that the call returns quickly and that the cam's loop
 * folder later empties. The second checks that a file the cam cannot delete still ends the batch
 * with updateDele on the view. The third checks that with nothing picked, the dialog loaddelList
 * opens is closed again.
 */
package cn.com.jalnenor.azdome.persenter.cam.child.tabs.motorbike;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.com.jalnenor.azdome.adapter.motorbike.MotorbikeDashVideoTimeAdapter;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.constant.DashCamFile;
import cn.com.jalnenor.azdome.contract.cam.child.tabs.MotorbikeDashCameraMainContract;
import standin.Await;
import standin.bi.BiCamRule;

/** The motorbike cam's files: three picked files are deleted on the cam while the screen stays free. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MotorbikeDashCameraMainPresenterTest {

    @Rule
    public final BiCamRule bi = new BiCamRule();

    @Test
    public void pickedFilesAreDeletedWithoutHoldingTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<DashCamFile> files = new ArrayList<>();
        for (String name : new String[]{"2024_01_15_120000_00.MP4", "2024_01_15_121000_00.MP4", "2024_01_15_122000_00.MP4"}) {
            // addFile returns the file's path on the cam, which together with Constant.biHost()
            // forms the URL the presenter deletes.
            String path = bi.cam().addFile("loop", name, new byte[]{1});
            files.add(new DashCamFile(name, "http://" + Constant.biHost() + path, 1, "2024/01/15 12:00:00", "Video", true));
        }
        long start = System.nanoTime();
        MotorbikeDashCameraMainPresenter.newInstance().loaddelList(new MotorbikeDashVideoTimeAdapter(activity, files), activity);
        // 2_000_000_000 ns is 2 s, the bound within which the call must return while the deletes
        // carry on afterwards.
        assertTrue("the screen waited on the deletes", System.nanoTime() - start < 2_000_000_000L);
        Await.until(() -> bi.cam().getFiles("loop").isEmpty());
    }

    @Test
    public void aFileTheCamKeepsStillEndsTheBatch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<DashCamFile> files = new ArrayList<>();
        // gone.MP4 is never added to the fake cam, so its delete finds no such file there.
        files.add(new DashCamFile("gone.MP4", "http://" + Constant.biHost() + "/mnt/card/loop/gone.MP4", 1, "2024/01/15 12:00:00", "Video", true));
        AtomicBoolean updated = new AtomicBoolean();
        MotorbikeDashCameraMainPresenter presenter = MotorbikeDashCameraMainPresenter.newInstance();
        // A dynamic proxy stands in for the view; it only notes calls to updateDele and answers
        // null to every call.
        presenter.mIView = (MotorbikeDashCameraMainContract.ICameraMainView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MotorbikeDashCameraMainContract.ICameraMainView.class},
                (proxy, method, args) -> { if (method.getName().equals("updateDele")) updated.set(true); return null; });
        presenter.loaddelList(new MotorbikeDashVideoTimeAdapter(activity, files), activity);
        Await.until(updated::get);
    }

    @Test
    public void deletingWithNothingPickedClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<DashCamFile> files = new ArrayList<>();
        files.add(new DashCamFile("kept.MP4", "http://" + Constant.biHost() + "/mnt/card/loop/kept.MP4", 1, "2024/01/15 12:00:00", "Video", false));
        MotorbikeDashCameraMainPresenter.newInstance().loaddelList(new MotorbikeDashVideoTimeAdapter(activity, files), activity);
        // getLatestDialog must find the dialog loaddelList showed, or this line throws; isShowing
        // false means that dialog was dismissed.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
