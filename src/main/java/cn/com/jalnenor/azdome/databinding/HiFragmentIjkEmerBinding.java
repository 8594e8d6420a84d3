/*
 * Binds the hi_fragment_ijk_emer layout, whose root is a SmartRefreshLayout, to nine typed fields.
 * These are six LinearLayouts, a ProgressBar, a RecyclerView and the root again as rvIjkSwipere.
 * inflate builds the tree and passes its root to bind. bind looks up eight children by id in
 * order, filling rvIjkSwipere from the root without a lookup. It constructs the binding only when
 * all eight are found; otherwise it throws NullPointerException naming the first missing id.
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

public final class HiFragmentIjkEmerBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as SmartRefreshLayout.
   */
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
   * Refers to the same object as rootView, so getRoot() and rvIjkSwipere are interchangeable.
   */
  @NonNull
  public final SmartRefreshLayout rvIjkSwipere;

  /**
   * Private; bind is the only caller and passes rootView both as the root and as rvIjkSwipere.
   */
  private HiFragmentIjkEmerBinding(@NonNull SmartRefreshLayout rootView,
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

  @NonNull
  public static HiFragmentIjkEmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiFragmentIjkEmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root, which bind must search. With true it would
    // return the parent. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.hi_fragment_ijk_emer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiFragmentIjkEmerBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the throw with id set to that view. If lien_del and
    // rv_ijk_preview were both absent, lien_del would be reported, as it comes first.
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
      // The result is cast to RecyclerView at this assignment, so a view of another type under
      // rv_ijk_camera throws ClassCastException.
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

      id = R.id.rv_ijk_preview;
      LinearLayout rvIjkPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvIjkPreview == null) {
        break missingId;
      }

      // No lookup is made here; the root view itself is used, which requires it to be a
      // SmartRefreshLayout.
      SmartRefreshLayout rvIjkSwipere = (SmartRefreshLayout) rootView;

      return new HiFragmentIjkEmerBinding((SmartRefreshLayout) rootView, lienDel, lienDown,
          lineHeading, progressBar, rvIjkCamera, rvIjkError, rvIjkNull, rvIjkPreview, rvIjkSwipere);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
