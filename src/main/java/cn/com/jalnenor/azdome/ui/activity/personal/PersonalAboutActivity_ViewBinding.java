/*
 * Binds PersonalAboutActivity to its layout: eleven views land in fields, and ten rows send their
 * clicks to the single onViewClicked, which receives the clicked view and has to tell the rows
 * apart by it. Seven of the clickable rows are also fields; feed back, protocol and user only get
 * a listener. nova_version, the two version labels and the cache size text are fields with no
 * click. unbind nulls every field, removes every listener and may run only once.
 */
package cn.com.jalnenor.azdome.ui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

/**
 * ButterKnife's binding of PersonalAboutActivity (its @BindView fields and the @OnClick ids of
 * onViewClicked), in the form ButterKnife generates.
 */
public class PersonalAboutActivity_ViewBinding implements Unbinder {
  private PersonalAboutActivity target;
  /**
   * One reference per clicked row, kept so unbind can detach listeners even from rows the activity
   * has no field for.
   */
  private View ijkBackView;
  private View aboutClearView;
  private View rlFeedBackView;
  private View aboutCentralView;
  private View aboutProtocolView;
  private View aboutUserView;
  private View aboutPrivacyPolicyView;
  private View aboutDeviceView;
  private View aboutUpgradeView;
  private View rlOfflineMapView;

  public PersonalAboutActivity_ViewBinding(PersonalAboutActivity target) {
    // The decor view holds the content only after setContentView, so this form must follow it.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalAboutActivity_ViewBinding(final PersonalAboutActivity target, View source) {
    this.target = target;

    // One local is reused for every clicked row; each row is copied to its own field before the
    // next lookup overwrites the local.
    View view;
    target.nova_version = Utils.findRequiredViewAsType(source, R.id.nova_version, "field 'nova_version'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.about_central, "field 'about_central' and method 'onViewClicked'");
    // castView throws if about_central is not a LinearLayout, while the other clickable rows are
    // RelativeLayouts; changing the layout tag means changing the field type too.
    target.about_central = Utils.castView(view, R.id.about_central, "field 'about_central'", LinearLayout.class);
    aboutCentralView = view;
    // Every row gets its own debouncing listener, yet they share ButterKnife's one gate: after any
    // click, further clicks on any of them are ignored until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.p_version = Utils.findRequiredViewAsType(source, R.id.progress_version, "field 'p_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ijk_back, "field 'ijk_back' and method 'onViewClicked'");
    target.ijk_back = Utils.castView(view, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
    ijkBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.p_cam_version = Utils.findRequiredViewAsType(source, R.id.progress_cam_version, "field 'p_cam_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_privacy_policy, "field 'about_privacy_policy' and method 'onViewClicked'");
    target.about_privacy_policy = Utils.castView(view, R.id.about_privacy_policy, "field 'about_privacy_policy'", RelativeLayout.class);
    aboutPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_clear, "field 'about_clear' and method 'onViewClicked'");
    target.about_clear = Utils.castView(view, R.id.about_clear, "field 'about_clear'", RelativeLayout.class);
    aboutClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // about_clear_size is only shown as text; the click on the cache row goes through about_clear
    // above.
    target.about_clear_size = Utils.findRequiredViewAsType(source, R.id.about_clear_size, "field 'about_clear_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_device, "field 'about_device' and method 'onViewClicked'");
    target.about_device = Utils.castView(view, R.id.about_device, "field 'about_device'", RelativeLayout.class);
    aboutDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_offline_map, "field 'rl_offline_map' and method 'onViewClicked'");
    target.rl_offline_map = Utils.castView(view, R.id.rl_offline_map, "field 'rl_offline_map'", RelativeLayout.class);
    rlOfflineMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_upgrade, "field 'about_upgrade' and method 'onViewClicked'");
    target.about_upgrade = Utils.castView(view, R.id.about_upgrade, "field 'about_upgrade'", RelativeLayout.class);
    aboutUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message names only the method, because this row is looked up just for its listener.
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "method 'onViewClicked'");
    rlFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The protocol and user rows likewise have no field; their references exist only so unbind can
    // reach them.
    view = Utils.findRequiredView(source, R.id.about_protocol, "method 'onViewClicked'");
    aboutProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_user, "method 'onViewClicked'");
    aboutUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalAboutActivity target = this.target;
    // target is checked and cleared before anything else, so a second unbind throws rather than
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nova_version = null;
    target.about_central = null;
    target.p_version = null;
    target.ijk_back = null;
    target.p_cam_version = null;
    target.about_privacy_policy = null;
    target.about_clear = null;
    target.about_clear_size = null;
    target.about_device = null;
    target.rl_offline_map = null;
    target.about_upgrade = null;

    // Each listener is removed so the anonymous classes no longer hold target through the views.
    ijkBackView.setOnClickListener(null);
    ijkBackView = null;
    aboutClearView.setOnClickListener(null);
    aboutClearView = null;
    rlFeedBackView.setOnClickListener(null);
    rlFeedBackView = null;
    aboutCentralView.setOnClickListener(null);
    aboutCentralView = null;
    aboutProtocolView.setOnClickListener(null);
    aboutProtocolView = null;
    aboutUserView.setOnClickListener(null);
    aboutUserView = null;
    aboutPrivacyPolicyView.setOnClickListener(null);
    aboutPrivacyPolicyView = null;
    aboutDeviceView.setOnClickListener(null);
    aboutDeviceView = null;
    aboutUpgradeView.setOnClickListener(null);
    aboutUpgradeView = null;
    rlOfflineMapView.setOnClickListener(null);
    rlOfflineMapView = null;
  }
}
