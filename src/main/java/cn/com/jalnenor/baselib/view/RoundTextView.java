/*
 * A TextView whose constructors all chain to the three-argument one, which builds a
 * RoundWidgetDelegate from this view, its context and its XML attributes; built from code, attrs
 * is null. setBgColor forwards to that delegate, also exposed as a public field.
 */
package cn.com.jalnenor.baselib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundTextView extends AppCompatTextView {


    public RoundWidgetDelegate mRoundWidgetDelegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRoundWidgetDelegate = new RoundWidgetDelegate(this, context, attrs);
    }

    public void setBgColor(int bgcolor){
        mRoundWidgetDelegate.setBgColor(bgcolor);
    }

}
