/*
 * Binds the activity_hi_sg layout to sixteen typed child views plus its ConstraintLayout root,
 * including a PieChart and a BarChart from the charting library. inflate builds the tree from the
 * layout resource and delegates to bind. bind resolves each child by id in a fixed order and
 * passes them all to the private constructor. The first id with no matching view ends binding with
 * a NullPointerException naming it, so a returned instance never holds a null field.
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

public final class ActivityHiSgBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Bound to the id named View and typed only as the base View, so callers that need a subclass must
 * cast it.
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
public final LinearLayout llSdUsed;

@NonNull
public final TextView sdAvailable;

/**
 * PieChart and BarChart come from the charting library. This class only holds them and sets no
 * data or styling on them.
 */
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
 * Takes the views in the same order bind finds them. Many arguments share a type, such as the
 * TextViews, so swapping two would still compile but bind the wrong widgets.
 */
private ActivityHiSgBinding(@NonNull ConstraintLayout rootView, @NonNull View View,
    @NonNull TextView gpsLatitude, @NonNull LinearLayout gpsLine, @NonNull TextView gpsLong,
    @NonNull TextView gpsNumber, @NonNull TextView gpsSpeed, @NonNull TextView hiSettingText,
    @NonNull RelativeLayout ijkBack, @NonNull LinearLayout llSdUsed, @NonNull TextView sdAvailable,
    @NonNull PieChart sdChart, @NonNull LinearLayout sdLine, @NonNull TextView sdSpace,
    @NonNull TextView sdUsed, @NonNull BarChart sgChart, @NonNull Toolbar toolbar) {
  this.rootView = rootView;
  this.View = View;
  this.gpsLatitude = gpsLatitude;
  this.gpsLine = gpsLine;
  this.gpsLong = gpsLong;
  this.gpsNumber = gpsNumber;
  this.gpsSpeed = gpsSpeed;
  this.hiSettingText = hiSettingText;
  this.ijkBack = ijkBack;
  this.llSdUsed = llSdUsed;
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
public static ActivityHiSgBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent means the root's layout attributes are not turned into layout params, and nothing is
  // attached.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityHiSgBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach stays false so the returned value is the new root; inflate with true would return the
  // parent instead.
  View root = inflater.inflate(R.layout.activity_hi_sg, parent, false);
  if (attachToParent) {
    // Needs a non-null parent when attachToParent is true.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityHiSgBinding bind(@NonNull View rootView) {
  // Leaves the block at the first missing view; id then names that view.
  int id;
  missingId: {
    // The capitalised id View is looked up first. Its local variable shares the type's name, which
    // Java allows because types and variables are resolved in separate namespaces.
    id = R.id.View;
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

    id = R.id.ll_sd_used;
    LinearLayout llSdUsed = ViewBindings.findChildViewById(rootView, id);
    if (llSdUsed == null) {
      break missingId;
    }

    id = R.id.sd_available;
    TextView sdAvailable = ViewBindings.findChildViewById(rootView, id);
    if (sdAvailable == null) {
      break missingId;
    }

    id = R.id.sd_chart;
    // The generic helper returns the found view typed to the receiving variable. A view of another
    // class under sd_chart fails here with ClassCastException rather than giving null.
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

    // Every lookup succeeded. rootView is cast to ConstraintLayout, the type getRoot returns.
    return new ActivityHiSgBinding((ConstraintLayout) rootView, View, gpsLatitude, gpsLine,
        gpsLong, gpsNumber, gpsSpeed, hiSettingText, ijkBack, llSdUsed, sdAvailable, sdChart,
        sdLine, sdSpace, sdUsed, sgChart, toolbar);
  }
  // Example: with all views up to sd_line present but sd_space missing, id holds R.id.sd_space.
  // The message is then "Missing required view with ID: " followed by a name ending in
  // id/sd_space.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
