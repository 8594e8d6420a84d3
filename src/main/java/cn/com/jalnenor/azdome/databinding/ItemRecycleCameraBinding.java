/*
 * Binds the item_recycle_camera layout, whose RelativeLayout root holds three text views and four
 * image views that bind finds by id. inflate builds the tree, optionally attaches it, and hands it
 * to bind. bind either returns a binding with every field set or throws for the first id it could
 * not find. The root is exposed both as cvClick and through getRoot.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ItemRecycleCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up: bind assigns the root itself, so cvClick is the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout cvClick;

  @NonNull
  public final TextView galleryFilesize;

  @NonNull
  public final TextView galleryLiveTime;

  @NonNull
  public final TextView galleryRep;

  @NonNull
  public final ImageView gallerySelected;

  @NonNull
  public final ImageView galleryVideo;

  @NonNull
  public final ImageView galleryVideoLock;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * Private, so instances come only from bind, which passes no null argument.
   */
  private ItemRecycleCameraBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvClick,
      @NonNull TextView galleryFilesize, @NonNull TextView galleryLiveTime,
      @NonNull TextView galleryRep, @NonNull ImageView gallerySelected,
      @NonNull ImageView galleryVideo, @NonNull ImageView galleryVideoLock,
      @NonNull ImageView ivItemImage) {
    this.rootView = rootView;
    this.cvClick = cvClick;
    this.galleryFilesize = galleryFilesize;
    this.galleryLiveTime = galleryLiveTime;
    this.galleryRep = galleryRep;
    this.gallerySelected = gallerySelected;
    this.galleryVideo = galleryVideo;
    this.galleryVideoLock = galleryVideoLock;
    this.ivItemImage = ivItemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is then added to it directly.
   */
  @NonNull
  public static ItemRecycleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_camera, parent, false);
    if (attachToParent) {
      // The view is added after inflation rather than by the inflater, so bind always receives the
      // item root, never the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Seven lookups run from gallery_filesize to iv_item_image. If, say, gallery_rep and
    // gallery_video are both missing, only gallery_rep is reported, because the block is left at
    // the first null.
    missingId: {
      RelativeLayout cvClick = (RelativeLayout) rootView;

      id = R.id.gallery_filesize;
      // findChildViewById searches beneath the root, and its generic return is cast to the
      // declared type here.
      TextView galleryFilesize = ViewBindings.findChildViewById(rootView, id);
      if (galleryFilesize == null) {
        break missingId;
      }

      id = R.id.gallery_live_time;
      TextView galleryLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (galleryLiveTime == null) {
        break missingId;
      }

      id = R.id.gallery_rep;
      TextView galleryRep = ViewBindings.findChildViewById(rootView, id);
      if (galleryRep == null) {
        break missingId;
      }

      id = R.id.gallery_selected;
      ImageView gallerySelected = ViewBindings.findChildViewById(rootView, id);
      if (gallerySelected == null) {
        break missingId;
      }

      id = R.id.gallery_video;
      ImageView galleryVideo = ViewBindings.findChildViewById(rootView, id);
      if (galleryVideo == null) {
        break missingId;
      }

      id = R.id.gallery_video_lock;
      ImageView galleryVideoLock = ViewBindings.findChildViewById(rootView, id);
      if (galleryVideoLock == null) {
        break missingId;
      }

      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object as cvClick.
      return new ItemRecycleCameraBinding((RelativeLayout) rootView, cvClick, galleryFilesize,
          galleryLiveTime, galleryRep, gallerySelected, galleryVideo, galleryVideoLock,
          ivItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
