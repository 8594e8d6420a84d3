/*
 * View binding for the activity_update_two layout. inflate builds the view tree and hands its root
 * to bind, which fetches twenty-eight child views by id. bind returns them, with the root
 * ConstraintLayout, as public final fields, so callers can show, hide or fill the views without
 * further lookups. The constructor is private, so instances come only from bind. bind checks every
 * id in a fixed order and throws a NullPointerException naming the first one that is missing. A
 * view whose class does not match its field fails with ClassCastException during the lookup.
 * Several ids, such as layout_version_info2 and tv_version_name_dd, are also used by
 * ActivityUpdateBinding; id resources are app-wide, and each binding searches only its own root.
 */
package cn.com.jalnenor.ota_tool.databinding;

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

import cn.com.jalnenor.baselib.view.CircleProgress;
import cn.com.jalnenor.baselib.view.RoundConstraintLayout;
import cn.com.jalnenor.baselib.view.RoundLinearLayout;
import cn.com.jalnenor.baselib.view.RoundTextView;
import cn.com.jalnenor.ota_tool.R;

public final class ActivityUpdateTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to pass to setContentView or to add to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgress acvCircleTwo;

  @NonNull
  public final TextView downloadingTv;

  /**
   * ImageView, so image methods are available on this field without a cast.
   */
  @NonNull
  public final ImageView ivUpdateIc;

  @NonNull
  public final ConstraintLayout layoutDddDownloadFailed;

  @NonNull
  public final ConstraintLayout layoutDddPushSuccess;

  @NonNull
  public final RoundLinearLayout layoutDismissDownFailed;

  @NonNull
  public final RoundConstraintLayout layoutPushTips;

  /**
   * LinearLayout, so code that changes its children or orientation can use LinearLayout methods
   * directly.
   */
  @NonNull
  public final LinearLayout layoutUpdate2dd;

  @NonNull
  public final ConstraintLayout layoutUpdatePush;

  @NonNull
  public final LinearLayout layoutVersion;

  @NonNull
  public final RoundConstraintLayout layoutVersionInfo2;

  @NonNull
  public final TextView tipsDddddddddd;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDddCancel;

  @NonNull
  public final RoundTextView tvDownloadApk;

  @NonNull
  public final RoundTextView tvDownloadApkCancel;

  @NonNull
  public final TextView tvPushCancel;

  @NonNull
  public final TextView tvPushSubmit;

  @NonNull
  public final TextView tvPushTitle;

  /**
   * Typed as a plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View tvUpdatePushLine;

  @NonNull
  public final TextView tvUpdatePushText;

  @NonNull
  public final TextView tvUpdatePushTips;

  @NonNull
  public final TextView tvUpdateText1;

  @NonNull
  public final TextView tvUpdateTips;

  @NonNull
  public final TextView tvUpdateVersionNewsTwo1;

  @NonNull
  public final TextView tvUpdateVersionNewsTwo2;

  @NonNull
  public final RoundTextView tvUploadApkCancel;

  @NonNull
  public final TextView tvVersionNameDd;

  /**
   * Only stores references. Every argument has already been null-checked by bind, in the same
   * order as the parameters.
   */
  private ActivityUpdateTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgress acvCircleTwo, @NonNull TextView downloadingTv,
      @NonNull ImageView ivUpdateIc, @NonNull ConstraintLayout layoutDddDownloadFailed,
      @NonNull ConstraintLayout layoutDddPushSuccess,
      @NonNull RoundLinearLayout layoutDismissDownFailed,
      @NonNull RoundConstraintLayout layoutPushTips, @NonNull LinearLayout layoutUpdate2dd,
      @NonNull ConstraintLayout layoutUpdatePush, @NonNull LinearLayout layoutVersion,
      @NonNull RoundConstraintLayout layoutVersionInfo2, @NonNull TextView tipsDddddddddd,
      @NonNull TextView titleTv, @NonNull TextView tvDddCancel,
      @NonNull RoundTextView tvDownloadApk, @NonNull RoundTextView tvDownloadApkCancel,
      @NonNull TextView tvPushCancel, @NonNull TextView tvPushSubmit, @NonNull TextView tvPushTitle,
      @NonNull View tvUpdatePushLine, @NonNull TextView tvUpdatePushText,
      @NonNull TextView tvUpdatePushTips, @NonNull TextView tvUpdateText1,
      @NonNull TextView tvUpdateTips, @NonNull TextView tvUpdateVersionNewsTwo1,
      @NonNull TextView tvUpdateVersionNewsTwo2, @NonNull RoundTextView tvUploadApkCancel,
      @NonNull TextView tvVersionNameDd) {
    this.rootView = rootView;
    this.acvCircleTwo = acvCircleTwo;
    this.downloadingTv = downloadingTv;
    this.ivUpdateIc = ivUpdateIc;
    this.layoutDddDownloadFailed = layoutDddDownloadFailed;
    this.layoutDddPushSuccess = layoutDddPushSuccess;
    this.layoutDismissDownFailed = layoutDismissDownFailed;
    this.layoutPushTips = layoutPushTips;
    this.layoutUpdate2dd = layoutUpdate2dd;
    this.layoutUpdatePush = layoutUpdatePush;
    this.layoutVersion = layoutVersion;
    this.layoutVersionInfo2 = layoutVersionInfo2;
    this.tipsDddddddddd = tipsDddddddddd;
    this.titleTv = titleTv;
    this.tvDddCancel = tvDddCancel;
    this.tvDownloadApk = tvDownloadApk;
    this.tvDownloadApkCancel = tvDownloadApkCancel;
    this.tvPushCancel = tvPushCancel;
    this.tvPushSubmit = tvPushSubmit;
    this.tvPushTitle = tvPushTitle;
    this.tvUpdatePushLine = tvUpdatePushLine;
    this.tvUpdatePushText = tvUpdatePushText;
    this.tvUpdatePushTips = tvUpdatePushTips;
    this.tvUpdateText1 = tvUpdateText1;
    this.tvUpdateTips = tvUpdateTips;
    this.tvUpdateVersionNewsTwo1 = tvUpdateVersionNewsTwo1;
    this.tvUpdateVersionNewsTwo2 = tvUpdateVersionNewsTwo2;
    this.tvUploadApkCancel = tvUploadApkCancel;
    this.tvVersionNameDd = tvVersionNameDd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind received, cast once in bind and kept.
    return rootView;
  }

  @NonNull
  public static ActivityUpdateTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so inflate returns the layout's root rather
    // than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_update_two, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateTwoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor. id keeps the id that
    // failed, so only the first missing view is reported even if several are missing.
    missingId: {
      id = R.id.acv_circle_two;
      // findChildViewById is generic, with its result type taken from the variable. A view of
      // another class at this id throws ClassCastException on assignment instead of yielding null.
      CircleProgress acvCircleTwo = ViewBindings.findChildViewById(rootView, id);
      if (acvCircleTwo == null) {
        break missingId;
      }

      id = R.id.downloading_tv;
      TextView downloadingTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadingTv == null) {
        break missingId;
      }

      id = R.id.iv_update_ic;
      ImageView ivUpdateIc = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateIc == null) {
        break missingId;
      }

      // The download-failed and push-success containers are plain ConstraintLayouts, while
      // layout_push_tips below is a RoundConstraintLayout; the field types must match the classes
      // declared in the layout.
      id = R.id.layout_ddd_download_failed;
      ConstraintLayout layoutDddDownloadFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutDddDownloadFailed == null) {
        break missingId;
      }

      id = R.id.layout_ddd_push_success;
      ConstraintLayout layoutDddPushSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutDddPushSuccess == null) {
        break missingId;
      }

      // The only RoundLinearLayout in this binding. Changing its class in the layout means
      // changing this variable, the field and the constructor parameter together.
      id = R.id.layout_dismiss_down_failed;
      RoundLinearLayout layoutDismissDownFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutDismissDownFailed == null) {
        break missingId;
      }

      id = R.id.layout_push_tips;
      RoundConstraintLayout layoutPushTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutPushTips == null) {
        break missingId;
      }

      // layout_update2dd is used as it stands; its resource name has to match the layout exactly,
      // or the lookup returns null and bind throws.
      id = R.id.layout_update2dd;
      LinearLayout layoutUpdate2dd = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate2dd == null) {
        break missingId;
      }

      id = R.id.layout_update_push;
      ConstraintLayout layoutUpdatePush = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdatePush == null) {
        break missingId;
      }

      id = R.id.layout_version;
      LinearLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      // Same id constant as in ActivityUpdateBinding. That is valid because the search is limited
      // to this root's descendants.
      id = R.id.layout_version_info2;
      RoundConstraintLayout layoutVersionInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersionInfo2 == null) {
        break missingId;
      }

      // tips_dddddddddd must match the layout's id spelling character for character, or this
      // lookup fails.
      id = R.id.tips_dddddddddd;
      TextView tipsDddddddddd = ViewBindings.findChildViewById(rootView, id);
      if (tipsDddddddddd == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_ddd_cancel;
      TextView tvDddCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDddCancel == null) {
        break missingId;
      }

      id = R.id.tv_download_apk;
      RoundTextView tvDownloadApk = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadApk == null) {
        break missingId;
      }

      id = R.id.tv_download_apk_cancel;
      RoundTextView tvDownloadApkCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadApkCancel == null) {
        break missingId;
      }

      id = R.id.tv_push_cancel;
      TextView tvPushCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCancel == null) {
        break missingId;
      }

      id = R.id.tv_push_submit;
      TextView tvPushSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvPushSubmit == null) {
        break missingId;
      }

      id = R.id.tv_push_title;
      TextView tvPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTitle == null) {
        break missingId;
      }

      // The declared type is View, so any view class at this id passes the assignment.
      id = R.id.tv_update_push_line;
      View tvUpdatePushLine = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePushLine == null) {
        break missingId;
      }

      id = R.id.tv_update_push_text;
      TextView tvUpdatePushText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePushText == null) {
        break missingId;
      }

      id = R.id.tv_update_push_tips;
      TextView tvUpdatePushTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePushTips == null) {
        break missingId;
      }

      id = R.id.tv_update_text1;
      TextView tvUpdateText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateText1 == null) {
        break missingId;
      }

      id = R.id.tv_update_tips;
      TextView tvUpdateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTips == null) {
        break missingId;
      }

      id = R.id.tv_update_version_news_two1;
      TextView tvUpdateVersionNewsTwo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersionNewsTwo1 == null) {
        break missingId;
      }

      id = R.id.tv_update_version_news_two2;
      TextView tvUpdateVersionNewsTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersionNewsTwo2 == null) {
        break missingId;
      }

      // tv_upload_apk_cancel and tv_download_apk_cancel above are separate ids, and both must
      // exist in the layout.
      id = R.id.tv_upload_apk_cancel;
      RoundTextView tvUploadApkCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadApkCancel == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, all twenty-eight views were found and the constructor
      // runs.
      id = R.id.tv_version_name_dd;
      TextView tvVersionNameDd = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNameDd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      // Arguments must follow the constructor's order; many share the TextView type, so a swapped
      // pair would compile and bind the wrong views.
      return new ActivityUpdateTwoBinding((ConstraintLayout) rootView, acvCircleTwo, downloadingTv,
          ivUpdateIc, layoutDddDownloadFailed, layoutDddPushSuccess, layoutDismissDownFailed,
          layoutPushTips, layoutUpdate2dd, layoutUpdatePush, layoutVersion, layoutVersionInfo2,
          tipsDddddddddd, titleTv, tvDddCancel, tvDownloadApk, tvDownloadApkCancel, tvPushCancel,
          tvPushSubmit, tvPushTitle, tvUpdatePushLine, tvUpdatePushText, tvUpdatePushTips,
          tvUpdateText1, tvUpdateTips, tvUpdateVersionNewsTwo1, tvUpdateVersionNewsTwo2,
          tvUploadApkCancel, tvVersionNameDd);
    }
    // Converts the failing int id into its resource name, for example package:id/title_tv, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a missing
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
