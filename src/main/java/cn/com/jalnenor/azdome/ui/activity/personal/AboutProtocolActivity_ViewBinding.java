/*
 * Binds three required views of AboutProtocolActivity, the web view, back row and title, into its
 * fields, then clears them on unbind. The one-argument constructor searches the activity's window
 * decor view. unbind can run only once: a second call finds the stored target already null and
 * throws IllegalStateException.
 */
package cn.com.jalnenor.azdome.ui.activity.personal;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class AboutProtocolActivity_ViewBinding implements Unbinder {
  private AboutProtocolActivity target;

  public AboutProtocolActivity_ViewBinding(AboutProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutProtocolActivity_ViewBinding(AboutProtocolActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class, and the
    // quoted text names the field in that error.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.personal_user_back, "field 'mBack'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_protocol, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
    target.mBack = null;
    target.mTitle = null;
  }
}
