/*
 * Connects the fragment's annotated fields to views in its inflated layout and sends taps on the
 * download and delete buttons to onViewClicked through a debouncing listener. The constructor
 * fails at once if a required view is missing. unbind undoes this by nulling the fragment's fields
 * and removing both click listeners, and a second call throws IllegalStateException.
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

public class MstarDashCameraFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already released.
   */
  private MstarDashCameraFragment target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View lienDownView;
  private View lienDelView;

  /**
   * Each lookup throws if the id is absent or the view has the wrong type, naming the field or
   * method in the message.
   */
  public MstarDashCameraFragment_ViewBinding(final MstarDashCameraFragment target, View source) {
    this.target = target;

    target.rv_ijk_camera = Utils.findRequiredViewAsType(source, R.id.rv_ijk_camera, "field 'rv_ijk_camera'", RecyclerView.class);
    target.rv_ijk_preview = Utils.findRequiredViewAsType(source, R.id.rv_ijk_preview, "field 'rv_ijk_preview'", LinearLayout.class);
    target.rv_ijk_error = Utils.findRequiredViewAsType(source, R.id.rv_ijk_error, "field 'rv_ijk_error'", LinearLayout.class);
    target.rv_ijk_null = Utils.findRequiredViewAsType(source, R.id.rv_ijk_null, "field 'rv_ijk_null'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rv_ijk_swipere, "field 'mRefreshLayout'", RefreshLayout.class);
    target.line_heading = Utils.findRequiredViewAsType(source, R.id.line_heading, "field 'line_heading'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lien_down, "method 'onViewClicked'");
    lienDownView = view;
    // Debouncing drops rapid repeat taps, so one press leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lien_del, "method 'onViewClicked'");
    lienDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MstarDashCameraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_ijk_camera = null;
    target.rv_ijk_preview = null;
    target.rv_ijk_error = null;
    target.rv_ijk_null = null;
    target.mRefreshLayout = null;
    target.line_heading = null;

    lienDownView.setOnClickListener(null);
    lienDownView = null;
    lienDelView.setOnClickListener(null);
    lienDelView = null;
  }
}
