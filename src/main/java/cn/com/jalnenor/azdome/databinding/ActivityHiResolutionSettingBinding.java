/*
 * Binds the activity_hi_resolution_setting layout, whose root must be a RelativeLayout. inflate
 * builds the tree and passes it to bind, which finds four required children by id in order and
 * hands them to the private constructor. A missing child stops binding with a NullPointerException
 * naming its id, so every field of a returned instance is set.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityHiResolutionSettingBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView hiSettingText;

@NonNull
public final RelativeLayout ijkBack;

@NonNull
public final RecyclerView rv;

@NonNull
public final Toolbar toolbar;

private ActivityHiResolutionSettingBinding(@NonNull RelativeLayout rootView,
    @NonNull TextView hiSettingText, @NonNull RelativeLayout ijkBack, @NonNull RecyclerView rv,
    @NonNull Toolbar toolbar) {
  this.rootView = rootView;
  this.hiSettingText = hiSettingText;
  this.ijkBack = ijkBack;
  this.rv = rv;
  this.toolbar = toolbar;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityHiResolutionSettingBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and no attach, so the caller places getRoot() itself.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityHiResolutionSettingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attaching stays false here and is done by the check below, so root is always the inflated view
  // and not the parent.
  View root = inflater.inflate(R.layout.activity_hi_resolution_setting, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityHiResolutionSettingBinding bind(@NonNull View rootView) {
  // Leaves the block at the first missing view; id then names that view.
  int id;
  missingId: {
    // Lookups run in the order hi_setting_text, ijk_back, rv, toolbar. Only the first missing one
    // is reported, even if several are absent.
    id = R.id.hi_setting_text;
    TextView hiSettingText = ViewBindings.findChildViewById(rootView, id);
    if (hiSettingText == null) {
      break missingId;
    }

    id = R.id.ijk_back;
    RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
    if (ijkBack == null) {
      break missingId;
    }

    id = R.id.rv;
    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
    if (rv == null) {
      break missingId;
    }

    id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    // The cast to RelativeLayout fails with ClassCastException if the layout's top element is
    // another type.
    return new ActivityHiResolutionSettingBinding((RelativeLayout) rootView, hiSettingText,
        ijkBack, rv, toolbar);
  }
  // getResourceName turns the numeric id into its package:type/entry name, for example one ending
  // in id/rv when only the list is missing.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
