// Stand-in for Kongzue DialogV3's TipDialog: a small dialog with a type mark and a text that closes itself after the tip time.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class TipDialog extends BaseDialog {

    public enum TYPE {
        WARNING, SUCCESS, ERROR, OTHER
    }

    /** The one wait or tip dialog on screen; a new one replaces it, WaitDialog.dismiss() closes it. */
    protected static TipDialog current;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    protected final String message;
    /** null for a wait dialog (shows a progress spinner and stays until dismissed). */
    protected final TYPE type;
    private int tipTime = 1500;
    private final Runnable autoDismiss = this::doDismiss;

    protected TipDialog(AppCompatActivity context, String message, TYPE type) {
        super(context);
        this.message = message;
        this.type = type;
    }

    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        return showInstead(new TipDialog(context, message, type));
    }

    public static TipDialog show(AppCompatActivity context, int messageResId, TYPE type) {
        return show(context, context.getString(messageResId), type);
    }

    protected static <T extends TipDialog> T showInstead(T tipDialog) {
        if (current != null) current.doDismiss();
        current = tipDialog;
        tipDialog.showDialog();
        return tipDialog;
    }

    public TipDialog setTipTime(int tipTime) {
        this.tipTime = tipTime;
        if (type != null && isShow) {
            handler.removeCallbacks(autoDismiss);
            handler.postDelayed(autoDismiss, tipTime);
        }
        return this;
    }

    @Override
    protected Dialog createDialog() {
        Dialog tip = new Dialog(context);
        tip.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(0xE0303030);
        if (type == null) {
            box.addView(new ProgressBar(context));
        } else {
            // The type is shown as a text character in this stub, where DialogV3's TipDialog shows
            // an icon image for success, warning and error.
            TextView mark = new TextView(context);
            mark.setTextSize(28);
            mark.setGravity(Gravity.CENTER);
            mark.setText(type == TYPE.SUCCESS ? "\u2713" : type == TYPE.ERROR ? "\u2717" : type == TYPE.WARNING ? "!" : "i");
            mark.setTextColor(type == TYPE.SUCCESS ? 0xFF4CAF50 : type == TYPE.ERROR ? 0xFFF44336 : 0xFFFFC107);
            box.addView(mark);
        }
        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            box.addView(text);
        }
        tip.setContentView(box);
        if (tip.getWindow() != null) tip.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return tip;
    }

    @Override
    protected void onShown() {
        if (type != null) handler.postDelayed(autoDismiss, tipTime);
    }

    @Override
    public void doDismiss() {
        handler.removeCallbacks(autoDismiss);
        if (current == this) current = null;
        super.doDismiss();
    }
}
