/*
 * Binds the list_item_1 layout, whose root is itself a TextView, so there are no child lookups.
 * bind casts the root and exposes it both as getRoot and as textTttttt.
 */
package cn.com.jalnenor.ota_tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalnenor.ota_tool.R;

public final class ListItem1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textTttttt;

  private ListItem1Binding(@NonNull TextView rootView, @NonNull TextView textTttttt) {
    this.rootView = rootView;
    this.textTttttt = textTttttt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false returns the TextView itself rather than the parent; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.list_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; a root of another type throws ClassCastException here.
    TextView textTttttt = (TextView) rootView;

    return new ListItem1Binding((TextView) rootView, textTttttt);
  }
}
