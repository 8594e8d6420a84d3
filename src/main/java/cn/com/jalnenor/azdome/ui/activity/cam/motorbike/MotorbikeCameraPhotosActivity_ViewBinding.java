/*
 * Connects MotorbikeCameraPhotosActivity's fields to views of its layout by resource id and routes
 * clicks on img_back and re_select to its onViewClicked. The two clickable views are also kept in
 * fields of this binder, because unbind must detach their listeners after the activity's own
 * fields are set to null. unbind may run only once.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.motorbike;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

import com.flyco.tablayout.CommonTabLayout;

public class MotorbikeCameraPhotosActivity_ViewBinding implements Unbinder {
  private MotorbikeCameraPhotosActivity target;

  /**
   * Holds the img_back view so unbind can remove its click listener.
   */
  private View view7f0a03a3;

  /**
   * Holds the re_select view for the same reason.
   */
  private View view7f0a06a7;

  public MotorbikeCameraPhotosActivity_ViewBinding(MotorbikeCameraPhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MotorbikeCameraPhotosActivity_ViewBinding(final MotorbikeCameraPhotosActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", CommonTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", BanViewPager.class);
    // Looking the view up as a plain View first keeps it available for the listener and for
    // storing, before it is cast for the activity field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", RelativeLayout.class);
    view7f0a03a3 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txt_select = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txt_select'", TextView.class);
    target.line_display = Utils.findRequiredViewAsType(source, R.id.line_display, "field 'line_display'", LinearLayout.class);
    target.text_digital = Utils.findRequiredViewAsType(source, R.id.text_digital, "field 'text_digital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_select, "field 're_select' and method 'onViewClicked'");
    target.re_select = Utils.castView(view, R.id.re_select, "field 're_select'", RelativeLayout.class);
    view7f0a06a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.base_text = Utils.findRequiredViewAsType(source, R.id.base_text, "field 'base_text'", TextView.class);
    target.mLayoutButton = Utils.findRequiredViewAsType(source, R.id.line_heading_bi, "field 'mLayoutButton'", LinearLayout.class);
    target.mLayoutDown = Utils.findRequiredViewAsType(source, R.id.lien_down_bi, "field 'mLayoutDown'", LinearLayout.class);
    target.mLayoutDelete = Utils.findRequiredViewAsType(source, R.id.lien_del_bi, "field 'mLayoutDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MotorbikeCameraPhotosActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpFragment = null;
    target.img_back = null;
    target.txt_select = null;
    target.line_display = null;
    target.text_digital = null;
    target.re_select = null;
    target.base_text = null;
    target.mLayoutButton = null;
    target.mLayoutDown = null;
    target.mLayoutDelete = null;

    // Removing the listeners drops the references that the views hold back to the activity.
    view7f0a03a3.setOnClickListener(null);
    view7f0a03a3 = null;
    view7f0a06a7.setOnClickListener(null);
    view7f0a06a7 = null;
  }
}
