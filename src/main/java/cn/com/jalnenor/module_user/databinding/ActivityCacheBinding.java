/*
 * Binds the activity_cache layout: a root LinearLayout holding a RoundConstraintLayout, an
 * ImageView and two TextViews, each kept in a final field. inflate builds the tree and hands the
 * root to bind. bind checks the four ids in turn and either returns a complete binding or throws
 * an exception naming the first id it did not find.
 */
package cn.com.jalnenor.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.module_user.R;

import com.jalnenor.common_round.RoundConstraintLayout;

public final class ActivityCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundConstraintLayout clCache;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvTip1;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private ActivityCacheBinding(@NonNull LinearLayout rootView,
      @NonNull RoundConstraintLayout clCache, @NonNull ImageView iv, @NonNull TextView tvCacheSize,
      @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.clCache = clCache;
    this.iv = iv;
    this.tvCacheSize = tvCacheSize;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCacheBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked in this order: if cl_cache and tv_tip1 are both missing, only cl_cache appears in
      // the message.
      id = R.id.cl_cache;
      // A view with this id that is not a RoundConstraintLayout throws ClassCastException instead
      // of breaking out.
      RoundConstraintLayout clCache = ViewBindings.findChildViewById(rootView, id);
      if (clCache == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new ActivityCacheBinding((LinearLayout) rootView, clCache, iv, tvCacheSize, tvTip1);
    }
    // id keeps the value from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
