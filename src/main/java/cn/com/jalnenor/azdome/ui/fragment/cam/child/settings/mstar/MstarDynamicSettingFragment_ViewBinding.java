/*
 * Binds the one recycler view of the dynamic settings fragment by id in its inflated layout and
 * clears it again in unbind(), which throws if called a second time.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.mstar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MstarDynamicSettingFragment_ViewBinding implements Unbinder {
  private MstarDynamicSettingFragment target;

  public MstarDynamicSettingFragment_ViewBinding(MstarDynamicSettingFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no rv_recycler_view or it is not an XRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MstarDynamicSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
