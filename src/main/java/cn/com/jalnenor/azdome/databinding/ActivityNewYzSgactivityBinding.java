/*
 * Holds typed, non-null references to the fifteen views of the activity_new_yz_sgactivity layout.
 * These are eight text views, two linear layouts, a relative layout, a pie chart, a bar chart, a
 * toolbar and one plain view. Both inflate methods inflate that layout and hand the root to bind.
 * bind finds each view by id under the root and constructs the object only when all are present; a
 * missing one raises an exception naming its id.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public final class ActivityNewYzSgactivityBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. Its type is fixed to ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the matching local in bind share the name of the View class. Java still
   * resolves the class wherever a type is expected, so the shadowing compiles.
   */
  @NonNull
  public final View View;

  @NonNull
  public final TextView gpsLatitude;

  @NonNull
  public final LinearLayout gpsLine;

  @NonNull
  public final TextView gpsLong;

  @NonNull
  public final TextView gpsNumber;

  @NonNull
  public final TextView gpsSpeed;

  @NonNull
  public final TextView hiSettingText;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final TextView sdAvailable;

  @NonNull
  public final PieChart sdChart;

  @NonNull
  public final LinearLayout sdLine;

  @NonNull
  public final TextView sdSpace;

  @NonNull
  public final TextView sdUsed;

  @NonNull
  public final BarChart sgChart;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; reached only from bind, once all fifteen lookups have succeeded.
   */
  private ActivityNewYzSgactivityBinding(@NonNull ConstraintLayout rootView, @NonNull View View,
      @NonNull TextView gpsLatitude, @NonNull LinearLayout gpsLine, @NonNull TextView gpsLong,
      @NonNull TextView gpsNumber, @NonNull TextView gpsSpeed, @NonNull TextView hiSettingText,
      @NonNull RelativeLayout ijkBack, @NonNull TextView sdAvailable, @NonNull PieChart sdChart,
      @NonNull LinearLayout sdLine, @NonNull TextView sdSpace, @NonNull TextView sdUsed,
      @NonNull BarChart sgChart, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.View = View;
    this.gpsLatitude = gpsLatitude;
    this.gpsLine = gpsLine;
    this.gpsLong = gpsLong;
    this.gpsNumber = gpsNumber;
    this.gpsSpeed = gpsSpeed;
    this.hiSettingText = hiSettingText;
    this.ijkBack = ijkBack;
    this.sdAvailable = sdAvailable;
    this.sdChart = sdChart;
    this.sdLine = sdLine;
    this.sdSpace = sdSpace;
    this.sdUsed = sdUsed;
    this.sgChart = sgChart;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewYzSgactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewYzSgactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. The inflater is told not to attach, so that
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_new_yz_sgactivity, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewYzSgactivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still set
    // to the missing view's id.
    missingId: {
      id = R.id.View;
      // Lookups run in this fixed order and stop at the first null. When several ids are missing,
      // only the earliest one in this list is reported.
      View View = ViewBindings.findChildViewById(rootView, id);
      if (View == null) {
        break missingId;
      }

      id = R.id.gps_latitude;
      TextView gpsLatitude = ViewBindings.findChildViewById(rootView, id);
      if (gpsLatitude == null) {
        break missingId;
      }

      id = R.id.gps_line;
      LinearLayout gpsLine = ViewBindings.findChildViewById(rootView, id);
      if (gpsLine == null) {
        break missingId;
      }

      id = R.id.gps_long;
      TextView gpsLong = ViewBindings.findChildViewById(rootView, id);
      if (gpsLong == null) {
        break missingId;
      }

      id = R.id.gps_number;
      TextView gpsNumber = ViewBindings.findChildViewById(rootView, id);
      if (gpsNumber == null) {
        break missingId;
      }

      id = R.id.gps_speed;
      TextView gpsSpeed = ViewBindings.findChildViewById(rootView, id);
      if (gpsSpeed == null) {
        break missingId;
      }

      id = R.id.hi_setting_text;
      TextView hiSettingText = ViewBindings.findChildViewById(rootView, id);
      if (hiSettingText == null) {
        break missingId;
      }

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.sd_available;
      TextView sdAvailable = ViewBindings.findChildViewById(rootView, id);
      if (sdAvailable == null) {
        break missingId;
      }

      id = R.id.sd_chart;
      PieChart sdChart = ViewBindings.findChildViewById(rootView, id);
      if (sdChart == null) {
        break missingId;
      }

      id = R.id.sd_line;
      LinearLayout sdLine = ViewBindings.findChildViewById(rootView, id);
      if (sdLine == null) {
        break missingId;
      }

      id = R.id.sd_space;
      TextView sdSpace = ViewBindings.findChildViewById(rootView, id);
      if (sdSpace == null) {
        break missingId;
      }

      id = R.id.sd_used;
      TextView sdUsed = ViewBindings.findChildViewById(rootView, id);
      if (sdUsed == null) {
        break missingId;
      }

      id = R.id.sg_chart;
      BarChart sgChart = ViewBindings.findChildViewById(rootView, id);
      if (sgChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is of another type.
      return new ActivityNewYzSgactivityBinding((ConstraintLayout) rootView, View, gpsLatitude,
          gpsLine, gpsLong, gpsNumber, gpsSpeed, hiSettingText, ijkBack, sdAvailable, sdChart,
          sdLine, sdSpace, sdUsed, sgChart, toolbar);
    }
    // For example, if every view up to sd_chart is found but sd_chart is not, id holds
    // R.id.sd_chart. The message then ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
