/*
 * Holds typed, non-null references to the twenty views of the activity_nova_ssid_setting layout,
 * whose root is a RelativeLayout. They include three edit fields, several text views, linear and
 * relative containers, a toolbar and two plain views. Callers get an instance from inflate, which
 * inflates the layout and delegates to bind, or from bind on an existing root. bind resolves each
 * id under the root in a fixed order and returns a binding only when all are found, so code
 * holding an instance can read any field without null checks.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ActivityNovaSsidSettingBinding implements ViewBinding {
  /**
   * Root of this layout, typed as RelativeLayout. getRoot returns it with that type, and bind's
   * cast enforces it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final RelativeLayout ssidBack;

  /**
   * ssidEdit, ssidEditPass and ssidEditRenew are the only EditText views in this binding. Text
   * typed into the screen is read through these three fields.
   */
  @NonNull
  public final EditText ssidEdit;

  @NonNull
  public final EditText ssidEditPass;

  @NonNull
  public final EditText ssidEditRenew;

  @NonNull
  public final TextView ssidEditText;

  @NonNull
  public final LinearLayout ssidLine;

  @NonNull
  public final LinearLayout ssidPass;

  @NonNull
  public final RelativeLayout ssidPassRelat;

  @NonNull
  public final TextView ssidPassText;

  @NonNull
  public final RelativeLayout ssidRelat;

  @NonNull
  public final LinearLayout ssidRenew;

  @NonNull
  public final RelativeLayout ssidSettings;

  @NonNull
  public final TextView ssidText;

  @NonNull
  public final TextView ssidTextPass;

  @NonNull
  public final TextView ssidTextRenew;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWifiPrefix;

  /**
   * view and viewPass are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewPass;

  /**
   * Private; bind is the only caller, and it passes arguments in the same order as the parameters.
   * Swapping two arguments of the same type here would compile but bind the wrong views.
   */
  private ActivityNovaSsidSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView settingTitle, @NonNull RelativeLayout ssidBack, @NonNull EditText ssidEdit,
      @NonNull EditText ssidEditPass, @NonNull EditText ssidEditRenew,
      @NonNull TextView ssidEditText, @NonNull LinearLayout ssidLine,
      @NonNull LinearLayout ssidPass, @NonNull RelativeLayout ssidPassRelat,
      @NonNull TextView ssidPassText, @NonNull RelativeLayout ssidRelat,
      @NonNull LinearLayout ssidRenew, @NonNull RelativeLayout ssidSettings,
      @NonNull TextView ssidText, @NonNull TextView ssidTextPass, @NonNull TextView ssidTextRenew,
      @NonNull Toolbar toolbar, @NonNull TextView tvWifiPrefix, @NonNull View view,
      @NonNull View viewPass) {
    this.rootView = rootView;
    this.settingTitle = settingTitle;
    this.ssidBack = ssidBack;
    this.ssidEdit = ssidEdit;
    this.ssidEditPass = ssidEditPass;
    this.ssidEditRenew = ssidEditRenew;
    this.ssidEditText = ssidEditText;
    this.ssidLine = ssidLine;
    this.ssidPass = ssidPass;
    this.ssidPassRelat = ssidPassRelat;
    this.ssidPassText = ssidPassText;
    this.ssidRelat = ssidRelat;
    this.ssidRenew = ssidRenew;
    this.ssidSettings = ssidSettings;
    this.ssidText = ssidText;
    this.ssidTextPass = ssidTextPass;
    this.ssidTextRenew = ssidTextRenew;
    this.toolbar = toolbar;
    this.tvWifiPrefix = tvWifiPrefix;
    this.view = view;
    this.viewPass = viewPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root unchanged, so no cast is needed when treating it as a
    // ViewGroup.
    return rootView;
  }

  @NonNull
  public static ActivityNovaSsidSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root has no container and no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovaSsidSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can size the root's layout params. The false
    // flag keeps the inflater from adding it.
    View root = inflater.inflate(R.layout.activity_nova_ssid_setting, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes this addView call throw a NullPointerException.
      parent.addView(root);
    }
    // bind validates the freshly inflated tree. If any required id is absent, its exception
    // propagates out of inflate.
    return bind(root);
  }

  @NonNull
  public static ActivityNovaSsidSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failed one, it still names the view that was
    // missing.
    int id;
    // Breaking out of this block is the only way to reach the error path. Completing it always
    // returns a new binding.
    missingId: {
      id = R.id.setting_title;
      // Each lookup searches below rootView and yields null when the id is absent. That null
      // triggers the break and skips every later lookup.
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.ssid_back;
      RelativeLayout ssidBack = ViewBindings.findChildViewById(rootView, id);
      if (ssidBack == null) {
        break missingId;
      }

      id = R.id.ssid_edit;
      EditText ssidEdit = ViewBindings.findChildViewById(rootView, id);
      if (ssidEdit == null) {
        break missingId;
      }

      id = R.id.ssid_edit_pass;
      EditText ssidEditPass = ViewBindings.findChildViewById(rootView, id);
      if (ssidEditPass == null) {
        break missingId;
      }

      id = R.id.ssid_edit_renew;
      EditText ssidEditRenew = ViewBindings.findChildViewById(rootView, id);
      if (ssidEditRenew == null) {
        break missingId;
      }

      id = R.id.ssid_edit_text;
      TextView ssidEditText = ViewBindings.findChildViewById(rootView, id);
      if (ssidEditText == null) {
        break missingId;
      }

      id = R.id.ssid_line;
      LinearLayout ssidLine = ViewBindings.findChildViewById(rootView, id);
      if (ssidLine == null) {
        break missingId;
      }

      id = R.id.ssid_pass;
      LinearLayout ssidPass = ViewBindings.findChildViewById(rootView, id);
      if (ssidPass == null) {
        break missingId;
      }

      id = R.id.ssid_pass_relat;
      RelativeLayout ssidPassRelat = ViewBindings.findChildViewById(rootView, id);
      if (ssidPassRelat == null) {
        break missingId;
      }

      id = R.id.ssid_pass_text;
      TextView ssidPassText = ViewBindings.findChildViewById(rootView, id);
      if (ssidPassText == null) {
        break missingId;
      }

      id = R.id.ssid_relat;
      RelativeLayout ssidRelat = ViewBindings.findChildViewById(rootView, id);
      if (ssidRelat == null) {
        break missingId;
      }

      id = R.id.ssid_renew;
      LinearLayout ssidRenew = ViewBindings.findChildViewById(rootView, id);
      if (ssidRenew == null) {
        break missingId;
      }

      id = R.id.ssid_settings;
      RelativeLayout ssidSettings = ViewBindings.findChildViewById(rootView, id);
      if (ssidSettings == null) {
        break missingId;
      }

      id = R.id.ssid_text;
      TextView ssidText = ViewBindings.findChildViewById(rootView, id);
      if (ssidText == null) {
        break missingId;
      }

      id = R.id.ssid_text_pass;
      TextView ssidTextPass = ViewBindings.findChildViewById(rootView, id);
      if (ssidTextPass == null) {
        break missingId;
      }

      id = R.id.ssid_text_renew;
      TextView ssidTextRenew = ViewBindings.findChildViewById(rootView, id);
      if (ssidTextRenew == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_wifiPrefix;
      TextView tvWifiPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPrefix == null) {
        break missingId;
      }

      // view and view_pass are checked like the rest even though they are typed only as View. A
      // null for either still aborts the bind.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pass;
      View viewPass = ViewBindings.findChildViewById(rootView, id);
      if (viewPass == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A layout with another top-level class throws
      // ClassCastException here, after all twenty lookups have passed.
      return new ActivityNovaSsidSettingBinding((RelativeLayout) rootView, settingTitle, ssidBack,
          ssidEdit, ssidEditPass, ssidEditRenew, ssidEditText, ssidLine, ssidPass, ssidPassRelat,
          ssidPassText, ssidRelat, ssidRenew, ssidSettings, ssidText, ssidTextPass, ssidTextRenew,
          toolbar, tvWifiPrefix, view, viewPass);
    }
    // For example, if setting_title through ssid_edit are found but ssid_edit_pass is missing, id
    // equals R.id.ssid_edit_pass. getResourceName then gives its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup failure is reported as a NullPointerException carrying that name, so the log
    // shows exactly which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
