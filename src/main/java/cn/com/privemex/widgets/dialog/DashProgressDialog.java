/*
 * Keeps at most one loading dialog in a static field. Each showLoading first closes the previous
 * dialog through stopLoading, then builds a new one from dialog_dash_progress with the message and
 * stores it.
 */
package cn.com.privemex.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.privemex.R;

/**
 * The one loading dialog of the app: showLoading replaces the one shown, stopLoading closes it.
 */
public class DashProgressDialog {

    private static Dialog mLoadingDialog;

    public static void showLoading(Context context) {
        showLoading(context, context.getString(R.string.loading), true);
    }

    public static void showLoading(Context context, String msg, boolean cancelable) {
        // Without this step the earlier dialog would stay on screen with no reference left to
        // close it.
        stopLoading();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dash_progress, null);
        TextView tipTextView = view.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);
        Dialog dialog = new Dialog(context, R.style.DashProgressDialog);
        dialog.setCancelable(cancelable);
        // When cancelable is true the back key may close the dialog, but a tap outside never does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
        mLoadingDialog = dialog;
    }

    public static void stopLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                try {
                    mLoadingDialog.dismiss();
                } catch (IllegalArgumentException | IllegalStateException windowGone) {
                    // shown over a screen that has since closed: its window went with it
                }
            }
            // Cleared even when dismiss threw, so later calls never touch that dialog again.
            mLoadingDialog = null;
        }
    }
}
