/*
 * Connects MstarLicensePlateActivity's fields to its layout. The Complete and back views are
 * looked up, stored and given listeners that call onViewClicked, and then the text field and
 * counter are bound. unbind nulls all four fields, removes both listeners, and throws if called
 * twice.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.mstar;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class MstarLicensePlateActivity_ViewBinding implements Unbinder {
  private MstarLicensePlateActivity target;

  /**
   * Kept apart from the activity fields so unbind can still detach the listeners after those
   * fields are nulled.
   */
  private View mCompleteView;

  private View mBackView;

  public MstarLicensePlateActivity_ViewBinding(MstarLicensePlateActivity target) {
    // Searches the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MstarLicensePlateActivity_ViewBinding(final MstarLicensePlateActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id raises an exception whose message names the field and the click method.
    view = Utils.findRequiredView(source, R.id.ijk_settings, "field 'mComplete' and method 'onViewClicked'");
    target.mComplete = Utils.castView(view, R.id.ijk_settings, "field 'mComplete'", RelativeLayout.class);
    mCompleteView = view;
    // Taps on Complete go to the same onViewClicked as back, and the activity tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ijk_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.ijk_back, "field 'mBack'", RelativeLayout.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input_edit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'input_edit'", EditText.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", TextView.class);
  }

  @Override
  public void unbind() {
    MstarLicensePlateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComplete = null;
    target.mBack = null;
    target.input_edit = null;
    target.edit_text = null;

    mCompleteView.setOnClickListener(null);
    mCompleteView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
