package com.jalnenor.common_xpopup.interfaces;

/**
 * Told when a popup built by XPopup.Builder has been shown and when it has been dismissed.
 */
public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
