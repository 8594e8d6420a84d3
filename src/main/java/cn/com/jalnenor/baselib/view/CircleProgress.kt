/*
 * Draws a circular progress ring: an inner filled circle, a full background track, a
 * sweep-gradient arc covering progress/max of the circle, and optional description, percent and
 * version text. XML attributes are read once in the constructor before the paints are built, and
 * onSizeChanged creates the rectangle that every draw step uses. Progress changes through
 * startAnim, whose ValueAnimator passes wrapped values to setProgress, which invalidates the view.
 * Each draw records lastProgress so that the next animation starts from the last drawn frame. The
 * animator is paused on detach and resumed on attach.
 */
package cn.com.jalnenor.baselib.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import cn.com.jalnenor.baselib.R
import cn.com.jalnenor.baselib.util.isNightMode
import cn.com.jalnenor.baselib.util.LogHelper
import cn.com.jalnenor.baselib.util.ScreenUtils

import kotlin.math.PI
import kotlin.math.atan

class CircleProgress : View {
    /*-------properties-------*/
    /**
     * max value
     */
    var max: Int = DEFAULT_MAX

    /**
     * start angle
     */
    private var startAngle: Float = DEFAULT_START_ANGLE
    /**
     * round cap or butt
     */
    private var roundCap: Boolean = DEFAULT_ROUND_CAP
    /**
     * clockwise or anticlockwise
     */
    private var reverse: Boolean = DEFAULT_REVERSE
    /**
     * progress
     */
    private var progress: Int = DEFAULT_PROGRESS

    /**
     * last progress
     */
    private var lastProgress: Int = DEFAULT_PROGRESS

    /**
     * Holds the current progress animation. startAnim replaces it after stopping the old one, and
     * attach and detach resume and pause it.
     */
    private var animator: ValueAnimator? = null
    /**
     * show text or not
     */
    private var isShowText: Boolean = false
    /**
     * ring width
     */
    private var ringWidth: Int = DEFAULT_RING_WIDTH
    /**
     * ring color
     */
    private var ringColor: Int = DEFAULT_RING_COLOR
    /**
     * Shader渐变 圆环颜色,从小到大颜色渲染
     */
    private var rindColorArray: IntArray = intArrayOf(
        Color.parseColor("#86C1FF"), Color.parseColor("#2B5BF9"),
        Color.parseColor("#2B5BF9"), Color.parseColor("#2B5BF9")
    )
    /**
     * ring's background color
     */
    private var ringBackgroungColor: Int = DEFAULT_RING_BACKGROUND_COLOR
    private var ringBackgroungColorNight: Int = DEFAULT_RING_BACKGROUND_COLOR_NIGHT

    /**
     * view's background color
     */
    private var innerBackgroundColor: Int = DEFAULT_INNER_BACKGROUND_COLOR

    /**
     * Drawn at 42% of the view height, only when isShowText is set.
     */
    private var descText: String = DEFAULT_DESC_TEXT
    private var descTextSize: Int = DEFAULT_DESC_TEXT_SIZE
    private var descTextColor: Int = DEFAULT_DESC_TEXT_COLOR

    private var percentTextSize: Int = DEFAULT_PERCENT_TEXT_SIZE
    private var percentTextColor: Int = DEFAULT_PERCENT_TEXT_COLOR
    private var percentTextColorNight: Int = DEFAULT_PERCENT_TEXT_COLOR_NIGHT
    /**
     * Optional line drawn under the percent text. When it is null, that line is skipped. Only
     * setVer assigns it.
     */
    private var version: String? = null
    /*-------variables-------*/
    /**
     * view's width
     */
    private var mWidth: Int = 0
    /**
     * view's height
     */
    private var mHeight: Int = 0

    /**
     * Created in initPaint, after parseAttribute, so that mBgPaint picks up the parsed
     * innerBackgroundColor. The arc and text paints get their colours and sizes on each draw.
     */
    private lateinit var mArcPaint: Paint
    private lateinit var mTextPaint: Paint
    private lateinit var mBgPaint: Paint
    private lateinit var verTextPaint: Paint
    /**
     * Rectangle through the centre of the ring's stroke, inset by half of ringWidth so the stroke
     * stays inside the view. It is built in onSizeChanged and read by every draw method.
     */
    private lateinit var mRectF: RectF
    /**
     * Rebuilt on every drawArc call, so it follows the current size and rotation.
     */
    private lateinit var mShader: SweepGradient

