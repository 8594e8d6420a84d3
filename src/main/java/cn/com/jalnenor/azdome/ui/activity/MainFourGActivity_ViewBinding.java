/*
 * Finds the view pager, the two icons and the two labels of MainFourGActivity under a root view
 * and stores them in the activity's fields. Each icon and label gets a click listener that
 * forwards to onViewClicked. The four clickable views are also kept here so that unbind can remove
 * their listeners as well as null the activity fields. Both the constructor and unbind follow the
 * same four views in the same order.
 */
package cn.com.jalnenor.azdome.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class MainFourGActivity_ViewBinding implements Unbinder {
  private MainFourGActivity target;

  /**
   * These four fields are held only so that unbind can reach the views again to remove their
   * listeners.
   */
  private View view7f0a0419;

  private View view7f0a0469;

  private View view7f0a0891;

  private View view7f0a0905;

  public MainFourGActivity_ViewBinding(MainFourGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainFourGActivity_ViewBinding(final MainFourGActivity target, View source) {
    this.target = target;

    View view;
    target.mMainViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mMainViewPage'", ViewPager2.class);
    // findRequiredView throws if the id is absent, and castView throws if the view has the wrong
    // type. The message string names both the field and the click method to explain the failure.
    view = Utils.findRequiredView(source, R.id.iv_device, "field 'mIvDevice' and method 'onViewClicked'");
    target.mIvDevice = Utils.castView(view, R.id.iv_device, "field 'mIvDevice'", ImageView.class);
    view7f0a0419 = view;
    // A debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine, "field 'mIvMine' and method 'onViewClicked'");
    target.mIvMine = Utils.castView(view, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    view7f0a0469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device, "field 'mTvDevice' and method 'onViewClicked'");
    target.mTvDevice = Utils.castView(view, R.id.tv_device, "field 'mTvDevice'", TextView.class);
    view7f0a0891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'mTvMine' and method 'onViewClicked'");
    target.mTvMine = Utils.castView(view, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    view7f0a0905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }


  @Override
  public void unbind() {
    MainFourGActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mMainViewPage = null;
    target.mIvDevice = null;
    target.mIvMine = null;
    target.mTvDevice = null;
    target.mTvMine = null;

    // Each listener is removed so the views no longer hold a reference back to the activity
    // through onViewClicked.
    view7f0a0419.setOnClickListener(null);
    view7f0a0419 = null;
    view7f0a0469.setOnClickListener(null);
    view7f0a0469 = null;
    view7f0a0891.setOnClickListener(null);
    view7f0a0891 = null;
    view7f0a0905.setOnClickListener(null);
    view7f0a0905 = null;
  }
}
