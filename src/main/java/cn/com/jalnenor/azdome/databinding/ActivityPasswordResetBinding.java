/*
 * Gives typed access to the views of the password reset layout. inflate builds the tree from
 * R.layout.activity_password_reset and passes its root to bind. bind finds the commit button, both
 * password fields and the TitleBar by id and hands them to the private constructor. Since bind is
 * the only caller of that constructor, an instance always holds all four views; a layout missing
 * any of them makes bind throw instead.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.hjq.bar.TitleBar;

public final class ActivityPasswordResetBinding implements ViewBinding {
  public final Button btnPasswordResetCommit;

  public final EditText etPasswordResetPassword1;

  public final EditText etPasswordResetPassword2;

  public final TitleBar tbPasswordResetTitle;

  /**
   * Root of the layout, returned by getRoot; bind casts whatever root it gets to LinearLayout.
   */
  private final LinearLayout rootView;

  private ActivityPasswordResetBinding(LinearLayout rootView, Button btnPasswordResetCommit,
      EditText etPasswordResetPassword1, EditText etPasswordResetPassword2,
      TitleBar tbPasswordResetTitle) {
    this.rootView = rootView;
    this.btnPasswordResetCommit = btnPasswordResetCommit;
    this.etPasswordResetPassword1 = etPasswordResetPassword1;
    this.etPasswordResetPassword2 = etPasswordResetPassword2;
    this.tbPasswordResetTitle = tbPasswordResetTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPasswordResetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPasswordResetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // separately below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPasswordResetBinding bind(View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id set to the first view not found and
    // the later lookups never run.
    missingId: {
      id = R.id.btn_password_reset_commit;
      Button btnPasswordResetCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordResetCommit == null) {
        break missingId;
      }

      id = R.id.et_password_reset_password1;
      EditText etPasswordResetPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordResetPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password_reset_password2;
      EditText etPasswordResetPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordResetPassword2 == null) {
        break missingId;
      }

      id = R.id.tb_password_reset_title;
      TitleBar tbPasswordResetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbPasswordResetTitle == null) {
        break missingId;
      }

      return new ActivityPasswordResetBinding((LinearLayout) rootView, btnPasswordResetCommit,
          etPasswordResetPassword1, etPasswordResetPassword2, tbPasswordResetTitle);
    }
    // Converts the int id into its resource name, such as one ending in
    // id/et_password_reset_password1, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
