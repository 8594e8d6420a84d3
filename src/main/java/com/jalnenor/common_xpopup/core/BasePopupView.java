package com.jalnenor.common_xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.jalnenor.common_xpopup.enums.PopupStatus;

/**
 * A popup drawn over the whole window of the activity it was made with. Its layout is built on the
 * first show(): getPopupLayoutId() is inflated, initPopupContent() puts the subclass's
 * getImplLayoutId() into it, then onCreate() runs once. Every show() ends in onShow() and every
 * dismiss() in onDismiss(), each followed by the builder's XPopupCallback.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final String TAG = "BasePopupView";

    public PopupInfo popupInfo = new PopupInfo();
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    private boolean isCreated = false;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                    && popupStatus == PopupStatus.Show) {
                if (popupInfo.isDismissOnBackPressed) dismiss();
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    /** The frame that holds the implementation layout, e.g. the centered or bottom container. */
    protected abstract int getPopupLayoutId();

    /** The subclass's own content layout; 0 means none. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Places the frame inside this full-window view; the subclasses say where. */
    protected abstract LayoutParams getPopupContentLayoutParams();

    /** Inflates the implementation layout into the frame; subclasses that override it call super first. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** The root of getPopupLayoutId(), i.e. the part of the popup that is not the dim background. */
    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The root of getImplLayoutId(). */
    public View getPopupImplView() {
        View content = getPopupContentView();
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return content;
    }

    protected View inflateImplInto(ViewGroup container) {
        if (getImplLayoutId() == 0) return null;
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
    }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Dismiss) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.getWindow() == null) {
            Log.e(TAG, "show(): the popup's context is no live Activity, nothing shown");
            return this;
        }
        popupStatus = PopupStatus.Showing;
        if (!isCreated) {
            View content = LayoutInflater.from(getContext()).inflate(getPopupLayoutId(), this, false);
            addView(content, getPopupContentLayoutParams());
            initPopupContent();
            isCreated = true;
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? Color.parseColor("#7F000000") : Color.TRANSPARENT);
        View content = getPopupContentView();
        if (content != null) content.setTranslationY(popupInfo.offsetY);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() == null) {
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        requestFocus();
        popupStatus = PopupStatus.Show;
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow();
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismiss;
        clearFocus();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss();
    }

    public void toggle() {
        if (isShow()) dismiss();
        else show();
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getPopupContentView();
        if (content == null) return;
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        boolean limited = false;
        if (maxWidth > 0 && width > maxWidth) {
            width = maxWidth;
            limited = true;
        }
        if (maxHeight > 0 && height > maxHeight) {
            height = maxHeight;
            limited = true;
        }
        if (limited) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /** Touches the content does not take end here: a tap outside the content closes the popup when allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View content = getPopupContentView();
            Rect rect = new Rect();
            if (content != null) content.getGlobalVisibleRect(rect);
            int[] location = new int[2];
            getLocationOnScreen(location);
            boolean inside = rect.contains((int) event.getX() + location[0], (int) event.getY() + location[1]);
            if (!inside && popupInfo.isDismissOnTouchOutside) dismiss();
        }
        return true;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
