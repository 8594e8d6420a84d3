/*
 * Binds the activity_gs_ssid layout, a RelativeLayout root, to fourteen typed fields: a toolbar,
 * two edit texts, several layouts and text views, and a plain View. Instances come from inflate,
 * which builds the tree and calls bind, or from bind on a tree already built. bind walks the
 * fourteen IDs in a fixed order. It either returns a fully populated binding or throws, naming the
 * first ID it failed to find. The fields are final and set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityGsSsidBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot(); it is the same object bind received, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout ssidBack;

    @NonNull
    public final EditText ssidEditPass;

    @NonNull
    public final EditText ssidEditRenew;

    @NonNull
    public final LinearLayout ssidPass;

    @NonNull
    public final RelativeLayout ssidPassRelat;

    @NonNull
    public final TextView ssidPassText;

    @NonNull
    public final LinearLayout ssidRenew;

    @NonNull
    public final RelativeLayout ssidSettings;

    @NonNull
    public final TextView ssidTextPass;

    @NonNull
    public final TextView ssidTextRenew;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvSsidComplete;

    @NonNull
    public final TextView tvSsidTitle;

    /**
     * Declared as a plain View, so any view class carrying the view_pass ID is accepted without a
     * cast failure.
     */
    @NonNull
    public final View viewPass;

    /**
     * Takes the root plus fourteen views, in the same order bind resolves them. Adding a view
     * means updating the field list, this parameter list and the call in bind together.
     */
    private ActivityGsSsidBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout ssidBack, @NonNull EditText ssidEditPass,
            @NonNull EditText ssidEditRenew, @NonNull LinearLayout ssidPass,
            @NonNull RelativeLayout ssidPassRelat, @NonNull TextView ssidPassText,
            @NonNull LinearLayout ssidRenew, @NonNull RelativeLayout ssidSettings,
            @NonNull TextView ssidTextPass, @NonNull TextView ssidTextRenew,
            @NonNull Toolbar toolbar, @NonNull TextView tvSsidComplete,
            @NonNull TextView tvSsidTitle, @NonNull View viewPass) {
        this.rootView = rootView;
        this.ssidBack = ssidBack;
        this.ssidEditPass = ssidEditPass;
        this.ssidEditRenew = ssidEditRenew;
        this.ssidPass = ssidPass;
        this.ssidPassRelat = ssidPassRelat;
        this.ssidPassText = ssidPassText;
        this.ssidRenew = ssidRenew;
        this.ssidSettings = ssidSettings;
        this.ssidTextPass = ssidTextPass;
        this.ssidTextRenew = ssidTextRenew;
        this.toolbar = toolbar;
        this.tvSsidComplete = tvSsidComplete;
        this.tvSsidTitle = tvSsidTitle;
        this.viewPass = viewPass;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGsSsidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGsSsidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root layout params of the parent's type without
        // attaching it yet.
        View root = inflater.inflate(R.layout.activity_gs_ssid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves views under rootView only: findChildViewById searches the root's children and does
     * not match the root itself.
     */
    @NonNull
    public static ActivityGsSsidBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        // Worked case: ssid_back, ssid_edit_pass and ssid_edit_renew exist but ssid_pass does not.
        // At the break, id is R.id.ssid_pass and the three found views are dropped. The exception
        // names ssid_pass, and later IDs such as view_pass are never checked.
        missingId: {
            id = R.id.ssid_back;
            RelativeLayout ssidBack = ViewBindings.findChildViewById(rootView, id);
            if (ssidBack == null) {
                break missingId;
            }

            id = R.id.ssid_edit_pass;
            EditText ssidEditPass = ViewBindings.findChildViewById(rootView, id);
            if (ssidEditPass == null) {
                break missingId;
            }

            id = R.id.ssid_edit_renew;
            EditText ssidEditRenew = ViewBindings.findChildViewById(rootView, id);
            if (ssidEditRenew == null) {
                break missingId;
            }

            id = R.id.ssid_pass;
            LinearLayout ssidPass = ViewBindings.findChildViewById(rootView, id);
            if (ssidPass == null) {
                break missingId;
            }

            id = R.id.ssid_pass_relat;
            RelativeLayout ssidPassRelat = ViewBindings.findChildViewById(rootView, id);
            if (ssidPassRelat == null) {
                break missingId;
            }

            id = R.id.ssid_pass_text;
            TextView ssidPassText = ViewBindings.findChildViewById(rootView, id);
            if (ssidPassText == null) {
                break missingId;
            }

            id = R.id.ssid_renew;
            LinearLayout ssidRenew = ViewBindings.findChildViewById(rootView, id);
            if (ssidRenew == null) {
                break missingId;
            }

            id = R.id.ssid_settings;
            RelativeLayout ssidSettings = ViewBindings.findChildViewById(rootView, id);
            if (ssidSettings == null) {
                break missingId;
            }

            id = R.id.ssid_text_pass;
            TextView ssidTextPass = ViewBindings.findChildViewById(rootView, id);
            if (ssidTextPass == null) {
                break missingId;
            }

            id = R.id.ssid_text_renew;
            TextView ssidTextRenew = ViewBindings.findChildViewById(rootView, id);
            if (ssidTextRenew == null) {
                break missingId;
            }

            // R.id.toolbar is a project-wide ID. It only has to be unique among this layout's
            // children for the lookup to return the intended view.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_ssid_complete;
            TextView tvSsidComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvSsidComplete == null) {
                break missingId;
            }

            id = R.id.tv_ssid_title;
            TextView tvSsidTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSsidTitle == null) {
                break missingId;
            }

            id = R.id.view_pass;
            View viewPass = ViewBindings.findChildViewById(rootView, id);
            if (viewPass == null) {
                break missingId;
            }

            // Reached only after all fourteen checks pass, so every argument is non-null. The cast
            // fails with ClassCastException if the root is not a RelativeLayout.
            return new ActivityGsSsidBinding((RelativeLayout) rootView, ssidBack, ssidEditPass,
                    ssidEditRenew, ssidPass, ssidPassRelat, ssidPassText, ssidRenew, ssidSettings,
                    ssidTextPass, ssidTextRenew, toolbar, tvSsidComplete, tvSsidTitle, viewPass);
        }
        // Runs only after a break. id still holds the last ID assigned, which is the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
