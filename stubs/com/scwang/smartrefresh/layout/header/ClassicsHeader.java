// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: a title line (pull/release/refreshing) and a last-update line.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    public static String REFRESH_HEADER_REFRESHING = "Refreshing...";
    /** A SimpleDateFormat pattern for the last-update line, read when a header is created. */
    public static String REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm";
    private static final String REFRESH_HEADER_PULLING = "Pull down to refresh";
    private static final String REFRESH_HEADER_RELEASE = "Release to refresh";
    private static final String REFRESH_HEADER_FINISH = "Refresh finished";

    private final TextView title;
    private final TextView lastUpdate;
    private final String updateFormat;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        updateFormat = REFRESH_HEADER_UPDATE;
        // Only two text lines here, where the library's header also shows an arrow and a progress
        // image beside the text.
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(REFRESH_HEADER_PULLING);
        lastUpdate = new TextView(context);
        lastUpdate.setGravity(Gravity.CENTER);
        lastUpdate.setTextSize(12);
        addView(title);
        addView(lastUpdate);
        // Starts from the current time whenever a header is made, where the library keeps the last
        // update time in shared preferences and restores it.
        setLastUpdateTime(new Date());
    }

    private void setLastUpdateTime(Date time) {
        DateFormat format;
        try {
            format = new SimpleDateFormat(updateFormat, Locale.getDefault());
        } catch (IllegalArgumentException notAPattern) {
            lastUpdate.setText(updateFormat);
            return;
        }
        lastUpdate.setText(format.format(time));
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle spinnerStyle) {
        this.spinnerStyle = spinnerStyle;
        return this;
    }

    public ClassicsHeader setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    public ClassicsHeader setAccentColorId(int colorId) {
        int color = ContextCompat.getColor(getContext(), colorId);
        title.setTextColor(color);
        lastUpdate.setTextColor(color);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                title.setText(REFRESH_HEADER_PULLING);
                break;
            case ReleaseToRefresh:
                title.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                title.setText(REFRESH_HEADER_REFRESHING);
                break;
            // SmartRefreshLayout here resets right after this state, so this title does not stay
            // on screen.
            case RefreshFinish:
                title.setText(REFRESH_HEADER_FINISH);
                setLastUpdateTime(new Date());
                break;
            default:
                break;
        }
    }
}
