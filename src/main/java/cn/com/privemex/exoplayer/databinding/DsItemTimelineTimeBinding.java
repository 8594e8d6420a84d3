/*
 * View binding for the ds_item_timeline_time layout, whose root view is itself the TimeRuleView,
 * so the binding has nothing to search for.
 */
package cn.com.privemex.exoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.privemex.exoplayer.R;
import cn.com.privemex.exoplayer.widget.TimeRuleView;

public final class DsItemTimelineTimeBinding implements ViewBinding {
  @NonNull
  private final TimeRuleView rootView;

  @NonNull
  public final TimeRuleView timeRule;

  private DsItemTimelineTimeBinding(@NonNull TimeRuleView rootView, @NonNull TimeRuleView timeRule) {
    this.rootView = rootView;
    this.timeRule = timeRule;
  }

  @Override
  @NonNull
  public TimeRuleView getRoot() {
    return rootView;
  }

  @NonNull
  public static DsItemTimelineTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsItemTimelineTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ds_item_timeline_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsItemTimelineTimeBinding bind(@NonNull View rootView) {
    // bind only rejects a null rootView; no child lookup is needed because the view to expose is
    // the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // timeRule and rootView are the same object, so getRoot() and timeRule can be used
    // interchangeably; a root of any other class throws ClassCastException at this cast.
    TimeRuleView timeRule = (TimeRuleView) rootView;

    return new DsItemTimelineTimeBinding((TimeRuleView) rootView, timeRule);
  }
}
