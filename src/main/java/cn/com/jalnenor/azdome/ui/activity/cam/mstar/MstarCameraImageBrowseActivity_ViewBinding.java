/*
 * Connects the browse activity's four view fields to views found under a root view and sends
 * clicks on the download and delete views to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. unbind clears the fields and listeners and can run
 * only once.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.mstar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.view.BanViewPager;

public class MstarCameraImageBrowseActivity_ViewBinding implements Unbinder {
    private MstarCameraImageBrowseActivity target;

    /**
     * Kept so unbind can remove the listeners set on these views.
     */
    private View downView;
    private View delView;

    public MstarCameraImageBrowseActivity_ViewBinding(MstarCameraImageBrowseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MstarCameraImageBrowseActivity_ViewBinding(final MstarCameraImageBrowseActivity target, View source) {
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'",
                BanViewPager.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.image_hint, "field 'mHint'", TextView.class);
        View view;
        // The lookup fails with an error if the id is absent; the string names the field and
        // method for that message.
        target.mDown = Utils.castView(view = Utils.findRequiredView(source, R.id.image_down, "field 'mDown' and " +
                        "method 'onViewClicked'"),
                R.id.image_down, "field 'mDown'", TextView.class);
        this.downView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not open
        // two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDel = Utils.castView(view = Utils.findRequiredView(source, R.id.image_del, "field 'mDel' and method " +
                        "'onViewClicked'"),
                R.id.image_del, "field 'mDel'", TextView.class);
        this.delView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MstarCameraImageBrowseActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mHint = null;
        target.mDown = null;
        target.mDel = null;

        // Listeners are removed so the views no longer point back to the activity.
        this.downView.setOnClickListener(null);
        this.downView = null;
        this.delView.setOnClickListener(null);
        this.delView = null;
    }
}
