/*
 * Links the activity's annotated fields to the views in its layout and routes both header buttons
 * to onViewClicked through debounced listeners. unbind reverses this by clearing the fields and
 * listeners, and may run only once per binding.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.hi;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class NewHiLicensePlateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can be detected.
   */
  private NewHiLicensePlateActivity target;

  private View completeView;
  private View backView;

  public NewHiLicensePlateActivity_ViewBinding(NewHiLicensePlateActivity target) {
    // Binding an activity searches its whole window, using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public NewHiLicensePlateActivity_ViewBinding(final NewHiLicensePlateActivity target, View source) {
    this.target = target;

    View view;
    // Each button is looked up once, cast into its field and kept in a field of its own so unbind
    // can later detach its listener. Both buttons share one handler, which switches on the view
    // id.
    view = Utils.findRequiredView(source, R.id.ijk_settings, "field 'mComplete' and method 'onViewClicked'");
    target.mComplete = Utils.castView(view, R.id.ijk_settings, "field 'mComplete'", RelativeLayout.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ijk_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.ijk_back, "field 'mBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing view or a wrong type here fails during binding instead of leaving a field null.
    target.input_edit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'input_edit'", EditText.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", TextView.class);
  }

  @Override
  public void unbind() {
    NewHiLicensePlateActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mComplete = null;
    target.mBack = null;
    target.input_edit = null;
    target.edit_text = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    completeView.setOnClickListener(null);
    completeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
