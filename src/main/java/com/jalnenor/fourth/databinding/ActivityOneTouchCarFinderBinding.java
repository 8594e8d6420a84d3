/*
 * Binds the activity_one_touch_car_finder layout to typed fields: three RoundConstraintLayout
 * containers, an ImageView and a RoundButton. The inflate overloads produce the view tree and
 * delegate to bind, which resolves every field by id before the private constructor runs, so no
 * field is left null. If any id is absent, the whole bind fails with a NullPointerException that
 * names it.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundButton;
import com.jalnenor.common_round.RoundConstraintLayout;
import com.jalnenor.fourth.R;

public final class ActivityOneTouchCarFinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout LocateCard;

  @NonNull
  public final RoundConstraintLayout LocateMe;

  @NonNull
  public final RoundConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final RoundButton navigateToVehicle;

  private ActivityOneTouchCarFinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout LocateCard, @NonNull RoundConstraintLayout LocateMe,
      @NonNull RoundConstraintLayout constraintLayout, @NonNull ImageView ivLeftArrow,
      @NonNull RoundButton navigateToVehicle) {
    this.rootView = rootView;
    this.LocateCard = LocateCard;
    this.LocateMe = LocateMe;
    this.constraintLayout = constraintLayout;
    this.ivLeftArrow = ivLeftArrow;
    this.navigateToVehicle = navigateToVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneTouchCarFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneTouchCarFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. When attachToParent is true it is added to parent
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_one_touch_car_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneTouchCarFinderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it identifies the failed lookup. The
    // five lookups run top to bottom and stop at the first miss.
    missingId: {
      id = R.id.Locate_card;
      RoundConstraintLayout LocateCard = ViewBindings.findChildViewById(rootView, id);
      if (LocateCard == null) {
        break missingId;
      }

      id = R.id.Locate_me;
      RoundConstraintLayout LocateMe = ViewBindings.findChildViewById(rootView, id);
      if (LocateMe == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      RoundConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.navigate_to_vehicle;
      RoundButton navigateToVehicle = ViewBindings.findChildViewById(rootView, id);
      if (navigateToVehicle == null) {
        break missingId;
      }

      // Only reached when all five views exist; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new ActivityOneTouchCarFinderBinding((ConstraintLayout) rootView, LocateCard, LocateMe,
          constraintLayout, ivLeftArrow, navigateToVehicle);
    }
    // Example: if Locate_card is missing, the block breaks at once with id equal to
    // R.id.Locate_card, and that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
