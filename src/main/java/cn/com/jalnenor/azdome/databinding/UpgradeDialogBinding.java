/*
 * Binds the upgrade dialog layout, an image, a divider view and three text views inside a
 * RelativeLayout root, to typed fields. inflate builds the upgrade_dialog layout detached, adds it
 * to the parent only on request, then calls bind. bind looks up five children by id in order and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * with the resource name of the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

/**
 * 升级属性控件
 */
public final class UpgradeDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iv;

    /**
     * Typed as plain View, so whatever view class carries the id line in the layout binds without
     * a cast failure.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvUpgradeCancel;

    @NonNull
    public final TextView tvUpgradeConfirm;

    @NonNull
    public final TextView tvUpgradeFeature;

    private UpgradeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
            @NonNull View line, @NonNull TextView tvUpgradeCancel, @NonNull TextView tvUpgradeConfirm,
            @NonNull TextView tvUpgradeFeature) {
        this.rootView = rootView;
        this.iv = iv;
        this.line = line;
        this.tvUpgradeCancel = tvUpgradeCancel;
        this.tvUpgradeConfirm = tvUpgradeConfirm;
        this.tvUpgradeFeature = tvUpgradeFeature;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params from the XML root are not resolved until the view is added
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching, then added by hand when requested, so the returned
        // root is the layout's own root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeDialogBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block and reports its resource name.
        int id;
        missingId: {
            // id is updated before each lookup; if, say, tv_upgrade_confirm is missing, iv, line
            // and tv_upgrade_cancel succeed and the error names tv_upgrade_confirm.
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_cancel;
            TextView tvUpgradeCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeCancel == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_confirm;
            TextView tvUpgradeConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeConfirm == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_feature;
            TextView tvUpgradeFeature = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeFeature == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups, so a root that is not a
            // RelativeLayout throws ClassCastException only once every child is found.
            return new UpgradeDialogBinding((RelativeLayout) rootView, iv, line, tvUpgradeCancel,
                    tvUpgradeConfirm, tvUpgradeFeature);
        }
        // id still holds the failed lookup's id, because the break leaves the block right after it
        // is set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
