/*
 * Wraps the activity_dev_manage layout, whose ConstraintLayout root holds a RoundButton and a
 * RecyclerView, as typed fields. The inflate overloads parse the layout and pass its root to bind.
 * bind finds both children by id and throws a NullPointerException naming whichever is absent
 * first; the private constructor runs only when both exist.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundButton;
import com.jalnenor.fourth.R;

public final class ActivityDevManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton btnAddDevice;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDevManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton btnAddDevice, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here so the root itself is returned; attaching is done by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dev_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_device;
      RoundButton btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the inflated root to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new ActivityDevManageBinding((ConstraintLayout) rootView, btnAddDevice, recyclerView);
    }
    // id still holds the failed lookup, e.g. recyclerView if only the list is absent, so the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
