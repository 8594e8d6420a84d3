/*
 * Binds the activity_new_person_info layout: a root LinearLayout and nine children, namely two
 * ConstraintLayouts, a CircleImageView, two ImageViews, a RoundConstraintLayout and three
 * TextViews. The inflate overloads create the tree from that layout and pass its root to bind.
 * bind looks up the nine ids one after another, and the first absent one ends the search and
 * becomes the text of the thrown exception. Only when every lookup succeeds does bind build the
 * binding, so each field is always set.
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

public final class ActivityNewPersonInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, available through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivHeadRight;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Typed as RoundConstraintLayout, so the view with id ll_head must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundConstraintLayout llHead;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so only bind creates instances, after its null checks.
   */
  private ActivityNewPersonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGender, @NonNull ConstraintLayout clNickname,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivHeadRight, @NonNull ImageView ivLeft,
      @NonNull RoundConstraintLayout llHead, @NonNull TextView tvGender,
      @NonNull TextView tvNameTitle, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clGender = clGender;
    this.clNickname = clNickname;
    this.ivHead = ivHead;
    this.ivHeadRight = ivHeadRight;
    this.ivLeft = ivLeft;
    this.llHead = llHead;
    this.tvGender = tvGender;
    this.tvNameTitle = tvNameTitle;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means the root joins parent only on
    // request; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_new_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPersonInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // With nine lookups, the order matters for the message: if tv_gender and iv_left are both
      // absent, the break at iv_left comes first and iv_left is reported.
      id = R.id.cl_gender;
      ConstraintLayout clGender = ViewBindings.findChildViewById(rootView, id);
      if (clGender == null) {
        break missingId;
      }

      id = R.id.cl_nickname;
      ConstraintLayout clNickname = ViewBindings.findChildViewById(rootView, id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // Must be a CircleImageView; a view of another type with this id throws before the null
      // check.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      ImageView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_head;
      RoundConstraintLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout.
      return new ActivityNewPersonInfoBinding((LinearLayout) rootView, clGender, clNickname, ivHead,
          ivHeadRight, ivLeft, llHead, tvGender, tvNameTitle, tvNickname);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
