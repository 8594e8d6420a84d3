/*
 * Looks up JlSettinglistActivity's list, back button and title text by resource id and stores them
 * in its fields; unbind sets them back to null.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.jl;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class JlSettinglistActivity_ViewBinding implements Unbinder {
  private JlSettinglistActivity target;

  public JlSettinglistActivity_ViewBinding(JlSettinglistActivity target) {
    // With only the activity given, its window's decor view is the root that is searched for the
    // three ids.
    this(target, target.getWindow().getDecorView());
  }

  public JlSettinglistActivity_ViewBinding(JlSettinglistActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails here at bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ijk_back = Utils.findRequiredViewAsType(source, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
    target.jl_setting_text = Utils.findRequiredViewAsType(source, R.id.jl_setting_text, "field 'jl_setting_text'", TextView.class);
  }

  @Override
  public void unbind() {
    JlSettinglistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ijk_back = null;
    target.jl_setting_text = null;
  }
}
