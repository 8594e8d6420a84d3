/*
 * Binds the item_recycle_camera_tab layout: a RelativeLayout root, exposed as cvClick and through
 * getRoot, with one required text child, item_text_time. inflate creates the tree and passes it to
 * bind.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ItemRecycleCameraTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvClick;

  @NonNull
  public final TextView itemTextTime;

  private ItemRecycleCameraTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvClick, @NonNull TextView itemTextTime) {
    this.rootView = rootView;
    this.cvClick = cvClick;
    this.itemTextTime = itemTextTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleCameraTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleCameraTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_camera_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleCameraTabBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a RelativeLayout fails with ClassCastException
    // before the text lookup.
    RelativeLayout cvClick = (RelativeLayout) rootView;

    // With a single lookup there is no labeled block, and the missing-view error is thrown right
    // here.
    int id = R.id.item_text_time;
    TextView itemTextTime = ViewBindings.findChildViewById(rootView, id);
    if (itemTextTime == null) {
      // The resource name, ending in id/item_text_time, identifies the absent view in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRecycleCameraTabBinding((RelativeLayout) rootView, cvClick, itemTextTime);
  }
}
