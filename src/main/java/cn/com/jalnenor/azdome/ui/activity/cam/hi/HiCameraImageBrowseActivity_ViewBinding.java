/*
 * Finds the views of HiCameraImageBrowseActivity in its layout and stores them in its fields. It
 * also routes clicks on the download and delete buttons to onViewClicked, and unbind undoes all of
 * this.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.hi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

public class HiCameraImageBrowseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is what marks the bindings as cleared.
   */
  private HiCameraImageBrowseActivity target;

  /**
   * The two button views are kept so unbind can remove their click listeners.
   */
  private View viewDown;

  private View viewDel;

  public HiCameraImageBrowseActivity_ViewBinding(HiCameraImageBrowseActivity target) {
    // With no root given, the activity window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public HiCameraImageBrowseActivity_ViewBinding(final HiCameraImageBrowseActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is absent from the layout; the string names the field in
    // that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", BanViewPager.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.image_hint, "field 'mHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_down, "field 'mDown' and method 'onViewClicked'");
    target.mDown = Utils.castView(view, R.id.image_down, "field 'mDown'", TextView.class);
    viewDown = view;
    // Rapid repeated clicks are dropped by DebouncingOnClickListener before reaching
    // onViewClicked, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_del, "field 'mDel' and method 'onViewClicked'");
    target.mDel = Utils.castView(view, R.id.image_del, "field 'mDel'", TextView.class);
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HiCameraImageBrowseActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mHint = null;
    target.mDown = null;
    target.mDel = null;

    // Listeners are removed so the button views no longer keep a reference to the activity.
    viewDown.setOnClickListener(null);
    viewDown = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
  }
}
