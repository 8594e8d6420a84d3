/*
 * Gives typed access to the views of the activity_bind_manual layout: an EditText, a RoundButton
 * and four TextViews under a root LinearLayout. Both inflate overloads inflate the layout
 * unattached, optionally add it to a parent, and call bind. bind resolves the six views by id in
 * order and throws a NullPointerException naming the first absent id; otherwise every field is
 * non-null.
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

public final class ActivityBindManualBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * btnNext is a RoundButton from the common_round package. The lookup in bind is typed by this
   * field, so the layout view with id btn_next must be of that type.
   */
  @NonNull
  public final com.jalnenor.common_round.RoundButton btnNext;

  @NonNull
  public final android.widget.EditText etSn;

  @NonNull
  public final android.widget.TextView tvDevResContinue;

  @NonNull
  public final android.widget.TextView tvSn;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvType;

  private ActivityBindManualBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.jalnenor.common_round.RoundButton btnNext, @NonNull android.widget.EditText etSn, @NonNull android.widget.TextView tvDevResContinue, @NonNull android.widget.TextView tvSn, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvType) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etSn = etSn;
    this.tvDevResContinue = tvDevResContinue;
    this.tvSn = tvSn;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root, then added to
    // parent by hand when requested. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bind_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindManualBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.btn_next;
      com.jalnenor.common_round.RoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_sn;
      android.widget.EditText etSn = ViewBindings.findChildViewById(rootView, id);
      if (etSn == null) {
        break missingId;
      }

      id = R.id.tv_dev_res_continue;
      android.widget.TextView tvDevResContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvDevResContinue == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      android.widget.TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      android.widget.TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. rootView is cast to LinearLayout, the type of
      // the layout's root.
      return new ActivityBindManualBinding((android.widget.LinearLayout) rootView, btnNext, etSn, tvDevResContinue, tvSn, tvTitle, tvType);
    }
    // If, say, et_sn is absent, btn_next is found first, then id becomes R.id.et_sn and the break
    // lands here. The message then names the resource for et_sn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
