/*
 * Fills CameraSettingsActivity's toolbar and title fields and forwards clicks on the ijk_back view
 * to its onClick; unbind clears them. The one-argument constructor looks in the window's decor
 * view, so it must run after the layout is set.
 */
package cn.com.jalnenor.azdome.ui.activity.cam;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

/**
 * Binds CameraSettingsActivity's toolbar and title and its back button's @OnClick method, as
 * ButterKnife's generated binders do.
 */
public class CameraSettingsActivity_ViewBinding implements Unbinder {
  private CameraSettingsActivity target;

  private View backView;

  public CameraSettingsActivity_ViewBinding(CameraSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraSettingsActivity_ViewBinding(final CameraSettingsActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_camera_settings, "field 'tvTitle'", TextView.class);
    // The back view is looked up only for its listener and kept here, not in a target field, so
    // unbind can still reach it.
    backView = Utils.findRequiredView(source, R.id.ijk_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraSettingsActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
