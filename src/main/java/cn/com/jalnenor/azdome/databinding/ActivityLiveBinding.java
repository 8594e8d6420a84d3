/*
 * Holds typed references to the views of the activity_live layout, so callers can reach them
 * without doing their own lookups. Either inflate overload inflates the layout and passes its root
 * to bind; bind can also be called directly on a root that is already inflated. bind looks up each
 * child id in a fixed order and builds the binding through the private constructor once every
 * required view is found. Otherwise it throws a NullPointerException naming the first missing id.
 * Only guideline2 and tvTips may be absent and left null, and every field is final, so it is set
 * once and never reassigned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.DashLine;
import cn.com.jalnenor.azdome.ui.widgets.DashLine1;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances exist only through bind, because the constructor is private. Each instance keeps the
 * views of one inflated hierarchy, so each new inflate gives a separate binding whose fields point
 * at different view objects.
 */
public final class ActivityLiveBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot. bind casts the given
   * view to ConstraintLayout, so the layout's top element must be one.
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
   * Declared as plain View, so any widget class the layout uses under domestic_ijk_view_top is
   * accepted. The other fields demand their concrete type, and a layout element of a different
   * class makes the typed assignment inside bind throw ClassCastException.
   */
  @NonNull
  public final View domesticIjkViewTop;

  @NonNull
  public final LinearLayout domesticLiveView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Written with its full package name, pl.droidsonroids.gif, because that class is not among the
   * imports. It is still a required view like the others.
   */
  @NonNull
  public final pl.droidsonroids.gif.GifImageView givDomestic;

  /**
   * Nullable: bind looks this id up without testing the result, so a layout with no guideline2
   * still binds and leaves this null. Check it before use.
   */
  @Nullable
  public final Guideline guideline2;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final RelativeLayout ijkSettings;

  @NonNull
  public final ImageView ivDomesticBack;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLiveCamId;

  @NonNull
  public final ImageView ivLiveCapture;

  @NonNull
  public final ImageView ivLiveMic;

  @NonNull
  public final ImageView ivLiveVideoId;

  @NonNull
  public final ConstraintLayout layoutLineF;

  @NonNull
  public final LinearLayout layoutThreeInput;

  /**
   * DashLine and DashLine1 are two distinct widget classes. line_1_f must be a DashLine and
   * line_2_f a DashLine1, or the typed lookup in bind fails.
   */
  @NonNull
  public final DashLine line1F;

  @NonNull
  public final DashLine1 line2F;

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
   * live_iv_sd_card is an ImageView while live_iv_sd_card_no is a TextImageView, so the two ids
   * need different element classes despite their shared stem.
   */
  @NonNull
  public final ImageView liveIvSdCard;

  @NonNull
  public final TextImageView liveIvSdCardNo;

  @NonNull
  public final LinearLayout liveLlMicPic;

  @NonNull
  public final ImageView liveProgress;

  @NonNull
  public final TextView liveResolutionText;

  /**
   * Both chronometers are required: live_tv_video_time and live_tv_video_time_h must each be
   * present and each be a Chronometer.
   */
  @NonNull
  public final Chronometer liveTvVideoTime;

  @NonNull
  public final Chronometer liveTvVideoTimeH;

  @NonNull
  public final LinearLayout liveVerticalScreen;

  /**
   * The player view comes from the com.dueeeke.videoplayer library. bind only locates it; this
   * class does no playback setup.
   */
  @NonNull
  public final IjkVideoView liveVideo;

  @NonNull
  public final TextView liveVideoTimeNo;

  @NonNull
  public final TextView liveVideoTimeNoH;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llLiveMicH;

  @NonNull
  public final LinearLayout llLiveShotH;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDdwer;

  @NonNull
  public final TextView tvDipingxianF;

  @NonNull
  public final TextView tvLiveFullText1;

  @NonNull
  public final TextView tvLiveFullText2;

  /**
   * Several controls are TextImageView paired with a plain TextView of the same stem ending in
   * Data, such as tvLiveGalley with tvLiveGalleyData, or tvLiveMicV with tvLiveMicVData. Both
   * halves of each pair are required.
   */
  @NonNull
  public final TextImageView tvLiveGalley;

  @NonNull
  public final TextView tvLiveGalleyData;

  @NonNull
  public final TextImageView tvLiveMicV;

  @NonNull
  public final TextView tvLiveMicVData;

  @NonNull
  public final TextImageView tvLiveRecord;

  @NonNull
  public final TextView tvLiveRecordData;

  @NonNull
  public final TextImageView tvLiveRecordH;

  @NonNull
  public final TextImageView tvLiveResolution;

  @NonNull
  public final TextView tvLiveResolutionData;

  @NonNull
  public final TextImageView tvLiveResolutionH;

  @NonNull
  public final TextImageView tvLiveSCamera;

  @NonNull
  public final TextView tvLiveSCameraData;

  @NonNull
  public final TextImageView tvLiveSMode;

  @NonNull
  public final TextView tvLiveSModeData;

  @NonNull
  public final TextImageView tvLiveSnap;

  /**
   * Nullable like guideline2: a layout without tv_tips binds normally and leaves this null.
   */
  @Nullable
  public final TextView tvTips;

  private ActivityLiveBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clLiveFunction, @NonNull CardView cvLiveGalley,
      @NonNull CardView cvLiveMicV, @NonNull CardView cvLiveRecord,
      @NonNull CardView cvLiveResolution, @NonNull CardView cvLiveSCamera,
      @NonNull CardView cvLiveSMode, @NonNull View domesticIjkViewTop,
      @NonNull LinearLayout domesticLiveView, @NonNull FrameLayout frameLayout,
      @NonNull pl.droidsonroids.gif.GifImageView givDomestic, @Nullable Guideline guideline2,
      @NonNull RelativeLayout ijkBack, @NonNull RelativeLayout ijkSettings,
      @NonNull ImageView ivDomesticBack, @NonNull ImageView ivLine, @NonNull ImageView ivLiveCamId,
      @NonNull ImageView ivLiveCapture, @NonNull ImageView ivLiveMic,
      @NonNull ImageView ivLiveVideoId, @NonNull ConstraintLayout layoutLineF,
      @NonNull LinearLayout layoutThreeInput, @NonNull DashLine line1F, @NonNull DashLine1 line2F,
      @NonNull LinearLayout linearGifRec, @NonNull LinearLayout linearLayoutBottom,
      @NonNull LinearLayout linearLayoutHead, @NonNull LinearLayout liveBack,
      @NonNull LinearLayout liveHorizontalScreen, @NonNull ImageView liveIvSdCard,
      @NonNull TextImageView liveIvSdCardNo, @NonNull LinearLayout liveLlMicPic,
      @NonNull ImageView liveProgress, @NonNull TextView liveResolutionText,
      @NonNull Chronometer liveTvVideoTime, @NonNull Chronometer liveTvVideoTimeH,
      @NonNull LinearLayout liveVerticalScreen, @NonNull IjkVideoView liveVideo,
      @NonNull TextView liveVideoTimeNo, @NonNull TextView liveVideoTimeNoH,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llLiveMicH,
      @NonNull LinearLayout llLiveShotH, @NonNull Toolbar toolbar, @NonNull TextView tvDdwer,
      @NonNull TextView tvDipingxianF, @NonNull TextView tvLiveFullText1,
      @NonNull TextView tvLiveFullText2, @NonNull TextImageView tvLiveGalley,
      @NonNull TextView tvLiveGalleyData, @NonNull TextImageView tvLiveMicV,
      @NonNull TextView tvLiveMicVData, @NonNull TextImageView tvLiveRecord,
      @NonNull TextView tvLiveRecordData, @NonNull TextImageView tvLiveRecordH,
      @NonNull TextImageView tvLiveResolution, @NonNull TextView tvLiveResolutionData,
      @NonNull TextImageView tvLiveResolutionH, @NonNull TextImageView tvLiveSCamera,
      @NonNull TextView tvLiveSCameraData, @NonNull TextImageView tvLiveSMode,
      @NonNull TextView tvLiveSModeData, @NonNull TextImageView tvLiveSnap, @Nullable TextView tvTips) {
    // Plain reference assignments: the fields point at the live views, so changes made through a
    // field appear in the displayed hierarchy.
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
    this.guideline2 = guideline2;
    this.ijkBack = ijkBack;
    this.ijkSettings = ijkSettings;
    this.ivDomesticBack = ivDomesticBack;
    this.ivLine = ivLine;
    this.ivLiveCamId = ivLiveCamId;
    this.ivLiveCapture = ivLiveCapture;
    this.ivLiveMic = ivLiveMic;
    this.ivLiveVideoId = ivLiveVideoId;
    this.layoutLineF = layoutLineF;
    this.layoutThreeInput = layoutThreeInput;
    this.line1F = line1F;
    this.line2F = line2F;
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
    this.llLine = llLine;
    this.llLiveMicH = llLiveMicH;
    this.llLiveShotH = llLiveShotH;
    this.toolbar = toolbar;
    this.tvDdwer = tvDdwer;
    this.tvDipingxianF = tvDipingxianF;
    this.tvLiveFullText1 = tvLiveFullText1;
    this.tvLiveFullText2 = tvLiveFullText2;
    this.tvLiveGalley = tvLiveGalley;
    this.tvLiveGalleyData = tvLiveGalleyData;
    this.tvLiveMicV = tvLiveMicV;
    this.tvLiveMicVData = tvLiveMicVData;
    this.tvLiveRecord = tvLiveRecord;
    this.tvLiveRecordData = tvLiveRecordData;
    this.tvLiveRecordH = tvLiveRecordH;
    this.tvLiveResolution = tvLiveResolution;
    this.tvLiveResolutionData = tvLiveResolutionData;
    this.tvLiveResolutionH = tvLiveResolutionH;
    this.tvLiveSCamera = tvLiveSCamera;
    this.tvLiveSCameraData = tvLiveSCameraData;
    this.tvLiveSMode = tvLiveSMode;
    this.tvLiveSModeData = tvLiveSModeData;
    this.tvLiveSnap = tvLiveSnap;
    this.tvTips = tvTips;
  }

  /**
   * Returns the ConstraintLayout that bind received; repeated calls return the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent.addView is then called on
   * it. With false, parent may be null and only affects inflation.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and that root is what bind needs. parent still supplies the layout parameters the
    // root is created with.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    // Attaching here, after inflation, keeps the view handed to bind as the layout root whichever
    // way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. When attachToParent is true, a missing view therefore throws
    // only after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById under rootView, in a fixed order, and the
   * first required id that returns null ends the search. When several views are missing, only the
   * earliest in this order is reported. For example, with app_bar found and cl_live_function
   * missing, id holds R.id.cl_live_function at the break and the exception names it.
   */
  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block replaces a chain of nested ifs: a break leaves the block and skips the
    // return, so control falls to the throw below. Reaching the return means every required view
    // was found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      // This id keeps its camelCase spelling, frameLayout, unlike the snake_case ids around it,
      // and the field name matches it.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.giv_domestic;
      pl.droidsonroids.gif.GifImageView givDomestic = ViewBindings.findChildViewById(rootView, id);
      if (givDomestic == null) {
        break missingId;
      }

      // Optional lookup: id is not updated and the result is not tested, so a missing guideline2
      // never reaches the throw. The next required lookup reassigns id before any break can
      // happen, so the stale value is never reported.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);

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

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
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

      id = R.id.iv_live_video_id;
      ImageView ivLiveVideoId = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveVideoId == null) {
        break missingId;
      }

      id = R.id.layout_line_f;
      ConstraintLayout layoutLineF = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineF == null) {
        break missingId;
      }

      id = R.id.layout_three_input;
      LinearLayout layoutThreeInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeInput == null) {
        break missingId;
      }

      id = R.id.line_1_f;
      DashLine line1F = ViewBindings.findChildViewById(rootView, id);
      if (line1F == null) {
        break missingId;
      }

      id = R.id.line_2_f;
      DashLine1 line2F = ViewBindings.findChildViewById(rootView, id);
      if (line2F == null) {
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

      // The video view must be an IjkVideoView. As with every typed lookup here, an element of
      // another class under live_video makes bind throw ClassCastException rather than the
      // missing-view exception.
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

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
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

      // Per the import, this is the androidx.appcompat Toolbar, so the layout must use that class
      // under this id, not the platform android.widget.Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ddwer;
      TextView tvDdwer = ViewBindings.findChildViewById(rootView, id);
      if (tvDdwer == null) {
        break missingId;
      }

      id = R.id.tv_dipingxian_f;
      TextView tvDipingxianF = ViewBindings.findChildViewById(rootView, id);
      if (tvDipingxianF == null) {
        break missingId;
      }

      id = R.id.tv_live_full_text1;
      TextView tvLiveFullText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFullText1 == null) {
        break missingId;
      }

      id = R.id.tv_live_full_text2;
      TextView tvLiveFullText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFullText2 == null) {
        break missingId;
      }

      id = R.id.tv_live_galley;
      TextImageView tvLiveGalley = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveGalley == null) {
        break missingId;
      }

      id = R.id.tv_live_galley_data;
      TextView tvLiveGalleyData = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveGalleyData == null) {
        break missingId;
      }

      id = R.id.tv_live_mic_v;
      TextImageView tvLiveMicV = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMicV == null) {
        break missingId;
      }

      id = R.id.tv_live_mic_v_data;
      TextView tvLiveMicVData = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMicVData == null) {
        break missingId;
      }

      id = R.id.tv_live_record;
      TextImageView tvLiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRecord == null) {
        break missingId;
      }

      id = R.id.tv_live_record_data;
      TextView tvLiveRecordData = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRecordData == null) {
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

      id = R.id.tv_live_resolution_data;
      TextView tvLiveResolutionData = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveResolutionData == null) {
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

      id = R.id.tv_live_s_camera_data;
      TextView tvLiveSCameraData = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSCameraData == null) {
        break missingId;
      }

      id = R.id.tv_live_s_mode;
      TextImageView tvLiveSMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSMode == null) {
        break missingId;
      }

      id = R.id.tv_live_s_mode_data;
      TextView tvLiveSModeData = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSModeData == null) {
        break missingId;
      }

      id = R.id.tv_live_snap;
      TextImageView tvLiveSnap = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSnap == null) {
        break missingId;
      }

      // tv_tips is the second optional lookup. Like guideline2, it skips both id and the null
      // check, so it is the only other field that may end up null.
      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded. Argument order must match the
      // constructor's parameter list exactly, because many parameters share a type and a swap
      // would still compile.
      return new ActivityLiveBinding((ConstraintLayout) rootView, appBar, clLiveFunction,
          cvLiveGalley, cvLiveMicV, cvLiveRecord, cvLiveResolution, cvLiveSCamera, cvLiveSMode,
          domesticIjkViewTop, domesticLiveView, frameLayout, givDomestic, guideline2, ijkBack,
          ijkSettings, ivDomesticBack, ivLine, ivLiveCamId, ivLiveCapture, ivLiveMic,
          ivLiveVideoId, layoutLineF, layoutThreeInput, line1F, line2F, linearGifRec,
          linearLayoutBottom, linearLayoutHead, liveBack, liveHorizontalScreen, liveIvSdCard,
          liveIvSdCardNo, liveLlMicPic, liveProgress, liveResolutionText, liveTvVideoTime,
          liveTvVideoTimeH, liveVerticalScreen, liveVideo, liveVideoTimeNo, liveVideoTimeNoH,
          llLine, llLiveMicH, llLiveShotH, toolbar, tvDdwer, tvDipingxianF, tvLiveFullText1,
          tvLiveFullText2, tvLiveGalley, tvLiveGalleyData, tvLiveMicV, tvLiveMicVData, tvLiveRecord,
          tvLiveRecordData, tvLiveRecordH, tvLiveResolution, tvLiveResolutionData,
          tvLiveResolutionH, tvLiveSCamera, tvLiveSCameraData, tvLiveSMode, tvLiveSModeData,
          tvLiveSnap, tvTips);
    }
    // Reached only through a break, when id holds the last required id assigned, which is the one
    // whose lookup returned null. getResourceName gives the package:type/entry form, for example
    // ending in id/cl_live_function.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception. concat joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
