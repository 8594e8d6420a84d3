// Stand-in for Kongzue DialogV3's WaitDialog: a progress dialog with an optional text, closed by WaitDialog.dismiss().
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AppCompatActivity;

public class WaitDialog extends TipDialog {

    private WaitDialog(AppCompatActivity context, String message) {
        super(context, message, null);
    }

    public static WaitDialog show(AppCompatActivity context, String message) {
        return showInstead(new WaitDialog(context, message));
    }

    public static WaitDialog show(AppCompatActivity context, int messageResId) {
        return show(context, context.getString(messageResId));
    }

    /** Closes the wait or tip dialog that is on screen, if any. */
    public static void dismiss() {
        if (current != null) current.doDismiss();
    }
}
