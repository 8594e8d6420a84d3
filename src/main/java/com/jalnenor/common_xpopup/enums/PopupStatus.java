/*
 * The three states a popup passes through between show and dismiss.
 */
package com.jalnenor.common_xpopup.enums;

public enum PopupStatus {
    Show, Showing, Dismiss
}
