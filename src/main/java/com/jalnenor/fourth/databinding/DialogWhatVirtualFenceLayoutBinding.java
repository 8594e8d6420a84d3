/*
 * Binds dialog_what_virtual_fence_layout. It exposes the LinearLayout root, a close TextView, a
 * create RoundButton, an ImageView and two more TextViews. Both inflate overloads end in bind.
 * bind resolves the five children by id in a fixed order and builds the binding only when every
 * one is present. Otherwise it throws an exception naming the first id that was not found.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.common_round.RoundButton;
import com.jalnenor.fourth.R;

public final class DialogWhatVirtualFenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeFenceBtn;

  @NonNull
  public final RoundButton createFenceBtn;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private DialogWhatVirtualFenceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeFenceBtn, @NonNull RoundButton createFenceBtn,
      @NonNull ImageView imageView6, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.closeFenceBtn = closeFenceBtn;
    this.createFenceBtn = createFenceBtn;
    this.imageView6 = imageView6;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatVirtualFenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatVirtualFenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only borrows its layout params; attaching is done by hand below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_what_virtual_fence_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatVirtualFenceLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Every lookup assigns id first, so a break from any of the five checks leaves id naming the
    // view that was absent.
    missingId: {
      id = R.id.close_fence_btn;
      TextView closeFenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeFenceBtn == null) {
        break missingId;
      }

      id = R.id.create_fence_btn;
      // findChildViewById is generic, so the result is cast to RoundButton on assignment; a view
      // of another type with this id throws ClassCastException.
      RoundButton createFenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (createFenceBtn == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogWhatVirtualFenceLayoutBinding((LinearLayout) rootView, closeFenceBtn,
          createFenceBtn, imageView6, textView3, textView4);
    }
    // Because checks run in order, if create_fence_btn and textView4 are both missing, only
    // create_fence_btn is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
