/*
 * Sizes the compound drawables of a text view from layout attributes and can animate a right-hand
 * arrow. The constructor reads eight width and height attributes and wraps an optional arrow
 * drawable, tinted when arrowTint is set, in a RotateDrawable that spans 0 to 180 degrees. All
 * four drawables then pass through applyDrawables, which sets each one's bounds before installing
 * them. Later icon changes take the same path, and showRotateArrow turns the arrow by animating
 * the RotateDrawable's level. The public methods act on the view passed in, not necessarily on
 * this.
 */
package cn.com.jalnenor.azdome.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.com.jalnenor.azdome.R;

/**
 * A text with an icon beside it whose size the layout sets (drawableTopWidth/Height ...), and an
 * optional arrow on the right that turns over when a list opens and back when it closes.
 */
public class TextImageView extends AppCompatTextView {

    /**
     * Pixel sizes from the layout; 0 means the drawable's intrinsic size is used for that
     * dimension.
     */
    private int leftWidth, leftHeight, topWidth, topHeight, rightWidth, rightHeight, bottomWidth, bottomHeight;
    private RotateDrawable arrow;
    private ValueAnimator animator;

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextImageView);
        leftWidth = a.getDimensionPixelSize(R.styleable.TextImageView_drawableLeftWidth, 0);
        leftHeight = a.getDimensionPixelSize(R.styleable.TextImageView_drawableLeftHeight, 0);
        topWidth = a.getDimensionPixelSize(R.styleable.TextImageView_drawableTopWidth, 0);
        topHeight = a.getDimensionPixelSize(R.styleable.TextImageView_drawableTopHeight, 0);
        rightWidth = a.getDimensionPixelSize(R.styleable.TextImageView_drawableRightWidth, 0);
        rightHeight = a.getDimensionPixelSize(R.styleable.TextImageView_drawableRightHeight, 0);
        bottomWidth = a.getDimensionPixelSize(R.styleable.TextImageView_drawableBottomWidth, 0);
        bottomHeight = a.getDimensionPixelSize(R.styleable.TextImageView_drawableBottomHeight, 0);
        Drawable arrowDrawable = a.getDrawable(R.styleable.TextImageView_arrowDrawable);
        if (arrowDrawable != null) {
            if (a.hasValue(R.styleable.TextImageView_arrowTint)) {
                // mutate keeps the tint on this drawable only, so other users of the same resource
                // are not tinted.
                arrowDrawable = DrawableCompat.wrap(arrowDrawable.mutate());
                DrawableCompat.setTint(arrowDrawable, a.getColor(R.styleable.TextImageView_arrowTint, 0));
            }
            // A RotateDrawable maps level 0..10000 onto 0..180 degrees here, so level 5000 shows
            // the arrow at 90 degrees.
            arrow = new RotateDrawable();
            arrow.setDrawable(arrowDrawable);
            arrow.setFromDegrees(0);
            arrow.setToDegrees(180);
        }
        a.recycle();
        // getCompoundDrawables returns left, top, right, bottom; an arrow replaces any right
        // drawable set in XML, and the other three are kept.
        Drawable[] drawables = getCompoundDrawables();
        applyDrawables(drawables[0], drawables[1], arrow != null ? arrow : drawables[2], drawables[3]);
    }

    private static void size(Drawable drawable, int width, int height) {
        if (drawable == null) return;
        // A positive layout size wins, otherwise the intrinsic size is used, and an intrinsic -1
        // is clamped to 0. For example, width 24 and height 0 on a 48x48 icon give 24x48 bounds.
        int w = width > 0 ? width : drawable.getIntrinsicWidth();
        int h = height > 0 ? height : drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
    }

    private void applyDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        size(left, leftWidth, leftHeight);
        size(top, topWidth, topHeight);
        size(right, rightWidth, rightHeight);
        size(bottom, bottomWidth, bottomHeight);
        // The plain setCompoundDrawables is used so the bounds just set are kept.
        setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * Puts the icon resId above the text of view, at the size the layout gave.
     */
    public void setDrawableTop(TextImageView view, int resId) {
        Drawable[] drawables = view.getCompoundDrawables();
        // The other three drawables are read back and passed unchanged, so only the top one is
        // replaced, though all four are re-sized.
        view.applyDrawables(drawables[0], ContextCompat.getDrawable(view.getContext(), resId), drawables[2], drawables[3]);
    }

    /**
     * Puts the icon resId left of the text of view, at the size the layout gave.
     */
    public void setDrawableLeft(TextImageView view, int resId) {
        Drawable[] drawables = view.getCompoundDrawables();
        view.applyDrawables(ContextCompat.getDrawable(view.getContext(), resId), drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Turns the arrow of view over (open) or back (closed) in 200 ms.
     */
    public void showRotateArrow(Context context, TextImageView view, boolean open) {
        if (view.arrow == null) return;
        // Cancelling first lets a new turn start from wherever the previous one stopped.
        view.cancelAnimation();
        // Starting from the current level means a reversal mid-turn covers only the angle already
        // turned, still over 200 ms.
        int from = view.arrow.getLevel();
        int to = open ? 10000 : 0;
        view.animator = ValueAnimator.ofInt(from, to);
        view.animator.setDuration(200);
        view.animator.addUpdateListener(animation -> view.arrow.setLevel((Integer) animation.getAnimatedValue()));
        view.animator.start();
    }

    /**
     * Stops a running arrow turn where it is.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
