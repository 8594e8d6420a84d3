/*
 * Gives typed access to the views of the album_fragment_emer_d layout: a SmartRefreshLayout root
 * holding eight required children. These are several LinearLayouts, a ProgressBar and a
 * RecyclerView. Both inflate overloads end in bind, which finds every child by id and fails fast
 * if one is absent. A holder therefore exists only when all nine references are in place. Fields
 * are final and set once in the private constructor, so a new holder is needed whenever the layout
 * is inflated again.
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

public final class AlbumFragmentEmerDBinding implements ViewBinding {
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

  /**
   * Called only from bind after every lookup has returned a view, so no field is ever null for the
   * life of the holder.
   */
  private AlbumFragmentEmerDBinding(@NonNull SmartRefreshLayout rootView,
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
  public static AlbumFragmentEmerDBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so its layout_
    // attributes apply only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumFragmentEmerDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the addView call so the
    // flag is honoured in one place.
    View root = inflater.inflate(R.layout.album_fragment_emer_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumFragmentEmerDBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in this order; if lien_bf and lien_del are found but lien_share is not,
    // the break leaves id at lien_share and the five later ids are never searched.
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

      // The root doubles as the refresh layout; a root that is not a SmartRefreshLayout throws
      // ClassCastException here rather than the missing-view exception.
      SmartRefreshLayout rvSrl = (SmartRefreshLayout) rootView;

      return new AlbumFragmentEmerDBinding((SmartRefreshLayout) rootView, lienBf, lienDel,
          lienShare, mainHeading, progressBar, rvIjkLoading, rvIjkPreview, rvLocal, rvSrl);
    }
    // Reached only through a break; getResourceName turns the int id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
