/*
 * Holds typed references to the views of the activity_mqttphoto layout, whose root is a
 * FrameLayout. Inflation goes through the two inflate overloads into bind. bind requires six child
 * views in a fixed order and either constructs the binding or throws with the name of the first
 * one absent. The binding only stores references; it sets no listeners and loads no content.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMqttphotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout mqttBack;

  /**
   * A PhotoView from the chrisbanes photoview library. bind requires the view under mqtt_photo to
   * be of that type, or a ClassCastException follows.
   */
  @NonNull
  public final PhotoView mqttPhoto;

  @NonNull
  public final RelativeLayout mqttSave;

  @NonNull
  public final ProgressBar pbPicBrowse;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMqttphotoBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout mqttBack, @NonNull PhotoView mqttPhoto,
      @NonNull RelativeLayout mqttSave, @NonNull ProgressBar pbPicBrowse,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mqttBack = mqttBack;
    this.mqttPhoto = mqttPhoto;
    this.mqttSave = mqttSave;
    this.pbPicBrowse = pbPicBrowse;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMqttphotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent case; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMqttphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only shapes layout params. The add below runs on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mqttphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMqttphotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so the code after the labeled block always knows which id
    // caused the break.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.mqtt_back;
      RelativeLayout mqttBack = ViewBindings.findChildViewById(rootView, id);
      if (mqttBack == null) {
        break missingId;
      }

      id = R.id.mqtt_photo;
      PhotoView mqttPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mqttPhoto == null) {
        break missingId;
      }

      id = R.id.mqtt_save;
      RelativeLayout mqttSave = ViewBindings.findChildViewById(rootView, id);
      if (mqttSave == null) {
        break missingId;
      }

      id = R.id.pb_pic_browse;
      ProgressBar pbPicBrowse = ViewBindings.findChildViewById(rootView, id);
      if (pbPicBrowse == null) {
        break missingId;
      }

      // toolbar is looked up last, so it is reported only when all five earlier views exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast waits until this point, so a non-FrameLayout root fails only after all six
      // lookups succeed.
      return new ActivityMqttphotoBinding((FrameLayout) rootView, appBar, mqttBack, mqttPhoto,
          mqttSave, pbPicBrowse, toolbar);
    }
    // Turns the failing id into its resource name. A missing pb_pic_browse, for example, yields
    // <package>:id/pb_pic_browse in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
