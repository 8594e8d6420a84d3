package com.jalnenor.common_xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.widget.SmartDragLayout;

/**
 * A sheet along the bottom of the window, as wide as the window; with enableDrag the user can pull
 * it down to close it.
 */
public class BottomPopupView extends BasePopupView {
    protected SmartDragLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.layout_bottom_popup_view;
    }

    @Override
    protected LayoutParams getPopupContentLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        bottomPopupContainer = findViewById(R.id.bottom_popup_container);
        inflateImplInto(bottomPopupContainer);
        bottomPopupContainer.setOnCloseListener(this::dismiss);
    }

    @Override
    protected void onShow() {
        super.onShow();
        bottomPopupContainer.enableDrag(popupInfo.enableDrag);
    }
}
