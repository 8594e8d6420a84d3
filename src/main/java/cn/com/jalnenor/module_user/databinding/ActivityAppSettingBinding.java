/*
 * Binds the activity_app_setting layout: a root LinearLayout with three ConstraintLayout rows, a
 * RoundLinearLayout and three TextViews, each exposed as a final field. inflate builds the tree
 * and defers to bind. bind resolves the children one by one and stops at the first id it cannot
 * find, turning that id into the exception message. A returned binding therefore always holds all
 * eight views.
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

import com.jalnenor.common_round.RoundLinearLayout;

public final class ActivityAppSettingBinding implements ViewBinding {
  /**
   * The root given to bind, returned by getRoot; it is kept private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAccManage;

  @NonNull
  public final ConstraintLayout clDeleteAcc;

  @NonNull
  public final ConstraintLayout clResetPwd;

  @NonNull
  public final RoundLinearLayout rlLogOut;

  @NonNull
  public final TextView tvAcc;

  @NonNull
  public final TextView tvAccTitle;

  @NonNull
  public final TextView tvResetPwd;

  /**
   * Only bind calls this, after every child has been found.
   */
  private ActivityAppSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAccManage, @NonNull ConstraintLayout clDeleteAcc,
      @NonNull ConstraintLayout clResetPwd, @NonNull RoundLinearLayout rlLogOut,
      @NonNull TextView tvAcc, @NonNull TextView tvAccTitle, @NonNull TextView tvResetPwd) {
    this.rootView = rootView;
    this.clAccManage = clAccManage;
    this.clDeleteAcc = clDeleteAcc;
    this.clResetPwd = clResetPwd;
    this.rlLogOut = rlLogOut;
    this.tvAcc = tvAcc;
    this.tvAccTitle = tvAccTitle;
    this.tvResetPwd = tvResetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The order here fixes which id is reported: if cl_delete_acc and tv_acc are both missing,
      // the break at cl_delete_acc reports cl_delete_acc.
      id = R.id.cl_acc_manage;
      ConstraintLayout clAccManage = ViewBindings.findChildViewById(rootView, id);
      if (clAccManage == null) {
        break missingId;
      }

      id = R.id.cl_delete_acc;
      ConstraintLayout clDeleteAcc = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteAcc == null) {
        break missingId;
      }

      id = R.id.cl_reset_pwd;
      ConstraintLayout clResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (clResetPwd == null) {
        break missingId;
      }

      id = R.id.rl_log_out;
      // The lookup result is cast to the declared type, so a view with this id that is not a
      // RoundLinearLayout throws ClassCastException instead of breaking out.
      RoundLinearLayout rlLogOut = ViewBindings.findChildViewById(rootView, id);
      if (rlLogOut == null) {
        break missingId;
      }

      id = R.id.tv_acc;
      TextView tvAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvAcc == null) {
        break missingId;
      }

      id = R.id.tv_acc_title;
      TextView tvAccTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd;
      TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwd == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityAppSettingBinding((LinearLayout) rootView, clAccManage, clDeleteAcc,
          clResetPwd, rlLogOut, tvAcc, tvAccTitle, tvResetPwd);
    }
    // id is the value set just before the failing break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
