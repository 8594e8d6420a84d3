package com.jalnenor.common_xpopup.interfaces;

/**
 * Receives the value that a custom popup accepted.
 */
public interface XPopupCustomCallback {
    void result(String result);
}
