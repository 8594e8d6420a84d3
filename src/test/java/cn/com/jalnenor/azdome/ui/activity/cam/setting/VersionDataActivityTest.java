package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import cn.com.jalnenor.azdome.R;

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
 * The firmware version screen asks the Nova cam (cmd 3012) and shows what it answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionDataActivityTest {

    @Rule
    public final NovaCamRule novaCam = new NovaCamRule();



    @Test
    public void showsTheCamsFirmwareVersion() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VersionDataActivity.class)
                .putExtra("deviceSrcType", 2);
        ActivityController<VersionDataActivity> controller = Robolectric.buildActivity(VersionDataActivity.class, intent).setup();
        TextView version = controller.get().findViewById(R.id.tv_version_data);
        // The view is empty until the answer arrives, so the test polls its length before checking
        // the exact text.
        Await.until(() -> !(version.getText().length() == 0));
        assertEquals("NOVA-N1-CV100", version.getText().toString());
        controller.destroy();
    }
}
