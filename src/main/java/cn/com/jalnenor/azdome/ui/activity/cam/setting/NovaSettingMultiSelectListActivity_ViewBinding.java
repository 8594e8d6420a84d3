/*
 * Binds the activity's RecyclerView, back button layout and title text by view id on construction,
 * failing if any is missing, and clears them again in unbind.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class NovaSettingMultiSelectListActivity_ViewBinding implements Unbinder {
    private NovaSettingMultiSelectListActivity target;

    /**
     * Looks the views up under the activity window's decor view.
     */
    public NovaSettingMultiSelectListActivity_ViewBinding(NovaSettingMultiSelectListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NovaSettingMultiSelectListActivity_ViewBinding(NovaSettingMultiSelectListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_recycler'", RecyclerView.class);
        target.ijk_back = Utils.findRequiredViewAsType(source, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
        target.hi_setting_text = Utils.findRequiredViewAsType(source, R.id.hi_setting_text, "field 'hi_setting_text'", TextView.class);
    }

    @Override
    public void unbind() {
        NovaSettingMultiSelectListActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here, because target is cleared below before the view
            // fields are nulled.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_recycler = null;
        target.ijk_back = null;
        target.hi_setting_text = null;
    }
}
