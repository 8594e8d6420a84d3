/*
 * Finds the Hi file screen's views and assigns them to HiCameraPhotosActivity, wiring re_select
 * and img_back to onViewClicked; unbind clears the fields and detaches both listeners. Binding
 * from the decor view needs the content view set first. A missing id or a view of another class
 * makes the constructor throw, so the layout and the field types have to change together.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.hi;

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

/**
 * ButterKnife binding of the Hi file screen (activity_camera): its @BindView fields and the two
 * views whose clicks go to onViewClicked.
 */
public class HiCameraPhotosActivity_ViewBinding implements Unbinder {
    private HiCameraPhotosActivity target;

    /**
     * Kept apart from the target's fields so unbind can still detach the listeners after it has
     * nulled re_select and img_back.
     */
    private View viewBack;
    private View viewSelect;

    public HiCameraPhotosActivity_ViewBinding(HiCameraPhotosActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HiCameraPhotosActivity_ViewBinding(final HiCameraPhotosActivity target, View source) {
        this.target = target;

        target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", BanViewPager.class);
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", CommonTabLayout.class);
        // findRequiredView followed by castView, rather than one typed lookup, keeps the plain
        // View for the listener and the cast view for the field; both are the same object.
        View view = Utils.findRequiredView(source, R.id.re_select, "field 're_select' and method 'onViewClicked'");
        target.re_select = Utils.castView(view, R.id.re_select, "field 're_select'", RelativeLayout.class);
        viewSelect = view;
        // The debouncing listener ignores further clicks on any ButterKnife listener until the
        // main thread runs once more, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mLayoutMain'", ConstraintLayout.class);
        // The local view is reused for the back row; viewSelect already holds the select row, so
        // overwriting the local loses nothing.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", RelativeLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txt_select = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txt_select'", TextView.class);
        target.base_text = Utils.findRequiredViewAsType(source, R.id.base_text, "field 'base_text'", TextView.class);
        target.line_display = Utils.findRequiredViewAsType(source, R.id.line_display, "field 'line_display'", LinearLayout.class);
        target.text_digital = Utils.findRequiredViewAsType(source, R.id.text_digital, "field 'text_digital'", TextView.class);
    }

    @Override
    public void unbind() {
        HiCameraPhotosActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw.
        this.target = null;

        target.vpFragment = null;
        target.tlTabs = null;
        target.re_select = null;
        target.mLayoutMain = null;
        target.img_back = null;
        target.txt_select = null;
        target.base_text = null;
        target.line_display = null;
        target.text_digital = null;

        viewSelect.setOnClickListener(null);
        viewSelect = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
