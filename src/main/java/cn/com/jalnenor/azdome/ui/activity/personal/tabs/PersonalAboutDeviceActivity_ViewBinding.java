/*
 * Looks up the back view in the about-device screen's layout, stores it in the activity's field
 * and sends its clicks to the activity's handler. unbind reverses this and may run once per
 * binding.
 */
package cn.com.jalnenor.azdome.ui.activity.personal.tabs;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class PersonalAboutDeviceActivity_ViewBinding implements Unbinder {
  private PersonalAboutDeviceActivity target;

  private View ijkBackView;

  /**
   * Uses the window's decor view as the search root, so the whole inflated layout is searched.
   */
  public PersonalAboutDeviceActivity_ViewBinding(PersonalAboutDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalAboutDeviceActivity_ViewBinding(final PersonalAboutDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is missing, so a layout without the back view
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ijk_back, "field 'ijk_back' and method 'onViewClicked'");
    target.ijk_back = Utils.castView(view, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
    ijkBackView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // handled, so a double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalAboutDeviceActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijk_back = null;

    // Removes the listener so the view no longer holds the anonymous class, which in turn holds
    // the activity.
    ijkBackView.setOnClickListener(null);
    ijkBackView = null;
  }
}
