/*
 * View binding for the activity_update layout. inflate builds the view tree and passes its root to
 * bind, which fetches ten child views by id and returns them, together with the root
 * ConstraintLayout, as public final fields. Callers reach the views through these fields instead
 * of calling findViewById again. The constructor is private, so every instance comes from bind.
 * bind fails fast with a NullPointerException naming the first id it cannot find, and a view of
 * the wrong class fails at assignment.
 */
package cn.com.jalnenor.ota_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.baselib.view.CircleProgress;
import cn.com.jalnenor.baselib.view.RoundConstraintLayout;
import cn.com.jalnenor.baselib.view.RoundTextView;
import cn.com.jalnenor.ota_tool.R;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgress acvCircle;

  @NonNull
  public final RoundConstraintLayout layoutVersionInfo1;

  @NonNull
  public final RoundConstraintLayout layoutVersionInfo2;

  @NonNull
  public final RoundTextView tvUpdateCheck;

  @NonNull
  public final TextView tvUpdateVersionNews;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvVersionCode1;

  @NonNull
  public final TextView tvVersionNameDd;

  @NonNull
  public final TextView tvVersionTitle;

  @NonNull
  public final TextView tvVersionTitle1;

  /**
   * Stores references only. bind has already checked each one for null, so nothing is checked
   * here.
   */
  private ActivityUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgress acvCircle, @NonNull RoundConstraintLayout layoutVersionInfo1,
      @NonNull RoundConstraintLayout layoutVersionInfo2, @NonNull RoundTextView tvUpdateCheck,
      @NonNull TextView tvUpdateVersionNews, @NonNull TextView tvVersionCode,
      @NonNull TextView tvVersionCode1, @NonNull TextView tvVersionNameDd,
      @NonNull TextView tvVersionTitle, @NonNull TextView tvVersionTitle1) {
    this.rootView = rootView;
    this.acvCircle = acvCircle;
    this.layoutVersionInfo1 = layoutVersionInfo1;
    this.layoutVersionInfo2 = layoutVersionInfo2;
    this.tvUpdateCheck = tvUpdateCheck;
    this.tvUpdateVersionNews = tvUpdateVersionNews;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionCode1 = tvVersionCode1;
    this.tvVersionNameDd = tvVersionNameDd;
    this.tvVersionTitle = tvVersionTitle;
    this.tvVersionTitle1 = tvVersionTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the root, not the parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.acv_circle;
      // findChildViewById is generic and its result type comes from the variable, so a view of
      // another class at this id throws ClassCastException here rather than returning null.
      CircleProgress acvCircle = ViewBindings.findChildViewById(rootView, id);
      if (acvCircle == null) {
        break missingId;
      }

      id = R.id.layout_version_info1;
      // Both the version-info layouts are RoundConstraintLayout. Id resources are app-wide, so
      // layout_version_info2 is the same constant that ActivityUpdateTwoBinding uses.
      RoundConstraintLayout layoutVersionInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersionInfo1 == null) {
        break missingId;
      }

      id = R.id.layout_version_info2;
      RoundConstraintLayout layoutVersionInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersionInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_update_check;
      RoundTextView tvUpdateCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCheck == null) {
        break missingId;
      }

      id = R.id.tv_update_version_news;
      TextView tvUpdateVersionNews = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersionNews == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_version_code1;
      TextView tvVersionCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode1 == null) {
        break missingId;
      }

      // tv_version_name_dd is also looked up by ActivityUpdateTwoBinding; the shared id constant
      // works because each binding searches only its own root.
      id = R.id.tv_version_name_dd;
      TextView tvVersionNameDd = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNameDd == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_title1;
      TextView tvVersionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      // Argument order must match the constructor, and several arguments share the TextView type,
      // so a swap would still compile.
      return new ActivityUpdateBinding((ConstraintLayout) rootView, acvCircle, layoutVersionInfo1,
          layoutVersionInfo2, tvUpdateCheck, tvUpdateVersionNews, tvVersionCode, tvVersionCode1,
          tvVersionNameDd, tvVersionTitle, tvVersionTitle1);
    }
    // Converts the failing int id into its resource name, for example package:id/tv_version_code,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
