package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiSettingListBean;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi.NewHiSettingsFragment;
import cn.com.privemex.helper.RetrofitCreateHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import standin.hi.HiCamRule;
import standin.DashCamApp;
import standin.Await;

/**
 * A Hi setting's option list (loop recording, cmd 1018, as NewHiSettingsFragment opens it): a
 * tapped option is set on the cam, read back in its values page, and the check mark moves to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewHiSettinglistActivityTest {

    @Rule
    public final HiCamRule hi = new HiCamRule();

    @Test
    public void aPickedOptionIsSetOnTheCamAndReadBack() throws Exception {
        // The answer is toasted through DashCamApplication's context (its onCreate is not run here).
        DashCamApplication app = DashCamApp.attach();
        // The main screen's BleWifiUtil keeps the application, whose resources the loading text is read from.
        com.ld.ble_wifi_util.BleWifiUtil.application = app;
        // The model the cam told on connecting (the stand-in's own).
        Constant.DASHCAM_HI_NET = "GS63S";
        Api api = RetrofitCreateHelper.createByJson("http://" + Constant.hiHost() + "/cgi-bin/hisnet/", Api.class);
        for (HiSettingListBean.MainTopicBean topic : api.getCameracapability().blockingFirst().getMainTopic()) {
            for (HiSettingListBean.MainTopicBean.ItemBean item : topic.getItem()) {
                if (item.getCmd() == 1018) NewHiSettingsFragment.OptionItem = item.getOption();
            }
        }
        Intent intent = new Intent()
                .putExtra("arg_key_hi_setting", "REC_SPLIT_TIME")
                .putExtra("arg_key_hi_setting_cmd", 1018)
                .putExtra("arg_key_hi_setting_value", "3MIN")
                .putExtra("arg_key_hi_setting_type", "0");
        NewHiSettinglistActivity activity = Robolectric.buildActivity(NewHiSettinglistActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(3, rv.getAdapter().getItemCount());

        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_relat).performClick();
        Await.until(() -> "5MIN".equals(hi.cam().setting("REC_SPLIT_TIME")));
        assertEquals("5MIN", hi.cam().setting("REC_SPLIT_TIME"));
        String readBack = null;
        for (HiGetSettingBean.CurrentValuesBean value : api.getCameravalues().blockingFirst().getCurrentValues()) {
            if (value.getCmd() == 1018) readBack = value.getId();
        }
        assertEquals("5MIN", readBack);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((cn.com.jalnenor.azdome.adapter.hi.HiResolutionAdapter) rv.getAdapter()).getItemList().get(2).isSelected());
    }
}
