/*
 * View binder for CustomErrorActivity. The constructor looks up copy_button under the given root
 * and stores it in the activity's field, and unbind clears it. A second unbind throws because
 * target is nulled on the first.
 */
package cn.com.jalnenor.azdome.error;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class CustomErrorActivity_ViewBinding implements Unbinder {
  private CustomErrorActivity target;

  public CustomErrorActivity_ViewBinding(CustomErrorActivity target) {
    // With no root given, the search starts at the window's decor view, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomErrorActivity_ViewBinding(CustomErrorActivity target, View source) {
    this.target = target;

    target.copy_text = Utils.findRequiredViewAsType(source, R.id.copy_button, "field 'copy_text'", Button.class);
  }

  @Override
  public void unbind() {
    CustomErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copy_text = null;
  }
}
