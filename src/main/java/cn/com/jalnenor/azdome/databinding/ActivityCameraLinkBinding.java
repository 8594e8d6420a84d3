/*
 * Binds the activity_camera_link layout, whose root is a RelativeLayout, to six typed children:
 * two RelativeLayouts, a TextView, a LinearLayout, a Spinner and a plain View. The inflate
 * overloads inflate without attaching, add to a parent on request, and call bind. bind checks each
 * child by id and throws, naming the first one it cannot find.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityCameraLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the layout's app_bar view must be one for bind to succeed.
   */
  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final TextView imgIjkName;

  @NonNull
  public final LinearLayout linkLinear;

  @NonNull
  public final Spinner linkSpinner;

  @NonNull
  public final View view;

  /**
   * Private; bind supplies all seven references after its checks pass.
   */
  private ActivityCameraLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appBar, @NonNull RelativeLayout ijkBack,
      @NonNull TextView imgIjkName, @NonNull LinearLayout linkLinear,
      @NonNull Spinner linkSpinner, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ijkBack = ijkBack;
    this.imgIjkName = imgIjkName;
    this.linkLinear = linkLinear;
    this.linkSpinner = linkSpinner;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means a parent only lends layout params; attachment waits for the check
    // below.
    View root = inflater.inflate(R.layout.activity_camera_link, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraLinkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // A null from any lookup breaks out with id naming that child; lookups after it are skipped.
    missingId: {
      id = R.id.app_bar;
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.img_ijk_name;
      TextView imgIjkName = ViewBindings.findChildViewById(rootView, id);
      if (imgIjkName == null) {
        break missingId;
      }

      id = R.id.link_linear;
      LinearLayout linkLinear = ViewBindings.findChildViewById(rootView, id);
      if (linkLinear == null) {
        break missingId;
      }

      id = R.id.link_spinner;
      Spinner linkSpinner = ViewBindings.findChildViewById(rootView, id);
      if (linkSpinner == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActivityCameraLinkBinding((RelativeLayout) rootView, appBar, ijkBack, imgIjkName,
          linkLinear, linkSpinner, view);
    }
    // The message joins a fixed prefix with the resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
