/*
 * Connects `JieLiPlateActivity` to its layout. It stores the save and back views in `mComplete`
 * and `mBack` and routes their clicks to `onViewClicked`. It also fills the input field and the
 * character counter. References to the two clickable views are kept so `unbind` can detach their
 * listeners. `unbind` clears everything once and throws if called again.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.jl;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class JieLiPlateActivity_ViewBinding implements Unbinder {
  private JieLiPlateActivity target;

  private View ijkSettingsView;

  private View ijkBackView;

  /**
   * Searches from the window's decor view, which is the root for views loaded by the activity's
   * layout.
   */
  public JieLiPlateActivity_ViewBinding(JieLiPlateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JieLiPlateActivity_ViewBinding(final JieLiPlateActivity target, View source) {
    this.target = target;

    View view;
    // The save button is bound under id `ijk_settings`. If the id is missing, `findRequiredView`
    // fails and the message names `mComplete`.
    view = Utils.findRequiredView(source, R.id.ijk_settings, "field 'mComplete' and method 'onViewClicked'");
    target.mComplete = Utils.castView(view, R.id.ijk_settings, "field 'mComplete'", RelativeLayout.class);
    ijkSettingsView = view;
    // The debounced listener ignores a rapid second tap, so a double tap on save sends one device
    // command, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ijk_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.ijk_back, "field 'mBack'", RelativeLayout.class);
    ijkBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input field and counter have no click handler, so they are found and cast in one call
    // and need no stored view.
    target.input_edit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'input_edit'", EditText.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", TextView.class);
  }

  @Override
  public void unbind() {
    JieLiPlateActivity target = this.target;
    // A second call finds `target` already null and throws, rather than touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComplete = null;
    target.mBack = null;
    target.input_edit = null;
    target.edit_text = null;

    // Detaching the listeners drops their captured activity reference.
    ijkSettingsView.setOnClickListener(null);
    ijkSettingsView = null;
    ijkBackView.setOnClickListener(null);
    ijkBackView = null;
  }
}
