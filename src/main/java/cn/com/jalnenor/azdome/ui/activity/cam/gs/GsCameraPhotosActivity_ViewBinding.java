/*
 * Connects GsCameraPhotosActivity's fields to views in its layout and routes clicks on the back
 * and select containers to onViewClicked; unbind reverses all of it. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. Every lookup is
 * required: a missing id or a view of the wrong class throws at binding time, and the exception
 * message carries the quoted field description.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

import com.flyco.tablayout.CommonTabLayout;

public class GsCameraPhotosActivity_ViewBinding implements Unbinder {
    private GsCameraPhotosActivity target;

    /**
     * These keep the two clickable views so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View view7f0a03a3;
    private View view7f0a06a7;

    public GsCameraPhotosActivity_ViewBinding(GsCameraPhotosActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GsCameraPhotosActivity_ViewBinding(final GsCameraPhotosActivity target, View source) {
        this.target = target;

        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", CommonTabLayout.class);
        target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", BanViewPager.class);
        // The view is looked up once as a plain View and then cast, so the same instance is both
        // stored on the activity and given the click listener.
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", RelativeLayout.class);
        view7f0a03a3 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous click's
        // reset has run on the main thread, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.re_select, "field 're_select' and method 'onViewClicked'");
        target.re_select = Utils.castView(view, R.id.re_select, "field 're_select'", RelativeLayout.class);
        view7f0a06a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txt_select = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txt_select'", TextView.class);
        target.line_display = Utils.findRequiredViewAsType(source, R.id.line_display, "field 'line_display'", LinearLayout.class);
        target.text_digital = Utils.findRequiredViewAsType(source, R.id.text_digital, "field 'text_digital'", TextView.class);
        target.base_text = Utils.findRequiredViewAsType(source, R.id.base_text, "field 'base_text'", TextView.class);
        target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mLayoutMain'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second unbind throws instead of clearing again. Then
        // every view field on the activity is nulled and both click listeners are removed, so the
        // views no longer reference the activity.
        GsCameraPhotosActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabs = null;
        target.vpFragment = null;
        target.img_back = null;
        target.re_select = null;
        target.txt_select = null;
        target.line_display = null;
        target.text_digital = null;
        target.base_text = null;
        target.mLayoutMain = null;

        view7f0a03a3.setOnClickListener(null);
        view7f0a03a3 = null;
        view7f0a06a7.setOnClickListener(null);
        view7f0a06a7 = null;
    }
}
