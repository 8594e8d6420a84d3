package com.jalnenor.common_xpopup.interfaces;

/**
 * Called with the index and text of the row the user picked in a list popup.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
