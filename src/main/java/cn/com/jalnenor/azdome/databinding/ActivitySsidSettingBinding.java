/*
 * Binds the activity_ssid_setting layout to nineteen typed child references plus its
 * RelativeLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up every child id in a fixed order and stops at the first absent one with a
 * NullPointerException that names it. When all nineteen are found they are passed by position to
 * the private constructor, so the argument order there and in the call inside bind must stay in
 * step. Three fields are EditText and can be read or filled by a caller, while view and viewPass
 * are typed only as View.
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

/**
 * A view binding class for the layout file {@code /activity_ssid_setting.xml}.
 */
public final class ActivitySsidSettingBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with the narrowed RelativeLayout type, and the cast in bind
   * requires the layout root to be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ssidBack;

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
  public final TextView tvNameddd;

  /**
   * Declared as plain View, so callers needing a subclass must cast it themselves, and bind
   * accepts any widget carrying this id.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewPass;

  /**
   * Each parameter is stored in the field of the same name; since six parameters are TextView and
   * several are RelativeLayout or LinearLayout, swapping two arguments of one type in the call
   * from bind would still build and quietly mix up the views.
   */
  private ActivitySsidSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ssidBack, @NonNull EditText ssidEdit, @NonNull EditText ssidEditPass,
      @NonNull EditText ssidEditRenew, @NonNull TextView ssidEditText,
      @NonNull LinearLayout ssidLine, @NonNull LinearLayout ssidPass,
      @NonNull RelativeLayout ssidPassRelat, @NonNull TextView ssidPassText,
      @NonNull RelativeLayout ssidRelat, @NonNull LinearLayout ssidRenew,
      @NonNull RelativeLayout ssidSettings, @NonNull TextView ssidText,
      @NonNull TextView ssidTextPass, @NonNull TextView ssidTextRenew, @NonNull Toolbar toolbar,
      @NonNull TextView tvNameddd, @NonNull View view, @NonNull View viewPass) {
    this.rootView = rootView;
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
    this.tvNameddd = tvNameddd;
    this.view = view;
    this.viewPass = viewPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsidSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsidSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here; attaching happens after
    // this, and attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_ssid_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsidSettingBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups follow, each assigning id first; if ssid_pass_text is missing, the eight
    // ids before it have already been found, the break leaves id at ssid_pass_text, and the ten
    // after it are skipped.
    missingId: {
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

      id = R.id.tv_nameddd;
      TextView tvNameddd = ViewBindings.findChildViewById(rootView, id);
      if (tvNameddd == null) {
        break missingId;
      }

      // The ids view and view_pass are matched by id alone; any widget type with that id satisfies
      // these View-typed lookups.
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

      // The argument order must match the constructor's parameter list exactly, because values are
      // matched by position, not by name.
      return new ActivitySsidSettingBinding((RelativeLayout) rootView, ssidBack, ssidEdit,
          ssidEditPass, ssidEditRenew, ssidEditText, ssidLine, ssidPass, ssidPassRelat,
          ssidPassText, ssidRelat, ssidRenew, ssidSettings, ssidText, ssidTextPass, ssidTextRenew,
          toolbar, tvNameddd, view, viewPass);
    }
    // This local String shares its name with the block label; Java keeps labels and variables in
    // separate namespaces, so here missingId refers to the string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
