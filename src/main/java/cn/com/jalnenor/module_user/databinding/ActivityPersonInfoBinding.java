/*
 * Gives typed access to the views of the activity_person_info layout: inflate loads the layout and
 * passes its root to bind, which looks up four child views by id and builds the binding only when
 * every one is found. Callers read the views from the public final fields and the root from
 * getRoot.
 */
package cn.com.jalnenor.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.module_user.R;

import com.jalnenor.common_round.RoundImageView;
import com.jalnenor.common_round.RoundLinearLayout;

public final class ActivityPersonInfoBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final RoundLinearLayout llHead;

  @NonNull
  public final TextView tvNickname;

  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNickname, @NonNull RoundImageView ivHead,
      @NonNull RoundLinearLayout llHead, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clNickname = clNickname;
    this.ivHead = ivHead;
    this.llHead = llHead;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate always returns the layout's own root, which bind
    // expects; the parent only supplies layout params, and the attaching done below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view in this
    // order, and the message below names that view.
    missingId: {
      id = R.id.cl_nickname;
      ConstraintLayout clNickname = ViewBindings.findChildViewById(rootView, id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_head;
      RoundLinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ActivityPersonInfoBinding((LinearLayout) rootView, clNickname, ivHead, llHead,
          tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
