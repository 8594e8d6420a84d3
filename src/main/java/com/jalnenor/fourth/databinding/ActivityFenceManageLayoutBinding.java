/*
 * Gives typed access to the views of the activity_fence_manage_layout layout. inflate builds the
 * tree with a ConstraintLayout root and passes it to bind. bind finds four required children in a
 * fixed order and either returns a binding holding them or throws naming the first absent id. The
 * fields are final and set only in the private constructor.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.fourth.R;

public final class ActivityFenceManageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createFenceBtn;

  @NonNull
  public final RecyclerView fenceManageRv;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView notCreateTip;

  /**
   * Only bind calls this, and only after every lookup returned non-null.
   */
  private ActivityFenceManageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createFenceBtn, @NonNull RecyclerView fenceManageRv,
      @NonNull LinearLayout linearLayout2, @NonNull TextView notCreateTip) {
    this.rootView = rootView;
    this.createFenceBtn = createFenceBtn;
    this.fenceManageRv = fenceManageRv;
    this.linearLayout2 = linearLayout2;
    this.notCreateTip = notCreateTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only; attaching happens below so that the root
    // view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_fence_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceManageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run from create_fence_btn to not_create_tip; if fence_manage_rv is the first
    // missing, id holds R.id.fence_manage_rv when the break reaches the throw.
    missingId: {
      id = R.id.create_fence_btn;
      TextView createFenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (createFenceBtn == null) {
        break missingId;
      }

      id = R.id.fence_manage_rv;
      RecyclerView fenceManageRv = ViewBindings.findChildViewById(rootView, id);
      if (fenceManageRv == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.not_create_tip;
      TextView notCreateTip = ViewBindings.findChildViewById(rootView, id);
      if (notCreateTip == null) {
        break missingId;
      }

      // Needs the root itself to be a ConstraintLayout; the cast throws otherwise.
      return new ActivityFenceManageLayoutBinding((ConstraintLayout) rootView, createFenceBtn,
          fenceManageRv, linearLayout2, notCreateTip);
    }
    // Looked up only on failure, turning the recorded id into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
