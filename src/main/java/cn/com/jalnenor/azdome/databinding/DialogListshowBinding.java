/*
 * Binds the dialog_listshow layout: a LinearLayout root with a list, title and message text views,
 * three buttons and two LinearLayout button rows. inflate creates the tree from the layout
 * resource and passes it to bind. bind resolves the eight children by id in the order listed and
 * fails on the first one that is absent. The resulting object keeps the root and every child in
 * final fields, so a dialog can fill the list and wire the buttons directly.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class DialogListshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView ListView01;

  @NonNull
  public final Button btnCancel01;

  @NonNull
  public final Button btnCancel02;

  @NonNull
  public final Button btnDialogOK01;

  @NonNull
  public final LinearLayout onlyonebutton;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final LinearLayout twobutton;

  /**
   * The constructor is private, so the only ways to get an instance are bind and the inflate
   * overloads that call it; bind reaches it only after every lookup returned non-null.
   */
  private DialogListshowBinding(@NonNull LinearLayout rootView, @NonNull ListView ListView01,
      @NonNull Button btnCancel01, @NonNull Button btnCancel02, @NonNull Button btnDialogOK01,
      @NonNull LinearLayout onlyonebutton, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogTitle, @NonNull LinearLayout twobutton) {
    this.rootView = rootView;
    this.ListView01 = ListView01;
    this.btnCancel01 = btnCancel01;
    this.btnCancel02 = btnCancel02;
    this.btnDialogOK01 = btnDialogOK01;
    this.onlyonebutton = onlyonebutton;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.twobutton = twobutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done explicitly afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_listshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListshowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception can name the missing view.
    int id;
    // Lookups run in this order, and the first null result stops the chain. With both
    // onlyonebutton and twobutton absent, only onlyonebutton is reported.
    missingId: {
      id = R.id.ListView01;
      ListView ListView01 = ViewBindings.findChildViewById(rootView, id);
      if (ListView01 == null) {
        break missingId;
      }

      id = R.id.btnCancel01;
      Button btnCancel01 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel01 == null) {
        break missingId;
      }

      id = R.id.btnCancel02;
      Button btnCancel02 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel02 == null) {
        break missingId;
      }

      id = R.id.btnDialogOK01;
      Button btnDialogOK01 = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOK01 == null) {
        break missingId;
      }

      id = R.id.onlyonebutton;
      LinearLayout onlyonebutton = ViewBindings.findChildViewById(rootView, id);
      if (onlyonebutton == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.twobutton;
      LinearLayout twobutton = ViewBindings.findChildViewById(rootView, id);
      if (twobutton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new DialogListshowBinding((LinearLayout) rootView, ListView01, btnCancel01,
          btnCancel02, btnDialogOK01, onlyonebutton, tvDialogMessage, tvDialogTitle, twobutton);
    }
    // getResourceName turns the stored integer id into its package:type/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
