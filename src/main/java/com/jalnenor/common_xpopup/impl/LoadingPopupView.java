/*
 * Shows a centered loading popup whose optional title is set through setTitle before the content
 * is built.
 */
package com.jalnenor.common_xpopup.impl;

import android.content.Context;
import android.widget.TextView;

import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private String title;
    private TextView tv_title;

    public LoadingPopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return R.layout.layout_center_impl_loading;
    }

    protected void initPopupContent() {
        super.initPopupContent();
        tv_title = findViewById(R.id.tv_title);
        // A null title leaves the view at the layout's default visibility, while an empty string
        // still makes it visible.
        if (title != null) {
            tv_title.setVisibility(VISIBLE);
            tv_title.setText(title);
        }

    }

    public LoadingPopupView setTitle(String title) {
        this.title = title;
        return this;
    }
}
