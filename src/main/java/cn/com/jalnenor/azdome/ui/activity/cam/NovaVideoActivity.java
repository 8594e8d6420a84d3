package cn.com.jalnenor.azdome.ui.activity.cam;

import cn.com.jalnenor.azdome.ui.activity.domestic.LiveNovaActivity;

/**
 * The Nova cam's live view as the other app versions open it (Domestic type 3 and unset); it is
 * the same screen as LiveNovaActivity.
 */
public class NovaVideoActivity extends LiveNovaActivity {
}
