/*
 * Binds the views of the fragment_mine_new layout to typed public fields, so callers reach each
 * one without doing their own id lookups. A binding is built in one of two ways: inflate builds
 * the layout and then calls bind, or a caller calls bind directly on a view tree that already
 * exists. bind looks up every required id under the root and passes all the results to the private
 * constructor in one call. If any required view is absent, binding stops with a
 * NullPointerException that names its id, so every returned binding has all forty public fields
 * non-null. The object holds no state beyond these final references.
 */
package cn.com.jalnenor.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.module_user.R;

import com.jalnenor.common_round.RoundConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineNewBinding implements ViewBinding {
  /**
   * The layout's root is held privately and exposed only through getRoot; it is the same object
   * that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sixteen ConstraintLayout fields start here, each matched in bind to the id with the same name
   * in snake_case (clAbout to cl_about). They are public and final, so callers can attach
   * listeners or change visibility but cannot replace the reference.
   */
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clAppCache;

  @NonNull
  public final ConstraintLayout clAppUpdate;

  @NonNull
  public final ConstraintLayout clFacebookCommunity;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clFollowInfo;

  @NonNull
  public final ConstraintLayout clFollowers;

  @NonNull
  public final ConstraintLayout clFollowing;

  @NonNull
  public final ConstraintLayout clHelpCustomer;

  @NonNull
  public final ConstraintLayout clLikeNum;

  @NonNull
  public final ConstraintLayout clLocalAlbum;

  @NonNull
  public final ConstraintLayout clOfflineMap;

  @NonNull
  public final ConstraintLayout clPostNum;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clVerInfo;

  /**
   * The six numbered image fields map one to one to ids named imageView through imageView6,
   * spelled exactly as the fields are.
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
  public final ImageView ivComments;

  /**
   * This field is declared as CircleImageView rather than ImageView, so bind's lookup returns that
   * subclass and callers can use its API without a cast. A view with this id of some other type
   * would fail with a ClassCastException at its assignment in bind.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLikeFollow;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final TextView loginOrRegister;

  /**
   * Its type is RoundConstraintLayout from the common_round package, the same type used for
   * rclFemale in the gender popup binding.
   */
  @NonNull
  public final RoundConstraintLayout rclMyMessage;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvFollowersNum;

  @NonNull
  public final TextView tvFollowingNum;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvPostLikes;

  @NonNull
  public final TextView tvPostNum;

  @NonNull
  public final ConstraintLayout userCar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userSexImg;

  /**
   * The constructor is private, so bind is the only way in, and every argument has already passed
   * its null check. The parameter order must match the argument list in bind exactly: many
   * parameters share a type, so a swap would still compile.
   */
  private FragmentMineNewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAbout,
      @NonNull ConstraintLayout clAppCache, @NonNull ConstraintLayout clAppUpdate,
      @NonNull ConstraintLayout clFacebookCommunity, @NonNull ConstraintLayout clFeedback,
      @NonNull ConstraintLayout clFollowInfo, @NonNull ConstraintLayout clFollowers,
      @NonNull ConstraintLayout clFollowing, @NonNull ConstraintLayout clHelpCustomer,
      @NonNull ConstraintLayout clLikeNum, @NonNull ConstraintLayout clLocalAlbum,
      @NonNull ConstraintLayout clOfflineMap, @NonNull ConstraintLayout clPostNum,
      @NonNull ConstraintLayout clReport, @NonNull ConstraintLayout clSetting,
      @NonNull ConstraintLayout clVerInfo, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageViewHelp,
      @NonNull ImageView itemFacebookCommunityImg, @NonNull ImageView itemIcImg,
      @NonNull ImageView ivComments, @NonNull CircleImageView ivHead, @NonNull ImageView ivLikeFollow,
      @NonNull ImageView ivNotify, @NonNull TextView loginOrRegister,
      @NonNull RoundConstraintLayout rclMyMessage, @NonNull TextView tvFeedbackTitle,
      @NonNull TextView tvFollowersNum, @NonNull TextView tvFollowingNum,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvPostLikes, @NonNull TextView tvPostNum,
      @NonNull ConstraintLayout userCar, @NonNull TextView userName,
      @NonNull ImageView userSexImg) {
    // These are plain field copies; no view is inspected or changed here, so building a binding
    // has no effect on the layout itself.
    this.rootView = rootView;
    this.clAbout = clAbout;
    this.clAppCache = clAppCache;
    this.clAppUpdate = clAppUpdate;
    this.clFacebookCommunity = clFacebookCommunity;
    this.clFeedback = clFeedback;
    this.clFollowInfo = clFollowInfo;
    this.clFollowers = clFollowers;
    this.clFollowing = clFollowing;
    this.clHelpCustomer = clHelpCustomer;
    this.clLikeNum = clLikeNum;
    this.clLocalAlbum = clLocalAlbum;
    this.clOfflineMap = clOfflineMap;
    this.clPostNum = clPostNum;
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
    this.ivComments = ivComments;
    this.ivHead = ivHead;
    this.ivLikeFollow = ivLikeFollow;
    this.ivNotify = ivNotify;
    this.loginOrRegister = loginOrRegister;
    this.rclMyMessage = rclMyMessage;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvFollowersNum = tvFollowersNum;
    this.tvFollowingNum = tvFollowingNum;
    this.tvMessageTitle = tvMessageTitle;
    this.tvPostLikes = tvPostLikes;
    this.tvPostNum = tvPostNum;
    this.userCar = userCar;
    this.userName = userName;
    this.userSexImg = userSexImg;
  }

  /**
   * The override narrows the return type to LinearLayout, so callers can use the root as that
   * class without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater drops the root's layout attributes that depend on a parent, and
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, addView is called on parent, so parent must be non-null in that
   * case.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters for the
    // parent's type while still returning the inflated root. Inflating with true would return the
    // parent instead, and binding that would search the wrong tree and fail the LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
    // Attaching by hand after inflation has the same effect as the inflater's own attach, while
    // root keeps pointing at the new layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * bind works on any view tree built from this layout, not only one made by inflate. rootView
   * must be that layout's LinearLayout root, because bind casts it at the end and looks each id up
   * only among its descendants.
   */
  @NonNull
  public static FragmentMineNewBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Each view is read into a local and null-checked before the next id is tried, so the id
    // reported on failure is the first missing one in this order, not necessarily the only one.
    missingId: {
      id = R.id.cl_about;
      // findChildViewById returns null when no descendant carries the id, and its generic result
      // takes the type of the variable it is assigned to.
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

      id = R.id.cl_follow_info;
      ConstraintLayout clFollowInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFollowInfo == null) {
        break missingId;
      }

      id = R.id.cl_followers;
      ConstraintLayout clFollowers = ViewBindings.findChildViewById(rootView, id);
      if (clFollowers == null) {
        break missingId;
      }

      id = R.id.cl_following;
      ConstraintLayout clFollowing = ViewBindings.findChildViewById(rootView, id);
      if (clFollowing == null) {
        break missingId;
      }

      id = R.id.cl_help_customer;
      ConstraintLayout clHelpCustomer = ViewBindings.findChildViewById(rootView, id);
      if (clHelpCustomer == null) {
        break missingId;
      }

      id = R.id.cl_like_num;
      ConstraintLayout clLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (clLikeNum == null) {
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

      id = R.id.cl_post_num;
      ConstraintLayout clPostNum = ViewBindings.findChildViewById(rootView, id);
      if (clPostNum == null) {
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

      id = R.id.iv_comments;
      ImageView ivComments = ViewBindings.findChildViewById(rootView, id);
      if (ivComments == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like_follow;
      ImageView ivLikeFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeFollow == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.login_or_register;
      TextView loginOrRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginOrRegister == null) {
        break missingId;
      }

      id = R.id.rcl_my_message;
      RoundConstraintLayout rclMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (rclMyMessage == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_followers_num;
      TextView tvFollowersNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersNum == null) {
        break missingId;
      }

      id = R.id.tv_following_num;
      TextView tvFollowingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingNum == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_post_likes;
      TextView tvPostLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLikes == null) {
        break missingId;
      }

      id = R.id.tv_post_num;
      TextView tvPostNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPostNum == null) {
        break missingId;
      }

      id = R.id.user_car;
      ConstraintLayout userCar = ViewBindings.findChildViewById(rootView, id);
      if (userCar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_sex_img;
      ImageView userSexImg = ViewBindings.findChildViewById(rootView, id);
      if (userSexImg == null) {
        break missingId;
      }

      // This point is reached only when all forty lookups have succeeded; the LinearLayout cast is
      // the one check here that is not a null test.
      return new FragmentMineNewBinding((LinearLayout) rootView, clAbout, clAppCache, clAppUpdate,
          clFacebookCommunity, clFeedback, clFollowInfo, clFollowers, clFollowing, clHelpCustomer,
          clLikeNum, clLocalAlbum, clOfflineMap, clPostNum, clReport, clSetting, clVerInfo,
          imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageViewHelp,
          itemFacebookCommunityImg, itemIcImg, ivComments, ivHead, ivLikeFollow, ivNotify,
          loginOrRegister, rclMyMessage, tvFeedbackTitle, tvFollowersNum, tvFollowingNum,
          tvMessageTitle, tvPostLikes, tvPostNum, userCar, userName, userSexImg);
    }
    // id still holds the id of the failed lookup. For example, a tree that has cl_about but lacks
    // cl_app_cache arrives here with id equal to R.id.cl_app_cache, and the message ends with that
    // resource's full name, ending in id/cl_app_cache.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull return true and tells the
    // caller exactly which view the layout is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
