/*
 * Gives typed access to the views of layout_x_snack: a ConstraintLayout root and six child views
 * found by id. inflate builds the tree and passes it to bind. bind checks the children in field
 * order and throws on the first absent one, giving its resource name. The cookie field is the root
 * itself rather than a child, so cookie and getRoot return the same object.
 */
package cn.com.jalnenor.azdome.databinding;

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

import cn.com.jalnenor.azdome.R;

public final class LayoutXSnackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView btnActionWithIcon;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout cookie;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private LayoutXSnackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
      @NonNull ImageView btnActionWithIcon, @NonNull ConstraintLayout cookie,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linearLayout, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnActionWithIcon = btnActionWithIcon;
    this.cookie = cookie;
    this.ivIcon = ivIcon;
    this.linearLayout = linearLayout;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXSnackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXSnackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // When attachToRoot is true, addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_x_snack, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXSnackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      TextView btnAction = ViewBindings.findChildViewById(rootView, R.id.btn_action);
      if (btnAction == null) {
        id = R.id.btn_action;
        break missingId;
      }

      // If the view with this id has a type other than ImageView, the assignment fails with a
      // ClassCastException rather than the missing-view exception; the same holds for each typed
      // lookup.
      ImageView btnActionWithIcon = ViewBindings.findChildViewById(rootView, R.id.btn_action_with_icon);
      if (btnActionWithIcon == null) {
        id = R.id.btn_action_with_icon;
        break missingId;
      }

      // Taken from the root with a cast and no null check, because the root always exists. Sitting
      // between lookups, it does not change which missing id is reported.
      ConstraintLayout cookie = (ConstraintLayout) rootView;

      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }

      TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new LayoutXSnackBinding((ConstraintLayout) rootView, btnAction, btnActionWithIcon,
          cookie, ivIcon, linearLayout, tvMessage, tvTitle);
    }
    // With tv_title alone absent, every earlier lookup succeeds and the message ends with the
    // resource name of tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
