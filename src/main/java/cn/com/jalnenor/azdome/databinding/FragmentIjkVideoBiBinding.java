/*
 * Wraps the fragment_ijk_video_bi layout so callers get its child views as typed fields without
 * looking each one up by hand. Both inflate overloads inflate the layout and pass the result to
 * bind. bind finds six children by id under a ConstraintLayout root and hands them to the private
 * constructor. Because every field is final and filled once, a binding keeps pointing at the same
 * view tree for its whole life.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.MyRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding for the fragment_ijk_video_bi layout.
 */
public final class FragmentIjkVideoBiBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind
     * casts the given view to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MyRecyclerView rvIjkCamera;

    @NonNull
    public final LinearLayout rvIjkError;

    @NonNull
    public final LinearLayout rvIjkNull;

    @NonNull
    public final LinearLayout rvIjkPreview;

    @NonNull
    public final SmartRefreshLayout rvIjkSwipere;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * every child was found.
     */
    private FragmentIjkVideoBiBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull MyRecyclerView rvIjkCamera,
            @NonNull LinearLayout rvIjkError, @NonNull LinearLayout rvIjkNull,
            @NonNull LinearLayout rvIjkPreview, @NonNull SmartRefreshLayout rvIjkSwipere) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rvIjkCamera = rvIjkCamera;
        this.rvIjkError = rvIjkError;
        this.rvIjkNull = rvIjkNull;
        this.rvIjkPreview = rvIjkPreview;
        this.rvIjkSwipere = rvIjkSwipere;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIjkVideoBiBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the layout is inflated on its own and not attached, so
        // its root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIjkVideoBiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach false, so it returns the layout's own root
        // rather than the parent, and that root is what bind needs. If attachToParent is true,
        // parent must not be null, because addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_ijk_video_bi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIjkVideoBiBinding bind(@NonNull View rootView) {
        // Looks up each child in order; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // failed, so the return is skipped and the code below builds the message. For example, if
        // rv_ijk_null is absent, id equals R.id.rv_ijk_null when the exception is thrown.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_ijk_camera;
            MyRecyclerView rvIjkCamera = ViewBindings.findChildViewById(rootView, id);
            if (rvIjkCamera == null) {
                break missingId;
            }

            id = R.id.rv_ijk_error;
            LinearLayout rvIjkError = ViewBindings.findChildViewById(rootView, id);
            if (rvIjkError == null) {
                break missingId;
            }

            id = R.id.rv_ijk_null;
            LinearLayout rvIjkNull = ViewBindings.findChildViewById(rootView, id);
            if (rvIjkNull == null) {
                break missingId;
            }

            id = R.id.rv_ijk_preview;
            LinearLayout rvIjkPreview = ViewBindings.findChildViewById(rootView, id);
            if (rvIjkPreview == null) {
                break missingId;
            }

            id = R.id.rv_ijk_swipere;
            SmartRefreshLayout rvIjkSwipere = ViewBindings.findChildViewById(rootView, id);
            if (rvIjkSwipere == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Any other root type raises
            // ClassCastException here, not the missing-view exception.
            return new FragmentIjkVideoBiBinding((ConstraintLayout) rootView, progressBar,
                    rvIjkCamera, rvIjkError, rvIjkNull, rvIjkPreview, rvIjkSwipere);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
