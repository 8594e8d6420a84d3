/*
 * Gives typed access to the views of the activity_bind_sec layout: a RoundButton, an EditText, an
 * ImageView and two TextViews under a root LinearLayout. inflate builds the layout unattached and
 * passes its root to bind. bind finds the five views by id in order and either returns a binding
 * with all fields set or throws, naming the first id it could not find.
 */
package com.jalnenor.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalnenor.fourth.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityBindSecBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.jalnenor.common_round.RoundButton btnBind;

  @NonNull
  public final android.widget.EditText etCarNo;

  @NonNull
  public final android.widget.ImageView ivDevIconBig;

  @NonNull
  public final android.widget.TextView tvDevSn;

  @NonNull
  public final android.widget.TextView tvDevType;

  private ActivityBindSecBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.jalnenor.common_round.RoundButton btnBind, @NonNull android.widget.EditText etCarNo, @NonNull android.widget.ImageView ivDevIconBig, @NonNull android.widget.TextView tvDevSn, @NonNull android.widget.TextView tvDevType) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etCarNo = etCarNo;
    this.ivDevIconBig = ivDevIconBig;
    this.tvDevSn = tvDevSn;
    this.tvDevType = tvDevType;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindSecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root. Attaching happens
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_sec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindSecBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block with id left at that view's id, so no
    // partial binding is ever returned.
    missingId: {
      id = R.id.btn_bind;
      com.jalnenor.common_round.RoundButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_car_no;
      android.widget.EditText etCarNo = ViewBindings.findChildViewById(rootView, id);
      if (etCarNo == null) {
        break missingId;
      }

      id = R.id.iv_dev_icon_big;
      android.widget.ImageView ivDevIconBig = ViewBindings.findChildViewById(rootView, id);
      if (ivDevIconBig == null) {
        break missingId;
      }

      id = R.id.tv_dev_sn;
      android.widget.TextView tvDevSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDevSn == null) {
        break missingId;
      }

      id = R.id.tv_dev_type;
      android.widget.TextView tvDevType = ViewBindings.findChildViewById(rootView, id);
      if (tvDevType == null) {
        break missingId;
      }

      // All five views were found. The cast requires rootView to be a LinearLayout.
      return new ActivityBindSecBinding((android.widget.LinearLayout) rootView, btnBind, etCarNo, ivDevIconBig, tvDevSn, tvDevType);
    }
    // For example, with tv_dev_type absent the first four lookups pass and id ends as
    // R.id.tv_dev_type. Its resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
