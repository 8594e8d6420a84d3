/*
 * Binds the player's touch-gesture overlay, three LinearLayout groups holding text and icon views,
 * to typed fields inside a FrameLayout root. inflate builds the simple_player_touch_gestures
 * layout detached, adds it to the parent only on request, and passes the root to bind. bind looks
 * up ten children by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. appVideoCenterBox is not looked up: it is the root itself,
 * so it and getRoot() return the same FrameLayout.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

/**
 * 播放器触摸手势提示控件
 */
public final class SimplePlayerTouchGesturesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView appVideoBrightness;

    @NonNull
    public final LinearLayout appVideoBrightnessBox;

    @NonNull
    public final ImageView appVideoBrightnessIcon;

    /**
     * Same object as rootView; bind assigns the cast root here rather than a child view.
     */
    @NonNull
    public final FrameLayout appVideoCenterBox;

    @NonNull
    public final TextView appVideoFastForward;

    @NonNull
    public final TextView appVideoFastForwardAll;

    @NonNull
    public final LinearLayout appVideoFastForwardBox;

    @NonNull
    public final TextView appVideoFastForwardTarget;

    @NonNull
    public final TextView appVideoVolume;

    @NonNull
    public final LinearLayout appVideoVolumeBox;

    @NonNull
    public final ImageView appVideoVolumeIcon;

    private SimplePlayerTouchGesturesBinding(@NonNull FrameLayout rootView,
            @NonNull TextView appVideoBrightness, @NonNull LinearLayout appVideoBrightnessBox,
            @NonNull ImageView appVideoBrightnessIcon, @NonNull FrameLayout appVideoCenterBox,
            @NonNull TextView appVideoFastForward, @NonNull TextView appVideoFastForwardAll,
            @NonNull LinearLayout appVideoFastForwardBox,
            @NonNull TextView appVideoFastForwardTarget, @NonNull TextView appVideoVolume,
            @NonNull LinearLayout appVideoVolumeBox, @NonNull ImageView appVideoVolumeIcon) {
        this.rootView = rootView;
        this.appVideoBrightness = appVideoBrightness;
        this.appVideoBrightnessBox = appVideoBrightnessBox;
        this.appVideoBrightnessIcon = appVideoBrightnessIcon;
        this.appVideoCenterBox = appVideoCenterBox;
        this.appVideoFastForward = appVideoFastForward;
        this.appVideoFastForwardAll = appVideoFastForwardAll;
        this.appVideoFastForwardBox = appVideoFastForwardBox;
        this.appVideoFastForwardTarget = appVideoFastForwardTarget;
        this.appVideoVolume = appVideoVolume;
        this.appVideoVolumeBox = appVideoVolumeBox;
        this.appVideoVolumeIcon = appVideoVolumeIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimplePlayerTouchGesturesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimplePlayerTouchGesturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand, so bind always gets the layout root;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.simple_player_touch_gestures, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimplePlayerTouchGesturesBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block and reports its resource name.
        int id;
        // id is shared across the whole block: each lookup sets it first, so after a break it
        // names the view that was not found.
        missingId: {
            // Lookups run in this order; for example, if only app_video_fastForward_box is absent,
            // the three brightness lookups, the root cast and the two fastForward lookups before
            // it succeed, and id is left at R.id.app_video_fastForward_box.
            id = R.id.app_video_brightness;
            TextView appVideoBrightness = ViewBindings.findChildViewById(rootView, id);
            if (appVideoBrightness == null) {
                break missingId;
            }

            id = R.id.app_video_brightness_box;
            LinearLayout appVideoBrightnessBox = ViewBindings.findChildViewById(rootView, id);
            if (appVideoBrightnessBox == null) {
                break missingId;
            }

            id = R.id.app_video_brightness_icon;
            ImageView appVideoBrightnessIcon = ViewBindings.findChildViewById(rootView, id);
            if (appVideoBrightnessIcon == null) {
                break missingId;
            }

            // The root is cast here, after three lookups have already run, so a root that is not a
            // FrameLayout fails with ClassCastException only once those three views are found.
            FrameLayout appVideoCenterBox = (FrameLayout) rootView;

            id = R.id.app_video_fastForward;
            TextView appVideoFastForward = ViewBindings.findChildViewById(rootView, id);
            if (appVideoFastForward == null) {
                break missingId;
            }

            id = R.id.app_video_fastForward_all;
            TextView appVideoFastForwardAll = ViewBindings.findChildViewById(rootView, id);
            if (appVideoFastForwardAll == null) {
                break missingId;
            }

            id = R.id.app_video_fastForward_box;
            LinearLayout appVideoFastForwardBox = ViewBindings.findChildViewById(rootView, id);
            if (appVideoFastForwardBox == null) {
                break missingId;
            }

            id = R.id.app_video_fastForward_target;
            TextView appVideoFastForwardTarget = ViewBindings.findChildViewById(rootView, id);
            if (appVideoFastForwardTarget == null) {
                break missingId;
            }

            id = R.id.app_video_volume;
            TextView appVideoVolume = ViewBindings.findChildViewById(rootView, id);
            if (appVideoVolume == null) {
                break missingId;
            }

            id = R.id.app_video_volume_box;
            LinearLayout appVideoVolumeBox = ViewBindings.findChildViewById(rootView, id);
            if (appVideoVolumeBox == null) {
                break missingId;
            }

            id = R.id.app_video_volume_icon;
            ImageView appVideoVolumeIcon = ViewBindings.findChildViewById(rootView, id);
            if (appVideoVolumeIcon == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root is cast again, and the same
            // object goes in as both rootView and appVideoCenterBox.
            return new SimplePlayerTouchGesturesBinding((FrameLayout) rootView, appVideoBrightness,
                    appVideoBrightnessBox, appVideoBrightnessIcon, appVideoCenterBox,
                    appVideoFastForward, appVideoFastForwardAll, appVideoFastForwardBox,
                    appVideoFastForwardTarget, appVideoVolume, appVideoVolumeBox,
                    appVideoVolumeIcon);
        }
        // Resolves the int id to its package:type/entry name so the message identifies the layout
        // child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
