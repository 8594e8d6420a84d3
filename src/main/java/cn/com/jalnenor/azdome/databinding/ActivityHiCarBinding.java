/*
 * Binds the activity_hi_car layout to typed references. inflate builds the view tree from that
 * resource and hands it to bind. bind looks up nine required children by id in a fixed order and
 * passes them, with the root, to the private constructor. Any missing child stops binding with a
 * NullPointerException naming that id, so a returned object always holds every view. Callers then
 * reach the children through the public final fields and the whole tree through getRoot.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityHiCarBinding implements ViewBinding {
/**
 * Root of the inflated tree. bind casts it to ConstraintLayout, so the layout's top element must
 * be one or the cast throws ClassCastException.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView editText;

@NonNull
public final TextView hiSettingText;

@NonNull
public final RelativeLayout ijkBack;

@NonNull
public final RelativeLayout ijkSettings;

@NonNull
public final EditText inputEdit;

@NonNull
public final TextInputLayout inputLayout;

@NonNull
public final LinearLayout ssidLine;

@NonNull
public final SwitchCompat switchPlate;

@NonNull
public final Toolbar toolbar;

/**
 * Private, so instances come only from bind, after every lookup has succeeded.
 */
private ActivityHiCarBinding(@NonNull ConstraintLayout rootView,
    @NonNull TextView editText, @NonNull TextView hiSettingText, @NonNull RelativeLayout ijkBack,
    @NonNull RelativeLayout ijkSettings, @NonNull EditText inputEdit,
    @NonNull TextInputLayout inputLayout,
    @NonNull LinearLayout ssidLine,
    @NonNull SwitchCompat switchPlate, @NonNull Toolbar toolbar) {
  this.rootView = rootView;
  this.editText = editText;
  this.hiSettingText = hiSettingText;
  this.ijkBack = ijkBack;
  this.ijkSettings = ijkSettings;
  this.inputEdit = inputEdit;
  this.inputLayout = inputLayout;
  this.ssidLine = ssidLine;
  this.switchPlate = switchPlate;
  this.toolbar = toolbar;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityHiCarBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent and no attach, so the root's layout attributes get no parent to build layout params
  // from, and the caller must place getRoot() itself.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityHiCarBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent lets the inflater build layout params from the root's layout attributes.
  // Attaching stays false here because inflate with true would return the parent instead of the
  // new root that bind needs.
  View root = inflater.inflate(R.layout.activity_hi_car, parent, false);
  // attachToParent true needs a non-null parent, since addView is called on it.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityHiCarBinding bind(@NonNull View rootView) {
  // Leaves the block at the first missing view; id then names that view.
  int id;
  missingId: {
    // id is set before each lookup so that, on break, it still names the view that was not found.
    id = R.id.edit_text;
    TextView editText = ViewBindings.findChildViewById(rootView, id);
    if (editText == null) {
      break missingId;
    }

    id = R.id.hi_setting_text;
    TextView hiSettingText = ViewBindings.findChildViewById(rootView, id);
    if (hiSettingText == null) {
      break missingId;
    }

    id = R.id.ijk_back;
    RelativeLayout ijkBack = ViewBindings.findChildViewById(rootView, id);
    if (ijkBack == null) {
      break missingId;
    }

    id = R.id.ijk_settings;
    RelativeLayout ijkSettings = ViewBindings.findChildViewById(rootView, id);
    if (ijkSettings == null) {
      break missingId;
    }

    id = R.id.input_edit;
    EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
    if (inputEdit == null) {
      break missingId;
    }

    id = R.id.input_layout;
    TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
    if (inputLayout == null) {
      break missingId;
    }

    id = R.id.ssid_line;
    LinearLayout ssidLine = ViewBindings.findChildViewById(rootView, id);
    if (ssidLine == null) {
      break missingId;
    }

    id = R.id.switch_plate;
    SwitchCompat switchPlate = ViewBindings.findChildViewById(rootView, id);
    if (switchPlate == null) {
      break missingId;
    }

    id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    // Reached only when all nine lookups found a view.
    return new ActivityHiCarBinding((ConstraintLayout) rootView, editText,
        hiSettingText, ijkBack, ijkSettings, inputEdit, inputLayout, ssidLine,
        switchPlate, toolbar);
  }
  // Example: if edit_text and hi_setting_text are found but ijk_back is not, the block breaks with
  // id equal to R.id.ijk_back. The message then ends with that resource's name in
  // package:type/entry form, ending in id/ijk_back.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
