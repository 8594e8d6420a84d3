/*
 * Wraps the dialog_vehicle layout, whose LinearLayout root holds one button. inflate builds the
 * tree, and bind looks up the button by id, throwing if it is absent and otherwise storing the
 * root and the button in final fields.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class DialogVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ok;

  private DialogVehicleBinding(@NonNull LinearLayout rootView, @NonNull Button ok) {
    this.rootView = rootView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added to it by hand
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleBinding bind(@NonNull View rootView) {
    String missingId;
    Button ok = ViewBindings.findChildViewById(rootView, R.id.ok);
    if (ok == null) {
      // With only one required child, the id is used directly instead of the labelled block that
      // the multi-view bindings use.
      missingId = rootView.getResources().getResourceName(R.id.ok);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogVehicleBinding((LinearLayout) rootView, ok);
  }
}
