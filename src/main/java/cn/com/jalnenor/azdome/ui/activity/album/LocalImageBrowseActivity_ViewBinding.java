/*
 * Connects LocalImageBrowseActivity's pager and file-name label and routes delete, back and share
 * taps to onViewClicked. The constructor looks each view up by id from the given root and attaches
 * a debouncing listener to the three buttons. Their views are kept so unbind can detach the
 * listeners; unbind also nulls the activity's fields and throws when called a second time.
 */
package cn.com.jalnenor.azdome.ui.activity.album;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

public class LocalImageBrowseActivity_ViewBinding implements Unbinder {
    private LocalImageBrowseActivity target;

    /**
     * Holds the local_file_del view; the next two fields hold ijk_back and local_file_share, so
     * unbind can clear their listeners.
     */
    private View view7f0a0574;

    private View view7f0a0374;

    private View view7f0a0576;

    public LocalImageBrowseActivity_ViewBinding(LocalImageBrowseActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public LocalImageBrowseActivity_ViewBinding(final LocalImageBrowseActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field when the id is missing or has another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", BanViewPager.class);
        target.mLocalName = Utils.findRequiredViewAsType(source, R.id.local_file_name, "field 'mLocalName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.local_file_del, "method 'onViewClicked'");
        view7f0a0574 = view;
        // The debouncing listener ignores further taps until the current one is handled, so one
        // delete tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ijk_back, "method 'onViewClicked'");
        view7f0a0374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.local_file_share, "method 'onViewClicked'");
        view7f0a0576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LocalImageBrowseActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mLocalName = null;

        // Listeners are removed so the button views no longer reference the activity.
        view7f0a0574.setOnClickListener(null);
        view7f0a0574 = null;
        view7f0a0374.setOnClickListener(null);
        view7f0a0374 = null;
        view7f0a0576.setOnClickListener(null);
        view7f0a0576 = null;
    }
}
