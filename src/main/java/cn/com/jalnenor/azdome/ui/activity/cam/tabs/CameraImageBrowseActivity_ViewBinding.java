/*
 * Butter Knife binding for CameraImageBrowseActivity. It assigns the pager and the hint text to
 * the activity's fields. It also finds the download and delete TextViews, casts them into mDown
 * and mDel, and gives each a DebouncingOnClickListener that forwards to onViewClicked. Both
 * buttons use the one handler, which tells them apart by view id. The raw views are kept in
 * downView and delView so that unbind can remove the listeners. unbind clears the target and its
 * four fields, detaches both listeners and throws IllegalStateException if it runs a second time.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.tabs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

public class CameraImageBrowseActivity_ViewBinding implements Unbinder {
  private CameraImageBrowseActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View downView;

  private View delView;

  public CameraImageBrowseActivity_ViewBinding(CameraImageBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraImageBrowseActivity_ViewBinding(final CameraImageBrowseActivity target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", BanViewPager.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.image_hint, "field 'mHint'", TextView.class);
    View view;
    // Its message names both the field and the method, because this id feeds both the field and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.image_down, "field 'mDown' and method 'onViewClicked'");
    target.mDown = Utils.castView(view, R.id.image_down, "field 'mDown'", TextView.class);
    downView = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_del, "field 'mDel' and method 'onViewClicked'");
    target.mDel = Utils.castView(view, R.id.image_del, "field 'mDel'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CameraImageBrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mHint = null;
    target.mDown = null;
    target.mDel = null;

    // The anonymous listeners capture the final target, so removing them drops the view's
    // reference to the activity.
    downView.setOnClickListener(null);
    downView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
