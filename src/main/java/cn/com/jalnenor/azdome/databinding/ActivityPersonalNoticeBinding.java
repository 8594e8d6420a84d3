/*
 * Binds the layout R.layout.activity_personal_notice to typed fields for its AppBarLayout, the
 * persionalBack container, the persionalNotice RecyclerView and an appcompat Toolbar. inflate
 * creates the tree and hands the root to bind. bind finds each id in order, casts the root to
 * RelativeLayout and builds the instance only if all four were found; otherwise it throws, naming
 * the missing view.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPersonalNoticeBinding implements ViewBinding {
  /**
   * Unlike the other layouts' app_bar, this one is a material AppBarLayout, so it must be looked
   * up with that type.
   */
  public final AppBarLayout appBar;

  public final RelativeLayout persionalBack;

  public final RecyclerView persionalNotice;

  public final Toolbar toolbar;

  private final RelativeLayout rootView;

  private ActivityPersonalNoticeBinding(RelativeLayout rootView, AppBarLayout appBar,
      RelativeLayout persionalBack, RecyclerView persionalNotice, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.persionalBack = persionalBack;
    this.persionalNotice = persionalNotice;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPersonalNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPersonalNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater create layout params for it while attaching stays manual.
    // Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_personal_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPersonalNoticeBinding bind(View rootView) {
    int id;
    // Each step stores its id before the search, so a break exits with id set to the first missing
    // view. For example, if toolbar is absent, the three earlier lookups succeed and id is
    // R.id.toolbar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.persional_back;
      RelativeLayout persionalBack = ViewBindings.findChildViewById(rootView, id);
      if (persionalBack == null) {
        break missingId;
      }

      id = R.id.persional_notice;
      RecyclerView persionalNotice = ViewBindings.findChildViewById(rootView, id);
      if (persionalNotice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPersonalNoticeBinding((RelativeLayout) rootView, appBar, persionalBack,
          persionalNotice, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
