/*
 * Binds the activity_d_hi_car layout to eight typed, non-null view fields plus its
 * ConstraintLayout root. An inflate overload inflates the layout and passes the result to bind, or
 * a caller supplies an existing tree to bind directly. bind resolves the children in a fixed order
 * and either builds the object or throws as soon as one is absent. Its fields and lookup sequence
 * match the activity_d_gs_car binding, and only the inflated layout resource differs.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDHiCarBinding implements ViewBinding {
    /**
     * Exposed through getRoot rather than as a public field, so callers get the root as a
     * ConstraintLayout without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView editText;

    @NonNull
    public final TextView hiSettingText;

    @NonNull
    public final RelativeLayout ijkBack;

    @NonNull
    public final RelativeLayout ijkSettings;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final LinearLayout ssidLine;

    @NonNull
    public final Toolbar toolbar;

    private ActivityDHiCarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editText,
                                  @NonNull TextView hiSettingText, @NonNull RelativeLayout ijkBack,
                                  @NonNull RelativeLayout ijkSettings, @NonNull EditText inputEdit,
                                  @NonNull TextInputLayout inputLayout, @NonNull LinearLayout ssidLine,
                                  @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.editText = editText;
        this.hiSettingText = hiSettingText;
        this.ijkBack = ijkBack;
        this.ijkSettings = ijkSettings;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.ssidLine = ssidLine;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the returned root sits outside any hierarchy
     * until the caller adds it, for example by passing getRoot to setContentView.
     */
    @NonNull
    public static ActivityDHiCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is never left to the inflater; supplying parent only shapes the root's layout
     * parameters, and addView runs only when attachToParent is true, which needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityDHiCarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_d_hi_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order, and a null result jumps past the constructor call to the
     * exception below with id still set to the view that failed. If input_layout is the first
     * absent view, for instance, the five lookups before it have succeeded, the two after it are
     * skipped, and the message names input_layout. A root that is not a ConstraintLayout passes
     * every lookup and then fails with ClassCastException at the constructor call.
     */
    @NonNull
    public static ActivityDHiCarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.edit_text;
            TextView editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.hi_setting_text;
            TextView hiSettingText = ViewBindings.findChildViewById(rootView, id);
            if (hiSettingText == null) {
                break missingId;
            }

            id = R.id.ijk_back;
            RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
            if (ijkBack == null) {
                break missingId;
            }

            id = R.id.ijk_settings;
            RelativeLayout ijkSettings = ViewBindings.findChildViewById(rootView, id);
            if (ijkSettings == null) {
                break missingId;
            }

            id = R.id.input_edit;
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.ssid_line;
            LinearLayout ssidLine = ViewBindings.findChildViewById(rootView, id);
            if (ssidLine == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityDHiCarBinding((ConstraintLayout) rootView, editText, hiSettingText,
                    ijkBack, ijkSettings, inputEdit, inputLayout, ssidLine, toolbar);
        }
        // Only reachable after a break, so id here is always the first missing view's ID rather
        // than the last one tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
