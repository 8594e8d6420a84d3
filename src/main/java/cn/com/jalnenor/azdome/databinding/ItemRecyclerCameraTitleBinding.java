/*
 * Binds the item_recycler_camera_title_ layout, a RelativeLayout root carrying three text views
 * and eight image views. inflate creates and optionally attaches the tree. bind then resolves the
 * eleven children by id in a fixed order and builds the binding only when every one is present.
 * The root is exposed twice, as cvClick and through getRoot, and all fields are final, so a
 * binding always describes the tree it was built from.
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

public final class ItemRecyclerCameraTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Taken from the root in bind rather than found by id, so it is the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout cvClick;

  @NonNull
  public final TextView galleryFilesize;

  @NonNull
  public final ImageView galleryHi;

  @NonNull
  public final ImageView galleryHiLive;

  @NonNull
  public final TextView galleryHiLiveTime;

  @NonNull
  public final ImageView galleryP;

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

  @NonNull
  public final ImageView ivTimelapse;

  /**
   * Private: only bind creates instances, after checking each of the eleven children. The argument
   * order must match the call in bind.
   */
  private ItemRecyclerCameraTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvClick, @NonNull TextView galleryFilesize,
      @NonNull ImageView galleryHi, @NonNull ImageView galleryHiLive,
      @NonNull TextView galleryHiLiveTime, @NonNull ImageView galleryP,
      @NonNull TextView galleryRep, @NonNull ImageView gallerySelected,
      @NonNull ImageView galleryVideo, @NonNull ImageView galleryVideoLock,
      @NonNull ImageView ivItemImage, @NonNull ImageView ivTimelapse) {
    this.rootView = rootView;
    this.cvClick = cvClick;
    this.galleryFilesize = galleryFilesize;
    this.galleryHi = galleryHi;
    this.galleryHiLive = galleryHiLive;
    this.galleryHiLiveTime = galleryHiLiveTime;
    this.galleryP = galleryP;
    this.galleryRep = galleryRep;
    this.gallerySelected = gallerySelected;
    this.galleryVideo = galleryVideo;
    this.galleryVideoLock = galleryVideoLock;
    this.ivItemImage = ivItemImage;
    this.ivTimelapse = ivTimelapse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without container layout params; the caller adds getRoot() wherever it
   * is needed.
   */
  @NonNull
  public static ItemRecyclerCameraTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCameraTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root instead of the parent, which bind depends
    // on; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_recycler_camera_title_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCameraTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so on a break it holds exactly the id that failed.
    missingId: {
      // The cast is done before any lookup, so a root of another type throws ClassCastException
      // and no child is searched.
      RelativeLayout cvClick = (RelativeLayout) rootView;

      id = R.id.gallery_filesize;
      TextView galleryFilesize = ViewBindings.findChildViewById(rootView, id);
      if (galleryFilesize == null) {
        break missingId;
      }

      id = R.id.gallery_hi;
      // Each result is cast to the declared type, so a view with this id that is not an ImageView
      // throws ClassCastException rather than the missing-view error.
      ImageView galleryHi = ViewBindings.findChildViewById(rootView, id);
      if (galleryHi == null) {
        break missingId;
      }

      id = R.id.gallery_hi_live;
      ImageView galleryHiLive = ViewBindings.findChildViewById(rootView, id);
      if (galleryHiLive == null) {
        break missingId;
      }

      id = R.id.gallery_hi_live_time;
      TextView galleryHiLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (galleryHiLiveTime == null) {
        break missingId;
      }

      id = R.id.gallery_p;
      ImageView galleryP = ViewBindings.findChildViewById(rootView, id);
      if (galleryP == null) {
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

      // This is the last check. If all earlier ones pass but iv_timelapse is absent, the message
      // names iv_timelapse even though the other ten were found.
      id = R.id.iv_timelapse;
      ImageView ivTimelapse = ViewBindings.findChildViewById(rootView, id);
      if (ivTimelapse == null) {
        break missingId;
      }

      return new ItemRecyclerCameraTitleBinding((RelativeLayout) rootView, cvClick, galleryFilesize,
          galleryHi, galleryHiLive, galleryHiLiveTime, galleryP, galleryRep, gallerySelected,
          galleryVideo, galleryVideoLock, ivItemImage, ivTimelapse);
    }
    // getResourceName yields the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
