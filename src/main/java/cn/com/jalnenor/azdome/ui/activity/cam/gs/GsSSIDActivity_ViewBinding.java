/*
 * Binds the Wi-Fi settings screen's views and click handlers. The constructor looks up seven views
 * by id and assigns them to the activity's fields. It also finds the back and settings views and
 * gives each a debounced listener that forwards to onViewClicked. The two clickable views are kept
 * in fields so unbind() can detach their listeners before clearing everything; a second unbind()
 * throws.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class GsSSIDActivity_ViewBinding implements Unbinder {
  private GsSSIDActivity target;

  /**
   * Kept only so unbind() can remove the listener set on this view.
   */
  private View view7f0a0782;

  private View view7f0a078e;

  @UiThread
  public GsSSIDActivity_ViewBinding(GsSSIDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GsSSIDActivity_ViewBinding(final GsSSIDActivity target, View source) {
    this.target = target;

    target.ssid_edit_pass = Utils.findRequiredViewAsType(source, R.id.ssid_edit_pass, "field 'ssid_edit_pass'", EditText.class);
    target.ssid_text_pass = Utils.findRequiredViewAsType(source, R.id.ssid_text_pass, "field 'ssid_text_pass'", TextView.class);
    // The field name differs from its id: ssid_toast_text is bound to R.id.ssid_pass_text.
    target.ssid_toast_text = Utils.findRequiredViewAsType(source, R.id.ssid_pass_text, "field 'ssid_toast_text'", TextView.class);
    target.ssid_edit_renew = Utils.findRequiredViewAsType(source, R.id.ssid_edit_renew, "field 'ssid_edit_renew'", EditText.class);
    target.ssid_text_renew = Utils.findRequiredViewAsType(source, R.id.ssid_text_renew, "field 'ssid_text_renew'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ssid_title, "field 'tvTitle'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_ssid_complete, "field 'tvComplete'", TextView.class);
    view7f0a0782 = Utils.findRequiredView(source, R.id.ssid_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap runs onViewClicked once.
    view7f0a0782.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both listeners call the same method; onViewClicked tells them apart by view id.
    view7f0a078e = Utils.findRequiredView(source, R.id.ssid_settings, "method 'onViewClicked'");
    view7f0a078e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GsSSIDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssid_edit_pass = null;
    target.ssid_text_pass = null;
    target.ssid_toast_text = null;
    target.ssid_edit_renew = null;
    target.ssid_text_renew = null;
    target.tvTitle = null;
    target.tvComplete = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity before the view
    // references are cleared.
    view7f0a0782.setOnClickListener(null);
    view7f0a0782 = null;
    view7f0a078e.setOnClickListener(null);
    view7f0a078e = null;
  }
}
