/*
 * Gives typed access to the views of the fragment_ijk_park layout, whose root is a
 * SmartRefreshLayout. The inflate overloads build the view tree and pass its root to bind. bind
 * finds eight child views by id, one after another, and reuses the root for rvIjkSwipere. Any
 * missing child stops the process with an exception, so a binding that is returned has every field
 * set.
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

public final class FragmentIjkParkBinding implements ViewBinding {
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

    @NonNull
    public final SmartRefreshLayout rvIjkSwipere;

    /**
     * Private; reached only from bind once every child lookup has produced a view.
     */
    private FragmentIjkParkBinding(@NonNull SmartRefreshLayout rootView,
                                   @NonNull LinearLayout lienDel,
                                   @NonNull LinearLayout lienDown,
                                   @NonNull LinearLayout lineHeading,
                                   @NonNull  ProgressBar progressBar,
                                   @NonNull RecyclerView rvIjkCamera,
                                   @NonNull  LinearLayout rvIjkError,
                                   @NonNull  LinearLayout rvIjkNull,
                                   @NonNull  LinearLayout rvIjkPreview,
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
    public static FragmentIjkParkBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new root unattached and without parent-specific layout params; the caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIjkParkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching turned off so that attaching happens only through addView below,
        // while parent still guides the root's layout params.
        View root = inflater.inflate(R.layout.fragment_ijk_park, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true makes this call throw
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIjkParkBinding bind(@NonNull View rootView) {
        // Stores the id being checked at each step, so after a break it identifies the lookup that
        // failed.
        int id;
        missingId: {
            id = R.id.lien_del;
            // Searches the tree under rootView. The cast to LinearLayout comes from the
            // assignment, so a view of another class under lien_del throws ClassCastException.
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

            // Runs only after the eight lookups pass; a root that is not a SmartRefreshLayout then
            // fails here with ClassCastException.
            SmartRefreshLayout rvIjkSwipere = (SmartRefreshLayout) rootView;

            // Receives the cast root twice, as rootView and as rvIjkSwipere.
            return new FragmentIjkParkBinding((SmartRefreshLayout) rootView, lienDel, lienDown,
                    lineHeading, progressBar, rvIjkCamera, rvIjkError, rvIjkNull, rvIjkPreview,
                    rvIjkSwipere);
        }
        // Only a break reaches this. A missing progressBar yields
        // "cn.com.jalnenor.azdome:id/progressBar".
        String missingId = rootView.getResources().getResourceName(id);
        // Because each check breaks on its first failure, only one id is reported; if line_heading
        // and rv_ijk_camera are both missing, only line_heading appears.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
