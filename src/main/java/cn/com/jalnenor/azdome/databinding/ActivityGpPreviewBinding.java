/*
 * Binds the activity_gp_preview layout to typed fields: a FrameLayout root holding a play/pause
 * image button, a linear container, an overlay frame and a GLSurfaceView. Callers get an instance
 * from one of the inflate overloads, which inflate and then call bind, or from bind on an existing
 * tree. bind resolves all four children before it constructs the binding, so an instance never
 * holds a null field.
 */
package cn.com.jalnenor.azdome.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityGpPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton ibPlayPause;

    @NonNull
    public final LinearLayout vlcContainer;

    @NonNull
    public final FrameLayout vlcOverlay;

    @NonNull
    public final GLSurfaceView vlcSurface;

    /**
     * Private, so every instance comes through bind, which has already checked each argument for
     * null.
     */
    private ActivityGpPreviewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageButton ibPlayPause, @NonNull LinearLayout vlcContainer,
            @NonNull FrameLayout vlcOverlay, @NonNull GLSurfaceView vlcSurface) {
        this.rootView = rootView;
        this.ibPlayPause = ibPlayPause;
        this.vlcContainer = vlcContainer;
        this.vlcOverlay = vlcOverlay;
        this.vlcSurface = vlcSurface;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGpPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater makes no layout params from the root's XML layout_
        // attributes; they come only when the root is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGpPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gp_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGpPreviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        // Lookups run in this order. If vlc_container and vlc_surface were both absent, id would
        // still hold R.id.vlc_container when the break happens, so only that first gap is named.
        missingId: {
            id = R.id.ib_play_pause;
            ImageButton ibPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ibPlayPause == null) {
                break missingId;
            }

            id = R.id.vlc_container;
            LinearLayout vlcContainer = ViewBindings.findChildViewById(rootView, id);
            if (vlcContainer == null) {
                break missingId;
            }

            id = R.id.vlc_overlay;
            FrameLayout vlcOverlay = ViewBindings.findChildViewById(rootView, id);
            if (vlcOverlay == null) {
                break missingId;
            }

            id = R.id.vlc_surface;
            GLSurfaceView vlcSurface = ViewBindings.findChildViewById(rootView, id);
            if (vlcSurface == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when bind is given a tree whose root is not
            // a FrameLayout.
            return new ActivityGpPreviewBinding((FrameLayout) rootView, ibPlayPause, vlcContainer,
                    vlcOverlay, vlcSurface);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
