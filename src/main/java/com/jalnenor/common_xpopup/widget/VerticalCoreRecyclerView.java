/*
 * Adds no behaviour to VerticalRecyclerView: both constructors pass straight through, so the
 * vertical LinearLayoutManager set in the parent's constructor applies here too.
 */
package com.jalnenor.common_xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The vertical list of the attached (core) list popup.
 */
public class VerticalCoreRecyclerView extends VerticalRecyclerView {
    public VerticalCoreRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VerticalCoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
