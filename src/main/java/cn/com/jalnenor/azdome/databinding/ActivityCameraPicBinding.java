/*
 * Binds the activity_camera_pic layout, exposing its three text views and its pager as non-null
 * fields. inflate builds the tree without attaching it, optionally adds it to the parent, then
 * hands it to bind. bind checks image_del, image_down, image_hint and viewPager in that order and
 * throws on the first one absent.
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
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

public final class ActivityCameraPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageDel;

  @NonNull
  public final TextView imageDown;

  @NonNull
  public final TextView imageHint;

  @NonNull
  public final BanViewPager viewPager;

  /**
   * Reached only through bind, so each field is set once and refers to a view inside rootView for
   * the holder's life.
   */
  private ActivityCameraPicBinding(@NonNull RelativeLayout rootView, @NonNull TextView imageDel,
      @NonNull TextView imageDown, @NonNull TextView imageHint, @NonNull BanViewPager viewPager) {
    this.rootView = rootView;
    this.imageDel = imageDel;
    this.imageDown = imageDown;
    this.imageHint = imageHint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so with it true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_camera_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraPicBinding bind(@NonNull View rootView) {
    // Holds the ID being searched so the failure path after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.image_del;
      TextView imageDel = ViewBindings.findChildViewById(rootView, id);
      if (imageDel == null) {
        break missingId;
      }

      id = R.id.image_down;
      TextView imageDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDown == null) {
        break missingId;
      }

      id = R.id.image_hint;
      TextView imageHint = ViewBindings.findChildViewById(rootView, id);
      if (imageHint == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BanViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivityCameraPicBinding((RelativeLayout) rootView, imageDel, imageDown,
          imageHint, viewPager);
    }
    // Example: if image_del and image_down are found but image_hint is not, id still equals
    // R.id.image_hint, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
