/*
 * Shows a centered download dialog with a circular progress indicator, a progress label and a
 * cancel icon. The owner pushes progress in through updateProgress and setCircleProgress while the
 * popup is showing. Tapping the cancel icon notifies the listener without dismissing the popup.
 */
package com.jalnenor.common_xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnenor.common_round.CircleProgressView;
import com.jalnenor.common_xpopup.R;
import com.jalnenor.common_xpopup.core.CenterPopupView;
import com.jalnenor.common_xpopup.interfaces.OnInputConfirmListener;

public class DownloadTipsPopupView extends CenterPopupView implements View.OnClickListener {


    CircleProgressView mCircleProgress;


    TextView mTvCircleProgress;


    ImageView mIvDownloadCancel;

    ConstraintLayout mClDownloadTips;

    OnInputConfirmListener mConfirmListener;

    public DownloadTipsPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_center_impl_download;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        mClDownloadTips = (ConstraintLayout) findViewById(R.id.cl_download_tips);
        mCircleProgress = (CircleProgressView) findViewById(R.id.circle_progress);
        mTvCircleProgress = (TextView) findViewById(R.id.tv_circle_progress);
        mIvDownloadCancel = (ImageView) findViewById(R.id.iv_download_cancel);
        // This runs after all four views are found, so an override of this empty hook can style
        // them before the cancel listener is attached.
        applyPrimaryColor();
        mIvDownloadCancel.setOnClickListener(this);
    }


    public DownloadTipsPopupView setListener(OnInputConfirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
        return this;
    }

    public DownloadTipsPopupView setContent(String content) {

        return this;
    }

    /**
     * Calls made before initPopupContent has found the label are dropped instead of failing.
     */
    public void updateProgress(String progress) {
        if (mTvCircleProgress != null) {
            mTvCircleProgress.setText(progress);
        }
    }

    /**
     * Unlike updateProgress, this has no null check, so it must only be called after
     * initPopupContent has run.
     */
    public void setCircleProgress(int progress) {
        mCircleProgress.setProgress(progress);
    }

    protected void applyPrimaryColor() {

    }

    @Override
    public void onClick(View v) {
        // Cancel only notifies the listener, and the popup itself stays open here.
        if (v == mIvDownloadCancel) {
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm("");
            }
        }
    }
}
