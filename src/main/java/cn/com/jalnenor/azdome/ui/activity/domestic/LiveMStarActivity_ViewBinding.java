/*
 * Connects a live-view screen's layout to the LiveMStarActivity that owns it, using ButterKnife
 * helpers. The constructor finds each required child of a root view, casts it into a field on the
 * activity, and hooks seventeen of those views to one click handler, target.onViewClicked.
 * References to the clickable views are kept here so that unbind can later remove their listeners
 * and null the activity's 34 view fields. Build the binding once the layout is in place, and call
 * unbind once when the screen is torn down.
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

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements Unbinder so the activity can hold this object and release every view reference and
 * click listener through a single unbind() call.
 */
public class LiveMStarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind(), and that null is what turns a second
   * unbind() call into an exception.
   */
  private LiveMStarActivity target;

  /**
   * Each View field below holds a clickable view so its listener can be removed in unbind(),
   * including the seven views that have no matching field on the activity.
   */
  private View frameLayoutView;

  private View tivRecordHView;

  private View tvResView;

  private View llMicHView;

  private View tivSnapView;

  private View cvGalleyView;

  private View llShotView;

  private View ijkBackView;

  private View liveBackView;

  private View ijkSettingsView;

  private View liveVerticalScreenView;

  private View liveHorizontalScreenView;

  private View cvLiveRecordView;

  private View cvLiveSModeView;

  private View cvLiveResolutionView;

  private View cvLiveMicVView;

  private View cvLiveSCameraView;

  public LiveMStarActivity_ViewBinding(LiveMStarActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity window;
    // the content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and a missing id or wrong view type throws at the first such view,
   * leaving the activity only partly bound.
   */
  public LiveMStarActivity_ViewBinding(final LiveMStarActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is fetched into it, cast, stored in its own
    // field, and given a listener before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text appears only in the
    // error message if the id is absent or the class does not match.
    target.mFunction = Utils.findRequiredViewAsType(source, R.id.cl_live_function, "field 'mFunction'", ConstraintLayout.class);
    // Views that are both a field and a click target are found first as plain Views, so the same
    // reference can be cast for the field and then used for the listener.
    view = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout' and method 'onViewClicked'");
    target.frameLayout = Utils.castView(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // Keeping this reference is what lets unbind() clear the listener even after the activity's
    // own field has been set to null.
    frameLayoutView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, which guards against double taps starting an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener forwards to the same handler, which must tell the views apart by
        // the id of the View it receives.
        target.onViewClicked(v);
      }
    });
    target.mLive = Utils.findRequiredViewAsType(source, R.id.domestic_live_view, "field 'mLive'", LinearLayout.class);
    target.mLinearHead = Utils.findRequiredViewAsType(source, R.id.linearLayout_head, "field 'mLinearHead'", LinearLayout.class);
    target.mLinearBottom = Utils.findRequiredViewAsType(source, R.id.linearLayout_bottom, "field 'mLinearBottom'", LinearLayout.class);
    target.mMic_pic = Utils.findRequiredViewAsType(source, R.id.live_ll_mic_pic, "field 'mMic_pic'", LinearLayout.class);
    // The video surface is an IjkVideoView from the dueeeke player library, so the layout must
    // declare that exact class at this id.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.live_video, "field 'video_view'", IjkVideoView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.live_progress, "field 'mProgress'", ImageView.class);
    target.ijk_img_sd = Utils.findRequiredViewAsType(source, R.id.live_iv_sd_card, "field 'ijk_img_sd'", ImageView.class);
    target.ijk_img_sd_no = Utils.findRequiredViewAsType(source, R.id.live_iv_sd_card_no, "field 'ijk_img_sd_no'", TextImageView.class);
    // Only the vertical record control is bound as a field without a listener; its horizontal
    // counterpart below is both a field and a click target.
    target.tivRecordV = Utils.findRequiredViewAsType(source, R.id.tv_live_record, "field 'tivRecordV'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_record_h, "field 'tivRecordH' and method 'onViewClicked'");
    target.tivRecordH = Utils.castView(view, R.id.tv_live_record_h, "field 'tivRecordH'", TextImageView.class);
    tivRecordHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two Chronometers are bound, this one and mLiveVideoTimeH below, one per layout orientation
    // judging by the ids; the activity must start and stop both itself.
    target.mTimer = Utils.findRequiredViewAsType(source, R.id.live_tv_video_time, "field 'mTimer'", Chronometer.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.giv_domestic, "field 'gifImageView'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_resolution_h, "field 'tvRes' and method 'onViewClicked'");
    target.tvRes = Utils.castView(view, R.id.tv_live_resolution_h, "field 'tvRes'", TextImageView.class);
    tvResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLiveVideoTimeH = Utils.findRequiredViewAsType(source, R.id.live_tv_video_time_h, "field 'mLiveVideoTimeH'", Chronometer.class);
    target.mRes = Utils.findRequiredViewAsType(source, R.id.live_resolution_text, "field 'mRes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_mic_h, "field 'llMicH' and method 'onViewClicked'");
    target.llMicH = Utils.castView(view, R.id.ll_live_mic_h, "field 'llMicH'", LinearLayout.class);
    llMicHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tivGalley = Utils.findRequiredViewAsType(source, R.id.tv_live_galley, "field 'tivGalley'", TextImageView.class);
    target.tivMicV = Utils.findRequiredViewAsType(source, R.id.tv_live_mic_v, "field 'tivMicV'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_snap, "field 'tivSnap' and method 'onViewClicked'");
    target.tivSnap = Utils.castView(view, R.id.tv_live_snap, "field 'tivSnap'", TextImageView.class);
    tivSnapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tivSwitchCam is bound to the s_mode id and tivPIP to the s_camera id, so code using these
    // fields acts on those ids whatever the field names suggest.
    target.tivSwitchCam = Utils.findRequiredViewAsType(source, R.id.tv_live_s_mode, "field 'tivSwitchCam'", TextImageView.class);
    target.tivPIP = Utils.findRequiredViewAsType(source, R.id.tv_live_s_camera, "field 'tivPIP'", TextImageView.class);
    target.ivCapture = Utils.findRequiredViewAsType(source, R.id.iv_live_capture, "field 'ivCapture'", ImageView.class);
    // cvGalley is a CardView; the cast fails if the layout gives this id any other class.
    view = Utils.findRequiredView(source, R.id.cv_live_galley, "field 'cvGalley' and method 'onViewClicked'");
    target.cvGalley = Utils.castView(view, R.id.cv_live_galley, "field 'cvGalley'", CardView.class);
    cvGalleyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llShot is bound to the horizontal shot id only; no vertical shot control is found here.
    view = Utils.findRequiredView(source, R.id.ll_live_shot_h, "field 'llShot' and method 'onViewClicked'");
    target.llShot = Utils.castView(view, R.id.ll_live_shot_h, "field 'llShot'", LinearLayout.class);
    llShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These plain display views get no listener, so unbind() only nulls their fields.
    target.ivCamId = Utils.findRequiredViewAsType(source, R.id.iv_live_cam_id, "field 'ivCamId'", ImageView.class);
    target.ivMicH = Utils.findRequiredViewAsType(source, R.id.iv_live_mic, "field 'ivMicH'", ImageView.class);
    // The six data TextViews are found by ids that mirror the card and control ids, so each can
    // show a value next to its control.
    target.mTvLiveGalleyData = Utils.findRequiredViewAsType(source, R.id.tv_live_galley_data, "field 'mTvLiveGalleyData'", TextView.class);
    target.mTvLiveRecordData = Utils.findRequiredViewAsType(source, R.id.tv_live_record_data, "field 'mTvLiveRecordData'", TextView.class);
    target.mTvLiveMicData = Utils.findRequiredViewAsType(source, R.id.tv_live_mic_v_data, "field 'mTvLiveMicData'", TextView.class);
    target.mTvLiveModeData = Utils.findRequiredViewAsType(source, R.id.tv_live_s_mode_data, "field 'mTvLiveModeData'", TextView.class);
    target.mTvLiveCameraData = Utils.findRequiredViewAsType(source, R.id.tv_live_s_camera_data, "field 'mTvLiveCameraData'", TextView.class);
    target.mTvLiveResolutionData = Utils.findRequiredViewAsType(source, R.id.tv_live_resolution_data, "field 'mTvLiveResolutionData'", TextView.class);
    // From here on the views are click targets only; the description names just the method, and
    // the sole reference to each is the field kept in this class.
    view = Utils.findRequiredView(source, R.id.ijk_back, "method 'onViewClicked'");
    ijkBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two back controls, ijk_back and live_back, both reach onViewClicked; any difference in
    // behaviour must come from the handler checking the id.
    view = Utils.findRequiredView(source, R.id.live_back, "method 'onViewClicked'");
    liveBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ijk_settings, "method 'onViewClicked'");
    ijkSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The vertical and horizontal screen controls are bound alike; switching orientation is left
    // entirely to onViewClicked.
    view = Utils.findRequiredView(source, R.id.live_vertical_screen, "method 'onViewClicked'");
    liveVerticalScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_horizontal_screen, "method 'onViewClicked'");
    liveHorizontalScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cv_live_* cards are wired as click targets, separately from the inner TextImageViews
    // bound as fields above, so a tap on a card reports the card's id rather than the inner
    // view's.
    view = Utils.findRequiredView(source, R.id.cv_live_record, "method 'onViewClicked'");
    cvLiveRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_s_mode, "method 'onViewClicked'");
    cvLiveSModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_resolution, "method 'onViewClicked'");
    cvLiveResolutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_mic_v, "method 'onViewClicked'");
    cvLiveMicVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_s_camera, "method 'onViewClicked'");
    cvLiveSCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases all bindings; it may be called once, and a second call throws instead of being
   * ignored.
   */
  @Override
  public void unbind() {
    // Copying the field to a local lets the method clear this.target first and still null the
    // activity's fields through the local.
    LiveMStarActivity target = this.target;
    // A null target means unbind() already ran, so it fails loudly rather than repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else keeps the "already cleared" check working even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's fields stops it from reaching views of a destroyed layout; any later
    // use of these fields in the activity would throw a NullPointerException.
    target.mFunction = null;
    target.frameLayout = null;
    target.mLive = null;
    target.mLinearHead = null;
    target.mLinearBottom = null;
    target.mMic_pic = null;
    target.video_view = null;
    target.mProgress = null;
    target.ijk_img_sd = null;
    target.ijk_img_sd_no = null;
    target.tivRecordV = null;
    target.tivRecordH = null;
    target.mTimer = null;
    target.gifImageView = null;
    target.tvRes = null;
    target.mLiveVideoTimeH = null;
    target.mRes = null;
    target.llMicH = null;
    target.tivGalley = null;
    target.tivMicV = null;
    target.tivSnap = null;
    target.tivSwitchCam = null;
    target.tivPIP = null;
    target.ivCapture = null;
    target.cvGalley = null;
    target.llShot = null;
    target.ivCamId = null;
    target.ivMicH = null;
    target.mTvLiveGalleyData = null;
    target.mTvLiveRecordData = null;
    target.mTvLiveMicData = null;
    target.mTvLiveModeData = null;
    target.mTvLiveCameraData = null;
    target.mTvLiveResolutionData = null;

    // Removing each listener breaks the link from view to listener to activity, since every
    // anonymous listener keeps the final target parameter; then the local reference is dropped.
    frameLayoutView.setOnClickListener(null);
    frameLayoutView = null;
    tivRecordHView.setOnClickListener(null);
    tivRecordHView = null;
    tvResView.setOnClickListener(null);
    tvResView = null;
    llMicHView.setOnClickListener(null);
    llMicHView = null;
    tivSnapView.setOnClickListener(null);
    tivSnapView = null;
    cvGalleyView.setOnClickListener(null);
    cvGalleyView = null;
    llShotView.setOnClickListener(null);
    llShotView = null;
    // The seven id-only views are released the same way even though the activity never had fields
    // for them.
    ijkBackView.setOnClickListener(null);
    ijkBackView = null;
    liveBackView.setOnClickListener(null);
    liveBackView = null;
    ijkSettingsView.setOnClickListener(null);
    ijkSettingsView = null;
    liveVerticalScreenView.setOnClickListener(null);
    liveVerticalScreenView = null;
    liveHorizontalScreenView.setOnClickListener(null);
    liveHorizontalScreenView = null;
    cvLiveRecordView.setOnClickListener(null);
    cvLiveRecordView = null;
    cvLiveSModeView.setOnClickListener(null);
    cvLiveSModeView = null;
    cvLiveResolutionView.setOnClickListener(null);
    cvLiveResolutionView = null;
    cvLiveMicVView.setOnClickListener(null);
    cvLiveMicVView = null;
    // This is the last of the seventeen listener removals; each view kept in a field here must
    // appear once in this sequence, or its listener would keep the activity reachable.
    cvLiveSCameraView.setOnClickListener(null);
    cvLiveSCameraView = null;
  }
}
