/*
 * Connects the activity's view fields to the views in its layout. Each field is looked up by id
 * inside a source view, checked against its expected type, and assigned to the activity. The
 * one-argument constructor searches the window's decor view, so it only works once the layout is
 * set. unbind reverses this by setting every field back to null.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class NewYzSGActivity_ViewBinding implements Unbinder {
  private NewYzSGActivity target;

  /**
   * Searches the whole window, so the activity's content must already be set.
   */
  public NewYzSGActivity_ViewBinding(NewYzSGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewYzSGActivity_ViewBinding(NewYzSGActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has a different
    // type, so layout changes must keep these ids and types.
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
    NewYzSGActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
