/*
 * Connects NewCameraImageActivity's view fields and click handler to the views under a root view,
 * and later clears them. The constructor looks up each id under the source view and assigns it to
 * the matching field. For the back, download and delete views, it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind nulls the fields and detaches
 * the listeners, and it may run only once.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.hi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

public class NewCameraImageActivity_ViewBinding implements Unbinder {
    private NewCameraImageActivity target;

    private View imageDownView;
    private View imageDelView;
    private View ijkBackView;

    /**
     * Uses the window's decor view as the root, so it can bind only after the activity's layout
     * has been set.
     */
    public NewCameraImageActivity_ViewBinding(NewCameraImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewCameraImageActivity_ViewBinding(final NewCameraImageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field when the id is absent or the
        // view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'imageView'", ImageView.class);
        // Clickable views are looked up once, cast for the field, and kept in a member so unbind
        // can remove their listener later.
        view = Utils.findRequiredView(source, R.id.image_down, "field 'image_down' and method 'onViewClicked'");
        target.image_down = Utils.castView(view, R.id.image_down, "field 'image_down'", LinearLayout.class);
        imageDownView = view;
        // The debouncing listener keeps rapid repeated taps from calling onViewClicked more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_del, "field 'image_del' and method 'onViewClicked'");
        target.image_del = Utils.castView(view, R.id.image_del, "field 'image_del'", LinearLayout.class);
        imageDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pbPicBrowse = Utils.findRequiredViewAsType(source, R.id.pb_pic_browse, "field 'pbPicBrowse'", ProgressBar.class);
        target.imageViewdown = Utils.findRequiredViewAsType(source, R.id.image_down_textimage, "field 'imageViewdown'", TextImageView.class);
        target.ijk_path_name = Utils.findRequiredViewAsType(source, R.id.ijk_path_name, "field 'ijk_path_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ijk_back, "field 'ijk_back' and method 'onViewClicked'");
        target.ijk_back = Utils.castView(view, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
        ijkBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewCameraImageActivity target = this.target;
        // A second unbind throws instead of running again on cleared state.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imageView = null;
        target.image_down = null;
        target.image_del = null;
        target.pbPicBrowse = null;
        target.imageViewdown = null;
        target.ijk_path_name = null;
        target.ijk_back = null;

        // Detaches each listener, so the views no longer reach the activity through onViewClicked.
        imageDownView.setOnClickListener(null);
        imageDownView = null;
        imageDelView.setOnClickListener(null);
        imageDelView = null;
        ijkBackView.setOnClickListener(null);
        ijkBackView = null;
    }
}
