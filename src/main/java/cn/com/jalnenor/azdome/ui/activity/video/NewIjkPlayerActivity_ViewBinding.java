/*
 * Connects the NewIjkPlayerActivity layout to sixteen fields of the activity and routes clicks
 * from seven of those views to its single onViewClicked handler. The clickable views are delete,
 * back, download, share, map toggle, merge and switch. The other nine are display-only: the
 * toolbar, video view, path name, download image, map, speed container, speed value, speed unit
 * and switch image. Each clickable view is also kept in a private field here so that unbind can
 * detach its listener, then null every target field and clear the target to block a second unbind.
 */
package cn.com.jalnenor.azdome.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.mapbox.mapboxsdk.maps.MapView;

public class NewIjkPlayerActivity_ViewBinding implements Unbinder {
  private NewIjkPlayerActivity target;

  /**
   * The seven view fields below each hold a clickable view only so unbind can remove its listener.
   */
  private View videoDelView;

  private View ijkBackView;

  private View videoDownView;

  private View ijkShareBtnView;

  private View ivMapOnOffView;

  private View srMergeBtnView;

  private View srSwitchBtnView;

  public NewIjkPlayerActivity_ViewBinding(NewIjkPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout missing any of the sixteen ids throws an exception
   * naming that field. Binding then stops partway and the target fields that follow stay unset.
   */
  public NewIjkPlayerActivity_ViewBinding(final NewIjkPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in one step and get no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.tvPathName = Utils.findRequiredViewAsType(source, R.id.ijk_path_name, "field 'tvPathName'", TextView.class);
    // For clickable views the lookup and the cast are done separately so the raw view can be
    // stored for unbind. The cast throws if the view is not of the stated type.
    view = Utils.findRequiredView(source, R.id.video_del, "field 'mVideoDel' and method 'onViewClicked'");
    target.mVideoDel = Utils.castView(view, R.id.video_del, "field 'mVideoDel'", RelativeLayout.class);
    videoDelView = view;
    // All seven listeners call the same handler with the clicked view. The activity tells the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ijk_back, "field 'ijk_back' and method 'onViewClicked'");
    target.ijk_back = Utils.castView(view, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
    ijkBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_down, "field 'video_down' and method 'onViewClicked'");
    target.video_down = Utils.castView(view, R.id.video_down, "field 'video_down'", RelativeLayout.class);
    videoDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup sits between the download and share buttons in the binding order. A missing id
    // here leaves the share, map and later fields unbound.
    target.videoViewdown = Utils.findRequiredViewAsType(source, R.id.video_down_textimage, "field 'videoViewdown'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.ijk_share_btn, "field 'ijk_share_btn' and method 'onViewClicked'");
    target.ijk_share_btn = Utils.castView(view, R.id.ijk_share_btn, "field 'ijk_share_btn'", RelativeLayout.class);
    ijkShareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view is only bound here. Its lifecycle calls are left to the activity.
    target.mBoxMapView = Utils.findRequiredViewAsType(source, R.id.mapbox_view, "field 'mBoxMapView'", MapView.class);
    // The map toggle is the one clickable view bound as an ImageView rather than a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.iv_map_on_off, "field 'mIvMapOnOff' and method 'onViewClicked'");
    target.mIvMapOnOff = Utils.castView(view, R.id.iv_map_on_off, "field 'mIvMapOnOff'", ImageView.class);
    ivMapOnOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three speed views are display-only and are filled in by the activity.
    target.mClSpeed = Utils.findRequiredViewAsType(source, R.id.cl_speed, "field 'mClSpeed'", ConstraintLayout.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
    target.mTvSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_speed_unit, "field 'mTvSpeedUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sr_merge_btn, "field 'srMergeBtn' and method 'onViewClicked'");
    target.srMergeBtn = Utils.castView(view, R.id.sr_merge_btn, "field 'srMergeBtn'", RelativeLayout.class);
    srMergeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sr_switch_btn, "field 'srSwitchBtn' and method 'onViewClicked'");
    target.srSwitchBtn = Utils.castView(view, R.id.sr_switch_btn, "field 'srSwitchBtn'", RelativeLayout.class);
    srSwitchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch image is bound last and has no listener. Taps on the switch reach the handler
    // through srSwitchBtn instead.
    target.sr_switch_img = Utils.findRequiredViewAsType(source, R.id.sr_switch_img, "field 'sr_switch_img'", TextImageView.class);
  }

  @Override
  public void unbind() {
    NewIjkPlayerActivity target = this.target;
    // Clearing target first means a repeated unbind throws here, before it reaches the now-null
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all sixteen target fields, including the seven clickable ones, so the activity no
    // longer holds views after unbinding.
    target.toolbar = null;
    target.videoView = null;
    target.tvPathName = null;
    target.mVideoDel = null;
    target.ijk_back = null;
    target.video_down = null;
    target.videoViewdown = null;
    target.ijk_share_btn = null;
    target.mBoxMapView = null;
    target.mIvMapOnOff = null;
    target.mClSpeed = null;
    target.mTvSpeed = null;
    target.mTvSpeedUnit = null;
    target.srMergeBtn = null;
    target.srSwitchBtn = null;
    target.sr_switch_img = null;

    // Each listener is removed before its reference is dropped, so no view keeps the anonymous
    // class and, through it, the activity.
    videoDelView.setOnClickListener(null);
    videoDelView = null;
    ijkBackView.setOnClickListener(null);
    ijkBackView = null;
    videoDownView.setOnClickListener(null);
    videoDownView = null;
    ijkShareBtnView.setOnClickListener(null);
    ijkShareBtnView = null;
    ivMapOnOffView.setOnClickListener(null);
    ivMapOnOffView = null;
    srMergeBtnView.setOnClickListener(null);
    srMergeBtnView = null;
    srSwitchBtnView.setOnClickListener(null);
    srSwitchBtnView = null;
  }
}
