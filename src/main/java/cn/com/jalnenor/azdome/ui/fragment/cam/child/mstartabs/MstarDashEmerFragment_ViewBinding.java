/*
 * Binds the fragment's view fields and the download button's click handler to views looked up by
 * id, and clears them again when unbinding.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.mstartabs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MstarDashEmerFragment_ViewBinding implements Unbinder {
    private MstarDashEmerFragment target;

    private View lienDownView;

    /**
     * Each lookup fails at once if the id is missing from the layout or the view has the wrong
     * type, so the layout must contain every bound view.
     */
    public MstarDashEmerFragment_ViewBinding(MstarDashEmerFragment target, View source) {
        this.target = target;

        target.rv_ijk_camera = Utils.findRequiredViewAsType(source, R.id.rv_ijk_camera, "field 'rv_ijk_camera'", RecyclerView.class);
        target.rv_ijk_preview = Utils.findRequiredViewAsType(source, R.id.rv_ijk_preview, "field 'rv_ijk_preview'", LinearLayout.class);
        target.rv_ijk_error = Utils.findRequiredViewAsType(source, R.id.rv_ijk_error, "field 'rv_ijk_error'", LinearLayout.class);
        target.rv_ijk_null = Utils.findRequiredViewAsType(source, R.id.rv_ijk_null, "field 'rv_ijk_null'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rv_ijk_swipere, "field 'mRefreshLayout'", RefreshLayout.class);

        target.line_heading = Utils.findRequiredViewAsType(source, R.id.line_heading, "field 'line_heading'", LinearLayout.class);
        target.lien_del = Utils.findRequiredViewAsType(source, R.id.lien_del, "field 'lien_del'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.lien_down, "method 'onViewClicked'");
        lienDownView = view;
        // The debouncing listener drops a click that comes right after another one, which keeps a
        // double tap from starting two downloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        MstarDashEmerFragment target = this.target;
        // A second unbind throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_ijk_camera = null;
        target.rv_ijk_preview = null;
        target.rv_ijk_error = null;
        target.rv_ijk_null = null;
        target.mRefreshLayout = null;

        target.line_heading = null;
        target.lien_del = null;

        // Detaching the listener stops the button from keeping a reference to the unbound
        // fragment.
        lienDownView.setOnClickListener(null);
        lienDownView = null;
    }
}
