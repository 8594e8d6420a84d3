/*
 * Binds the item_recycler_notice layout, whose root is a CardView holding an image, a LinearLayout
 * and a text view. bind looks up notice_img, notice_lin and notice_time in that order and returns
 * a binding only if all three exist; otherwise it throws naming the first one absent. getRoot
 * returns the root typed as CardView.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ItemRecyclerNoticeBinding implements ViewBinding {
  /**
   * Typed as CardView, so bind requires the layout's root to be one; that cast happens only after
   * the child lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView noticeImg;

  @NonNull
  public final LinearLayout noticeLin;

  @NonNull
  public final TextView noticeTime;

  private ItemRecyclerNoticeBinding(@NonNull CardView rootView, @NonNull ImageView noticeImg,
      @NonNull LinearLayout noticeLin, @NonNull TextView noticeTime) {
    this.rootView = rootView;
    this.noticeImg = noticeImg;
    this.noticeLin = noticeLin;
    this.noticeTime = noticeTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; the returned view is the CardView root,
    // not the parent.
    View root = inflater.inflate(R.layout.item_recycler_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup. For example, a missing notice_lin stops the block
    // before notice_time is tried.
    missingId: {
      id = R.id.notice_img;
      ImageView noticeImg = ViewBindings.findChildViewById(rootView, id);
      if (noticeImg == null) {
        break missingId;
      }

      id = R.id.notice_lin;
      LinearLayout noticeLin = ViewBindings.findChildViewById(rootView, id);
      if (noticeLin == null) {
        break missingId;
      }

      id = R.id.notice_time;
      TextView noticeTime = ViewBindings.findChildViewById(rootView, id);
      if (noticeTime == null) {
        break missingId;
      }

      return new ItemRecyclerNoticeBinding((CardView) rootView, noticeImg, noticeLin, noticeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
