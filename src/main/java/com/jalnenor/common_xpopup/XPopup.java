/*
 * Collects popup options through chained Builder calls into one PopupInfo, then attaches that same
 * PopupInfo to the popup it returns. The popup is either one the caller made or a centred list or
 * loading popup the builder makes itself. Nothing appears until the caller calls show() on the
 * returned popup.
 */
package com.jalnenor.common_xpopup;

import android.content.Context;

import com.jalnenor.common_xpopup.core.BasePopupView;
import com.jalnenor.common_xpopup.core.PopupInfo;
import com.jalnenor.common_xpopup.impl.CenterListPopupViewNormal;
import com.jalnenor.common_xpopup.impl.LoadingPopupView;
import com.jalnenor.common_xpopup.interfaces.OnSelectListener;
import com.jalnenor.common_xpopup.interfaces.XPopupCallback;

/**
 * Entry point: new XPopup.Builder(activity).option(...).asCustom(popup).show().
 */
public class XPopup {

    /**
     * Each setter writes straight into popupInfo and returns this, so the calls may come in any
     * order and a later call overwrites an earlier one.
     */
    public static class Builder {
        /**
         * Every as... method assigns this same object, so popups built from one builder share it,
         * and options set after building still reach them.
         */
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * This and the other Boolean setters unbox into boolean fields, so passing null throws a
         * NullPointerException.
         */
        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            popupInfo.isDismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /**
         * 0 means no limit of its own; BasePopupView.onMeasure remeasures content that is larger
         * than a positive limit.
         */
        public Builder maxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        /**
         * Applied in pixels as the content's translationY on every show().
         */
        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder autoDismiss(Boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        /** Gives the popup this builder's options; show() it afterwards. */
        public BasePopupView asCustom(BasePopupView popupView) {
            // Replaces the popup's own default PopupInfo, so popupInfo must be assigned before
            // show() for these options to take effect.
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /**
         * A centered list of data with the row at checkedPosition drawn in the colour resource
         * checkedColor; listener gets the row picked.
         */
        public CenterListPopupViewNormal asCenterList(String[] data, int checkedPosition, int checkedColor,
                                                      OnSelectListener listener) {
            CenterListPopupViewNormal popupView = new CenterListPopupViewNormal(context)
                    .setStringData(null, data, null)
                    .setCheckedPosition(checkedPosition)
                    .setCheckedColor(checkedColor)
                    .setOnSelectListener(listener);
            // The list's setters run before this line, so they act while the popup still holds its
            // default PopupInfo.
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public LoadingPopupView asLoading(String title) {
            LoadingPopupView popupView = new LoadingPopupView(context).setTitle(title);
            // The title is handed to the popup before the builder's options are attached;
            // asLoading() passes null here.
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
