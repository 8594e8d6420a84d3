/*
 * A Button whose constructors all chain to the three-argument one, which builds a
 * RoundWidgetDelegate from this view, its context and its attributes; when built from code, attrs
 * is null and defStyleAttr is 0. setBgColor forwards to that delegate, which is also reachable
 * through the public field.
 */
package cn.com.jalnenor.baselib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RoundButton extends AppCompatButton {


    public RoundWidgetDelegate mRoundWidgetDelegate;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRoundWidgetDelegate = new RoundWidgetDelegate(this, context, attrs);
    }

    public void setBgColor(int bgcolor){
        mRoundWidgetDelegate.setBgColor(bgcolor);
    }
}
