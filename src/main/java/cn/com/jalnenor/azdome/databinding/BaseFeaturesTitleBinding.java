/*
 * Gives typed access to the views of the base_features_title layout, whose root is a LinearLayout
 * with two required LinearLayout children. The inflate overloads create the tree and pass the root
 * to bind. bind finds both children by id and returns a holder, or throws naming the first one
 * missing.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class BaseFeaturesTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lienDel;

  @NonNull
  public final LinearLayout lienDown;

  /**
   * Same object as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final LinearLayout lineHeading;

  private BaseFeaturesTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lienDel,
      @NonNull LinearLayout lienDown, @NonNull LinearLayout lineHeading) {
    this.rootView = rootView;
    this.lienDel = lienDel;
    this.lienDown = lienDown;
    this.lineHeading = lineHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFeaturesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFeaturesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the parent only provides layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_features_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFeaturesTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // lien_del is sought before lien_down, so when both are missing the exception names lien_del.
    missingId: {
      id = R.id.lien_del;
      LinearLayout lienDel = ViewBindings.findChildViewById(rootView, id);
      if (lienDel == null) {
        break missingId;
      }

      id = R.id.lien_down;
      LinearLayout lienDown = ViewBindings.findChildViewById(rootView, id);
      if (lienDown == null) {
        break missingId;
      }

      // The root is itself this header view; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout lineHeading = (LinearLayout) rootView;

      return new BaseFeaturesTitleBinding((LinearLayout) rootView, lienDel, lienDown, lineHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
