/*
 * Dialog with a fixed layout and the customDialog style, which HttpUtil shows as a busy indicator
 * while a request runs. Builder also sets fullscreen window flags and removes the background dim;
 * the plain constructors leave the window as the theme sets it.
 */
package com.brisarel.motorcyclelib.util;

import android.content.Context;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.brisarel.motorcyclelib.R;

public class ProgressDialog extends AppCompatDialog {

    public ProgressDialog(Context context) {
        this(context, R.style.customDialog);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.base_custrom_toast);
    }


    public static class Builder {
        private final ProgressDialog dialog;

        public Builder(Context context) {
            dialog = new ProgressDialog(context);
            // A newly created dialog already has a window, so its attributes can be changed before
            // show.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            dialog.getWindow().setDimAmount(0f);
            dialog.getWindow().setAttributes(params);
        }

        public ProgressDialog get() {
            return dialog;
        }
    }
}
