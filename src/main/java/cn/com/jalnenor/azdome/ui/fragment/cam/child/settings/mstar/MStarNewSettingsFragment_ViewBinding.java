/*
 * Connects the settings fragment to its inflated layout. The constructor looks up each view by
 * resource id under the source view, stores it in the fragment's fields, and gives the toggles,
 * rows and action items the fragment reacts to a debounced click listener. Every listener forwards
 * to the single onViewClicked(View) on the fragment, which receives the tapped view to tell them
 * apart. The tapped views are also kept here so that unbind() can later detach the listeners and
 * clear the fragment's fields. The constructor runs first, and unbind() may run only once.
 */
package cn.com.jalnenor.azdome.ui.fragment.cam.child.settings.mstar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

/**
 * Holds the bound fragment and one View per click target; the ...ClickView fields exist only so
 * unbind() can reach the views whose listeners it must remove.
 */
public class MStarNewSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value here means the bindings were
   * already released.
   */
  private MStarNewSettingsFragment target;

  /**
   * Where a fragment field exists for the same id, this holds the very object stored in that
   * field, captured before the cast.
   */
  private View scTimeStampClickView;

  private View scSpeedStampClickView;

  private View scGPSStampClickView;

  private View scADASClickView;

  private View scParkingClickView;

  private View scKeyToneClickView;

  private View clLanguageClickView;

  private View scVoiceControlClickView;

  private View clPark_ClickView;

  private View clEDogClickView;

  private View clVolumeClickView;

  private View clSpeedUnitClickView;

  private View clFlickerClickView;

  private View cl_driveClickView;

  private View scMicClickView;

  private View clResClickView;

  private View clLoopClickView;

  private View clGSensorClickView;

  private View clExpClickView;

  /**
   * The last three click fields, like clRes through clExp, have no matching fragment field; this
   * object is their only holder.
   */
  private View tivWifiClickView;

  private View tivResetClickView;

  private View tivFormatClickView;

  /**
   * source is the root of the inflated layout. Every lookup below is required, so a missing id or
   * a view of the wrong class makes the library throw, and fields assigned before that point stay
   * set on the fragment.
   */
  public MStarNewSettingsFragment_ViewBinding(MStarNewSettingsFragment target, View source) {
    this.target = target;

    // Display-only TextImageViews: they are stored on the fragment but get no listener here.
    target.tivRes = Utils.findRequiredViewAsType(source, R.id.tiv_res, "field 'tivRes'", TextImageView.class);
    target.tivExp = Utils.findRequiredViewAsType(source, R.id.tiv_exp, "field 'tivExp'", TextImageView.class);
    target.tivLoop = Utils.findRequiredViewAsType(source, R.id.tiv_loop, "field 'tivLoop'", TextImageView.class);
    target.tivGSenor = Utils.findRequiredViewAsType(source, R.id.tiv_g_sensor, "field 'tivGSenor'", TextImageView.class);
    View view;
    // The description names both the field and the method so that the library's error for a
    // missing view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.sc_time, "field 'scTimeStamp' and method 'onViewClicked'");
    // castView checks that the found view is a SwitchCompat before assigning it; the untyped view
    // is kept in scTimeStampClickView for unbind().
    target.scTimeStamp = Utils.castView(view, R.id.sc_time, "field 'scTimeStamp'", SwitchCompat.class);
    scTimeStampClickView = view;
    // The library's debouncing listeners share one enabled flag that is reset on a posted
    // callback, so a second tap on any bound view before that reset is ignored, and a fast double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners call this same method and pass the tapped view; for example a tap on the
        // time-stamp switch arrives with v.getId() equal to R.id.sc_time.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_speed, "field 'scSpeedStamp' and method 'onViewClicked'");
    target.scSpeedStamp = Utils.castView(view, R.id.sc_speed, "field 'scSpeedStamp'", SwitchCompat.class);
    scSpeedStampClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_gps, "field 'scGPSStamp' and method 'onViewClicked'");
    target.scGPSStamp = Utils.castView(view, R.id.sc_gps, "field 'scGPSStamp'", SwitchCompat.class);
    scGPSStampClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_adas, "field 'scADAS' and method 'onViewClicked'");
    target.scADAS = Utils.castView(view, R.id.sc_adas, "field 'scADAS'", SwitchCompat.class);
    scADASClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The order of lookups only decides which missing view is reported first; this label sits
    // between two click bindings but gets no listener.
    target.tivEDog = Utils.findRequiredViewAsType(source, R.id.tiv_e_dog, "field 'tivEDog'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.sc_parking, "field 'scParking' and method 'onViewClicked'");
    target.scParking = Utils.castView(view, R.id.sc_parking, "field 'scParking'", SwitchCompat.class);
    scParkingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tivLanguage = Utils.findRequiredViewAsType(source, R.id.tiv_language, "field 'tivLanguage'", TextImageView.class);
    target.tivVolume = Utils.findRequiredViewAsType(source, R.id.tiv_volume, "field 'tivVolume'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.sc_key_tone, "field 'scKeyTone' and method 'onViewClicked'");
    target.scKeyTone = Utils.castView(view, R.id.sc_key_tone, "field 'scKeyTone'", SwitchCompat.class);
    scKeyToneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tivSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tiv_speed_unit, "field 'tivSpeedUnit'", TextImageView.class);
    // tvVersion, like tv_sd and tv_acc further down, is a plain TextView rather than a
    // TextImageView and gets no listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_star, "field 'tvVersion'", TextView.class);
    // Row containers bound as fields only; unlike clLanguage below, a tap on them reaches no
    // handler through this class.
    target.clADAS = Utils.findRequiredViewAsType(source, R.id.cl_adas, "field 'clADAS'", ConstraintLayout.class);
    target.clKeyTone = Utils.findRequiredViewAsType(source, R.id.cl_key_tone, "field 'clKeyTone'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_language, "field 'clLanguage' and method 'onViewClicked'");
    target.clLanguage = Utils.castView(view, R.id.cl_language, "field 'clLanguage'", ConstraintLayout.class);
    clLanguageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // clVoiceControl is bound as a field only, while the switch with id sc_voice_control below
    // gets the click listener.
    target.clVoiceControl = Utils.findRequiredViewAsType(source, R.id.cl_voice_control, "field 'clVoiceControl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.sc_voice_control, "field 'scVoiceControl' and method 'onViewClicked'");
    target.scVoiceControl = Utils.castView(view, R.id.sc_voice_control, "field 'scVoiceControl'", SwitchCompat.class);
    scVoiceControlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clPark = Utils.findRequiredViewAsType(source, R.id.cl_park, "field 'clPark'", ConstraintLayout.class);
    // cl_park and cl_park_ are different ids: only the one with the trailing underscore gets a
    // listener, and the label with id tiv_park_ is bound to tvPark_.
    view = Utils.findRequiredView(source, R.id.cl_park_, "field 'clPark_' and method 'onViewClicked'");
    target.clPark_ = Utils.castView(view, R.id.cl_park_, "field 'clPark_'", ConstraintLayout.class);
    clPark_ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Although named like a TextView field, tvPark_ is bound and cast as a TextImageView.
    target.tvPark_ = Utils.findRequiredViewAsType(source, R.id.tiv_park_, "field 'tvPark_'", TextImageView.class);
    target.clTimeStamp = Utils.findRequiredViewAsType(source, R.id.cl_time_stamp, "field 'clTimeStamp'", ConstraintLayout.class);
    target.clSpeedStamp = Utils.findRequiredViewAsType(source, R.id.cl_speed_stamp, "field 'clSpeedStamp'", ConstraintLayout.class);
    target.clGPSStamp = Utils.findRequiredViewAsType(source, R.id.cl_gps_stamp, "field 'clGPSStamp'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_e_dog, "field 'clEDog' and method 'onViewClicked'");
    target.clEDog = Utils.castView(view, R.id.cl_e_dog, "field 'clEDog'", ConstraintLayout.class);
    clEDogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_volume, "field 'clVolume' and method 'onViewClicked'");
    target.clVolume = Utils.castView(view, R.id.cl_volume, "field 'clVolume'", ConstraintLayout.class);
    clVolumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_speed_unit, "field 'clSpeedUnit' and method 'onViewClicked'");
    target.clSpeedUnit = Utils.castView(view, R.id.cl_speed_unit, "field 'clSpeedUnit'", ConstraintLayout.class);
    clSpeedUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_flicker, "field 'clFlicker' and method 'onViewClicked'");
    target.clFlicker = Utils.castView(view, R.id.cl_flicker, "field 'clFlicker'", ConstraintLayout.class);
    clFlickerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tivFlicker is the label field for the flicker row bound just above; the row takes the
    // clicks, not the label.
    target.tivFlicker = Utils.findRequiredViewAsType(source, R.id.tiv_flicker, "field 'tivFlicker'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_drive, "field 'cl_drive' and method 'onViewClicked'");
    target.cl_drive = Utils.castView(view, R.id.cl_drive, "field 'cl_drive'", ConstraintLayout.class);
    cl_driveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_drive is cast as a TextImageView, while tv_sd and tv_acc below are plain TextViews.
    target.tv_drive = Utils.findRequiredViewAsType(source, R.id.tiv_drive, "field 'tv_drive'", TextImageView.class);
    target.tv_sd = Utils.findRequiredViewAsType(source, R.id.tv_sd_star, "field 'tv_sd'", TextView.class);
    target.tv_acc = Utils.findRequiredViewAsType(source, R.id.tv_acc_star, "field 'tv_acc'", TextView.class);
    target.clAcc = Utils.findRequiredViewAsType(source, R.id.cl_acc, "field 'clAcc'", ConstraintLayout.class);
    target.clSd = Utils.findRequiredViewAsType(source, R.id.cl_sd, "field 'clSd'", ConstraintLayout.class);
    // clMic is the row bound as a field only, while the switch with id sc_mic gets the listener.
    target.clMic = Utils.findRequiredViewAsType(source, R.id.cl_mic, "field 'clMic'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.sc_mic, "field 'scMic' and method 'onViewClicked'");
    target.scMic = Utils.castView(view, R.id.sc_mic, "field 'scMic'", SwitchCompat.class);
    scMicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound for clicks only: no fragment field receives them, so the
    // description names only the method, no castView check is made, and any View class is
    // accepted.
    view = Utils.findRequiredView(source, R.id.cl_res, "method 'onViewClicked'");
    clResClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_loop, "method 'onViewClicked'");
    clLoopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_g_sensor, "method 'onViewClicked'");
    clGSensorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_exp, "method 'onViewClicked'");
    clExpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three action views carry no state on the fragment; their only binding is the listener,
    // which unbind() removes in the same order.
    view = Utils.findRequiredView(source, R.id.tiv_wifi_star, "method 'onViewClicked'");
    tivWifiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiv_reset_star, "method 'onViewClicked'");
    tivResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiv_format_star, "method 'onViewClicked'");
    tivFormatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so the fragment's fields can still be cleared after this.target is
    // nulled.
    MStarNewSettingsFragment target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeated call fails at the check above even if a later
    // line throws partway.
    this.target = null;

    // Clears every field the constructor set on the fragment, so it holds no views from a layout
    // that is being torn down; click-only views have no fragment field and are handled further
    // down.
    target.tivRes = null;
    target.tivExp = null;
    target.tivLoop = null;
    target.tivGSenor = null;
    target.scTimeStamp = null;
    target.scSpeedStamp = null;
    target.scGPSStamp = null;
    target.scADAS = null;
    target.tivEDog = null;
    target.scParking = null;
    target.tivLanguage = null;
    target.tivVolume = null;
    target.scKeyTone = null;
    target.tivSpeedUnit = null;
    target.tvVersion = null;
    target.clADAS = null;
    target.clKeyTone = null;
    target.clLanguage = null;
    target.clVoiceControl = null;
    target.scVoiceControl = null;
    target.clPark = null;
    target.clPark_ = null;
    target.tvPark_ = null;
    target.clTimeStamp = null;
    target.clSpeedStamp = null;
    target.clGPSStamp = null;
    target.clEDog = null;
    target.clVolume = null;
    target.clSpeedUnit = null;
    target.clFlicker = null;
    target.tivFlicker = null;
    target.cl_drive = null;
    target.tv_drive = null;
    target.tv_sd = null;
    target.tv_acc = null;
    target.clAcc = null;
    target.clSd = null;
    target.clMic = null;
    target.scMic = null;

    // Each anonymous listener captured the constructor's target parameter, so a view that kept its
    // listener would keep the fragment reachable; setting null breaks that link. These fields are
    // all non-null here because the constructor either set every one or threw.
    scTimeStampClickView.setOnClickListener(null);
    scTimeStampClickView = null;
    scSpeedStampClickView.setOnClickListener(null);
    scSpeedStampClickView = null;
    scGPSStampClickView.setOnClickListener(null);
    scGPSStampClickView = null;
    scADASClickView.setOnClickListener(null);
    scADASClickView = null;
    scParkingClickView.setOnClickListener(null);
    scParkingClickView = null;
    scKeyToneClickView.setOnClickListener(null);
    scKeyToneClickView = null;
    clLanguageClickView.setOnClickListener(null);
    clLanguageClickView = null;
    scVoiceControlClickView.setOnClickListener(null);
    scVoiceControlClickView = null;
    clPark_ClickView.setOnClickListener(null);
    clPark_ClickView = null;
    clEDogClickView.setOnClickListener(null);
    clEDogClickView = null;
    clVolumeClickView.setOnClickListener(null);
    clVolumeClickView = null;
    clSpeedUnitClickView.setOnClickListener(null);
    clSpeedUnitClickView = null;
    clFlickerClickView.setOnClickListener(null);
    clFlickerClickView = null;
    cl_driveClickView.setOnClickListener(null);
    cl_driveClickView = null;
    scMicClickView.setOnClickListener(null);
    scMicClickView = null;
    clResClickView.setOnClickListener(null);
    clResClickView = null;
    clLoopClickView.setOnClickListener(null);
    clLoopClickView = null;
    clGSensorClickView.setOnClickListener(null);
    clGSensorClickView = null;
    clExpClickView.setOnClickListener(null);
    clExpClickView = null;
    tivWifiClickView.setOnClickListener(null);
    tivWifiClickView = null;
    tivResetClickView.setOnClickListener(null);
    tivResetClickView = null;
    tivFormatClickView.setOnClickListener(null);
    tivFormatClickView = null;
  }
}
