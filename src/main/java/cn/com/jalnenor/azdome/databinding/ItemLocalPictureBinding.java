/*
 * Binds the item_local_picture layout, a FrameLayout root holding a ProgressBar and a PhotoView
 * from the chrisbanes photoview library. Both inflate overloads route the tree through bind, which
 * looks up the two children and throws instead of returning a partial binding.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.github.chrisbanes.photoview.PhotoView;

public final class ItemLocalPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbPicBrowse;

  @NonNull
  public final PhotoView pvPic;

  private ItemLocalPictureBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbPicBrowse,
      @NonNull PhotoView pvPic) {
    this.rootView = rootView;
    this.pbPicBrowse = pbPicBrowse;
    this.pvPic = pvPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater size the root for that parent
    // without adding it; the add below runs only on request.
    View root = inflater.inflate(R.layout.item_local_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are searched beneath the root only; the root itself is never matched, and a root
      // that is not a ViewGroup makes every lookup return null, so bind throws naming
      // pb_pic_browse.
      id = R.id.pb_pic_browse;
      ProgressBar pbPicBrowse = ViewBindings.findChildViewById(rootView, id);
      if (pbPicBrowse == null) {
        break missingId;
      }

      id = R.id.pv_pic;
      PhotoView pvPic = ViewBindings.findChildViewById(rootView, id);
      if (pvPic == null) {
        break missingId;
      }

      return new ItemLocalPictureBinding((FrameLayout) rootView, pbPicBrowse, pvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
