/*
 * Binds the item_setting_title layout: a ConstraintLayout root with a TextImageView and a View,
 * both required. Creation goes inflate() then bind(); bind() finds each child by id and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

public final class ItemSettingTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextImageView hiSettingText;

  @NonNull
  public final View view;

  private ItemSettingTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextImageView hiSettingText, @NonNull View view) {
    this.rootView = rootView;
    this.hiSettingText = hiSettingText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies layout params only; addView then attaches on request,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingTitleBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.hi_setting_text;
      TextImageView hiSettingText = ViewBindings.findChildViewById(rootView, id);
      if (hiSettingText == null) {
        break missingId;
      }

      // Reached only when hi_setting_text was found, so a failure from here on reports the view
      // id.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only now, after both lookups, so a root of another type surfaces as
      // ClassCastException rather than the missing-id message.
      return new ItemSettingTitleBinding((ConstraintLayout) rootView, hiSettingText, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
