/*
 * Binds the activity_new_avatar layout, exposing the root LinearLayout and four children as final
 * fields. It uses the same ids as the activity_avatar binding, but here the avatar view is a
 * CircleImageView. inflate builds the tree and passes the root to bind. bind resolves each id in
 * order and returns a binding only when every child exists; otherwise it throws an exception with
 * the missing id's name.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityNewAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnChangeAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  /**
   * Reached only from bind, with all four children already found.
   */
  private ActivityNewAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnChangeAvatar, @NonNull CircleImageView ivAvatar,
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
  public static ActivityNewAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root unless attachToParent is true; then addView runs and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_new_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAvatarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The order decides what is reported: with btn_change_avatar and iv_back both absent,
      // btn_change_avatar is named.
      id = R.id.btn_change_avatar;
      RoundButton btnChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The view with this id must be a CircleImageView; another type throws ClassCastException on
      // assignment.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a LinearLayout for this cast.
      return new ActivityNewAvatarBinding((LinearLayout) rootView, btnChangeAvatar, ivAvatar,
          ivBack, tvSave);
    }
    // Runs only after a break, naming the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
