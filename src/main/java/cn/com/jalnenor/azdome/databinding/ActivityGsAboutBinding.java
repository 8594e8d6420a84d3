/*
 * Binds the activity_gs_about layout to typed fields: a LinearLayout root with an app bar, an
 * inner LinearLayout and three text views. The inflate overloads create the tree and defer to
 * bind. bind resolves each child in turn and stops at the first one it cannot find, turning that
 * ID into a readable name for the exception. Otherwise it returns an instance whose fields are all
 * set.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityGsAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final LinearLayout hiAboutEdg;

    @NonNull
    public final TextView hiAboutModel;

    @NonNull
    public final TextView hiAboutSoftversion;

    /**
     * Bound to R.id.hi_about_softversion_, the ID with the trailing underscore, not to
     * hi_about_softversion.
     */
    @NonNull
    public final TextView hiAboutSoftversion1;

    private ActivityGsAboutBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull LinearLayout hiAboutEdg, @NonNull TextView hiAboutModel,
            @NonNull TextView hiAboutSoftversion, @NonNull TextView hiAboutSoftversion1) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.hiAboutEdg = hiAboutEdg;
        this.hiAboutModel = hiAboutModel;
        this.hiAboutSoftversion = hiAboutSoftversion;
        this.hiAboutSoftversion1 = hiAboutSoftversion1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGsAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching; the root comes back unattached
        // inside the binding.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGsAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater. When requested, the root is added below
        // with addView, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_gs_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGsAboutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.appbar;
            // Each lookup assigns its result to a concrete view type. A child with the right ID
            // but a different class therefore throws ClassCastException rather than breaking out.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.hi_about_edg;
            LinearLayout hiAboutEdg = ViewBindings.findChildViewById(rootView, id);
            if (hiAboutEdg == null) {
                break missingId;
            }

            id = R.id.hi_about_model;
            TextView hiAboutModel = ViewBindings.findChildViewById(rootView, id);
            if (hiAboutModel == null) {
                break missingId;
            }

            id = R.id.hi_about_softversion;
            TextView hiAboutSoftversion = ViewBindings.findChildViewById(rootView, id);
            if (hiAboutSoftversion == null) {
                break missingId;
            }

            id = R.id.hi_about_softversion_;
            TextView hiAboutSoftversion1 = ViewBindings.findChildViewById(rootView, id);
            if (hiAboutSoftversion1 == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root cast requires a LinearLayout
            // root.
            return new ActivityGsAboutBinding((LinearLayout) rootView, appbar, hiAboutEdg,
                    hiAboutModel, hiAboutSoftversion, hiAboutSoftversion1);
        }
        // getResourceName gives the package:type/entry form, so a missing appbar would be reported
        // as "cn.com.jalnenor.azdome:id/appbar"; an ID unknown to the resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
