/*
 * A RelativeLayout that listens to its own touches and passes each one first to a gesture
 * detector, which shows a toast for a left or right fling. Touches the detector does not consume
 * are claimed from a ViewPager parent on down and move, so the pager does not page while the
 * finger is here. While attached, the layout is also registered as a global layout listener, and
 * it removes itself on detach. Callers can store a listener of the nested single-method interface.
 */
package cn.com.jalnenor.azdome.ui.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import cn.com.privemex.utils.ToastUtils;

public class ScaleRelativeLayout extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener, View.OnTouchListener {

    public ScaleRelativeLayout(Context context) {
        super(context);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private GestureDetector mGestureDetector;
    /**
     * A fling counts when the horizontal travel exceeds 50 pixels and |velocityX| is above 0, so
     * any non-zero horizontal speed passes the velocity test.
     */
    private static final int FLING_MIN_DISTANCE = 50;
    private static final int FLING_MIN_VELOCITY = 0;


    /**
     * This constructor installs the touch listener and the gesture detector, and the two-argument
     * constructor delegates here. The one-argument constructor leaves both unset.
     */
    public ScaleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //对布局设置监听器
        this.setOnTouchListener(this);
        //初始化手势探测器并自定义手势监听器内部类
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Log.e("<--滑动测试-->","开始滑动");
                //向左滑动
                if (e1.getX()-e2.getX()>FLING_MIN_DISTANCE&&Math.abs(velocityX)>FLING_MIN_VELOCITY) {
                    ToastUtils.showToast("向左手势");
                }
                //向右滑动
                else if (e2.getX()-e1.getX()>FLING_MIN_DISTANCE&&Math.abs(velocityX)>FLING_MIN_VELOCITY) {
                    ToastUtils.showToast("向右手势");
                }
                // Returning false reports the fling as not consumed, so onTouch still goes on to
                // its ViewPager handling for that event.
                return false;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This is paired with the removal in onDetachedFromWindow, so the tree observer holds this
        // view only while it is attached.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }



    /**
     * 接口触摸事件回调函数
     *
     * @param v     触发此事件的view
     * @param event 触摸事件
     * @return true 消耗掉此事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event goes to the detector first, and the method returns early only when the
        // detector says it consumed the event.
        if (mGestureDetector.onTouchEvent(event)){

            return true;
        }//如果自己处理了就不需要让父类处理了
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // This only applies when the direct parent is a ViewPager. Asking it on both down
                // and move keeps the pager from intercepting and turning the drag into a page
                // swipe.
                if (getParent() instanceof ViewPager){//如果当前布局的父容器是ViewPager就不让父容器处理
                    getParent().requestDisallowInterceptTouchEvent(true);//该方法不允许父容器处理谁触摸事件
                }
                break;
            case MotionEvent.ACTION_MOVE://移动过程中继续不让父容器处理触摸事件
                if (getParent() instanceof ViewPager){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }


        // Returning true for every event keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    private OnClickListener onClickListener;

    /**
     * The parameter is the nested OnClickListener interface, so this overloads rather than
     * replaces View's setOnClickListener, and it only stores the value in the field.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onGlobalLayout() {
    }

    public interface OnClickListener {
        void onRelatClick(View view);
    }
}
