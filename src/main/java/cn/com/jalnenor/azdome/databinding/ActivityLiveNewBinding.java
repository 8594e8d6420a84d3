/*
 * Gives typed, final access to the views of the activity_live_new layout. Either inflate overload
 * creates the layout and passes its root to bind. bind looks up each required id under that root,
 * stops at the first absent one and throws, naming it; otherwise it passes every view to the
 * private constructor. The resulting binding holds fixed references and exposes the root through
 * getRoot, so callers reach each view through its field instead of searching for ids themselves.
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
import com.mapbox.mapboxsdk.maps.MapView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances come only from bind, because the constructor is private, so any binding that exists
 * has every field non-null. As a ViewBinding it can be handed to code that only needs getRoot.
 */
public final class ActivityLiveNewBinding implements ViewBinding {
  /**
   * Holds the same view object bind received, cast to ConstraintLayout, so the layout's top-level
   * element must be a ConstraintLayout or bind fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clCardMenuTwo;

  @NonNull
  public final ConstraintLayout clCdError;

  @NonNull
  public final ConstraintLayout clLiveFunction;

  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final CardView cvLiveFold;

  @NonNull
  public final CardView cvLiveGalley;

  @NonNull
  public final CardView cvLiveLocal;

  @NonNull
  public final CardView cvLiveMicV;

  @NonNull
  public final CardView cvLiveRecord;

  @NonNull
  public final CardView cvLiveSCamera;

  @NonNull
  public final CardView cvLiveSnap;

  /**
   * Declared as a plain View, so bind accepts whatever view class the layout uses for this id.
   * Callers get no type-specific methods without their own cast.
   */
  @NonNull
  public final View domesticIjkViewTop;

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
  public final ImageView ivErrorTips;

  @NonNull
  public final ImageView ivErrorTipsClose;

  @NonNull
  public final ImageView ivFullLiveRec;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivLiveCamId;

  @NonNull
  public final ImageView ivLiveCapture;

  @NonNull
  public final ImageView ivLiveMic;

  @NonNull
  public final ImageView ivMapOnOff;

  @NonNull
  public final ImageView ivMapTips;

  @NonNull
  public final LinearLayout linearGifRec;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final LinearLayout linearLayoutHead;

  @NonNull
  public final LinearLayout liveBack;

  @NonNull
  public final ConstraintLayout liveLlMicPic;

  @NonNull
  public final ImageView liveProgress;

  @NonNull
  public final Chronometer liveTvVideoTime;

  @NonNull
  public final Chronometer liveTvVideoTimeH;

  /**
   * Typed as the player library's IjkVideoView. The layout element carrying this id must be that
   * class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IjkVideoView liveVideo;

  @NonNull
  public final LinearLayout llMap;

  /**
   * A MapView from the map SDK. Whatever it needs beyond being found here is handled outside this
   * binding.
   */
  @NonNull
  public final MapView mapboxViewLive;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextImageView tvLiveFold;

  @NonNull
  public final TextImageView tvLiveGalley;

  @NonNull
  public final TextImageView tvLiveLocal;

  @NonNull
  public final TextImageView tvLiveMicV;

  @NonNull
  public final TextImageView tvLiveRecord;

  /**
   * Declared as ImageView even though the neighbouring tvLive fields are TextImageView. The
   * declared type has to match what the layout uses for tv_live_record_h, because bind assigns the
   * lookup result straight to this type.
   */
  @NonNull
  public final ImageView tvLiveRecordH;

  @NonNull
  public final TextImageView tvLiveSCamera;

