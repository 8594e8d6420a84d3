/*
 * Binds the layout_popup_gender layout to eight typed public fields plus a private
 * ConstraintLayout root. It follows the same path as the other binding: inflate builds the view
 * tree, and bind resolves each id under the root, then either passes every view to the private
 * constructor or throws, naming the first missing id.
 */
package cn.com.jalnenor.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.module_user.R;

import com.jalnenor.common_round.RoundConstraintLayout;

public final class LayoutPopupGenderBinding implements ViewBinding {
  /**
   * The root is cast from the view passed to bind, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout rclFemale;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvSecrecy;

  /**
   * viewEmpty, viewLineOne and viewLineTwo are bound as plain View, so bind checks only that these
   * ids exist, not their concrete class.
   */
  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineTwo;

  /**
   * The parameter order must match the call in bind, because the four TextView and three View
   * arguments could be swapped without a compile error.
   */
  private LayoutPopupGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout rclFemale, @NonNull TextView tvCancel,
      @NonNull TextView tvFemale, @NonNull TextView tvMale, @NonNull TextView tvSecrecy,
      @NonNull View viewEmpty, @NonNull View viewLineOne, @NonNull View viewLineTwo) {
    this.rootView = rootView;
    this.rclFemale = rclFemale;
    this.tvCancel = tvCancel;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvSecrecy = tvSecrecy;
    this.viewEmpty = viewEmpty;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's parent-dependent layout attributes are dropped and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutPopupGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what gets returned and bound. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_popup_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; its descendants are searched for eight
   * ids in a fixed order.
   */
  @NonNull
  public static LayoutPopupGenderBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rcl_female;
      RoundConstraintLayout rclFemale = ViewBindings.findChildViewById(rootView, id);
      if (rclFemale == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_secrecy;
      TextView tvSecrecy = ViewBindings.findChildViewById(rootView, id);
      if (tvSecrecy == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      View viewLineOne = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOne == null) {
        break missingId;
      }

      id = R.id.view_line_two;
      View viewLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTwo == null) {
        break missingId;
      }

      return new LayoutPopupGenderBinding((ConstraintLayout) rootView, rclFemale, tvCancel,
          tvFemale, tvMale, tvSecrecy, viewEmpty, viewLineOne, viewLineTwo);
    }
    // If tv_male is absent, for example, id equals R.id.tv_male here and the thrown message names
    // that resource, pointing at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
