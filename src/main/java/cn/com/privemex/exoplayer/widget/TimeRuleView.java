/*
 * Draws a horizontal time ruler for one TimePart: a tinted band whose color depends on the part's
 * type, then a row of evenly spaced ticks below it, and optionally a trailing gap area. Each tick
 * stands for getUnit() milliseconds and sits unitGap pixels after the previous one, so the ruler
 * width follows from the part's duration. setTimePartAndInterval stores the part and interval and
 * requests a layout; onMeasure then derives ruleWidth, the shader pair, the total size and
 * rulerTop from that state, and onDraw reads them. A TimePart must be set before the first measure
 * pass, because onMeasure reads its type.
 */
package cn.com.privemex.exoplayer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import cn.com.privemex.exoplayer.R;
import cn.com.privemex.exoplayer.util.ColorUtils;
import cn.com.privemex.exoplayer.util.DateUtils;
import cn.com.privemex.exoplayer.util.ScreenUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeRuleView extends View {

    private Paint paint;
    private TextPaint textPaint;
    private int gapColor;
    private int lineWidth;
    private float gradationTextSize;
    private int gradationColor;
    private int unitGap;
    private boolean hasGap = false;
    private int gapWidth;
    private int totalWidth = 0;
    private int ruleWidth = 0;
    private int totalHeight;

    private final int markColor;
    private float smallScaleHeight;
    private float midScaleHeight;
    /**
     * Extra height below the band that holds the tick row; it is added to rectHeight to form
     * totalHeight.
     */
    private final int extraHeight;
    /**
     * Vertical reach of the gradient strip below rectHeight; it also pushes rulerTop down.
     */
    private final float gradientOffset;

    /**
     * 区间滑块+?没有则0
     */
    private int rectHeight;
    private TimePart timePart;
    /**
     * Holds the band shader as first and its hex color string as second; built in onMeasure by
     * createGradient.
     */
    private Pair<LinearGradient, String> shaderPair;
    /**
     * Y of the top of the tick row, set in onMeasure to rectHeight + gradientOffset + 10.
     */
    private float rulerTop;
    int screenHalfWidth = 0;
    float gradientHeight = 8f;
    /**
     * Interval per tick: seconds for normal parts, minutes for hour-type parts (see getUnit).
     */
    private int scaleInterval = 60;//默认60s
    private int bgColor;
    String[] labels = new String[2];


    public TimeRuleView(Context context) {
        this(context, null);
    }

    public TimeRuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //颜色
        markColor = Color.parseColor("#999999");
        gapColor = Color.parseColor("#888888");
        bgColor = Color.parseColor("#444444");
        extraHeight = ScreenUtils2.dpToPx(35);
        gradientOffset = ScreenUtils2.dpToPx(5);

        // Attributes are read before the paints are built, because initPaints uses
        // gradationTextSize and gradationColor.
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * Covers the trailing gapWidth pixels with a fully transparent rectangle, so that area keeps
     * whatever is behind the view. It does nothing unless the TimePart reported a gap.
     */
    private void drawGap(Canvas canvas) {
        if (hasGap) {
            canvas.save();
            paint.reset();
            paint.setColor(Color.TRANSPARENT);
            canvas.drawRect(totalWidth - gapWidth, 0, totalWidth, totalHeight, paint);
            canvas.restore();
        }
    }

    /**
     * 绘制30秒
     */
    private void drawScales(Canvas canvas, int offset) {
        if (this.timePart == null) return;
        canvas.save();
        //重置为默认Paint
        paint.reset();
        //居中对准
        int tempOffsetX = offset + lineWidth / 2;
        paint.setColor(bgColor);
        paint.setStrokeWidth(lineWidth);
        //如30s
        long count = getRuleCount() + 1;
        while (count-- > 0) {
            paint.setColor(bgColor);
            // Centers the short tick inside the taller mid-scale band; with the 4dp and 6dp
            // defaults it starts 1dp below rulerTop.
            float offsetY = (midScaleHeight - smallScaleHeight) / 2f;
            canvas.drawLine(tempOffsetX, rulerTop + offsetY, tempOffsetX, rulerTop + smallScaleHeight + offsetY, paint);
            tempOffsetX += unitGap;
        }
        canvas.restore();
    }

    /**
     * 绘制5分钟
     */
    private void drawScalesWithTime(Canvas canvas, int offset) {
        if (this.timePart == null) return;
        canvas.save();
        paint.reset();
        //居中对准
        int tempOffsetX = offset + lineWidth / 2;
        paint.setColor(bgColor);
        paint.setStrokeWidth(lineWidth);
        //秒数个位置零
        long time = truncateSeconds(timePart.getStartTime()).getTime();
        //如30s
        long count = getRuleCount() + 1;
        while (count-- > 0) {
            if (isFiveMinuteMark(time)) {
                //五分钟高亮
                paint.setColor(markColor);
                canvas.drawLine(tempOffsetX, rulerTop, tempOffsetX, rulerTop + midScaleHeight, paint);
                //时间油漆（和下面刻度高度相关）
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float y = rulerTop + midScaleHeight - fontMetrics.top;
                float bottom = y + fontMetrics.bottom;
                if (bottom > rectHeight) y = rectHeight - fontMetrics.bottom;
                paint.setColor(Color.WHITE);
                paint.setTextSize(25);
                String formatDateTime = DateUtils.formatMillisWithFormat(time, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                canvas.drawText(formatDateTime, tempOffsetX - 30, y + 100, paint);
            } else {
                paint.setColor(bgColor);
                float offsetY = (midScaleHeight - smallScaleHeight) / 2f;
                canvas.drawLine(tempOffsetX, rulerTop + offsetY, tempOffsetX, rulerTop + smallScaleHeight + offsetY, paint);
            }
            time += getUnit();
            tempOffsetX += unitGap;
        }
        canvas.restore();
    }

    /**
     * 秒数个位置零
     */
    private Date truncateSeconds(Date date) {
        String dateTime = DateUtils.formatDateTime(date);
        String s = dateTime.substring(0, dateTime.length() - 1) + "0";
        return DateUtils.parseDateWithPattern(s, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Paints two layers over the ruler width: a flat color with alpha 90, clipped to end
     * gradientHeight above rectHeight, and below it a strip filled with the shader, clipped to run
     * from there to rectHeight + gradientOffset. Both layers use the color chosen by
     * createGradient.
     */
    private void drawGradient(Canvas canvas, float offset) {
        if (this.timePart == null) return;
        // Recomputed from the tick count here, not taken from the ruleWidth field, so a zero count
        // draws no band, whereas onMeasure widens a zero count to one unitGap.
        long ruleWidth = getRuleCount() * unitGap;
        paint.setColor(ColorUtils.withAlpha(Color.parseColor(shaderPair.second), 90));
        //绘制区间
        canvas.save();
        //剪裁区域
        canvas.clipRect(offset, 0, offset + ruleWidth, rectHeight - gradientHeight);
        canvas.drawRect(offset, 0, offset + ruleWidth, rectHeight, paint);
        //画布还原（当前矩形框的范围外也可见）
        canvas.restore();

        //绘制阴影渐变
        paint.reset();
        //矩形内的可见
        paint.setShader(shaderPair.first);
        canvas.save();
        //剪裁区域
        canvas.clipRect(offset, rectHeight - gradientHeight, offset + ruleWidth, rectHeight + gradientOffset);
        // The rectangle starts a further gradientHeight higher than the clip, so only its lower
        // part shows.
        canvas.drawRect(offset, rectHeight - gradientHeight * 2, offset + ruleWidth, rectHeight + gradientOffset, paint);
        canvas.restore();
    }

    private void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //文字画笔
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(gradationTextSize);
        textPaint.setColor(gradationColor);
        // Half the screen width, taken once when the view is created.
        screenHalfWidth = ScreenUtils2.getScreenWidth(getContext()) / 2;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        //使用自定义属性。返回的typedArray是styleable数组指代的本类所有属性的子集
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeRuleView);
        bgColor = typedArray.getColor(R.styleable.TimeRuleView_bgColor, bgColor);
        lineWidth = ScreenUtils2.dpToPx(1);
        smallScaleHeight = typedArray.getDimension(R.styleable.TimeRuleView_smallScaleHeight, ScreenUtils2.dpToPx(4));
        midScaleHeight = typedArray.getDimension(R.styleable.TimeRuleView_midScaleHeight, ScreenUtils2.dpToPx(6));
        gradationColor = typedArray.getColor(R.styleable.TimeRuleView_gradationColor, Color.parseColor("#D9D9D9"));
        gradationTextSize = typedArray.getDimension(R.styleable.TimeRuleView_gradationTextSize, ScreenUtils2.spToPx(7));
        gapColor = typedArray.getColor(R.styleable.TimeRuleView_gapColor, gapColor);
        unitGap = (int) typedArray.getDimension(R.styleable.TimeRuleView_unitGap, ScreenUtils2.dpToPx(10));
        gapWidth = (int) typedArray.getDimension(R.styleable.TimeRuleView_gapWidth, ScreenUtils2.dpToPx(10));
        // Still 0 here because the constructor has not assigned it yet, so the attribute value or
        // the 46dp default is always read.
        if (rectHeight == 0) {
            rectHeight = (int) typedArray.getDimension(R.styleable.TimeRuleView_rectHeight, ScreenUtils2.dpToPx(46));
        }
        // Adds 1.5 × gradientHeight (12px with the 8f default) on top of the band height.
        // setRectHeight later replaces the whole value without this addition.
        rectHeight += (int) (gradientHeight * 1.5f);
        typedArray.recycle();
    }

    //判断是否是5分钟标记点
    private boolean isFiveMinuteMark(long time) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.MINUTE) % 5 == 0;
    }

    //判断是否是5分钟标记点
    private boolean isValidFiveMinuteMark(long time) {
        if (isHourType()) return false;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        boolean fiveMinutes = calendar.get(Calendar.MINUTE) % 5 == 0;
        if (fiveMinutes) {
            if (time < timePart.getStartTime().getTime() + scaleInterval) return false;
            if (time > timePart.getEndTime().getTime() - scaleInterval) return false;
            return true;
        } else return false;
    }

    /**
     * 有效的五分钟标记
     */
    private boolean isValidMark(long time) {
        if (isHourType()) return false;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        boolean fiveMinutes = false;
        if (scaleInterval != 10) {
            fiveMinutes = calendar.get(Calendar.MINUTE) % 5 == 0;
        } else {
            fiveMinutes = calendar.get(Calendar.SECOND) == 0;
        }

        if (fiveMinutes) {
            if (time < timePart.getStartTime().getTime() + scaleInterval * 2000L) return false;
            if (time > timePart.getEndTime().getTime() - scaleInterval * 2000L) return false;
            return true;
        } else return false;
    }

    /**
     * 有效的十分钟标记
     */
    private boolean isValidTenMinuteMark(long time) {
        if (isHourType()) return false;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        boolean fiveMinutes = false;
        if (scaleInterval != 10) {
            fiveMinutes = calendar.get(Calendar.MINUTE) % 10 == 0;
        } else {
            fiveMinutes = calendar.get(Calendar.SECOND) == 0;
        }

        if (fiveMinutes) {
            if (time < timePart.getStartTime().getTime() + scaleInterval * 2000L) return false;
            if (time > timePart.getEndTime().getTime() - scaleInterval * 2000L) return false;
            return true;
        } else return false;
    }

    /**
     * Layer order matters: the band goes first so the ticks and the gap are drawn over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //3画渐变线
        drawGradient(canvas, 0);
        //1画中间刻度
        drawScales(canvas, 0);
        //2画间隙
        drawGap(canvas);
    }

    /**
     * 确定控件大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //计算内容实际大小（可能多于宽度）
        ruleWidth = ((int) getRuleCount()) == 0 ? unitGap : ((int) getRuleCount()) * unitGap;
        // Throws if no TimePart has been set yet, so setTimePartAndInterval has to run before
        // layout.
        shaderPair = createGradient(timePart.getType());
        //rulerWidth加间隙的结果和，如果超过父控件也可能导致内容不能完全显示
        totalWidth = ruleWidth + (hasGap ? gapWidth : 0);
        totalHeight = rectHeight + extraHeight;

        rulerTop = rectHeight + gradientOffset + 10;
        setMeasuredDimension(totalWidth, totalHeight);
    }

    /**
     * Each case uses the same color for both gradient stops, so the shader fills the strip with
     * one flat color. Types 1, 2 and 3 get their own colors, and any other value falls back to the
     * default. The gradient spans 0..ruleWidth, so ruleWidth must be set before this is called.
     */
    public Pair<LinearGradient, String> createGradient(int recordType) {
        switch (recordType) {
            case 1:
                return new Pair<>(new LinearGradient(0, 0, ruleWidth, 0, new int[]{Color.parseColor("#D00404"), Color.parseColor("#D00404")}, null, Shader.TileMode.CLAMP), "#D00404");
            case 2:
                return new Pair<>(new LinearGradient(0, 0, ruleWidth, 0, new int[]{Color.parseColor("#FCC801"), Color.parseColor("#FCC801")}, null, Shader.TileMode.CLAMP), "#FCC801");
            case 3:
                return new Pair<>(new LinearGradient(0, 0, ruleWidth, 0, new int[]{Color.parseColor("#9C62FF"), Color.parseColor("#9C62FF")}, null, Shader.TileMode.CLAMP), "#9C62FF");
            default:
                return new Pair<>(new LinearGradient(0, 0, ruleWidth, 0, new int[]{Color.parseColor("#04D075"), Color.parseColor("#04D075")}, null, Shader.TileMode.CLAMP), "#04D075");
        }
    }

    //向上取整
    public long getRuleCount() {
        long ruleCount = 0;
        try {
            // Divides the span by the unit in float and rounds up. For example, a 95 000 ms span
            // with a 30 000 ms unit gives 3.17, which becomes 4. Any exception here, such as a
            // missing TimePart, gives 1 instead.
            ruleCount = (long) Math.ceil((timePart.getEndTime().getTime() - timePart.getStartTime().getTime()) / ((float) getUnit()));
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
        // An empty or reversed span is clamped to one tick.
        if (ruleCount < 1) return 1;
        return ruleCount;
    }

    public void setTimePartAndInterval(TimePart timePart, int scaleInterval) {
        this.timePart = timePart;
        // The part is stored before the interval is adjusted, because isHourType reads it.
        this.hasGap = timePart.isHasGap();
        // Hour-type parts count in minutes: an interval of 10 becomes 5, and any other value
        // becomes 30. Non-hour parts keep the given value in seconds.
        if (scaleInterval == 10 && isHourType()) scaleInterval = 5;
        else if (isHourType()) scaleInterval = 30;
        this.scaleInterval = scaleInterval;
        // ruleWidth, shaderPair and the view size change on the measure pass this asks for.
        requestLayout();
        // Also redraws, in case the measured size does not change.
        invalidate();
    }

    public TimePart getTimePart() {
        return timePart;
    }

    /**
     * Returns the start time plus tickCount units. For example, with a 30 000 ms unit, tick 3 is
     * 90 seconds after the start.
     */
    public Date getTimeAt(int tickCount) {
        Calendar temp = Calendar.getInstance();
        temp.setTime(timePart.getStartTime());
        temp.add(Calendar.MILLISECOND, getUnit() * tickCount);
        return temp.getTime();
    }

    /**
     * Passes the part's numeric type to ScreenUtils2.isHourStyle as a string. This decides both
     * the unit (see getUnit) and the interval rewrite in setTimePartAndInterval.
     */
    public boolean isHourType() {
        return ScreenUtils2.isHourStyle(String.valueOf(timePart.getType()));
    }

    /**
     * 单位 毫秒
     */
    public int getUnit() {
        // For example, interval 30 gives 30 000 ms for a normal part and 1 800 000 ms for an
        // hour-type part. The product is an int.
        return isHourType() ? 60000 * scaleInterval : 1000 * scaleInterval;
    }

    public int getUnitGap() {
        return unitGap;
    }

    /**
     * Ruler width plus gapWidth when hasGap is true, as of the last measure pass; it is 0 before
     * the first one.
     */
    public int getRuleWidthAndGap() {
        return totalWidth;
    }

    public boolean isHasGap() {
        return hasGap;
    }

    public int getGapWidth() {
        return gapWidth;
    }

    public int getRuleWidth() {
        return ruleWidth;
    }

    /**
     * Replaces the band height set from attributes, including its added 1.5 × gradientHeight. It
     * takes effect on the next measure and draw, and does not request one itself.
     */
    public void setRectHeight(int rectHeight) {
        this.rectHeight = rectHeight;
    }
}
