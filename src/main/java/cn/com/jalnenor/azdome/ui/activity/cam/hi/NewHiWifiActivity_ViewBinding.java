/*
 * Connects `NewHiWifiActivity` to its layout: it looks up six views by id and stores them in the
 * activity's fields. The three tappable rows (back, SSID, password) get click listeners that
 * forward to `onViewClicked`. The binding keeps its own references to those three views so
 * `unbind` can detach their listeners later. `unbind` works once: it nulls the activity fields and
 * the listeners, and a second call throws.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.hi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class NewHiWifiActivity_ViewBinding implements Unbinder {
  private NewHiWifiActivity target;

  private View ijkBackView;

  private View hiSsidSetView;

  private View hiPasswordSetView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public NewHiWifiActivity_ViewBinding(NewHiWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewHiWifiActivity_ViewBinding(final NewHiWifiActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with an error when the id is absent. The description string names
    // the field and method that needed it, which makes the failure message readable.
    view = Utils.findRequiredView(source, R.id.ijk_back, "field 'ijk_back' and method 'onViewClicked'");
    target.ijk_back = Utils.castView(view, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
    // Kept only so `unbind` can remove the listener. The activity field alone would be nulled
    // before that step.
    ijkBackView = view;
    // The debouncing listener drops a second tap that arrives almost at once, so a double tap does
    // not open two editing screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.hi_setting_text = Utils.findRequiredViewAsType(source, R.id.hi_setting_text, "field 'hi_setting_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hi_ssid_set, "field 'hi_ssid_set' and method 'onViewClicked'");
    target.hi_ssid_set = Utils.castView(view, R.id.hi_ssid_set, "field 'hi_ssid_set'", LinearLayout.class);
    hiSsidSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hi_ssid_get = Utils.findRequiredViewAsType(source, R.id.hi_ssid_get, "field 'hi_ssid_get'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hi_password_set, "field 'hi_password_set' and method 'onViewClicked'");
    target.hi_password_set = Utils.castView(view, R.id.hi_password_set, "field 'hi_password_set'", RelativeLayout.class);
    hiPasswordSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hi_ssid_pass_get = Utils.findRequiredViewAsType(source, R.id.hi_ssid_pass_get, "field 'hi_ssid_pass_get'", TextView.class);
  }

  @Override
  public void unbind() {
    NewHiWifiActivity target = this.target;
    // Clearing `this.target` first means a repeated `unbind` hits this check instead of
    // dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijk_back = null;
    target.hi_setting_text = null;
    target.hi_ssid_set = null;
    target.hi_ssid_get = null;
    target.hi_password_set = null;
    target.hi_ssid_pass_get = null;

    // Removing the listeners drops their reference to the activity, so views that outlive the
    // binding do not keep it reachable.
    ijkBackView.setOnClickListener(null);
    ijkBackView = null;
    hiSsidSetView.setOnClickListener(null);
    hiSsidSetView = null;
    hiPasswordSetView.setOnClickListener(null);
    hiPasswordSetView = null;
  }
}
