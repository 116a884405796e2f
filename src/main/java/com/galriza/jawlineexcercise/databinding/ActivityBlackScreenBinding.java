/*
 * Holds the FrameLayout root of activity_black_screen, with no child views bound. inflate
 * delegates to bind, and bind null-checks and casts the root before storing it for getRoot.
 */
package com.galriza.jawlineexcercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galriza.jawlineexcercise.R;

public final class ActivityBlackScreenBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ActivityBlackScreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to parent only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_black_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackScreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here, not the
    // NullPointerException above.
    return new ActivityBlackScreenBinding((FrameLayout) rootView);
  }
}
