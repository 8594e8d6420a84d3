/*
 * Keeps the tabs in a list whose index is each tab's position, and one current position that
 * starts at 0. Adding a tab wires its click to setCurrentItem with its index and marks it chosen
 * only if that index is the current one. A change of tab deselects the old tab, selects the new
 * one, then calls onTabSelected before onTabUnselected; choosing the current tab again only
 * reports a reselect.
 */
package cn.com.jalnenor.azdome.ui.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom bar: tabs side by side, the first chosen at start; a tap chooses a tab
 * and tells the listener which tab was chosen before.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        int position = tabs.size();
        // The index is fixed when the tab is added; it matches the tab's place in tabs because
        // tabs are only appended.
        tab.setOnClickListener(v -> setCurrentItem(position));
        tab.setSelected(position == currentPosition);
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        if (position == currentPosition) {
            if (listener != null) listener.onTabReselected(position);
            return;
        }
        int previous = currentPosition;
        currentPosition = position;
        tabs.get(previous).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            listener.onTabSelected(position, previous);
            listener.onTabUnselected(previous);
        }
    }
}
