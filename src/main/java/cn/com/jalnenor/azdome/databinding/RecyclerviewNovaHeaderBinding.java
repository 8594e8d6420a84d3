/*
 * Binds the Nova list header layout, whose binding holds nothing but its LinearLayout root.
 * inflate always inflates the layout detached, adds it to the parent only when asked, then hands
 * it to bind.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jalnenor.azdome.R;

/**
 * Nova 头部适配属性控件
 */
public final class RecyclerviewNovaHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private RecyclerviewNovaHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewNovaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerviewNovaHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recyclerview_nova_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerviewNovaHeaderBinding bind(@NonNull View rootView) {
        // An explicit check, because with no child lookups nothing else here would touch rootView
        // before the constructor stores it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new RecyclerviewNovaHeaderBinding((LinearLayout) rootView);
    }
}
