/*
 * Binds ApActivity's two text fields, its submit button and its back row by id. It points both
 * clickable views at the same onViewClicked, which tells them apart by view id. Each clickable
 * view is kept in a field so unbind can remove its listener. unbind also clears the target's
 * fields and throws if called twice.
 */
package cn.com.jalnenor.azdome.ui.activity.cam;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class ApActivity_ViewBinding implements Unbinder {
    private ApActivity target;
    private View view7f0a012a;
    private View view7f0a0374;

    public ApActivity_ViewBinding(ApActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ApActivity_ViewBinding(ApActivity target, View source) {
        this.target = target;

        target.etRemotessid = Utils.findRequiredViewAsType(source, R.id.et_login_wifi, "field 'etRemotessid'", EditText.class);
        target.etRemotepass = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etRemotepass'", EditText.class);
        View view;
        // findRequiredView throws if the id is missing from the layout; the message names both the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'btnRemoteAp' and method 'onViewClicked'");
        target.btnRemoteAp = Utils.castView(view, R.id.btn_login_commit, "field 'btnRemoteAp'", Button.class);
        view7f0a012a = view;
        // Butter Knife's debouncing listener ignores further clicks until the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The local view variable is reused here; the previous view is already saved in
        // view7f0a012a.
        view = Utils.findRequiredView(source, R.id.ijk_back, "field 'ijk_back' and method 'onViewClicked'");
        target.ijk_back = Utils.castView(view, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
        view7f0a0374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ApActivity target = this.target;
        // Clearing target first makes any later unbind call fail at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRemotessid = null;
        target.etRemotepass = null;
        target.btnRemoteAp = null;
        target.ijk_back = null;

        view7f0a012a.setOnClickListener(null);
        view7f0a012a = null;
        view7f0a0374.setOnClickListener(null);
        view7f0a0374 = null;

    }
}
