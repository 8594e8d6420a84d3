/*
 * Gives typed access to the views of the album_fragment_video_d layout: a SmartRefreshLayout root
 * with eight required children. These are several LinearLayouts, a ProgressBar and a RecyclerView.
 * The inflate overloads produce the tree and delegate to bind. bind checks each child in a fixed
 * order and only then calls the private constructor, so every public field of a returned holder
 * refers to a live view. Re-inflating the layout needs a new holder, as the fields are final.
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

public final class AlbumFragmentVideoDBinding implements ViewBinding {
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
   * Reached only from bind once all eight lookups have succeeded, so every field is non-null from
   * construction on.
   */
  private AlbumFragmentVideoDBinding(@NonNull SmartRefreshLayout rootView,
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
  public static AlbumFragmentVideoDBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from inflation and relies on whatever
    // container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumFragmentVideoDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent serves for layout params and addView attaches only when
    // asked, which with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.album_fragment_video_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumFragmentVideoDBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order and the first null breaks out with its id kept; if everything up
    // to progressBar is found but rv_ijk_loading is missing, the message names rv_ijk_loading and
    // the last two ids go unchecked.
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

      // The root is taken as the refresh layout without a lookup; a root of another type fails
      // here with ClassCastException.
      SmartRefreshLayout rvSrl = (SmartRefreshLayout) rootView;

      return new AlbumFragmentVideoDBinding((SmartRefreshLayout) rootView, lienBf, lienDel,
          lienShare, mainHeading, progressBar, rvIjkLoading, rvIjkPreview, rvLocal, rvSrl);
    }
    // Only a break reaches this point; the numeric id is turned into its readable
    // package:type/name form before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
