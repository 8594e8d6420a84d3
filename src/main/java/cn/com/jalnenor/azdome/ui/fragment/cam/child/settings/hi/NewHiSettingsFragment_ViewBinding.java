/*
 * Looks up hi_recycler in the given view and stores it in the fragment's mRecyclerView, then
 * clears that field on unbind. The constructor must run before the field is used.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class NewHiSettingsFragment_ViewBinding implements Unbinder {
  private NewHiSettingsFragment target;

  public NewHiSettingsFragment_ViewBinding(NewHiSettingsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hi_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewHiSettingsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
