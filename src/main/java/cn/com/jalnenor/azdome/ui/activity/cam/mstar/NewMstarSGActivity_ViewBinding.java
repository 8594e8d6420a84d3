/*
 * Binds the activity's annotated view fields to views in its layout and clears them again. The
 * constructor looks up each id under the given root and fails with a message naming the field if a
 * view is missing or has another type. unbind nulls the same thirteen fields and can succeed only
 * once.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.mstar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class NewMstarSGActivity_ViewBinding implements Unbinder {
    private NewMstarSGActivity target;

    /**
     * Uses the window's decor view as the search root, so views anywhere in the activity's layout
     * are found.
     */
    public NewMstarSGActivity_ViewBinding(NewMstarSGActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Keeps target so that unbind can later clear the same object's fields.
     */
    public NewMstarSGActivity_ViewBinding(NewMstarSGActivity target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.ijk_back, "field 'mBack'", RelativeLayout.class);
        target.mHiText = Utils.findRequiredViewAsType(source, R.id.hi_setting_text, "field 'mHiText'", TextView.class);
        target.mGPS_Line = Utils.findRequiredViewAsType(source, R.id.gps_line, "field 'mGPS_Line'", LinearLayout.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.gps_number, "field 'mNumber'", TextView.class);
        target.mLong = Utils.findRequiredViewAsType(source, R.id.gps_long, "field 'mLong'", TextView.class);
        target.mLatitude = Utils.findRequiredViewAsType(source, R.id.gps_latitude, "field 'mLatitude'", TextView.class);
        target.mSpeed = Utils.findRequiredViewAsType(source, R.id.gps_speed, "field 'mSpeed'", TextView.class);
        target.mSD_Line = Utils.findRequiredViewAsType(source, R.id.sd_line, "field 'mSD_Line'", LinearLayout.class);
        target.mSpace = Utils.findRequiredViewAsType(source, R.id.sd_space, "field 'mSpace'", TextView.class);
        target.mUsed = Utils.findRequiredViewAsType(source, R.id.sd_used, "field 'mUsed'", TextView.class);
        target.mAvailable = Utils.findRequiredViewAsType(source, R.id.sd_available, "field 'mAvailable'", TextView.class);
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.sg_chart, "field 'mBarChart'", BarChart.class);
        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.sd_chart, "field 'mPieChart'", PieChart.class);
    }

    @Override
    public void unbind() {
        NewMstarSGActivity target = this.target;
        // A second call finds target null and throws, so each binding is released at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call trips the guard above.
        this.target = null;

        target.mBack = null;
        target.mHiText = null;
        target.mGPS_Line = null;
        target.mNumber = null;
        target.mLong = null;
        target.mLatitude = null;
        target.mSpeed = null;
        target.mSD_Line = null;
        target.mSpace = null;
        target.mUsed = null;
        target.mAvailable = null;
        target.mBarChart = null;
        target.mPieChart = null;
    }
}
