package com.jalnenor.common_download.downdialog;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The download dialogs' name for the app's ring progress view.
 */
public class RingProgressBar extends cn.com.jalnenor.azdome.ui.widgets.view.RingProgressBar {

    public RingProgressBar(Context context) {
        super(context);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
