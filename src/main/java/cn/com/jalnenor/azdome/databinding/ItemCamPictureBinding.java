/*
 * Binds the item_cam_picture layout to typed fields: a ConstraintLayout root with two buttons, a
 * RelativeLayout, a progress bar and a ScaleImageView below it. Both inflate overloads end in
 * bind, the one place where the tree is checked, so an instance is only built once every view has
 * been found. Callers read the public final fields directly and use getRoot to place the tree; the
 * class keeps no other state.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.ScaleImageView;

public final class ItemCamPictureBinding implements ViewBinding {
  /**
   * Holds the same view object bind received, typed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleBrowse;

  @NonNull
  public final RelativeLayout linearBrowse;

  @NonNull
  public final ProgressBar pbPicBrowse;

  @NonNull
  public final ScaleImageView pvPic;

  @NonNull
  public final Button saveBrowse;

  private ItemCamPictureBinding(@NonNull ConstraintLayout rootView, @NonNull Button deleBrowse,
      @NonNull RelativeLayout linearBrowse, @NonNull ProgressBar pbPicBrowse,
      @NonNull ScaleImageView pvPic, @NonNull Button saveBrowse) {
    this.rootView = rootView;
    this.deleBrowse = deleBrowse;
    this.linearBrowse = linearBrowse;
    this.pbPicBrowse = pbPicBrowse;
    this.pvPic = pvPic;
    this.saveBrowse = saveBrowse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCamPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCamPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it, while attach is always false
    // here; attaching is done by hand below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_cam_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCamPictureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still names the view that
    // was sought; e.g. if dele_browse is found but linear_browse is not, the message names
    // linear_browse.
    missingId: {
      id = R.id.dele_browse;
      Button deleBrowse = ViewBindings.findChildViewById(rootView, id);
      if (deleBrowse == null) {
        break missingId;
      }

      id = R.id.linear_browse;
      RelativeLayout linearBrowse = ViewBindings.findChildViewById(rootView, id);
      if (linearBrowse == null) {
        break missingId;
      }

      id = R.id.pb_pic_browse;
      ProgressBar pbPicBrowse = ViewBindings.findChildViewById(rootView, id);
      if (pbPicBrowse == null) {
        break missingId;
      }

      id = R.id.pv_pic;
      ScaleImageView pvPic = ViewBindings.findChildViewById(rootView, id);
      if (pvPic == null) {
        break missingId;
      }

      id = R.id.save_browse;
      Button saveBrowse = ViewBindings.findChildViewById(rootView, id);
      if (saveBrowse == null) {
        break missingId;
      }

      return new ItemCamPictureBinding((ConstraintLayout) rootView, deleBrowse, linearBrowse,
          pbPicBrowse, pvPic, saveBrowse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
