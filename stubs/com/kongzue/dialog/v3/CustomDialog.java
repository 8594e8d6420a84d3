// Stand-in for Kongzue DialogV3's CustomDialog: a dialog that shows a given layout and lets the caller bind its views.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Shows the inflated layout in a bare RelativeLayout on a transparent, untitled
 * android.app.Dialog, not in a fragment-hosted dialog view as DialogV3 does.
 */
public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final int layoutResId;
    private final OnBindView onBindView;
    private RelativeLayout box;
    private View customView;
    private RelativeLayout.LayoutParams customLayoutParams;

    private CustomDialog(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        super(context);
        this.layoutResId = layoutResId;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(context, layoutResId, onBindView);
    }

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = build(context, layoutResId, onBindView);
        customDialog.showDialog();
        return customDialog;
    }

    public CustomDialog show() {
        showDialog();
        return this;
    }

    @Override
    protected Dialog createDialog() {
        Dialog custom = new Dialog(context);
        custom.requestWindowFeature(Window.FEATURE_NO_TITLE);
        box = new RelativeLayout(context);
        customView = LayoutInflater.from(context).inflate(layoutResId, box, false);
        if (customLayoutParams != null) customView.setLayoutParams(customLayoutParams);
        box.addView(customView);
        custom.setContentView(box);
        if (custom.getWindow() != null) custom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (onBindView != null) onBindView.onBind(this, customView);
        return custom;
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align;
        applyAlign();
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        applyCancelable();
        return this;
    }

    public CustomDialog setCustomLayoutParams(RelativeLayout.LayoutParams customLayoutParams) {
        this.customLayoutParams = customLayoutParams;
        if (customView != null) customView.setLayoutParams(customLayoutParams);
        return this;
    }

    public CustomDialog setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
        return this;
    }
}
