/*
 * Gives typed access to the fragment_mall layout: inflate loads the layout and hands the root to
 * bind, which resolves five child views by id and builds the binding only when each lookup
 * succeeds. The fields then stay fixed for the binding's lifetime, pointing at views inside the
 * tree returned by getRoot.
 */
package cn.com.jalnenor.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.module_user.R;

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout errorScreen;

  @NonNull
  public final ConstraintLayout mallTitle;

  @NonNull
  public final WebView mallWebView;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final TextView textView;

  private FragmentMallBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout errorScreen,
      @NonNull ConstraintLayout mallTitle, @NonNull WebView mallWebView,
      @NonNull TextView refreshBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.errorScreen = errorScreen;
    this.mallTitle = mallTitle;
    this.mallWebView = mallWebView;
    this.refreshBtn = refreshBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so checking stops at the first missing view
    // and later views are never looked up.
    missingId: {
      id = R.id.error_screen;
      FrameLayout errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }

      id = R.id.mall_title;
      ConstraintLayout mallTitle = ViewBindings.findChildViewById(rootView, id);
      if (mallTitle == null) {
        break missingId;
      }

      id = R.id.mall_webView;
      WebView mallWebView = ViewBindings.findChildViewById(rootView, id);
      if (mallWebView == null) {
        break missingId;
      }

      // refresh_btn and error_screen are also looked up by ActivityWebBinding; the search runs
      // only under the given root, so each binding finds the copy in its own tree.
      id = R.id.refresh_btn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException even
      // though every child was found.
      return new FragmentMallBinding((LinearLayout) rootView, errorScreen, mallTitle, mallWebView,
          refreshBtn, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
