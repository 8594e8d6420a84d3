/*
 * Binds the layout_title_base title bar: a ConstraintLayout root holding a back image, a title
 * text, a right-side image and a right-side text button. The inflate methods create the tree and
 * delegate to bind. bind looks up each required child by ID, in a fixed order, and fails fast with
 * the resource name of the first one it cannot find. The root is stored twice, as rootView and as
 * layoutTitleBase, so both fields refer to the same ConstraintLayout.
 */
package cn.com.jalnenor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.baselib.R;

/**
 * Layout Class: layout_title_base
 */
public final class LayoutTitleBaseBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;


    public final TextView btnTitleRightBase;

    public final ImageView ivBackBase;

    public final ImageView ivTitleRightBase;

    /**
     * Same object as rootView; bind passes the cast root for both constructor arguments.
     */
    public final ConstraintLayout layoutTitleBase;

    public final TextView tvTitleBase;


    public static LayoutTitleBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static LayoutTitleBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                 ViewGroup viewGroup,
                                                 boolean attachRoot) {
        // The parent is only used for layout params here; attaching happens through addView, which
        // needs a non-null viewGroup when attachRoot is true.
        View root = inflater.inflate(R.layout.layout_title_base, viewGroup, false);
        if (attachRoot) {
            viewGroup.addView(root);
        }

        return bind(root);
    }

    public static LayoutTitleBaseBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the ID of the
        // lookup that failed.
        int id;
        missingId:
        {
            id = R.id.btnTitleRight_base;
            // A null result means the layout lacks this child; breaking out skips the remaining
            // lookups and goes straight to the error below.
            TextView btnTitleRightBase = ViewBindings.findChildViewById(rootView, id);
            if (btnTitleRightBase == null) {
                break missingId;
            }

            id = R.id.ivBack_base;
            ImageView ivBackBase = ViewBindings.findChildViewById(rootView, id);
            if (ivBackBase == null) {
                break missingId;
            }

            id = R.id.ivTitleRight_base;
            ImageView ivTitleRightBase = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleRightBase == null) {
                break missingId;
            }

            // The root is cast rather than looked up by ID, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout layoutTitleBase = (ConstraintLayout) rootView;

            id = R.id.tvTitle_base;
            TextView tvTitleBase = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBase == null) {
                break missingId;
            }

            // The first and fifth arguments are the same instance, which is why getRoot and
            // layoutTitleBase return one view.
            return new LayoutTitleBaseBinding(layoutTitleBase, btnTitleRightBase,
                    ivBackBase, ivTitleRightBase,
                    layoutTitleBase, tvTitleBase);
        }

        // Turns the failed ID back into its full resource name. For example, if ivBack_base is
        // absent, id holds R.id.ivBack_base and the name has the form "package:id/ivBack_base".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private LayoutTitleBaseBinding(@NonNull ConstraintLayout rootView,
                                   TextView btnTitleRightBase, ImageView ivBackBase,
                                   ImageView ivTitleRightBase, ConstraintLayout layoutTitleBase,
                                   TextView tvTitleBase) {
        this.rootView = rootView;
        this.btnTitleRightBase = btnTitleRightBase;
        this.ivBackBase = ivBackBase;
        this.ivTitleRightBase = ivTitleRightBase;
        this.layoutTitleBase = layoutTitleBase;
        this.tvTitleBase = tvTitleBase;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }


}
