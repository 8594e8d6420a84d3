package com.brisarel.motorcyclelib.aty;

import static org.junit.Assert.assertEquals;
import static standin.bi.BiCamRule.waitFor;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarel.motorcyclelib.R;
import com.brisarel.motorcyclelib.entity.VideoSettingBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.bi.BiCamRule;

/**
 * The Bi cam's settings page: the settings the live view hands over become rows, and a switch row
 * changes the setting on the cam.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BiSettingAtyTest {

    @Rule
    public BiCamRule camRule = new BiCamRule();

    @Test
    public void micSwitchTurnsTheCamMicOff() throws Exception {
        String settings = "[{\"name\":\"mic\",\"items\":[\"off\",\"on\"],\"index\":[0,1],\"value\":\"on\"},"
                + "{\"name\":\"osd\",\"items\":[\"off\",\"on\"],\"index\":[0,1],\"value\":\"on\"}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BiSettingAty.class).putExtra("SettingList", settings);
        BiSettingAty page = Robolectric.buildActivity(BiSettingAty.class, intent).setup().get();
        RecyclerView rows = page.findViewById(R.id.bi_recycler_view_setting);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        int mic = -1;
        for (int i = 0; i < page.getSettingAdapter().getItemCount(); i++) {
            VideoSettingBean row = page.getSettingAdapter().getItem(i);
            if (page.getString(R.string.record_voice).equals(row.mParamsItem.getTitle())) mic = i;
        }
        assertEquals(3, page.getSettingAdapter().getItem(mic).getItemType());
        int micRow = mic;

        rows.findViewHolderForAdapterPosition(mic).itemView.findViewById(R.id.tv_nova_set_bi).performClick();
        waitFor(() -> "off".equals(page.getSettingAdapter().getItem(micRow).mParamsItem.getValue()));
        assertEquals("0", camRule.cam().getValue("mic"));
        assertEquals("off", page.getSettingAdapter().getItem(mic).mParamsItem.getValue());
    }
}
