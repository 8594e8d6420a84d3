/*
 * Minimal dialog handle exposing its context and dismiss, with callbacks for building a child view
 * from a layout id, for clicks, and for dismissal.
 */
package cn.com.jalnenor.lddialog;

import android.content.Context;
import android.view.View;

public interface IDialog {

    Context getContext();


    void dismiss();

    interface OnBuildListener {
        void onBuildChildView(IDialog iDialog, View view, int layoutResId);
    }

    interface OnClickListener {
        void onClick(IDialog iDialog);
    }

    interface OnDismissListener {
        void onDismiss(IDialog iDialog);
    }
}
