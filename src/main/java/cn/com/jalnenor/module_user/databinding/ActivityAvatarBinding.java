/*
 * Binds the activity_avatar layout, giving a root LinearLayout plus a RoundButton, a
 * RoundImageView, an ImageView and a TextView as final fields. inflate creates the views and
 * passes the root to bind. bind finds each child by id in a fixed order and returns a binding only
 * when all four exist; otherwise it throws an exception naming the missing id.
 */
package cn.com.jalnenor.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.module_user.R;

import com.jalnenor.common_round.RoundButton;
import com.jalnenor.common_round.RoundImageView;

public final class ActivityAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnChangeAvatar;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private ActivityAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnChangeAvatar, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btnChangeAvatar = btnChangeAvatar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent here, so in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The first missing id in this order is the one reported: with iv_avatar and tv_save both
      // absent, the message names iv_avatar.
      id = R.id.btn_change_avatar;
      RoundButton btnChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // This view must be a RoundImageView; a plain ImageView with this id fails the cast rather
      // than reaching the break.
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new ActivityAvatarBinding((LinearLayout) rootView, btnChangeAvatar, ivAvatar, ivBack,
          tvSave);
    }
    // Only a break gets here, and id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
