/*
 * Binds the activity_connect_dialog layout. Two buttons and an inner content layout are looked up
 * by ID, while llConnectPop is simply the LinearLayout root. inflate builds the detached tree,
 * attaches it on request, and passes it to bind, which throws naming the first ID it cannot find.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityConnectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelConnectDialog;

  @NonNull
  public final Button btnCancelConnectFeedback;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final LinearLayout llConnectPop;

  @NonNull
  public final LinearLayout llContentConnectDialog;

  private ActivityConnectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelConnectDialog, @NonNull Button btnCancelConnectFeedback,
      @NonNull LinearLayout llConnectPop, @NonNull LinearLayout llContentConnectDialog) {
    this.rootView = rootView;
    this.btnCancelConnectDialog = btnCancelConnectDialog;
    this.btnCancelConnectFeedback = btnCancelConnectFeedback;
    this.llConnectPop = llConnectPop;
    this.llContentConnectDialog = llContentConnectDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connect_dialog, parent, false);
    // Attaching is done here instead of by the inflater, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectDialogBinding bind(@NonNull View rootView) {
    // Not updated for llConnectPop, which involves no lookup and so can never be the reported
    // missing ID.
    int id;
    missingId: {
      id = R.id.btn_cancel_connect_dialog;
      Button btnCancelConnectDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelConnectDialog == null) {
        break missingId;
      }

      id = R.id.btn_cancel_connect_feedback;
      Button btnCancelConnectFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelConnectFeedback == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched for. A root that is not a LinearLayout
      // throws ClassCastException here, before ll_content_connect_dialog is checked.
      LinearLayout llConnectPop = (LinearLayout) rootView;

      id = R.id.ll_content_connect_dialog;
      LinearLayout llContentConnectDialog = ViewBindings.findChildViewById(rootView, id);
      if (llContentConnectDialog == null) {
        break missingId;
      }

      // rootView and llConnectPop end up as the same view in two fields.
      return new ActivityConnectDialogBinding((LinearLayout) rootView, btnCancelConnectDialog,
          btnCancelConnectFeedback, llConnectPop, llContentConnectDialog);
    }
    // Example: with both buttons present but ll_content_connect_dialog absent, id holds that ID
    // and its name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
