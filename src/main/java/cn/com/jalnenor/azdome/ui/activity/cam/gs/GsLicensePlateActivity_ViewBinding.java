/*
 * Binds GsLicensePlateActivity's complete and back containers, the input field and the counter
 * text from the decor view or a given root, and sends clicks on both containers to onViewClicked.
 * Each lookup is required, so a missing id or a view of the wrong class throws at binding time.
 * unbind clears the activity's fields and removes both click listeners, and it throws if called a
 * second time.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class GsLicensePlateActivity_ViewBinding implements Unbinder {
    private GsLicensePlateActivity target;

    /**
     * These keep the two clickable containers so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View view7f0a0385;
    private View view7f0a0374;

    public GsLicensePlateActivity_ViewBinding(GsLicensePlateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GsLicensePlateActivity_ViewBinding(final GsLicensePlateActivity target, View source) {
        this.target = target;

        // Each container is looked up once, cast, stored on the activity and then given a
        // debounced listener, so a rapid double tap reaches onViewClicked once.
        View view = Utils.findRequiredView(source, R.id.ijk_settings, "field 'mComplete' and method 'onViewClicked'");
        target.mComplete = Utils.castView(view, R.id.ijk_settings, "field 'mComplete'", RelativeLayout.class);
        view7f0a0385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ijk_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.ijk_back, "field 'mBack'", RelativeLayout.class);
        view7f0a0374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.input_edit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'input_edit'", EditText.class);
        target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a repeated call hits the exception rather
        // than touching already-nulled state.
        GsLicensePlateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mComplete = null;
        target.mBack = null;
        target.input_edit = null;
        target.edit_text = null;

        view7f0a0385.setOnClickListener(null);
        view7f0a0385 = null;
        view7f0a0374.setOnClickListener(null);
        view7f0a0374 = null;
    }
}
