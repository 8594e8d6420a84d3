/*
 * Wraps the base_custrom_toast layout, whose root is a RoundLinearLayout, in a ViewBinding that
 * exposes only that root. The inflate methods build the view tree and hand it to bind, which casts
 * and stores the root. After that, getRoot returns that same instance each time.
 */
package cn.com.jalnenor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.jalnenor.baselib.R;
import cn.com.jalnenor.baselib.view.RoundLinearLayout;

/**
 * Layout Class: base_custrom_toast
 */
public final class BaseCustromToastBinding
        implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;


    public static BaseCustromToastBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout params are not resolved against any container.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static BaseCustromToastBinding inflate(@NonNull LayoutInflater inflater,
                                                  ViewGroup viewGroup,
                                                  boolean attachRoot) {
        // attachToRoot is always false here, so the parent only supplies layout params; the
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.base_custrom_toast, viewGroup, false);
        if (attachRoot) {
            // viewGroup must be non-null whenever attachRoot is true.
            viewGroup.addView(root);
        }

        return bind(root);
    }

    public static BaseCustromToastBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a RoundLinearLayout.
        return new BaseCustromToastBinding((RoundLinearLayout) rootView);
    }

    private BaseCustromToastBinding(@NonNull RoundLinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RoundLinearLayout getRoot() {
        return rootView;
    }


}
