// Stand-in for the ADSE SR module's BaseSRComponent: an overlay view fed with GPS fixes. It keeps its layout rules,
// margins and size, draws itself through srDispatchDraw in preview, and into a video-sized canvas (scaled from the
// preview layout) through createSRBitmap. Drawing helpers for background/content images and text are shared here.
package com.ads.srmodule.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ads.srmodule.entity.RMCEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSRComponent extends View {
    /** Frames drawn between two fixes; values are interpolated across them. */
    public int BITMAP_FRAME = 10;
    /** Size of this component in the video frame, set by writeBitmapInit. */
    protected int mWith;
    protected int mHeight;
    protected List<RMCEntity> mInfos = new ArrayList<>();
    protected RMCEntity mInfo;
    protected RMCEntity mNextInfo;
    protected int mFrameIndex;
    protected int mPosition;
    protected int mNextPosition;
    protected int mLanguage;
    protected int[] mBackgroundImageIds = new int[0];
    protected int[] mContentImageIds = new int[0];
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RelativeLayout.LayoutParams mLayoutParams =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    private boolean mCanMove = true;
    private boolean mShow;
    private int mVideoW;
    private int mVideoH;

    public BaseSRComponent(Context context) {
        this(context, null);
    }

    public BaseSRComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSRComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setLayoutParams(mLayoutParams);
        setVisibility(GONE);
    }

    /** Icons of the component's on/off switch; 0: no icon. */
    public int checkedRes() {
        return 0;
    }

    public int uncheckedRes() {
        return 0;
    }

    /** Draws the component at size sw x sh with the current fix. */
    public abstract void srDispatchDraw(Canvas canvas, int sw, int sh);

    public void initData() {
        mPosition = 0;
        mNextPosition = mInfos.size() > 1 ? 1 : 0;
        if (!mInfos.isEmpty()) {
            mInfo = mInfos.get(mPosition);
            mNextInfo = mInfos.get(mNextPosition);
        }
    }

    public void update() {
        invalidate();
    }

    public void srComplete() {
        requestLayout();
        invalidate();
    }

    public void beforeWriteBitmap() {
    }

    public void srDispatchMeasure(int width, int height) {
    }

    public void release() {
        mInfos = new ArrayList<>();
        mInfo = null;
        mNextInfo = null;
    }

    // ---- data

    public void setInfos(List<RMCEntity> infos) {
        mInfos = infos == null ? new ArrayList<>() : infos;
    }

    public void setInfo(RMCEntity info) {
        mInfo = info;
    }

    public void setNextInfo(RMCEntity nextInfo) {
        mNextInfo = nextInfo;
    }

    public void setFrameIndex(int frameIndex) {
        mFrameIndex = frameIndex;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void setNextPosition(int nextPosition) {
        mNextPosition = nextPosition;
    }

    public int getNextPosition() {
        return mNextPosition;
    }

    /** 0 English, 1 simplified Chinese, 2 traditional Chinese: picks the background image of that index. */
    public void setLanguage(int language) {
        mLanguage = language;
    }

    public void setBackgroundImageIds(int[] ids) {
        mBackgroundImageIds = ids == null ? new int[0] : ids;
    }

    public void setContentImageIds(int[] ids) {
        mContentImageIds = ids == null ? new int[0] : ids;
    }

    // ---- layout

    public void setCanMove(boolean canMove) {
        mCanMove = canMove;
    }

    public void addRule(int verb) {
        mLayoutParams.addRule(verb);
        setLayoutParams(mLayoutParams);
    }

    public void setLeftMargin(int margin) {
        mLayoutParams.leftMargin = margin;
        setLayoutParams(mLayoutParams);
    }

    public void setTopMargin(int margin) {
        mLayoutParams.topMargin = margin;
        setLayoutParams(mLayoutParams);
    }

    public void setRightMargin(int margin) {
        mLayoutParams.rightMargin = margin;
        setLayoutParams(mLayoutParams);
    }

    public void setBottomMargin(int margin) {
        mLayoutParams.bottomMargin = margin;
        setLayoutParams(mLayoutParams);
    }

    public void setSRWidth(int width) {
        mLayoutParams.width = width;
        setLayoutParams(mLayoutParams);
    }

    public void setSRHeight(int height) {
        mLayoutParams.height = height;
        setLayoutParams(mLayoutParams);
    }

    public int getSRWidth() {
        return mLayoutParams.width;
    }

    public int getSRHeight() {
        return mLayoutParams.height;
    }

    public void show() {
        mShow = true;
        setVisibility(VISIBLE);
    }

    public boolean isShow() {
        return mShow && getVisibility() == VISIBLE;
    }

    // ---- drawing into the video frame

    public void setVideoW(int videoW) {
        mVideoW = videoW;
    }

    public void setVideoH(int videoH) {
        mVideoH = videoH;
    }

    /** Preview pixels to video pixels, from the width of the layer the component sits in. */
    private float videoScale() {
        View parent = (View) getParent();
        return parent != null && parent.getWidth() > 0 ? mVideoW * 1f / parent.getWidth() : 1f;
    }

    public void writeBitmapInit() {
        float scale = videoScale();
        mWith = Math.round(getSRWidth() * scale);
        mHeight = Math.round(getSRHeight() * scale);
        beforeWriteBitmap();
    }

    public void createSRBitmap(Canvas canvas) {
        if (!isShow() || mWith <= 0 || mHeight <= 0) return;
        float scale = videoScale();
        canvas.save();
        canvas.translate(getLeft() * scale, getTop() * scale);
        srDispatchDraw(canvas, mWith, mHeight);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        srDispatchMeasure(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mInfo != null) srDispatchDraw(canvas, getWidth(), getHeight());
    }

    // ---- helpers for the components

    /** a + (b - a) * the part of the way from this fix to the next that the frame index has reached. */
    protected float interpolate(float a, float b) {
        int frames = Math.max(1, BITMAP_FRAME);
        return a + (b - a) * (Math.floorMod(mFrameIndex, frames) / (float) frames);
    }

    protected void drawImage(Canvas canvas, int[] ids, int index, int sw, int sh, float rotation) {
        if (ids.length == 0) return;
        Drawable drawable;
        try {
            drawable = getResources().getDrawable(ids[Math.max(0, Math.min(index, ids.length - 1))], null);
        } catch (RuntimeException e) {
            return;
        }
        if (drawable == null) return;
        canvas.save();
        canvas.rotate(rotation, sw / 2f, sh / 2f);
        drawable.setBounds(0, 0, sw, sh);
        drawable.draw(canvas);
        canvas.restore();
    }

    protected void drawBackground(Canvas canvas, int sw, int sh) {
        drawImage(canvas, mBackgroundImageIds, mLanguage, sw, sh, 0);
    }

    protected void drawText(Canvas canvas, String text, int sw, int sh, float yFraction, float sizeFraction) {
        mTextPaint.setTextSize(sh * sizeFraction);
        canvas.drawText(text, sw / 2f, sh * yFraction, mTextPaint);
    }
}
