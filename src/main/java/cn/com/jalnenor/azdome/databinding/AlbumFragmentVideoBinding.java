/*
 * Gives typed access to the views of the album_fragment_video layout. Its root is a
 * SmartRefreshLayout holding a LinearLayout and a RecyclerView. The inflate overloads create the
 * tree and pass its root to bind. bind resolves both children by id and builds an immutable
 * holder, or throws naming the first view it could not find.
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

public final class AlbumFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout rvIjkPreview;

  @NonNull
  public final RecyclerView rvLocal;

  /**
   * Same object as rootView, exposed under the refresh layout's own id name.
   */
  @NonNull
  public final SmartRefreshLayout rvSrl;

  private AlbumFragmentVideoBinding(@NonNull SmartRefreshLayout rootView,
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
  public static AlbumFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent lends only layout params; a true attachToParent
    // needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.album_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumFragmentVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id still set to the view being sought; when
    // rv_ijk_preview is absent, rv_local is never searched and the message names rv_ijk_preview.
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

      // No lookup is needed because the refresh layout is the root; any other root type throws
      // ClassCastException here.
      SmartRefreshLayout rvSrl = (SmartRefreshLayout) rootView;

      return new AlbumFragmentVideoBinding((SmartRefreshLayout) rootView, rvIjkPreview, rvLocal,
          rvSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
