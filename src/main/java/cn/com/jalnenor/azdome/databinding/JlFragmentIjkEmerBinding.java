/*
 * Holds typed references to the views of jl_fragment_ijk_emer, whose root is a SmartRefreshLayout.
 * inflate creates the tree and hands it to bind. bind looks up eight children by id in a fixed
 * order, stops at the first one that is absent and throws with that id's resource name. The
 * rvIjkSwipere field is the root itself, so the binding keeps the same SmartRefreshLayout in two
 * fields. All fields are final and set once in the private constructor, so a binding never
 * switches to another tree.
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

public final class JlFragmentIjkEmerBinding implements ViewBinding {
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
   * Aliases rootView rather than a looked-up child, since bind assigns the root, cast to
   * SmartRefreshLayout, to this field.
   */
  @NonNull
  public final SmartRefreshLayout rvIjkSwipere;

  private JlFragmentIjkEmerBinding(@NonNull SmartRefreshLayout rootView,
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
  public static JlFragmentIjkEmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlFragmentIjkEmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attach is always false in the inflater call, so the parent only supplies layout params.
    // addView below does the attaching, which needs a non-null parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.jl_fragment_ijk_emer, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlFragmentIjkEmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. If both lien_del and progressBar are
      // absent, the exception names lien_del, because the block is left at the first miss.
      LinearLayout lienDel = ViewBindings.findChildViewById(rootView, R.id.lien_del);
      if (lienDel == null) {
        id = R.id.lien_del;
        break missingId;
      }

      LinearLayout lienDown = ViewBindings.findChildViewById(rootView, R.id.lien_down);
      if (lienDown == null) {
        id = R.id.lien_down;
        break missingId;
      }

      LinearLayout lineHeading = ViewBindings.findChildViewById(rootView, R.id.line_heading);
      if (lineHeading == null) {
        id = R.id.line_heading;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      RecyclerView rvIjkCamera = ViewBindings.findChildViewById(rootView, R.id.rv_ijk_camera);
      if (rvIjkCamera == null) {
        id = R.id.rv_ijk_camera;
        break missingId;
      }

      LinearLayout rvIjkError = ViewBindings.findChildViewById(rootView, R.id.rv_ijk_error);
      if (rvIjkError == null) {
        id = R.id.rv_ijk_error;
        break missingId;
      }

      LinearLayout rvIjkNull = ViewBindings.findChildViewById(rootView, R.id.rv_ijk_null);
      if (rvIjkNull == null) {
        id = R.id.rv_ijk_null;
        break missingId;
      }

      LinearLayout rvIjkPreview = ViewBindings.findChildViewById(rootView, R.id.rv_ijk_preview);
      if (rvIjkPreview == null) {
        id = R.id.rv_ijk_preview;
        break missingId;
      }

      // No lookup is needed because this view is the root; the cast throws ClassCastException if
      // the layout's root is not a SmartRefreshLayout.
      SmartRefreshLayout rvIjkSwipere = (SmartRefreshLayout) rootView;

      return new JlFragmentIjkEmerBinding((SmartRefreshLayout) rootView, lienDel, lienDown,
          lineHeading, progressBar, rvIjkCamera, rvIjkError, rvIjkNull, rvIjkPreview,
          rvIjkSwipere);
    }
    // getResourceName maps the stored int id back to a name such as package:id/rv_ijk_null, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
