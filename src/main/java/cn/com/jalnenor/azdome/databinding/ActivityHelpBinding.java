/*
 * Binds the activity_help layout, a ConstraintLayout root, to thirteen typed fields: an app bar
 * and a toolbar, two card views, two image views, a back container, a plain view and five numbered
 * text views. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * the IDs one at a time and constructs the binding only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CardView cvDomesticTip1;

    @NonNull
    public final CardView cvDomesticTip2;

    /**
     * A plain View field, so its lookup in bind can fail only when the view is absent, never on
     * class.
     */
    @NonNull
    public final View domesticIjkViewTop;

    @NonNull
    public final ImageView ivFinger;

    @NonNull
    public final ImageView ivHelpBack;

    @NonNull
    public final RelativeLayout rlHelpBack;

    @NonNull
    public final Toolbar toolbar;

    /**
     * tv1 to tv5 map to R.id.tv_1 through R.id.tv_5 in order; the underscore appears in the ID
     * only.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    /**
     * Parameter order matches both the field order and the lookup order in bind. A view added to
     * the layout needs a field, a parameter and a lookup block.
     */
    private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull CardView cvDomesticTip1, @NonNull CardView cvDomesticTip2,
            @NonNull View domesticIjkViewTop, @NonNull ImageView ivFinger,
            @NonNull ImageView ivHelpBack, @NonNull RelativeLayout rlHelpBack,
            @NonNull Toolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.cvDomesticTip1 = cvDomesticTip1;
        this.cvDomesticTip2 = cvDomesticTip2;
        this.domesticIjkViewTop = domesticIjkViewTop;
        this.ivFinger = ivFinger;
        this.ivHelpBack = ivHelpBack;
        this.rlHelpBack = rlHelpBack;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached tree. With no parent, the root's layout_ attributes produce no
        // layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false makes the inflater build layout params of the parent's type
        // for the root, while attachment is left to the addView call.
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each ID costs one search of the tree. Calling bind again on the same root repeats all
     * thirteen searches and returns a new binding holding the same view objects.
     */
    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.cv_domestic_tip_1;
            CardView cvDomesticTip1 = ViewBindings.findChildViewById(rootView, id);
            if (cvDomesticTip1 == null) {
                break missingId;
            }

            id = R.id.cv_domestic_tip_2;
            CardView cvDomesticTip2 = ViewBindings.findChildViewById(rootView, id);
            if (cvDomesticTip2 == null) {
                break missingId;
            }

            id = R.id.domestic_ijk_view_top;
            View domesticIjkViewTop = ViewBindings.findChildViewById(rootView, id);
            if (domesticIjkViewTop == null) {
                break missingId;
            }

            id = R.id.iv_finger;
            ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
            if (ivFinger == null) {
                break missingId;
            }

            id = R.id.iv_help_back;
            ImageView ivHelpBack = ViewBindings.findChildViewById(rootView, id);
            if (ivHelpBack == null) {
                break missingId;
            }

            id = R.id.rl_help_back;
            RelativeLayout rlHelpBack = ViewBindings.findChildViewById(rootView, id);
            if (rlHelpBack == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // Example: if tv_3 is the first absent ID, the eight views before tv_1 plus tv_1 and
            // tv_2 are found but discarded. id is then R.id.tv_3, and tv_4 and tv_5 go unchecked.
            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. A tree with another root type passes
            // every lookup and then fails here with ClassCastException.
            return new ActivityHelpBinding((ConstraintLayout) rootView, appBar, cvDomesticTip1,
                    cvDomesticTip2, domesticIjkViewTop, ivFinger, ivHelpBack, rlHelpBack, toolbar,
                    tv1, tv2, tv3, tv4, tv5);
        }
        // Reached only through a break, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
