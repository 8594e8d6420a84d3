/*
 * Shows a two-button alert dialog whose title, message, button labels and callbacks are collected
 * into fields before show and applied to the layout when onCreate runs. Instances come only from
 * getInstance, since the constructor is private. Each show variant writes its settings into the
 * dialog passed as the first argument, points that dialog's dialog field at itself, and calls
 * show. Android then calls onCreate on the first show, which binds the views and hands off to
 * initEvent. Confirm-only and cancel-only variants set a hide flag that initEvent uses to drop one
 * button and the divider.
 */
package cn.com.jalnenor.azdome.ui.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.com.jalnenor.azdome.R;
import cn.com.privemex.utils.ResourcesUtils;

public class XAlertDialog extends Dialog {

    private String title;
    private String left;
    private String content;
    /**
     * Drives both setCancelable and setCanceledOnTouchOutside, so false also stops the back key
     * from closing the dialog.
     */
    private boolean isCancelOnTouchOutside;
    /**
     * Holds a resolved color value, not a resource id, and is set only through
     * showTitleColorDialog.
     */
    private int titleColor;
    private onCancelOnClickListener cancelListener;
    private onConfirmOnClickListener confirmListener;
    private TextView tvTitle, tvContent;
    private Button btnCancel, btnConfirm;
    private View vLine;
    /**
     * The instance the button handlers dismiss; every show variant sets it to the dialog being
     * configured.
     */
    private XAlertDialog dialog;
    private Activity context;
    /**
     * Set to true only by the confirm-only variants, and the cancel-only variants set the flag
     * below; initEvent reads both to hide a button and the divider.
     */
    private boolean isHideCancelButton;
    private boolean isHideConfirmButton;


    /**
     * Each call creates a new dialog with the XAlertDialog theme, so settings from an earlier
     * dialog do not carry over.
     */
    public static XAlertDialog getInstance(Activity context) {
        return new XAlertDialog(context, R.style.XAlertDialog);
    }


    /**
     * Reads title and content as string resource ids, resolved through ResourcesUtils.getString,
     * and takes left as the literal cancel-button label; no other show variant sets that label.
     */
    public void showDefaultDialog(XAlertDialog xAlertDialog, boolean isCancelOnTouchOutside,
                                  int title, int content, String left,
                                  onCancelOnClickListener listener,
                                  onConfirmOnClickListener yesListener) {
        // dialog, the flags, text and listeners all go to xAlertDialog, whose onCreate reads them.
        xAlertDialog.dialog = xAlertDialog;
        xAlertDialog.isCancelOnTouchOutside = isCancelOnTouchOutside;
        xAlertDialog.setTitle(ResourcesUtils.getString(title));
        xAlertDialog.setMessage(ResourcesUtils.getString(content));
        xAlertDialog.setNoOnClickListener(listener);
        xAlertDialog.setYesOnClickListener(yesListener);
        xAlertDialog.setLeft(left);
        xAlertDialog.show();

    }

    /**
     * Takes ready-made strings; a null or empty title makes initEvent hide the title row and give
     * the message a fixed height.
     */
    public void showDefaultDialog(XAlertDialog xAlertDialog, boolean isCancelOnTouchOutside,
                                  String title, String content,
                                  onCancelOnClickListener listener,
                                  onConfirmOnClickListener yesListener) {
        xAlertDialog.dialog = xAlertDialog;
        xAlertDialog.isCancelOnTouchOutside = isCancelOnTouchOutside;
        xAlertDialog.setTitle(title);
        xAlertDialog.setMessage(content);
        xAlertDialog.setNoOnClickListener(listener);
        xAlertDialog.setYesOnClickListener(yesListener);
        xAlertDialog.show();

    }

    public void showDefaultDialog(XAlertDialog xAlertDialog, boolean isCancelOnTouchOutside,
                                  int title, int content,
                                  onCancelOnClickListener listener,
                                  onConfirmOnClickListener yesListener) {
        xAlertDialog.dialog = xAlertDialog;
        xAlertDialog.isCancelOnTouchOutside = isCancelOnTouchOutside;
        xAlertDialog.setTitle(ResourcesUtils.getString(title));
        xAlertDialog.setMessage(ResourcesUtils.getString(content));
        xAlertDialog.setNoOnClickListener(listener);
        xAlertDialog.setYesOnClickListener(yesListener);
        xAlertDialog.show();

    }


    /**
     * titleColor is a color resource id; ResourcesUtils.getColor turns it into the color value
     * that initEvent applies to the title.
     */
    public void showTitleColorDialog(XAlertDialog xAlertDialog, boolean isCancelOnTouchOutside,
                                     int title, int content, int titleColor,
                                     onCancelOnClickListener listener,
                                     onConfirmOnClickListener yesListener) {
        xAlertDialog.dialog = xAlertDialog;
        xAlertDialog.isCancelOnTouchOutside = isCancelOnTouchOutside;
        xAlertDialog.setTitle(ResourcesUtils.getString(title));
        xAlertDialog.setTitleColor(ResourcesUtils.getColor(titleColor));
        xAlertDialog.setMessage(ResourcesUtils.getString(content));
        xAlertDialog.setNoOnClickListener(listener);
        xAlertDialog.setYesOnClickListener(yesListener);
        xAlertDialog.show();

    }


    /**
     * Confirm-only: no cancel listener is set, and the cancel button and divider are hidden, so
     * the confirm button is the only button shown.
     */
    public void showConfirmDialog(XAlertDialog xAlertDialog, boolean isCancelOnTouchOutside,
                                  String title, String content,
                                  onConfirmOnClickListener yesListener) {
        xAlertDialog.dialog = xAlertDialog;
        xAlertDialog.isCancelOnTouchOutside = isCancelOnTouchOutside;
        xAlertDialog.isHideCancelButton = true;
        xAlertDialog.setTitle(title);
        xAlertDialog.setMessage(content);
        xAlertDialog.setYesOnClickListener(yesListener);
        xAlertDialog.show();

    }

