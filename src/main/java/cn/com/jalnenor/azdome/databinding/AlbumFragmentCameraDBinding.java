/*
 * Gives typed access to nine views of the album_fragment_camera_d layout, whose root is a
 * SmartRefreshLayout. The views are six LinearLayouts, a ProgressBar, a RecyclerView and the root
 * itself, exposed as rvSrl. Both inflate overloads build the tree and call bind. bind finds the
 * eight child views by id in a fixed order and constructs the binding only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first id that is missing.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AlbumFragmentCameraDBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout lienBf;

  @NonNull
  public final LinearLayout lienDel;

  @NonNull
  public final LinearLayout lienShare;

  @NonNull
  public final LinearLayout mainHeading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rvIjkLoading;

  @NonNull
  public final LinearLayout rvIjkPreview;

  @NonNull
  public final RecyclerView rvLocal;

  @NonNull
  public final SmartRefreshLayout rvSrl;

  private AlbumFragmentCameraDBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout lienBf, @NonNull LinearLayout lienDel, @NonNull LinearLayout lienShare,
      @NonNull LinearLayout mainHeading, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rvIjkLoading, @NonNull LinearLayout rvIjkPreview,
      @NonNull RecyclerView rvLocal, @NonNull SmartRefreshLayout rvSrl) {
    this.rootView = rootView;
    this.lienBf = lienBf;
    this.lienDel = lienDel;
    this.lienShare = lienShare;
    this.mainHeading = mainHeading;
    this.progressBar = progressBar;
    this.rvIjkLoading = rvIjkLoading;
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
  public static AlbumFragmentCameraDBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumFragmentCameraDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent here only provides layout params. Attaching is done in
    // the following step, and a null parent with attachToParent set to true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.album_fragment_camera_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumFragmentCameraDBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The checks go from lien_bf to rv_local. If lien_share and rv_local are both missing, the
    // block exits at lien_share and the message names only it, so each fix may reveal the next
    // missing id.
    missingId: {
      id = R.id.lien_bf;
      LinearLayout lienBf = ViewBindings.findChildViewById(rootView, id);
      if (lienBf == null) {
        break missingId;
      }

      id = R.id.lien_del;
      LinearLayout lienDel = ViewBindings.findChildViewById(rootView, id);
      if (lienDel == null) {
        break missingId;
      }

      id = R.id.lien_share;
      LinearLayout lienShare = ViewBindings.findChildViewById(rootView, id);
      if (lienShare == null) {
        break missingId;
      }

      id = R.id.main_heading;
      LinearLayout mainHeading = ViewBindings.findChildViewById(rootView, id);
      if (mainHeading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_ijk_loading;
      LinearLayout rvIjkLoading = ViewBindings.findChildViewById(rootView, id);
      if (rvIjkLoading == null) {
        break missingId;
      }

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

      // The root doubles as the refresh layout. The cast throws ClassCastException when the root
      // is some other class, and the same cast is repeated in the constructor call.
      SmartRefreshLayout rvSrl = (SmartRefreshLayout) rootView;

      // Reached only after all eight lookups return views, so each field of the new binding is
      // non-null.
      return new AlbumFragmentCameraDBinding((SmartRefreshLayout) rootView, lienBf, lienDel,
          lienShare, mainHeading, progressBar, rvIjkLoading, rvIjkPreview, rvLocal, rvSrl);
    }
    // Looks up the resource name of the id that failed, so the message reads as a name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
