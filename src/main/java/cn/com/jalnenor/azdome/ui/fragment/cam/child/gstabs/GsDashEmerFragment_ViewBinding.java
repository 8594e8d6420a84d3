/*
 * Sets the fragment's view fields from their layout ids and routes clicks on the download button
 * to onViewClicked, in the form ButterKnife uses for generated bindings. unbind reverses both, so
 * the fragment keeps no view references and the button keeps no link back to the fragment.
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

public class GsDashEmerFragment_ViewBinding implements Unbinder {
    private GsDashEmerFragment target;

    private View lienDownView;

    /**
     * findRequiredViewAsType throws when an id is missing from the layout or the view has a
     * different type, so a layout change that drops one of these ids fails at bind time.
     */
    public GsDashEmerFragment_ViewBinding(GsDashEmerFragment target, View source) {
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
        // ButterKnife's debouncing listener ignores further clicks until the next frame, so a
        // quick double tap starts only one download.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding is allowed once; a second call finds target null and throws.
        GsDashEmerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_ijk_camera = null;
        target.rv_ijk_preview = null;
        target.rv_ijk_error = null;
        target.rv_ijk_null = null;
        target.mRefreshLayout = null;
        target.line_heading = null;
        target.lien_del = null;

        // Removing the listener breaks the button's link to the fragment through the anonymous
        // click handler.
        lienDownView.setOnClickListener(null);
        lienDownView = null;
    }
}
