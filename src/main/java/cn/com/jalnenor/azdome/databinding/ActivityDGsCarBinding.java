/*
 * Binds the activity_d_gs_car layout to typed fields, so callers reach its eight required child
 * views without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, or a caller passes bind a tree it already holds. bind finds every child by resource ID in
 * a fixed order and passes them to the private constructor, so each field of a returned object is
 * non-null. The object holds no other state, and getRoot returns the ConstraintLayout that the
 * caller shows.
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

public final class ActivityDGsCarBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which is the one member the ViewBinding
     * interface requires.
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

    private ActivityDGsCarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editText,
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
     * With no parent, the root's own layout_ attributes get no container to apply to, and nothing
     * is attached; the caller must place getRoot itself.
     */
    @NonNull
    public static ActivityDGsCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater so it can build layout parameters of the parent's type,
     * while attaching stays false there and is done by the explicit addView only on request. If
     * attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ActivityDGsCarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_d_gs_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the ID in id before the lookup, so the first null breaks out of the labeled
     * block with id naming that view. For example, if edit_text is found but hi_setting_text is
     * not, the six later views are never looked up and the message names hi_setting_text. The root
     * must be a ConstraintLayout, or the cast at the end throws ClassCastException once all eight
     * lookups have succeeded.
     */
    @NonNull
    public static ActivityDGsCarBinding bind(@NonNull View rootView) {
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

            return new ActivityDGsCarBinding((ConstraintLayout) rootView, editText, hiSettingText,
                    ijkBack, ijkSettings, inputEdit, inputLayout, ssidLine, toolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
