/*
 * Gives typed access to the views of the fragment_new_hi_setting layout, whose root is a
 * ConstraintLayout. The inflate overloads load the layout and pass its root to bind. Bind looks up
 * one required child, the RecyclerView, and builds the binding only if it is found.
 */
package cn.com.jalnenor.azdome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jalnenor.azdome.R;

public final class FragmentNewHiSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hiRecycler;

  @NonNull
  public final ConstraintLayout rvIjkSwipere;

  private FragmentNewHiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hiRecycler, @NonNull ConstraintLayout rvIjkSwipere) {
    this.rootView = rootView;
    this.hiRecycler = hiRecycler;
    this.rvIjkSwipere = rvIjkSwipere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_hi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHiSettingBinding bind(@NonNull View rootView) {
    int id;
    // Only hi_recycler is looked up, so its id is the only one this block can report as missing.
    missingId: {
      id = R.id.hi_recycler;
      RecyclerView hiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hiRecycler == null) {
        break missingId;
      }

      // No lookup here: rvIjkSwipere is the root view itself, so it and getRoot() return the same
      // object.
      ConstraintLayout rvIjkSwipere = (ConstraintLayout) rootView;

      return new FragmentNewHiSettingBinding((ConstraintLayout) rootView, hiRecycler,
          rvIjkSwipere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
