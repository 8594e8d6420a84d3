/*
 * Shows a centred rename dialog. The setters only store texts, a listener and a length limit;
 * initPopupContent, which runs once on the first show(), copies them into the inflated views.
 * Cancel dismisses, the clear icon empties the field, and confirm passes the trimmed text to the
 * listener and then dismisses if autoDismiss is set.
 */
package com.jalnenor.common_xpopup.impl;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.core.CenterPopupView;
import com.jalnenor.common_xpopup.interfaces.OnInputConfirmListener;

/**
 * Centered dialog with a title and one text field for a new name; confirm hands the typed text to
 * the listener. Texts and the length limit must be set before the popup is shown.
 */
public class RenamePopupView extends CenterPopupView implements View.OnClickListener {
    TextView mTvTitle;
    TextView mTvCancel;
    TextView mTvConfirm;
    EditText mEtName;
    ImageView mIvClear;
    String title;
    String content;
    String hint;
    String cancelText;
    String confirmText;
    /**
     * 0 or less leaves the field without a length filter.
     */
    int editMaxNum;

    OnInputConfirmListener mConfirmListener;

    public RenamePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_center_impl_rename;
    }

    @Override
    protected void initPopupContent() {
        // The stored values are read only here, on the first show; setters called later change the
        // fields but not the views, and a later show does not apply them again.
        super.initPopupContent();
        mTvTitle = findViewById(R.id.tv_title_rename);
        mTvCancel = findViewById(R.id.tv_cancel_rename);
        mTvConfirm = findViewById(R.id.tv_save_rename);
        mEtName = findViewById(R.id.et_name_rename);
        mIvClear = findViewById(R.id.iv_clear);
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
        if (editMaxNum > 0) {
            // setFilters replaces any filters the layout gave the field, so this limit is the only
            // one left.
            mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editMaxNum)});
        }
        // A null or empty value keeps whatever text the layout already has.
        if (!TextUtils.isEmpty(title)) mTvTitle.setText(title);
        if (!TextUtils.isEmpty(content)) {
            mEtName.setText(content);
            // Moves the cursor after the prefilled name so that typing appends to it.
            mEtName.setSelection(mEtName.getText().length());
        }
        if (!TextUtils.isEmpty(hint)) mEtName.setHint(hint);
        if (!TextUtils.isEmpty(cancelText)) mTvCancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) mTvConfirm.setText(confirmText);
    }

    public RenamePopupView setListener(OnInputConfirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
        return this;
    }

    public RenamePopupView setTitleContent(String title, String content, String hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public RenamePopupView setCancelText(String cancel) {
        this.cancelText = cancel;
        return this;
    }

    public RenamePopupView setConfirmText(String confirm) {
        this.confirmText = confirm;
        return this;
    }

    /** Longest name the field accepts, in characters. */
    public RenamePopupView setEditMaxNum(int editMaxNum) {
        this.editMaxNum = editMaxNum;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == mTvCancel) {
            dismiss();
        } else if (v == mIvClear) {
            // Only the text is cleared; the length filter stays in place.
            mEtName.setText("");
        } else if (v == mTvConfirm) {
            // Trimming turns "  a b  " into "a b", and a blank field reaches the listener as "".
            // The listener runs before dismiss, while the popup is still showing.
            if (mConfirmListener != null) mConfirmListener.onConfirm(mEtName.getText().toString().trim());
            if (popupInfo.autoDismiss) dismiss();
        }
    }
}
