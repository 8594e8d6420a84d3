package com.jalnenor.common_xpopup.interfaces;

/**
 * Called when the user confirms a popup; text is what was typed, or "" where the popup has no input.
 */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
