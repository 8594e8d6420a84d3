/*
 * Inflates or wraps the activity_set_car_plate layout and exposes its LinearLayout root and four
 * child views as final fields. Both inflate overloads end in bind, which looks up each child by id
 * and then either builds the binding or throws. A binding object therefore exists only once every
 * child field has been found. The root must be a LinearLayout, because bind casts it directly.
 */
package com.brisarel.motorcyclelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.motorcyclelib.R;
import com.jalnenor.common_round.RoundButton;

public final class ActivitySetCarPlateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnSave;

  @NonNull
  public final TextView editText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final LinearLayout ssidLine;

  /**
   * Private, so bind is the only way to create an instance; it stores the references without
   * checking them and relies on bind's null checks.
   */
  private ActivitySetCarPlateBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btnSave,
      @NonNull TextView editText, @NonNull EditText inputEdit, @NonNull LinearLayout ssidLine) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editText = editText;
    this.inputEdit = inputEdit;
    this.ssidLine = ssidLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetCarPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetCarPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the new root rather than parent,
    // which bind needs; parent still supplies layout params, and any attaching is done afterwards
    // by addView.
    View root = inflater.inflate(R.layout.activity_set_car_plate, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetCarPlateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names the view that was not found.
    missingId: {
      id = R.id.btn_save;
      RoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.ssid_line;
      LinearLayout ssidLine = ViewBindings.findChildViewById(rootView, id);
      if (ssidLine == null) {
        break missingId;
      }

      return new ActivitySetCarPlateBinding((LinearLayout) rootView, btnSave, editText, inputEdit,
          ssidLine);
    }
    // Example: if btn_save is absent, getResourceName turns R.id.btn_save into its
    // package:type/name form, so the message ends in ":id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
