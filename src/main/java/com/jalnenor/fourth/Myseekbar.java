/*
 * SeekBar whose touch can be switched off: after setTouch(false), onTouchEvent returns false
 * without passing the event to SeekBar, so dragging does nothing and the event is not consumed,
 * while code can still set the progress.
 */
package com.jalnenor.fourth;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class Myseekbar extends SeekBar {
    /**
     * Starts true, so the bar behaves normally until setTouch(false).
     */
    private boolean touch = true;


    public Myseekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Myseekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Myseekbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void  setTouch(boolean touch){
        this.touch=touch;

    }
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(touch){
            return super.onTouchEvent(event);
        }else{
            return false;
        }
    }
}
