/*
 * Inflates the fragment_ijk_camera_bi layout and collects typed references to its child views; the
 * SmartRefreshLayout root is exposed both through getRoot and through the rvIjkSwipere field. The
 * inflate overloads inflate the layout, may add it to a parent, and pass the root to bind. bind
 * looks up each required ID in order and calls the private constructor only if all are found.
 * Otherwise it throws a NullPointerException naming the first absent ID.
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
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentIjkCameraBiBinding implements ViewBinding {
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
   * This field is not looked up by ID: bind fills it with the root itself, so it is the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final SmartRefreshLayout rvIjkSwipere;

  /**
   * TextImageView comes from the app's ui.widgets package. The view with tiv_down_img must be of
   * that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextImageView tivDownImg;

  private FragmentIjkCameraBiBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout lienDel, @NonNull LinearLayout lienDown,
      @NonNull LinearLayout lineHeading, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvIjkCamera, @NonNull LinearLayout rvIjkError,
      @NonNull LinearLayout rvIjkNull, @NonNull LinearLayout rvIjkPreview,
      @NonNull SmartRefreshLayout rvIjkSwipere, @NonNull TextImageView tivDownImg) {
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
    this.tivDownImg = tivDownImg;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIjkCameraBiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only to derive layout params and with attach false, then adds the view
   * itself when attachToParent is set. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentIjkCameraBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ijk_camera_bi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a SmartRefreshLayout whose descendants include every required ID; the
   * first absent ID ends the lookups.
   */
  @NonNull
  public static FragmentIjkCameraBiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.rv_ijk_preview;
      LinearLayout rvIjkPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvIjkPreview == null) {
        break missingId;
      }

      // The cast comes before the tiv_down_img lookup, so a root that is not a SmartRefreshLayout
      // throws ClassCastException here even when that later ID is also missing.
      SmartRefreshLayout rvIjkSwipere = (SmartRefreshLayout) rootView;

      id = R.id.tiv_down_img;
      TextImageView tivDownImg = ViewBindings.findChildViewById(rootView, id);
      if (tivDownImg == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rvIjkSwipere. Arguments are positional
      // and several share the LinearLayout type, so their order must match the constructor.
      return new FragmentIjkCameraBiBinding((SmartRefreshLayout) rootView, lienDel, lienDown,
          lineHeading, progressBar, rvIjkCamera, rvIjkError, rvIjkNull, rvIjkPreview, rvIjkSwipere,
          tivDownImg);
    }
    // id names the lookup that failed, giving a message such as "Missing required view with ID:
    // cn.com.jalnenor.azdome:id/tiv_down_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
