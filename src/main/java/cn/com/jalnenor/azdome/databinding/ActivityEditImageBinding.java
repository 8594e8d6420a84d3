/*
 * Binds the activity_edit_image layout to thirteen typed, non-null view fields plus its
 * ConstraintLayout root. An inflate overload builds the tree and passes it to bind, or a caller
 * passes bind an existing tree. bind takes clPicBrowse from the root itself and then resolves
 * twelve children by ID in a fixed order, throwing on the first that is absent. On success, the
 * private constructor stores every view, and getRoot and clPicBrowse refer to the same instance.
 * The returned object holds only these references and no other state.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityEditImageBinding implements ViewBinding {
    /**
     * Private, but the same object is also exposed publicly as clPicBrowse, because bind passes
     * the root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled by casting the root, not by a child lookup, so it is the identical object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clPicBrowse;

    @NonNull
    public final RelativeLayout editCancel;

    @NonNull
    public final RelativeLayout editClose;

    @NonNull
    public final RelativeLayout editComplete;

    @NonNull
    public final LinearLayout editCrop;

    @NonNull
    public final LinearLayout editFilter;

    @NonNull
    public final RelativeLayout editRelTitle;

    @NonNull
    public final RelativeLayout editSave;

    @NonNull
    public final TextView editTitle;

    @NonNull
    public final LinearLayout editTool;

    @NonNull
    public final RecyclerView filterListView;

    @NonNull
    public final ProgressBar pbPicBrowse;

    @NonNull
    public final PhotoView pvPic;

    /**
     * bind supplies the same root instance as both rootView and clPicBrowse; the other twelve
     * views come from lookups.
     */
    private ActivityEditImageBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout clPicBrowse, @NonNull RelativeLayout editCancel,
                                     @NonNull RelativeLayout editClose, @NonNull RelativeLayout editComplete,
                                     @NonNull LinearLayout editCrop, @NonNull LinearLayout editFilter,
                                     @NonNull RelativeLayout editRelTitle, @NonNull RelativeLayout editSave,
                                     @NonNull TextView editTitle, @NonNull LinearLayout editTool,
                                     @NonNull RecyclerView filterListView, @NonNull ProgressBar pbPicBrowse,
                                     @NonNull PhotoView pvPic) {
        this.rootView = rootView;
        this.clPicBrowse = clPicBrowse;
        this.editCancel = editCancel;
        this.editClose = editClose;
        this.editComplete = editComplete;
        this.editCrop = editCrop;
        this.editFilter = editFilter;
        this.editRelTitle = editRelTitle;
        this.editSave = editSave;
        this.editTitle = editTitle;
        this.editTool = editTool;
        this.filterListView = filterListView;
        this.pbPicBrowse = pbPicBrowse;
        this.pvPic = pvPic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach, so the returned root is detached and its layout_
     * attributes have no container to resolve against; the caller places getRoot.
     */
    @NonNull
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater yields layout parameters of the parent's type while the
     * inflater itself never attaches; addView does that only when attachToParent is true, and then
     * parent must be non-null.
     */
    @NonNull
    public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is assigned before each lookup, so a null result breaks out of the labeled block with id
     * pointing at the missing view. For instance, if only pv_pic is absent, eleven lookups
     * succeed, the twelfth fails, and the message names pv_pic. Views after the first missing one
     * are never looked up.
     */
    @NonNull
    public static ActivityEditImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException at once, before a missing child could be reported; id is still
            // unassigned here, but no break can occur before the next line sets it.
            ConstraintLayout clPicBrowse = (ConstraintLayout) rootView;

            id = R.id.edit_cancel;
            RelativeLayout editCancel = ViewBindings.findChildViewById(rootView, id);
            if (editCancel == null) {
                break missingId;
            }

            id = R.id.edit_close;
            RelativeLayout editClose = ViewBindings.findChildViewById(rootView, id);
            if (editClose == null) {
                break missingId;
            }

            id = R.id.edit_complete;
            RelativeLayout editComplete = ViewBindings.findChildViewById(rootView, id);
            if (editComplete == null) {
                break missingId;
            }

            id = R.id.edit_crop;
            LinearLayout editCrop = ViewBindings.findChildViewById(rootView, id);
            if (editCrop == null) {
                break missingId;
            }

            id = R.id.edit_filter;
            LinearLayout editFilter = ViewBindings.findChildViewById(rootView, id);
            if (editFilter == null) {
                break missingId;
            }

            id = R.id.edit_rel_title;
            RelativeLayout editRelTitle = ViewBindings.findChildViewById(rootView, id);
            if (editRelTitle == null) {
                break missingId;
            }

            id = R.id.edit_save;
            RelativeLayout editSave = ViewBindings.findChildViewById(rootView, id);
            if (editSave == null) {
                break missingId;
            }

            id = R.id.edit_title;
            TextView editTitle = ViewBindings.findChildViewById(rootView, id);
            if (editTitle == null) {
                break missingId;
            }

            id = R.id.edit_tool;
            LinearLayout editTool = ViewBindings.findChildViewById(rootView, id);
            if (editTool == null) {
                break missingId;
            }

            id = R.id.filter_listView;
            RecyclerView filterListView = ViewBindings.findChildViewById(rootView, id);
            if (filterListView == null) {
                break missingId;
            }

            id = R.id.pb_pic_browse;
            ProgressBar pbPicBrowse = ViewBindings.findChildViewById(rootView, id);
            if (pbPicBrowse == null) {
                break missingId;
            }

            id = R.id.pv_pic;
            PhotoView pvPic = ViewBindings.findChildViewById(rootView, id);
            if (pvPic == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null, so every field of the new
            // object is set to a real view.
            return new ActivityEditImageBinding((ConstraintLayout) rootView, clPicBrowse, editCancel,
                    editClose, editComplete, editCrop, editFilter, editRelTitle, editSave, editTitle,
                    editTool, filterListView, pbPicBrowse, pvPic);
        }
        // A break is the only route here, so id is the first unresolved ID; getResourceName turns
        // it into package:type/name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
