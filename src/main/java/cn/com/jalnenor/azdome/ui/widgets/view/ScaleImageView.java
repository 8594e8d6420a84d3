/*
 * Feeds every touch to two detectors: the scale detector multiplies a running zoom kept between 1
 * and 4, and the gesture detector pans by scroll distances and reports confirmed single taps. On
 * the first pinch the view switches to matrix scaling, starting from the matrix its earlier scale
 * type produced, so zooming starts from the picture's fitted place.
 */
package cn.com.jalnenor.azdome.ui.widgets.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that two fingers zoom (1x..4x) and one finger moves while zoomed; a single tap goes to
 * the OnMyClickListener.
 */
public class ScaleImageView extends AppCompatImageView {

    public interface OnMyClickListener {
        void onClick(View v);
    }

    private final Matrix matrix = new Matrix();
    private final Matrix baseMatrix = new Matrix();
    private float scale = 1f;
    private OnMyClickListener listener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The zoom is clamped first and only the ratio really applied is posted: at 4x a
                // pinch factor of 1.5 gives factor 1, so the matrix stops growing.
                float next = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                if (getScaleType() != ScaleType.MATRIX) {
                    baseMatrix.set(getImageMatrix());
                    matrix.set(baseMatrix);
                    setScaleType(ScaleType.MATRIX);
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at 1x, every scale and pan so far is dropped and the picture returns to its
                // fitted place.
                if (scale == 1f) matrix.set(baseMatrix);
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onClick(ScaleImageView.this);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the drag is not consumed and the picture does not move.
                if (scale <= 1f) return false;
                matrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setOnMyClickListener(OnMyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the touch so both detectors get the whole gesture, including its moves
        // and the final up event.
        return true;
    }
}
