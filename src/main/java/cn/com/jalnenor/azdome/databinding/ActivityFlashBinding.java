/*
 * Binds the activity_flash layout, whose root is a ConstraintLayout, to typed fields. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up the single child image
 * view and, if it is absent, throws with that view's ID. The resulting object only holds
 * references to the views and does no further work on them.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityFlashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView flashImg;

    /**
     * Not looked up by ID: bind sets it to the root view itself, so it is the same object that
     * getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rlFather;

    private ActivityFlashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView flashImg,
            @NonNull ConstraintLayout rlFather) {
        this.rootView = rootView;
        this.flashImg = flashImg;
        this.rlFather = rlFather;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params resolve against it, and attaching
        // is left to the next step. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_flash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlashBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.flash_img;
            ImageView flashImg = ViewBindings.findChildViewById(rootView, id);
            if (flashImg == null) {
                break missingId;
            }

            ConstraintLayout rlFather = (ConstraintLayout) rootView;

            // Casting rootView throws ClassCastException if the bound tree's root is not a
            // ConstraintLayout.
            return new ActivityFlashBinding((ConstraintLayout) rootView, flashImg,
                    rlFather);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
