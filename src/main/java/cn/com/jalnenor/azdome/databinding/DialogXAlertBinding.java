/*
 * Binds the dialog_x_alert layout into a holder for its LinearLayout root, cancel and confirm
 * buttons, title and content text views, and a plain View. inflate produces the tree and delegates
 * to bind. bind checks the five children in a fixed order and throws on the first one it cannot
 * find. Once built, the object only exposes these references and keeps no other state.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class DialogXAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnXDialogCancel;

  @NonNull
  public final Button btnXDialogConfirm;

  @NonNull
  public final TextView tvXDialogContent;

  @NonNull
  public final TextView tvXDialogTitle;

  /**
   * This field is typed as a plain View, so any widget under v_x_dialog_line satisfies the lookup
   * without a narrower type.
   */
  @NonNull
  public final View vXDialogLine;

  private DialogXAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnXDialogCancel,
      @NonNull Button btnXDialogConfirm, @NonNull TextView tvXDialogContent,
      @NonNull TextView tvXDialogTitle, @NonNull View vXDialogLine) {
    this.rootView = rootView;
    this.btnXDialogCancel = btnXDialogCancel;
    this.btnXDialogConfirm = btnXDialogConfirm;
    this.tvXDialogContent = tvXDialogContent;
    this.tvXDialogTitle = tvXDialogTitle;
    this.vXDialogLine = vXDialogLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The explicit addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_x_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXAlertBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception can name the missing view.
    int id;
    // Field names are the camel-cased resource ids, so btnXDialogCancel comes from
    // btn_x_dialog_cancel. A break leaves id holding the lookup that failed.
    missingId: {
      id = R.id.btn_x_dialog_cancel;
      Button btnXDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnXDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_x_dialog_confirm;
      Button btnXDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnXDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_x_dialog_content;
      TextView tvXDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvXDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_x_dialog_title;
      TextView tvXDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXDialogTitle == null) {
        break missingId;
      }

      id = R.id.v_x_dialog_line;
      View vXDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (vXDialogLine == null) {
        break missingId;
      }

      return new DialogXAlertBinding((LinearLayout) rootView, btnXDialogCancel, btnXDialogConfirm,
          tvXDialogContent, tvXDialogTitle, vXDialogLine);
    }
    // This code is reached only through a break, so id is always the resource that was missing,
    // never one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
