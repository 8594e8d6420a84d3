/*
 * Butter Knife view binding for NovaSettinglistActivity. The constructors find the three views by
 * id in the given root, by default the window's decor view, and assign them to the activity's
 * fields. The lookup fails when a required view is missing. unbind clears those fields.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class NovaSettinglistActivity_ViewBinding implements Unbinder {
    private NovaSettinglistActivity target;

    public NovaSettinglistActivity_ViewBinding(NovaSettinglistActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NovaSettinglistActivity_ViewBinding(NovaSettinglistActivity target, View source) {
        this.target = target;

        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_recycler'", RecyclerView.class);
        target.ijk_back = Utils.findRequiredViewAsType(source, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
        target.hi_setting_text = Utils.findRequiredViewAsType(source, R.id.hi_setting_text, "field 'hi_setting_text'", TextView.class);
    }

    @Override
    public void unbind() {
        NovaSettinglistActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_recycler = null;
        target.ijk_back = null;
        target.hi_setting_text = null;
    }
}
