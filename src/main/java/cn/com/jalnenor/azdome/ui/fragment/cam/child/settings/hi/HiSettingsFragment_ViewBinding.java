/*
 * Binds HiSettingsFragment's rows, value labels and switches to its layout and sends the clicks of
 * fourteen rows to onViewClicked; unbind undoes both. There is only the two-argument constructor,
 * so the caller must pass the inflated root view. Every lookup throws if an id is missing or has
 * another class, so the layout and the field types have to change together.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.hi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ButterKnife binding of the Hi settings page (fragment_hi_setting), also used by the GS63 pages
 * that extend it: its @BindView fields, and the rows whose clicks go to onViewClicked.
 */
public class HiSettingsFragment_ViewBinding implements Unbinder {
    private HiSettingsFragment target;

    /**
     * Holds the views given a listener, in lookup order; unbind walks it to detach them and then
     * empties it.
     */
    private final List<View> clickViews = new ArrayList<>();

    public HiSettingsFragment_ViewBinding(final HiSettingsFragment target, View source) {
        this.target = target;

        target.hi_resolution_set = Utils.findRequiredViewAsType(source, R.id.hi_resolution_set, "field 'hi_resolution_set'", RelativeLayout.class);
        target.hi_resolution_get = Utils.findRequiredViewAsType(source, R.id.hi_resolution_get, "field 'hi_resolution_get'", TextView.class);
        // These four _set fields are switches, not rows; this binding routes none of their clicks
        // to onViewClicked.
        target.hi_ldc_set = Utils.findRequiredViewAsType(source, R.id.hi_ldc_set, "field 'hi_ldc_set'", SwitchCompat.class);
        target.hi_osd_set = Utils.findRequiredViewAsType(source, R.id.hi_osd_set, "field 'hi_osd_set'", SwitchCompat.class);
        target.hi_record_set = Utils.findRequiredViewAsType(source, R.id.hi_record_set, "field 'hi_record_set'", SwitchCompat.class);
        target.hi_dashcam_set = Utils.findRequiredViewAsType(source, R.id.hi_dashcam_set, "field 'hi_dashcam_set'", SwitchCompat.class);
        target.hi_sens_set = Utils.findRequiredViewAsType(source, R.id.hi_sens_set, "field 'hi_sens_set'", RelativeLayout.class);
        target.hi_sens_get = Utils.findRequiredViewAsType(source, R.id.hi_sens_get, "field 'hi_sens_get'", TextView.class);
        target.hi_duration_set = Utils.findRequiredViewAsType(source, R.id.hi_duration_set, "field 'hi_duration_set'", RelativeLayout.class);
        target.hi_duration_get = Utils.findRequiredViewAsType(source, R.id.hi_duration_get, "field 'hi_duration_get'", TextView.class);
        target.hi_reduction_set = Utils.findRequiredViewAsType(source, R.id.hi_reduction_set, "field 'hi_reduction_set'", RelativeLayout.class);
        target.hi_reduction_get = Utils.findRequiredViewAsType(source, R.id.hi_reduction_get, "field 'hi_reduction_get'", TextView.class);
        target.hi_sleep_set = Utils.findRequiredViewAsType(source, R.id.hi_sleep_set, "field 'hi_sleep_set'", RelativeLayout.class);
        target.hi_sleep_get = Utils.findRequiredViewAsType(source, R.id.hi_sleep_get, "field 'hi_sleep_get'", TextView.class);
        target.hi_ssid_set = Utils.findRequiredViewAsType(source, R.id.hi_ssid_set, "field 'hi_ssid_set'", RelativeLayout.class);
        target.hi_password_set = Utils.findRequiredViewAsType(source, R.id.hi_password_set, "field 'hi_password_set'", RelativeLayout.class);
        target.hi_ssid_get = Utils.findRequiredViewAsType(source, R.id.hi_ssid_get, "field 'hi_ssid_get'", TextView.class);
        target.hi_pass_get = Utils.findRequiredViewAsType(source, R.id.hi_pass_get, "field 'hi_pass_get'", TextView.class);
        target.hi_video_set = Utils.findRequiredViewAsType(source, R.id.hi_video_set, "field 'hi_video_set'", RelativeLayout.class);
        target.hi_video_get = Utils.findRequiredViewAsType(source, R.id.hi_video_get, "field 'hi_video_get'", TextView.class);
        target.hi_sd_set = Utils.findRequiredViewAsType(source, R.id.hi_sd_set, "field 'hi_sd_set'", RelativeLayout.class);
        target.hi_format_set = Utils.findRequiredViewAsType(source, R.id.hi_format_set, "field 'hi_format_set'", RelativeLayout.class);
        target.hi_time_set = Utils.findRequiredViewAsType(source, R.id.hi_time_set, "field 'hi_time_set'", RelativeLayout.class);
        target.hi_reset_set = Utils.findRequiredViewAsType(source, R.id.hi_reset_set, "field 'hi_reset_set'", RelativeLayout.class);
        target.hi_about = Utils.findRequiredViewAsType(source, R.id.hi_about, "field 'hi_about'", RelativeLayout.class);
        // mLdc and mOsd are bound as fields only; this binding gives them no listener.
        target.mLdc = Utils.findRequiredViewAsType(source, R.id.hi_ldc, "field 'mLdc'", RelativeLayout.class);
        target.mOsd = Utils.findRequiredViewAsType(source, R.id.hi_osd_e, "field 'mOsd'", RelativeLayout.class);
        target.hi_monitor_set = Utils.findRequiredViewAsType(source, R.id.hi_monitor_set, "field 'hi_monitor_set'", RelativeLayout.class);
        target.hi_monitor_get = Utils.findRequiredViewAsType(source, R.id.hi_monitor_get, "field 'hi_monitor_get'", TextView.class);
        // One listener instance serves all fourteen views, so onViewClicked gets the clicked view
        // and has to branch on its id. ButterKnife's debounce gate is shared: after any click,
        // further clicks are ignored until the main thread runs again.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // Each id is looked up again as a plain View. All fourteen are also fields above, so the
        // listener goes on the same instances the fragment holds.
        for (int id : new int[]{R.id.hi_resolution_set, R.id.hi_sd_set, R.id.hi_format_set, R.id.hi_time_set, R.id.hi_reset_set,
                R.id.hi_sens_set, R.id.hi_video_set, R.id.hi_ssid_set, R.id.hi_password_set, R.id.hi_sleep_set, R.id.hi_about,
                R.id.hi_monitor_set, R.id.hi_reduction_set, R.id.hi_duration_set}) {
            // The message names only the method because the view is needed here just for its
            // listener; a missing id throws.
            View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
            view.setOnClickListener(click);
            clickViews.add(view);
        }
    }

