/*
 * Gives typed access to the views of the activity_main layout, whose root must be a FrameLayout.
 * The inflate overloads build the tree and pass it to bind. bind walks the required ids in order
 * and either returns a new instance holding them or throws, naming the first id it could not find.
 * dlRoot is the root itself, not a child.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.BottomBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * Same object as rootView: bind casts the root for this field instead of looking up an id.
   */
  @NonNull
  public final FrameLayout dlRoot;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout lienBf;

  @NonNull
  public final LinearLayout lienDel;

  @NonNull
  public final LinearLayout lienShare;

  @NonNull
  public final LinearLayout mainHeading;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull FrameLayout dlRoot, @NonNull FrameLayout flContainer, @NonNull LinearLayout lienBf,
      @NonNull LinearLayout lienDel, @NonNull LinearLayout lienShare,
      @NonNull LinearLayout mainHeading) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.dlRoot = dlRoot;
    this.flContainer = flContainer;
    this.lienBf = lienBf;
    this.lienDel = lienDel;
    this.lienShare = lienShare;
    this.mainHeading = mainHeading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the parent shape layout params while the
    // caller decides on the add. A null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first stores the id, then searches the descendants of rootView for it. A null
    // result breaks out with id still set, and the code after the block turns it into the error
    // message.
    missingId: {
      id = R.id.bottomBar;
      // findChildViewById is generic, so a view that exists under this id but is not a BottomBar
      // fails with ClassCastException here, not with the missing-view error.
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // This cast runs only after bottomBar is found. With bottomBar absent, the missing-id error
      // is thrown before any ClassCastException from a non-FrameLayout root.
      FrameLayout dlRoot = (FrameLayout) rootView;

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.lien_bf;
      LinearLayout lienBf = ViewBindings.findChildViewById(rootView, id);
      if (lienBf == null) {
        break missingId;
      }

      id = R.id.lien_del;
      LinearLayout lienDel = ViewBindings.findChildViewById(rootView, id);
      if (lienDel == null) {
        break missingId;
      }

      id = R.id.lien_share;
      LinearLayout lienShare = ViewBindings.findChildViewById(rootView, id);
      if (lienShare == null) {
        break missingId;
      }

      id = R.id.main_heading;
      LinearLayout mainHeading = ViewBindings.findChildViewById(rootView, id);
      if (mainHeading == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, bottomBar, dlRoot, flContainer, lienBf,
          lienDel, lienShare, mainHeading);
    }
    // Reached only through a break. A missing lien_share, for example, reports
    // <package>:id/lien_share in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
