// Stand-in for GroupedRecyclerViewAdapter's StickyHeaderLayout: the frame around the grouped list (the app turns sticky headers off).
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeaderLayout extends FrameLayout {


    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the current group's header stays pinned on top (this stand-in never pins it). */
    public void setSticky(boolean sticky) {
    }
}
