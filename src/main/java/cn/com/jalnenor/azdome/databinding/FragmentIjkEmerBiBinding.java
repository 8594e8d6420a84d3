/*
 * Binds the views of the fragment_ijk_emer_bi layout to typed final fields so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate, which builds the view
 * tree and hands its root to bind, or calls bind directly on a tree it already has. bind looks up
 * each required child by id and takes rvIjkSwipere from the root itself by cast. It throws if any
 * child is absent, so a returned binding never holds a null field. The root must be a
 * SmartRefreshLayout, because both rootView and rvIjkSwipere come from casting it.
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
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentIjkEmerBiBinding implements ViewBinding {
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

    @NonNull
    public final TextImageView tivDownImg;

    /**
     * Private, so bind is the only way to build a binding, and bind calls this only after every id
     * lookup has succeeded.
     */
    private FragmentIjkEmerBiBinding(@NonNull SmartRefreshLayout rootView,
                                   @NonNull LinearLayout lienDel,
                                   @NonNull LinearLayout lienDown,
                                   @NonNull LinearLayout lineHeading,
                                   @NonNull  ProgressBar progressBar,
                                   @NonNull RecyclerView rvIjkCamera,
                                   @NonNull  LinearLayout rvIjkError,
                                   @NonNull  LinearLayout rvIjkNull,
                                   @NonNull  LinearLayout rvIjkPreview,
                                   @NonNull SmartRefreshLayout rvIjkSwipere,
                                   @NonNull  TextImageView tivDownImg) {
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
        this.tivDownImg = tivDownImg;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIjkEmerBiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIjkEmerBiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that attaching is done only by the addView below. The parent is
        // still given so the inflater can build layout params for the root that suit it.
        View root = inflater.inflate(R.layout.fragment_ijk_emer_bi, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIjkEmerBiBinding bind(@NonNull View rootView) {
        // Each step stores its id before the lookup, so when a lookup fails and breaks out, id
        // still holds the id of the missing view for the error message.
        int id;
        missingId: {
            id = R.id.lien_del;
            // findChildViewById searches below rootView. Assigning to LinearLayout casts the
            // result, so a view of another type under this id throws ClassCastException rather
            // than taking the break.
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

            // A cast rather than a lookup: a root that is not a SmartRefreshLayout throws
            // ClassCastException, not the missing-view error. It runs before the tiv_down_img
            // lookup, so with a wrong root type and a missing tiv_down_img, the cast fails first.
            SmartRefreshLayout rvIjkSwipere = (SmartRefreshLayout) rootView;

            id = R.id.tiv_down_img;
            // Found only if the layout declares a TextImageView, or a subclass of it, under
            // tiv_down_img.
            TextImageView tivDownImg = ViewBindings.findChildViewById(rootView, id);
            if (tivDownImg == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root is passed twice, once as
            // rootView and once as rvIjkSwipere.
            return new FragmentIjkEmerBiBinding((SmartRefreshLayout) rootView, lienDel, lienDown,
                    lineHeading, progressBar, rvIjkCamera, rvIjkError, rvIjkNull, rvIjkPreview,
                    rvIjkSwipere, tivDownImg);
        }
        // Reached only through break. The name has the form package:type/entry, e.g.
        // "cn.com.jalnenor.azdome:id/lien_del" when lien_del is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps bind's @NonNull result. The checks stop at
        // the first gap, so with lien_del and lien_down both absent, only lien_del is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
