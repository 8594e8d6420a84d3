package cn.com.privemex.widgets.viewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of page dots under the guide pager.
 */
public class NormalIndicator extends LinearLayout {

    public NormalIndicator(Context context) {
        super(context);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
