package com.jalnenor.common_round;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The layouts of the newer modules name the rounded views by this package; they are the same views
 * as cn.com.jalnenor.baselib.view.RoundFrameLayout.
 */
public class RoundFrameLayout extends cn.com.jalnenor.baselib.view.RoundFrameLayout {

    public RoundFrameLayout(Context context) {
        super(context);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
