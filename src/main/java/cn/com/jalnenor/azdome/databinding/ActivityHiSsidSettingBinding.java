/*
 * Binds the activity_hi_ssid_setting layout, rooted at a RelativeLayout, to nineteen typed child
 * views: six TextViews, three EditTexts, three LinearLayouts, four RelativeLayouts, two plain
 * Views and a Toolbar. inflate creates the tree from the layout resource and passes it to bind.
 * bind looks up each child by id in a fixed order before calling the private constructor. If any
 * id has no matching view, binding ends with a NullPointerException that names the first such id,
 * so a returned instance has every field set.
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

public final class ActivityHiSsidSettingBinding implements ViewBinding {
/**
 * Kept private and exposed only through getRoot, typed as RelativeLayout.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RelativeLayout ssidBack;

@NonNull
public final TextView ssidDefault;

/**
 * ssidEdit, ssidEditPass and ssidEditRenew are the only EditText fields. This class reads none of
 * their input; callers read it through these references.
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

/**
 * view and viewPass are held only as the base View type, so a widget of any class under those ids
 * binds without a cast error.
 */
@NonNull
public final View view;

@NonNull
public final View viewPass;

/**
 * Twenty parameters in the same fixed order as bind's lookups. Several share a type, so a
 * misordered call would still compile and silently swap widgets.
 */
private ActivityHiSsidSettingBinding(@NonNull RelativeLayout rootView,
    @NonNull RelativeLayout ssidBack, @NonNull TextView ssidDefault, @NonNull EditText ssidEdit,
    @NonNull EditText ssidEditPass, @NonNull EditText ssidEditRenew,
    @NonNull TextView ssidEditText, @NonNull LinearLayout ssidLine,
    @NonNull LinearLayout ssidPass, @NonNull RelativeLayout ssidPassRelat,
    @NonNull TextView ssidPassText, @NonNull RelativeLayout ssidRelat,
    @NonNull LinearLayout ssidRenew, @NonNull RelativeLayout ssidSettings,
    @NonNull TextView ssidText, @NonNull TextView ssidTextPass, @NonNull TextView ssidTextRenew,
    @NonNull Toolbar toolbar, @NonNull View view, @NonNull View viewPass) {
  this.rootView = rootView;
  this.ssidBack = ssidBack;
  this.ssidDefault = ssidDefault;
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
  this.view = view;
  this.viewPass = viewPass;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityHiSsidSettingBinding inflate(@NonNull LayoutInflater inflater) {
  // Shorthand for inflating with no parent and no attach.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityHiSsidSettingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach is false here because inflate with true would return parent, not the new root that bind
  // needs.
  View root = inflater.inflate(R.layout.activity_hi_ssid_setting, parent, false);
  if (attachToParent) {
    // parent must be non-null when attachToParent is true.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityHiSsidSettingBinding bind(@NonNull View rootView) {
  // Leaves the block at the first missing view; id then names that view.
  int id;
  missingId: {
    // Lookups run from ssid_back to view_pass, and this order decides which id is reported when
    // several are missing.
    id = R.id.ssid_back;
    RelativeLayout ssidBack = ViewBindings.findChildViewById(rootView, id);
    if (ssidBack == null) {
      break missingId;
    }

    id = R.id.ssid_default;
    TextView ssidDefault = ViewBindings.findChildViewById(rootView, id);
    if (ssidDefault == null) {
      break missingId;
    }

    id = R.id.ssid_edit;
    // A view under ssid_edit that is not an EditText fails the assignment with ClassCastException
    // instead of reaching the null check.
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

    id = R.id.view;
    // Typed as View, so the only failure possible here is a missing id.
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      break missingId;
    }

    id = R.id.view_pass;
    View viewPass = ViewBindings.findChildViewById(rootView, id);
    if (viewPass == null) {
      break missingId;
    }

    // All nineteen lookups succeeded. The cast requires the layout's top element to be a
    // RelativeLayout.
    return new ActivityHiSsidSettingBinding((RelativeLayout) rootView, ssidBack, ssidDefault,
        ssidEdit, ssidEditPass, ssidEditRenew, ssidEditText, ssidLine, ssidPass, ssidPassRelat,
        ssidPassText, ssidRelat, ssidRenew, ssidSettings, ssidText, ssidTextPass, ssidTextRenew,
        toolbar, view, viewPass);
  }
  // Example: if everything through ssid_text_pass exists and ssid_text_renew does not, id still
  // holds R.id.ssid_text_renew when the block breaks. The message therefore ends with a name in
  // id/ssid_text_renew form.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
