package cn.com.privemex.exoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.com.privemex.exoplayer.databinding.VerticalProgressLayoutBinding;

/**
 * The player controller's vertical level (volume/brightness) box: vertical_progress_layout inside.
 */
public class VerticalProgressLayout extends FrameLayout {

    public VerticalProgressLayout(Context context) {
        this(context, null);
    }

    public VerticalProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        VerticalProgressLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
