/*
 * Holds typed references to the root LinearLayout of the activity_flow layout and to eleven of its
 * child views, so callers use fields instead of looking views up. A caller either inflates the
 * layout through an inflate overload or passes an already inflated view to bind. Both paths end in
 * bind, which finds every child by ID and only then calls the private constructor. An instance
 * therefore exists only when all eleven views were found, which lets every field be final and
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

public final class ActivityFlowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.jalnenor.common_round.RoundButton btnRecharge;

  @NonNull
  public final android.widget.ImageView ivBlueBar;

  @NonNull
  public final android.widget.ImageView ivCopyEmail;

  @NonNull
  public final android.widget.LinearLayout llGrayBar;

  @NonNull
  public final android.widget.TextView tvContactEmail;

  @NonNull
  public final android.widget.TextView tvFlowDetail;

  @NonNull
  public final android.widget.TextView tvFlowUsed;

  @NonNull
  public final android.widget.TextView tvLiuliang;

  @NonNull
  public final android.widget.TextView tvSimNo;

  @NonNull
  public final android.widget.TextView tvTaocan;

  @NonNull
  public final android.widget.TextView tvYouxiaoqi;

  /**
   * Private, so that only bind can create an instance, and only after every lookup has succeeded;
   * it stores the references and checks nothing.
   */
  private ActivityFlowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.jalnenor.common_round.RoundButton btnRecharge, @NonNull android.widget.ImageView ivBlueBar, @NonNull android.widget.ImageView ivCopyEmail, @NonNull android.widget.LinearLayout llGrayBar, @NonNull android.widget.TextView tvContactEmail, @NonNull android.widget.TextView tvFlowDetail, @NonNull android.widget.TextView tvFlowUsed, @NonNull android.widget.TextView tvLiuliang, @NonNull android.widget.TextView tvSimNo, @NonNull android.widget.TextView tvTaocan, @NonNull android.widget.TextView tvYouxiaoqi) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ivBlueBar = ivBlueBar;
    this.ivCopyEmail = ivCopyEmail;
    this.llGrayBar = llGrayBar;
    this.tvContactEmail = tvContactEmail;
    this.tvFlowDetail = tvFlowDetail;
    this.tvFlowUsed = tvFlowUsed;
    this.tvLiuliang = tvLiuliang;
    this.tvSimNo = tvSimNo;
    this.tvTaocan = tvTaocan;
    this.tvYouxiaoqi = tvYouxiaoqi;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it. Attaching is left false here
    // and done by addView below, because inflating with attach set to true would return the parent
    // rather than the inflated root.
    View root = inflater.inflate(R.layout.activity_flow, parent, false);
    // attachToParent true needs a non-null parent; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: each break lands after it, where
    // id still holds the ID that was just tried.
    missingId: {
      // id is set before each lookup, so the error names the first missing view in this order; if
      // btn_recharge and tv_sim_no are both absent, only btn_recharge is reported.
      id = R.id.btn_recharge;
      com.jalnenor.common_round.RoundButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.iv_blue_bar;
      android.widget.ImageView ivBlueBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueBar == null) {
        break missingId;
      }

      id = R.id.iv_copy_email;
      android.widget.ImageView ivCopyEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyEmail == null) {
        break missingId;
      }

      id = R.id.ll_gray_bar;
      android.widget.LinearLayout llGrayBar = ViewBindings.findChildViewById(rootView, id);
      if (llGrayBar == null) {
        break missingId;
      }

      id = R.id.tv_contact_email;
      android.widget.TextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_flow_detail;
      android.widget.TextView tvFlowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDetail == null) {
        break missingId;
      }

      id = R.id.tv_flow_used;
      android.widget.TextView tvFlowUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowUsed == null) {
        break missingId;
      }

      id = R.id.tv_liuliang;
      android.widget.TextView tvLiuliang = ViewBindings.findChildViewById(rootView, id);
      if (tvLiuliang == null) {
        break missingId;
      }

      id = R.id.tv_sim_no;
      android.widget.TextView tvSimNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSimNo == null) {
        break missingId;
      }

      id = R.id.tv_taocan;
      android.widget.TextView tvTaocan = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocan == null) {
        break missingId;
      }

      id = R.id.tv_youxiaoqi;
      android.widget.TextView tvYouxiaoqi = ViewBindings.findChildViewById(rootView, id);
      if (tvYouxiaoqi == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the root isn't a LinearLayout.
      return new ActivityFlowBinding((android.widget.LinearLayout) rootView, btnRecharge, ivBlueBar, ivCopyEmail, llGrayBar, tvContactEmail, tvFlowDetail, tvFlowUsed, tvLiuliang, tvSimNo, tvTaocan, tvYouxiaoqi);
    }
    // getResourceName turns the numeric ID into its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
