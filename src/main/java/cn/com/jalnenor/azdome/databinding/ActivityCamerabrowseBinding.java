/*
 * Binds the activity_camerabrowse layout. Its FrameLayout root holds an app bar with a toolbar, a
 * back area, a name text, three linear layouts, a progress bar, a PhotoView and a frame container.
 * inflate creates the tree detached, attaches it only on request, and passes it to bind. bind
 * checks ten IDs one after another and constructs the binding only if all are present, so callers
 * can use every public field without null checks. A layout that lacks any of them makes bind throw
 * instead of returning a partial binding.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Immutable holder: every field is final and set once in the private constructor.
 */
public final class ActivityCamerabrowseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final TextView imgIjkName;

  @NonNull
  public final LinearLayout lienDel;

  @NonNull
  public final LinearLayout lienDown;

  @NonNull
  public final LinearLayout lineHeading;

  @NonNull
  public final ProgressBar pbPicBrowse;

  @NonNull
  public final PhotoView pvPic;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout vlcContainer;

  /**
   * Arguments arrive in the same order bind finds them, and each is already known to be non-null.
   */
  private ActivityCamerabrowseBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout ijkBack, @NonNull TextView imgIjkName, @NonNull LinearLayout lienDel,
      @NonNull LinearLayout lienDown, @NonNull LinearLayout lineHeading,
      @NonNull ProgressBar pbPicBrowse, @NonNull PhotoView pvPic, @NonNull Toolbar toolbar,
      @NonNull FrameLayout vlcContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ijkBack = ijkBack;
    this.imgIjkName = imgIjkName;
    this.lienDel = lienDel;
    this.lienDown = lienDown;
    this.lineHeading = lineHeading;
    this.pbPicBrowse = pbPicBrowse;
    this.pvPic = pvPic;
    this.toolbar = toolbar;
    this.vlcContainer = vlcContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamerabrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamerabrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_camerabrowse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamerabrowseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all ten checks: any null lookup breaks out to the
    // shared error path.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.img_ijk_name;
      TextView imgIjkName = ViewBindings.findChildViewById(rootView, id);
      if (imgIjkName == null) {
        break missingId;
      }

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

      id = R.id.line_heading;
      LinearLayout lineHeading = ViewBindings.findChildViewById(rootView, id);
      if (lineHeading == null) {
        break missingId;
      }

      id = R.id.pb_pic_browse;
      ProgressBar pbPicBrowse = ViewBindings.findChildViewById(rootView, id);
      if (pbPicBrowse == null) {
        break missingId;
      }

      // The lookup result is assigned to the declared type, so a pv_pic view that is not a
      // PhotoView would fail here with ClassCastException rather than at first use.
      id = R.id.pv_pic;
      PhotoView pvPic = ViewBindings.findChildViewById(rootView, id);
      if (pvPic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vlc_container;
      FrameLayout vlcContainer = ViewBindings.findChildViewById(rootView, id);
      if (vlcContainer == null) {
        break missingId;
      }

      // The bound root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityCamerabrowseBinding((FrameLayout) rootView, appBar, ijkBack, imgIjkName,
          lienDel, lienDown, lineHeading, pbPicBrowse, pvPic, toolbar, vlcContainer);
    }
    // For example, if only vlc_container is absent, the nine earlier checks pass and the message
    // names id/vlc_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
