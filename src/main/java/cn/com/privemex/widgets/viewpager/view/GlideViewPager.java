/*
 * A ViewPager subclass with no behaviour of its own; the two-argument constructor is the one used
 * for inflation from XML.
 */
package cn.com.privemex.widgets.viewpager.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the guide pages.
 */
public class GlideViewPager extends ViewPager {

    public GlideViewPager(Context context) {
        super(context);
    }

    public GlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
