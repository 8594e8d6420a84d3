/*
 * Binds the activity_virtual_fence layout: a LinearLayout root plus eight children found by ID,
 * namely two LinearLayouts, two ImageViews, three TextViews and a RecyclerView. inflate builds the
 * tree and passes it to bind. bind returns a binding only when all eight are present; otherwise it
 * throws, naming the first absent ID in its lookup order.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenor.fourth.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityVirtualFenceBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Typed as a LinearLayout, not a Button. deleteBtnImg and deleteBtnTxt are separate fields, each
   * found from the root by its own ID.
   */
  @NonNull
  public final android.widget.LinearLayout deleteBtn;

  @NonNull
  public final android.widget.ImageView deleteBtnImg;

  @NonNull
  public final android.widget.TextView deleteBtnTxt;

  @NonNull
  public final android.widget.LinearLayout editBottomBar;

  @NonNull
  public final android.widget.TextView fenceManage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fenceWarningRv;

  @NonNull
  public final android.widget.ImageView selectAllBtn;

  @NonNull
  public final android.widget.TextView selectCount;

  private ActivityVirtualFenceBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout deleteBtn, @NonNull android.widget.ImageView deleteBtnImg, @NonNull android.widget.TextView deleteBtnTxt, @NonNull android.widget.LinearLayout editBottomBar, @NonNull android.widget.TextView fenceManage, @NonNull androidx.recyclerview.widget.RecyclerView fenceWarningRv, @NonNull android.widget.ImageView selectAllBtn, @NonNull android.widget.TextView selectCount) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.deleteBtnImg = deleteBtnImg;
    this.deleteBtnTxt = deleteBtnTxt;
    this.editBottomBar = editBottomBar;
    this.fenceManage = fenceManage;
    this.fenceWarningRv = fenceWarningRv;
    this.selectAllBtn = selectAllBtn;
    this.selectCount = selectCount;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView so bind gets the
    // inflated root rather than the parent, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_virtual_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualFenceBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw, skipping the constructor, so a
    // half-filled binding can't exist.
    missingId: {
      // id is updated before every lookup, so after a break it names the view that failed; with
      // delete_btn and select_count both missing, delete_btn is reported.
      id = R.id.delete_btn;
      android.widget.LinearLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn_img;
      android.widget.ImageView deleteBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnImg == null) {
        break missingId;
      }

      id = R.id.delete_btn_txt;
      android.widget.TextView deleteBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnTxt == null) {
        break missingId;
      }

      id = R.id.edit_bottom_bar;
      android.widget.LinearLayout editBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (editBottomBar == null) {
        break missingId;
      }

      id = R.id.fence_manage;
      android.widget.TextView fenceManage = ViewBindings.findChildViewById(rootView, id);
      if (fenceManage == null) {
        break missingId;
      }

      id = R.id.fence_warning_rv;
      androidx.recyclerview.widget.RecyclerView fenceWarningRv = ViewBindings.findChildViewById(rootView, id);
      if (fenceWarningRv == null) {
        break missingId;
      }

      id = R.id.select_all_btn;
      android.widget.ImageView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.select_count;
      android.widget.TextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast throws ClassCastException if the layout's root
      // isn't a LinearLayout.
      return new ActivityVirtualFenceBinding((android.widget.LinearLayout) rootView, deleteBtn, deleteBtnImg, deleteBtnTxt, editBottomBar, fenceManage, fenceWarningRv, selectAllBtn, selectCount);
    }
    // getResourceName maps the numeric ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