    @Override
    public void unbind() {
        HiSettingsFragment target = this.target;
        // target is cleared before anything else, so a second unbind throws before the list is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hi_resolution_set = null;
        target.hi_resolution_get = null;
        target.hi_ldc_set = null;
        target.hi_osd_set = null;
        target.hi_record_set = null;
        target.hi_dashcam_set = null;
        target.hi_sens_set = null;
        target.hi_sens_get = null;
        target.hi_duration_set = null;
        target.hi_duration_get = null;
        target.hi_reduction_set = null;
        target.hi_reduction_get = null;
        target.hi_sleep_set = null;
        target.hi_sleep_get = null;
        target.hi_ssid_set = null;
        target.hi_password_set = null;
        target.hi_ssid_get = null;
        target.hi_pass_get = null;
        target.hi_video_set = null;
        target.hi_video_get = null;
        target.hi_sd_set = null;
        target.hi_format_set = null;
        target.hi_time_set = null;
        target.hi_reset_set = null;
        target.hi_about = null;
        target.mLdc = null;
        target.mOsd = null;
        target.hi_monitor_set = null;
        target.hi_monitor_get = null;

        // Removing the shared listener from every view drops its hold on target, so the views no
        // longer keep the fragment reachable.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // The list is final, so it is emptied rather than set to null.
        clickViews.clear();
    }
}
