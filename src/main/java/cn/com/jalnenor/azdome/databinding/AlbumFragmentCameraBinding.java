/*
 * Gives typed access to the album_fragment_camera layout, whose root is a SmartRefreshLayout
 * containing a LinearLayout and a RecyclerView. The inflate overloads produce the tree and pass it
 * to bind. bind looks up the two children and reuses the root itself as the rvSrl field.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AlbumFragmentCameraBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout rvIjkPreview;

  @NonNull
  public final RecyclerView rvLocal;

  @NonNull
  public final SmartRefreshLayout rvSrl;

  private AlbumFragmentCameraBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout rvIjkPreview, @NonNull RecyclerView rvLocal,
      @NonNull SmartRefreshLayout rvSrl) {
    this.rootView = rootView;
    this.rvIjkPreview = rvIjkPreview;
    this.rvLocal = rvLocal;
    this.rvSrl = rvSrl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumFragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot is false. With attachToParent set
    // to true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.album_fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumFragmentCameraBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If both rv_ijk_preview and rv_local are absent, the message names rv_ijk_preview, because it
    // is checked first.
    missingId: {
      id = R.id.rv_ijk_preview;
      LinearLayout rvIjkPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvIjkPreview == null) {
        break missingId;
      }

      id = R.id.rv_local;
      RecyclerView rvLocal = ViewBindings.findChildViewById(rootView, id);
      if (rvLocal == null) {
        break missingId;
      }

      // Needs no lookup, because the root is this view. The cast throws ClassCastException if the
      // layout root is not a SmartRefreshLayout, before any binding is built.
      SmartRefreshLayout rvSrl = (SmartRefreshLayout) rootView;

      return new AlbumFragmentCameraBinding((SmartRefreshLayout) rootView, rvIjkPreview, rvLocal,
          rvSrl);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
