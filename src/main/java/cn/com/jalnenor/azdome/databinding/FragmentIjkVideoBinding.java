/*
 * Wraps the fragment_ijk_video layout in typed fields, following the same flow as the other
 * binding. Both inflate overloads inflate the layout and call bind, which builds the instance
 * through the private constructor. Here the root is a SmartRefreshLayout, and only eight of the
 * nine child fields are looked up by id. rvIjkSwipere is not looked up; it is filled with the root
 * itself, so it and getRoot() refer to the same object.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding for the fragment_ijk_video layout.
 */
public final class FragmentIjkVideoBinding implements ViewBinding {
    /**
     * Typed as SmartRefreshLayout because bind casts the given view to that class. The same object
     * is also stored in rvIjkSwipere.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final LinearLayout lienDel;

    @NonNull
    public final LinearLayout lienDown;

    @NonNull
    public final LinearLayout lineHeading;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvIjkCamera;

    @NonNull
    public final LinearLayout rvIjkError;

    @NonNull
    public final LinearLayout rvIjkNull;

    @NonNull
    public final LinearLayout rvIjkPreview;

    /**
     * Filled from the cast root in bind rather than found by id, so it is never a separate
     * descendant of the root.
     */
    @NonNull
    public final SmartRefreshLayout rvIjkSwipere;

    /**
     * Private, so instances come only from bind. There, eight of the arguments passed a null
     * check, and the first and last arguments are the same view.
     */
    private FragmentIjkVideoBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull LinearLayout lienDel, @NonNull LinearLayout lienDown,
            @NonNull LinearLayout lineHeading, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvIjkCamera, @NonNull LinearLayout rvIjkError,
            @NonNull LinearLayout rvIjkNull, @NonNull LinearLayout rvIjkPreview,
            @NonNull SmartRefreshLayout rvIjkSwipere) {
        this.rootView = rootView;
        this.lienDel = lienDel;
        this.lienDown = lienDown;
        this.lineHeading = lineHeading;
        this.progressBar = progressBar;
        this.rvIjkCamera = rvIjkCamera;
        this.rvIjkError = rvIjkError;
        this.rvIjkNull = rvIjkNull;
        this.rvIjkPreview = rvIjkPreview;
        this.rvIjkSwipere = rvIjkSwipere;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIjkVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root has no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIjkVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root for bind to search.
        // When attachToParent is true, the root is added to parent by hand, which requires parent
        // to be non-null.
        View root = inflater.inflate(R.layout.fragment_ijk_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIjkVideoBinding bind(@NonNull View rootView) {
        // Looks up each child in order; the first missing one is reported by its id.
        int id;
        // The eight lookups run in a fixed order, from lien_del to rv_ijk_preview. A break leaves
        // id set to the view that failed. For example, if lien_del is found but lien_down is not,
        // the exception names lien_down and the later ids are never checked.
        missingId: {
            id = R.id.lien_del;
            LinearLayout lienDel = ViewBindings.findChildViewById(rootView, id);
            if (lienDel == null) {
                break missingId;
            }

            id = R.id.lien_down;
            LinearLayout lienDown = ViewBindings.findChildViewById(rootView, id);
            if (lienDown == null) {
                break missingId;
            }

            id = R.id.line_heading;
            LinearLayout lineHeading = ViewBindings.findChildViewById(rootView, id);
            if (lineHeading == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_ijk_camera;
            RecyclerView rvIjkCamera = ViewBindings.findChildViewById(rootView, id);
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

            // The refresh layout is the root view itself.
            SmartRefreshLayout rvIjkSwipere = (SmartRefreshLayout) rootView;

            // rootView is passed twice, once as the root and once as rvIjkSwipere. Code that
            // detaches or reconfigures one of them affects the other.
            return new FragmentIjkVideoBinding((SmartRefreshLayout) rootView, lienDel, lienDown,
                    lineHeading, progressBar, rvIjkCamera, rvIjkError, rvIjkNull, rvIjkPreview,
                    rvIjkSwipere);
        }
        // Reached only through a break. getResourceName converts the failing id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
