/*
 * Draws a speedometer: the dashboard bitmap is stretched over the whole sw×sh area, the speed is
 * printed as a whole number near the bottom, a stroked arc sweeps up to 270 degrees in proportion
 * to the speed, and the pointer bitmap is rotated about the centre by the same sweep. The arc's
 * bounds are kept in mRectArc, which initArcRect recomputes from srComplete, beforeWriteBitmap and
 * srDispatchMeasure, and srDispatchDraw only reads it. Paints, rects and both bitmaps are created
 * once in init. release recycles the bitmaps and nulls the rects, so srDispatchDraw must not run
 * after it.
 */
package cn.com.jalnenor.common_sr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.ads.srmodule.common.BaseSRComponent;

import io.reactivex.disposables.Disposable;

public class SpeedComponent extends BaseSRComponent{
    /**
     * View id that init assigns to every instance through setId.
     */
    public static final int SPEED_ID = 4;

    private final int BITMAP_SIZE = 300;
    private Bitmap mSpeedDashBoardBitmap = null;
    private Bitmap mSpeedPointerBitmap = null;
    private Paint mBitmapPaint;
    private Rect mBitmapRect, mBitmapDrawRect;
    private Disposable mDisposable = null;
    /**
     * Speed in the gauge's units; srDispatchDraw clamps it in place to 0..240 before it draws
     * anything.
     */
    private float mSpeedValue;
    /**
     * Text origin, recomputed on each draw from the text bounds and the canvas size.
     */
    private float mTextPositionX;
    private float mTextPositionY;
    private Paint mTextPaint;
    private Rect mTextRect;
    /**
     * Stroke paint for the speed arc; its width is set on each draw so that it scales with the
     * canvas.
     */
    private Paint mArcPain;
    /**
     * Arc bounds: a centred box at 95% of the component's size, filled by initArcRect.
     */
    private RectF mRectArc;

    public SpeedComponent(Context context) {
        super(context);
        init();
    }

    public SpeedComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpeedComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public int checkedRes() {
        return com.ads.srmodule.R.mipmap.ic_speed_checked;
    }

    @Override
    public int uncheckedRes() {
        return com.ads.srmodule.R.mipmap.ic_speed_unchecked;
    }

    /**
     * Paints and rects are built once here so that drawing reuses them instead of allocating; both
     * bitmaps are decoded at full resource size.
     */
    private void init() {
        setId(SPEED_ID);
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);

        mArcPain = new Paint();
        mArcPain.setAntiAlias(true);
        mArcPain.setColor(getResources().getColor(com.ads.srmodule.R.color.sr_aspeed_l));

        mArcPain.setStrokeJoin(Paint.Join.ROUND);

        // A BUTT cap ends the stroke exactly at the sweep angle, with no rounded overhang past it.
        mArcPain.setStrokeCap(Paint.Cap.BUTT);

        mArcPain.setStyle(Paint.Style.STROKE);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        mTextRect = new Rect();
        mBitmapRect = new Rect();
        mBitmapDrawRect = new Rect();

        mRectArc = new RectF();

        mSpeedDashBoardBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_speed);
        mSpeedPointerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.speed_pointer);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Leaves a 5% margin split evenly on both sides, e.g. width 200 and height 100 give _w 190 and
     * _h 95, so left 5, top 2.5, right 195, bottom 97.5.
     */
    private void initArcRect(int width, int height){
        float _w = (float) (width * 0.95);
        float _h = (float) (height * 0.95);
        mRectArc.left = (width - _w) / 2;
        mRectArc.top = (height - _h) / 2;
        mRectArc.right = mRectArc.left + _w;
        mRectArc.bottom = mRectArc.top + _h;
    }

    @Override
    public void update() {
        invalidate();
    }

    @Override
    public void srComplete() {
        super.srComplete();
        initArcRect(getSRWidth(), getSRHeight());
    }

    @Override
    public void beforeWriteBitmap() {
        super.beforeWriteBitmap();
        // Sizes the arc from the inherited mWith and mHeight fields, not from getSRWidth and
        // getSRHeight as the other callers do.
        initArcRect(mWith, mHeight);
    }

    @Override
    public void srDispatchMeasure(int width, int height) {
        super.srDispatchMeasure(width, height);
        initArcRect(getSRWidth(), getSRHeight());
    }

    /**
     * Order matters: background first, then text and arc over it, and last the pointer inside a
     * save/restore block, so the pointer sits on top and its rotation does not leak to later
     * drawing.
     */
    @Override
    public void srDispatchDraw(Canvas canvas, int sw, int sh) {
        mBitmapRect.left = 0;
        mBitmapRect.top = 0;
        mBitmapRect.right = mSpeedDashBoardBitmap.getWidth();
        mBitmapRect.bottom = mSpeedDashBoardBitmap.getHeight();

        mBitmapDrawRect.left = 0;
        mBitmapDrawRect.top = 0;
        mBitmapDrawRect.right = sw;
        mBitmapDrawRect.bottom = sh;

        // The whole source bitmap is scaled into the full sw×sh rect, so the aspect ratio follows
        // the canvas.
        canvas.drawBitmap(mSpeedDashBoardBitmap, mBitmapRect, mBitmapDrawRect, mBitmapPaint);

        // Text size grows with width: 50 at sw 300, 100 at sw 600.
        mTextPaint.setTextSize((sw * 1.0f / 300.0f) * 50);
        // Clamps the speed, e.g. 300 becomes 240 and -5 becomes 0.
        if(mSpeedValue > 0){
           mSpeedValue = Math.min(mSpeedValue, 240);
        }else{
            mSpeedValue = Math.max(mSpeedValue, 0);
        }

        // The cast truncates, so 87.9 is shown as "87".
        String mySpeedData = String.valueOf((int) mSpeedValue);
        mTextPaint.getTextBounds(mySpeedData, 0, mySpeedData.length(), mTextRect);
        // Centres the text using half of its bounds' right edge; sw / 2 is integer division.
        mTextPositionX = (sw / 2) - (mTextRect.right * 1.0f/2);
        // Places the baseline at 87% of the height, raised by the part of the glyphs that falls
        // below the baseline plus 2 px.
        mTextPositionY = sh * 0.87f - mTextRect.bottom - 2;

        canvas.drawText(mySpeedData, mTextPositionX, mTextPositionY, mTextPaint);

        // Stroke width is 8 at sw 200 and 12 at sw 300.
        mArcPain.setStrokeWidth(((sw * 1.0f / 200.0f) * 8));

        // Maps 0..240 linearly onto a 0..270 degree sweep, e.g. speed 120 gives 135 degrees.
        float _a = 270.f * mSpeedValue / 240.f;

        // Starts at 135 degrees, measured clockwise from three o'clock, so a full sweep of 270
        // ends at 45 degrees.
        canvas.drawArc(mRectArc, 135.f, _a, false, mArcPain);

        canvas.save();
        // Translate, rotate, translate back pivots the pointer about the canvas centre; the total
        // turn is 225 + _a, so the pointer moves one degree for each degree of arc sweep.
        canvas.translate(sw / 2, sh / 2);
        canvas.rotate(180.0f);
        canvas.rotate(45 + _a);
        canvas.translate(- sw / 2,  - sh / 2);

        mBitmapRect.left = 0;
        mBitmapRect.top = 0;
        mBitmapRect.right = mSpeedPointerBitmap.getWidth();
        mBitmapRect.bottom = mSpeedPointerBitmap.getHeight();

        // The pointer is drawn into the same sw×sh rect as the dashboard, so both images share one
        // centre.
        canvas.drawBitmap(mSpeedPointerBitmap, mBitmapRect, mBitmapDrawRect, mBitmapPaint);
        canvas.restore();
    }

    @Override
    public void release() {
        super.release();
        mBitmapRect = null;
        mBitmapDrawRect = null;
        mTextRect = null;
        if (null != mDisposable) {
            mDisposable.dispose();
        }
        if (null != mSpeedDashBoardBitmap) {
            if (!mSpeedDashBoardBitmap.isRecycled()) {
                mSpeedDashBoardBitmap.recycle();
            }
            mSpeedDashBoardBitmap = null;
        }
        if(null != mSpeedPointerBitmap){
            if(!mSpeedPointerBitmap.isRecycled()){
                mSpeedPointerBitmap.recycle();
            }
            mSpeedPointerBitmap = null;
        }
    }
}
