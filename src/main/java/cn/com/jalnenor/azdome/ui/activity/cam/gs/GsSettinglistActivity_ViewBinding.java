/*
 * Binds the settings list screen's three views to the activity's fields by id for ButterKnife;
 * unbind() nulls them and the stored target, and a second call throws.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class GsSettinglistActivity_ViewBinding implements Unbinder {
  private GsSettinglistActivity target;

  @UiThread
  public GsSettinglistActivity_ViewBinding(GsSettinglistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GsSettinglistActivity_ViewBinding(GsSettinglistActivity target, View source) {
    this.target = target;

    // The list, the back area and the title text must all exist in the layout with these types, or
    // binding fails on the first one missing.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ijk_back = Utils.findRequiredViewAsType(source, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
    target.hi_setting_text = Utils.findRequiredViewAsType(source, R.id.hi_setting_text, "field 'hi_setting_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GsSettinglistActivity target = this.target;
    // The target is cleared before the fields, so only the first unbind() gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ijk_back = null;
    target.hi_setting_text = null;
  }
}
