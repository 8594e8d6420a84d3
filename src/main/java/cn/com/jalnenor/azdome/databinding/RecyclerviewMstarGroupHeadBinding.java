/*
 * Binds recyclerview_mstar_group_head, a LinearLayout root with one TextView found by id, through
 * inflate and bind; bind throws with the id's resource name when that TextView is absent.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class RecyclerviewMstarGroupHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupHead;

  private RecyclerviewMstarGroupHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroupHead) {
    this.rootView = rootView;
    this.tvGroupHead = tvGroupHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewMstarGroupHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewMstarGroupHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attach is forced off, so the parent only supplies layout params. addView below does the
    // attaching and needs a non-null parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.recyclerview_mstar_group_head, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewMstarGroupHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If the view under tv_group_head is not a TextView, this assignment fails with
      // ClassCastException rather than the missing-view exception.
      TextView tvGroupHead = ViewBindings.findChildViewById(rootView, R.id.tv_group_head);
      if (tvGroupHead == null) {
        id = R.id.tv_group_head;
        break missingId;
      }

      return new RecyclerviewMstarGroupHeadBinding((LinearLayout) rootView, tvGroupHead);
    }
    // Reached only through the break, so id always holds R.id.tv_group_head here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
