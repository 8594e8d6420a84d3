/*
 * Binds the language screen's RecyclerView and back view into the activity's fields and routes
 * back clicks to its handler. unbind clears both fields and the listener, and can run only once.
 */
package cn.com.jalnenor.azdome.ui.activity.personal.tabs;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class PersonalSettingLanguageActivity_ViewBinding implements Unbinder {
  private PersonalSettingLanguageActivity target;

  private View ijkBackView;

  public PersonalSettingLanguageActivity_ViewBinding(PersonalSettingLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalSettingLanguageActivity_ViewBinding(final PersonalSettingLanguageActivity target,
      View source) {
    this.target = target;

    View view;
    // Only the list is looked up and cast in one step, since it has no click handler and needs no
    // saved reference for unbind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.language_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The back view is kept in ijkBackView so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.ijk_back, "field 'ijk_back' and method 'onViewClicked'");
    target.ijk_back = Utils.castView(view, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
    ijkBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalSettingLanguageActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of an activity that is
    // already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ijk_back = null;

    // Detaching the listener drops the reference from the view to the activity through the
    // anonymous class.
    ijkBackView.setOnClickListener(null);
    ijkBackView = null;
  }
}
