/*
 * Drives the token-expiry handling of the base activity through AboutActivity. Posting the view
 * model's token-expired event must clear the stored token, send the expiry broadcast and show a
 * popup with the expired-token text. CommonApp, MMKV and IndexSpUtil are set up in that order
 * before the token is written and before the activity is built.
 */
package com.jalnenor.common_base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalnenor.commen_tools.sputil.IndexSpUtil;
import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.com.jalnenor.module_user.activity.AboutActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseMVActivityTest {

    @Test
    public void anExpiredTokenLogsTheUserOutAndAsksToLogInAgain() {
        Application app = RuntimeEnvironment.getApplication();
        com.jalnenor.common_constant.CommonApp.Companion.setInstance(app);
        com.tencent.mmkv.MMKV.initialize(app);
        IndexSpUtil.INSTANCE.init(app);
        IndexSpUtil.INSTANCE.encode("token", "t-123");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        activity.viewModel.getUiChangeLiveData().getTokenExpiredEvent().postValue(null);
        // postValue only queues the change on the main looper. Idling the looper runs the
        // observer, so the checks below see its effects.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", IndexSpUtil.INSTANCE.decodeString("token", "x"));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals("com.cn.ld.acc.token.expired", broadcasts.get(broadcasts.size() - 1).getAction());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The popup is expected to be the newest child of the decor view, so it is taken as the
        // last child rather than looked up by id.
        View last = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(last instanceof BasePopupView && ((BasePopupView) last).isShow());
        assertEquals(activity.getString(com.jalnenor.common_base.R.string.dialog_token_expired),
                ((TextView) last.findViewById(R.id.tv_tip)).getText().toString());
    }
}
