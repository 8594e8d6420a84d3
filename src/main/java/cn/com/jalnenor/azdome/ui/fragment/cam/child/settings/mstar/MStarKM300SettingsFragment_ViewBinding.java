/*
 * Connects a settings fragment to its inflated layout. The constructor looks up each view by
 * resource id in the given root view and stores it in a matching field of the target fragment. For
 * 23 of those views it installs a debounced click listener that hands every click to the one
 * shared target.onViewClicked(View) handler, and it keeps each of those views in a field of its
 * own. unbind() undoes all of this: it clears the fragment's view fields and detaches and drops
 * each stored listener view. The constructor must run once before unbind(), and unbind() may run
 * only once per instance.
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
 * Holds the only strong reference from this binder to the fragment, plus the click-wired views, so
 * that unbind() can reach each one after the constructor returns.
 */
public class MStarKM300SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); it is set to null there, and that null is how a
   * second unbind() is detected.
   */
  private MStarKM300SettingsFragment target;

  /**
   * Each ...ClickView field holds the exact View that received a listener, including four views
   * that never become fragment fields, so unbind() can remove every listener it installed.
   */
  private View scTimeStampClickView;
  private View scSpeedStampClickView;
  private View scGPSStampClickView;
  private View scADASClickView;
  private View scParkingClickView;
  private View scKeyToneClickView;
  private View clLanguageClickView;
  private View scVoiceControlClickView;
  private View clParkClickView;
  private View clEDogClickView;
  private View clVolumeClickView;
  private View clSpeedUnitClickView;
  private View clFlickerClickView;
  private View clDriveClickView;
  private View scMicClickView;
  private View clLoopClickView;
  private View clFlameoutClickView;
  private View tivWifiStarClickView;
  private View tivResetStarClickView;
  private View clResClickView;
  private View clGSensorClickView;
  private View clExpClickView;
  private View tivFormatStarClickView;

  /**
   * Every lookup is "required": a missing id or a view of the wrong class makes the binding throw
   * at once instead of leaving a null field to fail later. The order of the steps below sets the
   * order in which a missing view is reported, but nothing else depends on it.
   */
  public MStarKM300SettingsFragment_ViewBinding(final MStarKM300SettingsFragment target,
      View source) {
    this.target = target;

    // Reused scratch reference: each click-wired view is found once here, then cast, remembered
    // and given its listener before the next lookup overwrites it.
    View view;
    // Display-only views are fetched and cast in one call with no listener. The quoted text names
    // the field and is used only in the error message when the lookup fails.
    target.tivRes = Utils.findRequiredViewAsType(source, R.id.tiv_res, "field 'tivRes'", TextImageView.class);
    target.tivExp = Utils.findRequiredViewAsType(source, R.id.tiv_exp, "field 'tivExp'", TextImageView.class);
    target.tivLoop = Utils.findRequiredViewAsType(source, R.id.tiv_loop, "field 'tivLoop'", TextImageView.class);
    target.tivGSenor = Utils.findRequiredViewAsType(source, R.id.tiv_g_sensor, "field 'tivGSenor'", TextImageView.class);
    // The view is found once as a plain View, so the same instance can be typed for the field and
    // also kept for listener removal. The description names both the field and the handler so a
    // failure message points at both bindings.
    view = Utils.findRequiredView(source, R.id.sc_time, "field 'scTimeStamp' and method 'onViewClicked'");
    // The cast checks the class against SwitchCompat and throws if the layout uses another widget
    // under this id, so the fragment field is never a wrong-typed view.
    target.scTimeStamp = Utils.castView(view, R.id.sc_time, "field 'scTimeStamp'", SwitchCompat.class);
    // Saved separately from target.scTimeStamp because unbind() nulls the fragment field before it
    // detaches listeners, and it still needs this reference then.
    scTimeStampClickView = view;
    // A new anonymous listener is created per view, but all of them forward to the same handler.
    // The debouncing base class drops clicks that arrive again before the main thread re-enables
    // clicking, so a quick double tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view itself, so it must tell the sources apart by id or
        // identity; this binding passes no other context.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_speed, "field 'scSpeedStamp' and method 'onViewClicked'");
    target.scSpeedStamp = Utils.castView(view, R.id.sc_speed, "field 'scSpeedStamp'", SwitchCompat.class);
    scSpeedStampClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_gps, "field 'scGPSStamp' and method 'onViewClicked'");
    target.scGPSStamp = Utils.castView(view, R.id.sc_gps, "field 'scGPSStamp'", SwitchCompat.class);
    scGPSStampClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_adas, "field 'scADAS' and method 'onViewClicked'");
    target.scADAS = Utils.castView(view, R.id.sc_adas, "field 'scADAS'", SwitchCompat.class);
    scADASClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with no listener; only the surrounding containers and switches get clicks in this
    // layout.
    target.tivEDog = Utils.findRequiredViewAsType(source, R.id.tiv_e_dog, "field 'tivEDog'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.sc_parking, "field 'scParking' and method 'onViewClicked'");
    target.scParking = Utils.castView(view, R.id.sc_parking, "field 'scParking'", SwitchCompat.class);
    scParkingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tivLanguage = Utils.findRequiredViewAsType(source, R.id.tiv_language, "field 'tivLanguage'", TextImageView.class);
    target.tivVolume = Utils.findRequiredViewAsType(source, R.id.tiv_volume, "field 'tivVolume'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.sc_key_tone, "field 'scKeyTone' and method 'onViewClicked'");
    target.scKeyTone = Utils.castView(view, R.id.sc_key_tone, "field 'scKeyTone'", SwitchCompat.class);
    scKeyToneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tivSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tiv_speed_unit, "field 'tivSpeedUnit'", TextImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_star, "field 'tvVersion'", TextView.class);
    // The cl_adas row is kept as a container field with no listener, while its sc_adas switch
    // above is the clickable part.
    target.clADAS = Utils.findRequiredViewAsType(source, R.id.cl_adas, "field 'clADAS'", ConstraintLayout.class);
    target.clKeyTone = Utils.findRequiredViewAsType(source, R.id.cl_key_tone, "field 'clKeyTone'", ConstraintLayout.class);
    // Here the whole container row, not a child widget, is the click target, so taps anywhere in
    // the row reach onViewClicked with this ConstraintLayout as the argument.
    view = Utils.findRequiredView(source, R.id.cl_language, "field 'clLanguage' and method 'onViewClicked'");
    target.clLanguage = Utils.castView(view, R.id.cl_language, "field 'clLanguage'", ConstraintLayout.class);
    clLanguageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clVoiceControl = Utils.findRequiredViewAsType(source, R.id.cl_voice_control, "field 'clVoiceControl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.sc_voice_control, "field 'scVoiceControl' and method 'onViewClicked'");
    target.scVoiceControl = Utils.castView(view, R.id.sc_voice_control, "field 'scVoiceControl'", SwitchCompat.class);
    scVoiceControlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clPark = Utils.findRequiredViewAsType(source, R.id.cl_park, "field 'clPark'", ConstraintLayout.class);
    // The id and field keep the trailing underscore as written, and this container, not clPark, is
    // the one wired for clicks. Its saved reference goes into clParkClickView.
    view = Utils.findRequiredView(source, R.id.cl_park_, "field 'clPark_' and method 'onViewClicked'");
    target.clPark_ = Utils.castView(view, R.id.cl_park_, "field 'clPark_'", ConstraintLayout.class);
    clParkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named tvPark_ but holds a TextImageView found under tiv_park_, so its type
    // comes from this cast, not from the name.
    target.tvPark_ = Utils.findRequiredViewAsType(source, R.id.tiv_park_, "field 'tvPark_'", TextImageView.class);
    target.clTimeStamp = Utils.findRequiredViewAsType(source, R.id.cl_time_stamp, "field 'clTimeStamp'", ConstraintLayout.class);
    target.clSpeedStamp = Utils.findRequiredViewAsType(source, R.id.cl_speed_stamp, "field 'clSpeedStamp'", ConstraintLayout.class);
    target.clGPSStamp = Utils.findRequiredViewAsType(source, R.id.cl_gps_stamp, "field 'clGPSStamp'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_e_dog, "field 'clEDog' and method 'onViewClicked'");
    target.clEDog = Utils.castView(view, R.id.cl_e_dog, "field 'clEDog'", ConstraintLayout.class);
    clEDogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_volume, "field 'clVolume' and method 'onViewClicked'");
    target.clVolume = Utils.castView(view, R.id.cl_volume, "field 'clVolume'", ConstraintLayout.class);
    clVolumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_speed_unit, "field 'clSpeedUnit' and method 'onViewClicked'");
    target.clSpeedUnit = Utils.castView(view, R.id.cl_speed_unit, "field 'clSpeedUnit'", ConstraintLayout.class);
    clSpeedUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_flicker, "field 'clFlicker' and method 'onViewClicked'");
    target.clFlicker = Utils.castView(view, R.id.cl_flicker, "field 'clFlicker'", ConstraintLayout.class);
    clFlickerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tivFlicker = Utils.findRequiredViewAsType(source, R.id.tiv_flicker, "field 'tivFlicker'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_drive, "field 'clDrive' and method 'onViewClicked'");
    target.clDrive = Utils.castView(view, R.id.cl_drive, "field 'clDrive'", ConstraintLayout.class);
    clDriveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These snake_case fields (tv_drive, tv_sd, tv_acc) are bound the same way as the camelCase
    // ones; the field names only have to match the fragment's declarations.
    target.tv_drive = Utils.findRequiredViewAsType(source, R.id.tiv_drive, "field 'tv_drive'", TextImageView.class);
    // tv_sd and tv_acc, like tvVersion above, are plain TextViews, unlike the TextImageView rows
    // around them.
    target.tv_sd = Utils.findRequiredViewAsType(source, R.id.tv_sd_star, "field 'tv_sd'", TextView.class);
    target.tv_acc = Utils.findRequiredViewAsType(source, R.id.tv_acc_star, "field 'tv_acc'", TextView.class);
    target.clAcc = Utils.findRequiredViewAsType(source, R.id.cl_acc, "field 'clAcc'", ConstraintLayout.class);
    target.clSd = Utils.findRequiredViewAsType(source, R.id.cl_sd, "field 'clSd'", ConstraintLayout.class);
    target.clMic = Utils.findRequiredViewAsType(source, R.id.cl_mic, "field 'clMic'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.sc_mic, "field 'scMic' and method 'onViewClicked'");
    target.scMic = Utils.castView(view, R.id.sc_mic, "field 'scMic'", SwitchCompat.class);
    scMicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_loop, "field 'clLoop' and method 'onViewClicked'");
    target.clLoop = Utils.castView(view, R.id.cl_loop, "field 'clLoop'", ConstraintLayout.class);
    clLoopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_flameout, "field 'clFlameout' and method 'onViewClicked'");
    target.clFlameout = Utils.castView(view, R.id.cl_flameout, "field 'clFlameout'", ConstraintLayout.class);
    clFlameoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tivFunction is display-only, while the tiv_wifi_star and tiv_reset_star items that follow
    // are both stored as fields and wired for clicks.
    target.tivFunction = Utils.findRequiredViewAsType(source, R.id.tiv_function, "field 'tivFunction'", TextImageView.class);
    view = Utils.findRequiredView(source, R.id.tiv_wifi_star, "field 'tivWifiStar' and method 'onViewClicked'");
    target.tivWifiStar = Utils.castView(view, R.id.tiv_wifi_star, "field 'tivWifiStar'", TextImageView.class);
    tivWifiStarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiv_reset_star, "field 'tivResetStar' and method 'onViewClicked'");
    target.tivResetStar = Utils.castView(view, R.id.tiv_reset_star, "field 'tivResetStar'", TextImageView.class);
    tivResetStarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tivFlameout = Utils.findRequiredViewAsType(source, R.id.tiv_flameout, "field 'tivFlameout'", TextImageView.class);
    // From here on, views are bound only for clicks: the description lists just the method, and no
    // fragment field is set. The stored ClickView reference is the only handle this binder keeps,
    // which is why unbind() needs it.
    view = Utils.findRequiredView(source, R.id.cl_res, "method 'onViewClicked'");
    clResClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only pattern as cl_res: the handler sees this container as its argument, but the
    // fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.cl_g_sensor, "method 'onViewClicked'");
    clGSensorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_exp, "method 'onViewClicked'");
    clExpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click-only binding; it completes the 23 listener views stored in this binder and
    // released in unbind().
    view = Utils.findRequiredView(source, R.id.tiv_format_star, "method 'onViewClicked'");
    tivFormatStarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor so the fragment no longer holds views from a layout it no longer
   * owns.
   */
  @Override
  public void unbind() {
    // A local copy is taken because the field is cleared before the fragment's fields are nulled
    // through it.
    MStarKM300SettingsFragment target = this.target;
    // A second call, or a call after a failed constructor left target unset, fails here before any
    // view reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind() hit the check above, even if a following step
    // throws partway through.
    this.target = null;
    // All 45 view fields assigned in the constructor are nulled, so fragment code that runs after
    // unbind must not assume these views still exist.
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
    target.clDrive = null;
    target.tv_drive = null;
    target.tv_sd = null;
    target.tv_acc = null;
    target.clAcc = null;
    target.clSd = null;
    target.clMic = null;
    target.scMic = null;
    target.clLoop = null;
    target.clFlameout = null;
    target.tivFunction = null;
    target.tivWifiStar = null;
    target.tivResetStar = null;
    target.tivFlameout = null;

    // Each listener is removed before its reference is dropped. Without this, a view that outlives
    // the binder would still send clicks through a listener whose captured target is this
    // fragment.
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
    clParkClickView.setOnClickListener(null);
    clParkClickView = null;
    clEDogClickView.setOnClickListener(null);
    clEDogClickView = null;
    clVolumeClickView.setOnClickListener(null);
    clVolumeClickView = null;
    clSpeedUnitClickView.setOnClickListener(null);
    clSpeedUnitClickView = null;
    clFlickerClickView.setOnClickListener(null);
    clFlickerClickView = null;
    clDriveClickView.setOnClickListener(null);
    clDriveClickView = null;
    scMicClickView.setOnClickListener(null);
    scMicClickView = null;
    clLoopClickView.setOnClickListener(null);
    clLoopClickView = null;
    clFlameoutClickView.setOnClickListener(null);
    clFlameoutClickView = null;
    tivWifiStarClickView.setOnClickListener(null);
    tivWifiStarClickView = null;
    tivResetStarClickView.setOnClickListener(null);
    tivResetStarClickView = null;
    // The four click-only views are released through these binder fields alone, since the fragment
    // never held them.
    clResClickView.setOnClickListener(null);
    clResClickView = null;
    clGSensorClickView.setOnClickListener(null);
    clGSensorClickView = null;
    clExpClickView.setOnClickListener(null);
    clExpClickView = null;
    // After this line every field of the binder is null, and the instance cannot be reused; a new
    // binding needs a new instance.
    tivFormatStarClickView.setOnClickListener(null);
    tivFormatStarClickView = null;
  }
}
