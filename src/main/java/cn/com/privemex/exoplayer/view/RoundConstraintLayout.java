package cn.com.privemex.exoplayer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player's layouts name the rounded views by this package; they are the same views as
 * cn.com.jalnenor.baselib.view.RoundConstraintLayout.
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
