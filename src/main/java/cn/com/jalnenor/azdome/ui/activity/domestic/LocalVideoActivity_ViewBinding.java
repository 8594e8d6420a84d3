/*
 * Binds eight views of the activity's layout to its fields and later clears them. The constructor
 * looks up each view by resource id under a root view, checks its type, and stores it on the
 * activity. unbind() drops the link to the activity and sets the same eight fields back to null,
 * so the activity stops holding those views.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

import com.flyco.tablayout.CommonTabLayout;

public class LocalVideoActivity_ViewBinding implements Unbinder {
    private LocalVideoActivity target;

    /**
     * Uses the window's decor view as the search root, so every id is searched across the whole
     * activity layout. It must run after the activity has set its content view, or the lookups
     * will not find their views.
     */
    public LocalVideoActivity_ViewBinding(LocalVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent under source or the view is not of the given class.
     * The quoted field name only labels that error.
     */
    public LocalVideoActivity_ViewBinding(LocalVideoActivity target, View source) {
        this.target = target;

        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", CommonTabLayout.class);
        target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", BanViewPager.class);
        target.line_display = Utils.findRequiredViewAsType(source, R.id.line_display, "field 'line_display'", LinearLayout.class);
        target.re_select = Utils.findRequiredViewAsType(source, R.id.re_select, "field 're_select'", RelativeLayout.class);
        target.txt_select = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txt_select'", TextView.class);
        target.text_digital = Utils.findRequiredViewAsType(source, R.id.text_digital, "field 'text_digital'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", RelativeLayout.class);
        target.base_text = Utils.findRequiredViewAsType(source, R.id.base_text, "field 'base_text'", TextView.class);
    }

    /**
     * Clearing this.target before the fields makes a second unbind() call throw instead of passing
     * silently. Nulling each field releases the activity's references to the views.
     */
    @Override
    public void unbind() {
        LocalVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabs = null;
        target.vpFragment = null;
        target.line_display = null;
        target.re_select = null;
        target.txt_select = null;
        target.text_digital = null;
        target.img_back = null;
        target.base_text = null;
    }
}
