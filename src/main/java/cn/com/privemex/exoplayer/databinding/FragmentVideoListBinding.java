/*
 * Wraps an inflated fragment_video_list layout, whose root is a ConstraintLayout, and keeps direct
 * references to seven of its child views. Both inflate overloads end in bind, and a caller with an
 * already inflated root can also call bind directly. bind resolves every child id in field order
 * and calls the private constructor only when all seven are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package cn.com.privemex.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.privemex.exoplayer.R;

import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final LinearLayout layoutSelectDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLinePointer;

  @NonNull
  public final PlayerView videoView;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colorRecyclerView, @NonNull LinearLayout layoutSelectDate,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView selectRecyclerView,
      @NonNull TextView tvTime, @NonNull View vLinePointer, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.colorRecyclerView = colorRecyclerView;
    this.layoutSelectDate = layoutSelectDate;
    this.recyclerView = recyclerView;
    this.selectRecyclerView = selectRecyclerView;
    this.tvTime = tvTime;
    this.vLinePointer = vLinePointer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from its own XML attributes until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater build LayoutParams of the
    // parent's type while still returning the inflated root rather than the parent. Attaching is
    // then done separately by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.color_recycler_view;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_select_date;
      LinearLayout layoutSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_recycler_view;
      RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line_pointer;
      View vLinePointer = ViewBindings.findChildViewById(rootView, id);
      if (vLinePointer == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, so any other root class throws
      // ClassCastException here, after all seven lookups have passed.
      return new FragmentVideoListBinding((ConstraintLayout) rootView, colorRecyclerView,
          layoutSelectDate, recyclerView, selectRecyclerView, tvTime, vLinePointer, videoView);
    }
    // Reached only through a break, with id still holding the failing lookup. For a missing
    // tv_time the message ends in cn.com.privemex.exoplayer:id/tv_time, and later ids such as
    // video_view are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
