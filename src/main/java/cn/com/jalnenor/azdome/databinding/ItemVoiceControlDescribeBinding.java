/*
 * Wraps a view tree inflated from item_voice_control_describe, keeping its RelativeLayout root and
 * one TextView found by id. Both inflate overloads end in bind, which looks up the child and then
 * either builds the binding or throws, naming the missing id.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class ItemVoiceControlDescribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvVcd;

  private ItemVoiceControlDescribeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvVcd) {
    this.rootView = rootView;
    this.tvVcd = tvVcd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceControlDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceControlDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent while forcing attach off lets the inflater take layout params from the
    // parent. Attaching happens below only on request, so attachToRoot true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_voice_control_describe, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceControlDescribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      TextView tvVcd = ViewBindings.findChildViewById(rootView, R.id.tv_vcd);
      if (tvVcd == null) {
        id = R.id.tv_vcd;
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemVoiceControlDescribeBinding((RelativeLayout) rootView, tvVcd);
    }
    // Reached only through the break; getResourceName turns R.id.tv_vcd into a name of the form
    // package:id/tv_vcd for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
