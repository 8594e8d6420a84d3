/*
 * Binds the views of the fragment_ijk_player layout, whose root is a RelativeLayout, to typed
 * final fields. The inflate overloads build the tree and hand its root to bind, which can also
 * wrap a tree built elsewhere. bind looks up nineteen child views by id in a fixed order, each
 * cast to the type its field declares, and builds the binding only if all are found. On the first
 * absent id it stops and throws with that view's resource name, so callers never get a binding
 * with a null field.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentIjkPlayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull

    public final LinearLayout appVideoLoading;

    @NonNull

    public final LinearLayout appVideoReplay;

    @NonNull
    public final ImageView appVideoReplayIcon;

    @NonNull
    public final TextView appVideoSpeed;

    @NonNull
    public final TextView appVideoStatusText;

    @NonNull
    public final TextView ijkPathName;

    @NonNull

    public final ImageView imgChangeDown;

    @NonNull

    public final ImageView imgChangeScreen;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull

    public final ImageView playIcon;

    @NonNull

    public final ImageView previewImage;

    @NonNull
    public final RelativeLayout previewLayout;

    @NonNull

    public final RelativeLayout rlVideoViewLayout;

    @NonNull

    public final SeekBar seekbar;

    @NonNull

    public final Toolbar toolbar;

    @NonNull

    public final TextView tvCurrentTime;

    @NonNull

    public final TextView tvTotalTime;

    @NonNull
    public final ImageView videoCover;

    /**
     * Private, so bind is the only caller, and it passes each argument only after its lookup
     * returned a view.
     */
    private FragmentIjkPlayerBinding(@NonNull RelativeLayout rootView,
                                     @NonNull AppBarLayout appBar,
                                     @NonNull LinearLayout appVideoLoading,
                                     @NonNull LinearLayout appVideoReplay,
                                     @NonNull ImageView appVideoReplayIcon,
                                     @NonNull TextView appVideoSpeed,
                                     @NonNull TextView appVideoStatusText,
                                     @NonNull TextView ijkPathName,
                                     @NonNull ImageView imgChangeDown,
                                     @NonNull ImageView imgChangeScreen,
                                     @NonNull LinearLayout llBottom,
                                     @NonNull ImageView playIcon,
                                     @NonNull ImageView previewImage,
                                     @NonNull RelativeLayout previewLayout,
                                     @NonNull RelativeLayout rlVideoViewLayout,
                                     @NonNull SeekBar seekbar,
                                     @NonNull Toolbar toolbar,
                                     @NonNull TextView tvCurrentTime,
                                     @NonNull TextView tvTotalTime,
                                     @NonNull ImageView videoCover) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appVideoLoading = appVideoLoading;
        this.appVideoReplay = appVideoReplay;
        this.appVideoReplayIcon = appVideoReplayIcon;
        this.appVideoSpeed = appVideoSpeed;
        this.appVideoStatusText = appVideoStatusText;
        this.ijkPathName = ijkPathName;
        this.imgChangeDown = imgChangeDown;
        this.imgChangeScreen = imgChangeScreen;
        this.llBottom = llBottom;
        this.playIcon = playIcon;
        this.previewImage = previewImage;
        this.previewLayout = previewLayout;
        this.rlVideoViewLayout = rlVideoViewLayout;
        this.seekbar = seekbar;
        this.toolbar = toolbar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.videoCover = videoCover;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIjkPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must place getRoot() in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIjkPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so that attaching happens only through addView; the parent is
        // still given so the root gets layout params suited to it.
        View root = inflater.inflate(R.layout.fragment_ijk_player, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIjkPlayerBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it holds the id that could not be found
        // and the message names that view.
        int id;
        missingId: {
            id = R.id.app_bar;
            // findChildViewById searches the views below rootView, so a view nested inside another
            // bound view, such as inside app_bar, is still found.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.app_video_loading;
            // Each check breaks out on its first failure, so views later in the order are never
            // looked up; with app_bar present but app_video_loading missing, the error names
            // app_video_loading and nothing beyond it is searched.
            LinearLayout appVideoLoading = ViewBindings.findChildViewById(rootView, id);
            if (appVideoLoading == null) {
                break missingId;
            }

            id = R.id.app_video_replay;
            LinearLayout appVideoReplay = ViewBindings.findChildViewById(rootView, id);
            if (appVideoReplay == null) {
                break missingId;
            }

            id = R.id.app_video_replay_icon;
            // The assignment casts to ImageView; a view of another class under
            // app_video_replay_icon throws ClassCastException here instead of reaching the
            // missing-id path.
            ImageView appVideoReplayIcon = ViewBindings.findChildViewById(rootView, id);
            if (appVideoReplayIcon == null) {
                break missingId;
            }

            id = R.id.app_video_speed;
            TextView appVideoSpeed = ViewBindings.findChildViewById(rootView, id);
            if (appVideoSpeed == null) {
                break missingId;
            }

            id = R.id.app_video_status_text;
            TextView appVideoStatusText = ViewBindings.findChildViewById(rootView, id);
            if (appVideoStatusText == null) {
                break missingId;
            }

            id = R.id.ijk_path_name;
            TextView ijkPathName = ViewBindings.findChildViewById(rootView, id);
            if (ijkPathName == null) {
                break missingId;
            }

            id = R.id.img_change_down;
            ImageView imgChangeDown = ViewBindings.findChildViewById(rootView, id);
            if (imgChangeDown == null) {
                break missingId;
            }

            id = R.id.img_change_screen;
            ImageView imgChangeScreen = ViewBindings.findChildViewById(rootView, id);
            if (imgChangeScreen == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.play_icon;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.preview_image;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.preview_layout;
            // previewLayout is a RelativeLayout like the root, but it is a separate child found by
            // id, unlike the root alias used in the refresh-layout bindings.
            RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }

            id = R.id.rl_video_view_layout;
            RelativeLayout rlVideoViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlVideoViewLayout == null) {
                break missingId;
            }

            id = R.id.seekbar;
            // The cast requires a SeekBar or a subclass of it; a plain ProgressBar under this id
            // would throw ClassCastException.
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Both toolbar and app_bar are looked up independently, so each must carry its own id
            // in the layout.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            id = R.id.video_cover;
            // The last of the nineteen lookups; only when it succeeds does the code reach the
            // constructor call below.
            ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
            if (videoCover == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout happens only after all lookups pass; a root of
            // another type then throws ClassCastException instead of the missing-view error.
            return new FragmentIjkPlayerBinding((RelativeLayout) rootView, appBar, appVideoLoading,
                    appVideoReplay, appVideoReplayIcon, appVideoSpeed, appVideoStatusText,
                    ijkPathName, imgChangeDown, imgChangeScreen, llBottom, playIcon, previewImage,
                    previewLayout, rlVideoViewLayout, seekbar, toolbar, tvCurrentTime, tvTotalTime,
                    videoCover);
        }
        // Reached only by a break. The name is package:type/entry, e.g.
        // "cn.com.jalnenor.azdome:id/seekbar" when the seekbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result; since checks stop at
        // the first gap, with tv_current_time and tv_total_time both absent only tv_current_time
        // is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
