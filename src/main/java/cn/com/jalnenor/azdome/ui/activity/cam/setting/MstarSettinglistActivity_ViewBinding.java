/*
 * Fills the three view fields of MstarSettinglistActivity by id from a source view, and later
 * clears them again in unbind.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

public class MstarSettinglistActivity_ViewBinding implements Unbinder {
    private MstarSettinglistActivity target;

    public MstarSettinglistActivity_ViewBinding(MstarSettinglistActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MstarSettinglistActivity_ViewBinding(MstarSettinglistActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has a different type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ijk_back = Utils.findRequiredViewAsType(source, R.id.ijk_back, "field 'ijk_back'", RelativeLayout.class);
        target.mstar_setting_text = Utils.findRequiredViewAsType(source, R.id.mstar_setting_text, "field 'mstar_setting_text'", TextView.class);
    }

    @Override
    public void unbind() {
        MstarSettinglistActivity target = this.target;
        // target is set to null here, so a second unbind call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.ijk_back = null;
        target.mstar_setting_text = null;
    }
}
