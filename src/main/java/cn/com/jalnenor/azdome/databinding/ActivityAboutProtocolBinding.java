/*
 * Holds typed references to the views of the activity_about_protocol layout under a
 * ConstraintLayout root: a LinearLayout, a title TextView, a RelativeLayout and a WebView. Both
 * inflate overloads inflate the layout unattached and pass its root to bind. bind finds each child
 * by id in turn and builds the binding only when all four exist; otherwise it throws, naming the
 * first missing id.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityAboutProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout personalUserBack;

  @NonNull
  public final TextView tvTitleProtocol;

  @NonNull
  public final RelativeLayout userDetailsRel;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private ActivityAboutProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout personalUserBack, @NonNull TextView tvTitleProtocol,
      @NonNull RelativeLayout userDetailsRel, @NonNull WebView webview) {
    this.rootView = rootView;
    this.personalUserBack = personalUserBack;
    this.tvTitleProtocol = tvTitleProtocol;
    this.userDetailsRel = userDetailsRel;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so parent only supplies layout params
    // here and the attach happens below.
    View root = inflater.inflate(R.layout.activity_about_protocol, parent, false);
    // Needs a non-null parent when true; the one-argument overload passes null with false and so
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutProtocolBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Labeled block: each failed lookup jumps past the return to the throw, leaving id on the
    // first absent view.
    missingId: {
      id = R.id.personal_user_back;
      LinearLayout personalUserBack = ViewBindings.findChildViewById(rootView, id);
      if (personalUserBack == null) {
        break missingId;
      }

      id = R.id.tv_title_protocol;
      TextView tvTitleProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProtocol == null) {
        break missingId;
      }

      id = R.id.user_details_rel;
      RelativeLayout userDetailsRel = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsRel == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityAboutProtocolBinding((ConstraintLayout) rootView, personalUserBack,
          tvTitleProtocol, userDetailsRel, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
