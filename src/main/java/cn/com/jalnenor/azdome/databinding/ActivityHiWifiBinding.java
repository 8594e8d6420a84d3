/*
 * Wraps the view tree inflated from layout activity_hi_wifi, exposing its LinearLayout root and
 * eight required descendants as final typed fields. Both inflate overloads end in bind, and bind
 * can also take a view that is already inflated. bind resolves every id before the private
 * constructor runs, so an instance exists only when all eight views were found and matched their
 * field types.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityHiWifiBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout hiPasswordSet;

  @NonNull
  public final TextView hiSettingText;

  @NonNull
  public final TextView hiSsidGet;

  @NonNull
  public final TextView hiSsidPassGet;

  /**
   * Typed as plain View, so a view of any class with id hi_ssid_set satisfies the lookup.
   */
  @NonNull
  public final View hiSsidSet;

  @NonNull
  public final RelativeLayout ijkBack;

  @NonNull
  public final ImageView settingName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityHiWifiBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout hiPasswordSet, @NonNull TextView hiSettingText,
      @NonNull TextView hiSsidGet, @NonNull TextView hiSsidPassGet, @NonNull View hiSsidSet,
      @NonNull RelativeLayout ijkBack, @NonNull ImageView settingName, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.hiPasswordSet = hiPasswordSet;
    this.hiSettingText = hiSettingText;
    this.hiSsidGet = hiSsidGet;
    this.hiSsidPassGet = hiSsidPassGet;
    this.hiSsidSet = hiSsidSet;
    this.ijkBack = ijkBack;
    this.settingName = settingName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout parameters have no parent to be resolved against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters for the root; false
    // stops the inflater from attaching, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_hi_wifi, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiWifiBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing one ends in an exception.
    int id;
    missingId: {
      id = R.id.hi_password_set;
      RelativeLayout hiPasswordSet = ViewBindings.findChildViewById(rootView, id);
      if (hiPasswordSet == null) {
        break missingId;
      }

      id = R.id.hi_setting_text;
      TextView hiSettingText = ViewBindings.findChildViewById(rootView, id);
      if (hiSettingText == null) {
        break missingId;
      }

      id = R.id.hi_ssid_get;
      TextView hiSsidGet = ViewBindings.findChildViewById(rootView, id);
      if (hiSsidGet == null) {
        break missingId;
      }

      id = R.id.hi_ssid_pass_get;
      TextView hiSsidPassGet = ViewBindings.findChildViewById(rootView, id);
      if (hiSsidPassGet == null) {
        break missingId;
      }

      id = R.id.hi_ssid_set;
      View hiSsidSet = ViewBindings.findChildViewById(rootView, id);
      if (hiSsidSet == null) {
        break missingId;
      }

      id = R.id.ijk_back;
      RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
      if (ijkBack == null) {
        break missingId;
      }

      id = R.id.setting_name;
      ImageView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the view given to bind is not a LinearLayout, this cast throws ClassCastException even
      // though all eight children were found.
      return new ActivityHiWifiBinding((LinearLayout) rootView, hiPasswordSet, hiSettingText,
          hiSsidGet, hiSsidPassGet, hiSsidSet, ijkBack, settingName, toolbar);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null. For
    // example, if hi_ssid_get is missing, the first two lookups succeed, the break leaves id at
    // hi_ssid_get, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
