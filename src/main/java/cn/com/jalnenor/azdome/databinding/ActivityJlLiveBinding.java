/*
 * Binds the views of the activity_jl_live layout to typed fields so that calling code can reach
 * each widget without its own ID lookups. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind resolves every child ID against that root, and only when all of them resolve does it call
 * the private constructor, which stores each view in a final field. getRoot then hands back the
 * root ConstraintLayout, for example for use as an activity's content view. The instance keeps no
 * other state, and its fields are never reassigned after construction.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.android.material.appbar.AppBarLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds one reference per ID-bearing child of the layout. It can only be obtained through bind, so
 * an instance whose fields are all non-null stands for a root where every lookup succeeded.
 */
public final class ActivityJlLiveBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the root it was given,
   * so it is always the same object the caller inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clLiveFunction;

  @NonNull
  public final CardView cvLiveGalley;

  @NonNull
  public final CardView cvLiveMicV;

  @NonNull
  public final CardView cvLiveRecord;

  @NonNull
  public final CardView cvLiveResolution;

  @NonNull
  public final CardView cvLiveSCamera;

  @NonNull
  public final CardView cvLiveSMode;

  /**
   * Typed as plain View, so bind accepts any widget class carrying this ID. The other fields name
   * a concrete class that the layout's element must match.
   */
  @NonNull
  public final View domesticIjkViewTop;

  @NonNull
  public final LinearLayout domesticLiveView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GifImageView givDomestic;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final RelativeLayout ijkSettings;

  @NonNull
  public final ImageView ivDomesticBack;

  @NonNull
  public final ImageView ivLiveCamId;

  @NonNull
  public final ImageView ivLiveCapture;

  @NonNull
  public final ImageView ivLiveMic;

  @NonNull
  public final LinearLayout linearGifRec;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final LinearLayout linearLayoutHead;

  @NonNull
  public final LinearLayout liveBack;

  @NonNull
  public final LinearLayout liveHorizontalScreen;

  @NonNull
  public final ImageView liveIvSdCard;

  /**
   * TextImageView comes from the app's own widgets package. Like every other field, it is filled
   * from the view bind finds by ID, with its class checked at that assignment.
   */
  @NonNull
  public final TextImageView liveIvSdCardNo;

  @NonNull
  public final LinearLayout liveLlMicPic;

  @NonNull
  public final ImageView liveProgress;

  @NonNull
  public final TextView liveResolutionText;

  /**
   * Timer views and their H-suffixed twins (liveTvVideoTimeH, liveVideoTimeNoH, tvLiveRecordH,
   * tvLiveResolutionH) are separate IDs and separate views. bind looks up each one on its own and
   * throws if either member of a pair is absent.
   */
  @NonNull
  public final Chronometer liveTvVideoTime;

  @NonNull
  public final Chronometer liveTvVideoTimeH;

  @NonNull
  public final LinearLayout liveVerticalScreen;

  /**
   * An IjkVideoView taken from the layout as is. Nothing here configures or starts it; any
   * playback setup is left to whoever holds the binding.
   */
  @NonNull
  public final IjkVideoView liveVideo;

  @NonNull
  public final TextView liveVideoTimeNo;

  @NonNull
  public final TextView liveVideoTimeNoH;

  @NonNull
  public final LinearLayout llLiveMicH;

  @NonNull
  public final LinearLayout llLiveShotH;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextImageView tvLiveGalley;

  @NonNull
  public final TextImageView tvLiveMicV;

  @NonNull
  public final TextImageView tvLiveRecord;

  @NonNull
  public final TextImageView tvLiveRecordH;

  @NonNull
  public final TextImageView tvLiveResolution;

  @NonNull
  public final TextImageView tvLiveResolutionH;

  @NonNull
  public final TextImageView tvLiveSCamera;

  @NonNull
  public final TextImageView tvLiveSMode;

  @NonNull
  public final TextImageView tvLiveSnap;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so the only way in is bind, which passes the root and each resolved child in field
   * order. Adding a view means changing the field, this parameter list, the assignments and bind's
   * lookup and call together.
   */
  private ActivityJlLiveBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clLiveFunction, @NonNull CardView cvLiveGalley,
      @NonNull CardView cvLiveMicV, @NonNull CardView cvLiveRecord,
      @NonNull CardView cvLiveResolution, @NonNull CardView cvLiveSCamera,
      @NonNull CardView cvLiveSMode, @NonNull View domesticIjkViewTop,
      @NonNull LinearLayout domesticLiveView, @NonNull FrameLayout frameLayout,
      @NonNull GifImageView givDomestic, @NonNull RelativeLayout ijkBack,
      @NonNull RelativeLayout ijkSettings, @NonNull ImageView ivDomesticBack,
      @NonNull ImageView ivLiveCamId, @NonNull ImageView ivLiveCapture, @NonNull ImageView ivLiveMic,
      @NonNull LinearLayout linearGifRec, @NonNull LinearLayout linearLayoutBottom,
      @NonNull LinearLayout linearLayoutHead, @NonNull LinearLayout liveBack,
      @NonNull LinearLayout liveHorizontalScreen, @NonNull ImageView liveIvSdCard,
      @NonNull TextImageView liveIvSdCardNo, @NonNull LinearLayout liveLlMicPic,
      @NonNull ImageView liveProgress, @NonNull TextView liveResolutionText,
      @NonNull Chronometer liveTvVideoTime, @NonNull Chronometer liveTvVideoTimeH,
      @NonNull LinearLayout liveVerticalScreen, @NonNull IjkVideoView liveVideo,
      @NonNull TextView liveVideoTimeNo, @NonNull TextView liveVideoTimeNoH,
      @NonNull LinearLayout llLiveMicH, @NonNull LinearLayout llLiveShotH,
      @NonNull Toolbar toolbar, @NonNull TextImageView tvLiveGalley,
      @NonNull TextImageView tvLiveMicV, @NonNull TextImageView tvLiveRecord,
      @NonNull TextImageView tvLiveRecordH, @NonNull TextImageView tvLiveResolution,
      @NonNull TextImageView tvLiveResolutionH, @NonNull TextImageView tvLiveSCamera,
      @NonNull TextImageView tvLiveSMode, @NonNull TextImageView tvLiveSnap,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clLiveFunction = clLiveFunction;
    this.cvLiveGalley = cvLiveGalley;
    this.cvLiveMicV = cvLiveMicV;
    this.cvLiveRecord = cvLiveRecord;
    this.cvLiveResolution = cvLiveResolution;
    this.cvLiveSCamera = cvLiveSCamera;
    this.cvLiveSMode = cvLiveSMode;
    this.domesticIjkViewTop = domesticIjkViewTop;
    this.domesticLiveView = domesticLiveView;
    this.frameLayout = frameLayout;
    this.givDomestic = givDomestic;
    this.ijkBack = ijkBack;
    this.ijkSettings = ijkSettings;
    this.ivDomesticBack = ivDomesticBack;
    this.ivLiveCamId = ivLiveCamId;
    this.ivLiveCapture = ivLiveCapture;
    this.ivLiveMic = ivLiveMic;
    this.linearGifRec = linearGifRec;
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutHead = linearLayoutHead;
    this.liveBack = liveBack;
    this.liveHorizontalScreen = liveHorizontalScreen;
    this.liveIvSdCard = liveIvSdCard;
    this.liveIvSdCardNo = liveIvSdCardNo;
    this.liveLlMicPic = liveLlMicPic;
    this.liveProgress = liveProgress;
    this.liveResolutionText = liveResolutionText;
    this.liveTvVideoTime = liveTvVideoTime;
    this.liveTvVideoTimeH = liveTvVideoTimeH;
    this.liveVerticalScreen = liveVerticalScreen;
    this.liveVideo = liveVideo;
    this.liveVideoTimeNo = liveVideoTimeNo;
    this.liveVideoTimeNoH = liveVideoTimeNoH;
    this.llLiveMicH = llLiveMicH;
    this.llLiveShotH = llLiveShotH;
    this.toolbar = toolbar;
    this.tvLiveGalley = tvLiveGalley;
    this.tvLiveMicV = tvLiveMicV;
    this.tvLiveRecord = tvLiveRecord;
    this.tvLiveRecordH = tvLiveRecordH;
    this.tvLiveResolution = tvLiveResolution;
    this.tvLiveResolutionH = tvLiveResolutionH;
    this.tvLiveSCamera = tvLiveSCamera;
    this.tvLiveSMode = tvLiveSMode;
    this.tvLiveSnap = tvLiveSnap;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root unchanged on every call, so repeated calls give the same instance.
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The inflated views therefore get no parent
   * LayoutParams, and the caller must add the root somewhere itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityJlLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityJlLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false, so the inflater returns the layout's own root
    // rather than the parent. Passing parent still lets the root pick up LayoutParams suited to
    // that container, and the explicit addView below performs any attaching.
    View root = inflater.inflate(R.layout.activity_jl_live, parent, false);
    // Attaching happens before bind runs. If bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so inflated and pre-existing roots go through the same checks.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all the required IDs. It does
   * not depend on how that tree was created. It throws NullPointerException for the first absent
   * ID, and a ClassCastException comes from a lookup's assignment or the final cast if a view's
   * class does not match its field.
   */
  @NonNull
  public static ActivityJlLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block stands in for a chain of nested ifs. Each failed lookup breaks out with id
    // still set to the ID just tried, and the code after the block turns that into the error
    // message. Falling through the whole block can only happen by returning, so the code below the
    // block runs only on failure.
    missingId: {
      // id is reassigned before each lookup because the failure path reads it after the break. If
      // a lookup used a literal without updating id, a failure would report the previous ID
      // instead.
      id = R.id.app_bar;
      // findChildViewById searches below rootView and returns the match cast to the type of the
      // receiving variable. The cast happens at this assignment, so a mismatched class fails right
      // here, before the null check.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If app_bar is present but cl_live_function is absent, id
      // holds R.id.cl_live_function at the break. The exception then names that resource, and the
      // remaining lookups, from cv_live_galley through tv_tips, never run.
      id = R.id.cl_live_function;
      ConstraintLayout clLiveFunction = ViewBindings.findChildViewById(rootView, id);
      if (clLiveFunction == null) {
        break missingId;
      }

      id = R.id.cv_live_galley;
      CardView cvLiveGalley = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveGalley == null) {
        break missingId;
      }

      id = R.id.cv_live_mic_v;
      CardView cvLiveMicV = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveMicV == null) {
        break missingId;
      }

      id = R.id.cv_live_record;
      CardView cvLiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveRecord == null) {
        break missingId;
      }

      id = R.id.cv_live_resolution;
      CardView cvLiveResolution = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveResolution == null) {
        break missingId;
      }

      id = R.id.cv_live_s_camera;
      CardView cvLiveSCamera = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveSCamera == null) {
        break missingId;
      }

      id = R.id.cv_live_s_mode;
      CardView cvLiveSMode = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveSMode == null) {
        break missingId;
      }

      // The receiving variable is a View, so any class found under this ID satisfies the check.
      // Only a missing ID can fail here.
      id = R.id.domestic_ijk_view_top;
      View domesticIjkViewTop = ViewBindings.findChildViewById(rootView, id);
      if (domesticIjkViewTop == null) {
        break missingId;
      }

      id = R.id.domestic_live_view;
      LinearLayout domesticLiveView = ViewBindings.findChildViewById(rootView, id);
      if (domesticLiveView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.giv_domestic;
      GifImageView givDomestic = ViewBindings.findChildViewById(rootView, id);
      if (givDomestic == null) {
        break missingId;
      }

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.ijk_settings;
      RelativeLayout ijkSettings = ViewBindings.findChildViewById(rootView, id);
      if (ijkSettings == null) {
        break missingId;
      }

      id = R.id.iv_domestic_back;
      ImageView ivDomesticBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDomesticBack == null) {
        break missingId;
      }

      id = R.id.iv_live_cam_id;
      ImageView ivLiveCamId = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCamId == null) {
        break missingId;
      }

      id = R.id.iv_live_capture;
      ImageView ivLiveCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCapture == null) {
        break missingId;
      }

      id = R.id.iv_live_mic;
      ImageView ivLiveMic = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveMic == null) {
        break missingId;
      }

      id = R.id.linear_gif_rec;
      LinearLayout linearGifRec = ViewBindings.findChildViewById(rootView, id);
      if (linearGifRec == null) {
        break missingId;
      }

      id = R.id.linearLayout_bottom;
      LinearLayout linearLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

      id = R.id.linearLayout_head;
      LinearLayout linearLayoutHead = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHead == null) {
        break missingId;
      }

      id = R.id.live_back;
      LinearLayout liveBack = ViewBindings.findChildViewById(rootView, id);
      if (liveBack == null) {
        break missingId;
      }

      id = R.id.live_horizontal_screen;
      LinearLayout liveHorizontalScreen = ViewBindings.findChildViewById(rootView, id);
      if (liveHorizontalScreen == null) {
        break missingId;
      }

      id = R.id.live_iv_sd_card;
      ImageView liveIvSdCard = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSdCard == null) {
        break missingId;
      }

      id = R.id.live_iv_sd_card_no;
      TextImageView liveIvSdCardNo = ViewBindings.findChildViewById(rootView, id);
      if (liveIvSdCardNo == null) {
        break missingId;
      }

      id = R.id.live_ll_mic_pic;
      LinearLayout liveLlMicPic = ViewBindings.findChildViewById(rootView, id);
      if (liveLlMicPic == null) {
        break missingId;
      }

      id = R.id.live_progress;
      ImageView liveProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveProgress == null) {
        break missingId;
      }

      id = R.id.live_resolution_text;
      TextView liveResolutionText = ViewBindings.findChildViewById(rootView, id);
      if (liveResolutionText == null) {
        break missingId;
      }

      id = R.id.live_tv_video_time;
      Chronometer liveTvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTvVideoTime == null) {
        break missingId;
      }

      id = R.id.live_tv_video_time_h;
      Chronometer liveTvVideoTimeH = ViewBindings.findChildViewById(rootView, id);
      if (liveTvVideoTimeH == null) {
        break missingId;
      }

      id = R.id.live_vertical_screen;
      LinearLayout liveVerticalScreen = ViewBindings.findChildViewById(rootView, id);
      if (liveVerticalScreen == null) {
        break missingId;
      }

      // The found view must be an IjkVideoView or a subclass of it. A plain VideoView, or any
      // other class under this ID, fails at the assignment.
      id = R.id.live_video;
      IjkVideoView liveVideo = ViewBindings.findChildViewById(rootView, id);
      if (liveVideo == null) {
        break missingId;
      }

      id = R.id.live_video_time_no;
      TextView liveVideoTimeNo = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoTimeNo == null) {
        break missingId;
      }

      id = R.id.live_video_time_no_h;
      TextView liveVideoTimeNoH = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoTimeNoH == null) {
        break missingId;
      }

      id = R.id.ll_live_mic_h;
      LinearLayout llLiveMicH = ViewBindings.findChildViewById(rootView, id);
      if (llLiveMicH == null) {
        break missingId;
      }

      id = R.id.ll_live_shot_h;
      LinearLayout llLiveShotH = ViewBindings.findChildViewById(rootView, id);
      if (llLiveShotH == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_live_galley;
      TextImageView tvLiveGalley = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveGalley == null) {
        break missingId;
      }

      id = R.id.tv_live_mic_v;
      TextImageView tvLiveMicV = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMicV == null) {
        break missingId;
      }

      id = R.id.tv_live_record;
      TextImageView tvLiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRecord == null) {
        break missingId;
      }

      id = R.id.tv_live_record_h;
      TextImageView tvLiveRecordH = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRecordH == null) {
        break missingId;
      }

      id = R.id.tv_live_resolution;
      TextImageView tvLiveResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveResolution == null) {
        break missingId;
      }

      id = R.id.tv_live_resolution_h;
      TextImageView tvLiveResolutionH = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveResolutionH == null) {
        break missingId;
      }

      id = R.id.tv_live_s_camera;
      TextImageView tvLiveSCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSCamera == null) {
        break missingId;
      }

      id = R.id.tv_live_s_mode;
      TextImageView tvLiveSMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSMode == null) {
        break missingId;
      }

      id = R.id.tv_live_snap;
      TextImageView tvLiveSnap = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSnap == null) {
        break missingId;
      }

      // This is the last check. Reaching the next statement means every lookup above found a view
      // of a fitting class.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root itself is cast here, after all child lookups, so a root that is not a
      // ConstraintLayout fails only once every child has been found. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityJlLiveBinding((ConstraintLayout) rootView, appBar, clLiveFunction,
          cvLiveGalley, cvLiveMicV, cvLiveRecord, cvLiveResolution, cvLiveSCamera, cvLiveSMode,
          domesticIjkViewTop, domesticLiveView, frameLayout, givDomestic, ijkBack, ijkSettings,
          ivDomesticBack, ivLiveCamId, ivLiveCapture, ivLiveMic, linearGifRec, linearLayoutBottom,
          linearLayoutHead, liveBack, liveHorizontalScreen, liveIvSdCard, liveIvSdCardNo,
          liveLlMicPic, liveProgress, liveResolutionText, liveTvVideoTime, liveTvVideoTimeH,
          liveVerticalScreen, liveVideo, liveVideoTimeNo, liveVideoTimeNoH, llLiveMicH, llLiveShotH,
          toolbar, tvLiveGalley, tvLiveMicV, tvLiveRecord, tvLiveRecordH, tvLiveResolution,
          tvLiveResolutionH, tvLiveSCamera, tvLiveSMode, tvLiveSnap, tvTips);
    }
    // Reached only through a break. id is the first ID that resolved to null, and getResourceName
    // renders it as its full package:type/entry resource name, so the message points at the layout
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as NullPointerException, not as a null field. Callers that need
    // to survive a layout without one of these IDs must catch it, or check for the view first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
