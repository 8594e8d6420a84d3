/*
 * Gives typed access to the thirteen views of the activity_fence_warning_details layout, which has
 * a ConstraintLayout root. The inflate overloads build the tree and hand its root to bind. bind
 * resolves each required child in a fixed order and builds the binding only when all are present;
 * otherwise it throws naming the first id it could not find. Two fields, view and view3, are typed
 * as plain View, and two use RoundTextView from the common_round package.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundTextView;
import com.jalnenor.fourth.R;

public final class ActivityFenceWarningDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView fenceName;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final RoundTextView itemExpired;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Declared as plain View, so bind accepts any view type under this id and callers get only View
   * methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView warningLocation;

  @NonNull
  public final TextView warningTime;

  @NonNull
  public final RoundTextView warningType;

  /**
   * Parameter order must match the argument order in bind; several parameters share a type, so a
   * swap would still compile but bind the wrong views.
   */
  private ActivityFenceWarningDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView deleteBtn, @NonNull TextView fenceName,
      @NonNull ImageView imageView7, @NonNull RoundTextView itemExpired,
      @NonNull TextView textView5, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull View view, @NonNull View view3, @NonNull TextView warningLocation,
      @NonNull TextView warningTime, @NonNull RoundTextView warningType) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.deleteBtn = deleteBtn;
    this.fenceName = fenceName;
    this.imageView7 = imageView7;
    this.itemExpired = itemExpired;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view = view;
    this.view3 = view3;
    this.warningLocation = warningLocation;
    this.warningTime = warningTime;
    this.warningType = warningType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceWarningDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceWarningDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always yields the layout root; when attachToParent is true it is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fence_warning_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceWarningDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each of the thirteen lookups records its id before searching; if the fifth lookup
    // (item_expired) fails, id is left at R.id.item_expired, the four views found before it are
    // dropped, and only that id is reported.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.fence_name;
      TextView fenceName = ViewBindings.findChildViewById(rootView, id);
      if (fenceName == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.item_expired;
      RoundTextView itemExpired = ViewBindings.findChildViewById(rootView, id);
      if (itemExpired == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view;
      // Assigned to plain View, so this lookup can fail only by the id being absent.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.warning_location;
      TextView warningLocation = ViewBindings.findChildViewById(rootView, id);
      if (warningLocation == null) {
        break missingId;
      }

      id = R.id.warning_time;
      TextView warningTime = ViewBindings.findChildViewById(rootView, id);
      if (warningTime == null) {
        break missingId;
      }

      id = R.id.warning_type;
      RoundTextView warningType = ViewBindings.findChildViewById(rootView, id);
      if (warningType == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type fails here with
      // ClassCastException.
      return new ActivityFenceWarningDetailsBinding((ConstraintLayout) rootView, backBtn,
          deleteBtn, fenceName, imageView7, itemExpired, textView5, textView7, textView8, view,
          view3, warningLocation, warningTime, warningType);
    }
    // Converts the last recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
