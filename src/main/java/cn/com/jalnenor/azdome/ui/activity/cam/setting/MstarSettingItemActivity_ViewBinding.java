/*
 * Binds MstarSettingItemActivity's recycler view, back layout and title text to the matching
 * fields by resource id. unbind sets them to null again. No click listeners are attached here,
 * because the activity sets the back view's listener itself in initView.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class MstarSettingItemActivity_ViewBinding implements Unbinder {
    private MstarSettingItemActivity target;

    public MstarSettingItemActivity_ViewBinding(MstarSettingItemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MstarSettingItemActivity_ViewBinding(MstarSettingItemActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mBackRelativeLayout = Utils.findRequiredViewAsType(source, R.id.ijk_back, "field 'mBackRelativeLayout'", RelativeLayout.class);
        target.mSettingTextView = Utils.findRequiredViewAsType(source, R.id.hi_setting_text, "field 'mSettingTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MstarSettingItemActivity target = this.target;
        // Clearing target first makes a second call fail instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mBackRelativeLayout = null;
        target.mSettingTextView = null;
    }
}
