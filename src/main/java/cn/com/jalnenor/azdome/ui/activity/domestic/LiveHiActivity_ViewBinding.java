/*
 * Wires the views of a live-view screen to fields of a LiveHiActivity and sends clicks on
 * seventeen of those views to the activity's single onViewClicked method. The constructor looks up
 * each view by resource id under a root view, casts it to the field's type and assigns it. For
 * each clickable view it also installs a debouncing listener and keeps the view in a private
 * field. unbind undoes all of this: it nulls the activity's view fields, detaches every listener
 * and drops the kept views, and it may succeed only once per binding.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.android.material.appbar.AppBarLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * One instance serves one activity instance, and its lifetime runs from construction until unbind.
 */
public class LiveHiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which nulls it. That null is also the marker that makes
   * a second unbind fail.
   */
  private LiveHiActivity target;

  /**
   * Only views that carry a click listener are kept here, so unbind can detach them later. Views
   * bound only to a field are reached through the activity instead, and views bound only to a
   * method exist nowhere else.
   */
  private View frameLayoutView;
  private View cvLiveSModeView;
  private View cvLiveSCameraView;
  private View tvLiveResolutionHView;
  private View tvLiveSnapView;
  private View tvLiveRecordHView;
  private View liveHorizontalScreenView;
  private View liveVerticalScreenView;
  private View cvLiveGalleyView;
  private View cvLiveRecordView;
  private View cvLiveMicVView;
  private View cvLiveResolutionView;
  private View ijkSettingsView;
  private View ijkBackView;
  private View llLiveMicHView;
  private View liveBackView;
  private View llLiveShotHView;

  /**
   * Searches the whole window's decor view, so every id below must be present somewhere in the
   * window. The content view therefore has to be set before this runs, or the first required
   * lookup throws.
   */
  public LiveHiActivity_ViewBinding(LiveHiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous listener below captures it and calls back
   * into it.
   */
  public LiveHiActivity_ViewBinding(final LiveHiActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing or the view
    // is not the expected type. A single absent view aborts the whole binding.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.mFunction = Utils.findRequiredViewAsType(source, R.id.cl_live_function, "field 'mFunction'", ConstraintLayout.class);
    // One local is reused for every view that needs both a field and a listener, or only a
    // listener.
    View view;
    // The two-step find-then-cast form is used here instead of findRequiredViewAsType because the
    // same untyped View is also stored in frameLayoutView and given a listener.
    view = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout' and method 'onViewClicked'");
    target.frameLayout = Utils.castView(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // Stored so unbind can remove the listener. Without this reference, the listener, which holds
    // the activity, would stay attached to the view.
    frameLayoutView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap on this or any other bound view yields one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view routes to this one method, so the activity must tell them apart by
        // the clicked view's id. For example, a tap on live_back arrives as a view whose getId()
        // is R.id.live_back.
        target.onViewClicked(clickedView);
      }
    });
    target.mLive = Utils.findRequiredViewAsType(source, R.id.domestic_live_view, "field 'mLive'", LinearLayout.class);
    target.mLinearHead = Utils.findRequiredViewAsType(source, R.id.linearLayout_head, "field 'mLinearHead'", LinearLayout.class);
    target.mLinearBottom = Utils.findRequiredViewAsType(source, R.id.linearLayout_bottom, "field 'mLinearBottom'", LinearLayout.class);
    target.mMic_pic = Utils.findRequiredViewAsType(source, R.id.live_ll_mic_pic, "field 'mMic_pic'", LinearLayout.class);
    // The video player view is bound only as a field and gets no listener, so taps on it reach
    // onViewClicked only through an enclosing clickable view such as frameLayout.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.live_video, "field 'video_view'", IjkVideoView.class);
    // The mode card follows the same pattern as frameLayout: a field, a kept view and a listener.
    view = Utils.findRequiredView(source, R.id.cv_live_s_mode, "field 'mSwitch' and method 'onViewClicked'");
    target.mSwitch = Utils.castView(view, R.id.cv_live_s_mode, "field 'mSwitch'", CardView.class);
    cvLiveSModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_s_camera, "field 'mPicInPic' and method 'onViewClicked'");
    target.mPicInPic = Utils.castView(view, R.id.cv_live_s_camera, "field 'mPicInPic'", CardView.class);
    cvLiveSCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to mLinearBottom's peers, views such as progress, SD-card, record and timer
    // indicators are display-only fields with no click handling.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.live_progress, "field 'mProgress'", ImageView.class);
    target.ijk_img_sd = Utils.findRequiredViewAsType(source, R.id.live_iv_sd_card, "field 'ijk_img_sd'", ImageView.class);
    target.ijk_img_sd_no = Utils.findRequiredViewAsType(source, R.id.live_iv_sd_card_no, "field 'ijk_img_sd_no'", TextImageView.class);
    target.ijk_record = Utils.findRequiredViewAsType(source, R.id.tv_live_record, "field 'ijk_record'", TextImageView.class);
    // mTimer and mLiveVideoTimeH are separate Chronometer fields, bound to two different ids.
    target.mTimer = Utils.findRequiredViewAsType(source, R.id.live_tv_video_time, "field 'mTimer'", Chronometer.class);
    target.linear_rec = Utils.findRequiredViewAsType(source, R.id.linear_gif_rec, "field 'linear_rec'", LinearLayout.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.giv_domestic, "field 'gifImageView'", GifImageView.class);
    target.ijk_voice = Utils.findRequiredViewAsType(source, R.id.tv_live_mic_v, "field 'ijk_voice'", TextImageView.class);
    // The resolution control exists in two forms: this horizontal text view is bound as a field
    // plus a listener, while the cv_live_resolution card further down is listener-only.
    view = Utils.findRequiredView(source, R.id.tv_live_resolution_h, "field 'tvRes' and method 'onViewClicked'");
    target.tvRes = Utils.castView(view, R.id.tv_live_resolution_h, "field 'tvRes'", TextImageView.class);
    tvLiveResolutionHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mMicImage = Utils.findRequiredViewAsType(source, R.id.iv_live_mic, "field 'mMicImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_snap, "field 'tvSnapshot' and method 'onViewClicked'");
    target.tvSnapshot = Utils.castView(view, R.id.tv_live_snap, "field 'tvSnapshot'", TextImageView.class);
    tvLiveSnapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The horizontal record control gets a field and a listener, unlike ijk_record above, which is
    // a plain field.
    view = Utils.findRequiredView(source, R.id.tv_live_record_h, "field 'mLiveRecordH' and method 'onViewClicked'");
    target.mLiveRecordH = Utils.castView(view, R.id.tv_live_record_h, "field 'mLiveRecordH'", TextImageView.class);
    tvLiveRecordHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLiveVideoTimeH = Utils.findRequiredViewAsType(source, R.id.live_tv_video_time_h, "field 'mLiveVideoTimeH'", Chronometer.class);
    // The six lines ending in "Data" bind TextViews that only display values; none of them is
    // clickable through this binding.
    target.mResolutionText = Utils.findRequiredViewAsType(source, R.id.live_resolution_text, "field 'mResolutionText'", TextView.class);
    target.mTvLiveText = Utils.findRequiredViewAsType(source, R.id.tv_live_s_camera, "field 'mTvLiveText'", TextImageView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_live_s_mode, "field 'mTvModel'", TextImageView.class);
    target.mVideo_Id = Utils.findRequiredViewAsType(source, R.id.iv_live_video_id, "field 'mVideo_Id'", ImageView.class);
    target.ivCamId = Utils.findRequiredViewAsType(source, R.id.iv_live_cam_id, "field 'ivCamId'", ImageView.class);
    target.mTvLiveGalleyData = Utils.findRequiredViewAsType(source, R.id.tv_live_galley_data, "field 'mTvLiveGalleyData'", TextView.class);
    target.mTvLiveRecordData = Utils.findRequiredViewAsType(source, R.id.tv_live_record_data, "field 'mTvLiveRecordData'", TextView.class);
    target.mTvLiveMicData = Utils.findRequiredViewAsType(source, R.id.tv_live_mic_v_data, "field 'mTvLiveMicData'", TextView.class);
    target.mTvLiveModeData = Utils.findRequiredViewAsType(source, R.id.tv_live_s_mode_data, "field 'mTvLiveModeData'", TextView.class);
    target.mTvLiveCameraData = Utils.findRequiredViewAsType(source, R.id.tv_live_s_camera_data, "field 'mTvLiveCameraData'", TextView.class);
    target.mTvLiveResolutionData = Utils.findRequiredViewAsType(source, R.id.tv_live_resolution_data, "field 'mTvLiveResolutionData'", TextView.class);
    // From here on, views are bound to the click method only: the activity holds no field for
    // them, and the private field is their sole reference.
    view = Utils.findRequiredView(source, R.id.live_horizontal_screen, "method 'onViewClicked'");
    liveHorizontalScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Kept separate from the horizontal-screen view so each one's listener can be detached on its
    // own in unbind.
    view = Utils.findRequiredView(source, R.id.live_vertical_screen, "method 'onViewClicked'");
    liveVerticalScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_galley, "method 'onViewClicked'");
    cvLiveGalleyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_record, "method 'onViewClicked'");
    cvLiveRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_mic_v, "method 'onViewClicked'");
    cvLiveMicVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_resolution, "method 'onViewClicked'");
    cvLiveResolutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The settings and back buttons reuse the same debounced handler. Back-like ids include
    // ijk_back and live_back, and the activity must handle both.
    view = Utils.findRequiredView(source, R.id.ijk_settings, "method 'onViewClicked'");
    ijkSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ijk_back, "method 'onViewClicked'");
    ijkBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_mic_h, "method 'onViewClicked'");
    llLiveMicHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_back, "method 'onViewClicked'");
    liveBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last binding. Any id missing from the layout throws before this point and leaves earlier
    // listeners attached.
    view = Utils.findRequiredView(source, R.id.ll_live_shot_h, "method 'onViewClicked'");
    llLiveShotHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Call once, when the views are no longer needed, so that neither the views nor their listeners
   * outlive the activity's use of them.
   */
  @Override
  public void unbind() {
    // The field is copied to a local so it can be cleared immediately while the activity's fields
    // are still being reset through the copy.
    LiveHiActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so that any re-entrant or later call hits the check
    // above.
    this.target = null;

    // Each view field the constructor assigned is nulled, 34 in all, so the activity no longer
    // references views of the torn-down layout.
    target.app_bar = null;
    target.mFunction = null;
    target.frameLayout = null;
    target.mLive = null;
    target.mLinearHead = null;
    target.mLinearBottom = null;
    target.mMic_pic = null;
    target.video_view = null;
    target.mSwitch = null;
    target.mPicInPic = null;
    target.mProgress = null;
    target.ijk_img_sd = null;
    target.ijk_img_sd_no = null;
    target.ijk_record = null;
    target.mTimer = null;
    target.linear_rec = null;
    target.gifImageView = null;
    target.ijk_voice = null;
    target.tvRes = null;
    target.mMicImage = null;
    target.tvSnapshot = null;
    target.mLiveRecordH = null;
    target.mLiveVideoTimeH = null;
    target.mResolutionText = null;
    target.mTvLiveText = null;
    target.mTvModel = null;
    target.mVideo_Id = null;
    target.ivCamId = null;
    target.mTvLiveGalleyData = null;
    target.mTvLiveRecordData = null;
    target.mTvLiveMicData = null;
    target.mTvLiveModeData = null;
    target.mTvLiveCameraData = null;
    target.mTvLiveResolutionData = null;

    // Removing the listener breaks the link from view to listener to activity. Nulling the field
    // afterward releases this binding's own reference.
    frameLayoutView.setOnClickListener(null);
    frameLayoutView = null;
    cvLiveSModeView.setOnClickListener(null);
    cvLiveSModeView = null;
    cvLiveSCameraView.setOnClickListener(null);
    cvLiveSCameraView = null;
    tvLiveResolutionHView.setOnClickListener(null);
    tvLiveResolutionHView = null;
    tvLiveSnapView.setOnClickListener(null);
    tvLiveSnapView = null;
    tvLiveRecordHView.setOnClickListener(null);
    tvLiveRecordHView = null;
    // Listener-only views are cleared the same way, although the activity never held them.
    liveHorizontalScreenView.setOnClickListener(null);
    liveHorizontalScreenView = null;
    liveVerticalScreenView.setOnClickListener(null);
    liveVerticalScreenView = null;
    cvLiveGalleyView.setOnClickListener(null);
    cvLiveGalleyView = null;
    cvLiveRecordView.setOnClickListener(null);
    cvLiveRecordView = null;
    cvLiveMicVView.setOnClickListener(null);
    cvLiveMicVView = null;
    cvLiveResolutionView.setOnClickListener(null);
    cvLiveResolutionView = null;
    ijkSettingsView.setOnClickListener(null);
    ijkSettingsView = null;
    ijkBackView.setOnClickListener(null);
    ijkBackView = null;
    llLiveMicHView.setOnClickListener(null);
    llLiveMicHView = null;
    liveBackView.setOnClickListener(null);
    liveBackView = null;
    // This is the last kept view. After it, the binding holds no views and no activity, and it
    // cannot be reused.
    llLiveShotHView.setOnClickListener(null);
    llLiveShotHView = null;
  }
}
