/*
 * Finds five required views of HiPersonalAboutActivity by id and expected class, searching either
 * the window decor view or a given root, and assigns them to its fields. unbind nulls those fields
 * and the stored target. A second unbind throws IllegalStateException because the target is
 * already null.
 */
package cn.com.jalnenor.azdome.ui.activity.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class HiPersonalAboutActivity_ViewBinding implements Unbinder {
  private HiPersonalAboutActivity target;

  public HiPersonalAboutActivity_ViewBinding(HiPersonalAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HiPersonalAboutActivity_ViewBinding(HiPersonalAboutActivity target, View source) {
    this.target = target;

    // A lookup fails with an exception naming the field if the layout has no such id or holds a
    // different view type there, so every id listed here must exist in activity_hi_about.
    target.re_select = Utils.findRequiredViewAsType(source, R.id.re_select, "field 're_select'", RelativeLayout.class);
    target.base_text = Utils.findRequiredViewAsType(source, R.id.base_text, "field 'base_text'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", RelativeLayout.class);
    target.hi_about_model = Utils.findRequiredViewAsType(source, R.id.hi_about_model, "field 'hi_about_model'", TextView.class);
    target.hi_about_softversion = Utils.findRequiredViewAsType(source, R.id.hi_about_softversion, "field 'hi_about_softversion'", TextView.class);
  }

  @Override
  public void unbind() {
    HiPersonalAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails fast instead of nulling fields
    // again.
    this.target = null;

    target.re_select = null;
    target.base_text = null;
    target.img_back = null;
    target.hi_about_model = null;
    target.hi_about_softversion = null;
  }
}
