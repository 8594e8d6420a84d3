package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.api.Api;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.gs.GsGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.gs.GsSettingListBean;
import cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.GsSettingsFragment;
import cn.com.privemex.helper.RetrofitCreateHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import standin.gs.GsCamRule;
import standin.DashCamApp;
import standin.Await;

/**
 * A GS setting's option list (loop recording, cmd 1018): the options are the cam's, the current
 * one is checked, and a tapped one is set on the cam and read back in its values page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsSettinglistActivityTest {

    @Rule
    public final GsCamRule gs = new GsCamRule();

    @Test
    public void aPickedOptionIsSetOnTheCamAndReadBack() throws Exception {
        // The setting's answer is toasted through DashCamApplication's context (its onCreate, with
        // the crash reporter reaching out to the internet, is not run here).
        DashCamApp.attach();
        Api api = RetrofitCreateHelper.createByJson("http://" + Constant.gsHost() + "/cgi-bin/", Api.class);
        for (GsSettingListBean.MainTopicBean topic : api.getMenuList("get", "CameraCapability").blockingFirst().getMainTopic()) {
            for (GsSettingListBean.MainTopicBean.ItemBean item : topic.getItem()) {
                if (item.getCmd() == 1018) GsSettingsFragment.OptionItem = item.getOption();
            }
        }
        Intent intent = new Intent()
                .putExtra("arg_key_hi_setting", "LoopingVideo")
                .putExtra("arg_key_hi_setting_cmd", 1018)
                .putExtra("arg_key_hi_setting_value", "3MIN");
        GsSettinglistActivity activity = Robolectric.buildActivity(GsSettinglistActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(3, rv.getAdapter().getItemCount());

        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_relat).performClick();
        Await.until(() -> "5MIN".equals(gs.cam().property("LoopingVideo")));
        assertEquals("5MIN", gs.cam().property("LoopingVideo"));
        String readBack = null;
        for (GsGetSettingBean.CurrentValuesBean value : api.getCameravaluesInGS("getcameravalues", "get").blockingFirst().getCurrentValues()) {
            if ("1018".equals(value.getCmd())) readBack = value.getId();
        }
        assertEquals("5MIN", readBack);
    }
}
