/*
 * Gives the help screen typed references to its three views. inflate creates the layout, adds it
 * to a parent only when asked, and hands the root to bind. bind looks up the error screen, the
 * WebView and the refresh control in that order and throws for the first one that is absent. The
 * root is cast to FrameLayout.
 */
package com.jalnenor.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.module_login.R;

/**
 * Binds R.layout.activity_help_and_feedback: the FAQ WebView and, over it, the error screen with its refresh button.
 */
public final class ActivityHelpAndFeedbackBinding implements ViewBinding {
  /**
   * getRoot returns this top view as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorScreen;

  @NonNull
  public final WebView helpAndFeedbackWeb;

  @NonNull
  public final TextView refreshBtn;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ActivityHelpAndFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout errorScreen,
      @NonNull WebView helpAndFeedbackWeb,
      @NonNull TextView refreshBtn) {
    this.rootView = rootView;
    this.errorScreen = errorScreen;
    this.helpAndFeedbackWeb = helpAndFeedbackWeb;
    this.refreshBtn = refreshBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the returned root the
    // layout's own view, not the parent. A true attachToParent with a null parent fails.
    View root = inflater.inflate(R.layout.activity_help_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Each lookup must succeed before the next one runs. The first failure jumps past the return,
    // with id still set to the failed id.
    missingId: {
      id = R.id.error_screen;
      LinearLayout errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }

      id = R.id.help_and_feedback_web;
      WebView helpAndFeedbackWeb = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedbackWeb == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityHelpAndFeedbackBinding((FrameLayout) rootView, errorScreen, helpAndFeedbackWeb, refreshBtn);
    }
    // getResourceName gives the id's package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
