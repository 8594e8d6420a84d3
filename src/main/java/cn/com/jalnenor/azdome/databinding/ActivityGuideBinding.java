/*
 * Binds the activity_guide layout to typed fields for a skip container, an indicator, a start
 * button and a view pager. The inflate overloads produce the tree and call bind. bind must find
 * all four children before it constructs the object. The first missing child ends the lookup and
 * is reported by resource name in a NullPointerException.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.privemex.widgets.viewpager.indicator.NormalIndicator;
import cn.com.privemex.widgets.viewpager.view.GlideViewPager;

/**
 * Binding for activity_guide with a RelativeLayout root. Two of the fields are custom views from
 * cn.com.privemex, and the layout must declare those exact classes.
 */
public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llSkip;

    /**
     * Typed as NormalIndicator, so the view under splase_bottom_layout has to be that class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final NormalIndicator splaseBottomLayout;

    @NonNull
    public final Button splaseStartBtn;

    /**
     * Like the indicator, held as the library's GlideViewPager type. The binding keeps only the
     * reference and does no setup of the pager.
     */
    @NonNull
    public final GlideViewPager splaseViewpager;

    private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llSkip,
            @NonNull NormalIndicator splaseBottomLayout, @NonNull Button splaseStartBtn,
            @NonNull GlideViewPager splaseViewpager) {
        this.rootView = rootView;
        this.llSkip = llSkip;
        this.splaseBottomLayout = splaseBottomLayout;
        this.splaseStartBtn = splaseStartBtn;
        this.splaseViewpager = splaseViewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below gives the root the parent's layout params
        // but attaches it only when asked. With attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.ll_skip;
            LinearLayout llSkip = ViewBindings.findChildViewById(rootView, id);
            if (llSkip == null) {
                break missingId;
            }

            id = R.id.splase_bottom_layout;
            NormalIndicator splaseBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (splaseBottomLayout == null) {
                break missingId;
            }

            id = R.id.splase_start_btn;
            Button splaseStartBtn = ViewBindings.findChildViewById(rootView, id);
            if (splaseStartBtn == null) {
                break missingId;
            }

            id = R.id.splase_viewpager;
            GlideViewPager splaseViewpager = ViewBindings.findChildViewById(rootView, id);
            if (splaseViewpager == null) {
                break missingId;
            }

            // Every argument is non-null at this point, matching the @NonNull fields; the cast
            // needs a RelativeLayout root.
            return new ActivityGuideBinding((RelativeLayout) rootView, llSkip, splaseBottomLayout,
                    splaseStartBtn, splaseViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
