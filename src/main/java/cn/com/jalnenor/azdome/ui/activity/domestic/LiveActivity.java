package cn.com.jalnenor.azdome.ui.activity.domestic;

import cn.com.privemex.base.activity.BaseCompatActivity;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

/**
 * Base of the cams' live view screens (Hi, MStar, Nova): each listens to its player's states and
 * brings its own player, layout and cam commands.
 */
public abstract class LiveActivity extends BaseCompatActivity implements OnVideoViewStateChangeListener {
}
