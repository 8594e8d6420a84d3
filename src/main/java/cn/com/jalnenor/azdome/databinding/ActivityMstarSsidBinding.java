/*
 * Binds the activity_mstar_ssid layout, rooted in a RelativeLayout, to fourteen typed child
 * fields, among them two EditText inputs. The two inflate overloads create the view tree and pass
 * it to bind, which can also be called on a tree inflated elsewhere. bind resolves the ids in a
 * fixed order, stops at the first one not found and throws naming it, so a binding exists only
 * when every field holds a view. Fields are final and set once in the private constructor.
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

public final class ActivityMstarSsidBinding implements ViewBinding {
  /**
   * The root is private, so getRoot is the only way out, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ssidBack;

  /**
   * The EditText fields hold the views only; reading or checking their text is left to callers.
   */
  @NonNull
  public final EditText ssidEditPass;

  @NonNull
  public final EditText ssidEditRenew;

  @NonNull
  public final LinearLayout ssidPass;

  @NonNull
  public final RelativeLayout ssidPassRelat;

  @NonNull
  public final TextView ssidPassText;

  @NonNull
  public final LinearLayout ssidRenew;

  @NonNull
  public final RelativeLayout ssidSettings;

  @NonNull
  public final TextView ssidTextPass;

  @NonNull
  public final TextView ssidTextRenew;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSsidComplete;

  @NonNull
  public final TextView tvSsidTitle;

  /**
   * Typed as plain View, so any view class under view_pass satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewPass;

  private ActivityMstarSsidBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ssidBack, @NonNull EditText ssidEditPass,
      @NonNull EditText ssidEditRenew, @NonNull LinearLayout ssidPass,
      @NonNull RelativeLayout ssidPassRelat, @NonNull TextView ssidPassText,
      @NonNull LinearLayout ssidRenew, @NonNull RelativeLayout ssidSettings,
      @NonNull TextView ssidTextPass, @NonNull TextView ssidTextRenew, @NonNull Toolbar toolbar,
      @NonNull TextView tvSsidComplete, @NonNull TextView tvSsidTitle, @NonNull View viewPass) {
    this.rootView = rootView;
    this.ssidBack = ssidBack;
    this.ssidEditPass = ssidEditPass;
    this.ssidEditRenew = ssidEditRenew;
    this.ssidPass = ssidPass;
    this.ssidPassRelat = ssidPassRelat;
    this.ssidPassText = ssidPassText;
    this.ssidRenew = ssidRenew;
    this.ssidSettings = ssidSettings;
    this.ssidTextPass = ssidTextPass;
    this.ssidTextRenew = ssidTextRenew;
    this.toolbar = toolbar;
    this.tvSsidComplete = tvSsidComplete;
    this.tvSsidTitle = tvSsidTitle;
    this.viewPass = viewPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMstarSsidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMstarSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets parent shape the root's layout params without
    // adding it. The add happens just below, and only on request.
    View root = inflater.inflate(R.layout.activity_mstar_ssid, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, yet this call needs it to be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMstarSsidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in declaration order, and id is updated before each one, so after a
    // break it holds the first id missing. For example, if ssid_pass and toolbar are both absent,
    // ssid_pass is the one named.
    missingId: {
      id = R.id.ssid_back;
      RelativeLayout ssidBack = ViewBindings.findChildViewById(rootView, id);
      if (ssidBack == null) {
        break missingId;
      }

      id = R.id.ssid_edit_pass;
      // The lookup is generic, so a view under ssid_edit_pass that is not an EditText throws
      // ClassCastException at this assignment rather than breaking to the missing-id path.
      EditText ssidEditPass = ViewBindings.findChildViewById(rootView, id);
      if (ssidEditPass == null) {
        break missingId;
      }

      id = R.id.ssid_edit_renew;
      EditText ssidEditRenew = ViewBindings.findChildViewById(rootView, id);
      if (ssidEditRenew == null) {
        break missingId;
      }

      id = R.id.ssid_pass;
      // ssid_pass must resolve to a LinearLayout, while ssid_pass_relat below must be a
      // RelativeLayout. Each lookup is held to its own declared type.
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

      id = R.id.tv_ssid_complete;
      TextView tvSsidComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvSsidComplete == null) {
        break missingId;
      }

      id = R.id.tv_ssid_title;
      TextView tvSsidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSsidTitle == null) {
        break missingId;
      }

      id = R.id.view_pass;
      View viewPass = ViewBindings.findChildViewById(rootView, id);
      if (viewPass == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup succeeds. A root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new ActivityMstarSsidBinding((RelativeLayout) rootView, ssidBack, ssidEditPass,
          ssidEditRenew, ssidPass, ssidPassRelat, ssidPassText, ssidRenew, ssidSettings,
          ssidTextPass, ssidTextRenew, toolbar, tvSsidComplete, tvSsidTitle, viewPass);
    }
    // Only reached by a break. getResourceName converts the int id to its package:id/entry form
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
