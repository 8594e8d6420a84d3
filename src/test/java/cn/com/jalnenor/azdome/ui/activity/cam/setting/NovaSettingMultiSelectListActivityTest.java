package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.model.bean.cam.NovaSetting.NovaCamRecyItemBean;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.nova.NovaCamRule;
import standin.Await;

/**
 * The ADAS options screen: ticking an option and going back sends the sum of the ticked values
 * (a bitmask) to the Nova cam, which keeps it, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NovaSettingMultiSelectListActivityTest {

    @Rule
    public final NovaCamRule novaCam = new NovaCamRule();



    @Test
    public void tickedOptionsAreSentAsOneSum() throws Exception {
        // Values 4, 8 and 16 are distinct powers of two, so every combination of ticks gives a
        // different sum.
        ArrayList<NovaCamRecyItemBean> options = new ArrayList<>(Arrays.asList(
                new NovaCamRecyItemBean("4", "Lane departure", true),
                new NovaCamRecyItemBean("8", "Forward collision", false),
                new NovaCamRecyItemBean("16", "Stop and go", false)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovaSettingMultiSelectListActivity.class)
                .putExtra("CustomADASList", options)
                .putExtra("SelectADASList", new ArrayList<>(Arrays.asList(4)))
                .putExtra("CustomCmd", 6816)
                .putExtra("CustomTitle", "ADAS");
        ActivityController<NovaSettingMultiSelectListActivity> controller =
                Robolectric.buildActivity(NovaSettingMultiSelectListActivity.class, intent).setup().visible();
        NovaSettingMultiSelectListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // The list is laid out so the view holder at position 1 exists to be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_relat).performClick();

        activity.findViewById(R.id.ijk_back).performClick();
        Await.until(() -> activity.isFinishing());
        assertTrue(activity.isFinishing());
        // 12 = 4 from the preselected option plus 8 from the one ticked here; 16 stays out.
        assertEquals(Integer.valueOf(12), novaCam.cam().value(6816));
    }
}
