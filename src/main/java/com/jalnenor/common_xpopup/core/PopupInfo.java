package com.jalnenor.common_xpopup.core;

import com.jalnenor.common_xpopup.interfaces.XPopupCallback;

/**
 * The options that XPopup.Builder collects and hands to the popup it builds.
 */
public class PopupInfo {
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean enableDrag = true;
    public boolean hasShadowBg = true;
    /** 0 means no limit of its own. */
    public int maxWidth;
    public int maxHeight;
    public int offsetY;
    /** List and confirm popups close themselves after a choice. */
    public boolean autoDismiss = true;
    public XPopupCallback xPopupCallback;
}
