/*
 * Gives typed access to the views of the base_photos_title layout, whose root is a Toolbar. The
 * Toolbar holds ten required children: TextViews, RelativeLayouts and LinearLayouts. The inflate
 * overloads build the tree and hand the root to bind. bind resolves each child by id in a set
 * order and fails on the first absent one. A returned holder has all eleven public fields set, and
 * toolbarAlbum is the root itself.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class BasePhotosTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView baseText;

  @NonNull
  public final RelativeLayout imgBack;

  @NonNull
  public final LinearLayout layoutSelectTitle;

  @NonNull
  public final LinearLayout lineDisplay;

  @NonNull
  public final LinearLayout lineTop;

  @NonNull
  public final RelativeLayout reSelect;

  @NonNull
  public final TextView textDigital;

  /**
   * Same object as rootView, exposed under the toolbar's own id name.
   */
  @NonNull
  public final Toolbar toolbarAlbum;

  @NonNull
  public final TextView tvVideoList;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView txtSelect;

  /**
   * Only bind calls this, after all ten lookups and the root cast have succeeded, so no argument
   * is null.
   */
  private BasePhotosTitleBinding(@NonNull Toolbar rootView, @NonNull TextView baseText,
      @NonNull RelativeLayout imgBack, @NonNull LinearLayout layoutSelectTitle,
      @NonNull LinearLayout lineDisplay, @NonNull LinearLayout lineTop,
      @NonNull RelativeLayout reSelect, @NonNull TextView textDigital,
      @NonNull Toolbar toolbarAlbum, @NonNull TextView tvVideoList, @NonNull TextView tvVideoTime,
      @NonNull TextView txtSelect) {
    this.rootView = rootView;
    this.baseText = baseText;
    this.imgBack = imgBack;
    this.layoutSelectTitle = layoutSelectTitle;
    this.lineDisplay = lineDisplay;
    this.lineTop = lineTop;
    this.reSelect = reSelect;
    this.textDigital = textDigital;
    this.toolbarAlbum = toolbarAlbum;
    this.tvVideoList = tvVideoList;
    this.tvVideoTime = tvVideoTime;
    this.txtSelect = txtSelect;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePhotosTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePhotosTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout params; addView attaches when
    // asked, and a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_photos_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePhotosTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in field order and the first missing view breaks out with its id kept; if
    // base_text through text_digital are found but tv_video_list is not, the message names
    // tv_video_list.
    missingId: {
      id = R.id.base_text;
      TextView baseText = ViewBindings.findChildViewById(rootView, id);
      if (baseText == null) {
        break missingId;
      }

      id = R.id.img_back;
      RelativeLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_select_title;
      LinearLayout layoutSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectTitle == null) {
        break missingId;
      }

      id = R.id.line_display;
      LinearLayout lineDisplay = ViewBindings.findChildViewById(rootView, id);
      if (lineDisplay == null) {
        break missingId;
      }

      id = R.id.line_top;
      LinearLayout lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.re_select;
      RelativeLayout reSelect = ViewBindings.findChildViewById(rootView, id);
      if (reSelect == null) {
        break missingId;
      }

      id = R.id.text_digital;
      TextView textDigital = ViewBindings.findChildViewById(rootView, id);
      if (textDigital == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a Toolbar throws
      // ClassCastException only after the first seven children are found; a missing earlier child
      // raises the missing-view exception first.
      Toolbar toolbarAlbum = (Toolbar) rootView;

      id = R.id.tv_video_list;
      TextView tvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoList == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.txt_select;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      return new BasePhotosTitleBinding((Toolbar) rootView, baseText, imgBack, layoutSelectTitle,
          lineDisplay, lineTop, reSelect, textDigital, toolbarAlbum, tvVideoList, tvVideoTime,
          txtSelect);
    }
    // Reached only through a break; getResourceName gives the readable package:type/name form of
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
