/*
 * Binds the activity_jl_live_new-style resolution screen layout, activity_jl_resolution_setting,
 * to four typed view fields plus its root. inflate builds the tree and passes its root to bind.
 * bind looks up each id and throws on the first one missing, then casts the root to RelativeLayout
 * before constructing.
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

/**
 * Instances exist only through bind, so every field refers to a view that was found under the
 * root.
 */
public final class ActivityJlResolutionSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final TextView jlSettingText;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters have distinct types except the two RelativeLayouts, rootView and ijkBack, whose
   * order must match the call in bind.
   */
  private ActivityJlResolutionSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ijkBack, @NonNull TextView jlSettingText, @NonNull RecyclerView rv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ijkBack = ijkBack;
    this.jlSettingText = jlSettingText;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJlResolutionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJlResolutionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root stays the layout's own RelativeLayout and bind's
    // cast holds; attaching, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jl_resolution_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJlResolutionSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id naming it; for example, a layout lacking rv exits with id
    // equal to R.id.rv, and toolbar is never searched.
    missingId: {
      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.jl_setting_text;
      TextView jlSettingText = ViewBindings.findChildViewById(rootView, id);
      if (jlSettingText == null) {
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

      // Throws ClassCastException if the given root is not a RelativeLayout, even after every id
      // was found.
      return new ActivityJlResolutionSettingBinding((RelativeLayout) rootView, ijkBack,
          jlSettingText, rv, toolbar);
    }
    // Runs only after a break and reports the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
