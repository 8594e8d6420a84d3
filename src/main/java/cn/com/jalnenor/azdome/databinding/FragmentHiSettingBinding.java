/*
 * Inflates the fragment_hi_setting layout and gathers typed references to its child views, so
 * callers read fields instead of calling findViewById. Either inflate overload inflates the
 * layout, may add it to a parent, and hands the root to bind. bind looks up each required ID in a
 * fixed order and passes the results to the private constructor. A binding therefore exists only
 * when every lookup succeeded; otherwise bind throws a NullPointerException naming the first ID it
 * could not find. The instance holds no other state, and getRoot returns the same NestedScrollView
 * that bind received.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

/**
 * All fields are final and set once by the private constructor, so a binding never changes which
 * views it points to after bind returns.
 */
public final class FragmentHiSettingBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts its argument to NestedScrollView only after all child
   * lookups succeed, so a root of another class fails with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is filled from the lookup of the ID with the matching snake_case name
   * (hiAbout from R.id.hi_about). It cannot be null once the binding exists, because bind stops at
   * the first null lookup.
   */
  @NonNull
  public final RelativeLayout hiAbout;

  /**
   * Switch fields are typed SwitchCompat, so the view with this ID must be a SwitchCompat or a
   * subclass. Otherwise the typed assignment in bind throws ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public final SwitchCompat hiDashcamSet;

  @NonNull
  public final TextView hiDurationGet;

  @NonNull
  public final RelativeLayout hiDurationSet;

  @NonNull
  public final RelativeLayout hiFormatSet;

  @NonNull
  public final ImageView hiH254Img;

  @NonNull
  public final RelativeLayout hiLdc;

  @NonNull
  public final SwitchCompat hiLdcSet;

  @NonNull
  public final TextView hiMonitorGet;

  @NonNull
  public final RelativeLayout hiMonitorSet;

  @NonNull
  public final RelativeLayout hiOsdE;

  @NonNull
  public final SwitchCompat hiOsdSet;

  @NonNull
  public final TextView hiPassGet;

  @NonNull
  public final RelativeLayout hiPasswordSet;

  @NonNull
  public final SwitchCompat hiRecordSet;

  @NonNull
  public final TextView hiReductionGet;

  @NonNull
  public final RelativeLayout hiReductionSet;

  @NonNull
  public final RelativeLayout hiResetSet;

  @NonNull
  public final TextView hiResolutionGet;

  @NonNull
  public final ImageView hiResolutionImg;

  @NonNull
  public final RelativeLayout hiResolutionSet;

  @NonNull
  public final RelativeLayout hiSdSet;

  @NonNull
  public final TextView hiSensGet;

  @NonNull
  public final RelativeLayout hiSensSet;

  @NonNull
  public final TextView hiSleepGet;

  @NonNull
  public final RelativeLayout hiSleepSet;

  @NonNull
  public final TextView hiSsidGet;

  @NonNull
  public final RelativeLayout hiSsidSet;

  @NonNull
  public final RelativeLayout hiTimeSet;

  @NonNull
  public final TextView hiVideoGet;

  @NonNull
  public final RelativeLayout hiVideoSet;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView settingName;

  @NonNull
  public final TextView tvHiTimeSet;

  /**
   * The constructor is private, so bind is the only way to build a binding. Parameters are
   * positional and many share a type, so swapping two RelativeLayout or TextView arguments in bind
   * still compiles but points fields at the wrong views.
   */
  private FragmentHiSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout hiAbout, @NonNull SwitchCompat hiDashcamSet,
      @NonNull TextView hiDurationGet, @NonNull RelativeLayout hiDurationSet,
      @NonNull RelativeLayout hiFormatSet, @NonNull ImageView hiH254Img,
      @NonNull RelativeLayout hiLdc, @NonNull SwitchCompat hiLdcSet,
      @NonNull TextView hiMonitorGet, @NonNull RelativeLayout hiMonitorSet,
      @NonNull RelativeLayout hiOsdE, @NonNull SwitchCompat hiOsdSet,
      @NonNull TextView hiPassGet, @NonNull RelativeLayout hiPasswordSet,
      @NonNull SwitchCompat hiRecordSet, @NonNull TextView hiReductionGet,
      @NonNull RelativeLayout hiReductionSet, @NonNull RelativeLayout hiResetSet,
      @NonNull TextView hiResolutionGet, @NonNull ImageView hiResolutionImg,
      @NonNull RelativeLayout hiResolutionSet, @NonNull RelativeLayout hiSdSet,
      @NonNull TextView hiSensGet, @NonNull RelativeLayout hiSensSet, @NonNull TextView hiSleepGet,
      @NonNull RelativeLayout hiSleepSet, @NonNull TextView hiSsidGet,
      @NonNull RelativeLayout hiSsidSet, @NonNull RelativeLayout hiTimeSet,
      @NonNull TextView hiVideoGet, @NonNull RelativeLayout hiVideoSet, @NonNull ImageView setting,
      @NonNull ImageView settingName, @NonNull TextView tvHiTimeSet) {
    // This stores references only and does no null or type checks, because bind has already
    // verified each view before calling.
    this.rootView = rootView;
    this.hiAbout = hiAbout;
    this.hiDashcamSet = hiDashcamSet;
    this.hiDurationGet = hiDurationGet;
    this.hiDurationSet = hiDurationSet;
    this.hiFormatSet = hiFormatSet;
    this.hiH254Img = hiH254Img;
    this.hiLdc = hiLdc;
    this.hiLdcSet = hiLdcSet;
    this.hiMonitorGet = hiMonitorGet;
    this.hiMonitorSet = hiMonitorSet;
    this.hiOsdE = hiOsdE;
    this.hiOsdSet = hiOsdSet;
    this.hiPassGet = hiPassGet;
    this.hiPasswordSet = hiPasswordSet;
    this.hiRecordSet = hiRecordSet;
    this.hiReductionGet = hiReductionGet;
    this.hiReductionSet = hiReductionSet;
    this.hiResetSet = hiResetSet;
    this.hiResolutionGet = hiResolutionGet;
    this.hiResolutionImg = hiResolutionImg;
    this.hiResolutionSet = hiResolutionSet;
    this.hiSdSet = hiSdSet;
    this.hiSensGet = hiSensGet;
    this.hiSensSet = hiSensSet;
    this.hiSleepGet = hiSleepGet;
    this.hiSleepSet = hiSleepSet;
    this.hiSsidGet = hiSsidGet;
    this.hiSsidSet = hiSsidSet;
    this.hiTimeSet = hiTimeSet;
    this.hiVideoGet = hiVideoGet;
    this.hiVideoSet = hiVideoSet;
    this.setting = setting;
    this.settingName = settingName;
    this.tvHiTimeSet = tvHiTimeSet;
  }

  /**
   * Implements ViewBinding with the return type narrowed to NestedScrollView, so callers get the
   * scroll view without casting; the value is the object that was passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the root is not attached, and the inflater has no container
   * from which to build layout params for the root's layout_ attributes.
   */
  @NonNull
  public static FragmentHiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params come from it, but always with attach
   * false, then adds the view by hand when attachToParent is set. parent may be null only when
   * attachToParent is false, since addView on null throws NullPointerException.
   */
  @NonNull
  public static FragmentHiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required ID fails the same
    // way as a view passed straight to bind.
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that is already inflated. Lookups search below rootView, and
   * the first ID that is absent aborts the whole bind.
   */
  @NonNull
  public static FragmentHiSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed check one exit: break skips the constructor call and
    // lands on the throw, with id still holding the ID just tried.
    missingId: {
      // id is assigned before each lookup, not after, so it always names the lookup in progress
      // when a break happens.
      id = R.id.hi_about;
      RelativeLayout hiAbout = ViewBindings.findChildViewById(rootView, id);
      // A missing view is reported at once and later lookups are not attempted. For example, if
      // both hi_ldc and hi_sd_set were absent, the message would name only hi_ldc, which comes
      // first in this order.
      if (hiAbout == null) {
        break missingId;
      }

      id = R.id.hi_dashcam_set;
      SwitchCompat hiDashcamSet = ViewBindings.findChildViewById(rootView, id);
      if (hiDashcamSet == null) {
        break missingId;
      }

      id = R.id.hi_duration_get;
      TextView hiDurationGet = ViewBindings.findChildViewById(rootView, id);
      if (hiDurationGet == null) {
        break missingId;
      }

      id = R.id.hi_duration_set;
      RelativeLayout hiDurationSet = ViewBindings.findChildViewById(rootView, id);
      if (hiDurationSet == null) {
        break missingId;
      }

      id = R.id.hi_format_set;
      RelativeLayout hiFormatSet = ViewBindings.findChildViewById(rootView, id);
      if (hiFormatSet == null) {
        break missingId;
      }

      id = R.id.hi_h254_img;
      ImageView hiH254Img = ViewBindings.findChildViewById(rootView, id);
      if (hiH254Img == null) {
        break missingId;
      }

      id = R.id.hi_ldc;
      RelativeLayout hiLdc = ViewBindings.findChildViewById(rootView, id);
      if (hiLdc == null) {
        break missingId;
      }

      id = R.id.hi_ldc_set;
      SwitchCompat hiLdcSet = ViewBindings.findChildViewById(rootView, id);
      if (hiLdcSet == null) {
        break missingId;
      }

      id = R.id.hi_monitor_get;
      TextView hiMonitorGet = ViewBindings.findChildViewById(rootView, id);
      if (hiMonitorGet == null) {
        break missingId;
      }

      id = R.id.hi_monitor_set;
      RelativeLayout hiMonitorSet = ViewBindings.findChildViewById(rootView, id);
      if (hiMonitorSet == null) {
        break missingId;
      }

      id = R.id.hi_osd_e;
      RelativeLayout hiOsdE = ViewBindings.findChildViewById(rootView, id);
      if (hiOsdE == null) {
        break missingId;
      }

      id = R.id.hi_osd_set;
      SwitchCompat hiOsdSet = ViewBindings.findChildViewById(rootView, id);
      if (hiOsdSet == null) {
        break missingId;
      }

      id = R.id.hi_pass_get;
      TextView hiPassGet = ViewBindings.findChildViewById(rootView, id);
      if (hiPassGet == null) {
        break missingId;
      }

      id = R.id.hi_password_set;
      RelativeLayout hiPasswordSet = ViewBindings.findChildViewById(rootView, id);
      if (hiPasswordSet == null) {
        break missingId;
      }

      id = R.id.hi_record_set;
      SwitchCompat hiRecordSet = ViewBindings.findChildViewById(rootView, id);
      if (hiRecordSet == null) {
        break missingId;
      }

      id = R.id.hi_reduction_get;
      TextView hiReductionGet = ViewBindings.findChildViewById(rootView, id);
      if (hiReductionGet == null) {
        break missingId;
      }

      id = R.id.hi_reduction_set;
      RelativeLayout hiReductionSet = ViewBindings.findChildViewById(rootView, id);
      if (hiReductionSet == null) {
        break missingId;
      }

      id = R.id.hi_reset_set;
      RelativeLayout hiResetSet = ViewBindings.findChildViewById(rootView, id);
      if (hiResetSet == null) {
        break missingId;
      }

      id = R.id.hi_resolution_get;
      TextView hiResolutionGet = ViewBindings.findChildViewById(rootView, id);
      if (hiResolutionGet == null) {
        break missingId;
      }

      id = R.id.hi_resolution_img;
      ImageView hiResolutionImg = ViewBindings.findChildViewById(rootView, id);
      if (hiResolutionImg == null) {
        break missingId;
      }

      id = R.id.hi_resolution_set;
      RelativeLayout hiResolutionSet = ViewBindings.findChildViewById(rootView, id);
      if (hiResolutionSet == null) {
        break missingId;
      }

      id = R.id.hi_sd_set;
      RelativeLayout hiSdSet = ViewBindings.findChildViewById(rootView, id);
      if (hiSdSet == null) {
        break missingId;
      }

      id = R.id.hi_sens_get;
      TextView hiSensGet = ViewBindings.findChildViewById(rootView, id);
      if (hiSensGet == null) {
        break missingId;
      }

      id = R.id.hi_sens_set;
      RelativeLayout hiSensSet = ViewBindings.findChildViewById(rootView, id);
      if (hiSensSet == null) {
        break missingId;
      }

      id = R.id.hi_sleep_get;
      TextView hiSleepGet = ViewBindings.findChildViewById(rootView, id);
      if (hiSleepGet == null) {
        break missingId;
      }

      id = R.id.hi_sleep_set;
      RelativeLayout hiSleepSet = ViewBindings.findChildViewById(rootView, id);
      if (hiSleepSet == null) {
        break missingId;
      }

      id = R.id.hi_ssid_get;
      TextView hiSsidGet = ViewBindings.findChildViewById(rootView, id);
      if (hiSsidGet == null) {
        break missingId;
      }

      id = R.id.hi_ssid_set;
      RelativeLayout hiSsidSet = ViewBindings.findChildViewById(rootView, id);
      if (hiSsidSet == null) {
        break missingId;
      }

      id = R.id.hi_time_set;
      RelativeLayout hiTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (hiTimeSet == null) {
        break missingId;
      }

      id = R.id.hi_video_get;
      TextView hiVideoGet = ViewBindings.findChildViewById(rootView, id);
      if (hiVideoGet == null) {
        break missingId;
      }

      id = R.id.hi_video_set;
      RelativeLayout hiVideoSet = ViewBindings.findChildViewById(rootView, id);
      if (hiVideoSet == null) {
        break missingId;
      }

      // Reordering these lookups changes only which ID is named when several are missing, because
      // each result is used only in the constructor call below.
      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_name;
      ImageView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 34 child IDs were found.
      id = R.id.tv_hi_time_set;
      TextView tvHiTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (tvHiTimeSet == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup. Arguments must follow the
      // constructor's parameter order exactly, since the constructor is positional.
      return new FragmentHiSettingBinding((NestedScrollView) rootView, hiAbout, hiDashcamSet,
          hiDurationGet, hiDurationSet, hiFormatSet, hiH254Img, hiLdc, hiLdcSet, hiMonitorGet,
          hiMonitorSet, hiOsdE, hiOsdSet, hiPassGet, hiPasswordSet, hiRecordSet, hiReductionGet,
          hiReductionSet, hiResetSet, hiResolutionGet, hiResolutionImg, hiResolutionSet, hiSdSet,
          hiSensGet, hiSensSet, hiSleepGet, hiSleepSet, hiSsidGet, hiSsidSet, hiTimeSet,
          hiVideoGet, hiVideoSet, setting, settingName, tvHiTimeSet);
    }
    // id still holds the lookup that failed, so the message names it. For example, if hi_about is
    // absent, the message reads "Missing required view with ID:
    // cn.com.jalnenor.azdome:id/hi_about".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a partly filled binding, which matches its
    // @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
