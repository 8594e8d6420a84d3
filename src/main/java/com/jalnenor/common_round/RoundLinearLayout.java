package com.jalnenor.common_round;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The layouts of the newer modules name the rounded views by this package; they are the same views
 * as cn.com.jalnenor.baselib.view.RoundLinearLayout.
 */
public class RoundLinearLayout extends cn.com.jalnenor.baselib.view.RoundLinearLayout {

    public RoundLinearLayout(Context context) {
        super(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
