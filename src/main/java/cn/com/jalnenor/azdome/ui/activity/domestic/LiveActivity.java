package cn.com.jalnenor.azdome.ui.activity.domestic;

import cn.com.privemex.base.activity.BaseCompatActivity;

/**
 * Base of the cams' live view screens (Hi, MStar, Nova); each screen brings its own player, layout
 * and cam commands.
 */
public abstract class LiveActivity extends BaseCompatActivity {
}
