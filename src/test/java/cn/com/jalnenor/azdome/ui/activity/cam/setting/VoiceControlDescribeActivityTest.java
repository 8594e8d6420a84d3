/*
 * Checks that the voice-command screen lists each option it is given in the intent and marks one
 * row as selected. The test builds three options, passes them with the command number, then opens
 * and lays out the screen so its rows exist as views. It reads the row count, the first row's text
 * and which rows are selected.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamSettingItemBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The voice command list shows the cam's options (cmd 6814) with the saved choice marked (none
 * saved: the second row).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceControlDescribeActivityTest {

    @Test
    public void showsTheCommandsWithTheSavedChoiceMarked() {
        ArrayList<NovaCamSettingItemBean> options = new ArrayList<>();
        // Each option's index is the list size before it is added, so the three options get
        // indexes 0, 1 and 2 in order.
        for (String id : new String[]{"Take photo", "Start recording", "Turn off screen"}) {
            NovaCamSettingItemBean item = new NovaCamSettingItemBean();
            item.setId(id);
            item.setIndex(options.size());
            options.add(item);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceControlDescribeActivity.class)
                .putExtra("NovaSetting", options)
                .putExtra("NovaSetting_cmd", 6814);
        // visible() attaches the window, which the later measure and layout need to bind rows.
        VoiceControlDescribeActivity activity = Robolectric.buildActivity(VoiceControlDescribeActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // A zero measure spec is UNSPECIFIED; the layout below then gives the list a full screen,
        // so all three rows are bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(3, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and this
        // line would then throw.
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_vcd);
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_vcd);
        assertEquals("Take photo", first.getText().toString());
        assertFalse(first.isSelected());
        // With no choice saved, the second row (index 1) is the selected one, and the first is
        // not.
        assertTrue(second.isSelected());
    }
}
