/*
 * Gives typed access to the views of recyclerview_mstar_foot: a LinearLayout root holding three
 * TextViews, six RelativeLayouts and a TextImageView, all found by id. inflate creates the tree,
 * and bind gathers the children in declaration order. bind throws a NullPointerException with the
 * resource name of the first missing child. LinearContent is the root itself, so it is the only
 * field bind fills without a lookup.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.ui.widgets.TextImageView;

public final class RecyclerviewMstarFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final LinearLayout LinearContent;

  @NonNull
  public final TextView mstarAboutVersionApp;

  @NonNull
  public final TextView mstarAboutVersionDevice;

  @NonNull
  public final RelativeLayout mstarDelsdAll;

  @NonNull
  public final TextView mstarSdGet;

  @NonNull
  public final RelativeLayout mstarSdSet;

  @NonNull
  public final RelativeLayout mstarSettingTime;

  @NonNull
  public final RelativeLayout mstarSettingWifi;

  @NonNull
  public final RelativeLayout rlMstarAboutApp;

  @NonNull
  public final RelativeLayout rlMstarAboutDevice;

  /**
   * bind requires the view under tiv_reset_star to be a TextImageView; any other type fails with
   * ClassCastException.
   */
  @NonNull
  public final TextImageView tivResetStar;

  private RecyclerviewMstarFootBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearContent, @NonNull TextView mstarAboutVersionApp,
      @NonNull TextView mstarAboutVersionDevice, @NonNull RelativeLayout mstarDelsdAll,
      @NonNull TextView mstarSdGet, @NonNull RelativeLayout mstarSdSet,
      @NonNull RelativeLayout mstarSettingTime, @NonNull RelativeLayout mstarSettingWifi,
      @NonNull RelativeLayout rlMstarAboutApp, @NonNull RelativeLayout rlMstarAboutDevice,
      @NonNull TextImageView tivResetStar) {
    this.rootView = rootView;
    this.LinearContent = LinearContent;
    this.mstarAboutVersionApp = mstarAboutVersionApp;
    this.mstarAboutVersionDevice = mstarAboutVersionDevice;
    this.mstarDelsdAll = mstarDelsdAll;
    this.mstarSdGet = mstarSdGet;
    this.mstarSdSet = mstarSdSet;
    this.mstarSettingTime = mstarSettingTime;
    this.mstarSettingWifi = mstarSettingWifi;
    this.rlMstarAboutApp = rlMstarAboutApp;
    this.rlMstarAboutDevice = rlMstarAboutDevice;
    this.tivResetStar = tivResetStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewMstarFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views without a parent, so the root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewMstarFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot false here keeps the inflater from attaching. addView below attaches on request
    // and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.recyclerview_mstar_foot, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewMstarFootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Taken first and unconditionally from the cast root, so a root that is not a LinearLayout
      // throws ClassCastException before any lookup.
      LinearLayout LinearContent = (LinearLayout) rootView;

      // Each of the ten lookups below searches under rootView. A null result records that id and
      // jumps out, skipping every later lookup.
      TextView mstarAboutVersionApp = ViewBindings.findChildViewById(rootView, R.id.mstar_about_version_app);
      if (mstarAboutVersionApp == null) {
        id = R.id.mstar_about_version_app;
        break missingId;
      }

      TextView mstarAboutVersionDevice = ViewBindings.findChildViewById(rootView, R.id.mstar_about_version_device);
      if (mstarAboutVersionDevice == null) {
        id = R.id.mstar_about_version_device;
        break missingId;
      }

      RelativeLayout mstarDelsdAll = ViewBindings.findChildViewById(rootView, R.id.mstar_delsd_all);
      if (mstarDelsdAll == null) {
        id = R.id.mstar_delsd_all;
        break missingId;
      }

      TextView mstarSdGet = ViewBindings.findChildViewById(rootView, R.id.mstar_sd_get);
      if (mstarSdGet == null) {
        id = R.id.mstar_sd_get;
        break missingId;
      }

      RelativeLayout mstarSdSet = ViewBindings.findChildViewById(rootView, R.id.mstar_sd_set);
      if (mstarSdSet == null) {
        id = R.id.mstar_sd_set;
        break missingId;
      }

      RelativeLayout mstarSettingTime = ViewBindings.findChildViewById(rootView, R.id.mstar_setting_time);
      if (mstarSettingTime == null) {
        id = R.id.mstar_setting_time;
        break missingId;
      }

      RelativeLayout mstarSettingWifi = ViewBindings.findChildViewById(rootView, R.id.mstar_setting_wifi);
      if (mstarSettingWifi == null) {
        id = R.id.mstar_setting_wifi;
        break missingId;
      }

      RelativeLayout rlMstarAboutApp = ViewBindings.findChildViewById(rootView, R.id.rl_mstar_about_app);
      if (rlMstarAboutApp == null) {
        id = R.id.rl_mstar_about_app;
        break missingId;
      }

      RelativeLayout rlMstarAboutDevice = ViewBindings.findChildViewById(rootView, R.id.rl_mstar_about_device);
      if (rlMstarAboutDevice == null) {
        id = R.id.rl_mstar_about_device;
        break missingId;
      }

      // Last lookup; reaching the constructor means all ten ids were found with matching types.
      TextImageView tivResetStar = ViewBindings.findChildViewById(rootView, R.id.tiv_reset_star);
      if (tivResetStar == null) {
        id = R.id.tiv_reset_star;
        break missingId;
      }

      // rootView goes in twice in effect, once as the root and once as LinearContent.
      return new RecyclerviewMstarFootBinding((LinearLayout) rootView, LinearContent,
          mstarAboutVersionApp, mstarAboutVersionDevice, mstarDelsdAll, mstarSdGet, mstarSdSet,
          mstarSettingTime, mstarSettingWifi, rlMstarAboutApp, rlMstarAboutDevice, tivResetStar);
    }
    // If mstar_sd_get and tiv_reset_star are both absent, the message names mstar_sd_get, because
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
