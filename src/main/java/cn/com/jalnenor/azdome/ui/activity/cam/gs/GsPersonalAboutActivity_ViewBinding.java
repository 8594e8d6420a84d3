/*
 * Wires the about screen's views for ButterKnife. The constructor looks up each id under the
 * source view (the window's decor view by default) and stores the view in the matching activity
 * field. unbind() nulls every field and the stored target, so the views can be released. A second
 * unbind() call finds the target already null and throws.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class GsPersonalAboutActivity_ViewBinding implements Unbinder {
  private GsPersonalAboutActivity target;

  @UiThread
  public GsPersonalAboutActivity_ViewBinding(GsPersonalAboutActivity target) {
    // The one-argument form searches the whole window, so it can only be used once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GsPersonalAboutActivity_ViewBinding(GsPersonalAboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once, naming the field in its message, when the id is absent
    // from the layout or the view is not of the given class.
    target.re_select = Utils.findRequiredViewAsType(source, R.id.re_select, "field 're_select'", RelativeLayout.class);
    target.base_text = Utils.findRequiredViewAsType(source, R.id.base_text, "field 'base_text'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", RelativeLayout.class);
    target.hi_about_model = Utils.findRequiredViewAsType(source, R.id.hi_about_model, "field 'hi_about_model'", TextView.class);
    target.hi_about_softversion = Utils.findRequiredViewAsType(source, R.id.hi_about_softversion, "field 'hi_about_softversion'", TextView.class);
    target.hi_about_softversion_ = Utils.findRequiredViewAsType(source, R.id.hi_about_softversion_, "field 'hi_about_softversion_'", TextView.class);
    target.hi_about_edg = Utils.findRequiredViewAsType(source, R.id.hi_about_edg, "field 'hi_about_edg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GsPersonalAboutActivity target = this.target;
    // The target is cleared before the fields, so only the first unbind() gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_select = null;
    target.base_text = null;
    target.img_back = null;
    target.hi_about_model = null;
    target.hi_about_softversion = null;
    target.hi_about_softversion_ = null;
    target.hi_about_edg = null;
  }
}
