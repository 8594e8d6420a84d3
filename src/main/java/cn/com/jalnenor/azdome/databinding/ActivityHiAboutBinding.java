/*
 * Binds the activity_hi_about layout to typed fields: a LinearLayout root with an app bar and two
 * text views. Either inflate overload builds the tree and calls bind. bind finds the three
 * children in order and either returns the filled binding or throws a NullPointerException naming
 * the first absent ID. It uses the same appbar, hi_about_model and hi_about_softversion IDs as the
 * gs_about binding but requires only these three.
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

public final class ActivityHiAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final TextView hiAboutModel;

    @NonNull
    public final TextView hiAboutSoftversion;

    /**
     * Private, reached only from bind after each view has passed its null check.
     */
    private ActivityHiAboutBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull TextView hiAboutModel, @NonNull TextView hiAboutSoftversion) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.hiAboutModel = hiAboutModel;
        this.hiAboutSoftversion = hiAboutSoftversion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHiAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHiAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hi_about, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHiAboutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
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

            // The root cast needs a LinearLayout root; otherwise it throws ClassCastException.
            return new ActivityHiAboutBinding((LinearLayout) rootView, appbar, hiAboutModel,
                    hiAboutSoftversion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
