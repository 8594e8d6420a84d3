/*
 * Wires CameraPhotosActivity's views into its fields and sends clicks on the back and select rows
 * to its onViewClicked; unbind undoes both. The one-argument constructor binds against the
 * window's decor view, so it can only run once setContentView has put the layout there. The
 * two-argument form takes any root view. Each lookup throws if its id is missing from that root or
 * has another view class, so a layout change fails at bind time rather than later.
 */
package cn.com.jalnenor.azdome.ui.activity.cam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds CameraPhotosActivity's @BindView fields and its @OnClick method (back and select in the
 * title bar), as ButterKnife's generated binders do.
 */
public class CameraPhotosActivity_ViewBinding implements Unbinder {
  private CameraPhotosActivity target;

  /**
   * Holds the two clicked views so unbind can detach their listeners; it is null after unbind.
   */
  private View[] clickViews;

  public CameraPhotosActivity_ViewBinding(CameraPhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraPhotosActivity_ViewBinding(final CameraPhotosActivity target, View source) {
    this.target = target;
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", CommonTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", BanViewPager.class);
    target.text_digital = Utils.findRequiredViewAsType(source, R.id.text_digital, "field 'text_digital'", TextView.class);
    target.txt_select = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txt_select'", TextView.class);
    // img_back and re_select are fetched as fields first and then reused below as click targets,
    // so the listener goes on the same instances the activity holds.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'", RelativeLayout.class);
    target.base_text = Utils.findRequiredViewAsType(source, R.id.base_text, "field 'base_text'", TextView.class);
    target.line_display = Utils.findRequiredViewAsType(source, R.id.line_display, "field 'line_display'", LinearLayout.class);
    target.mLayoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'mLayoutMain'", ConstraintLayout.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVideoList = Utils.findRequiredViewAsType(source, R.id.tv_video_list, "field 'tvVideoList'", TextView.class);
    target.mLayoutSelectTitle = Utils.findRequiredViewAsType(source, R.id.layout_select_title, "field 'mLayoutSelectTitle'", LinearLayout.class);
    target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container111, "field 'mFrameLayoutContainer'", FrameLayout.class);
    target.re_select = Utils.findRequiredViewAsType(source, R.id.re_select, "field 're_select' and method 'onViewClicked'", RelativeLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    clickViews = new View[]{target.img_back, target.re_select};
    for (View clickView : clickViews) {
      // Each view gets its own debouncing listener, but ButterKnife's gate is shared: after any
      // click, further clicks are ignored until the main thread runs again. Both forward the
      // clicked view, so onViewClicked can tell back from select by its id.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    CameraPhotosActivity target = this.target;
    // target is read and then cleared before anything else, so a second unbind throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpFragment = null;
    target.text_digital = null;
    target.txt_select = null;
    target.img_back = null;
    target.base_text = null;
    target.line_display = null;
    target.mLayoutMain = null;
    target.tvVideoTime = null;
    target.tvVideoList = null;
    target.mLayoutSelectTitle = null;
    target.mFrameLayoutContainer = null;
    target.re_select = null;
    target.mAppBarLayout = null;

    // Detaching the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    for (View clickView : clickViews) {
      clickView.setOnClickListener(null);
    }
    clickViews = null;
  }
}
