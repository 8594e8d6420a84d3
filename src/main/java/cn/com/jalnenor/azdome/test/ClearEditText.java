/*
 * Shows a clear icon in the end compound slot only while the field has text; a text watcher
 * switches it on every change. A touch that is released over the icon's area at the end of the
 * field empties the text. The icon is the end drawable given in layout if there is one, otherwise
 * the platform's clear icon.
 */
package cn.com.jalnenor.azdome.test;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field with a clear button at its end while it has text; tapping the button empties it.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clear;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Relative compound drawables are ordered start, top, end, bottom, so index 2 is the end
        // slot.
        clear = getCompoundDrawablesRelative()[2];
        if (clear == null) clear = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawablesRelative draws using the bounds a drawable already has, so they are
        // set here once to its natural size.
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        // The icon starts hidden until the watcher sees a change that leaves text.
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClear(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The other three slots are put back as they were, so only the end slot changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clear : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the x position is checked, so the whole height of that strip counts. For example,
        // with width 600, end padding 16 and a 48-wide icon, a release at x > 536 clears the
        // field, and returning true consumes the event.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() > getWidth() - getPaddingEnd() - clear.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
