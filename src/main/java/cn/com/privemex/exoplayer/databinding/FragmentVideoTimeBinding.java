/*
 * Binds the fragment_video_time layout, whose root is a ConstraintLayout, to twenty typed child
 * references, among them the project's RoundConstraintLayout and a PlayerView. Both inflate
 * overloads funnel into bind, so every instance passes the same check. bind resolves each id in
 * field order and stops at the first one that is absent, reporting it by resource name. Only when
 * all twenty resolve does it call the private constructor, and because the fields are final the
 * references never change after bind returns.
 */
package cn.com.privemex.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.privemex.exoplayer.R;
import cn.com.privemex.exoplayer.view.RoundConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentVideoTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than
   * the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final ImageView ivVideoDate;

  /**
   * Declared with the RoundConstraintLayout type, so bind can succeed only if the layout_down view
   * is an instance of that class.
   */
  @NonNull
  public final RoundConstraintLayout layoutDown;

  @NonNull
  public final LinearLayout layoutDownInfo;

  @NonNull
  public final LinearLayout layoutDownloadVideo;

  @NonNull
  public final LinearLayout layoutSelectDate;

  @NonNull
  public final LinearLayout layoutVideoSize;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final TextView tvDownTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoCancel;

  @NonNull
  public final TextView tvVideoDownlaod;

  @NonNull
  public final TextView tvVideoDurationTime;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final TextView tvVideoStartTime;

  @NonNull
  public final TextView tvVideoText;

  /**
   * Typed as a plain View, so any view class carrying the v_line_pointer id is accepted.
   */
  @NonNull
  public final View vLinePointer;

  @NonNull
  public final PlayerView videoView;

  private FragmentVideoTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colorRecyclerView, @NonNull ImageView ivVideoDate,
      @NonNull RoundConstraintLayout layoutDown, @NonNull LinearLayout layoutDownInfo,
      @NonNull LinearLayout layoutDownloadVideo, @NonNull LinearLayout layoutSelectDate,
      @NonNull LinearLayout layoutVideoSize, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView selectRecyclerView,
      @NonNull TextView tvDownTitle, @NonNull TextView tvTime, @NonNull TextView tvVideoCancel,
      @NonNull TextView tvVideoDownlaod, @NonNull TextView tvVideoDurationTime,
      @NonNull TextView tvVideoSize, @NonNull TextView tvVideoStartTime,
      @NonNull TextView tvVideoText, @NonNull View vLinePointer, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.colorRecyclerView = colorRecyclerView;
    this.ivVideoDate = ivVideoDate;
    this.layoutDown = layoutDown;
    this.layoutDownInfo = layoutDownInfo;
    this.layoutDownloadVideo = layoutDownloadVideo;
    this.layoutSelectDate = layoutSelectDate;
    this.layoutVideoSize = layoutVideoSize;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.selectRecyclerView = selectRecyclerView;
    this.tvDownTitle = tvDownTitle;
    this.tvTime = tvTime;
    this.tvVideoCancel = tvVideoCancel;
    this.tvVideoDownlaod = tvVideoDownlaod;
    this.tvVideoDurationTime = tvVideoDurationTime;
    this.tvVideoSize = tvVideoSize;
    this.tvVideoStartTime = tvVideoStartTime;
    this.tvVideoText = tvVideoText;
    this.vLinePointer = vLinePointer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back without LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attach yields LayoutParams of the parent's type
    // built from the root's XML attributes, while still returning the inflated root and not the
    // parent. The addView below attaches it only when asked, and a true attachToParent with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_video_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.color_recycler_view;
      // ViewBindings.findChildViewById searches the descendants of rootView at any depth but never
      // rootView itself. It returns null for every id when rootView is not a ViewGroup, and that
      // null hits this first check, so the error then names color_recycler_view.
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_video_date;
      ImageView ivVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDate == null) {
        break missingId;
      }

      id = R.id.layout_down;
      // The generic result is cast to the declared variable type on assignment. A layout_down view
      // of another class therefore throws ClassCastException here instead of reaching the
      // missing-id path.
      RoundConstraintLayout layoutDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutDown == null) {
        break missingId;
      }

      id = R.id.layout_down_info;
      LinearLayout layoutDownInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownInfo == null) {
        break missingId;
      }

      id = R.id.layout_download_video;
      LinearLayout layoutDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadVideo == null) {
        break missingId;
      }

      id = R.id.layout_select_date;
      LinearLayout layoutSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDate == null) {
        break missingId;
      }

      id = R.id.layout_video_size;
      LinearLayout layoutVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoSize == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tv_down_title;
      TextView tvDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_cancel;
      TextView tvVideoCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCancel == null) {
        break missingId;
      }

      id = R.id.tv_video_downlaod;
      TextView tvVideoDownlaod = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDownlaod == null) {
        break missingId;
      }

      id = R.id.tv_video_duration_time;
      TextView tvVideoDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDurationTime == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = R.id.tv_video_start_time;
      TextView tvVideoStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStartTime == null) {
        break missingId;
      }

      id = R.id.tv_video_text;
      TextView tvVideoText = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoText == null) {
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

      // The root cast is the last check: a layout whose root is not a ConstraintLayout passes all
      // twenty lookups and then fails here with ClassCastException.
      return new FragmentVideoTimeBinding((ConstraintLayout) rootView, colorRecyclerView,
          ivVideoDate, layoutDown, layoutDownInfo, layoutDownloadVideo, layoutSelectDate,
          layoutVideoSize, progressBar, recyclerView, selectRecyclerView, tvDownTitle, tvTime,
          tvVideoCancel, tvVideoDownlaod, tvVideoDurationTime, tvVideoSize, tvVideoStartTime,
          tvVideoText, vLinePointer, videoView);
    }
    // Reached only by a break, with id left at the failing lookup, and getResourceName returns the
    // full package:type/entry form. If both tv_time and video_view are absent, the message ends in
    // cn.com.privemex.exoplayer:id/tv_time, because the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
