/*
 * Holds typed references to the views of the fragment_ijk_emer layout, with a SmartRefreshLayout
 * as root. inflate creates the tree and delegates to bind; bind can also wrap a tree built
 * elsewhere. bind fetches eight child views by id in a fixed order and reuses the root as
 * rvIjkSwipere. It builds the binding only if every lookup succeeds and otherwise throws, naming
 * the first id it could not find.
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

public final class FragmentIjkEmerBinding implements ViewBinding {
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
     * Only bind calls this, and only after all eight child lookups have returned non-null views.
     */
    private FragmentIjkEmerBinding(@NonNull SmartRefreshLayout rootView,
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
    public static FragmentIjkEmerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for the three-argument form with no parent and no attaching, so the caller must
        // add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIjkEmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching; passing parent still lets the root's
        // layout params match that container type.
        View root = inflater.inflate(R.layout.fragment_ijk_emer, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIjkEmerBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that, after a break, it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.lien_del;
            // The assignment casts the found view to LinearLayout; a view of a different class
            // with this id throws ClassCastException instead of reaching the missing-id path.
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

            // Comes after all eight lookups, so a wrong root type is only detected once every
            // child has been found; then the cast throws ClassCastException.
            SmartRefreshLayout rvIjkSwipere = (SmartRefreshLayout) rootView;

            // The root is passed both as rootView and as rvIjkSwipere, so those two fields always
            // hold the same object.
            return new FragmentIjkEmerBinding((SmartRefreshLayout) rootView, lienDel, lienDown,
                    lineHeading, progressBar, rvIjkCamera, rvIjkError, rvIjkNull, rvIjkPreview,
                    rvIjkSwipere);
        }
        // Only reached by a break. For example, a missing rv_ijk_null gives
        // "cn.com.jalnenor.azdome:id/rv_ijk_null".
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, because each check breaks out at once; with
        // rv_ijk_error and rv_ijk_null both absent, the message names rv_ijk_error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
