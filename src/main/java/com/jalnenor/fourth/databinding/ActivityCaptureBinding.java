/*
 * Gives typed access to the views of the activity_capture layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up five required children by id and constructs
 * the binding only when all of them are present. The first absent id ends the lookup with a
 * NullPointerException naming that resource. The constructor is private and is called only from
 * bind, so every field of a built instance is set.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.widget.PullRefreshLayout;
import com.jalnenor.fourth.R;

public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete FrameLayout type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clNoDevice;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llGotDevice;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNoDevice, @NonNull ImageView imageView,
      @NonNull LinearLayout llGotDevice, @NonNull PullRefreshLayout pullRefreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clNoDevice = clNoDevice;
    this.imageView = imageView;
    this.llGotDevice = llGotDevice;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves placing getRoot() in a window or
    // container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root, while the
    // parent, if given, still supplies layout params for it. Attaching is then done by hand, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the earliest one is
      // reported.
      id = R.id.cl_no_device;
      ConstraintLayout clNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (clNoDevice == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_got_device;
      LinearLayout llGotDevice = ViewBindings.findChildViewById(rootView, id);
      if (llGotDevice == null) {
        break missingId;
      }

      id = R.id.pullRefreshLayout;
      PullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCaptureBinding((FrameLayout) rootView, clNoDevice, imageView, llGotDevice,
          pullRefreshLayout, recyclerView);
    }
    // getResourceName converts the numeric id to its full name, of the form package:id/entry, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
