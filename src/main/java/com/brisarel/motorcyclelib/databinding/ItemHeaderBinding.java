/*
 * Wraps the item_header layout, whose root is itself a TextView, so getRoot() and tvMainHeaderDate
 * return the same object. Both inflate() overloads create the view and finish in bind(), which
 * needs no child lookup.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisarel.motorcyclelib.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMainHeaderDate;

  private ItemHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvMainHeaderDate) {
    this.rootView = rootView;
    this.tvMainHeaderDate = tvMainHeaderDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params; addView then
    // attaches on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    TextView tvMainHeaderDate = (TextView) rootView;

    return new ItemHeaderBinding((TextView) rootView, tvMainHeaderDate);
  }
}
