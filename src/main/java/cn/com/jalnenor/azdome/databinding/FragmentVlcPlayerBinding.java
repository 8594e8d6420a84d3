/*
 * Binds the fragment_vlc_player layout, whose root is a RelativeLayout, to seven typed fields.
 * inflate builds the tree and passes its root to bind. bind finds six children by id in order and
 * throws NullPointerException naming the first one missing. The seventh field, vlcRelateve, is not
 * looked up at all: bind fills it with the root itself, so it refers to the same object that
 * getRoot returns.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class FragmentVlcPlayerBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibPlay;

  @NonNull
  public final LinearLayout llOverlay;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RelativeLayout vlcRelateve;

  /**
   * Private; only bind constructs this after its lookups, passing rootView twice, once as the root
   * and once as vlcRelateve.
   */
  private FragmentVlcPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibPlay,
      @NonNull LinearLayout llOverlay, @NonNull SeekBar sbVideo,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvLength, @NonNull TextView tvTime,
      @NonNull RelativeLayout vlcRelateve) {
    this.rootView = rootView;
    this.ibPlay = ibPlay;
    this.llOverlay = llOverlay;
    this.sbVideo = sbVideo;
    this.surfaceView = surfaceView;
    this.tvLength = tvLength;
    this.tvTime = tvTime;
    this.vlcRelateve = vlcRelateve;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVlcPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVlcPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that it returns the layout root rather than the parent.
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vlc_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVlcPlayerBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks here to the throw, with id naming that view. If ib_play and
    // tv_time were both missing, ib_play would be reported.
    missingId: {
      id = R.id.ib_play;
      ImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.ll_overlay;
      LinearLayout llOverlay = ViewBindings.findChildViewById(rootView, id);
      if (llOverlay == null) {
        break missingId;
      }

      id = R.id.sb_video;
      SeekBar sbVideo = ViewBindings.findChildViewById(rootView, id);
      if (sbVideo == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      // The result is cast to SurfaceView at this assignment, so a view of another type under this
      // id throws ClassCastException.
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // No lookup is made for this field; it is the root view itself, cast to RelativeLayout.
      RelativeLayout vlcRelateve = (RelativeLayout) rootView;

      // Both root casts require rootView to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new FragmentVlcPlayerBinding((RelativeLayout) rootView, ibPlay, llOverlay, sbVideo,
          surfaceView, tvLength, tvTime, vlcRelateve);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
