/*
 * Binds the activity_dialog layout, whose root is a LinearLayout, to one button and two text
 * views. The inflate overloads build the tree and pass it to bind, which looks up all three
 * children by ID and either builds the object or throws naming the first missing one.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDialogEnter;

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final TextView tvDialogTitle;

    private ActivityDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogEnter,
                                  @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnDialogEnter = btnDialogEnter;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach; the caller must add getRoot to a window or view
     * group.
     */
    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only for layout parameters; attaching happens through
     * addView, so parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup, so breaking out of the labeled block leaves it on the missing
     * view. If btn_dialog_enter is found but tv_dialog_content is not, tv_dialog_title is never
     * looked up and the message names tv_dialog_content. The root must be a LinearLayout or the
     * final cast throws ClassCastException.
     */
    @NonNull
    public static ActivityDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_dialog_enter;
            Button btnDialogEnter = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogEnter == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            return new ActivityDialogBinding((LinearLayout) rootView, btnDialogEnter, tvDialogContent,
                    tvDialogTitle);
        }
        // Converts the numeric ID into its package:type/name form so the NullPointerException
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