  @NonNull
  public final TextImageView tvLiveSnap;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  /**
   * Parameters are matched to fields only by position, and the argument list in bind must follow
   * the same order. Many neighbours share a type, such as the seven CardViews or the run of
   * ImageViews, so swapping two of them would still compile but leave fields pointing at the wrong
   * views.
   */
  private ActivityLiveNewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clCardMenuTwo, @NonNull ConstraintLayout clCdError,
      @NonNull ConstraintLayout clLiveFunction, @NonNull ConstraintLayout clMap,
      @NonNull ConstraintLayout clSpeed, @NonNull CardView cvLiveFold, @NonNull CardView cvLiveGalley,
      @NonNull CardView cvLiveLocal, @NonNull CardView cvLiveMicV, @NonNull CardView cvLiveRecord,
      @NonNull CardView cvLiveSCamera, @NonNull CardView cvLiveSnap,
      @NonNull View domesticIjkViewTop, @NonNull FrameLayout frameLayout,
      @NonNull GifImageView givDomestic, @NonNull RelativeLayout ijkBack,
      @NonNull RelativeLayout ijkSettings, @NonNull ImageView ivDomesticBack,
      @NonNull ImageView ivErrorTips, @NonNull ImageView ivErrorTipsClose,
      @NonNull ImageView ivFullLiveRec, @NonNull ImageView ivFullscreen,
      @NonNull ImageView ivLiveCamId, @NonNull ImageView ivLiveCapture, @NonNull ImageView ivLiveMic,
      @NonNull ImageView ivMapOnOff, @NonNull ImageView ivMapTips,
      @NonNull LinearLayout linearGifRec, @NonNull LinearLayout linearLayoutBottom,
      @NonNull LinearLayout linearLayoutHead, @NonNull LinearLayout liveBack,
      @NonNull ConstraintLayout liveLlMicPic, @NonNull ImageView liveProgress,
      @NonNull Chronometer liveTvVideoTime, @NonNull Chronometer liveTvVideoTimeH,
      @NonNull IjkVideoView liveVideo, @NonNull LinearLayout llMap,
      @NonNull MapView mapboxViewLive, @NonNull Toolbar toolbar, @NonNull TextImageView tvLiveFold,
      @NonNull TextImageView tvLiveGalley, @NonNull TextImageView tvLiveLocal,
      @NonNull TextImageView tvLiveMicV, @NonNull TextImageView tvLiveRecord,
      @NonNull ImageView tvLiveRecordH, @NonNull TextImageView tvLiveSCamera,
      @NonNull TextImageView tvLiveSnap, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedUnit) {
    // Each assignment stores the reference as passed, with no copying or checks. The @NonNull
    // promise on the fields rests entirely on bind having rejected nulls before this constructor
    // runs.
    this.rootView = rootView;
    this.appBar = appBar;
    this.clCardMenuTwo = clCardMenuTwo;
    this.clCdError = clCdError;
    this.clLiveFunction = clLiveFunction;
    this.clMap = clMap;
    this.clSpeed = clSpeed;
    this.cvLiveFold = cvLiveFold;
    this.cvLiveGalley = cvLiveGalley;
    this.cvLiveLocal = cvLiveLocal;
    this.cvLiveMicV = cvLiveMicV;
    this.cvLiveRecord = cvLiveRecord;
    this.cvLiveSCamera = cvLiveSCamera;
    this.cvLiveSnap = cvLiveSnap;
    this.domesticIjkViewTop = domesticIjkViewTop;
    this.frameLayout = frameLayout;
    this.givDomestic = givDomestic;
    this.ijkBack = ijkBack;
    this.ijkSettings = ijkSettings;
    this.ivDomesticBack = ivDomesticBack;
    this.ivErrorTips = ivErrorTips;
    this.ivErrorTipsClose = ivErrorTipsClose;
    this.ivFullLiveRec = ivFullLiveRec;
    this.ivFullscreen = ivFullscreen;
    this.ivLiveCamId = ivLiveCamId;
    this.ivLiveCapture = ivLiveCapture;
    this.ivLiveMic = ivLiveMic;
    this.ivMapOnOff = ivMapOnOff;
    this.ivMapTips = ivMapTips;
    this.linearGifRec = linearGifRec;
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutHead = linearLayoutHead;
    this.liveBack = liveBack;
    this.liveLlMicPic = liveLlMicPic;
    this.liveProgress = liveProgress;
    this.liveTvVideoTime = liveTvVideoTime;
    this.liveTvVideoTimeH = liveTvVideoTimeH;
    this.liveVideo = liveVideo;
    this.llMap = llMap;
    this.mapboxViewLive = mapboxViewLive;
    this.toolbar = toolbar;
    this.tvLiveFold = tvLiveFold;
    this.tvLiveGalley = tvLiveGalley;
    this.tvLiveLocal = tvLiveLocal;
    this.tvLiveMicV = tvLiveMicV;
    this.tvLiveRecord = tvLiveRecord;
    this.tvLiveRecordH = tvLiveRecordH;
    this.tvLiveSCamera = tvLiveSCamera;
    this.tvLiveSnap = tvLiveSnap;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
  }

  /**
   * Returns the exact view bind received, not a copy. An activity can pass it to setContentView,
   * and a fragment can return it from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached. Without a parent, the root's
   * layout_* attributes are not turned into LayoutParams at inflation time.
   */
  @NonNull
  public static ActivityLiveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true requires a non-null parent, since parent.addView runs
   * without a null check and would throw NullPointerException.
   */
  @NonNull
  public static ActivityLiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams suited to it, while false
    // stops it attaching the root. Attaching is done by hand below, so the inflater never returns
    // the parent in place of the new root and bind always receives the layout's own top element.
    View root = inflater.inflate(R.layout.activity_live_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the views are already in the parent's tree when the
    // lookups run. A missing id still surfaces as the exception from bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one produced by inflate, for example
   * a root the caller inflated or received elsewhere. Every id listed below is required; none is
   * treated as optional.
   */
  @NonNull
  public static ActivityLiveNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A labeled block gives one shared failure path. Each break jumps past the return to the code
    // after the block, so the return inside is the only way out that yields a binding.
    missingId: {
      // The order of these lookups decides which id the exception names when several are absent.
      // For example, if both app_bar and toolbar are missing, the loop stops at app_bar first and
      // toolbar is never searched.
      id = R.id.app_bar;
      // findChildViewById returns null when nothing under rootView carries the id. Its result is
      // cast to the declared local type, so a view of an unrelated class would throw
      // ClassCastException here, not the missing-view exception.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_card_menu_two;
      ConstraintLayout clCardMenuTwo = ViewBindings.findChildViewById(rootView, id);
      if (clCardMenuTwo == null) {
        break missingId;
      }

      id = R.id.cl_cd_error;
      ConstraintLayout clCdError = ViewBindings.findChildViewById(rootView, id);
      if (clCdError == null) {
        break missingId;
      }

      id = R.id.cl_live_function;
      ConstraintLayout clLiveFunction = ViewBindings.findChildViewById(rootView, id);
      if (clLiveFunction == null) {
        break missingId;
      }

      id = R.id.cl_map;
      ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      id = R.id.cl_speed;
      ConstraintLayout clSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clSpeed == null) {
        break missingId;
      }

      id = R.id.cv_live_fold;
      CardView cvLiveFold = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveFold == null) {
        break missingId;
      }

      id = R.id.cv_live_galley;
      CardView cvLiveGalley = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveGalley == null) {
        break missingId;
      }

      id = R.id.cv_live_local;
      CardView cvLiveLocal = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveLocal == null) {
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

      id = R.id.cv_live_s_camera;
      CardView cvLiveSCamera = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveSCamera == null) {
        break missingId;
      }

      id = R.id.cv_live_snap;
      CardView cvLiveSnap = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveSnap == null) {
        break missingId;
      }

      // Because the local type is View, this step can only fail by absence, never by a class
      // mismatch.
      id = R.id.domestic_ijk_view_top;
      View domesticIjkViewTop = ViewBindings.findChildViewById(rootView, id);
      if (domesticIjkViewTop == null) {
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

      id = R.id.iv_error_tips;
      ImageView ivErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorTips == null) {
        break missingId;
      }

      id = R.id.iv_error_tips_close;
      ImageView ivErrorTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorTipsClose == null) {
        break missingId;
      }

      id = R.id.iv_full_live_rec;
      ImageView ivFullLiveRec = ViewBindings.findChildViewById(rootView, id);
      if (ivFullLiveRec == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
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

      id = R.id.iv_map_on_off;
      ImageView ivMapOnOff = ViewBindings.findChildViewById(rootView, id);
      if (ivMapOnOff == null) {
        break missingId;
      }

      id = R.id.iv_map_tips;
      ImageView ivMapTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMapTips == null) {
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

      id = R.id.live_ll_mic_pic;
      ConstraintLayout liveLlMicPic = ViewBindings.findChildViewById(rootView, id);
      if (liveLlMicPic == null) {
        break missingId;
      }

      id = R.id.live_progress;
      ImageView liveProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveProgress == null) {
        break missingId;
      }

      id = R.id.live_tv_video_time;
      Chronometer liveTvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTvVideoTime == null) {
        break missingId;
      }

      // This Chronometer is looked up separately from live_tv_video_time, and each of the two ids
      // must be present on its own.
      id = R.id.live_tv_video_time_h;
      Chronometer liveTvVideoTimeH = ViewBindings.findChildViewById(rootView, id);
      if (liveTvVideoTimeH == null) {
        break missingId;
      }

      id = R.id.live_video;
      // If the player library's view class is missing from the layout under this id, the lookup
      // fails by absence. A different class under this id fails at the typed assignment instead.
      IjkVideoView liveVideo = ViewBindings.findChildViewById(rootView, id);
      if (liveVideo == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.mapbox_view_live;
      MapView mapboxViewLive = ViewBindings.findChildViewById(rootView, id);
      if (mapboxViewLive == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_live_fold;
      TextImageView tvLiveFold = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFold == null) {
        break missingId;
      }

      id = R.id.tv_live_galley;
      TextImageView tvLiveGalley = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveGalley == null) {
        break missingId;
      }

      id = R.id.tv_live_local;
      TextImageView tvLiveLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLocal == null) {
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

      // The local type here is ImageView, so a TextImageView under this id would pass only if it
      // extends ImageView.
      id = R.id.tv_live_record_h;
      ImageView tvLiveRecordH = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRecordH == null) {
        break missingId;
      }

      id = R.id.tv_live_s_camera;
      TextImageView tvLiveSCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSCamera == null) {
        break missingId;
      }

      id = R.id.tv_live_snap;
      TextImageView tvLiveSnap = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSnap == null) {
        break missingId;
      }

      // The last two lookups are the speed text and its unit. Even a single missing view this late
      // still causes the whole bind to fail.
      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      // Reached only after every lookup has produced a non-null view. The cast of rootView happens
      // last, so a root that is not a ConstraintLayout throws ClassCastException only once all the
      // children have been found.
      return new ActivityLiveNewBinding((ConstraintLayout) rootView, appBar, clCardMenuTwo,
          clCdError, clLiveFunction, clMap, clSpeed, cvLiveFold, cvLiveGalley, cvLiveLocal,
          cvLiveMicV, cvLiveRecord, cvLiveSCamera, cvLiveSnap, domesticIjkViewTop, frameLayout,
          givDomestic, ijkBack, ijkSettings, ivDomesticBack, ivErrorTips, ivErrorTipsClose,
          ivFullLiveRec, ivFullscreen, ivLiveCamId, ivLiveCapture, ivLiveMic, ivMapOnOff, ivMapTips,
          linearGifRec, linearLayoutBottom, linearLayoutHead, liveBack, liveLlMicPic, liveProgress,
          liveTvVideoTime, liveTvVideoTimeH, liveVideo, llMap, mapboxViewLive, toolbar,
          tvLiveFold, tvLiveGalley, tvLiveLocal, tvLiveMicV, tvLiveRecord, tvLiveRecordH,
          tvLiveSCamera, tvLiveSnap, tvSpeed, tvSpeedUnit);
    }
    // Turns the numeric id that was last recorded into its full resource name, such as a value
    // ending in id/app_bar. If the id is not known to these resources, getResourceName throws
    // Resources.NotFoundException instead of reaching the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind need no throws clause, and callers never receive a binding
    // with only some fields filled. The message names the first id that was absent in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
