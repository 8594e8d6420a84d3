/*
 * Connects four setting rows in the fragment's layout to its onViewClicked method. Each row is
 * looked up by id, kept in a field, and given a debouncing click listener that passes the clicked
 * view along, so the fragment's switch on view id picks the action. unbind removes those listeners
 * and drops the references.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.mstar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class MstarSettingsFragment_ViewBinding implements Unbinder {
  private MstarSettingsFragment target;

  private View view7f0a05d8;

  private View view7f0a05d6;

  private View view7f0a05df;

  private View view7f0a05d7;

  public MstarSettingsFragment_ViewBinding(final MstarSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the inflated layout; the string names the
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.mstar_resolution_set, "method 'onViewClicked'");
    view7f0a05d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mstar_exposure_set, "method 'onViewClicked'");
    view7f0a05d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mstar_ssid_set, "method 'onViewClicked'");
    view7f0a05df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mstar_format_set, "method 'onViewClicked'");
    view7f0a05d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases the anonymous class that holds the fragment, so the views no
    // longer keep it reachable.
    view7f0a05d8.setOnClickListener(null);
    view7f0a05d8 = null;
    view7f0a05d6.setOnClickListener(null);
    view7f0a05d6 = null;
    view7f0a05df.setOnClickListener(null);
    view7f0a05df = null;
    view7f0a05d7.setOnClickListener(null);
    view7f0a05d7 = null;
  }
}
