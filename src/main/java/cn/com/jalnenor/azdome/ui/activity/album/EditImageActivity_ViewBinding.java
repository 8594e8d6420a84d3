/*
 * Connects EditImageActivity's views and click handling to a root view, and disconnects them
 * again. The constructor looks up each required view by id, stores it in the activity's
 * package-private fields, and gives every clickable id a debouncing listener that forwards to
 * onViewClicked. Each clickable view is also kept in a view7f0a… field so unbind can remove its
 * listener. unbind clears the activity's fields and the listeners, and may run only once.
 */
package cn.com.jalnenor.azdome.ui.activity.album;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

import com.github.chrisbanes.photoview.PhotoView;

public class EditImageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to reject a second call.
     */
    private EditImageActivity target;

    /**
     * Holds the edit_cancel view so unbind can clear its listener; the fields below hold
     * edit_close, edit_save, edit_filter, edit_crop, edit_complete and edit_title in that order.
     */
    private View view7f0a026f;

    private View view7f0a0270;

    private View view7f0a0277;

    private View view7f0a0273;

    private View view7f0a0272;

    private View view7f0a0271;

    private View view7f0a027a;

    public EditImageActivity_ViewBinding(EditImageActivity target) {
        // Searches from the window's decor view, so the ids may be anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public EditImageActivity_ViewBinding(final EditImageActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming this field when the id is missing or the view is not the
        // expected type, so layout and fields must stay in step.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.pv_pic, "field 'imageView'", PhotoView.class);
        target.pbPicBrowse = Utils.findRequiredViewAsType(source, R.id.pb_pic_browse, "field 'pbPicBrowse'", ProgressBar.class);
        target.mFilterListView = Utils.findRequiredViewAsType(source, R.id.filter_listView, "field 'mFilterListView'", RecyclerView.class);
        target.mEditTool = Utils.findRequiredViewAsType(source, R.id.edit_tool, "field 'mEditTool'", LinearLayout.class);
        // The view is looked up once as a plain View, used for both the field and the listener,
        // and castView then checks its type.
        view = Utils.findRequiredView(source, R.id.edit_cancel, "field 'mEditCancel' and method 'onViewClicked'");
        target.mEditCancel = Utils.castView(view, R.id.edit_cancel, "field 'mEditCancel'", RelativeLayout.class);
        // Kept so unbind can detach this listener later.
        view7f0a026f = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_save, "field 'mEditSave' and method 'onViewClicked'");
        target.mEditSave = Utils.castView(view, R.id.edit_save, "field 'mEditSave'", RelativeLayout.class);
        view7f0a0277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_close, "field 'mEditClose' and method 'onViewClicked'");
        target.mEditClose = Utils.castView(view, R.id.edit_close, "field 'mEditClose'", RelativeLayout.class);
        view7f0a0270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_complete, "field 'mEditComplete' and method 'onViewClicked'");
        target.mEditComplete = Utils.castView(view, R.id.edit_complete, "field 'mEditComplete'", RelativeLayout.class);
        view7f0a0271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // edit_title has no field in the activity; only its listener is bound, and onViewClicked
        // does nothing for it.
        view = Utils.findRequiredView(source, R.id.edit_title, "method 'onViewClicked'");
        view7f0a027a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_filter, "method 'onViewClicked'");
        view7f0a0273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_crop, "method 'onViewClicked'");
        view7f0a0272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditImageActivity target = this.target;
        // Calling unbind a second time throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later step fails the bindings count as released.
        this.target = null;

        target.imageView = null;
        target.pbPicBrowse = null;
        target.mFilterListView = null;
        target.mEditTool = null;
        target.mEditCancel = null;
        target.mEditSave = null;
        target.mEditClose = null;
        target.mEditComplete = null;

        // Removing the listeners drops their references to the activity before the view fields are
        // nulled.
        view7f0a026f.setOnClickListener(null);
        view7f0a026f = null;
        view7f0a0277.setOnClickListener(null);
        view7f0a0277 = null;
        view7f0a0270.setOnClickListener(null);
        view7f0a0270 = null;
        view7f0a0271.setOnClickListener(null);
        view7f0a0271 = null;
        view7f0a027a.setOnClickListener(null);
        view7f0a027a = null;
        view7f0a0273.setOnClickListener(null);
        view7f0a0273 = null;
        view7f0a0272.setOnClickListener(null);
        view7f0a0272 = null;
    }
}
