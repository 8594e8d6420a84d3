/*
 * Wraps the view tree inflated from layout activity_ijk_player, exposing its ConstraintLayout root
 * plus an AppBarLayout, a TextView and a Toolbar as final fields. Both inflate overloads end in
 * bind. bind finds all three descendants before the private constructor builds the instance, so no
 * instance ever holds a null field.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityIjkPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView ijkPathName;

  @NonNull
  public final Toolbar toolbar;

  private ActivityIjkPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView ijkPathName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ijkPathName = ijkPathName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIjkPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIjkPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ijk_player, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIjkPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one ends in an exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById is generic, so the declared type picks the cast. A view with this id but
      // another class throws ClassCastException instead of returning null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ijk_path_name;
      TextView ijkPathName = ViewBindings.findChildViewById(rootView, id);
      if (ijkPathName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws after every lookup has
      // succeeded.
      return new ActivityIjkPlayerBinding((ConstraintLayout) rootView, appBar, ijkPathName,
          toolbar);
    }
    // If ijk_path_name is missing, app_bar is found, the break leaves id at ijk_path_name, toolbar
    // is never searched, and the message names ijk_path_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
