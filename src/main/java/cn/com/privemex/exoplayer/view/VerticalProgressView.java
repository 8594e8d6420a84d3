package cn.com.privemex.exoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The vertical level bar of VerticalProgressLayout.
 */
public class VerticalProgressView extends View {

    public VerticalProgressView(Context context) {
        super(context);
    }

    public VerticalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
