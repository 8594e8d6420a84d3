package cn.com.jalnenor.azdome.ui.activity.cam;

import cn.com.jalnenor.azdome.ui.activity.domestic.LiveMStarActivity;

/**
 * The MStar cam's live view as the builds of other flavour channels open it (from the MStar album
 * and the settings screen): the same screen as LiveMStarActivity, taking the same
 * "arg_key_file_browse_url" extra.
 */
public class MstarVideoActivity extends LiveMStarActivity {
}
