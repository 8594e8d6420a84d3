/*
 * Looks up the views of the live-video screen under a root view, stores them in fields of a
 * LiveGSActivity, and sends clicks on seventeen of those views to the activity's one
 * onViewClicked(View) method, which must tell the views apart by id. The constructor fails fast
 * when an id is missing under the root or the view has the wrong class. It also keeps each
 * clickable view so that unbind can remove its listener. unbind may run only once; after it, every
 * activity field assigned here is null and no listener installed here is left.
 */
package cn.com.jalnenor.azdome.ui.activity.domestic;

import android.view.View;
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

public class LiveGSActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It doubles as the bound flag: non-null from construction
   * until unbind, which relies on that to reject a second call.
   */
  private LiveGSActivity target;

  /**
   * This and the sixteen View fields below exist only so unbind can reach each clicked view and
   * clear its listener. Two of them, for ijk_back and ll_live_mic_h, have no matching activity
   * field.
   */
  private View liveHorizontalScreenClick;

  private View liveVerticalScreenClick;

  private View frameLayoutClick;

  private View liveGalleyClick;

  private View liveRecordClick;

  private View liveMicVClick;

  private View liveSModeClick;

  private View liveSCameraClick;

  private View liveResolutionClick;

  private View ijkSettingsClick;

  private View tvLiveResolutionHClick;

  private View liveBackClick;

  private View tvLiveSnapClick;

  private View llLiveShotHClick;

  private View tvLiveRecordHClick;

  private View ijkBackClick;

  private View llLiveMicHClick;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * activity's content must already be set when this runs, or the required lookups throw.
   */
  public LiveGSActivity_ViewBinding(LiveGSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required. A missing id or a view of the wrong class throws
   * IllegalStateException, and the quoted description such as "field 'app_bar'" is used only to
   * build that error message.
   */
  public LiveGSActivity_ViewBinding(LiveGSActivity target, View source) {
    this.target = target;

    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    // Reused for every view that gets a click listener. Each such view needs both an untyped
    // reference, kept for unbind, and a typed cast for the activity.
    View view;
    // Lookup and cast are separate steps here, unlike the plain fields. The untyped view is kept
    // and given a listener, while castView checks it against the field's class. The description
    // names both the field and the method, so a failure points at both.
    view = Utils.findRequiredView(source, R.id.live_horizontal_screen, "field 'mHorizontal' and method 'onViewClicked'");
    target.mHorizontal = Utils.castView(view, R.id.live_horizontal_screen, "field 'mHorizontal'", LinearLayout.class);
    liveHorizontalScreenClick = view;
    // Every listener in this constructor forwards to the same onViewClicked with the clicked view.
    // DebouncingOnClickListener drops a click that comes before the previous debounced click has
    // re-enabled handling, and that state is shared by all such listeners, so two buttons tapped
    // in quick succession can lose the second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This `target` is the constructor parameter, not the field. Clearing the field in unbind
        // therefore does not stop the listener; only removing the listener does.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_vertical_screen, "field 'mVertical' and method 'onViewClicked'");
    target.mVertical = Utils.castView(view, R.id.live_vertical_screen, "field 'mVertical'", LinearLayout.class);
    liveVerticalScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one call. It is used for views that are read
    // by the activity but have no click binding here.
    target.mFunction = Utils.findRequiredViewAsType(source, R.id.cl_live_function, "field 'mFunction'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout' and method 'onViewClicked'");
    target.frameLayout = Utils.castView(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    frameLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLive = Utils.findRequiredViewAsType(source, R.id.domestic_live_view, "field 'mLive'", LinearLayout.class);
    target.mLinearHead = Utils.findRequiredViewAsType(source, R.id.linearLayout_head, "field 'mLinearHead'", LinearLayout.class);
    target.mLinearBottom = Utils.findRequiredViewAsType(source, R.id.linearLayout_bottom, "field 'mLinearBottom'", LinearLayout.class);
    target.mMic_pic = Utils.findRequiredViewAsType(source, R.id.live_ll_mic_pic, "field 'mMic_pic'", LinearLayout.class);
    // The layout must declare this id as an IjkVideoView or a subclass. Otherwise the cast fails
    // here, before the activity can touch the player.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.live_video, "field 'video_view'", IjkVideoView.class);
    view = Utils.findRequiredView(source, R.id.cv_live_galley, "field 'mGalley' and method 'onViewClicked'");
    target.mGalley = Utils.castView(view, R.id.cv_live_galley, "field 'mGalley'", CardView.class);
    liveGalleyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_record, "field 'mRecord' and method 'onViewClicked'");
    target.mRecord = Utils.castView(view, R.id.cv_live_record, "field 'mRecord'", CardView.class);
    liveRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_mic_v, "field 'mVoice' and method 'onViewClicked'");
    target.mVoice = Utils.castView(view, R.id.cv_live_mic_v, "field 'mVoice'", CardView.class);
    liveMicVClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_s_mode, "field 'mSwitch' and method 'onViewClicked'");
    target.mSwitch = Utils.castView(view, R.id.cv_live_s_mode, "field 'mSwitch'", CardView.class);
    liveSModeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_s_camera, "field 'mPicInPic' and method 'onViewClicked'");
    target.mPicInPic = Utils.castView(view, R.id.cv_live_s_camera, "field 'mPicInPic'", CardView.class);
    liveSCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_live_resolution, "field 'mResolution' and method 'onViewClicked'");
    target.mResolution = Utils.castView(view, R.id.cv_live_resolution, "field 'mResolution'", CardView.class);
    liveResolutionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.live_progress, "field 'mProgress'", ImageView.class);
    target.ijk_img_sd = Utils.findRequiredViewAsType(source, R.id.live_iv_sd_card, "field 'ijk_img_sd'", ImageView.class);
    // This and the other TextImageView lookups require the app's own widget class at these ids in
    // the layout. A plain TextView there would fail the cast.
    target.ijk_img_sd_no = Utils.findRequiredViewAsType(source, R.id.live_iv_sd_card_no, "field 'ijk_img_sd_no'", TextImageView.class);
    target.ijk_record = Utils.findRequiredViewAsType(source, R.id.tv_live_record, "field 'ijk_record'", TextImageView.class);
    target.mTvLiveRecordData = Utils.findRequiredViewAsType(source, R.id.tv_live_record_data, "field 'mTvLiveRecordData'", TextView.class);
    target.mTimer = Utils.findRequiredViewAsType(source, R.id.live_tv_video_time, "field 'mTimer'", TextView.class);
    target.linear_rec = Utils.findRequiredViewAsType(source, R.id.linear_gif_rec, "field 'linear_rec'", LinearLayout.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.giv_domestic, "field 'gifImageView'", GifImageView.class);
    target.ijk_voice = Utils.findRequiredViewAsType(source, R.id.tv_live_mic_v, "field 'ijk_voice'", TextImageView.class);
    target.mLiveResolution = Utils.findRequiredViewAsType(source, R.id.tv_live_resolution, "field 'mLiveResolution'", TextImageView.class);
    // A RelativeLayout that both fills mSettings and gets a click listener. If the layout changes
    // its class, only the cast fails; the listener code stays the same.
    view = Utils.findRequiredView(source, R.id.ijk_settings, "field 'mSettings' and method 'onViewClicked'");
    target.mSettings = Utils.castView(view, R.id.ijk_settings, "field 'mSettings'", RelativeLayout.class);
    ijkSettingsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_resolution_h, "field 'tvRes' and method 'onViewClicked'");
    target.tvRes = Utils.castView(view, R.id.tv_live_resolution_h, "field 'tvRes'", TextImageView.class);
    tvLiveResolutionHClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The mic icon is only read by the activity. Clicks in that area are bound through
    // live_ll_mic_pic's parent ids or ll_live_mic_h, not through this ImageView.
    target.mMicImage = Utils.findRequiredViewAsType(source, R.id.iv_live_mic, "field 'mMicImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_back, "field 'mLiveBack' and method 'onViewClicked'");
    target.mLiveBack = Utils.castView(view, R.id.live_back, "field 'mLiveBack'", LinearLayout.class);
    liveBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_snap, "field 'tvSnapshot' and method 'onViewClicked'");
    target.tvSnapshot = Utils.castView(view, R.id.tv_live_snap, "field 'tvSnapshot'", TextImageView.class);
    tvLiveSnapClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_shot_h, "field 'liveSnapshot' and method 'onViewClicked'");
    target.liveSnapshot = Utils.castView(view, R.id.ll_live_shot_h, "field 'liveSnapshot'", LinearLayout.class);
    llLiveShotHClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_record_h, "field 'mLiveRecordH' and method 'onViewClicked'");
    target.mLiveRecordH = Utils.castView(view, R.id.tv_live_record_h, "field 'mLiveRecordH'", TextImageView.class);
    tvLiveRecordHClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLiveVideoTimeH = Utils.findRequiredViewAsType(source, R.id.live_tv_video_time_h, "field 'mLiveVideoTimeH'", TextView.class);
    target.mResolutionText = Utils.findRequiredViewAsType(source, R.id.live_resolution_text, "field 'mResolutionText'", TextView.class);
    target.mTvLiveText = Utils.findRequiredViewAsType(source, R.id.tv_live_s_camera, "field 'mTvLiveText'", TextImageView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_live_s_mode, "field 'mTvModel'", TextImageView.class);
    target.ivCamId = Utils.findRequiredViewAsType(source, R.id.iv_live_cam_id, "field 'ivCamId'", ImageView.class);
    // Bound for clicks only, with no activity field, so the activity can reach this view only
    // through the View argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.ijk_back, "method 'onViewClicked'");
    ijkBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like ijk_back, this view is clickable but never stored on the activity. Its reference lives
    // only in llLiveMicHClick.
    view = Utils.findRequiredView(source, R.id.ll_live_mic_h, "method 'onViewClicked'");
    llLiveMicHClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before the null check. The first call succeeds; any later
    // call throws "Bindings already cleared."
    LiveGSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets below. A repeated call then hits the check above, even if a
    // later step in this call were to throw.
    this.target = null;

    // Each view field set in the constructor is nulled, so the activity stops holding views after
    // unbind. Activity code that reads them afterwards gets null.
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
    target.mTvLiveRecordData = null;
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

    // Each listener holds the activity through the captured constructor parameter. Setting it to
    // null here is what stops clicks from reaching onViewClicked after unbind and drops the
    // listener's hold on the activity.
    liveHorizontalScreenClick.setOnClickListener(null);
    liveHorizontalScreenClick = null;
    liveVerticalScreenClick.setOnClickListener(null);
    liveVerticalScreenClick = null;
    frameLayoutClick.setOnClickListener(null);
    frameLayoutClick = null;
    liveGalleyClick.setOnClickListener(null);
    liveGalleyClick = null;
    liveRecordClick.setOnClickListener(null);
    liveRecordClick = null;
    liveMicVClick.setOnClickListener(null);
    liveMicVClick = null;
    liveSModeClick.setOnClickListener(null);
    liveSModeClick = null;
    liveSCameraClick.setOnClickListener(null);
    liveSCameraClick = null;
    liveResolutionClick.setOnClickListener(null);
    liveResolutionClick = null;
    ijkSettingsClick.setOnClickListener(null);
    ijkSettingsClick = null;
    tvLiveResolutionHClick.setOnClickListener(null);
    tvLiveResolutionHClick = null;
    liveBackClick.setOnClickListener(null);
    liveBackClick = null;
    tvLiveSnapClick.setOnClickListener(null);
    tvLiveSnapClick = null;
    llLiveShotHClick.setOnClickListener(null);
    llLiveShotHClick = null;
    tvLiveRecordHClick.setOnClickListener(null);
    tvLiveRecordHClick = null;
    // ijk_back and ll_live_mic_h have no activity fields, so these stored references are the only
    // route to clearing their listeners.
    ijkBackClick.setOnClickListener(null);
    ijkBackClick = null;
    llLiveMicHClick.setOnClickListener(null);
    llLiveMicHClick = null;
  }
}
