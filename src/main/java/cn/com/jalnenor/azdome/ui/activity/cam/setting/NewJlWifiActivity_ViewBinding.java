/*
 * Wires the views of NewJlWifiActivity and their click handlers through Butterknife. The three
 * clickable views are found by id, cast, and stored both in the activity and in this class, so
 * unbind can detach their listeners later. Each one gets a DebouncingOnClickListener that forwards
 * to onViewClicked. unbind nulls every bound field and listener and may run only once.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class NewJlWifiActivity_ViewBinding implements Unbinder {
  private NewJlWifiActivity target;

  /**
   * These keep the clickable views after the activity's fields are cleared, so their listeners can
   * still be removed.
   */
  private View viewIjkBack;

  private View viewHiSsidSet;

  private View viewHiPasswordSet;

  public NewJlWifiActivity_ViewBinding(NewJlWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewJlWifiActivity_ViewBinding(NewJlWifiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.ijk_back, "field 'ijk_back' and method 'onViewClicked'");
    target.ijk_back = Utils.castView(view, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
    viewIjkBack = view;
    // Butterknife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hi_setting_text = Utils.findRequiredViewAsType(source, R.id.hi_setting_text, "field 'hi_setting_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hi_ssid_set, "field 'hi_ssid_set' and method 'onViewClicked'");
    target.hi_ssid_set = Utils.castView(view, R.id.hi_ssid_set, "field 'hi_ssid_set'", LinearLayout.class);
    viewHiSsidSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hi_ssid_get = Utils.findRequiredViewAsType(source, R.id.hi_ssid_get, "field 'hi_ssid_get'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hi_password_set, "field 'hi_password_set' and method 'onViewClicked'");
    target.hi_password_set = Utils.castView(view, R.id.hi_password_set, "field 'hi_password_set'", RelativeLayout.class);
    viewHiPasswordSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hi_ssid_pass_get = Utils.findRequiredViewAsType(source, R.id.hi_ssid_pass_get, "field 'hi_ssid_pass_get'", TextView.class);
  }

  @Override
  public void unbind() {
    NewJlWifiActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijk_back = null;
    target.hi_setting_text = null;
    target.hi_ssid_set = null;
    target.hi_ssid_get = null;
    target.hi_password_set = null;
    target.hi_ssid_pass_get = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    viewIjkBack.setOnClickListener(null);
    viewIjkBack = null;
    viewHiSsidSet.setOnClickListener(null);
    viewHiSsidSet = null;
    viewHiPasswordSet.setOnClickListener(null);
    viewHiPasswordSet = null;
  }
}
