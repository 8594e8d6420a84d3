/*
 * Binds the activity_create_or_edit_fence layout, a ConstraintLayout root with nineteen required
 * descendants: buttons, an EditText, a SeekBar, text labels, images and grouping layouts. inflate
 * builds the view tree and passes its root to bind. bind resolves every id in a fixed sequence and
 * constructs the binding only when none is absent. A missing view aborts with a
 * NullPointerException naming its resource, so a layout that drops or renames any of these ids
 * fails at bind time rather than later, when the view is used.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundButton;
import com.jalnenor.common_round.RoundLinearLayout;
import com.jalnenor.fourth.R;

public final class ActivityCreateOrEditFenceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final RoundButton deleteFenceBtn;

  @NonNull
  public final ConstraintLayout fenceCenter;

  @NonNull
  public final TextView fenceCenterText;

  @NonNull
  public final EditText fenceName;

  @NonNull
  public final ConstraintLayout fenceType;

  @NonNull
  public final TextView fenceTypeText;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RoundLinearLayout locationCarBtn;

  @NonNull
  public final SeekBar radialSeekbar;

  @NonNull
  public final TextView radius;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final RoundButton submitBtn;

  @NonNull
  public final RoundLinearLayout test;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final RoundLinearLayout tipGuide;

  /**
   * Receives the nineteen views in the order bind resolves them. Several parameters share a type:
   * four ImageViews, five TextViews, three ConstraintLayouts, three RoundLinearLayouts and two
   * RoundButtons. A wrong argument order would therefore still compile yet put a view in the wrong
   * field.
   */
  private ActivityCreateOrEditFenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout constraintLayout3,
      @NonNull RoundButton deleteFenceBtn, @NonNull ConstraintLayout fenceCenter,
      @NonNull TextView fenceCenterText, @NonNull EditText fenceName,
      @NonNull ConstraintLayout fenceType, @NonNull TextView fenceTypeText,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull RoundLinearLayout locationCarBtn, @NonNull SeekBar radialSeekbar,
      @NonNull TextView radius, @NonNull TextView screenTitle, @NonNull RoundButton submitBtn,
      @NonNull RoundLinearLayout test, @NonNull TextView textView6,
      @NonNull RoundLinearLayout tipGuide) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constraintLayout3 = constraintLayout3;
    this.deleteFenceBtn = deleteFenceBtn;
    this.fenceCenter = fenceCenter;
    this.fenceCenterText = fenceCenterText;
    this.fenceName = fenceName;
    this.fenceType = fenceType;
    this.fenceTypeText = fenceTypeText;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.locationCarBtn = locationCarBtn;
    this.radialSeekbar = radialSeekbar;
    this.radius = radius;
    this.screenTitle = screenTitle;
    this.submitBtn = submitBtn;
    this.test = test;
    this.textView6 = textView6;
    this.tipGuide = tipGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrEditFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrEditFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent, and
    // parent only informs the layout params. The addView below dereferences parent, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_or_edit_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrEditFenceBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // Each lookup searches the views below rootView, and rootView itself is never matched. The
      // order here decides which id is reported when more than one is absent.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // The lookup is generic, so its result is cast to RoundButton at this assignment. A view of
      // another class under this id raises ClassCastException instead of the missing-view error.
      id = R.id.delete_fence_btn;
      RoundButton deleteFenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteFenceBtn == null) {
        break missingId;
      }

      id = R.id.fence_center;
      ConstraintLayout fenceCenter = ViewBindings.findChildViewById(rootView, id);
      if (fenceCenter == null) {
        break missingId;
      }

      id = R.id.fence_center_text;
      TextView fenceCenterText = ViewBindings.findChildViewById(rootView, id);
      if (fenceCenterText == null) {
        break missingId;
      }

      id = R.id.fence_name;
      EditText fenceName = ViewBindings.findChildViewById(rootView, id);
      if (fenceName == null) {
        break missingId;
      }

      id = R.id.fence_type;
      ConstraintLayout fenceType = ViewBindings.findChildViewById(rootView, id);
      if (fenceType == null) {
        break missingId;
      }

      id = R.id.fence_type_text;
      TextView fenceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (fenceTypeText == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.location_car_btn;
      RoundLinearLayout locationCarBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationCarBtn == null) {
        break missingId;
      }

      id = R.id.radial_seekbar;
      SeekBar radialSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (radialSeekbar == null) {
        break missingId;
      }

      // The local named radius holds a TextView, not a number; it fills the public field of the
      // same name.
      id = R.id.radius;
      TextView radius = ViewBindings.findChildViewById(rootView, id);
      if (radius == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      RoundButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // test and tip_guide both resolve to RoundLinearLayout, the same class as location_car_btn,
      // so only the id tells the three apart.
      id = R.id.test;
      RoundLinearLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tip_guide;
      RoundLinearLayout tipGuide = ViewBindings.findChildViewById(rootView, id);
      if (tipGuide == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views. The cast to
      // ConstraintLayout throws ClassCastException for a root of any other class.
      return new ActivityCreateOrEditFenceBinding((ConstraintLayout) rootView, backBtn,
          constraintLayout3, deleteFenceBtn, fenceCenter, fenceCenterText, fenceName, fenceType,
          fenceTypeText, imageView7, imageView8, imageView9, locationCarBtn, radialSeekbar, radius,
          screenTitle, submitBtn, test, textView6, tipGuide);
    }
    // The numeric id left in id is converted to its full resource name, package:id/entry, so the
    // message identifies the missing view without any lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
