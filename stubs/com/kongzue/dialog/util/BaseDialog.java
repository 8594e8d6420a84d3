// Stand-in for Kongzue DialogV3's BaseDialog: an android.app.Dialog shown on an activity, dismissed by doDismiss().
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnBackClickListener;

/**
 * Holds a plain android.app.Dialog built on each show and ignores DialogSettings.style, unlike
 * DialogV3, whose BaseDialog shows its dialogs through a DialogFragment and takes its look from
 * the chosen style.
 */
public abstract class BaseDialog {

    public enum ALIGN {
        DEFAULT, TOP, BOTTOM
    }

    public boolean isShow;
    protected AppCompatActivity context;
    protected Dialog dialog;
    protected boolean cancelable = true;
    protected ALIGN align = ALIGN.DEFAULT;
    protected OnBackClickListener onBackClickListener;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    /** Creates the android dialog that show() puts on screen. */
    protected abstract Dialog createDialog();

    protected void showDialog() {
        if (context == null || context.isFinishing()) return;
        dialog = createDialog();
        applyCancelable();
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return false;
            if (onBackClickListener != null) return onBackClickListener.onBackClick();
            return !cancelable;
        });
        dialog.setOnDismissListener(d -> isShow = false);
        dialog.show();
        applyAlign();
        isShow = true;
        onShown();
    }

    /** Called right after the dialog is on screen (its views exist). */
    protected void onShown() {
    }

    protected void applyAlign() {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null || align == ALIGN.DEFAULT) return;
        window.setGravity(align == ALIGN.BOTTOM ? Gravity.BOTTOM : Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected void applyCancelable() {
        if (dialog == null) return;
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing() && !context.isDestroyed()) dialog.dismiss();
        isShow = false;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
