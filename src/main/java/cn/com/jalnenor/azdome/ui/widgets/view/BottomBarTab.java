/*
 * Builds its content in code: a 24 dp icon above an 11 sp title, centred, with 4 dp of padding
 * above and below. The overridden setSelected recolours both the icon and the title on every
 * change of the selected state, including the first call at the end of the constructor.
 */
package cn.com.jalnenor.azdome.ui.widgets.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * One tab of the bottom bar: an icon over a title, tinted blue when chosen, grey otherwise.
 */
public class BottomBarTab extends LinearLayout {

    private static final int SELECTED = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int UNSELECTED = Color.rgb(0x8A, 0x8A, 0x8A);
    private final ImageView icon;
    private final TextView title;

    public BottomBarTab(Context context, int iconRes, CharSequence titleText) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        icon = new ImageView(context);
        Drawable drawable = ContextCompat.getDrawable(context, iconRes);
        // mutate gives this tab its own drawable state, so tinting it does not reach other views
        // that share the icon; a resource that can't be loaded leaves the icon blank.
        if (drawable != null) icon.setImageDrawable(drawable.mutate());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(icon, new LayoutParams(size, size));
        title = new TextView(context);
        title.setText(titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Must come after icon and title are created, because the overridden setSelected uses
        // both.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? SELECTED : UNSELECTED;
        // SRC_IN keeps the icon's shape from its alpha and replaces all of its colours with the
        // one tint.
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        title.setTextColor(color);
    }
}
