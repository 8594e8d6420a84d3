/*
 * Connects the fragment's annotated view fields and its two button clicks to the inflated layout,
 * and later disconnects them. The constructor looks up each required view in source, stores it on
 * the target, and gives the download and delete buttons debouncing listeners that forward to
 * onViewClicked. unbind nulls the fields and listeners so the fragment no longer holds the views,
 * and it may run only once.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.gstabs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GsDashVideoFragment_ViewBinding implements Unbinder {
    private GsDashVideoFragment target;

    private View viewLienDown;

    private View viewLienDel;

    /**
     * Any missing view, or one of the wrong type, throws here with the quoted field or method name
     * in the message.
     */
    public GsDashVideoFragment_ViewBinding(final GsDashVideoFragment target, View source) {
        this.target = target;

        target.rv_ijk_camera = Utils.findRequiredViewAsType(source, R.id.rv_ijk_camera, "field 'rv_ijk_camera'", RecyclerView.class);
        target.rv_ijk_preview = Utils.findRequiredViewAsType(source, R.id.rv_ijk_preview, "field 'rv_ijk_preview'", LinearLayout.class);
        target.rv_ijk_error = Utils.findRequiredViewAsType(source, R.id.rv_ijk_error, "field 'rv_ijk_error'", LinearLayout.class);
        target.rv_ijk_null = Utils.findRequiredViewAsType(source, R.id.rv_ijk_null, "field 'rv_ijk_null'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rv_ijk_swipere, "field 'mRefreshLayout'", RefreshLayout.class);
        target.line_heading = Utils.findRequiredViewAsType(source, R.id.line_heading, "field 'line_heading'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.lien_down, "method 'onViewClicked'");
        viewLienDown = view;
        // A debouncing listener drops a click that arrives while the previous one is still being
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lien_del, "method 'onViewClicked'");
        viewLienDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GsDashVideoFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_ijk_camera = null;
        target.rv_ijk_preview = null;
        target.rv_ijk_error = null;
        target.rv_ijk_null = null;
        // Nulling this field is what the null check in the fragment's delayed refresh task
        // detects.
        target.mRefreshLayout = null;
        target.line_heading = null;

        viewLienDown.setOnClickListener(null);
        viewLienDown = null;
        viewLienDel.setOnClickListener(null);
        viewLienDel = null;
    }
}
