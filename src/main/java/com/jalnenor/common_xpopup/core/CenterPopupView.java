/*
 * Places the subclass's content in a centred frame that wraps its content. The implementation
 * layout is inflated into that frame once, when BasePopupView first shows the popup. The width is
 * capped at 80% of the display unless the builder set maxWidth.
 */
package com.jalnenor.common_xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.util.XPopupUtils;

/**
 * A popup in the middle of the window, at most 80% of the window wide unless the builder set maxWidth.
 */
public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.layout_center_popup_view;
    }

    @Override
    protected LayoutParams getPopupContentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        centerPopupContainer = findViewById(R.id.centerPopupContainer);
        // centerPopupContainer is looked up in the popup layout that BasePopupView has just added,
        // so this must follow super, and the impl layout is then inflated into it.
        inflateImplInto(centerPopupContainer);
    }

    @Override
    public android.view.View getPopupImplView() {
        return centerPopupContainer != null && centerPopupContainer.getChildCount() > 0
                ? centerPopupContainer.getChildAt(0) : super.getPopupImplView();
    }

    @Override
    protected int getMaxWidth() {
        // With no maxWidth on a display 1080 px wide the limit is 864 px, and onMeasure remeasures
        // wider content at exactly 864.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * 0.8f)
                : popupInfo.maxWidth;
    }
}
