/*
 * A dialog that always shows the base_custrom_toast layout, using the customDialog style unless a
 * theme is passed. Builder creates one dialog, sets its window to fullscreen with no dimming, and
 * get returns that same instance on every call.
 */
package cn.com.jalnenor.baselib.view;

import android.content.Context;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import cn.com.jalnenor.baselib.R;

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
            WindowManager.LayoutParams wrLp = dialog.getWindow().getAttributes();
            // Plain assignment replaces any window flags already set on the window, leaving only
            // these two.
            wrLp.flags =  WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;

            dialog.getWindow().setDimAmount(0.0f);
            // Writing the attributes back to the window applies the changed flags.
            dialog.getWindow().setAttributes(wrLp);

        }

        public ProgressDialog get() {
            return dialog;
        }



    }

}
