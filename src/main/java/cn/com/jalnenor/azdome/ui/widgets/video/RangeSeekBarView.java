/*
 * Maps times between absoluteMinValue and absoluteMaxValue linearly onto the strip and back. It
 * draws shading outside the selection, white handles and frame lines around it, and two labels in
 * a text band at the top. A touch picks the nearer handle on ACTION_DOWN and moves it on each
 * ACTION_MOVE. The listener hears on down and on up or cancel, and during moves only if
 * notifyWhileDragging is set. The labels come from setStartEndTime, not from the selected values.
 */
package cn.com.jalnenor.azdome.ui.widgets.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import cn.com.jalnenor.azdome.utils.edit.RxFFmpegUtil;

import java.util.Locale;

/**
 * The trim range over the frame strip: two handles that pick the selected start and end (ms, within
 * the absolute range), kept at least the minimum shoot time apart; the start and end times are
 * written above them. The strip spans the view less RECYCLER_VIEW_PADDING on each side.
 */
public class RangeSeekBarView extends View {

    public enum Thumb {
        MIN, MAX
    }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBarView bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    /**
     * The full range is fixed at construction, and the selection starts as the whole range.
     */
    private final long absoluteMinValue;
    private final long absoluteMaxValue;
    private long selectedMinValue;
    private long selectedMaxValue;
    /**
     * Label times only; changing them does not move the handles.
     */
    private long startTime;
    private long endTime;
    /**
     * Gap kept between the handles while dragging; the setSelected methods keep only min not above
     * max and ignore this gap.
     */
    private long minShootTime;
    private boolean notifyWhileDragging;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;
    private final int thumbWidth = UnitConverter.dpToPx(10);
    private final int textHeight = UnitConverter.dpToPx(16);
    private final Paint shadePaint = new Paint();
    private final Paint thumbPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBarView(Context context, long absoluteMinValuePrim, long absoluteMaxValuePrim) {
        super(context);
        absoluteMinValue = absoluteMinValuePrim;
        absoluteMaxValue = absoluteMaxValuePrim;
        selectedMinValue = absoluteMinValuePrim;
        selectedMaxValue = absoluteMaxValuePrim;
        shadePaint.setColor(Color.argb(0x99, 0, 0, 0));
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.GREEN);
        textPaint.setTextSize(UnitConverter.dpToPx(12));
    }

    public long getSelectedMinValue() {
        return selectedMinValue;
    }

    public void setSelectedMinValue(long value) {
        // Clamps into absoluteMinValue..selectedMaxValue without applying minShootTime.
        selectedMinValue = Math.max(absoluteMinValue, Math.min(value, selectedMaxValue));
        invalidate();
    }

    public long getSelectedMaxValue() {
        return selectedMaxValue;
    }

    public void setSelectedMaxValue(long value) {
        selectedMaxValue = Math.min(absoluteMaxValue, Math.max(value, selectedMinValue));
        invalidate();
    }

    /** The times (ms of the whole video) written over the handles. */
    public void setStartEndTime(long start, long end) {
        startTime = start;
        endTime = end;
        invalidate();
    }

    public void setMinShootTime(long minShootTime) {
        this.minShootTime = minShootTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private int stripStart() {
        return RxFFmpegUtil.RECYCLER_VIEW_PADDING;
    }

    private int stripWidth() {
        // At least 1 so that xToValue never divides by zero on a zero-width view.
        return Math.max(1, getWidth() - 2 * RxFFmpegUtil.RECYCLER_VIEW_PADDING);
    }

    private float valueToX(long value) {
        // A zero range counts as 1 to avoid dividing by zero. With padding 20, width 440 and range
        // 0..60000, the value 15000 maps to 20 + 15000*400/60000 = 120.
        long range = Math.max(1, absoluteMaxValue - absoluteMinValue);
        return stripStart() + (value - absoluteMinValue) * (float) stripWidth() / range;
    }

    private long xToValue(float x) {
        // Touches outside the strip clamp to its ends; in the example above, x 120 gives fraction
        // 0.25 and value 15000.
        float fraction = Math.max(0f, Math.min(1f, (x - stripStart()) / stripWidth()));
        return absoluteMinValue + Math.round(fraction * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text band plus 50 dp for the handles and frame.
        int height = textHeight + UnitConverter.dpToPx(50);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float minX = valueToX(selectedMinValue);
        float maxX = valueToX(selectedMaxValue);
        int top = textHeight;
        int bottom = getHeight();
        canvas.drawRect(0, top, minX, bottom, shadePaint);
        canvas.drawRect(maxX, top, getWidth(), bottom, shadePaint);
        // The start handle is drawn left of its x and the end handle right of its x, so they frame
        // the selection without covering it.
        canvas.drawRect(minX - thumbWidth, top, minX, bottom, thumbPaint);
        canvas.drawRect(maxX, top, maxX + thumbWidth, bottom, thumbPaint);
        canvas.drawRect(minX, top, maxX, top + 4, thumbPaint);
        canvas.drawRect(minX, bottom - 4, maxX, bottom, thumbPaint);
        // Labels sit on a baseline 4 px above the frame, lined up with the handles' outer edges;
        // the end label is moved left by its own width.
        canvas.drawText(format(startTime), minX - thumbWidth, textHeight - 4, textPaint);
        String end = format(endTime);
        canvas.drawText(end, maxX + thumbWidth - textPaint.measureText(end), textHeight - 4, textPaint);
    }

    private static String format(long ms) {
        long seconds = ms / 1000;
        // Minutes do not wrap at 60, so 3725000 ms reads 62:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // On a tie the start handle is taken, so when both handles are at the same spot
                // the start handle moves.
                pressedThumb = Math.abs(x - valueToX(selectedMinValue)) <= Math.abs(x - valueToX(selectedMaxValue)) ? Thumb.MIN : Thumb.MAX;
                notifyChange(action);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == null) return false;
                moveThumb(x);
                if (notifyWhileDragging) notifyChange(action);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == null) return false;
                moveThumb(x);
                // Cancel is reported as ACTION_UP, so listeners see a single kind of end action.
                notifyChange(MotionEvent.ACTION_UP);
                // Cleared so that moves with no new ACTION_DOWN are ignored.
                pressedThumb = null;
                return true;
            default:
                return false;
        }
    }

    private void moveThumb(float x) {
        long value = xToValue(x);
        if (pressedThumb == Thumb.MIN) {
            // With max 30000 and minShootTime 3000, the start cannot pass 27000. absoluteMinValue
            // is applied last, so it wins when the two limits conflict.
            selectedMinValue = Math.max(absoluteMinValue, Math.min(value, selectedMaxValue - minShootTime));
        } else {
            // Mirror of the start handle: at least selectedMinValue plus the gap, with
            // absoluteMaxValue applied last.
            selectedMaxValue = Math.min(absoluteMaxValue, Math.max(value, selectedMinValue + minShootTime));
        }
        invalidate();
    }

    private void notifyChange(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue, action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }
}
