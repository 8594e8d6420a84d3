/*
 * Binds the fragment's mRecyclerView to the view with id hi_recycler, failing at construction if
 * that view is missing or of another type. unbind nulls the field, and a second unbind throws
 * IllegalStateException because the target was already cleared.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class GsSettingsFragment_ViewBinding implements Unbinder {
  private GsSettingsFragment target;

  public GsSettingsFragment_ViewBinding(GsSettingsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hi_recycler, "field 'mRecyclerView'", RecyclerView
      .class);
  }

  @Override
  public void unbind() {
    GsSettingsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
  }
}
