/*
 * Gives typed access to the fragment_mine layout, whose root is a ScrollView: inflate loads the
 * layout and passes the root to bind, which resolves twenty-six child views by id (twelve
 * ConstraintLayouts, ten ImageViews, one RoundImageView and three TextViews) and builds the
 * binding only after every one is found. Lookups run in a fixed order, and the first absent id
 * ends binding with a NullPointerException naming it, so the layout must keep all of these ids
 * with the listed types. Callers then read the public final fields, and getRoot returns the
 * ScrollView for adding to a hierarchy.
 */
package cn.com.jalnenor.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.module_user.R;

import com.jalnenor.common_round.RoundImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * A ScrollView rather than the LinearLayout used by most bindings in this package, so getRoot
   * returns ScrollView and bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First of twelve ConstraintLayout fields; each is assigned once in the constructor from a
   * successful lookup, so none is null once the binding exists.
   */
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clAppCache;

  @NonNull
  public final ConstraintLayout clAppUpdate;

  @NonNull
  public final ConstraintLayout clFacebook;

  @NonNull
  public final ConstraintLayout clFacebookCommunity;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clHelpCustomer;

  @NonNull
  public final ConstraintLayout clLocalAlbum;

  @NonNull
  public final ConstraintLayout clOfflineMap;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clVerInfo;

  /**
   * Field names mirror the ids looked up in bind, with underscores removed and the following
   * letter capitalised, as imageView_help gives imageViewHelp.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageViewHelp;

  @NonNull
  public final ImageView itemFacebookCommunityImg;

  @NonNull
  public final ImageView itemIcImg;

  @NonNull
  public final ImageView ivDrivingYears;

  /**
   * Declared as RoundImageView, not ImageView, so the view with id iv_head must be that class or a
   * subclass of it.
   */
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignInTip;

  /**
   * Private, so bind is the only way to obtain an instance; the argument order must match the
   * order in which bind passes its locals, since many parameters share a type and a swap would
   * still compile.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clAbout,
      @NonNull ConstraintLayout clAppCache, @NonNull ConstraintLayout clAppUpdate,
      @NonNull ConstraintLayout clFacebook, @NonNull ConstraintLayout clFacebookCommunity,
      @NonNull ConstraintLayout clFeedback, @NonNull ConstraintLayout clHelpCustomer,
      @NonNull ConstraintLayout clLocalAlbum, @NonNull ConstraintLayout clOfflineMap,
      @NonNull ConstraintLayout clReport, @NonNull ConstraintLayout clSetting,
      @NonNull ConstraintLayout clVerInfo, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageViewHelp, @NonNull ImageView itemFacebookCommunityImg,
      @NonNull ImageView itemIcImg, @NonNull ImageView ivDrivingYears,
      @NonNull RoundImageView ivHead, @NonNull TextView tvFeedbackTitle,
      @NonNull TextView tvSignIn, @NonNull TextView tvSignInTip) {
    this.rootView = rootView;
    this.clAbout = clAbout;
    this.clAppCache = clAppCache;
    this.clAppUpdate = clAppUpdate;
    this.clFacebook = clFacebook;
    this.clFacebookCommunity = clFacebookCommunity;
    this.clFeedback = clFeedback;
    this.clHelpCustomer = clHelpCustomer;
    this.clLocalAlbum = clLocalAlbum;
    this.clOfflineMap = clOfflineMap;
    this.clReport = clReport;
    this.clSetting = clSetting;
    this.clVerInfo = clVerInfo;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageViewHelp = imageViewHelp;
    this.itemFacebookCommunityImg = itemFacebookCommunityImg;
    this.itemIcImg = itemIcImg;
    this.ivDrivingYears = ivDrivingYears;
    this.ivHead = ivHead;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvSignIn = tvSignIn;
    this.tvSignInTip = tvSignInTip;
  }

  /**
   * Covariant override returning ScrollView instead of View, so callers can use scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the ScrollView root, which bind casts; addView
    // then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it on the first missing
    // view; with twenty-six lookups, only the earliest absent one is reported even if several are
    // gone.
    missingId: {
      id = R.id.cl_about;
      ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.cl_app_cache;
      ConstraintLayout clAppCache = ViewBindings.findChildViewById(rootView, id);
      if (clAppCache == null) {
        break missingId;
      }

      id = R.id.cl_app_update;
      ConstraintLayout clAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clAppUpdate == null) {
        break missingId;
      }

      id = R.id.cl_facebook;
      ConstraintLayout clFacebook = ViewBindings.findChildViewById(rootView, id);
      if (clFacebook == null) {
        break missingId;
      }

      id = R.id.cl_facebook_community;
      ConstraintLayout clFacebookCommunity = ViewBindings.findChildViewById(rootView, id);
      if (clFacebookCommunity == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cl_help_customer;
      ConstraintLayout clHelpCustomer = ViewBindings.findChildViewById(rootView, id);
      if (clHelpCustomer == null) {
        break missingId;
      }

      id = R.id.cl_local_album;
      ConstraintLayout clLocalAlbum = ViewBindings.findChildViewById(rootView, id);
      if (clLocalAlbum == null) {
        break missingId;
      }

      id = R.id.cl_offline_map;
      ConstraintLayout clOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (clOfflineMap == null) {
        break missingId;
      }

      id = R.id.cl_report;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.cl_ver_info;
      ConstraintLayout clVerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clVerInfo == null) {
        break missingId;
      }

      // From here the lookups switch to ImageView; the generic result is cast on assignment, so a
      // view of another type under one of these ids throws ClassCastException instead of breaking
      // out.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView_help;
      ImageView imageViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHelp == null) {
        break missingId;
      }

      id = R.id.item_facebook_community_img;
      ImageView itemFacebookCommunityImg = ViewBindings.findChildViewById(rootView, id);
      if (itemFacebookCommunityImg == null) {
        break missingId;
      }

      id = R.id.item_ic_img;
      ImageView itemIcImg = ViewBindings.findChildViewById(rootView, id);
      if (itemIcImg == null) {
        break missingId;
      }

      id = R.id.iv_driving_years;
      ImageView ivDrivingYears = ViewBindings.findChildViewById(rootView, id);
      if (ivDrivingYears == null) {
        break missingId;
      }

      // iv_head is also looked up by ActivityPersonInfoBinding; the search stays under this root,
      // so the two bindings never reach each other's view.
      id = R.id.iv_head;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      // The last three lookups are TextViews; tv_sign_in_tip comes last, so it is reported missing
      // only when every earlier id was found.
      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_tip;
      TextView tvSignInTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInTip == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed; the cast requires the root itself to be
      // a ScrollView.
      return new FragmentMineBinding((ScrollView) rootView, clAbout, clAppCache, clAppUpdate,
          clFacebook, clFacebookCommunity, clFeedback, clHelpCustomer, clLocalAlbum, clOfflineMap,
          clReport, clSetting, clVerInfo, imageView, imageView2, imageView3, imageView4, imageView5,
          imageView6, imageViewHelp, itemFacebookCommunityImg, itemIcImg, ivDrivingYears, ivHead,
          tvFeedbackTitle, tvSignIn, tvSignInTip);
    }
    // Entered only by a break; getResourceName converts the stored id into its package:type/name
    // form for the message, and the error thrown is a plain NullPointerException rather than a
    // custom type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
