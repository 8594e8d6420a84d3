/*
 * Binds the activity_nickname layout to its root LinearLayout, an EditText and a
 * RoundLinearLayout, held in final fields. inflate builds the views and passes the root to bind.
 * bind finds both children by id in order and either returns the binding or throws an exception
 * naming whichever id was not found first.
 */
package cn.com.jalnenor.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.module_user.R;

import com.jalnenor.common_round.RoundLinearLayout;

public final class ActivityNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNn;

  @NonNull
  public final RoundLinearLayout rlLogOut;

  /**
   * Only bind calls this, after both children are found.
   */
  private ActivityNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText etNn,
      @NonNull RoundLinearLayout rlLogOut) {
    this.rootView = rootView;
    this.etNn = etNn;
    this.rlLogOut = rlLogOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicknameBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names et_nn.
      id = R.id.et_nn;
      EditText etNn = ViewBindings.findChildViewById(rootView, id);
      if (etNn == null) {
        break missingId;
      }

      id = R.id.rl_log_out;
      // A view with this id that is not a RoundLinearLayout throws ClassCastException instead of
      // breaking out.
      RoundLinearLayout rlLogOut = ViewBindings.findChildViewById(rootView, id);
      if (rlLogOut == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      return new ActivityNicknameBinding((LinearLayout) rootView, etNn, rlLogOut);
    }
    // Reached only by a break; id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
