/*
 * Shows a centered confirmation dialog with a title, a message, and cancel and confirm buttons,
 * configured through chained setters before initPopupContent reads the stored texts. Each text
 * replaces the layout's default only when it is non-empty, so unset values keep whatever the
 * layout defines. Cancel closes the popup without notifying anyone, while confirm notifies the
 * listener and closes only when autoDismiss is set.
 */
package com.jalnenor.common_xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.core.CenterPopupView;
import com.jalnenor.common_xpopup.interfaces.OnInputConfirmListener;

public class DeleteConfirmPopupView extends CenterPopupView implements View.OnClickListener {

    TextView mTvTitle;


    TextView mTvCancel;


    TextView mTvConfirm;


    TextView mTvContent;
    String title;
    String content;
    String hint;
    String cancelText;
    String confirmText;
    private boolean mIsGravityLeft;

    OnInputConfirmListener mConfirmListener;

    public DeleteConfirmPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_center_impl_delete;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        mTvTitle = (TextView) findViewById(R.id.tv_title_delete);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel_delete);
        mTvConfirm = (TextView) findViewById(R.id.tv_save_delete);
        mTvContent = (TextView) findViewById(R.id.tv_content_delete);
        // This runs once the four views are found, so an override of this empty hook can style
        // them.
        applyPrimaryColor();
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            mTvConfirm.setText(confirmText);
        }
        // a one-character cancel text hides the cancel button
        if (!TextUtils.isEmpty(cancelText) && cancelText.length() == 1) {
            mTvCancel.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
            // A null or empty cancelText keeps the button visible with the layout's default label.
            if (!TextUtils.isEmpty(cancelText)) {
                mTvCancel.setText(cancelText);
            }
        }

        // Content gravity changes only after setContentGravity was called; otherwise the layout's
        // gravity stays.
        if (mIsGravityLeft) {
            mTvContent.setGravity(Gravity.LEFT);
        }
    }


    public DeleteConfirmPopupView setListener(OnInputConfirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
        return this;
    }

    public DeleteConfirmPopupView setTitleContent(String title, String content, String hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    /**
     * Unlike the three-argument overload, this leaves hint untouched.
     */
    public DeleteConfirmPopupView setTitleContent(String title, String content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public DeleteConfirmPopupView setContent(String content) {
        this.content = content;
        return this;
    }

    public DeleteConfirmPopupView setCancelText(String cancel) {
        this.cancelText = cancel;
        return this;
    }

    public DeleteConfirmPopupView setConfirmText(String confirm) {
        this.confirmText = confirm;
        return this;
    }

    /**
     * It takes no argument, so it can only switch the message to left alignment and never back.
     */
    public DeleteConfirmPopupView setContentGravity() {
        mIsGravityLeft = true;
        return this;
    }

    protected void applyPrimaryColor() {

    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses without checking autoDismiss.
        if (v == mTvCancel) {
            dismiss();
        } else if (v == mTvConfirm) {
            if (mConfirmListener != null) {
                // The listener receives no typed input, and it is notified before any dismissal.
                mConfirmListener.onConfirm("");
            }
            if (popupInfo.autoDismiss) dismiss();
        }
    }
}
