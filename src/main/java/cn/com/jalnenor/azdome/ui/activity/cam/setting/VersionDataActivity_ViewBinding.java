/*
 * Butter Knife binding for VersionDataActivity. The constructor finds the two required views in
 * the given source, or in the decor view by default, and assigns them to the activity's fields.
 * The lookup throws if an id is missing or has the wrong type. unbind nulls those fields and drops
 * the target, so a second call throws IllegalStateException.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class VersionDataActivity_ViewBinding implements Unbinder {
  private VersionDataActivity target;

  public VersionDataActivity_ViewBinding(VersionDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VersionDataActivity_ViewBinding(VersionDataActivity target, View source) {
    this.target = target;

    target.tvVersionData = Utils.findRequiredViewAsType(source, R.id.tv_version_data, "field 'tvVersionData'", TextView.class);
    target.ijk_back = Utils.findRequiredViewAsType(source, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VersionDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionData = null;
    target.ijk_back = null;
  }
}
