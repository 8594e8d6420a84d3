/*
 * Holds typed references to the views of the activity_personallog layout, so callers do not repeat
 * id lookups. A caller either inflates the layout through one of the two inflate methods, both of
 * which end in bind, or passes an already inflated view straight to bind. bind resolves six child
 * ids in a fixed order. It either builds the binding with all of them or throws
 * NullPointerException naming the first id it could not find, so every public field is non-null
 * once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding class for the layout file {@code /activity_personallog.xml}.
 */
public final class ActivityPersonallogBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts the passed view to RelativeLayout, so
   * a layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView personalLogin;

  @NonNull
  public final TextView personalRegistered;

  @NonNull
  public final BanViewPager personalViewpager;

  @NonNull
  public final RelativeLayout relativeCenter;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to build an instance, which keeps the rule that every
   * field was actually found.
   */
  private ActivityPersonallogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView personalLogin,
      @NonNull TextView personalRegistered, @NonNull BanViewPager personalViewpager,
      @NonNull RelativeLayout relativeCenter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.personalLogin = personalLogin;
    this.personalRegistered = personalRegistered;
    this.personalViewpager = personalViewpager;
    this.relativeCenter = relativeCenter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonallogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonallogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, with attaching left to the next step; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_personallog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonallogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a null result breaks out of this block with id
    // still holding the failing view; if personal_login is absent, the exception names it and the
    // four ids after it are never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.personal_login;
      TextView personalLogin = ViewBindings.findChildViewById(rootView, id);
      if (personalLogin == null) {
        break missingId;
      }

      id = R.id.personal_registered;
      TextView personalRegistered = ViewBindings.findChildViewById(rootView, id);
      if (personalRegistered == null) {
        break missingId;
      }

      id = R.id.personal_viewpager;
      BanViewPager personalViewpager = ViewBindings.findChildViewById(rootView, id);
      if (personalViewpager == null) {
        break missingId;
      }

      id = R.id.relative_center;
      RelativeLayout relativeCenter = ViewBindings.findChildViewById(rootView, id);
      if (relativeCenter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPersonallogBinding((RelativeLayout) rootView, appBar, personalLogin,
          personalRegistered, personalViewpager, relativeCenter, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
