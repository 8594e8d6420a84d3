/*
 * A GradientDrawable is built from the Round* attributes and set as the view's background. The
 * constructor reads every attribute once into fields and recycles the TypedArray. It then calls
 * apply only when a fill, a gradient end or a stroke was given. setBgColor later switches the view
 * to a solid fill while keeping its radii and stroke. Each apply creates a new drawable and
 * replaces the whole background, so changes to the previous drawable do not carry over.
 */
package cn.com.jalnenor.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import cn.com.jalnenor.baselib.R;

/**
 * Gives a Round* view its background from the rl_* attributes: a rounded rectangle (one radius or
 * one per corner) filled with rl_backgroundColor, or with a gradient when rl_startColor and
 * rl_endColor are set, and outlined with rl_stroke_color/rl_stroke_width.
 * rl_gradient_orientation is a GradientDrawable.Orientation ordinal (0 = top to bottom), rl_gradient_type
 * a GradientDrawable type (0 linear, 1 radial, 2 sweep).
 */
public class RoundWidgetDelegate {
    private final View view;
    private int backgroundColor;
    private int startColor;
    private int centerColor;
    private int endColor;
    private int gradientOrientation;
    private int gradientType;
    private float radius;
    private float radiusLeftTop;
    private float radiusRightTop;
    private float radiusRightBottom;
    private float radiusLeftBottom;
    private int strokeColor;
    private int strokeWidth;

    public RoundWidgetDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundWidgetDelegate);
        backgroundColor = a.getColor(R.styleable.RoundWidgetDelegate_rl_backgroundColor, Color.TRANSPARENT);
        // Zero stands for "not set" in the gradient colors. An explicit rl_startColor of fully
        // transparent black is therefore treated as absent too.
        startColor = a.getColor(R.styleable.RoundWidgetDelegate_rl_startColor, 0);
        centerColor = a.getColor(R.styleable.RoundWidgetDelegate_rl_centerColor, 0);
        endColor = a.getColor(R.styleable.RoundWidgetDelegate_rl_endColor, 0);
        gradientOrientation = a.getInt(R.styleable.RoundWidgetDelegate_rl_gradient_orientation, 0);
        gradientType = a.getInt(R.styleable.RoundWidgetDelegate_rl_gradient_type, GradientDrawable.LINEAR_GRADIENT);
        // Dimensions arrive in pixels as floats, already converted from dp or sp by the resources.
        radius = a.getDimension(R.styleable.RoundWidgetDelegate_rl_radius, 0);
        radiusLeftTop = a.getDimension(R.styleable.RoundWidgetDelegate_rl_radius_left_top, 0);
        radiusRightTop = a.getDimension(R.styleable.RoundWidgetDelegate_rl_radius_right_top, 0);
        radiusRightBottom = a.getDimension(R.styleable.RoundWidgetDelegate_rl_radius_right_bottom, 0);
        radiusLeftBottom = a.getDimension(R.styleable.RoundWidgetDelegate_rl_radius_left_bottom, 0);
        strokeColor = a.getColor(R.styleable.RoundWidgetDelegate_rl_stroke_color, Color.TRANSPARENT);
        // Unlike the radii, the stroke width is rounded to whole pixels.
        strokeWidth = a.getDimensionPixelSize(R.styleable.RoundWidgetDelegate_rl_stroke_width, 0);
        // The values were copied into fields, so the TypedArray can be returned before apply runs.
        a.recycle();
        // A view without any rl_ attribute keeps the background its layout gave it.
        boolean styled = backgroundColor != Color.TRANSPARENT || startColor != 0 || endColor != 0
                || strokeWidth > 0;
        if (styled) apply();
    }

    /**
     * Clearing the start and end colors forces the solid branch of apply; centerColor is kept but
     * ignores without them. This applies even to a view the constructor left unstyled, replacing
     * its layout background.
     */
    public void setBgColor(int color) {
        backgroundColor = color;
        startColor = 0;
        endColor = 0;
        apply();
    }

    private void apply() {
        GradientDrawable drawable = new GradientDrawable();
        // Both ends must be set for a gradient; with only one of them, the view gets the solid
        // backgroundColor.
        if (startColor != 0 && endColor != 0) {
            GradientDrawable.Orientation[] orientations = GradientDrawable.Orientation.values();
            // The attribute is clamped into the enum's range, e.g. with eight orientations a value
            // of 9 becomes index 7 and -1 becomes index 0.
            drawable.setOrientation(orientations[Math.max(0, Math.min(gradientOrientation, orientations.length - 1))]);
            drawable.setGradientType(gradientType);
            // A set center color gives a three-stop gradient; otherwise the gradient runs straight
            // from start to end.
            drawable.setColors(centerColor != 0 ? new int[]{startColor, centerColor, endColor}
                    : new int[]{startColor, endColor});
        } else {
            drawable.setColor(backgroundColor);
        }
        // Any positive per-corner radius overrides rl_radius, and the corners left unset become
        // square. For example, with only rl_radius_left_top 8px, the other three corners have 0.
        if (radiusLeftTop > 0 || radiusRightTop > 0 || radiusRightBottom > 0 || radiusLeftBottom > 0) {
            // GradientDrawable takes an x,y pair per corner in the order top-left, top-right,
            // bottom-right, bottom-left, so each radius is written twice.
            drawable.setCornerRadii(new float[]{radiusLeftTop, radiusLeftTop, radiusRightTop, radiusRightTop,
                    radiusRightBottom, radiusRightBottom, radiusLeftBottom, radiusLeftBottom});
        } else {
            drawable.setCornerRadius(radius);
        }
        // The stroke is drawn only for a positive width. Its color defaults to transparent, so a
        // width without rl_stroke_color draws nothing visible.
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
