/*
 * Gives typed, non-null access to the views of the fragment_mstar_setting layout, whose root is a
 * LinearLayout. Either inflate overload loads the layout, optionally adds it to a parent, and
 * passes the root to bind, which finds each of seven required child views by id. If every lookup
 * succeeds, the private constructor stores the views in final fields. Otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class FragmentMstarSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hiResolutionImg;

  @NonNull
  public final RelativeLayout mstarExposureSet;

  @NonNull
  public final RelativeLayout mstarFormatSet;

  @NonNull
  public final RelativeLayout mstarResolutionSet;

  @NonNull
  public final SwitchCompat mstarScGuides;

  @NonNull
  public final RelativeLayout mstarSsidSet;

  @NonNull
  public final ImageView settingName;

  /**
   * Private, so instances come only from bind, after all seven views have been found.
   */
  private FragmentMstarSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hiResolutionImg, @NonNull RelativeLayout mstarExposureSet,
      @NonNull RelativeLayout mstarFormatSet, @NonNull RelativeLayout mstarResolutionSet,
      @NonNull SwitchCompat mstarScGuides, @NonNull RelativeLayout mstarSsidSet,
      @NonNull ImageView settingName) {
    this.rootView = rootView;
    this.hiResolutionImg = hiResolutionImg;
    this.mstarExposureSet = mstarExposureSet;
    this.mstarFormatSet = mstarFormatSet;
    this.mstarResolutionSet = mstarResolutionSet;
    this.mstarScGuides = mstarScGuides;
    this.mstarSsidSet = mstarSsidSet;
    this.settingName = settingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMstarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and turns attachment off, so the root is not added to any container and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMstarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true, then adds the root itself
    // below; a true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_mstar_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMstarSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id set to the first missing
    // view; the lookup order therefore decides which id is reported.
    missingId: {
      id = R.id.hi_resolution_img;
      ImageView hiResolutionImg = ViewBindings.findChildViewById(rootView, id);
      if (hiResolutionImg == null) {
        break missingId;
      }

      id = R.id.mstar_exposure_set;
      RelativeLayout mstarExposureSet = ViewBindings.findChildViewById(rootView, id);
      if (mstarExposureSet == null) {
        break missingId;
      }

      id = R.id.mstar_format_set;
      RelativeLayout mstarFormatSet = ViewBindings.findChildViewById(rootView, id);
      if (mstarFormatSet == null) {
        break missingId;
      }

      id = R.id.mstar_resolution_set;
      RelativeLayout mstarResolutionSet = ViewBindings.findChildViewById(rootView, id);
      if (mstarResolutionSet == null) {
        break missingId;
      }

      id = R.id.mstar_sc_guides;
      SwitchCompat mstarScGuides = ViewBindings.findChildViewById(rootView, id);
      if (mstarScGuides == null) {
        break missingId;
      }

      id = R.id.mstar_ssid_set;
      RelativeLayout mstarSsidSet = ViewBindings.findChildViewById(rootView, id);
      if (mstarSsidSet == null) {
        break missingId;
      }

      id = R.id.setting_name;
      ImageView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragmentMstarSettingBinding((LinearLayout) rootView, hiResolutionImg,
          mstarExposureSet, mstarFormatSet, mstarResolutionSet, mstarScGuides, mstarSsidSet,
          settingName);
    }
    // Converts the numeric id to its full resource name, in the form package:id/name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
