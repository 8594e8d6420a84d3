/*
 * Binds the views of LiveJlActivity's layout to the activity's fields and wires their clicks, in
 * the form the Butter Knife library expects of an Unbinder. The constructor looks up each required
 * view by resource id under a source view, casts it to the field's declared type and stores it on
 * the activity. Seventeen of those views also get a debouncing click listener that forwards to the
 * activity's single onViewClicked(View) method, and the same seventeen are kept in this object's
 * private fields. unbind() then clears the activity's fields and detaches those listeners. The
 * activity's layout must be in place before construction, and unbind() may run only once.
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

public class LiveJlActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private LiveJlActivity target;

  /**
   * Each of these holds a view that has a click listener, kept only so unbind() can remove that
   * listener. Nine of them, from liveHorizontalScreenView on, belong to views that have no
   * matching field on the activity.
   */
  private View tvSnapshotView;
  private View micVoiceView;
  private View settingsView;
  private View liveRecordHView;
  private View frameLayoutView;
  private View resolutionHView;
  private View picInPicView;
  private View resolutionView;
  private View liveHorizontalScreenView;
  private View liveVerticalScreenView;
  private View galleyView;
  private View recordView;
  private View sModeView;
  private View backView;
  private View micHView;
  private View liveBackView;
  private View shotHView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  public LiveJlActivity_ViewBinding(LiveJlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id, or a view of another type, makes Butter Knife's
   * Utils throw, with the quoted description naming the field or method in the message. The
   * layout's ids and types must therefore stay in step with this code.
   */
  public LiveJlActivity_ViewBinding(final LiveJlActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, cast, storing and
    // listener setup.
    View view;
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.mFunction = Utils.findRequiredViewAsType(source, R.id.cl_live_function, "field 'mFunction'", ConstraintLayout.class);
    target.mLive = Utils.findRequiredViewAsType(source, R.id.domestic_live_view, "field 'mLive'", LinearLayout.class);
    target.video_view = Utils.findRequiredViewAsType(source, R.id.live_video, "field 'video_view'", IjkVideoView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.giv_domestic, "field 'gifImageView'", GifImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.live_progress, "field 'mProgress'", ImageView.class);
    // For views that are both a field and a click target, the view is found once and then castView
    // checks its type. The activity field and the listener therefore share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_live_snap, "field 'tvSnapshot' and method 'onViewClicked'");
    target.tvSnapshot = Utils.castView(view, R.id.tv_live_snap, "field 'tvSnapshot'", TextImageView.class);
    tvSnapshotView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick. Every
    // listener here passes the clicked view on unchanged, so onViewClicked has to tell the buttons
    // apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_mic_v, "field 'mVoice' and method 'onViewClicked'");
    target.mVoice = Utils.castView(view, R.id.cv_live_mic_v, "field 'mVoice'", CardView.class);
    micVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ijk_voice, mMicImage and ijk_record are bound for use by the activity only; no listener is
    // attached to them here.
    target.ijk_voice = Utils.findRequiredViewAsType(source, R.id.tv_live_mic_v, "field 'ijk_voice'", TextImageView.class);
    target.mMicImage = Utils.findRequiredViewAsType(source, R.id.iv_live_mic, "field 'mMicImage'", ImageView.class);
    target.ijk_record = Utils.findRequiredViewAsType(source, R.id.tv_live_record, "field 'ijk_record'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.ijk_settings, "field 'mSettings' and method 'onViewClicked'");
    target.mSettings = Utils.castView(view, R.id.ijk_settings, "field 'mSettings'", RelativeLayout.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linear_rec = Utils.findRequiredViewAsType(source, R.id.linear_gif_rec, "field 'linear_rec'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_live_record_h, "field 'mLiveRecordH' and method 'onViewClicked'");
    target.mLiveRecordH = Utils.castView(view, R.id.tv_live_record_h, "field 'mLiveRecordH'", TextImageView.class);
    liveRecordHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinearHead = Utils.findRequiredViewAsType(source, R.id.linearLayout_head, "field 'mLinearHead'", LinearLayout.class);
    // Both the field and the lookup use the id R.id.frameLayout, so renaming either one in the
    // layout breaks this binding at startup.
    view = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout' and method 'onViewClicked'");
    target.frameLayout = Utils.castView(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    frameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinearBottom = Utils.findRequiredViewAsType(source, R.id.linearLayout_bottom, "field 'mLinearBottom'", LinearLayout.class);
    target.mMic_pic = Utils.findRequiredViewAsType(source, R.id.live_ll_mic_pic, "field 'mMic_pic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_live_resolution_h, "field 'tvRes' and method 'onViewClicked'");
    target.tvRes = Utils.castView(view, R.id.tv_live_resolution_h, "field 'tvRes'", TextImageView.class);
    resolutionHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mResolutionText is a plain TextView, unlike the TextImageView controls around it, so
    // castView would throw if the layout changed its type.
    target.mResolutionText = Utils.findRequiredViewAsType(source, R.id.live_resolution_text, "field 'mResolutionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_live_s_camera, "field 'mPicInPic' and method 'onViewClicked'");
    target.mPicInPic = Utils.castView(view, R.id.cv_live_s_camera, "field 'mPicInPic'", CardView.class);
    picInPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLiveText = Utils.findRequiredViewAsType(source, R.id.tv_live_s_camera, "field 'mTvLiveText'", TextImageView.class);
    // Two separate Chronometer widgets are bound as distinct instances, so starting or stopping
    // one has no effect on the other.
    target.mTimer = Utils.findRequiredViewAsType(source, R.id.live_tv_video_time, "field 'mTimer'", Chronometer.class);
    target.mLiveVideoTimeH = Utils.findRequiredViewAsType(source, R.id.live_tv_video_time_h, "field 'mLiveVideoTimeH'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.cv_live_resolution, "field 'mResolution' and method 'onViewClicked'");
    target.mResolution = Utils.castView(view, R.id.cv_live_resolution, "field 'mResolution'", CardView.class);
    resolutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvliveResolution = Utils.findRequiredViewAsType(source, R.id.tv_live_resolution, "field 'mTvliveResolution'", TextImageView.class);
    target.ijk_img_sd = Utils.findRequiredViewAsType(source, R.id.live_iv_sd_card, "field 'ijk_img_sd'", ImageView.class);
    target.iv_live_cam_id = Utils.findRequiredViewAsType(source, R.id.iv_live_cam_id, "field 'iv_live_cam_id'", ImageView.class);
    target.ijk_img_sd_no = Utils.findRequiredViewAsType(source, R.id.live_iv_sd_card_no, "field 'ijk_img_sd_no'", TextImageView.class);
    // From here on, views are bound only for their clicks. The description names just the method,
    // and the view is stored solely in this binding, not on the activity.
    view = Utils.findRequiredView(source, R.id.live_horizontal_screen, "method 'onViewClicked'");
    liveHorizontalScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_vertical_screen, "method 'onViewClicked'");
    liveVerticalScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_galley, "method 'onViewClicked'");
    galleyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_record, "method 'onViewClicked'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_s_mode, "method 'onViewClicked'");
    sModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For example, a tap on the ijk_back view calls target.onViewClicked with that same view,
    // whose getId() equals R.id.ijk_back.
    view = Utils.findRequiredView(source, R.id.ijk_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_mic_h, "method 'onViewClicked'");
    micHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_back, "method 'onViewClicked'");
    liveBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the seventeen listeners. Any new clickable view added here also needs a stored field
    // and a matching removal in unbind().
    view = Utils.findRequiredView(source, R.id.ll_live_shot_h, "method 'onViewClicked'");
    shotHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the activity's bound fields first, then detaches the
   * listeners from the stored views and drops those references.
   */
  @Override
  public void unbind() {
    // Copies target into a local before clearing the field. The activity's fields can still be
    // reached below, while a second unbind() call already sees null and throws
    // IllegalStateException.
    LiveJlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-nine view fields on the activity so it stops referencing the view
    // hierarchy. Any code in the activity that runs after unbind() will find these fields null.
    target.app_bar = null;
    target.mFunction = null;
    target.mLive = null;
    target.video_view = null;
    target.gifImageView = null;
    target.mProgress = null;
    target.tvSnapshot = null;
    target.mVoice = null;
    target.ijk_voice = null;
    target.mMicImage = null;
    target.ijk_record = null;
    target.mSettings = null;
    target.linear_rec = null;
    target.mLiveRecordH = null;
    target.mLinearHead = null;
    target.frameLayout = null;
    target.mLinearBottom = null;
    target.mMic_pic = null;
    target.tvRes = null;
    target.mResolutionText = null;
    target.mPicInPic = null;
    target.mTvLiveText = null;
    target.mTimer = null;
    target.mLiveVideoTimeH = null;
    target.mResolution = null;
    target.mTvliveResolution = null;
    target.ijk_img_sd = null;
    target.iv_live_cam_id = null;
    target.ijk_img_sd_no = null;

    // Removes each of the seventeen listeners, since each anonymous listener captures target and
    // would otherwise keep the activity reachable from its views. These stored views are never
    // null at this point, because every lookup in the constructor was required.
    tvSnapshotView.setOnClickListener(null);
    tvSnapshotView = null;
    micVoiceView.setOnClickListener(null);
    micVoiceView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    liveRecordHView.setOnClickListener(null);
    liveRecordHView = null;
    frameLayoutView.setOnClickListener(null);
    frameLayoutView = null;
    resolutionHView.setOnClickListener(null);
    resolutionHView = null;
    picInPicView.setOnClickListener(null);
    picInPicView = null;
    resolutionView.setOnClickListener(null);
    resolutionView = null;
    liveHorizontalScreenView.setOnClickListener(null);
    liveHorizontalScreenView = null;
    liveVerticalScreenView.setOnClickListener(null);
    liveVerticalScreenView = null;
    galleyView.setOnClickListener(null);
    galleyView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    sModeView.setOnClickListener(null);
    sModeView = null;
    backView.setOnClickListener(null);
    backView = null;
    micHView.setOnClickListener(null);
    micHView = null;
    liveBackView.setOnClickListener(null);
    liveBackView = null;
    // The view references are nulled along with their listeners, so after unbind() this binding
    // holds nothing from the layout.
    shotHView.setOnClickListener(null);
    shotHView = null;
  }
}
