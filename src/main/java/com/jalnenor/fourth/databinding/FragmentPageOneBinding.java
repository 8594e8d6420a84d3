/*
 * Holds typed references to the seventeen views of the fragment_page_one layout: nine ImageViews,
 * one of them ivRedDot, and eight TextViews. inflate builds the root from the layout and passes it
 * to bind, which checks each id in declared order and then calls the private constructor; a root
 * inflated elsewhere can go straight to bind. There is no state beyond the final fields set once
 * at construction. If any id is absent, bind throws instead of returning a partly filled binding.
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

import com.jalnenor.fourth.R;

public final class FragmentPageOneBinding implements ViewBinding {
  /**
   * Root of the layout, kept as a ConstraintLayout because bind casts the given view to that type;
   * it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The names pair image and text fields by number, one through eight, but each field is resolved
   * on its own by its own id; they are listed alphabetically, not in numeric order.
   */
  @NonNull
  public final ImageView ivEightFunction;

  @NonNull
  public final ImageView ivFiveFunction;

  @NonNull
  public final ImageView ivFourFunction;

  @NonNull
  public final ImageView ivOneFunction;

  /**
   * Shares its name and id with a field in FragmentDeviceBinding, but it is resolved under this
   * layout's root, so the two refer to different views.
   */
  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final ImageView ivSevenFunction;

  @NonNull
  public final ImageView ivSixFunction;

  @NonNull
  public final ImageView ivThreeFunction;

  @NonNull
  public final ImageView ivTwoFunction;

  @NonNull
  public final TextView tvEightDesc;

  @NonNull
  public final TextView tvFiveDesc;

  @NonNull
  public final TextView tvFourDesc;

  @NonNull
  public final TextView tvOneDesc;

  @NonNull
  public final TextView tvSevenDesc;

  @NonNull
  public final TextView tvSixDesc;

  @NonNull
  public final TextView tvThreeDesc;

  @NonNull
  public final TextView tvTwoDesc;

  /**
   * Private; only bind calls it, after confirming every view is non-null, so the constructor just
   * stores the references.
   */
  private FragmentPageOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEightFunction, @NonNull ImageView ivFiveFunction,
      @NonNull ImageView ivFourFunction, @NonNull ImageView ivOneFunction,
      @NonNull ImageView ivRedDot, @NonNull ImageView ivSevenFunction,
      @NonNull ImageView ivSixFunction, @NonNull ImageView ivThreeFunction,
      @NonNull ImageView ivTwoFunction, @NonNull TextView tvEightDesc,
      @NonNull TextView tvFiveDesc, @NonNull TextView tvFourDesc, @NonNull TextView tvOneDesc,
      @NonNull TextView tvSevenDesc, @NonNull TextView tvSixDesc, @NonNull TextView tvThreeDesc,
      @NonNull TextView tvTwoDesc) {
    this.rootView = rootView;
    this.ivEightFunction = ivEightFunction;
    this.ivFiveFunction = ivFiveFunction;
    this.ivFourFunction = ivFourFunction;
    this.ivOneFunction = ivOneFunction;
    this.ivRedDot = ivRedDot;
    this.ivSevenFunction = ivSevenFunction;
    this.ivSixFunction = ivSixFunction;
    this.ivThreeFunction = ivThreeFunction;
    this.ivTwoFunction = ivTwoFunction;
    this.tvEightDesc = tvEightDesc;
    this.tvFiveDesc = tvFiveDesc;
    this.tvFourDesc = tvFourDesc;
    this.tvOneDesc = tvOneDesc;
    this.tvSevenDesc = tvSevenDesc;
    this.tvSixDesc = tvSixDesc;
    this.tvThreeDesc = tvThreeDesc;
    this.tvTwoDesc = tvTwoDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the view to place in the
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentPageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is this layout's root; the
    // add below does the attaching.
    View root = inflater.inflate(R.layout.fragment_page_one, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block and skips the return, so the statements
    // after the block run only when a view is missing.
    missingId: {
      id = R.id.iv_eight_function;
      // findChildViewById searches beneath rootView only; a view with this id elsewhere in the
      // window would not be found.
      ImageView ivEightFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivEightFunction == null) {
        break missingId;
      }

      id = R.id.iv_five_function;
      ImageView ivFiveFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFiveFunction == null) {
        break missingId;
      }

      id = R.id.iv_four_function;
      ImageView ivFourFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFourFunction == null) {
        break missingId;
      }

      id = R.id.iv_one_function;
      ImageView ivOneFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivOneFunction == null) {
        break missingId;
      }

      // iv_red_dot sits among the function images only because the lookups follow alphabetical
      // field order; the order matters only for which missing id is reported first.
      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.iv_seven_function;
      ImageView ivSevenFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivSevenFunction == null) {
        break missingId;
      }

      id = R.id.iv_six_function;
      ImageView ivSixFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivSixFunction == null) {
        break missingId;
      }

      id = R.id.iv_three_function;
      ImageView ivThreeFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeFunction == null) {
        break missingId;
      }

      id = R.id.iv_two_function;
      ImageView ivTwoFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoFunction == null) {
        break missingId;
      }

      id = R.id.tv_eight_desc;
      TextView tvEightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEightDesc == null) {
        break missingId;
      }

      id = R.id.tv_five_desc;
      TextView tvFiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveDesc == null) {
        break missingId;
      }

      id = R.id.tv_four_desc;
      TextView tvFourDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFourDesc == null) {
        break missingId;
      }

      id = R.id.tv_one_desc;
      TextView tvOneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDesc == null) {
        break missingId;
      }

      id = R.id.tv_seven_desc;
      TextView tvSevenDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDesc == null) {
        break missingId;
      }

      id = R.id.tv_six_desc;
      TextView tvSixDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSixDesc == null) {
        break missingId;
      }

      id = R.id.tv_three_desc;
      TextView tvThreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_two_desc;
      TextView tvTwoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoDesc == null) {
        break missingId;
      }

      // Reached after all seventeen lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentPageOneBinding((ConstraintLayout) rootView, ivEightFunction,
          ivFiveFunction, ivFourFunction, ivOneFunction, ivRedDot, ivSevenFunction, ivSixFunction,
          ivThreeFunction, ivTwoFunction, tvEightDesc, tvFiveDesc, tvFourDesc, tvOneDesc,
          tvSevenDesc, tvSixDesc, tvThreeDesc, tvTwoDesc);
    }
    // id still holds the lookup that failed: if tv_one_desc and tv_two_desc are both missing,
    // tv_one_desc is named, because the later checks never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
