/*
 * Adds no behaviour to the platform VideoView; its three constructors pass their arguments
 * straight on, so the view can be made in code or inflated from XML, with or without a default
 * style.
 */
package cn.com.jalnenor.azdome.ui.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video view of the trim screen: a platform VideoView.
 */
public class ZVideoView extends VideoView {

    public ZVideoView(Context context) {
        super(context);
    }

    public ZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
