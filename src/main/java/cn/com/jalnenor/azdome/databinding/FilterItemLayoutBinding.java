/*
 * Binds the filter_item_layout layout, whose FrameLayout root contains a thumbnail image and a
 * name text view. inflate builds the tree and calls bind, which looks up the two children by id
 * and throws on the first missing one. The root is exposed twice, through getRoot and through the
 * filterRoot field, since both hold the same FrameLayout.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class FilterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field refers to the same object as rootView, because bind assigns both from the view
   * passed in.
   */
  @NonNull
  public final FrameLayout filterRoot;

  @NonNull
  public final ImageView filterThumbImage;

  @NonNull
  public final TextView filterThumbName;

  private FilterItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout filterRoot,
      @NonNull ImageView filterThumbImage, @NonNull TextView filterThumbName) {
    this.rootView = rootView;
    this.filterRoot = filterRoot;
    this.filterThumbImage = filterThumbImage;
    this.filterThumbName = filterThumbName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception can name the missing view.
    int id;
    missingId: {
      // filterRoot is the root itself, not a looked-up child, so it needs no null check and cannot
      // trigger the exception. The cast throws if the root is not a FrameLayout.
      FrameLayout filterRoot = (FrameLayout) rootView;

      id = R.id.filter_thumb_image;
      ImageView filterThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (filterThumbImage == null) {
        break missingId;
      }

      id = R.id.filter_thumb_name;
      TextView filterThumbName = ViewBindings.findChildViewById(rootView, id);
      if (filterThumbName == null) {
        break missingId;
      }

      return new FilterItemLayoutBinding((FrameLayout) rootView, filterRoot, filterThumbImage,
          filterThumbName);
    }
    // Here id holds filter_thumb_image or filter_thumb_name, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
