package cn.com.privemex.exoplayer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player's layouts name the rounded views by this package; they are the same views as
 * cn.com.jalnenor.baselib.view.RoundTextView.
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