    public void showConfirmDialog(XAlertDialog xAlertDialog, boolean isCancelOnTouchOutside,
                                  int title, int content,
                                  onConfirmOnClickListener yesListener) {
        xAlertDialog.dialog = xAlertDialog;
        xAlertDialog.isCancelOnTouchOutside = isCancelOnTouchOutside;
        xAlertDialog.isHideCancelButton = true;
        xAlertDialog.setTitle(ResourcesUtils.getString(title));
        xAlertDialog.setMessage(ResourcesUtils.getString(content));
        xAlertDialog.setYesOnClickListener(yesListener);
        xAlertDialog.show();

    }

    /**
     * Cancel-only counterpart of showConfirmDialog: the confirm button and divider are hidden and
     * only the cancel listener is set.
     */
    public void showCancelDialog(XAlertDialog xAlertDialog, boolean isCancelOnTouchOutside,
                                 String title, String content,
                                 onCancelOnClickListener listener) {
        xAlertDialog.dialog = xAlertDialog;
        xAlertDialog.isCancelOnTouchOutside = isCancelOnTouchOutside;
        xAlertDialog.isHideConfirmButton = true;
        xAlertDialog.setTitle(title);
        xAlertDialog.setMessage(content);
        xAlertDialog.setNoOnClickListener(listener);
        xAlertDialog.show();

    }


    public void showCancelDialog(XAlertDialog xAlertDialog, boolean isCancelOnTouchOutside,
                                 int title, int content,
                                 onCancelOnClickListener listener) {
        xAlertDialog.dialog = xAlertDialog;
        xAlertDialog.isCancelOnTouchOutside = isCancelOnTouchOutside;
        xAlertDialog.isHideConfirmButton = true;
        xAlertDialog.setTitle(ResourcesUtils.getString(title));
        xAlertDialog.setMessage(ResourcesUtils.getString(content));
        xAlertDialog.setNoOnClickListener(listener);
        xAlertDialog.show();

    }


    /**
     * Keeps the Activity to look up strings and dimensions in initEvent.
     */
    private XAlertDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Must be called before the first show, because the label is read only once, in initEvent.
     */
    public void setLeft(String left) {
        this.left = left;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    private void setMessage(String content) {
        this.content = content;
    }

    private void setNoOnClickListener(onCancelOnClickListener listener) {
        this.cancelListener = listener;
    }

    private void setYesOnClickListener(onConfirmOnClickListener yesListener) {
        this.confirmListener = yesListener;
    }

    /**
     * Android calls this once, on the first show, so fields changed after that no longer reach the
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_x_alert);
        // One flag drives both calls: false keeps the dialog open on back press and on touches
        // outside it.
        setCancelable(isCancelOnTouchOutside);
        setCanceledOnTouchOutside(isCancelOnTouchOutside);
        tvTitle = findViewById(R.id.tv_x_dialog_title);
        tvContent = findViewById(R.id.tv_x_dialog_content);
        btnCancel = findViewById(R.id.btn_x_dialog_cancel);
        btnConfirm = findViewById(R.id.btn_x_dialog_confirm);
        vLine = findViewById(R.id.v_x_dialog_line);
        initEvent();
    }

    /**
     * Returns null until the dialog has been shown, since the view is looked up in onCreate.
     */
    public Button getBtnCancel() {
        return btnCancel;
    }

    private void initEvent() {
        // A color value of 0 is skipped, so fully transparent black cannot be used as a title
        // color.
        if (titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }
        if (title != null && !"".equals(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = tvContent.getLayoutParams();
            params.height = context.getResources().getDimensionPixelOffset(cn.com.privemex.R.dimen.dp_70);
            tvContent.setHeight(params .height);
            tvContent.setPadding(tvContent.getPaddingStart(), tvContent.getPaddingBottom(), tvContent.getPaddingEnd(), tvContent.getPaddingBottom());
        }
        // A null message keeps the layout's own text.
        if (content != null) {
            tvContent.setText(content);
        }

        // A null or empty label falls back to the album_cancel string; the confirm label below is
        // always the cam_album_confirm string.
        if (TextUtils.isEmpty(left)) {
            btnCancel.setText(context.getResources().getString(R.string.album_cancel));
        } else {
            btnCancel.setText(left);
        }
        btnConfirm.setText(context.getResources().getString(R.string.cam_album_confirm));
        // The divider is hidden when either button is hidden and shown only when both remain; for
        // example, showConfirmDialog leaves only the confirm button and no divider.
        if (isHideCancelButton) {
            btnCancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }
        if (isHideConfirmButton) {
            btnConfirm.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            btnConfirm.setVisibility(View.VISIBLE);
        }
        if (!isHideConfirmButton && !isHideCancelButton) {
            vLine.setVisibility(View.VISIBLE);
        }

        // The dialog closes only after a listener runs; with no cancel listener, the click leaves
        // it open.
        btnCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancelClick();
                dialog.dismiss();
            }
        });
        // Same rule for confirm: dismissal follows the listener call and is skipped when no
        // listener is set.
        btnConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirmClick();
                dialog.dismiss();
            }
        });
    }

    /**
     * Callback for the confirm button, run before the dialog dismisses itself.
     */
    public interface onConfirmOnClickListener {
        void onConfirmClick();
    }

    /**
     * Callback for the cancel button, run before the dialog dismisses itself.
     */
    public interface onCancelOnClickListener {
        void onCancelClick();
    }

}
