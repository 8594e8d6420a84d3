/*
 * Looks up the SSID screen's views by resource id and stores them in the activity's fields. It
 * also sends clicks on the back view and the settings view to the activity's single onViewClicked
 * handler, which receives the clicked view. unbind undoes both steps. Butter Knife's
 * findRequiredView fails when an id is absent, so binding must happen after the activity's content
 * view is set.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class MstarSSIDActivity_ViewBinding implements Unbinder {
    private MstarSSIDActivity target;

    /**
     * These hold the two clickable views so that unbind can detach their listeners later; the
     * names are kept as they stand.
     */
    private View view7f0a0782;
    private View view7f0a078e;

    public MstarSSIDActivity_ViewBinding(MstarSSIDActivity target) {
        // Uses the window's decor view as the search root, so every id must be in the activity's
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public MstarSSIDActivity_ViewBinding(final MstarSSIDActivity target, View source) {
        this.target = target;

        View view;
        target.ssid_edit_pass = Utils.findRequiredViewAsType(source, R.id.ssid_edit_pass, "field 'ssid_edit_pass'", EditText.class);
        target.ssid_text_pass = Utils.findRequiredViewAsType(source, R.id.ssid_text_pass, "field 'ssid_text_pass'", TextView.class);
        // The field ssid_toast_text is looked up under the id ssid_pass_text, not under an id that
        // matches its own name.
        target.ssid_toast_text = Utils.findRequiredViewAsType(source, R.id.ssid_pass_text, "field 'ssid_toast_text'", TextView.class);
        target.ssid_edit_renew = Utils.findRequiredViewAsType(source, R.id.ssid_edit_renew, "field 'ssid_edit_renew'", EditText.class);
        target.ssid_text_renew = Utils.findRequiredViewAsType(source, R.id.ssid_text_renew, "field 'ssid_text_renew'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ssid_title, "field 'tvTitle'", TextView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_ssid_complete, "field 'tvComplete'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ssid_back, "method 'onViewClicked'");
        view7f0a0782 = view;
        // Butter Knife's debouncing listener ignores a repeat click that arrives before the
        // current click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ssid_settings, "method 'onViewClicked'");
        view7f0a078e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MstarSSIDActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ssid_edit_pass = null;
        target.ssid_text_pass = null;
        target.ssid_toast_text = null;
        target.ssid_edit_renew = null;
        target.ssid_text_renew = null;
        target.tvTitle = null;
        target.tvComplete = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it alive.
        view7f0a0782.setOnClickListener(null);
        view7f0a0782 = null;
        view7f0a078e.setOnClickListener(null);
        view7f0a078e = null;
    }
}
