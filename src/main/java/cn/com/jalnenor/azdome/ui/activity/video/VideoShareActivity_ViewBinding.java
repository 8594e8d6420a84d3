/*
 * Connects VideoShareActivity's annotated fields to views in a given layout and sends clicks on
 * the complete and back controls to its onViewClicked. The constructors do the binding, and unbind
 * undoes it all; a second unbind throws.
 */
package cn.com.jalnenor.azdome.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.video.ZVideoView;

public class VideoShareActivity_ViewBinding implements Unbinder {
  private VideoShareActivity target;

  private View ijkCompleteView;
  private View ijkBackView;

  public VideoShareActivity_ViewBinding(VideoShareActivity target) {
    // Binds against the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public VideoShareActivity_ViewBinding(final VideoShareActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so layout mismatches
    // show up at bind time.
    target.mVideoThumbRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_frames_recyclerView, "field 'mVideoThumbRecyclerView'", RecyclerView.class);
    target.mRedProgressIcon = Utils.findRequiredViewAsType(source, R.id.positionIcon, "field 'mRedProgressIcon'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_loader, "field 'mVideoView'", ZVideoView.class);
    target.mVideoShootTipTv = Utils.findRequiredViewAsType(source, R.id.video_shoot_tip, "field 'mVideoShootTipTv'", TextView.class);
    target.mLinearVideo = Utils.findRequiredViewAsType(source, R.id.layout_surface_view, "field 'mLinearVideo'", RelativeLayout.class);
    target.mSeekBarLayout = Utils.findRequiredViewAsType(source, R.id.seekBarLayout, "field 'mSeekBarLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ijk_complete, "method 'onViewClicked'");
    ijkCompleteView = view;
    // Debounced, so a second click posted before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same handler as complete; onViewClicked tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.ijk_back, "method 'onViewClicked'");
    ijkBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoShareActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields and listeners releases the views and the activity captured by the click
    // listeners.
    target.mVideoThumbRecyclerView = null;
    target.mRedProgressIcon = null;
    target.mVideoView = null;
    target.mVideoShootTipTv = null;
    target.mLinearVideo = null;
    target.mSeekBarLayout = null;

    ijkCompleteView.setOnClickListener(null);
    ijkCompleteView = null;
    ijkBackView.setOnClickListener(null);
    ijkBackView = null;
  }
}
