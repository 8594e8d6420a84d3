/*
 * Binds the fragment_cam_ layout, holding its ConstraintLayout root together with two text views,
 * a RelativeLayout, a Toolbar and a plain View. inflate builds the tree and hands it to bind,
 * which resolves the children by id and throws on the first absent one. Otherwise all the
 * references land in final fields. The root appears twice, as rootView and as mainBg.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class FragmentCamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView camLink;

  @NonNull
  public final TextView isonline;

  /**
   * This is the same object as rootView, because bind takes it from the root view rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout mainBg;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  private FragmentCamBinding(@NonNull ConstraintLayout rootView, @NonNull TextView camLink,
      @NonNull TextView isonline, @NonNull ConstraintLayout mainBg,
      @NonNull RelativeLayout relativeLayout2, @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.camLink = camLink;
    this.isonline = isonline;
    this.mainBg = mainBg;
    this.relativeLayout2 = relativeLayout2;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. addView on the parent follows only when
    // attachToParent is true, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cam_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.cam_link;
      TextView camLink = ViewBindings.findChildViewById(rootView, id);
      if (camLink == null) {
        break missingId;
      }

      id = R.id.isonline;
      TextView isonline = ViewBindings.findChildViewById(rootView, id);
      if (isonline == null) {
        break missingId;
      }

      // mainBg is the root itself, so it is cast instead of looked up and needs no null check. id
      // stays at R.id.isonline until the next lookup.
      ConstraintLayout mainBg = (ConstraintLayout) rootView;

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // R.id.view is also looked up by FragmentAlbumBinding. findChildViewById searches only under
      // this root, so the id resolves to this layout's child.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentCamBinding((ConstraintLayout) rootView, camLink, isonline, mainBg,
          relativeLayout2, toolbar, view);
    }
    // The message names cam_link, isonline, relativeLayout2, toolbar or view, whichever was the
    // first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
