/*
 * Holds typed, non-null references to six views of the fragment_personal_ layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the tree from R.layout.fragment_personal_ and
 * passes its root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when all six are found; otherwise it throws, naming the first missing id.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout personalAbout;

  @NonNull
  public final RelativeLayout personalDevice;

  @NonNull
  public final RelativeLayout personalHelp;

  @NonNull
  public final RelativeLayout personalSetting;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView settingsLog;

  private FragmentPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout personalAbout, @NonNull RelativeLayout personalDevice,
      @NonNull RelativeLayout personalHelp, @NonNull RelativeLayout personalSetting,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView settingsLog) {
    this.rootView = rootView;
    this.personalAbout = personalAbout;
    this.personalDevice = personalDevice;
    this.personalHelp = personalHelp;
    this.personalSetting = personalSetting;
    this.relativeLayout = relativeLayout;
    this.settingsLog = settingsLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately with addView because inflating with true would return the parent instead of
    // the layout root that bind needs. A true attachToParent with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_personal_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, and the
    // return inside runs only when all six are present. If personal_help and settings_log were
    // both absent, personal_help would be reported, since it is looked up first.
    missingId: {
      id = R.id.personal_about;
      RelativeLayout personalAbout = ViewBindings.findChildViewById(rootView, id);
      if (personalAbout == null) {
        break missingId;
      }

      id = R.id.personal_device;
      RelativeLayout personalDevice = ViewBindings.findChildViewById(rootView, id);
      if (personalDevice == null) {
        break missingId;
      }

      id = R.id.personal_help;
      RelativeLayout personalHelp = ViewBindings.findChildViewById(rootView, id);
      if (personalHelp == null) {
        break missingId;
      }

      id = R.id.personal_setting;
      RelativeLayout personalSetting = ViewBindings.findChildViewById(rootView, id);
      if (personalSetting == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.settings_log;
      TextView settingsLog = ViewBindings.findChildViewById(rootView, id);
      if (settingsLog == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentPersonalBinding((ConstraintLayout) rootView, personalAbout,
          personalDevice, personalHelp, personalSetting, relativeLayout, settingsLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
