/*
 * Binds NewLocalImageBrowseActivity's toolbar, image and delete row by id and sends clicks on the
 * delete row to onViewClicked. unbind undoes both and may run only once.
 */
package cn.com.jalnenor.azdome.ui.activity.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class NewLocalImageBrowseActivity_ViewBinding implements Unbinder {
    private NewLocalImageBrowseActivity target;
    private View view7f0a050e;

    public NewLocalImageBrowseActivity_ViewBinding(NewLocalImageBrowseActivity target) {
        // With no explicit root, the views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NewLocalImageBrowseActivity_ViewBinding(NewLocalImageBrowseActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'imageView'", ImageView.class);
        View view;
        // findRequiredView throws if the id is missing from the layout; the message names both the
        // field and the click method.
        view = Utils.findRequiredView(source, R.id.lien_del, "field 'lien_del' and method 'onViewClicked'");
        target.lien_del = Utils.castView(view, R.id.lien_del, "field 'lien_del'", LinearLayout.class);
        // Kept so unbind can detach the click listener later.
        view7f0a050e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        NewLocalImageBrowseActivity target = this.target;
        // A second unbind call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imageView = null;
        target.lien_del = null;

        // Removing the listener drops the view's reference back to the activity.
        view7f0a050e.setOnClickListener(null);
        view7f0a050e = null;

    }
}
