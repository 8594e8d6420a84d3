/*
 * Binds the activity_jl_live_new layout to typed fields, so callers reach its 47 id-bearing views
 * through one object instead of repeated lookups. Both inflate overloads build the tree from that
 * layout and pass its root to bind. bind resolves each id in turn below that root and hands the
 * results to the private constructor. If any id is absent, bind stops at the first missing one and
 * throws, so a returned binding has every field set. The root must be a ConstraintLayout, because
 * bind casts it before construction, and getRoot returns that same view.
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
 * Instances come only from bind, since the constructor is private, so a binding never holds a view
 * whose lookup failed.
 */
public final class ActivityJlLiveNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is typed ConstraintLayout because
   * bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named appBar while the layout id and the constructor parameter keep the app_bar
   * spelling, so search for both forms when renaming.
   */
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
   * Typed as plain View, so callers get only the View API from this field and must cast if they
   * need anything more specific.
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

  /**
   * liveIvSdCard is an ImageView, while the similarly named liveIvSdCardNo below is a different
   * view of a different type.
   */
  @NonNull
  public final ImageView liveIvSdCard;

  /**
   * Despite the iv in its name, this field is a TextImageView, matching the type bind looks it up
   * as.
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
   * Each field ending in H is a separate view from its unsuffixed partner, found by its own _h id,
   * so updating one never changes the other.
   */
  @NonNull
  public final Chronometer liveTvVideoTime;

  @NonNull
  public final Chronometer liveTvVideoTimeH;

  @NonNull
  public final LinearLayout liveVerticalScreen;

  /**
   * The video view comes from the dueeeke player library; bind only finds it and does no player
   * setup.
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
   * Only bind calls this constructor. Many neighbouring parameters share a type, such as six
   * CardViews in a row, so a change in order here or at the call would still compile but wire the
   * wrong views to fields.
   */
  private ActivityJlLiveNewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout app_bar,
      @NonNull ConstraintLayout clLiveFunction, @NonNull CardView cvLiveGalley,
      @NonNull CardView cvLiveMicV, @NonNull CardView cvLiveRecord,
      @NonNull CardView cvLiveResolution, @NonNull CardView cvLiveSCamera,
      @NonNull CardView cvLiveSMode, @NonNull View domesticIjkViewTop,
      @NonNull LinearLayout domesticLiveView, @NonNull FrameLayout frameLayout,
      @NonNull GifImageView givDomestic, @NonNull RelativeLayout ijkBack,
      @NonNull RelativeLayout ijkSettings, @NonNull ImageView ivDomesticBack,
      @NonNull ImageView ivLiveCamId, @NonNull ImageView ivLiveCapture,
      @NonNull ImageView ivLiveMic, @NonNull LinearLayout linearGifRec,
      @NonNull LinearLayout linearLayoutBottom, @NonNull LinearLayout linearLayoutHead,
      @NonNull LinearLayout liveBack, @NonNull LinearLayout liveHorizontalScreen,
      @NonNull ImageView liveIvSdCard, @NonNull TextImageView liveIvSdCardNo,
      @NonNull LinearLayout liveLlMicPic, @NonNull ImageView liveProgress,
      @NonNull TextView liveResolutionText, @NonNull Chronometer liveTvVideoTime,
      @NonNull Chronometer liveTvVideoTimeH, @NonNull LinearLayout liveVerticalScreen,
      @NonNull IjkVideoView liveVideo, @NonNull TextView liveVideoTimeNo,
      @NonNull TextView liveVideoTimeNoH, @NonNull LinearLayout llLiveMicH,
      @NonNull LinearLayout llLiveShotH, @NonNull Toolbar toolbar,
      @NonNull TextImageView tvLiveGalley, @NonNull TextImageView tvLiveMicV,
      @NonNull TextImageView tvLiveRecord, @NonNull TextImageView tvLiveRecordH,
      @NonNull TextImageView tvLiveResolution, @NonNull TextImageView tvLiveResolutionH,
      @NonNull TextImageView tvLiveSCamera, @NonNull TextImageView tvLiveSMode,
      @NonNull TextImageView tvLiveSnap, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.appBar = app_bar;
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

  /**
   * Returns the exact view given to bind rather than a copy, so callers can display or attach it
   * directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater builds no LayoutParams from a parent for the root's layout
   * attributes, and nothing is attached.
   */
  @NonNull
  public static ActivityJlLiveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create matching LayoutParams for the root; attachToParent
   * set to true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityJlLiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, it would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_jl_live_new, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's own top view, which is what
      // bind must receive.
      parent.addView(root);
    }
    // Any missing id or wrong root type surfaces here as an exception from bind, not as a partly
    // filled binding.
    return bind(root);
  }

  /**
   * Works on any tree, including one inflated elsewhere, as long as its root is a ConstraintLayout
   * and every required id exists somewhere below it.
   */
  @NonNull
  public static ActivityJlLiveNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and success returns from inside. The code after the block therefore runs only on
    // failure. For example, if app_bar is found but cl_live_function is not, id holds
    // R.id.cl_live_function and no later lookup runs.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById is generic, so the type check happens at this assignment. A view of an
      // unrelated type under this id throws ClassCastException here instead of the missing-id
      // exception below.
      AppBarLayout app_bar = ViewBindings.findChildViewById(rootView, id);
      if (app_bar == null) {
        break missingId;
      }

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

      // The id frameLayout keeps its camelCase resource name, so the field name matches it
      // unchanged.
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

      // Looked up as a TextImageView even though the id reads like an image view; the layout entry
      // must be that widget or a subclass of it.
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

      // The _h id is looked up on its own, so a layout that has the plain chronometer but lacks
      // this one still fails the whole bind.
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

      // If the layout swaps this view for another player type, the lookup assignment fails with
      // ClassCastException rather than a missing-id error.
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All lookups succeeded by this point. The cast still throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new ActivityJlLiveNewBinding((ConstraintLayout) rootView, app_bar, clLiveFunction,
          cvLiveGalley, cvLiveMicV, cvLiveRecord, cvLiveResolution, cvLiveSCamera, cvLiveSMode,
          domesticIjkViewTop, domesticLiveView, frameLayout, givDomestic, ijkBack, ijkSettings,
          ivDomesticBack, ivLiveCamId, ivLiveCapture, ivLiveMic, linearGifRec, linearLayoutBottom,
          linearLayoutHead, liveBack, liveHorizontalScreen, liveIvSdCard, liveIvSdCardNo,
          liveLlMicPic, liveProgress, liveResolutionText, liveTvVideoTime, liveTvVideoTimeH,
          liveVerticalScreen, liveVideo, liveVideoTimeNo, liveVideoTimeNoH, llLiveMicH, llLiveShotH,
          toolbar, tvLiveGalley, tvLiveMicV, tvLiveRecord, tvLiveRecordH, tvLiveResolution,
          tvLiveResolutionH, tvLiveSCamera, tvLiveSMode, tvLiveSnap, tvTips);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form and itself throws Resources.NotFoundException if those resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name. For example, a layout without tv_tips gives a
    // message ending in id/tv_tips.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
