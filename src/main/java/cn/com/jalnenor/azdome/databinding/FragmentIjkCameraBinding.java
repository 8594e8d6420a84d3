/*
 * Inflates the fragment_ijk_camera layout and keeps typed references to its child views; the
 * SmartRefreshLayout root is exposed both by getRoot and by the rvIjkSwipere field. Each inflate
 * overload hands the new root to bind, which checks the required IDs in a fixed order. bind builds
 * the binding through the private constructor only when all IDs are present; otherwise it throws a
 * NullPointerException that names the first absent ID.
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

public final class FragmentIjkCameraBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout lienDel;

  @NonNull
  public final LinearLayout lienDown;

  @NonNull
  public final LinearLayout lineHeading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvIjkCamera;

  @NonNull
  public final LinearLayout rvIjkError;

  @NonNull
  public final LinearLayout rvIjkNull;

  @NonNull
  public final LinearLayout rvIjkPreview;

  /**
   * bind fills this from the root itself, not by an ID lookup, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final SmartRefreshLayout rvIjkSwipere;

  /**
   * The constructor is private, so bind is the only caller. Six parameters share the LinearLayout
   * type, and swapping their arguments would compile but bind fields to the wrong views.
   */
  private FragmentIjkCameraBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout lienDel, @NonNull LinearLayout lienDown,
      @NonNull LinearLayout lineHeading, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvIjkCamera, @NonNull LinearLayout rvIjkError,
      @NonNull LinearLayout rvIjkNull, @NonNull LinearLayout rvIjkPreview,
      @NonNull SmartRefreshLayout rvIjkSwipere) {
    this.rootView = rootView;
    this.lienDel = lienDel;
    this.lienDown = lienDown;
    this.lineHeading = lineHeading;
    this.progressBar = progressBar;
    this.rvIjkCamera = rvIjkCamera;
    this.rvIjkError = rvIjkError;
    this.rvIjkNull = rvIjkNull;
    this.rvIjkPreview = rvIjkPreview;
    this.rvIjkSwipere = rvIjkSwipere;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater cannot build layout params for the root, and the view is
   * returned unattached.
   */
  @NonNull
  public static FragmentIjkCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. The view is added to parent separately, and
   * only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static FragmentIjkCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ijk_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIjkCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the ID just tried and jumps past the return to the throw below.
    missingId: {
      id = R.id.lien_del;
      LinearLayout lienDel = ViewBindings.findChildViewById(rootView, id);
      if (lienDel == null) {
        break missingId;
      }

      id = R.id.lien_down;
      LinearLayout lienDown = ViewBindings.findChildViewById(rootView, id);
      if (lienDown == null) {
        break missingId;
      }

      id = R.id.line_heading;
      LinearLayout lineHeading = ViewBindings.findChildViewById(rootView, id);
      if (lineHeading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_ijk_camera;
      RecyclerView rvIjkCamera = ViewBindings.findChildViewById(rootView, id);
      if (rvIjkCamera == null) {
        break missingId;
      }

      id = R.id.rv_ijk_error;
      LinearLayout rvIjkError = ViewBindings.findChildViewById(rootView, id);
      if (rvIjkError == null) {
        break missingId;
      }

      id = R.id.rv_ijk_null;
      LinearLayout rvIjkNull = ViewBindings.findChildViewById(rootView, id);
      if (rvIjkNull == null) {
        break missingId;
      }

      // This is the last ID lookup; reaching the next lines means all eight child lookups
      // succeeded.
      id = R.id.rv_ijk_preview;
      LinearLayout rvIjkPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvIjkPreview == null) {
        break missingId;
      }

      // This cast comes after every lookup, so a root of the wrong class fails with
      // ClassCastException only once all child IDs have been found.
      SmartRefreshLayout rvIjkSwipere = (SmartRefreshLayout) rootView;

      return new FragmentIjkCameraBinding((SmartRefreshLayout) rootView, lienDel, lienDown,
          lineHeading, progressBar, rvIjkCamera, rvIjkError, rvIjkNull, rvIjkPreview, rvIjkSwipere);
    }
    // id holds the failed lookup. For example, a missing rv_ijk_null gives "Missing required view
    // with ID: cn.com.jalnenor.azdome:id/rv_ijk_null".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