    /**
     * The one-argument and two-argument constructors delegate down to the three-argument one, so
     * attribute parsing and paint setup run exactly once.
     */
    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attrs is null when the view is built in code. In that case all fields keep their
        // defaults.
        if (attrs != null) {
            parseAttribute(context, attrs)
        }
        initPaint()
    }

    /**
     * Animates from lastProgress to the wrapped target over duration ms; the default of 0 reaches
     * the target in one step. Example: lastProgress 30, p 250, max 100 gives a target of 50, so it
     * runs 30 to 50. lastProgress is only updated in drawArc, so it is the last drawn value rather
     * than the last target.
     */
    fun startAnim(p: Int, duration: Long = 0) {
        // Stops the previous animator first, so that its update listener cannot keep writing
        // progress alongside the new one.
        stopAnim()
        animator = ValueAnimator.ofInt(lastProgress, correctProgress(p))
        animator?.duration = duration
        animator?.addUpdateListener { valueAni ->
            setProgress(valueAni.animatedValue as Int)
        }
        animator?.start()
    }

    /**
     * Listeners are removed before cancel so that the old run can no longer change progress. The
     * reference is kept, which lets the attach and detach callbacks pause and resume it.
     */
    fun stopAnim() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // ValueAnimator.resume has no effect unless the animator was paused, so attaching without
        // a pending animation changes nothing.
        animator?.resume()
    }

    override fun onDetachedFromWindow() {
        animator?.pause()
        super.onDetachedFromWindow()
    }

    /**
     * Called only from the animator's update listener and from parseAttribute.
     */
    private fun setProgress(p: Int) {
        progress = correctProgress(p)
        invalidate()
    }

    /**
     * Wraps values above max back into range, with exact multiples mapping to max rather than 0.
     * With max 100: 250 becomes 50, 200 becomes 100, and 100 stays 100. Values at or below max,
     * negatives included, pass through unchanged.
     */
    private fun correctProgress(p: Int): Int {
        var p = p
        if (p > max) {
            if (p % max == 0) {
                p = max
            } else {
                p %= max
            }
        }
        return p
    }

    /**
     * A non-positive max falls back to the default, which keeps every later division by max
     * meaningful.
     */
    private fun parseAttribute(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        max = array.getInt(R.styleable.CircleProgressBar_max, DEFAULT_MAX)
        if (max <= 0) {
            max = DEFAULT_MAX
        }

        startAngle = array.getFloat(R.styleable.CircleProgressBar_startAngle, DEFAULT_START_ANGLE)
        reverse = array.getBoolean(R.styleable.CircleProgressBar_reverse, DEFAULT_REVERSE)
        roundCap = array.getBoolean(R.styleable.CircleProgressBar_roundCap, DEFAULT_ROUND_CAP)

        // max has to be read before this line, because correctProgress wraps against it.
        setProgress(array.getInt(R.styleable.CircleProgressBar_circleProgress, DEFAULT_PROGRESS))

        // getDimension returns pixels, and toInt truncates the fraction.
        ringWidth = array.getDimension(
            R.styleable.CircleProgressBar_ringWidth,
            DEFAULT_RING_WIDTH.toFloat()
        ).toInt()
        ringColor = array.getColor(R.styleable.CircleProgressBar_ringColor, DEFAULT_RING_COLOR)

        isShowText = array.getBoolean(R.styleable.CircleProgressBar_showText, false)
        ringBackgroungColor = array.getColor(
            R.styleable.CircleProgressBar_ringBackgroungColor,
            DEFAULT_RING_BACKGROUND_COLOR
        )
        ringBackgroungColorNight = array.getColor(
            R.styleable.CircleProgressBar_ringBackgroungColor,
            DEFAULT_RING_BACKGROUND_COLOR_NIGHT
        )

        innerBackgroundColor = array.getColor(
            R.styleable.CircleProgressBar_innerBackgroundColor,
            DEFAULT_INNER_BACKGROUND_COLOR
        )

        // getString gives null when the attribute is absent, so the default is used instead.
        descText = array.getString(R.styleable.CircleProgressBar_descText) ?: DEFAULT_DESC_TEXT
        descTextSize = array.getDimension(
            R.styleable.CircleProgressBar_descTextSize,
            DEFAULT_DESC_TEXT_SIZE.toFloat()
        ).toInt()
        descTextColor = array.getColor(R.styleable.CircleProgressBar_descTextColor, DEFAULT_DESC_TEXT_COLOR)

        percentTextSize = array.getDimension(
            R.styleable.CircleProgressBar_percentTextSize,
            DEFAULT_PERCENT_TEXT_SIZE.toFloat()
        ).toInt()
        percentTextColor = array.getColor(R.styleable.CircleProgressBar_percentTextColor, DEFAULT_PERCENT_TEXT_COLOR)

        // Recycled only after every value has been read. The TypedArray must not be used after
        // this call.
        array.recycle()
    }

    private fun initPaint() {
        mArcPaint = Paint()
        mArcPaint.isAntiAlias = true

        mBgPaint = Paint()
        mBgPaint.isAntiAlias = true
        mBgPaint.color = innerBackgroundColor

        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.textAlign = Paint.Align.CENTER

        verTextPaint = Paint()
        verTextPaint.isAntiAlias = true
        verTextPaint.textAlign = Paint.Align.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Each axis is resolved by measure, replacing the size that super.onMeasure set.
        val width = measure(widthMeasureSpec)
        val height = measure(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * Uses a 200dp default. UNSPECIFIED gives the default, AT_MOST gives the smaller of the
     * default and the limit, and EXACTLY gives the spec size. Example with a 600px default:
     * AT_MOST 400 gives 400, and EXACTLY 800 gives 800.
     */
    private fun measure(measureSpec: Int): Int {
        val defaultValue: Int = ScreenUtils.dp2px(200f)
        var result = defaultValue
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)

        when (mode) {
            MeasureSpec.UNSPECIFIED -> result = defaultValue
            MeasureSpec.AT_MOST -> result = Math.min(defaultValue, size)
            MeasureSpec.EXACTLY -> result = size
        }
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = measuredWidth
        mHeight = measuredHeight

        // Example: width 600 and ringWidth 60 give a rectangle from 30 to 570 with a stroke radius
        // of 270. The stroke then spans 240 to 300 from the centre and reaches the view edge.
        mRectF = RectF(
            ringWidth / 2.toFloat(), ringWidth / 2.toFloat(), mWidth - ringWidth / 2.toFloat(),
            mHeight - ringWidth / 2.toFloat()
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            // The layers are painted in this order so that the track covers the background, the
            // arc covers the track, and the text sits on top.
            drawBackground(canvas)
            drawArc(canvas)

            if (isShowText) {
                drawText(canvas)
            }
        }
    }

    private fun drawBackground(canvas: Canvas) {
        // Radius is half the width only, centred on the ring's rectangle.
        canvas.drawCircle(
            mRectF.centerX(),
            mRectF.centerY(),
            mWidth / 2.toFloat(),
            mBgPaint
        )
    }

    private fun drawArc(canvas: Canvas) {
        //draw ring's background
        mArcPaint.color = if (isNightMode()) ringBackgroungColorNight else ringBackgroungColor
        mArcPaint.style = Paint.Style.STROKE
        mArcPaint.strokeWidth = ringWidth.toFloat()
        // The shader is cleared so that the track uses the flat colour instead of the previous
        // frame's gradient.
        mArcPaint.shader = null
        canvas.drawArc(mRectF, 0F, 360F, false, mArcPaint)

        //draw ring
        mArcPaint.color = ringColor
        // Round caps stretch each end of the arc by half the stroke width. calculateOffset
        // accounts for this when it rotates the gradient.
        if (roundCap) {
            mArcPaint.strokeCap = Paint.Cap.ROUND
        }

        //SweepGradient 扫描式渲染
        mShader = SweepGradient(mRectF.centerX(), mRectF.centerY(), rindColorArray, null)
        //将Matrix（变换矩阵）旋转到圆弧的起始位置
        val matrix = Matrix()
        // With round caps, the gradient is turned so that the cap at the start falls on the first
        // colour instead of on the gradient's seam.
        val rotate = if (roundCap) calculateOffset() else startAngle
        matrix.setRotate(rotate, mRectF.centerX(), mRectF.centerY())
        mShader.setLocalMatrix(matrix)
        mArcPaint.shader = mShader

        // Example: progress 25 with max 100 gives a sweep of 90 degrees. reverse negates it, so
        // the arc runs anticlockwise.
        var sweepAngle = progress / max.toFloat() * 360
        if (reverse) {
            sweepAngle = -sweepAngle
        }

        canvas.drawArc(mRectF, startAngle, sweepAngle, false, mArcPaint)
        // At or beyond max, a second arc is drawn from startAngle with calculateOffset() as its
        // sweep. At exactly max that call returns startAngle itself, so the sweep is -90 degrees
        // with the default start angle.
        if (progress >= max) {
            LogHelper.i("当前度数：$sweepAngle")
            mArcPaint.color = rindColorArray[0]
            canvas.drawArc(mRectF, startAngle, calculateOffset(), false, mArcPaint)
        }
        // lastProgress returns to 0 only at exactly max, so the next startAnim runs from empty.
        // Any other value lets the next animation continue from the current position.
        lastProgress = if (progress == max) 0 else progress
    }

    /**
     *  反向旋转的话： +(1-progressProp-oriA)*360
     */
    private fun calculateOffset(): Float {
        //圆角端帽（ringWidth的半宽）在整个圆周中所占的比例
        val oriA :Float =  (atan(ringWidth/2.toDouble()/(mWidth/2.toDouble()-ringWidth/2.toDouble()))/(2* PI)).toFloat()
        //圆环完成进度所占比例
        val progressProp  = progress.toFloat() / max
        // oriA is the share of the circle that one half-stroke cap covers: atan(half width /
        // stroke radius) / 2π. Example: width 600 and ringWidth 60 give atan(30/270)/2π ≈ 0.0176,
        // about 6.3 degrees. If the arc plus one cap already closes the circle, there is no shift.
        if (progressProp + oriA >= 1) {
            return startAngle
        } else if (progressProp+2*oriA>=1){
            // When the arc plus both caps closes the circle, the shift is the remaining gap
            // instead. Example: progress 97 gives (1−0.97−0.0176)·360 ≈ 4.5 degrees. reverse flips
            // the sign because the arc runs the other way.
            if (reverse) {
                //(1-progressProp-oriA):计算出未覆盖区域
                return startAngle + (1-progressProp-oriA)*360
            } else {
                return startAngle - (1-progressProp-oriA)*360
            }
        } else {
            // Otherwise the shift is one cap width. Example: progress 95 gives startAngle ∓ 6.3
            // degrees.
            if (reverse) {
                return startAngle + oriA*360
            } else {
                return startAngle - oriA*360
            }
        }
    }

    private fun drawText(canvas: Canvas) {
        mTextPaint.color = descTextColor
        mTextPaint.textSize = descTextSize.toFloat()
        // The description, the percent text and the version share mRectF's horizontal centre. Each
        // text size and colour is set again on every call because the paint is shared.
        canvas.drawText(descText, mRectF.centerX(), mHeight * 0.42.toFloat(), mTextPaint)

        mTextPaint.color = if (isNightMode()) percentTextColorNight else percentTextColor
        mTextPaint.textSize = percentTextSize.toFloat()
        verTextPaint.color = if (isNightMode()) percentTextColorNight else percentTextColor
        verTextPaint.textSize = ScreenUtils.dp2px(16f).toFloat()

        //drawText baseLine start at view's vertical center
        val percent = progress.toFloat() / max
        // The percent is truncated, not rounded. Example: progress 33 with max 100 gives "33%",
        // and a fraction of 0.996 gives "99%".
        val text = "${(percent * 100).toInt()}%"
        canvas.drawText(text, mRectF.centerX(), mHeight * 0.5.toFloat(), mTextPaint)
        version?.let {
            val rect = Rect()
            mTextPaint.getTextBounds(text, 0, text.length, rect)
            // Placed one percent-text height below the percent baseline, using the bounds measured
            // in the percent size.
            canvas.drawText(it, mRectF.centerX(), mHeight * 0.5.toFloat() + rect.height(), verTextPaint)
        }
    }

    /**
     * 重置数据，回到起点
     */
    fun setShowText(isShow: Boolean) {
        // Also resets lastProgress, so the next startAnim runs from 0. There is no invalidate
        // here, so the change shows on the next draw.
        isShowText = isShow
        lastProgress = 0
    }

    fun setVer(ver: String?) {
        // Takes effect on the next draw, because no invalidate is requested.
        this.version = ver
    }

    private fun dp2px(dp: Float): Int {
        val scale = this.resources.displayMetrics.density
        // Adds 0.5 before truncating, which rounds to the nearest pixel. Example: 10dp at density
        // 1.75 gives 17.5 + 0.5 = 18.
        return (dp * scale + 0.5f).toInt()
    }

    companion object {
        //默认值
        private const val DEFAULT_START_ANGLE = -90F
        private const val DEFAULT_ROUND_CAP = true
        private const val DEFAULT_REVERSE = false
        private const val DEFAULT_MAX = 100
        private const val DEFAULT_PROGRESS = 0

        private val DEFAULT_INNER_BACKGROUND_COLOR = 0

        /**
         * The ScreenUtils-based defaults are computed once, when the companion object is
         * initialised, not for each view.
         */
        private val DEFAULT_RING_WIDTH = ScreenUtils.dp2px(24F)
        private val DEFAULT_RING_COLOR = Color.parseColor("#2B5BF9")
        private val DEFAULT_RING_BACKGROUND_COLOR = Color.parseColor("#e9ebed")
        private val DEFAULT_RING_BACKGROUND_COLOR_NIGHT = Color.parseColor("#1a1a1a")

        private val DEFAULT_DESC_TEXT = ""
        private val DEFAULT_DESC_TEXT_SIZE = ScreenUtils.dp2px(12F)
        private val DEFAULT_DESC_TEXT_COLOR = Color.parseColor("#0888FF")

        private val DEFAULT_PERCENT_TEXT_SIZE = ScreenUtils.dp2px(45F)
        private val DEFAULT_PERCENT_TEXT_COLOR = Color.parseColor("#000000")
        private val DEFAULT_PERCENT_TEXT_COLOR_NIGHT = Color.parseColor("#dbdbdb")
    }
}
