// Stand-in for SupDialogUtils' SYSDiaLogUtils: one progress dialog with a text at a time, shown and dismissed by static calls.
package com.fingerth.supdialogutils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SYSDiaLogUtils {

    /** IosType: spinner above the text in a dark box; DefaultTpye: spinner beside the text in a light box. */
    public enum SYSDiaLogType {
        IosType, DefaultTpye
    }

    private static Dialog progressDialog;
    private static Activity progressActivity;

    public static void showProgressDialog(Activity activity, SYSDiaLogType type, String message) {
        dismissProgress();
        if (activity == null || activity.isFinishing()) return;
        boolean ios = type == SYSDiaLogType.IosType;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(ios ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(ios ? 0xE0303030 : Color.WHITE);
        box.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(ios ? Color.WHITE : Color.BLACK);
        text.setPadding(ios ? 0 : padding, ios ? padding / 2 : 0, 0, 0);
        box.addView(text);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        progressDialog = dialog;
        progressActivity = activity;
    }

    public static void dismissProgress() {
        Dialog dialog = progressDialog;
        Activity activity = progressActivity;
        progressDialog = null;
        progressActivity = null;
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) dialog.dismiss();
    }
}
