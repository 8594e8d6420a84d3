package com.jalnenor.logmanager.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The log screens' name for baselib's RoundConstraintLayout (rounded corners and fill from the layout).
 */
public class RoundConstraintLayout extends cn.com.jalnenor.baselib.view.RoundConstraintLayout {

    public RoundConstraintLayout(Context context) {
        super(context);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
