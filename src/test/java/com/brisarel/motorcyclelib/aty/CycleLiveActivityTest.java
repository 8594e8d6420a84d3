package com.brisarel.motorcyclelib.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.brisarel.motorcyclelib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The motorcycle module's other live pages open on their own layouts: the titled live preview with its settings button, and the bare new live page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CycleLiveActivityTest {

    @Test
    public void bothLivePagesOpen() {
        CycleLiveActivity live = Robolectric.buildActivity(CycleLiveActivity.class).setup().get();
        assertEquals(live.getString(R.string.live_preview), ((TextView) live.findViewById(R.id.tv_page_title)).getText().toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.iv_page_right).getVisibility());
        assertNotNull(live.findViewById(R.id.ijk_devices_live));

        NewLiveAty bare = Robolectric.buildActivity(NewLiveAty.class).setup().get();
        assertNotNull(bare.findViewById(R.id.tv_page_title));
    }
}
