package com.jalnenor.logmanager.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The log screens' name for baselib's RoundTextView (rounded corners and fill from the layout).
 */
public class RoundTextView extends cn.com.jalnenor.baselib.view.RoundTextView {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
