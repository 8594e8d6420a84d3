/*
 * Gives typed access to the views of the album_fragment_emer layout, whose root is a
 * SmartRefreshLayout holding a LinearLayout and a RecyclerView. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each required child by id and builds the holder
 * through the private constructor. bind can also be called on a root inflated elsewhere, and
 * callers then reach the tree through getRoot and the public fields.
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

public final class AlbumFragmentEmerBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout rvIjkPreview;

  @NonNull
  public final RecyclerView rvLocal;

  /**
   * Holds the same object as rootView, since bind fills both from the one root.
   */
  @NonNull
  public final SmartRefreshLayout rvSrl;

  private AlbumFragmentEmerBinding(@NonNull SmartRefreshLayout rootView,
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
  public static AlbumFragmentEmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumFragmentEmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and addView
    // below does any attaching; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.album_fragment_emer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumFragmentEmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing view, leaving its id in id; if
    // rv_ijk_preview is found but rv_local is not, the exception names rv_local.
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

      // The root is the refresh layout itself, so no lookup is made; a root of any other type
      // throws ClassCastException here.
      SmartRefreshLayout rvSrl = (SmartRefreshLayout) rootView;

      return new AlbumFragmentEmerBinding((SmartRefreshLayout) rootView, rvIjkPreview, rvLocal,
          rvSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
