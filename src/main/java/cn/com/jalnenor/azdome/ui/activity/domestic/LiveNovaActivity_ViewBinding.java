/*
 * Binds the view fields of a LiveNovaActivity to views found by resource id under one root view,
 * and sends clicks on the clickable ones to the activity's single onViewClicked method. The
 * two-argument constructor does every lookup in one pass. Each required view is fetched, checked
 * against its field's declared type and stored on the activity. Clickable views are also kept in
 * private fields so their listeners can be removed later. unbind undoes this: it nulls every
 * assigned activity field, detaches each stored listener and drops the references, and it may run
 * only once per binding.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Holds no state beyond the target and the clickable views, so one instance covers exactly one
 * bind and unbind cycle of one activity.
 */
public class LiveNovaActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and a null here is how a second
   * unbind call is detected.
   */
  private LiveNovaActivity target;

  /**
   * Each viewXXXX field keeps a clickable view only so unbind can reach it to clear its listener.
   * Some of these views have no field on the activity at all.
   */
  private View view1695;

  private View view4ca0;

  private View view4c9b;

  private View view4c9f;

  private View view2a88;

  private View view1ea0;

  private View view16e8;

  private View view1687;

  private View view4ca1;

  private View view4ca3;

  private View view4ca9;

  private View view4c9a;

  private View view4cae;

  private View view4cb9;

  private View view2736;

  private View view4c9d;

  private View view4cb3;

  private View view4c99;

  private View view368c;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The activity's content view must already be set, or the required lookups fail.
   */
  public LiveNovaActivity_ViewBinding(LiveNovaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assignments happen in source order. If a required id is missing from source, or a view has the
   * wrong type, the ButterKnife helper throws. Fields after that point stay unassigned and their
   * listeners are never attached.
   */
  public LiveNovaActivity_ViewBinding(final LiveNovaActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only to build the error message when the id is not found or
    // the cast fails.
    target.mLayoutLineF = Utils.findRequiredViewAsType(source, R.id.layout_line_f, "field 'mLayoutLineF'", ConstraintLayout.class);
    // Lookup and cast are split here because the same View object is also stored in view1695 and
    // given a click listener, not just assigned to llLine.
    view = Utils.findRequiredView(source, R.id.ll_line, "field 'llLine' and method 'onViewClicked'");
    target.llLine = Utils.castView(view, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    view1695 = view;
    // A ButterKnife debouncing listener ignores further clicks on any debounced view until the
    // main thread runs its queued re-enable. Two fast taps therefore produce one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view ends up in this same activity method, so the activity has to tell
        // the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivline = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivline'", ImageView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.live_horizontal_screen, "field 'mHorizontal' and method 'onViewClicked'");
    target.mHorizontal = Utils.castView(view, R.id.live_horizontal_screen, "field 'mHorizontal'", LinearLayout.class);
    view4ca0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_vertical_screen, "field 'mVertical' and method 'onViewClicked'");
    target.mVertical = Utils.castView(view, R.id.live_vertical_screen, "field 'mVertical'", LinearLayout.class);
    view4c9b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no click handler are fetched and cast in one step with
    // findRequiredViewAsType.
    target.mFunction = Utils.findRequiredViewAsType(source, R.id.cl_live_function, "field 'mFunction'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout' and method 'onViewClicked'");
    target.frameLayout = Utils.castView(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view4c9f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLive = Utils.findRequiredViewAsType(source, R.id.domestic_live_view, "field 'mLive'", LinearLayout.class);
    target.mLinearHead = Utils.findRequiredViewAsType(source, R.id.linearLayout_head, "field 'mLinearHead'", LinearLayout.class);
    target.mLinearBottom = Utils.findRequiredViewAsType(source, R.id.linearLayout_bottom, "field 'mLinearBottom'", LinearLayout.class);
    target.mMic_pic = Utils.findRequiredViewAsType(source, R.id.live_ll_mic_pic, "field 'mMic_pic'", LinearLayout.class);
    // The player view is bound like any other view. Its playback lifecycle is left entirely to the
    // activity.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.live_video, "field 'video_view'", IjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.cv_live_galley, "field 'mGalley' and method 'onViewClicked'");
    target.mGalley = Utils.castView(view, R.id.cv_live_galley, "field 'mGalley'", CardView.class);
    view2a88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_record, "field 'mRecord' and method 'onViewClicked'");
    target.mRecord = Utils.castView(view, R.id.cv_live_record, "field 'mRecord'", CardView.class);
    view1ea0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_mic_v, "field 'mVoice' and method 'onViewClicked'");
    target.mVoice = Utils.castView(view, R.id.cv_live_mic_v, "field 'mVoice'", CardView.class);
    view16e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_s_mode, "field 'mSwitch' and method 'onViewClicked'");
    target.mSwitch = Utils.castView(view, R.id.cv_live_s_mode, "field 'mSwitch'", CardView.class);
    view1687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_s_camera, "field 'mPicInPic' and method 'onViewClicked'");
    target.mPicInPic = Utils.castView(view, R.id.cv_live_s_camera, "field 'mPicInPic'", CardView.class);
    view4ca1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_resolution, "field 'mResolution' and method 'onViewClicked'");
    target.mResolution = Utils.castView(view, R.id.cv_live_resolution, "field 'mResolution'", CardView.class);
    view4ca3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the next clickable view, all fields are display-only: icons, the recording
    // timer, the animated GIF and labels the activity updates.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.live_progress, "field 'mProgress'", ImageView.class);
    target.ijk_img_sd = Utils.findRequiredViewAsType(source, R.id.live_iv_sd_card, "field 'ijk_img_sd'", ImageView.class);
    target.ijk_img_sd_no = Utils.findRequiredViewAsType(source, R.id.live_iv_sd_card_no, "field 'ijk_img_sd_no'", TextImageView.class);
    target.ijk_record = Utils.findRequiredViewAsType(source, R.id.tv_live_record, "field 'ijk_record'", TextImageView.class);
    target.mTimer = Utils.findRequiredViewAsType(source, R.id.live_tv_video_time, "field 'mTimer'", Chronometer.class);
    target.linear_rec = Utils.findRequiredViewAsType(source, R.id.linear_gif_rec, "field 'linear_rec'", LinearLayout.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.giv_domestic, "field 'gifImageView'", GifImageView.class);
    target.ijk_voice = Utils.findRequiredViewAsType(source, R.id.tv_live_mic_v, "field 'ijk_voice'", TextImageView.class);
    target.mLiveResolution = Utils.findRequiredViewAsType(source, R.id.tv_live_resolution, "field 'mLiveResolution'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.ijk_settings, "field 'mSettings' and method 'onViewClicked'");
    target.mSettings = Utils.castView(view, R.id.ijk_settings, "field 'mSettings'", RelativeLayout.class);
    view4ca9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRes is a text-and-image widget that also takes clicks. Its listener is cleared in unbind
    // through view4c9a.
    view = Utils.findRequiredView(source, R.id.tv_live_resolution_h, "field 'tvRes' and method 'onViewClicked'");
    target.tvRes = Utils.castView(view, R.id.tv_live_resolution_h, "field 'tvRes'", TextImageView.class);
    view4c9a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMicImage = Utils.findRequiredViewAsType(source, R.id.iv_live_mic, "field 'mMicImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_back, "field 'mLiveBack' and method 'onViewClicked'");
    target.mLiveBack = Utils.castView(view, R.id.live_back, "field 'mLiveBack'", LinearLayout.class);
    view4cae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_snap, "field 'tvSnapshot' and method 'onViewClicked'");
    target.tvSnapshot = Utils.castView(view, R.id.tv_live_snap, "field 'tvSnapshot'", TextImageView.class);
    view4cb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_shot_h, "field 'liveSnapshot' and method 'onViewClicked'");
    target.liveSnapshot = Utils.castView(view, R.id.ll_live_shot_h, "field 'liveSnapshot'", LinearLayout.class);
    view2736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_record_h, "field 'mLiveRecordH' and method 'onViewClicked'");
    target.mLiveRecordH = Utils.castView(view, R.id.tv_live_record_h, "field 'mLiveRecordH'", TextImageView.class);
    view4c9d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This second Chronometer is distinct from mTimer. The activity must start and stop each one
    // itself.
    target.mLiveVideoTimeH = Utils.findRequiredViewAsType(source, R.id.live_tv_video_time_h, "field 'mLiveVideoTimeH'", Chronometer.class);
    target.mResolutionText = Utils.findRequiredViewAsType(source, R.id.live_resolution_text, "field 'mResolutionText'", TextView.class);
    target.mTvLiveText = Utils.findRequiredViewAsType(source, R.id.tv_live_s_camera, "field 'mTvLiveText'", TextImageView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_live_s_mode, "field 'mTvModel'", TextImageView.class);
    target.ivCamId = Utils.findRequiredViewAsType(source, R.id.iv_live_cam_id, "field 'ivCamId'", ImageView.class);
    // The six *Data text views are display-only and get no listener.
    target.mTvLiveGalleyData = Utils.findRequiredViewAsType(source, R.id.tv_live_galley_data, "field 'mTvLiveGalleyData'", TextView.class);
    target.mTvLiveRecordData = Utils.findRequiredViewAsType(source, R.id.tv_live_record_data, "field 'mTvLiveRecordData'", TextView.class);
    target.mTvLiveMicData = Utils.findRequiredViewAsType(source, R.id.tv_live_mic_v_data, "field 'mTvLiveMicData'", TextView.class);
    target.mTvLiveModeData = Utils.findRequiredViewAsType(source, R.id.tv_live_s_mode_data, "field 'mTvLiveModeData'", TextView.class);
    target.mTvLiveCameraData = Utils.findRequiredViewAsType(source, R.id.tv_live_s_camera_data, "field 'mTvLiveCameraData'", TextView.class);
    target.mTvLiveResolutionData = Utils.findRequiredViewAsType(source, R.id.tv_live_resolution_data, "field 'mTvLiveResolutionData'", TextView.class);
    // ijk_back has a click handler but no activity field. view368c is the only reference kept, and
    // it exists solely so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ijk_back, "method 'onViewClicked'");
    view368c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like ijk_back, ll_live_mic_h is reachable only through view4c99 and only for listener
    // cleanup.
    view = Utils.findRequiredView(source, R.id.ll_live_mic_h, "method 'onViewClicked'");
    view4c99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called after the activity's views are no longer needed. Calling it a second time
   * throws.
   */
  @Override
  public void unbind() {
    LiveNovaActivity target = this.target;
    // Guards against a double unbind. The message is the only clue a caller gets that cleanup
    // already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even if a later step throws, a repeat call
    // still hits the guard.
    this.target = null;

    // After these nulls, any activity code that still reads these fields, for example a late
    // callback, sees null and must check for it.
    target.mLayoutLineF = null;
    target.llLine = null;
    target.ivline = null;
    target.app_bar = null;
    target.mHorizontal = null;
    target.mVertical = null;
    target.mFunction = null;
    target.frameLayout = null;
    target.mLive = null;
    target.mLinearHead = null;
    target.mLinearBottom = null;
    target.mMic_pic = null;
    target.video_view = null;
    target.mGalley = null;
    target.mRecord = null;
    target.mVoice = null;
    target.mSwitch = null;
    target.mPicInPic = null;
    target.mResolution = null;
    target.mProgress = null;
    target.ijk_img_sd = null;
    target.ijk_img_sd_no = null;
    target.ijk_record = null;
    target.mTimer = null;
    target.linear_rec = null;
    target.gifImageView = null;
    target.ijk_voice = null;
    target.mLiveResolution = null;
    target.mSettings = null;
    target.tvRes = null;
    target.mMicImage = null;
    target.mLiveBack = null;
    target.tvSnapshot = null;
    target.liveSnapshot = null;
    target.mLiveRecordH = null;
    target.mLiveVideoTimeH = null;
    target.mResolutionText = null;
    target.mTvLiveText = null;
    target.mTvModel = null;
    target.ivCamId = null;
    target.mTvLiveGalleyData = null;
    target.mTvLiveRecordData = null;
    target.mTvLiveMicData = null;
    target.mTvLiveModeData = null;
    target.mTvLiveCameraData = null;
    target.mTvLiveResolutionData = null;

    // The anonymous listeners capture the activity through the final target parameter. Clearing
    // them stops the views from keeping the activity alive, and nulling the fields drops this
    // binding's hold on the views.
    view1695.setOnClickListener(null);
    view1695 = null;
    view4ca0.setOnClickListener(null);
    view4ca0 = null;
    view4c9b.setOnClickListener(null);
    view4c9b = null;
    view4c9f.setOnClickListener(null);
    view4c9f = null;
    view2a88.setOnClickListener(null);
    view2a88 = null;
    view1ea0.setOnClickListener(null);
    view1ea0 = null;
    view16e8.setOnClickListener(null);
    view16e8 = null;
    view1687.setOnClickListener(null);
    view1687 = null;
    view4ca1.setOnClickListener(null);
    view4ca1 = null;
    view4ca3.setOnClickListener(null);
    view4ca3 = null;
    view4ca9.setOnClickListener(null);
    view4ca9 = null;
    view4c9a.setOnClickListener(null);
    view4c9a = null;
    view4cae.setOnClickListener(null);
    view4cae = null;
    view4cb9.setOnClickListener(null);
    view4cb9 = null;
    view2736.setOnClickListener(null);
    view2736 = null;
    view4c9d.setOnClickListener(null);
    view4c9d = null;
    view368c.setOnClickListener(null);
    view368c = null;
    view4c99.setOnClickListener(null);
    view4c99 = null;
  }
}
